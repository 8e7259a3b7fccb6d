/*
 * Binds AllFocusActivity to BasePresent without adding any requests or state.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.personal.AllFocusActivity;

public class OtherAllFocusPresent extends BasePresent<AllFocusActivity> {
}
