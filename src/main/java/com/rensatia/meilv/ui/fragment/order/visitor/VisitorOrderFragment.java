/*
 * Hosts the order screen, which has two tabs in a pager: in-progress orders on page 0 and finished
 * orders on page 1. Pager swiping is turned off, so tapping the tab labels is the only way to
 * switch tabs. The argument given to newInstance picks the starting tab: initData reads it, builds
 * the views and hooks, then calls onTabToggle. onTabToggle updates both labels' selection, both
 * underline bars and the pager page together. The fragment is registered on the default EventBus
 * from onCreate to onDestroy and writes each received total income into the balance text.
 */
package com.rensatia.meilv.ui.fragment.order.visitor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.event.OrderAllCountEvent;
import com.rensatia.meilv.present.VisitorOrderPresenter;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.adapter.parking.page.VisitorOrderPaeAdapter;
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 访客跟租客的订单
 */
public class VisitorOrderFragment extends BaseFragmentV4<VisitorOrderPresenter> {
    /**
     * Codes passed to onTabToggle; any value other than ORDER_FINISH_STATE selects the in-progress
     * tab.
     */
    private static final int ORDER_FINISH_STATE = 1001;//已完成订单状态
    private static final int ORDER_NOT_FINISH_STATE = 1002;//进行中订单状态
    /**
     * Bundle key that newInstance writes the tab type under and initData reads it back from.
     */
    public static final String ISNOTPAYORDER = "isNotPayOrder";//跳转
    @BindView(R.id.type_bar)
    LinearLayout typebar;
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

    private String type;//为"1"时显示已完成订单，否则显示进行中订单

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * 创建访客订单页面
     *
     * @param type 为"1"时显示已完成订单
     * @return 访客订单页面
     */
    public static VisitorOrderFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString(ISNOTPAYORDER, type);
        VisitorOrderFragment fragment = new VisitorOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_renant_order_place;
    }


    @Override
    public VisitorOrderPresenter newP() {
        return new VisitorOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment must be created through newInstance, because a fragment without arguments
        // gets null from getArguments() and this line throws.
        type = getArguments().getString(ISNOTPAYORDER);
        // initView must run before initEvent, because initEvent ends with onTabToggle, which calls
        // setCurrentItem on the pager that initView gives its adapter.
        initView();
        initEvent();
    }


    @Override
    protected void onStartLazy() {
        super.onStartLazy();
    }

    private void initView() {
        mTopView.setViewVisible(5, true);
        mTopView.setTitle(R.string.text_my_order);
        typebar.setVisibility(View.VISIBLE);
        initViewPager();
    }

    //初始化ViewPager，添加进行中订单和已完成订单
    private void initViewPager() {
        VisitorOrderPaeAdapter orderPaeAdapter = new VisitorOrderPaeAdapter(getChildFragmentManager());
        mVpOrder.setAdapter(orderPaeAdapter);
        //设置ViewPager不可滑动
        mVpOrder.setNoScroll(true);
    }

    private void initEvent() {
        mTvHaveInHand.setText("进行中");
        mTvFinished.setText("已完成");
        mTvHaveInHand.setOnClickListener(mOnClickListener);
        mTvFinished.setOnClickListener(mOnClickListener);
        mTopView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                getActivity().finish();
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(getActivity());
            }
        });
        // type must not be null, because equals is called on it; "1" opens the finished tab at
        // page 1, while "0" or any other string opens the in-progress tab at page 0.
        if (type.equals("1")) {
            onTabToggle(ORDER_FINISH_STATE);
        } else {
            onTabToggle(ORDER_NOT_FINISH_STATE);
        }
    }

    /**
     * 切换状态
     *
     * @param state 1001 已完成  1002 进行中
     */
    private void onTabToggle(int state) {
        // The active tab gets its label selected and its underline visible, and the other tab gets
        // the reverse. Page 1 is shown for the finished state and page 0 for every other state.
        if (state == ORDER_FINISH_STATE) {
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

    /**
     * 切换状态
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both labels share this listener, so the clicked view's id picks the tab; any other
            // id is ignored.
            switch (v.getId()) {
                case R.id.tv_have_in_hand:
                    onTabToggle(ORDER_NOT_FINISH_STATE);
                    break;
                case R.id.tv_finished:
                    onTabToggle(ORDER_FINISH_STATE);
                    break;
                default:
                    break;
            }
        }
    };

    //个人总收入
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAllCountEvent(OrderAllCountEvent orderAllCountEvent) {
        // Delivered on the main thread, so setText is allowed here. The subscription lasts until
        // onDestroy, but unbind can null mTvBalance before that, so events that arrive without a
        // view are skipped. The amount becomes text by string concatenation.
        if (mTvBalance != null) {
            mTvBalance.setText(orderAllCountEvent.getTotalMoney() + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置消息小图标的显示
     *
     * @param isNews
     */
    public void News(boolean isNews) {
        // The right view of the top bar is selected when there are new messages; both branches
        // together amount to setSelected(isNews).
        if (isNews) {
            mTopView.getRView().setSelected(true);
        } else {
            mTopView.getRView().setSelected(false);
        }
    }
}
