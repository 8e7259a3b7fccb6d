/*
 * Hosts the tenant's order screen: a title bar, avatar, balance, and two tab labels over a pager
 * whose pages come from OrderPaeAdapter. Tapping a label calls onTabToggle, which moves the label
 * selection, the underline view and the pager page together. Swiping is disabled, so this is the
 * only way the page changes in this fragment. The fragment is registered on EventBus from onCreate
 * to onDestroy, and in that span each OrderAllCountEvent writes its total into the balance text.
 * The presenter is asked for the avatar and message status on each lazy start. setUserIcon and
 * News are the public methods that update the avatar and the message icon.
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

public class ParkingOrderFragment extends BaseFragmentV4<TenantOrderPresenter> {
    /**
     * Tab codes that are only compared inside onTabToggle; they are not pager indexes.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while the views are
        // unbound; see the null check in onOrderAllCountEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * The Bundle is empty and no argument is read back by this fragment.
     */
    public static ParkingOrderFragment newInstance() {
        Bundle args = new Bundle();
        ParkingOrderFragment fragment = new ParkingOrderFragment();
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
        initView();
        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Both requests repeat on every lazy start, not only the first one.
        getP().reqUserIcon();
        getP().reqMessage();
    }

    private void initView() {
        mTopView.setTitle(R.string.text_my_order);
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        OrderPaeAdapter orderPaeAdapter = new OrderPaeAdapter(getChildFragmentManager());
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
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(getActivity());
            }
        });
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views other than the two labels are ignored.
            switch (v.getId()) {
                case R.id.tv_have_in_hand:
                    onTabToggle(ORDER_NOT_FINISH_STATE);
                    break;
                case R.id.tv_finished:
                    onTabToggle(ORDER_FINISH_STATE);
                    break;
            }
        }
    };

    /**
     * Example: tapping tv_finished passes ORDER_FINISH_STATE, which selects the finished label,
     * shows its underline and moves to page 1. Any other code selects the in-progress label and
     * page 0.
     */
    private void onTabToggle(int position) {
        if (position == ORDER_FINISH_STATE) {
            mTvHaveInHand.setSelected(false);
            mViewHaveInHandSubscript.setVisibility(View.GONE);
            mTvFinished.setSelected(true);
            mViewFinishedSubscript.setVisibility(View.VISIBLE);
            mVpOrder.setCurrentItem(1);
        } else {
            mTvHaveInHand.setSelected(true);
            mViewHaveInHandSubscript.setVisibility(View.VISIBLE);
            mTvFinished.setSelected(false);
            mViewFinishedSubscript.setVisibility(View.GONE);
            mVpOrder.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAllCountEvent(OrderAllCountEvent orderAllCountEvent) {
        // mTvBalance is nulled by unbind while the fragment may still be registered, so an event
        // can arrive with no view to write to.
        if (mTvBalance != null)
            mTvBalance.setText("" + orderAllCountEvent.getTotalMoney());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery for this instance.
        EventBus.getDefault().unregister(this);
    }

    public void setUserIcon(String avatar) {
        // The same placeholder is used while loading and on failure.
        GlideUtils.onLoadCircleImage(getActivity(), avatar,
                R.drawable.loading_headportrait_normal,
                R.drawable.loading_headportrait_normal, mIvHead);
    }

    /**
     * The message indicator is shown through the selected state of the title bar's right view.
     */
    public void News(boolean isNews) {
        if (isNews) {
            mTopView.getRView().setSelected(true);
        } else {
            mTopView.getRView().setSelected(false);
        }
    }
}
