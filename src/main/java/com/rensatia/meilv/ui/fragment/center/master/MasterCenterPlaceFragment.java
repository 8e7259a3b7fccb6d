/*
 * Drives the parking-space owner's personal center screen. It sets the title, wires click
 * handling, and asks the CenterPlacePresenter for user info on each lazy start. Public setters
 * update the avatar, name, owner icon and deposit state. setUserIcon and isNotMaster toggle the
 * same two containers in opposite directions, so whichever runs last decides which panel shows.
 * The deposit row's selected flag is the only state the click handler reads, and three rows post
 * EventBus events instead of opening screens.
 */
package com.rensatia.meilv.ui.fragment.center.master;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.event.EditMyCarParkEvent;
import com.rensatia.meilv.net.event.MyCarParkEvent;
import com.rensatia.meilv.net.event.SeletorOrderPageEvent;
import com.rensatia.meilv.present.CenterPlacePresenter;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.parking.personal.DepositRechargeActivity;
import com.rensatia.meilv.ui.activity.parking.personal.MyParkCouponActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.utils.GlideUtils;
import com.rensatia.meilv.widget.ParkTopView;

import org.greenrobot.eventbus.EventBus;

public class MasterCenterPlaceFragment extends BaseFragmentV4<CenterPlacePresenter> {


    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.iv_lease_car_place)
    ImageView mIvLeaseCarPlace;
    @BindView(R.id.tv_my_car_place)
    TextView mTvMyCarPlace;
    @BindView(R.id.tv_car_lease)
    TextView mTvCarLease;
    @BindView(R.id.tv_park_record)
    TextView mTvParkRecord;
    @BindView(R.id.iv_my_income)
    ImageView mIvMyIncome;
    @BindView(R.id.tv_my_income)
    RelativeLayout mTvMyIncome;
    @BindView(R.id.iv_my_deposit)
    ImageView mIvMyDeposit;
    @BindView(R.id.tv_my_deposit_txt)
    RelativeLayout mTvMyDepositTxt;
    @BindView(R.id.iv_my_coupon)
    RelativeLayout mIvMyCoupon;
    /** 是不是车位主 ,拿出来用 */
    @BindView(R.id.iv_park_icon)
    ImageView mIvParkIcon;


    /**
     * Builds the fragment with an empty argument bundle; none of its arguments are read back here.
     */
    public static MasterCenterPlaceFragment newInstance() {
        Bundle args = new Bundle();
        MasterCenterPlaceFragment fragment = new MasterCenterPlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_center_place;
    }

    @Override
    public CenterPlacePresenter newP() {
        return new CenterPlacePresenter();
    }

    /**activity跳转
     * @param context
     * @param clazz
     */
    public void intoActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();

        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();

        // Runs on every lazy start rather than once, so returning to the screen re-requests the
        // user data.
        getP().reqUserInfo();// 刷新
    }

    private void initView() {
        mTopView.setTitle(R.string.text_center_place);
    }

    private void initEvent() {
        // Each image and its text row share one listener, and the switch below merges their ids so
        // either view triggers the same action.
        mIvMyDeposit.setOnClickListener(mOnClickListener);
        mTvMyDepositTxt.setOnClickListener(mOnClickListener);
        mIvMyIncome.setOnClickListener(mOnClickListener);
        mTvMyIncome.setOnClickListener(mOnClickListener);
        mTvParkRecord.setOnClickListener(mOnClickListener);
        mTvCarLease.setOnClickListener(mOnClickListener);
        mTvMyCarPlace.setOnClickListener(mOnClickListener);
        mIvMyCoupon.setOnClickListener(mOnClickListener);

        mTopView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                // Back on the top bar closes the whole host activity, not just this fragment.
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
     * Created as a field initializer, so it already exists at construction and is non-null when
     * initEvent attaches it.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_my_deposit:
                case R.id.tv_my_deposit_txt:// 支付保证金
                    // Selected means paid and is set only by setIsPayParkingDeposit. Until that
                    // setter runs, the view's default unselected state sends the user to the
                    // payment order with 0 and DEPOSIT_MONEY, which is 10.
                    if (mTvMyDepositTxt.isSelected()) {
                        intoActivity(context, DepositRechargeActivity.class);//押金充值
                    } else {
                        PayOrderActivity.toPayOrderActivity(getActivity(), 0, DEPOSIT_MONEY);
                    }
                    break;
                case R.id.iv_my_income:
                case R.id.tv_my_income:
                    intoActivity(context, WalletActivity.class);
                    break;
                case R.id.tv_car_lease:
                    // These three rows only broadcast an event, so the screen they lead to depends
                    // on the event's subscribers.
                    EventBus.getDefault().post(new EditMyCarParkEvent());
                    break;
                case R.id.tv_my_car_place:
                    EventBus.getDefault().post(new MyCarParkEvent());
                    break;
                case R.id.tv_park_record:
                    EventBus.getDefault().post(new SeletorOrderPageEvent());
                    break;
                case R.id.iv_my_coupon:
                    MyParkCouponActivity.toMyParkCouponActivity(getActivity());
                    break;
            }
        }
    };

    public void setUserIcon(String avatar) {
        // Showing the avatar also shows the owner container and hides the not-set-up panel, the
        // reverse of isNotMaster.
        mFlContainer.setVisibility(View.VISIBLE);
        rlNotSettingCarplace.setVisibility(View.GONE);
        // The same head-portrait drawable is passed for both fallback arguments before the
        // circular image loads into mIvHead.
        GlideUtils.onLoadCircleImage(getActivity(), avatar,
                R.mipmap.loading_headportrait_normal, R.mipmap.loading_headportrait_normal,
                mIvHead);
    }

    public void setUserName(String nicename) {
        mTvUsername.setText(nicename);
    }

    public void setIsCarOwners(boolean isCarOwner) {
        // Only the selected state changes, so any visual difference depends on how the view
        // renders that state.
        mIvParkIcon.setSelected(isCarOwner);
    }

    /**保证金*/
    private int DEPOSIT_MONEY = 10;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView ivParkingspacesNonactivated;
    @BindView(R.id.tv_not_open)
    TextView tvNotOpen;
    @BindView(R.id.tv_place_rental_guide)
    TextView tvPlaceRentalGuide;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout rlNotSettingCarplace;
    @BindView(R.id.fl_container)
    LinearLayout mFlContainer;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    public void setIsPayParkingDeposit(boolean isPaid) {
        // The selected flag doubles as the paid marker read by the click handler, so this call
        // decides which screen a deposit tap opens. The label switches between the paid and unpaid
        // wording.
        mTvMyDepositTxt.setSelected(isPaid);
        if (isPaid) {// 已经付过了
            tvDeposit.setText("已付押");
        } else {// 未付款，上缴
            tvDeposit.setText("去付押");
        }
    }

    public void isNotMaster() {
        // Hides the owner container and shows the not-set-up panel; a later setUserIcon call
        // reverses this.
        mFlContainer.setVisibility(View.GONE);
        rlNotSettingCarplace.setVisibility(View.VISIBLE);
    }



}
