/*
 * A user-center screen that shows the signed-in user's avatar, name, phone, balance and parking
 * deposit state, and sends taps on its menu entries to other activities or to a phone dialer.
 * ButterKnife binds the views in onCreateView. initData then builds the dial menu, sets the
 * initial view state and attaches one shared click listener. onStartLazy asks the presenter for
 * user info and messages. The public setters are how those values reach the screen. The deposit
 * entry's tap behaviour depends on the selected state that setIsPayParkingDeposit left on it, so
 * the same tap can lead to different screens before and after that call.
 */
package com.rensatia.meilv.ui.fragment.center.renant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.present.TenantCenterPlacePresenter;
import com.rensatia.meilv.ui.activity.parking.master.MasterFindPlacesActivity;
import com.rensatia.meilv.ui.activity.parking.master.MasterOrderActivity;
import com.rensatia.meilv.ui.activity.parking.personal.DepositRechargeActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.ui.activity.parking.vip.ParkListActivity;
import com.rensatia.meilv.ui.activity.parking.vip.VipFindPlacesActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.InvoiceListActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.RentalListActivity;
import com.rensatia.meilv.ui.activity.parking.visitor.VisitorPlacesActivity;
import com.rensatia.meilv.ui.activity.personal.BaseInfoEditActivity;
import com.rensatia.meilv.ui.activity.personal.MyCouponActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.utils.GlideUtils;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.SelectedMenuWidget;

