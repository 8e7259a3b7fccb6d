/*
 * Presenter for ShopLiveRoomsActivity that adds nothing to the base presenter.
 */
package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.strategy.ShopLiveRoomsActivity;

public class ShopLiveRoomsPresent extends BasePresent<ShopLiveRoomsActivity> {
}
