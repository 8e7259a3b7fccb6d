/*
 * Presenter bound to the all-focus activity, with no behaviour beyond BasePresent.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.personal.AllFocusActivity;

public class AllFocusPresent extends BasePresent<AllFocusActivity> {
}
