/*
 * Shows the space the tenant is using and lets them lower or raise its lock. Each lazy start asks
 * the presenter for the space data and for new messages. Results come back through public methods.
 * onLoadOperationCarPlaceDataSuccess and onNotOperationOrderState switch between the operable and
 * non-operable panels, News marks the message icon, and the dialog methods report lock outcomes.
 * The selected state of the two lock panels decides which press is acted on: status 1 enables
 * lowering, and status 2 or 5 enables raising. DeclineSuccess stores the order id and amount that
 * the raise-success dialog passes to the payment screen.
 */
package com.rensatia.meilv.ui.fragment.operation.tenant;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.ProgressHelper;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.OperationCarPlaceDataBean;
import com.rensatia.meilv.present.TenantOperationPlacePresenter;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.PayOrderActivity;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 车位  操作/车位锁  租户
 */
public class TenantOperationPlaceFragment extends BaseFragmentV4<TenantOperationPlacePresenter> {

    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tv_car_number_title)
    TextView mTvCarNumberTitle;
    @BindView(R.id.tv_car_number_value)
    TextView mTvCarNumberValue;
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
    @BindView(R.id.rl_car_place_info)
    RelativeLayout mRlCarPlaceInfo;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_parkinglock_decline)
    ImageView mIvParkinglockDecline;
    @BindView(R.id.tv_parkinglock_decline)
    TextView tvParkinglockDecline;
    @BindView(R.id.iv_parkinglock_rising)
    ImageView mIvParkinglockRising;
    @BindView(R.id.tv_parkinglock_rising)
    TextView tvParkinglockRising;
    @BindView(R.id.rl_decline_lock)
    RelativeLayout mRlDeclineLock;
    @BindView(R.id.rl_rise_lock)
    RelativeLayout mRlRiseLock;
    @BindView(R.id.ll_cant_operation)
    LinearLayout mLlCantOperation;
    @BindView(R.id.iv_car_place_state)
    ImageView mIvCarPlaceState;
    @BindView(R.id.tv_car_place_state)
    TextView mTvCarPlaceState;
    @BindView(R.id.rl_can_operation)
    RelativeLayout mRlCanOperation;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    private ProgressHelper mProgressHelper;
    /**
     * Set only by DeclineSuccess; if a raise succeeds first, the payment screen receives 0 and
     * 0.0.
     */
    private int orderId;
    private double payMoney;
    /**
     * Read once from the layout in initView, before any status has recoloured the text.
     */
    private ColorStateList mDefaultStateColors;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static TenantOperationPlaceFragment newInstance() {
        return new TenantOperationPlaceFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initEvent();

    }

    private void initView() {
        mTopView.setTitle(R.string.txt_operation_car_lock);
        // The helper drives the progressWheel, which the load callbacks hide once a result
        // arrives.
        mProgressHelper = new ProgressHelper(getActivity());
        mProgressHelper.setProgressWheel(progressWheel);
        mDefaultStateColors = mTvCarPlaceState.getTextColors();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_renant_operation_place;
    }

    @Override
    public TenantOperationPlacePresenter newP() {
        return new TenantOperationPlacePresenter();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        getP().onLoadOperationCarPlaceData();
        getP().reqMessage();
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_decline_lock:
                    // A press on an unselected panel is ignored, so only the action that the last
                    // status allowed reaches the presenter.
                    if (mRlDeclineLock.isSelected()) {
                        getP().downParking();
                    }
                    break;
                case R.id.rl_rise_lock:
                    if (mRlRiseLock.isSelected()) {
                        getP().upParking();
                    }
                    break;
            }
        }
    };

    private void initEvent() {
        mRlDeclineLock.setOnClickListener(mOnClickListener);
        mRlRiseLock.setOnClickListener(mOnClickListener);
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
    }

    public void onLoadOperationCarPlaceDataSuccess(OperationCarPlaceDataBean operationCarPlaceDataBean) {
        progressWheel.setVisibility(View.GONE);
        // Shows the operable panel and hides the non-operable one, the reverse of
        // onNotOperationOrderState.
        mRlCanOperation.setVisibility(View.VISIBLE);
        mLlCantOperation.setVisibility(View.GONE);
        mTvCarNumberValue.setText(operationCarPlaceDataBean.getCarCode());
        mTvLocationValue.setText(operationCarPlaceDataBean.getAddress());
        mTvCarPlaceNumberValue.setText(operationCarPlaceDataBean.getCode());
        mTvCarPlacePriceValue.setText(operationCarPlaceDataBean.getUnitPrice() + "元/小时");
        // A status other than 1, 2 or 5 leaves the previous state text, colour and panel selection
        // unchanged.
        switch (operationCarPlaceDataBean.getStatus()) {
            case 1:
                //已设置 租赁
                locking();
                break;
            case 2:
                exeeed();
                break;
            case 5:
                // Status 5 sets up the panels like status 2 and keeps its red colour, but its text
                // marks the overtime.
                exeeed();
                mTvCarPlaceState.setText("车位当前状态:使用中(已超时)");
                break;
        }
    }

    /**
     * 已设置分租  并且锁未上升
     */
    private void locking() {
        mTvCarPlaceState.setTextColor(mDefaultStateColors);
        mTvCarPlaceState.setText("车位当前状态:锁定");
        // Only lowering is enabled while the space is locked.
        mRlDeclineLock.setSelected(true);
        mRlRiseLock.setSelected(false);
    }

    /**
     * 超时告警  超时
     */
    public void exeeed() {
        // locking() restores the original text color when the status later changes to 1.
        mTvCarPlaceState.setTextColor(getResources().getColor(R.color.txt_red));
        mTvCarPlaceState.setText("车位当前状态:使用中");
        // Only raising is enabled while the space is in use.
        mRlDeclineLock.setSelected(false);
        mRlRiseLock.setSelected(true);
    }

    public void onNotOperationOrderState() {
        progressWheel.setVisibility(View.GONE);
        // With the operable panel gone, neither lock panel can be pressed.
        mLlCantOperation.setVisibility(View.VISIBLE);
        mRlCanOperation.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下发完成  进入支付
     */
    public void DeclineSuccess(int orderId, double payMoney) {
        // Stored for later; nothing else happens until a raise succeeds and its dialog is
        // confirmed.
        this.payMoney = payMoney;
        this.orderId = orderId;
    }

    /**
     * 设置是否上升  true 上升 false 下降
     */
    public void setIsRisingLock(boolean isRisingLock) {
        // Changes only the rising image's selected state; which panels are enabled is still
        // decided by the status.
        mIvParkinglockRising.setSelected(isRisingLock);
    }

    /**
     * 是否有新消息
     */
    public void News(boolean isNews) {
        if (isNews) {
            // The selected state of the top bar's right view marks that there are unread messages.
            mTopView.getRView().setSelected(true);
        } else {
            mTopView.getRView().setSelected(false);
        }
    }

    public void showDialogForNotDown(boolean isSuccess, String error) {
        // The default car image is replaced in both branches below, so it never stays on screen.
        ParkingDialog dialog = new ParkingDialog(getActivity(), 4)
                .showCancelButton(false)
                .setCustomImage(R.mipmap.popup_car_normal);
        if (isSuccess) {
            dialog.setTitleColor(R.color.colorAccent);
            dialog.setTitleText("下降成功");
            dialog.setCustomImage(R.mipmap.popup_success_normal);
            dialog.setContentText("请规范停好您的爱车");
        } else {
            dialog.setTitleColor(R.color.txt_red);
            dialog.setTitleText("下降失败");
            dialog.setCustomImage(R.mipmap.popup_fail_normal);
            // On failure, the presenter's error text is shown unchanged.
            dialog.setContentText(error);
        }
        dialog.show();
    }

    public void showDialogForNotUp(boolean isSuccess, String error) {
        ParkingDialog dialog = new ParkingDialog(getActivity(), 4)
                .showCancelButton(false)
                .setCustomImage(R.mipmap.popup_car_normal);
        if (isSuccess) {
            dialog.setTitleColor(R.color.colorAccent);
            dialog.setTitleText("上升成功");
            dialog.setCustomImage(R.mipmap.popup_success_normal);
            dialog.setContentText("请尽快开走您的爱车哟");
            // Only a successful raise leads on to payment: confirming opens PayOrderActivity with
            // the stored orderId and payMoney, then closes the dialog.
            dialog.setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                @Override
                public void onClick(ParkingDialog sweetAlertDialog) {
                    PayOrderActivity.toPayOrderActivity(getActivity(), orderId, payMoney);
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setTitleColor(R.color.txt_red);
            dialog.setTitleText("上升失败");
            dialog.setCustomImage(R.mipmap.popup_fail_normal);
            dialog.setContentText(error);
        }
        dialog.show();
    }

    /**
     * A fixed weak-signal warning with no error text passed in; the user is asked to try again.
     */
    public void showDownTipsDialog() {
        ParkingDialog dialog = new ParkingDialog(getActivity(), 4)
                .showCancelButton(false)
                .setCustomImage(R.mipmap.popup_car_normal);
        dialog.setTitleColor(R.color.txt_red);
        dialog.setTitleText("下降失败");
        dialog.setCustomImage(R.mipmap.popup_fail_normal);
        dialog.setContentText("当前信号较弱，若车锁未成功下降请再尝试！");
        dialog.show();
    }

    /**
     * The raising counterpart of showDownTipsDialog, with the same fixed weak-signal wording.
     */
    public void showUpTipsDialog() {
        ParkingDialog dialog = new ParkingDialog(getActivity(), 4)
                .showCancelButton(false)
                .setCustomImage(R.mipmap.popup_car_normal);
        dialog.setTitleColor(R.color.txt_red);
        dialog.setTitleText("上升失败");
        dialog.setCustomImage(R.mipmap.popup_fail_normal);
        dialog.setContentText("当前信号较弱，若车锁未成功上升请再尝试");
        dialog.show();
    }
}
