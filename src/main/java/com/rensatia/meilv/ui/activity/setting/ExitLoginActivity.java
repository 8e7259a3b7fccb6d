/*
 * Logs the user out with no interaction on this screen: when created, it asks its presenter to log
 * out and then closes itself at once. LogOut closes every activity that AppManager tracks and
 * opens the main screen.
 */
package com.rensatia.meilv.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rensatia.meilv.R;
import com.rensatia.meilv.application.AppManager;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.ExitLoginPresent;
import com.rensatia.meilv.ui.activity.MainActivity;

public class ExitLoginActivity extends BaseActivity<ExitLoginPresent> {
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Skips the launch if AppManager already tracks an instance, so repeated triggers don't stack
     * logout screens.
     */
    public static void toExitLoginActivity(Activity activity) {
        if (!AppManager.getAppManager().isActivityExist(ExitLoginActivity.class)) {
            activity.startActivity(new Intent(activity, ExitLoginActivity.class));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // finish() comes right after the request, so initData does not wait for any logout result
        // before closing this screen.
        getP().LogoutUser();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_backlogin;
    }

    @Override
    public ExitLoginPresent newP() {
        return new ExitLoginPresent();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Left empty so the back key is ignored while this screen is showing.
     */
    @Override
    public void onBackPressed() {

    }

    public void LogOut() {
        // Activities are closed before the main screen is started, so the main screen opens on an
        // emptied set of tracked activities.
        AppManager.getAppManager().finishAllActivity();
        MainActivity.toMainActivity();
    }
}
