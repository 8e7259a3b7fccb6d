package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.fragment.circle.hot.HotShopFragmentV4;

/**
 * Holds no logic; only binds the presenter base to HotShopFragmentV4.
 */
public class HotShopPresent extends BasePresent<HotShopFragmentV4> {
}
