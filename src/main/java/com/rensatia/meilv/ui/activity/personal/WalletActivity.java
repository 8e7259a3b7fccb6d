/*
 * Hosts the wallet screen: initData places a WalletFragment as the content, and WalletPresent is
 * its presenter. toWalletActivity starts it with an Integer type extra, for which COUPON and
 * RECHARGE are the two named values.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensatia.meilv.base.BaseFragmentActivity;
import com.rensatia.meilv.present.WalletPresent;
import com.rensatia.meilv.ui.fragment.personal.WalletFragment;

public class WalletActivity extends BaseFragmentActivity<WalletPresent> {

    @Override
    public void initData(Bundle savedInstanceState) {
        startFragment(WalletFragment.newInstance());
    }

    @Override
    public WalletPresent newP() {
        return new WalletPresent();
    }

    public final static int COUPON=0x454;
    public final static int RECHARGE=0x455;
    public final static String TYPE_KEY="type_key";
    /**
     * The type is stored unchanged under TYPE_KEY; because it is an Integer, it may be null.
     */
    public static void toWalletActivity(Activity activity,Integer type){
        Intent intent=new Intent(activity,WalletActivity.class);
        intent.putExtra(TYPE_KEY,type);
        activity.startActivity(intent);
    }
}
