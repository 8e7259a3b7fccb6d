/*
 * Hosts the settings screen as a single SettingFragment. It copies the launch flag and three
 * social-account id extras from the starting intent into the fragment's arguments. The flag also
 * changes how the back key works: under the new-phone-binding flag, back clears the stored token
 * and closes the screen instead of doing the default back action.
 */
package com.rensatia.meilv.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentActivity;
import com.rensatia.meilv.present.SettingPresent;
import com.rensatia.meilv.ui.fragment.setting.SettingFragment;
import com.rensatia.meilv.utils.SPUtil;

public class SettingActivity extends BaseFragmentActivity<SettingPresent> {

    /**
     * The same key names the flag in the launching intent and in the fragment arguments, so the
     * fragment reads it under the name used here.
     */
    public static String FLAG = "flag";
    public static final int FLAG_BIND_PHONE = 1101;
    public static final int FLAG_AUTENTICATION = 1102;
    public static final int FLAG_NEW_BIND_PHONE = 1103;

    @Override
    public void initData(Bundle savedInstanceState) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        // A missing flag is passed on as 0, which matches none of the FLAG_ constants.
        bundle.putInt(FLAG, getIntent().getIntExtra(FLAG, 0));
        bundle.putString("QQ_OPEN_ID", getIntent().getStringExtra("QQ_OPEN_ID"));
        bundle.putString("WEBO_OPEN_ID", getIntent().getStringExtra("WEBO_OPEN_ID"));
        bundle.putString("WECHAT_UNION_ID", getIntent().getStringExtra("WECHAT_UNION_ID"));
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    @Override
    public SettingPresent newP() {
        // No presenter is created for this activity.
        return null;
    }

    public static void toSettingActivity(Activity activity, Integer flag) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra(FLAG, flag);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Under FLAG_NEW_BIND_PHONE, backing out overwrites the saved token with an empty string
        // before closing. Every other flag, including 0, gets the default back handling.
        if (getIntent().getIntExtra(FLAG, 0) == FLAG_NEW_BIND_PHONE) {
            SPUtil.put(this, getString(R.string.token), "");
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
