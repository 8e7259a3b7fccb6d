/*
 * Presenter for the guidance activity; it adds nothing to BasePresent.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.GuidanceActivity;

public class GuidancePrestent extends BasePresent<GuidanceActivity> {
}
