/*
 * Empty presenter on the generic BasePresent, with no state or requests of its own.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;

public class NaviPresent extends BasePresent {
}
