package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.circle.HotPlaceActivity;

/**
 * Holds no logic; only binds the presenter base to HotPlaceActivity.
 */
public class HotPlacePresent extends BasePresent<HotPlaceActivity> {
}
