/*
 * Entry screen that routes each launch and then hosts a tab area. init() picks one of three paths
 * from shared preferences: first run opens the guide page, a stored token builds the tabs and asks
 * the presenter for version and order data, and anything else opens login. The guide and login
 * screens are started for a result, and onActivityResult calls init() again only when the expected
 * code comes back and the preference now agrees. The radio group drives the ViewPager through
 * doSwitchTab, with temp and tempId holding the last real tab so the parking button can hand
 * selection back.
 */
package com.rensatia.meilv.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;
import cn.droidlover.xdroidmvp.log.XLog;

import com.rensatia.meilv.Constant;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.VersionBean;
import com.rensatia.meilv.present.MainPresent;
import com.rensatia.meilv.ui.activity.login.LoginActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivitySingle;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorOrderDetailActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.ui.fragment.find.tenant.TenantFindPlaceFragment;
import com.rensatia.meilv.utils.Helper;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.utils.ToastUtils;
import com.rensatia.meilv.widget.ConfirmOperationDialog;
import com.rensatia.meilv.widget.NoScrollViewPager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresent> {

    /**
     * Login request and result share 1101, so onActivityResult treats a return as successful login
     * only when both match and a token is now stored.
     */
    public static final int INTENT_RESULTCODE_LGOIN = 1101;
    public static final int INTENT_REQUESTCODE_LGOIN = 1101;

    /**
     * Guide page request and result share 1102, checked the same way against the IS_FIRST
     * preference.
     */
    public static final int INTENT_RESULTCODE_FIRST = 1102;
    public static final int INTENT_REQUESTCODE_FIRST = 1102;

    @BindView(R.id.vp_main_content)
    NoScrollViewPager vpMainContent;
    @BindView(R.id.rb_main_circle)
    RadioButton rbMainCircle;
    @BindView(R.id.rb_main_live)
    RadioButton rbMainLive;
    @BindView(R.id.rb_main_raiders)
    RadioButton rbMainRaiders;
    @BindView(R.id.rb_main_mine)
    RadioButton rbMainMine;
    @BindView(R.id.rb_main_car)
    RadioButton rbMainCar;
    @BindView(R.id.rg_main_menu)
    RadioGroup rgMainMenu;

    /**
     * Page index of the last content tab chosen (0 to 3), restored after the parking button is
     * tapped.
     */
    private int temp = 0;
    /**
     * View id of the radio button matching temp, re-checked after the parking button so the group
     * does not stay on it.
     */
    private int tempId = 0;
    /**
     * Pages for the ViewPager, filled in initView; doSwitchTab uses its size as the upper bound
     * for page indices.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 10;
    @BindView(R.id.iv_main_car)
    ImageView ivMainCar;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;
    /**
     * Set through setNotPayOrder; nothing else in this class reads it.
     */
    private boolean isNotPayOrder;


    /**
     * Starts this screen from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(MlApplication.getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MlApplication.getContext().startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    /**
     * Called again from onActivityResult after login or the guide page, so each step re-reads the
     * stored preferences.
     */
    private void init() {
        closeAndroidPDialog();
        //首次进入APP
        if (isFirst()) {
            //进入引导页
            GuidePageActivity.toGuidePageActivity(this, INTENT_REQUESTCODE_FIRST);
            // The location request runs alongside the guide page launch and does not wait for its
            // result.
            checkPermission();
        } else {
            // A non-empty stored token counts as logged in; only then are the tabs built and the
            // presenter asked for version and order status.
            if (isLgoin()) {
                initView();
                getP().getVerCode();
                //获取订单状况
                getP().reqStatue();
            } else {
                LoginActivity.toLoginActivity(this, INTENT_REQUESTCODE_LGOIN);
            }
        }
    }

    /**
     * Shows a toast only when the flag is true; false just clears the stored flag.
     */
    public void setNotPayOrder(boolean notPayOrder) {
        isNotPayOrder = notPayOrder;
        if (isNotPayOrder) {
            ToastUtils.showToast(this, "您有未完成订单");
        }
    }

    /**
     * True when the isShowCourse preference is missing or empty.
     */
    private boolean isShowCourse() {
        String isShowCourse = (String) SPUtil.get(this, "isShowCourse", "");
        return TextUtils.isEmpty(isShowCourse);
    }

    /**
     * True on first run: IS_FIRST is missing or empty until something stores a value.
     */
    private boolean isFirst() {
        String isFirst = (String) SPUtil.get(this, "IS_FIRST", "");
        return TextUtils.isEmpty(isFirst);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only three returns continue: login with code 1101 and a stored token, or the guide page
        // with code 1102 and IS_FIRST now set. Any other result, including a return from
        // SettingActivity that does not match, closes this activity.
        if (requestCode == INTENT_REQUESTCODE_LGOIN && resultCode == INTENT_RESULTCODE_LGOIN && isLgoin()) {
            init();
        } else if (requestCode == INTENT_REQUESTCODE_FIRST && resultCode == INTENT_RESULTCODE_FIRST && !isFirst()) {
            init();
        } else {
            finish();
        }
    }

    /**
     * Asks for fine location only when not yet granted. A toast explains first if the system says
     * a rationale should be shown.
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
            // The result arrives with request code 10, the value of
            // REQUEST_WRITE_EXTERNAL_STORAGE.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Builds the tab UI; it needs the views bound and must run only after the login check in
     * init().
     */
    private void initView() {
        fragmentList.add(TenantFindPlaceFragment.newInstance());
        // The pager does not respond to swipes, so pages change only through doSwitchTab or
        // setCurrentItem.
        vpMainContent.setNoScroll(true);
        vpMainContent.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(), fragmentList, null));
        // With one fragment in the list this passes 0.
        vpMainContent.setOffscreenPageLimit(fragmentList.size() - 1);
        rgMainMenu.setVisibility(View.GONE);
        // Checked before the listener is attached, so this first selection does not call
        // doSwitchTab or change temp and tempId.
        rgMainMenu.check(R.id.rb_main_circle);

        // Tabs 0 to 3 switch pages and remember their index and id. The parking button never
        // becomes the shown tab.
        rgMainMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_main_circle:
                        doSwitchTab(0);
                        temp = 0;
                        tempId = R.id.rb_main_circle;
                        break;

                    case R.id.rb_main_live:
                        doSwitchTab(1);
                        temp = 1;
                        tempId = R.id.rb_main_live;
                        break;
                    case R.id.rb_main_raiders:
                        temp = 2;
                        tempId = R.id.rb_main_raiders;
                        doSwitchTab(2);
                        break;

                    case R.id.rb_main_mine:
                        temp = 3;
                        tempId = R.id.rb_main_mine;
                        doSwitchTab(3);
                        break;

                    // Opens the bind dialog when no phone is stored; otherwise goes to parking.
                    case R.id.rb_main_car:
                        //停车
                        if (isBindPhone()) {
                            //未绑定手机,去绑定手机
                            showBindPhoneDialog();
                        } else {
                            // Stores identity 0 before opening the parking screen.
                            SPUtil.put(MainActivity.this, "user_identity", 0);
                            startActivity(new Intent(MainActivity.this, ParkingMainActivitySingle.class));
                        }

                        // Checking the remembered tab fires this listener again and lands in that
                        // tab's case. For example, after the mine tab: tempId is rb_main_mine and
                        // temp is 3.
                        rgMainMenu.check(tempId);
                        doSwitchTab(temp);
                        break;
                }
            }
        });

        // A launch intent carrying extra_bundle opens on page index 3 with the mine tab checked.
        if (getIntent().getBundleExtra("extra_bundle") != null) {
            vpMainContent.setCurrentItem(3);
            rgMainMenu.check(R.id.rb_main_mine);
        }

        // A non-zero VISITOR_FROM_WX opens the visitor order detail screen on top right away.
        if (0 != Constant.VISITOR_FROM_WX) {
            startActivity(new Intent(this, VisitorOrderDetailActivity.class));
        }
    }

    /**
     * 判断是否未绑定手机号
     */
    private boolean isBindPhone() {
        // Returns true when no phone is stored, meaning not bound. The click handler shows the
        // bind dialog on true.
        String phone = (String) SPUtil.get(this, getString(R.string.Phone), "");
        return TextUtils.isEmpty(phone);
    }

    /**
     * The confirm button opens settings with the login request code, so its result goes through
     * the login branch of onActivityResult.
     */
    public void showBindPhoneDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("尚未绑定手机号");
        normalDialog.setMessage("是否立刻绑定手机号?");
        normalDialog.setPositiveButton("去绑定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //进入绑定手机界面
                        SettingActivity.toSettingActivity(MainActivity.this, INTENT_REQUESTCODE_LGOIN);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    private void doSwitchTab(int item) {
        // Ignores indices outside 0 to size - 1. With one fragment, only 0 passes.
        if (vpMainContent != null && item >= 0 && item <= fragmentList.size() - 1) {
            XLog.e("item----" + vpMainContent.getCurrentItem());
            vpMainContent.setCurrentItem(item, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    /**
     * Logged in means the stored token string is not empty. A missing key falls back to "".
     */
    public boolean isLgoin() {
        return !((String) SPUtil.get(this, getString(R.string.token), "")).equals("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            //判断时间间隔
            if (System.currentTimeMillis() - exitTime > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                toastShow(getString(R.string.text_click_again));
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                exitTime = System.currentTimeMillis();
            } else {
                // A second press within 2000 ms exits. For example, hint at t = 5000, next press
                // at t = 6500: the gap of 1500 is at most 2000, so finish() runs and
                // System.exit(0) ends the process.
                finish();
                System.exit(0);
            }
            //为了使代码更加完整，这里增加return语句，返回值为true，表示消耗了此次按键事件
            return true;
        }
        // Every key other than a back key-down goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 比较版本号
     *
     * @param versionBean 版本备案接口返回数据
     */
    public void compareVersion(VersionBean versionBean) {

        // Any exception is caught here, including a null versionBean or versionType, and becomes
        // an error toast.
        try {
            XLog.e("local_code" + Helper.getVersionCode(this));
            XLog.e("versionBean" + versionBean.getCode());
            // Prompts only when the server code is higher. For example, server 12 and local 10
            // shows the dialog, while 10 and 10 does nothing.
            if (versionBean.getCode() > Helper.getVersionCode(this)) {

                // Only the exact string "suggest" gives a suggested update; any other type is
                // passed on as "force".
                if (versionBean.getVersionType().equals("suggest")) {
                    recommendUpdate(versionBean.getUrl(), versionBean.getLog(), "suggest");
                } else {
                    recommendUpdate(versionBean.getUrl(), versionBean.getLog(),"force");
                }
            }
        } catch (Exception e) {
            toastShow("获取更新信息错误");
            e.printStackTrace();
        }

    }

    /**
     * @param loadUrl    更新url
     * @param log        更新日志
     * @param upgradeWay 更新方式 (force--强制更新  suggest--建议更新)
     */
    private void recommendUpdate(String loadUrl, String log, String upgradeWay) {
        // The dialog is shown first, then the confirm listener is registered through
        // ConfirmOperationDialog's static method.
        ConfirmOperationDialog.showDialog(this, getString(R.string.text_version_update), log, upgradeWay);
        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
            @Override
            public void onConfirmClick(String str) {
                try {
                    // Opens the update URL with ACTION_VIEW. If no app can handle it or parsing
                    // fails, the catch shows an error toast.
                    Uri uri = Uri.parse(loadUrl);
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(downloadIntent);
                } catch (Exception e) {
                    toastShow("系统错误，请联系管理员");
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 解决Android 9.0右上角弹窗
     * 禁止Android P (Android 9.0)下弹窗 detected Non-SDK interface
     */
    static void closeAndroidPDialog() {
        try {
            // Looks up the private String constructor of PackageParser$Package and makes it
            // accessible. If the lookup fails, only a stack trace is printed.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its static method; invoke(null) works
            // because that method is static.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets mHiddenApiWarningShown to true on that instance. Any reflection failure is
            // caught separately, so the first block's result does not affect this one.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only passes through to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
