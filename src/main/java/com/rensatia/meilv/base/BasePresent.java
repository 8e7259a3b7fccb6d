/*
 * Gives presenters one common base type bound to an IView, with nothing added to XPresent.
 */
package com.rensatia.meilv.base;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.mvp.XPresent;

public abstract class BasePresent<V extends IView> extends XPresent<V> {
}
