/*
 * Declares an activity paired with the PlayPresent type; its initData does nothing, its layout id
 * is 0 and its newP returns null.
 */
package com.rensatia.meilv.ui.activity.play;

import android.os.Bundle;

import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.PlayPresent;

public class PlayActivity extends BaseActivity<PlayPresent> {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PlayPresent newP() {
        return null;
    }
}
