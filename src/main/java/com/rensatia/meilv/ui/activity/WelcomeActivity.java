/*
 * Splash screen that waits two seconds and then opens MainActivity, which makes all the first-run,
 * login and permission decisions. init() applies the same reflection step as MainActivity, then
 * posts a delayed task on a Handler that starts MainActivity and finishes this screen so back does
 * not return to it. The preference checks and permission helper copy MainActivity's, and init()
 * does not call them.
 */
package com.rensatia.meilv.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.MainPresent;
import com.rensatia.meilv.utils.SPUtil;

public class WelcomeActivity extends BaseActivity<MainPresent> {

    /**
     * Same values as MainActivity's codes: 1101 for login and 1102 for the guide page.
     */
    public static final int INTENT_RESULTCODE_LGOIN = 1101;
    public static final int INTENT_REQUESTCODE_LGOIN = 1101;

    public static final int INTENT_RESULTCODE_FIRST = 1102;
    public static final int INTENT_REQUESTCODE_FIRST = 1102;

    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 10;

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        // Runs the same hidden-API warning change as MainActivity before the delay starts.
        MainActivity.closeAndroidPDialog();
        // The Handler takes the looper of the thread that creates it, here the one running
        // initData, and the task is posted there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this,MainActivity.class);
                startActivity(intent);
                // Finishing after the start removes the splash from the back stack.
                finish();
            }
        }, 2000);
    }

    private boolean isShowCourse() {
        // True when the isShowCourse preference is missing or empty, as in MainActivity.
        String isShowCourse = (String) SPUtil.get(this, "isShowCourse", "");
        return TextUtils.isEmpty(isShowCourse);
    }

    private boolean isFirst() {
        // True while IS_FIRST is missing or empty.
        String isFirst = (String) SPUtil.get(this, "IS_FIRST", "");
        return TextUtils.isEmpty(isFirst);
    }


    /**
     * Same location check as MainActivity; the result returns with request code 10.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                //提示用户缺少权限
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    public boolean isLgoin() {
        // Same token check as MainActivity: a non-empty stored token means logged in.
        return !((String) SPUtil.get(this, getString(R.string.token), "")).equals("");
    }

}
