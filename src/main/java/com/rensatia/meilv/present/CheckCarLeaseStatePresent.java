/*
 * Presenter attached to CheckCarLeaseStateActivity, with no behaviour of its own.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.parking.rentcar.CheckCarLeaseStateActivity;

public class CheckCarLeaseStatePresent extends BasePresent<CheckCarLeaseStateActivity> {
}
