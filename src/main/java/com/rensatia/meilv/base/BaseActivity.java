/*
 * Base for the app's MVP activities. Each instance registers with AppManager in onCreate and
 * unregisters in onDestroy, and is held in portrait. The activity owns one progress dialog,
 * created lazily, that subclasses and hosted fragments drive through the show, progress, tips and
 * dismiss methods. The two-argument dismiss turns the spinner into a result view, then closes it
 * and resets it to progress type so the next show reuses it.
 */
package com.rensatia.meilv.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rensatia.meilv.R;
import com.rensatia.meilv.application.AppManager;

import java.lang.reflect.Method;

public abstract class BaseActivity<P extends BasePresent> extends XActivity<P> {

    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Created by showLoadingDialog and reused across calls, then nulled in onDestroy. The
     * progress, tips and dismiss methods do nothing while it is null or not showing.
     */
    public SweetAlertDialog sweetAlertDialog;

    public void toastShow(String msg) {
        getvDelegate().toastShort(msg);
    }

    public void setIsSetStatus() {

    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // On Android 8.0 and later, a translucent activity that requests a fixed orientation can
        // throw, so the window is made opaque before the portrait request below.
        if (Build.VERSION.SDK_INT >= 26) {
            convertActivityFromTranslucent(BaseActivity.this);
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {        //强制为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Log.e(TAG, getLocalClassName());
    }

    /**
     * Calls the hidden Activity.convertFromTranslucent through reflection. Any failure, such as a
     * missing method or denied access, is swallowed so that activity creation goes on.
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }

    @Override
    protected void onStart() {
        // Repeats the portrait check before super.onStart, in case something changed the
        // orientation after onCreate.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onStart();
    }

    /**
     * The context is used only to build the Intent; the launch always goes through this activity.
     */
    public void startActivity(Context context, Class item) {
        Intent intent = new Intent(context, item);
        startActivity(intent);
    }


    public void showLoadingDialog() {
        if (this.sweetAlertDialog == null) {
            this.sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog
                    .PROGRESS_TYPE);
            // Cancelable, so the user can close the spinner with back.
            this.sweetAlertDialog.setCancelable(true);
        }
        // Guards against calling show twice on an already visible dialog.
        if (!this.sweetAlertDialog.isShowing()) {
            this.sweetAlertDialog.show();
        }

    }

    public void setLoadingProgress(int progress) {
        if (this.sweetAlertDialog != null && this.sweetAlertDialog.isShowing()) {
            this.sweetAlertDialog.setLoadingProgress(progress);
        }
    }

    public void disarmLoadingDialog() {
        if (this.sweetAlertDialog != null && this.sweetAlertDialog.isShowing()) {
            this.sweetAlertDialog.dismiss();
        }
    }

    public void setLoadingTips(String tips) {
        if (this.sweetAlertDialog != null && this.sweetAlertDialog.isShowing()) {
            this.sweetAlertDialog.setCancelText(tips);
        }
    }


    /**
     * Acts only if the dialog is showing at call time. After 500 ms, statue true gives alert type
     * 2 with the accent title color, and false gives type 1 with red. After 1000 ms more the
     * dialog is dismissed, for about 1.5 s in total.
     */
    public void disarmLoadingDialog(final String title, final boolean statue) {
        if (this.sweetAlertDialog != null && this.sweetAlertDialog.isShowing()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Re-checks the field because onDestroy may have nulled it during the 500 ms
                    // delay.
                    if (BaseActivity.this.sweetAlertDialog != null) {
                        BaseActivity.this.sweetAlertDialog.changeAlertType(statue ? 2 : 1);
                        BaseActivity.this.sweetAlertDialog.setTitleTextColor(getResources().getColor(statue ? R.color.colorAccent : R.color.red_btn));
                        BaseActivity.this.sweetAlertDialog.setTitleText(title);

                        Handler handlers = new Handler();
                        handlers.postDelayed(new Runnable() {
                            public void run() {
                                BaseActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (BaseActivity.this.sweetAlertDialog != null) {
                                            BaseActivity.this.sweetAlertDialog.dismiss();
                                            // Resets the dialog to the spinner type so a later
                                            // showLoadingDialog shows progress rather than the
                                            // last result.
                                            BaseActivity.this.sweetAlertDialog
                                                    .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                                        }
                                    }
                                });
                            }
                        }, 1000L);
                    }
                }
            }, 500L);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and drops it so the window does not outlive the activity. Pending
        // delayed runnables then see null and skip their work.
        if (this.sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
            sweetAlertDialog = null;
        }
        AppManager.getAppManager().finishActivity(this);

        super.onDestroy();
    }

    /**
     * The View parameter matches the signature of a layout onClick handler; the view itself is
     * ignored.
     */
    public void backBtn(View view) {
        finish();
    }
}
