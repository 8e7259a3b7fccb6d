/*
 * Shows the tenant's order screen: a title bar, avatar, balance, and two tab labels over a
 * non-swipeable order pager. The opening tab is chosen from a string argument. newInstance stores
 * that argument; initData reads it into type before initEvent uses it, so that order is required.
 * Both label clicks and the initial choice go through onTabToggle, which keeps label selection,
 * underline and pager page in step. The fragment is registered on EventBus from onCreate to
 * onDestroy, and each OrderAllCountEvent updates the balance text.
 */
package com.rensatia.meilv.ui.fragment.order.tenant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.event.OrderAllCountEvent;
import com.rensatia.meilv.present.TenantOrderPresenter;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.adapter.parking.page.OrderPaeAdapter;
import com.rensatia.meilv.utils.GlideUtils;
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:租客订单
 */

public class TenantOrderFragment extends BaseFragmentV4<TenantOrderPresenter> {

    /**
     * Argument key. The value "0" opens 进行中 (page 1) first; any other non-null value opens 已完成 (page 0).
     */
    public static final String ISNOTPAYORDER = "isNotPayOrder";
    /**
     * Tab codes compared only in onTabToggle; they are not the pager indexes themselves.
     */
    private static final int ORDER_FINISH_STATE = 1001;
    private static final int ORDER_NOT_FINISH_STATE = 1002;
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_order_income)
    TextView mTvOrderIncome;
    @BindView(R.id.iv_money_icon)
    ImageView mIvMoneyIcon;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_withdrawals)
    TextView mTvWithdrawals;
    @BindView(R.id.tv_have_in_hand)
    TextView mTvHaveInHand;
    @BindView(R.id.view_have_in_hand_subscript)
    View mViewHaveInHandSubscript;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.view_finished_subscript)
    View mViewFinishedSubscript;
    @BindView(R.id.vp_order)
    NoScrollViewPager mVpOrder;
    /**
     * The raw argument string, read in initData and used once in initEvent to pick the first tab.
     */
    private String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the subscription outlives the views between unbind
        // and destroy.
        EventBus.getDefault().register(this);
    }

    /**
     * The given string is stored unchanged under ISNOTPAYORDER.
     */
    public static TenantOrderFragment newInstance(String isNotPayOrder) {
        Bundle args = new Bundle();
        args.putString(ISNOTPAYORDER, isNotPayOrder);
        TenantOrderFragment fragment = new TenantOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_renant_order_place;
    }

    @Override
    public TenantOrderPresenter newP() {
        return new TenantOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before initEvent, which calls equals on type.
        type = getArguments().getString(ISNOTPAYORDER);
        initView();
        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        getP().reqUserIcon();
        getP().reqMessage();
    }

    private void initView() {
        mTopView.setViewVisible(5, true);
        // The back icon is set explicitly here, and leftClick below finishes the activity.
        mTopView.setLeftIcon(R.mipmap.chevron_left);
        mTopView.setTitle(R.string.text_my_order);
        initViewPager();
    }

    private void initViewPager() {
        OrderPaeAdapter orderPaeAdapter = new OrderPaeAdapter(getChildFragmentManager());
        // The pages are nested fragments, so they are managed by this fragment's child manager.
        mVpOrder.setAdapter(orderPaeAdapter);
        // With swiping off, the page changes only through onTabToggle.
        mVpOrder.setNoScroll(true);
    }

    private void initEvent() {
        mTvHaveInHand.setOnClickListener(mOnClickListener);
        mTvFinished.setOnClickListener(mOnClickListener);
        mTopView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                // Back closes the whole host activity.
                getActivity().finish();
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(getActivity());
            }
        });

        // Example: newInstance("0") leads to ORDER_FINISH_STATE, which selects the in-progress
        // label and page 1. newInstance("1") leads to the finished label and page 0.
        if (type.equals("0")) {
            onTabToggle(ORDER_FINISH_STATE);
        } else {
            onTabToggle(ORDER_NOT_FINISH_STATE);
        }

    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Here the in-progress label maps to ORDER_FINISH_STATE, which onTabToggle shows
                // as page 1 (not finished orders). The finished label maps to page 0.
                case R.id.tv_have_in_hand:
                    onTabToggle(ORDER_FINISH_STATE);
                    break;
                case R.id.tv_finished:
                    onTabToggle(ORDER_NOT_FINISH_STATE);
                    break;
            }
        }
    };

    /**
     * ORDER_FINISH_STATE selects the in-progress label and page 1; any other value selects the
     * finished label and page 0.
     */
    private void onTabToggle(int position) {
        if (position == ORDER_FINISH_STATE) {
            mTvHaveInHand.setSelected(true);
            mViewHaveInHandSubscript.setVisibility(View.VISIBLE);
            mTvFinished.setSelected(false);
            mViewFinishedSubscript.setVisibility(View.GONE);
            mVpOrder.setCurrentItem(1);
        } else {
            mTvHaveInHand.setSelected(false);
            mViewHaveInHandSubscript.setVisibility(View.GONE);
            mTvFinished.setSelected(true);
            mViewFinishedSubscript.setVisibility(View.VISIBLE);
            mVpOrder.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAllCountEvent(OrderAllCountEvent orderAllCountEvent) {
        // Events can still arrive after unbind has set mTvBalance to null, so the update is
        // skipped then.
        if (mTvBalance != null)
            mTvBalance.setText("" + orderAllCountEvent.getTotalMoney());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this instance.
        EventBus.getDefault().unregister(this);
    }

    public void setUserIcon(String avatar) {
        // The same placeholder covers both loading and failure.
        GlideUtils.onLoadCircleImage(getActivity(), avatar,
                R.drawable.loading_headportrait_normal,
                R.drawable.loading_headportrait_normal, mIvHead);
    }

    /**
     * The title bar's right view uses its selected state as the new-message indicator.
     */
    public void News(boolean isNews) {
        if (isNews) {
            mTopView.getRView().setSelected(true);
        } else {
            mTopView.getRView().setSelected(false);
        }
    }

}
