package com.rensatia.meilv.present;

import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.ui.activity.circle.HotMasterActivity;

public class HotMasterPresent extends BasePresent<HotMasterActivity> {
}
