/*
 * Shows the owner's parking space and lets the owner lower or raise its lock, urge an occupying
 * driver to leave, view the rental detail or jump to the edit tab. Data arrives through
 * onLoadCarPlaceDataSuccess, which switches to the detail panel and fills it. setUserNotCarPlace
 * shows the not-set-up panel instead. The selected state of the view, lower and raise controls
 * doubles as an enable flag: onShowCarPlaceState sets it from the bean, and the shared click
 * listener acts only on selected controls. Lock results are shown through showDialogForNotDown and
 * showDialogForNotUp.
 */
package com.rensatia.meilv.ui.fragment.find.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.present.MasterFindPlacePresenter;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.RentDetailActivity;
import com.rensatia.meilv.utils.DateUtils;
import com.rensatia.meilv.widget.ParkingDialog;

public class MasterFindPlaceFragment extends BaseFragmentV4<MasterFindPlacePresenter> {

    @BindView(R.id.tv_place_rental_guide)
    TextView mTvPlaceRentalGuide;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.iv_car_place_state)
    ImageView mIvCarPlaceState;
    @BindView(R.id.rl_car_place_info)
    RelativeLayout mRlCarPlaceInfo;
    @BindView(R.id.rl_not_setting_carplace)
    RelativeLayout mRlNotSettingCarplace;
    @BindView(R.id.tv_location_txt)
    TextView mTvLocationTxt;
    @BindView(R.id.tv_location_value)
    TextView mTvLocationValue;
    @BindView(R.id.tv_car_place_number_txt)
    TextView mTvCarPlaceNumberTxt;
    @BindView(R.id.tv_car_place_number_value)
    TextView mTvCarPlaceNumberValue;
    @BindView(R.id.tv_car_place_price_txt)
    TextView mTvCarPlacePriceTxt;
    @BindView(R.id.tv_car_place_price_value)
    TextView mTvCarPlacePriceValue;
    @BindView(R.id.tv_car_place_usertime_txt)
    TextView mTvCarPlaceUsertimeTxt;
    @BindView(R.id.tv_car_place_usertime_value)
    TextView mTvCarPlaceUsertimeValue;
    @BindView(R.id.tv_car_place_state)
    TextView mTvCarPlaceState;
    @BindView(R.id.iv_car_black_up)
    ImageView ivCarBlackState;
    @BindView(R.id.title_layout_tv_action)
    TextView mIvSeeState;
    @BindView(R.id.iv_car_lock_state)
    ImageView ivCarLockState;
    @BindView(R.id.iv_urge_to_leave)
    ImageView mIvUrgeToLeave;
    @BindView(R.id.iv_parkingspaces_nonactivated)
    ImageView mIvParkingspacesNonactivated;
    @BindView(R.id.tv_timeout_price_txt)
    TextView mTvTimeoutPriceTxt;
    @BindView(R.id.tv_timeout_price_value)
    TextView mTvTimeoutPriceValue;
    @BindView(R.id.tv_not_open)
    LinearLayout tvNotOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rl_decline_lock)
    TextView mRlDeclineLock;
    @BindView(R.id.rl_rise_lock)
    TextView mRlRiseLock;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.sv_setting_carplace)
    ScrollView mSvSettingCarplace;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.ll_lockbg)
    RelativeLayout llLockbg;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    /**
     * Last bean received; onUrgeLeave reads its id, and it is only assigned in
     * onLoadCarPlaceDataSuccess.
     */
    private MasterFindPlaceBean bean;

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static MasterFindPlaceFragment newInstance()
    {
        Bundle args = new Bundle();
        MasterFindPlaceFragment fragment = new MasterFindPlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_master_find_place;
    }

    @Override
    public MasterFindPlacePresenter newP()
    {
        return new MasterFindPlacePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        initView();
        initEvent();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        initHttpData();
    }

    private void initView() {
        tvTitle.setText(R.string.txt_my_car_place);
    }

    /**
     * One shared listener dispatches the view, urge, lower, raise and edit controls by view id.
     */
    private void initEvent() {
        mIvSeeState.setOnClickListener(mOnClickListener);
        mIvUrgeToLeave.setOnClickListener(mOnClickListener);
        mRlDeclineLock.setOnClickListener(mOnClickListener);
        mRlRiseLock.setOnClickListener(mOnClickListener);
        tvEditInfo.setOnClickListener(mOnClickListener);
        mTvPlaceRentalGuide.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
    }

    private void initHttpData() {
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.iv_urge_to_leave: //催离
                    onUrgeLeave();
                    break;
                case R.id.rl_decline_lock:  //下降
                    // Lowering is requested only while onShowCarPlaceState has marked the control
                    // selected, for example when the space is free.
                    if (mRlDeclineLock.isSelected()) {
                        getP().downParkingSpaces();
                    }
                    break;
                case R.id.rl_rise_lock: //上升
                    // Raising is requested only while selected, which onShowCarPlaceState sets
                    // only for a space in use with getIsMasterUse() not equal to 0.
                    if (mRlRiseLock.isSelected()) {
                        getP().upParking();
                    }
                    break;
                case R.id.title_layout_tv_action: //查看
                    // Opens RentDetailActivity with order state extra 5 only while the control is
                    // selected, which onShowCarPlaceState sets for an in-use or locked space with
                    // getIsMasterUse() equal to 0.
                    if (mIvSeeState.isSelected()) {
                        Intent intent = new Intent(context, RentDetailActivity.class);
                        intent.putExtra("renant_order_state", 5);
                        startActivity(intent);
                    }
                    break;
                // Casts the host to ParkingMainActivity and checks its place menu button, so this
                // fragment must be hosted by that activity or the cast throws ClassCastException.
                case R.id.tv_edit_info:
                    ((ParkingMainActivity) getActivity()).getmRgMainMenu().check(R.id.rb_main_operation_place);
                    break;
            }
        }
    };

    /**
     * Sends the id of the bean stored by onLoadCarPlaceDataSuccess.
     */
    private void onUrgeLeave() {
        getP().onUrgeLeave(bean.getId());
    }


    /**
     * The call order matters: onShowCarPlaceState writes the state text first, and onIsTimeOut
     * then overwrites it with the overtime text when the space is overdue.
     */
    public void onLoadCarPlaceDataSuccess(MasterFindPlaceBean bean) {
        this.bean = bean;
        mRlNotSettingCarplace.setVisibility(View.GONE);
        mSvSettingCarplace.setVisibility(View.VISIBLE);
        onShowCarPlaceState(bean);
        onIsTimeOut(bean);
        onStartTimeAEndTime(bean);
        mTvLocationValue.setText(bean.getAddress());
        mTvCarPlaceNumberValue.setText(bean.getCode());
        // Both prices are shown as the raw bean value with a per-hour suffix appended.
        mTvCarPlacePriceValue.setText(bean.getUnitPrice() + "元/小时");
        mTvTimeoutPriceValue.setText(bean.getOverTimePrice() + "元/小时");
    }

    /**
     * Builds the usage window as a day label, a space and the formatted start and end; for
     * example, dayInWeek 3 gives the weekend label followed by start-end, while any value outside
     * 1 to 3 leaves the label empty so the text begins with a space.
     */
    private void onStartTimeAEndTime(MasterFindPlaceBean bean) {
        final int dayInWeek = bean.getDayInWeek();
        StringBuffer sb=new StringBuffer();
        switch (dayInWeek) {
            case 1:
                sb.append("每天");
                break;
            case 2:
                sb.append("工作日");
                break;
            case 3:
                sb.append("周末");
                break;
        }

        // Times arrive as numeric strings; a null or non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        Long startTime = Long.parseLong(bean.getStartTime());
        Long endTime = Long.parseLong(bean.getEndTime());
        mTvCarPlaceUsertimeValue.setText(sb.toString() + " " + DateUtils.getTimeForHm(startTime) + "-" + DateUtils.getTimeForHm(endTime));

    }

    /**
     * Only getIsOverTime() equal to 1 shows the urge control and the red overtime text; otherwise
     * the control is hidden and the colour reset, keeping the text set by onShowCarPlaceState.
     */
    private void onIsTimeOut(MasterFindPlaceBean bean) {
        if (bean.getIsOverTime() == 1) {    //占用超时
            mIvUrgeToLeave.setVisibility(View.VISIBLE);
            mTvCarPlaceState.setText("车位当前状态：占用超时");
            mTvCarPlaceState.setTextColor(context.getResources().getColor(R.color.red_btn_bg));
        } else {
            mIvUrgeToLeave.setVisibility(View.GONE);    //催离控件
            mTvCarPlaceState.setTextColor(context.getResources().getColor(R.color.main_black_color));   //字体颜色
        }
    }

    /**
     * Maps getIsUsing() to the state icon, text and control flags. 0 enables lowering only. 1
     * enables viewing when the owner flag is 0, and both lock controls otherwise. 2 disables both
     * lock controls and enables viewing when the owner flag is 0. Where a branch does not set the
     * view control, it keeps its previous selected state, and other values change nothing.
     */
    private void onShowCarPlaceState(MasterFindPlaceBean bean) {
        final int isUsing = bean.getIsUsing();
        switch (isUsing) {
            case 0:                 //空闲
                mIvCarPlaceState.setImageResource(R.drawable.currentstate_free_normal);
                mIvSeeState.setSelected(false);
                mTvCarPlaceState.setText("车位当前状态：空闲");
                mRlDeclineLock.setSelected(true);    //下降按键
                mRlRiseLock.setSelected(false);      //上升按键
                break;
            case 1:    //使用中
                mIvCarPlaceState.setImageResource(R.drawable.currentstate_occupy_normal);
                mTvCarPlaceState.setText("车位当前状态：使用中");
                if (bean.getIsMasterUse() == 0) {   //是否是车主使用
                    mIvSeeState.setSelected(true);   //查看
                    mRlDeclineLock.setSelected(false);   //下降按键
                    mRlRiseLock.setSelected(false);      //上升按键
                } else {
                    mRlDeclineLock.setSelected(true);    //下降按键
                    mRlRiseLock.setSelected(true);      //上升按键
                }
                break;
            case 2:  //锁定
                mIvCarPlaceState.setImageResource(R.drawable.currentstate_locking_normal);
                mTvCarPlaceState.setText("车位当前状态：锁定");
                if (bean.getIsMasterUse() == 0) {   //是否是车主使用
                    mIvSeeState.setSelected(true);   //查看
                }
                mRlDeclineLock.setSelected(false);   //下降按键
                mRlRiseLock.setSelected(false);      //上升按键
                break;
        }
    }



    /**
     * 此Fragment未设置车位
     */
    public void setUserNotCarPlace() {
        // Swaps the two panels the opposite way to onLoadCarPlaceDataSuccess; the hidden detail
        // views keep whatever they last showed.
        mRlNotSettingCarplace.setVisibility(View.VISIBLE);
        mSvSettingCarplace.setVisibility(View.GONE);
    }

    public void showDialogForNotDown(boolean isSuccess)
    {
        // The dialog starts with the car image and a hidden cancel button, then replaces the
        // image, title colour, title and content according to the result.
        ParkingDialog dialog = new ParkingDialog(getActivity(), 4).showCancelButton(false).setCustomImage(R.mipmap.popup_car_normal);
        if (isSuccess) {
            dialog.setTitleColor(R.color.colorAccent);
            dialog.setTitleText("下降成功");
            dialog.setCustomImage(R.mipmap.popup_success_normal);
            dialog.setContentText("车位锁已下降");
        }else{
            dialog.setTitleColor(R.color.txt_red);
            dialog.setTitleText("下降失败");
            dialog.setCustomImage(R.mipmap.popup_fail_normal);
            dialog.setContentText("下降车位锁失败");
        }
        dialog.show();
    }

    public void showDialogForNotUp(boolean isSuccess)
    {
        // Same construction as showDialogForNotDown, with texts for raising the lock.
        ParkingDialog dialog = new ParkingDialog(getActivity(), 4).showCancelButton(false).setCustomImage(R.mipmap.popup_car_normal);
        if (isSuccess) {
            dialog.setTitleColor(R.color.colorAccent);
            dialog.setTitleText("升起成功");
            dialog.setCustomImage(R.mipmap.popup_success_normal);
            dialog.setContentText("车位锁已升起");
        }else{
            dialog.setTitleColor(R.color.txt_red);
            dialog.setTitleText("升起失败");
            dialog.setCustomImage(R.mipmap.popup_fail_normal);
            dialog.setContentText("升起车位锁失败");
        }
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binds ButterKnife to the view the base class returns and keeps the Unbinder for
        // onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView drops the bound view references, so they are not
        // used once the view is gone.
        unbinder.unbind();
    }

}
