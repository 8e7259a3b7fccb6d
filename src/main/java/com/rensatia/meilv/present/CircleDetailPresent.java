/*
 * Presenter bound to CircleDetailActivity, adding nothing to BasePresent.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.circle.CircleDetailActivity;

public class CircleDetailPresent extends BasePresent<CircleDetailActivity> {
}
