/*
 * Hosts the parking screens in a non-swiping pager and changes pages in response to bus events,
 * launch extras and returned results. initView fills the fragment list before it builds the
 * adapter, then selects the first tab, and only after that attaches the radio-group listener, so
 * the first check causes no switch. The menu group is hidden, so pages change through doSwitchTab,
 * which the three EventBus subscribers and onActivityResult call. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so the subscribers get events only while it
 * exists.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;
import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.event.EditMyCarParkEvent;
import com.rensatia.meilv.net.event.MyCarParkEvent;
import com.rensatia.meilv.net.event.SeletorOrderPageEvent;
import com.rensatia.meilv.net.event.StartLocationEvent;
import com.rensatia.meilv.ui.fragment.find.tenant.TenantFindPlaceFragment;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 品停车主界面
 */

public class ParkingMainActivity extends BaseActivity{


    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.rb_main_find_place)
    RadioButton mRbMainFindPlace;
    @BindView(R.id.rb_main_operation_place)
    RadioButton mRbMainOperationPlace;
    @BindView(R.id.rb_main_my_order)
    RadioButton mRbMainMyOrder;
    @BindView(R.id.rb_main_center_place)
    RadioButton mRbMainCenterPlace;
    @BindView(R.id.rg_main_menu)
    RadioGroup mRgMainMenu;
    /**
     * Pages of the pager in tab order; doSwitchTab indexes into this list, so its size limits
     * which tab positions take effect.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    public static final int REQCODE_ORDER = 1108;//代表定单支付页面
    public static final int GUIDANCE_ORDER = 1109;
    public static final String MYPARK = "MYPARK";
    public static final String FIRST_OPEN = "first_open";//首次打开
    public static final int MYPARK_VLAUE=444;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An event is delivered only once registration is done; onDestroy balances it with
        // unregister.
        EventBus.getDefault().register(this);
    }

    public RadioGroup getmRgMainMenu() {
        return mRgMainMenu;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Must run first, because the adapter and the offscreen limit below both read
        // fragmentList.
        initFragement();

        mRgMainMenu.setVisibility(View.GONE);
        //判断是否显示引导页
        if (isShowCourse()) {
        }
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(), fragmentList, null));
        // Asks the pager to keep every other page alive; for example, four pages give a limit of
        // three.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mRgMainMenu.check(R.id.rb_main_find_place);

        // Attached after the first check so that selecting the first tab above does not start a
        // switch; each button id maps to a fixed page index.
        mRgMainMenu.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_main_find_place:
                    doSwitchTab(0);//首页发现车位
                    break;
                case R.id.rb_main_operation_place:
                    doSwitchTab(1);//车场首页
                    break;
                case R.id.rb_main_my_order:
                    doSwitchTab(2);//定单
                    break;
                case R.id.rb_main_center_place:
                    doSwitchTab(3);//我的
                    break;
            }
        });
        //获得intent值
        int mCurrentPosi = getIntent().getIntExtra(MYPARK,0);
        // A MYPARK extra equal to MYPARK_VLAUE opens the last page; any other value, or no extra
        // (read as 0), leaves the first page showing.
        if (mCurrentPosi ==MYPARK_VLAUE){
            mViewPager.setCurrentItem(fragmentList.size() - 1);
        }

        int first_open = getIntent().getIntExtra(FIRST_OPEN,0);

    }


    private void initFragement() {

        fragmentList.add(TenantFindPlaceFragment.newInstance());

    }


    private boolean isShowCourse() {
        // The stored value defaults to an empty string, and TextUtils.isEmpty treats null and
        // empty the same way, so a missing key gives true.
        String isShowCourse = (String) SPUtil.get(this, "IS_SHOWCOURSE_PARK", "");
        if (TextUtils.isEmpty(isShowCourse)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ignores calls made before the pager is bound or with an index out of range; with the one
     * fragment that initFragement adds, only position 0 passes. Passing false switches pages
     * without the scroll animation.
     */
    public void doSwitchTab(int position) {
        if (mViewPager != null && position >= 0 && position <= fragmentList.size() - 1) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    //提供用于切换页面方法跳转到订单页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeletorOrderPageEvent(SeletorOrderPageEvent seletorOrderPageEvent) {
        doSwitchTab(2);
        // Checking the button also fires the group listener, which repeats the same switch to
        // index 2.
        mRbMainMyOrder.setChecked(true);
    }

    //提供用于切换页面方法跳转到租客页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyCarParkEvent(MyCarParkEvent myCarParkEvent) {
        doSwitchTab(0);
        mRbMainFindPlace.setChecked(true);
    }

    //提供用于切换页面方法跳转到车主页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditMyCarParkEvent(EditMyCarParkEvent editMyCarParkEvent) {
        doSwitchTab(1);
        mRbMainOperationPlace.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新状态页面处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the returning screen set a result code equal to this request code; any
        // other pair of codes is ignored.
        if (requestCode == REQCODE_ORDER && resultCode == REQCODE_ORDER) {
            doSwitchTab(2);
            mRgMainMenu.check(R.id.rb_main_my_order);
        }
        if (requestCode == GUIDANCE_ORDER && resultCode == GUIDANCE_ORDER) {
            // Posted on the RxBus, not on EventBus, so only RxBus subscribers receive
            // StartLocationEvent.
            RxBusImpl.get().post(new StartLocationEvent());
        }
    }
}
