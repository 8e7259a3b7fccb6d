/*
 * Binds BasePresent to IdentitySelectionMainActivity without declaring any requests of its own.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.parking.IdentitySelectionMainActivity;

public class IdentitySelectionMainPresent extends BasePresent<IdentitySelectionMainActivity> {
}
