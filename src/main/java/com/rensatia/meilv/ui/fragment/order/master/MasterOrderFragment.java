/*
 * Shows a parking-space owner's order screen: a header with avatar and balance, "in progress" and
 * "finished" tabs over a pager, and a fallback panel for users without a configured space.
 * initData sets the title, the pager adapter and the click handlers, then asks the presenter for
 * the user icon. setUserIcon and isNotMaster switch between the order layout and the fallback
 * panel. The balance text is written either by setMoney or by a RefreshOrderAllCostEvent delivered
 * through EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.rensatia.meilv.ui.fragment.order.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.event.RefreshOrderAllCostEvent;
import com.rensatia.meilv.present.MasterOrderPresenter;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.ui.adapter.parking.page.MasterOrderPagerAdapter;
import com.rensatia.meilv.utils.GlideUtils;
import com.rensatia.meilv.widget.NoScrollViewPager;
import com.rensatia.meilv.widget.ParkTopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterOrderFragment extends BaseFragmentV4<MasterOrderPresenter> {
    /**
     * Tab codes are only compared inside onTabToggle; any value other than ORDER_FINISH_STATE
     * selects the in-progress tab.
     */
    private static final int ORDER_FINISH_STATE = 1001;//已完成的订单
    private static final int ORDER_NOT_FINISH_STATE = 1002;//未完成的订单
    @BindView(R.id.topView)
    ParkTopView mTopView;

    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.tv_order_income)
    TextView mTvOrderIncome;

    @BindView(R.id.tv_money_icon)
    ImageView mTvMoneyIcon;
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

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Created in initViewPager. onTabToggle treats page 0 as in-progress orders and page 1 as
     * finished orders.
     */
    private MasterOrderPagerAdapter mMasterOrderPagerAdapter;

    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;

    @BindView(R.id.tv_not_open)
    TextView tvNotOpen;

    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;

    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;


    @BindView(R.id.ll_master_order)
    LinearLayout llMasterOrder;

    /**
     * Attaches an empty arguments Bundle, so getArguments() returns a non-null, empty bundle.
     */
    public static MasterOrderFragment newInstance() {

        Bundle args = new Bundle();

        MasterOrderFragment fragment = new MasterOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every ID bound with @BindView above, or view binding fails.
        return R.layout.fragment_master_order_place;
    }

    @Override
    public MasterOrderPresenter newP() {
        return new MasterOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views and listeners are prepared before the icon request, so whatever result arrives
        // finds them in place.
        initView();
        initEvent();
        getP().reqUserIcon();

    }

    private void initView() {
        mTopView.setTitle(R.string.text_my_order);
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager makes the pager's pages nested fragments owned by this
        // fragment.
        mMasterOrderPagerAdapter = new MasterOrderPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mMasterOrderPagerAdapter);
    }

    private void initEvent() {
        mTvHaveInHand.setOnClickListener(mOnClickListener);
        mTvFinished.setOnClickListener(mOnClickListener);
        mTvWithdrawals.setOnClickListener(mOnClickListener);
        // The left action finishes the host activity; the right action opens the message screen.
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

        tvPlaceRentalGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }

    /**
     * One shared listener serves the two tabs and the withdraw button, dispatching on the clicked
     * view's ID.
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
                    //提现
                    WalletActivity.toWalletActivity(getActivity(), 0);
                    break;
                // Clicks from any other view are ignored.
                default:
            }
        }
    };

    /**
     * 交易中订单/已完成订单 的点击事件
     */
    private void onTabToggle(int i) {
        // Each branch keeps the tab's selected state, its subscript indicator and the pager page
        // consistent: finished selects page 1, everything else selects page 0.
        if (i == ORDER_FINISH_STATE) {
            mTvHaveInHand.setSelected(false);
            mViewHaveInHandSubscript.setVisibility(View.GONE);
            mTvFinished.setSelected(true);
            mViewFinishedSubscript.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(1);
        } else {
            mTvHaveInHand.setSelected(true);
            mViewHaveInHandSubscript.setVisibility(View.VISIBLE);
            mTvFinished.setSelected(false);
            mViewFinishedSubscript.setVisibility(View.GONE);
            mViewPager.setCurrentItem(0);
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so the text view can be updated even
     * when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderAllCostEvent(RefreshOrderAllCostEvent refreshOrderAllCostEvent) {
        // Concatenating with an empty string turns the money value into text, whatever type
        // getMoney returns.
        mTvBalance.setText("" + refreshOrderAllCostEvent.getMoney());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so this fragment receives
        // events for its whole created lifetime.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Switches from the fallback panel to the order layout, then loads the avatar as a circular
     * image, passing the same default head drawable for both image placeholders.
     */
    public void setUserIcon(String content) {
        llMasterOrder.setVisibility(View.VISIBLE);
        rlNotSettingCarplace.setVisibility(View.GONE);
        GlideUtils.onLoadCircleImage(getActivity(), content, R.drawable.loading_headportrait_normal, R.drawable.loading_headportrait_normal, mIvHead);
    }

    /**
     * Writes the text exactly as given, whereas the event handler builds the string from getMoney.
     */
    public void setMoney(String content) {
        mTvBalance.setText(content);
    }

    /**
     * The reverse of the visibility switch in setUserIcon: hides the order layout and shows the
     * not-set-up panel.
     */
    public void isNotMaster() {
        llMasterOrder.setVisibility(View.GONE);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }
}
