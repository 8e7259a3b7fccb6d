/*
 * Hosts the screen where a parking-space owner sees income, balance and orders, split into an
 * in-progress page and a finished page of a ViewPager. initData wires the views, listeners and
 * pager, then asks the presenter for the user icon. The public setUserIcon and isNotMaster let
 * outside callers choose between the order layout and the not-configured panel, and both hide the
 * progress wheel. Tab labels and pager stay in step: a tap calls onTabToggle to move the pager,
 * and onPageSelected then restyles the labels. The balance text is set either by setMoney or by a
 * RefreshOrderAllCostEvent received through EventBus while the activity is registered.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.ProgressHelper;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.event.RefreshOrderAllCostEvent;
import com.rensatia.meilv.present.MasterOrderPresenter;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.parking.personal.ParkRuleActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.ui.adapter.parking.page.MasterOrderPagerAdapter;
import com.rensatia.meilv.utils.GlideUtils;
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterOrderActivity extends BaseActivity<MasterOrderPresenter> {
    //已完成
    private static final int ORDER_FINISH_STATE = 1001;
    //未完成
    private static final int ORDER_NOT_FINISH_STATE = 1002;

    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_order_income)
    TextView tvOrderIncome;
    @BindView(R.id.tv_money_icon)
    ImageView tvMoneyIcon;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.tv_have_in_hand)
    TextView tvHaveInHand;
    @BindView(R.id.view_have_in_hand_subscript)
    View viewHaveInHandSubscript;
    @BindView(R.id.tv_finished)
    TextView tvFinished;
    @BindView(R.id.view_finished_subscript)
    View viewFinishedSubscript;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_master_order)
    LinearLayout llMasterOrder;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;

    private ProgressHelper mProgressHelper;
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * The only dial entry; SelectedMenuWidget builds its items from this array, so menu position i
     * dials phone[i].
     */
    private String[] phone = {"400-0000000"};
    private MasterOrderPagerAdapter mMasterOrderPagerAdapter;

    /**
     * Starts this screen from any activity with no extras, so all its data comes from the
     * presenter request made in initData.
     */
    public static void toMasterOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MasterOrderActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_order_place;
    }

    @Override
    public MasterOrderPresenter newP() {
        return new MasterOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views and pager must exist before initEvent attaches listeners to them, and the
        // presenter request comes last so that any reply finds everything ready.
        initView();
        initEvent();
        getP().reqUserIcon();
    }

    private void initView() {
        selectedMenuWidget = new SelectedMenuWidget(this, phone);
        topView.setViewVisible(5, true);
        mProgressHelper = new ProgressHelper(this);
        // Gives the helper the same progress wheel that Butter Knife binds, so both refer to one
        // view.
        mProgressHelper.setProgressWheel((ProgressWheel) findViewById(R.id.progressWheel));

        topView.setTitle(R.string.text_tentout);
        initViewPager();
    }

    private void initViewPager() {
        // Uses the support fragment manager, so the pages are fragments whose lifecycle follows
        // this activity.
        mMasterOrderPagerAdapter = new MasterOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mMasterOrderPagerAdapter);
    }

    private void initEvent() {
        tvHaveInHand.setOnClickListener(mOnClickListener);
        tvFinished.setOnClickListener(mOnClickListener);
        tvWithdrawals.setOnClickListener(mOnClickListener);
        tvOpen.setOnClickListener(mOnClickListener);
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(MasterOrderActivity.this);
            }
        });
        tvPlaceRentalGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //停车协议
                ParkRuleActivity.toParkRuleActivity(MasterOrderActivity.this);
            }
        });
        // The menu shows the phone array, so the chosen position indexes straight into it; with
        // one entry, only position 0 can occur.
        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int position) {
                String callPhone = phone[position];
                call(callPhone);
            }
        });

        // Keeps the two tab labels in step with the page: position 0 marks the in-progress tab and
        // shows its underline, and any other position marks the finished tab. Every page change
        // the pager reports passes through here, including those made by onTabToggle.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvHaveInHand.setSelected(true);
                    viewHaveInHandSubscript.setVisibility(View.VISIBLE);
                    tvFinished.setSelected(false);
                    viewFinishedSubscript.setVisibility(View.GONE);
                } else {
                    tvHaveInHand.setSelected(false);
                    viewHaveInHandSubscript.setVisibility(View.GONE);
                    tvFinished.setSelected(true);
                    viewFinishedSubscript.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starts the dialer in a task of its own rather than on top of this activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openPark() {
        ApplyPlaceActivity.toApplyPlaceActivity(this);
    }

    /**
     * One listener is shared by four views and branches on the clicked view's id; ids not listed
     * are ignored.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_have_in_hand:
                    onTabToggle(ORDER_NOT_FINISH_STATE);
                    break;
                case R.id.tv_finished:
                    onTabToggle(ORDER_FINISH_STATE);
                    break;
                case R.id.tv_withdrawals:
                    //我的钱包
                    WalletActivity.toWalletActivity(MasterOrderActivity.this, 0);
                    break;
                case R.id.tv_open:
                    openPark();
                    break;
            }
        }
    };

    /**
     * Example: tapping tv_finished passes 1001, which gives setCurrentItem(1); the pager then
     * calls onPageSelected(1), and that highlights the finished tab.
     */
    private void onTabToggle(int state) {
        if (state == ORDER_FINISH_STATE) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, so the TextView can be changed
     * here whatever thread posted the event. Appending "" turns the money value into a String for
     * display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderAllCostEvent(RefreshOrderAllCostEvent refreshOrderAllCostEvent) {
        tvBalance.setText(refreshOrderAllCostEvent.getMoney() + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在这里注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在这里反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Switches to the order state: it shows the order layout, hides the not-configured panel and
     * the wheel, then loads the avatar as a circle, passing the same default head drawable for
     * both placeholder arguments.
     */
    public void setUserIcon(String userIcon){
        llMasterOrder.setVisibility(View.VISIBLE);
        rlNotSettingCarplace.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        GlideUtils.onLoadCircleImage(this, userIcon,
                R.drawable.loading_headportrait_normal,
                R.drawable.loading_headportrait_normal, ivHead);
    }

    public void setMoney(String money){
        tvBalance.setText(money);
    }

    /**
     * The opposite state to setUserIcon: hides the wheel and the order layout, and shows the panel
     * that holds the open and rental-guide actions.
     */
    public void isNotMaster(){
        progressWheel.setVisibility(View.GONE);
        llMasterOrder.setVisibility(View.GONE);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }
}