public class TenantCenterPlaceFragment extends BaseFragmentV4<TenantCenterPlacePresenter> {
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_mine_balance)
    TextView tvBalance;
    @BindView(R.id.tv_my_car_place)
    TextView tvMyCarPlace;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.iv_my_car_place)
    ImageView ivMyCarPlace;
    @BindView(R.id.iv_lease_car_place)
    ImageView ivLeaseCarPlace;
    @BindView(R.id.iv_park_icon)
    ImageView ivParkIcon;
    @BindView(R.id.tv_daozha_recharge)
    TextView tvDRecharge;
    @BindView(R.id.tv_mine_kefu)
    TextView tvMineKefu;
    @BindView(R.id.tv_car_lease)
    TextView tvCarLease;
    @BindView(R.id.tv_park_record)
    TextView tvParkRecord;
    @BindView(R.id.tv_my_deposit_txt)
    LinearLayout tvMyDepositTxt;
    @BindView(R.id.iv_my_coupon)
    LinearLayout ivMyCoupon;
    @BindView(R.id.tv_my_income)
    LinearLayout tvMyIncome;
    @BindView(R.id.tv_userphone)
    TextView tvPhoneNum;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_my_vip)
    TextView tvMyVip;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_rental)
    TextView tvRental;
    @BindView(R.id.fl_container)
    LinearLayout flContainer;

    /**
     * Numbers offered by the dial menu, in menu order; a tapped menu position is used directly as
     * an index into this array.
     */
    private String[] phone = {"400-0000000"};
    /**
     * Built in initData and shown by showDialog; it is null until initData runs.
     */
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Arguments are attached as an empty bundle, so nothing is read back from them.
     */
    public static TenantCenterPlaceFragment newInstance(){
        Bundle args=new Bundle();
        TenantCenterPlaceFragment fragment=new TenantCenterPlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The widget gets the same array that the item listener indexes, which keeps menu
        // positions and numbers aligned.
        selectedMenuWidget =new SelectedMenuWidget(getActivity(),phone);
        initView();
        initEvent();
        // Tapping position 0 dials phone[0]; a position past the array's end would throw
        // ArrayIndexOutOfBoundsException.
        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int position) {
                String callPhone=phone[position];
                call(callPhone);
            }
        });
    }
   @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Both requests go through the presenter, so the user info and message state are fetched
        // again each time the base class starts the fragment lazily.
        getP().reqUserInfo();
       getP().reqMessage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_renant_center_place;
    }

    @Override
    public TenantCenterPlacePresenter newP() {
        return new TenantCenterPlacePresenter();
    }
    private void initView(){
        // The lease image starts in its selected state, so any selected-state drawable shows from
        // the first frame.
        ivLeaseCarPlace.setSelected(true);
        topView.setTitle(R.string.app_name);
        topView.setRightIcon(R.mipmap.mine_setting);
    }
    /**
     * The menu entries share mOnClickListener, which tells them apart by view id; the top view's
     * left action closes the host activity and its right action opens settings.
     */
    private void initEvent(){
        tvMyIncome.setOnClickListener(mOnClickListener);
        tvMyDepositTxt.setOnClickListener(mOnClickListener);
        tvMyIncome.setOnClickListener(mOnClickListener);
        tvParkRecord.setOnClickListener(mOnClickListener);
        tvCarLease.setOnClickListener(mOnClickListener);
        tvMyCarPlace.setOnClickListener(mOnClickListener);
        ivMyCoupon.setOnClickListener(mOnClickListener);
        tvMineKefu.setOnClickListener(mOnClickListener);
        tvVisitor.setOnClickListener(mOnClickListener);
        tvMyVip.setOnClickListener(mOnClickListener);
        tvInvoice.setOnClickListener(mOnClickListener);
        tvRental.setOnClickListener(mOnClickListener);
        rlUserinfo.setOnClickListener(mOnClickListener);
        tvDRecharge.setOnClickListener(mOnClickListener);
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                getActivity().finish();
            }

            @Override
            public void rightClick() {
                SettingActivity.toSettingActivity(getActivity(),0);
            }
        });
    }
    /**
     * Ids that match no case reach default and do nothing.
     */
    View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_my_car_place:
                    // Writes 1 under the key user_identity through SPUtil before navigating.
                    SPUtil.put(getActivity(),"user_identity",1);
                    MasterFindPlacesActivity.toMasterFindPlacesActivity(getActivity());
                    break;
                case R.id.tv_my_vip:
                    VipFindPlacesActivity.toMasterFindPlacesActivity(getActivity());
                    break;
                case R.id.tv_car_lease:
                    // Writes the same key and value as the car place entry but starts no screen.
                    SPUtil.put(getActivity(),"user_identity",1);
                    break;
                case R.id.tv_park_record:
                    MasterOrderActivity.toMasterOrderActivity(getActivity());
                    break;
                case R.id.tv_my_income:
                   intoActivity(context,WalletActivity.class);
                    break;
                case R.id.tv_my_deposit_txt:
                    // The selected state comes from setIsPayParkingDeposit and is true only for
                    // status 1. So after status 1 this opens DepositRechargeActivity, while after
                    // 0, 2 or before any status arrives it opens PayOrderActivity with 0 and 10.0.
                    if (tvMyDepositTxt.isSelected()){
                        intoActivity(context,DepositRechargeActivity.class);
                    }else {
                        PayOrderActivity.toPayOrderActivity(getActivity(),0, 10.0);
                    }
                    break;
                case R.id.iv_my_coupon:
                    MyCouponActivity.toMyCouponActivity(getActivity());
                    break;
                case R.id.tv_mine_kefu:
                    showDialog();
                    break;
                case R.id.tv_visitor:
                    VisitorPlacesActivity.toVisitorFindPlacesActivity(getActivity());
                    break;
                case R.id.tv_invoice:
                    InvoiceListActivity.toInvoiceListActivity(getActivity());
                    break;
                case R.id.tv_rental:
                    RentalListActivity.toRentalListActivity(getActivity());
                    break;
                case R.id.tv_daozha_recharge:
                    ParkListActivity.toParkListActivity(getActivity());
                    break;
                case R.id.rl_userinfo:
                    BaseInfoEditActivity.toBaseInfoEditActivity(getActivity());
                    break;
                default:break;
            }
        }
    };


    /**
     * Starts the given activity with an explicit intent that carries no extras.
     */
    public void intoActivity(Context context, Class clazz){
        Intent intent = new Intent(context, clazz);
        startActivity(intent);
    }
    /**
     * The same default head drawable is passed for both fallback image arguments.
     */
    public void setUserIcon(String avatar){
        GlideUtils.onLoadCircleImage(getActivity(),avatar,
                R.mipmap.loading_headportrait_normal,
                R.mipmap.loading_headportrait_normal,
                ivHead);
    }
    public void setUserName(String nicename){
        tvUsername.setText(nicename);
    }

    public void setUserPhoneNum(String phoneNum){
        tvPhoneNum.setText(phoneNum);
    }

    public void setBalance(String balance){
        tvBalance.setText(balance);
    }

    /**
     * Only the park icon's selected state changes, which switches its appearance.
     */
    public void setIsCarOwners(boolean isCarOwners){
        ivParkIcon.setSelected(isCarOwners);
    }

    // 0: not paid, 1: paid, anything else: refund in progress
    public void setIsPayParkingDeposit(int payStatus){
        // Only status 1 selects the deposit entry; status 2, for example, leaves it unselected, so
        // a tap then goes to the pay order screen.
        boolean selected=false;
        if (payStatus==0){
            selected=false;
        }else if (payStatus==1){
            selected=true;
        }
        tvMyDepositTxt.setSelected(selected);
        // The label follows a separate branch: 1 and 0 get their own texts, and any other value
        // gets the third text.
        if (payStatus==1){
            tvDeposit.setText("已缴纳");
        }else if (payStatus==0){
            tvDeposit.setText("未缴纳");
        }else {
            tvDeposit.setText("退款中");
        }
    }
    /**
     * Sets the selected state of the top view's right view; true switches it to its selected look.
     */
    public void News(boolean isNews){
        if (isNews){
            topView.getRView().setSelected(true);
        }else {
            topView.getRView().setSelected(false);
        }
    }
    private void call(String phone){
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone));
        //跳转到拨号界面，同时传递电话号码
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shows the menu anchored on the activity's root decor view with zero offsets, so the fragment
     * must be attached to an activity when this runs.
     */
    private void showDialog(){
        selectedMenuWidget.show(getActivity().getWindow().getDecorView().getRootView(),0,0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; binding happens on the returned root, before any
        // @BindView field is used.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, so setters such as setUserName must not run
        // after this. Unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }


}
