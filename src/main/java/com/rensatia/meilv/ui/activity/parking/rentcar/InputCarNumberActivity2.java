/*
 * Collects a licence plate through a popup plate keyboard bound to mInputView, shows the user's
 * earlier plates as tappable chips, and on confirm sends the plate by the "type" extra to a
 * presenter call or another screen. initData runs four steps in order. Intent reading and keyboard
 * setup come first, then the title, then the earlier-plates request, then the click and toggle
 * listeners. The presenter answers through the public ...Success and ...Error methods, which open
 * a detail screen or show a dialog. mBeforeUseCarNumberList and mSeletorCarPlacePos link chip taps
 * to the parking confirm dialog. mRentDetailBean carries a rent result into the success dialog.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.view.InputView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.CareteOrderBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.present.InputCarNumberPresent;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.vip.VipDzListActivity;
import com.rensatia.meilv.utils.ClickUtil;
import com.rensatia.meilv.utils.KeyboardInputControllerUtils;
import com.rensatia.meilv.utils.PopupKeyboardUtils;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;

import java.util.List;

/**
 * Screen for entering or picking a plate number and sending it by "type": "daozha" and "daozhaVip"
 * check an existing order or list, "xuni" rents a virtual place, and anything else, including a
 * missing type, rents a place, or reserves a place in the parking lot when a "userId" came along.
 */
public class InputCarNumberActivity2  extends BaseActivity<InputCarNumberPresent> {

    @BindView(R.id.topView)
    ParkTopView mTopView;

    @BindView(R.id.ll_car_number_container)
    LinearLayout mLlCarNumberContainer;

    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Index into mBeforeUseCarNumberList of the last tapped chip. The value -1 means no chip was
     * tapped, and the parking confirm dialog checks for it before indexing the list.
     */
    private int mSeletorCarPlacePos = -1;

    @BindView(R.id.view)
    View mView;
    /**
     * Stays null until onLoadBeforeUseCarNumberDataSuccess runs. It is read by the chip tap
     * listener and by the parking confirm dialog.
     */
    private List<BeforeUseCarNumber> mBeforeUseCarNumberList;
    /**
     * Set by the RentDetailBean overload of onDefiniteRentSuccess just before the success dialog
     * opens. onIntoRentDetail later reads it.
     */
    private RentDetailBean mRentDetailBean;
    private boolean isRenting = false;

    private PopupKeyboardUtils mPopupKeyboard;
    /**
     * Passed to the keyboard engine in initIntent. The false value leaves the keyboard's OK key
     * visible.
     */
    private boolean mHideOKKey = false;

    @BindView(R.id.lock_type)
    RadioButton lockTypeButton;
    @BindView(R.id.civ_input)
    InputView mInputView;

    private int hyWebOpen;
    /**
     * The "car_place_id" extra as text for the presenter calls. A missing extra gives "-1", and
     * the parking dialog parses it back with Integer.parseInt.
     */
    private String mCarplaceId;
    private CareteOrderBean careteOrderBean;
    /**
     * The "" start value is overwritten by getStringExtra, which returns null for a missing extra.
     * The click handler compares constant-first, so null falls through to the rent branch.
     */
    private String type="";
    /**
     * Holds -1 when the extra is absent. Any other value makes a complete plate open the parking
     * reservation dialog instead of renting directly.
     */
    private int userId;
    @Override
    public void initData(Bundle savedInstanceState) {
        initIntent();
        initView();
        initHttpData();
        intEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_car_number2;
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            hyWebOpen = intent.getIntExtra("car_place_id", -1);
            mCarplaceId = ""+intent.getIntExtra("car_place_id", -1);
            userId=intent.getIntExtra("userId",-1);
        }

        // 初始化键盘工具
        mPopupKeyboard = new PopupKeyboardUtils(this);

        // 获取输入视图，绑定工具
        mPopupKeyboard.attach(mInputView, this);

        // 设置是否隐藏『完成』按键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);

        // 获取并绑定键盘控制器
        mPopupKeyboard.getController()
                // 设置是否Debug状态
                .setDebugEnabled(false)
                // 获取并绑定输号类型切换按键代理
                .bindLockTypeProxy(new KeyboardInputControllerUtils.ButtonProxyImpl(lockTypeButton) {
                    // Runs when the keyboard switches between ordinary and new-energy mode, and
                    // keeps the radio button and the 8th input cell in step with that mode.
                    // CompoundButton.setChecked calls the checked-change listener only when the
                    // state actually changes. When that listener is set in intEvent, it also
                    // clears the typed number.
                    @Override
                    public void onNumberTypeChanged(boolean isNewEnergyType) {
                        super.onNumberTypeChanged(isNewEnergyType);
                        if (isNewEnergyType) {
                            lockTypeButton.setChecked(true);
                            mInputView.set8thVisibility(true);
                        }else {
                            lockTypeButton.setChecked(false);
                            mInputView.set8thVisibility(false);
                        }
                    }
                });

        // 设置车牌号码监听
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {

                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        // Dismisses the keyboard as soon as the input reports a full plate, so the
                        // user does not have to press OK.
                        if (isCompleted) {
                            mPopupKeyboard.dismiss(InputCarNumberActivity2.this);
                        }
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {
                            mPopupKeyboard.dismiss(InputCarNumberActivity2.this);
                    }

                });
    }

    @Override
    public InputCarNumberPresent newP() {
        return new InputCarNumberPresent();
    }

    private void initView() {
        mTopView.setTitle(R.string.input_car_number);
    }

    /**
     * The left button closes the screen. The right button has no action, and intEvent hides one
     * top-view item with setViewVisible(1, false).
     */
    ParkTopView.TopViewClickListener mTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            finish();
        }

        @Override
        public void rightClick() {

        }
    };

    private void intEvent() {
        mTopView.setViewVisible(1, false);
        mTopView.setOnTopViewClickListener(mTopViewClickListener);
        mTvSure.setOnClickListener(mOnClickListener);
        // Toggling the new-energy mode by hand empties the input and returns focus to the first
        // cell, so entry starts over. Checked shows the 8th cell and unchecked hides it.
        lockTypeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mInputView.updateNumber("");
                mInputView.performFirstFieldView();
                if (isChecked) {
                    mInputView.set8thVisibility(true);
                }else {
                    mInputView.set8thVisibility(false);
                }
            }
        });
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sure:
                    // When isFastClick returns true, the tap is ignored.
                    if (!ClickUtil.isFastClick()) {
                        String carnumber=mInputView.getNumber();
                    // Branches on type. "daozha" and "daozhaVip" need a complete plate, otherwise
                    // a toast is shown. "xuni" sends whatever is typed, even partial or empty
                    // text. Any other value, null included, goes to onSureRent.
                    if ("daozha".equals(type)) {
                            Log.e("type","?道闸");
                        if ( mInputView.isCompleted()) {
                            getP().findByCarCode(carnumber,mCarplaceId);
                        } else {
                            toastShow("请输入完整的车牌号");
                        }
                    } else if ("xuni".equals(type)) {
                        getP().definiteRentVir(carnumber, mCarplaceId);
                    } else if ("daozhaVip".equals(type)) {
                        if ( mInputView.isCompleted()) {
                            VipDzListActivity.toVipDzListActivity(InputCarNumberActivity2.this,mCarplaceId,carnumber);
                        }else {
                            toastShow("请输入完整的车牌号");
                        }
                    } else {
                        Log.e("type","租用");
                        onSureRent();
                    }
                    }
                    break;
            }
        }
    };

    /**
     * A complete plate with userId set opens the priced reservation dialog. A complete plate with
     * userId -1 rents directly, using the text place id. An incomplete plate only shows a toast.
     */
    private void onSureRent() {
        String carplaceNunmber = mInputView.getNumber();

        if (mInputView.isCompleted() && userId != -1) {
            showDialogForParking();
        } else if (mInputView.isCompleted()) {
            getP().onDefiniteRent(carplaceNunmber, mCarplaceId);
        } else {
            toastShow("请输入完整的车牌号");
        }
    }

    View.OnClickListener mOnCarPlaceNumberClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the chip's list index, set when the chip was inflated. It is used both to
            // mark that chip selected and to look up its plate.
            int pos = (int) v.getTag();
            mSeletorCarPlacePos = pos;

            int childCount = mLlCarNumberContainer.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAtView = mLlCarNumberContainer.getChildAt(index);
                if (index == pos) {
                    childAtView.setSelected(true);
                }else {
                    childAtView.setSelected(false);
                }
            }

            // A plate code of length 8 is treated as new-energy, and any other length as ordinary.
            // setChecked runs first, so a state change lets the toggle listener clear the input.
            // updateNumberLockType then fills in the tapped plate, and this order keeps it from
            // being wiped. For example, an 8-character code checks the button, loads in new-energy
            // mode and shows the 8th cell.
            if (mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode().length()==8) {
                lockTypeButton.setChecked(true);
                mPopupKeyboard.getController().updateNumberLockType(mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode(),true);
                mInputView.performFirstFieldView();

            } else {
                lockTypeButton.setChecked(false);
                mPopupKeyboard.getController().updateNumberLockType(mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode(),false);
                mInputView.performFirstFieldView();

            }
        }
    };

    /**
     * Shown after a direct rent succeeds. It has no cancel button, so the only way on is confirm,
     * which opens the rent detail screen.
     */
    private void showDialogForCommunity() {
        new ParkingDialog(InputCarNumberActivity2.this, 4)
                .showCancelButton(false)
                .showTitleText(false)
                .setTitleText("车位租用成功")
                .setTitleColor(R.color.black)
                .setCustomImage(R.mipmap.popup_success_normal)
                .setContentText("租用成功，车位将为你锁定10分钟，10分钟后开始计费，请尽快赶往停车地。")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        onIntoRentDetail();
                    }
                }).show();
    }

    /**
     * Relies on mRentDetailBean being non-null, which onDefiniteRentSuccess sets before the dialog
     * can call this. It stores 0 under "user_identity" in shared preferences, passes the bean and
     * its id as a string, and finishes this screen.
     */
    private void onIntoRentDetail() {

        SPUtil.put(context,"user_identity",0);
        Intent intent = new Intent(InputCarNumberActivity2.this, RentDetailActivity.class);
        intent.putExtra("rend_detail_data", mRentDetailBean);
        intent.putExtra("park_order_id",""+mRentDetailBean.getId());
        startActivity(intent);
        finish();
    }

    private void initHttpData() {
        // The preference key comes from a string resource. A missing token is read as "", and the
        // request is still sent.
        String token = (String) SPUtil.get(context, getString(R.string.token), "");
        getP().onLoadBeforeUseCarNumberData(token);
    }

    /**
     * Adds one chip per plate, in list order, tagging each with its index for
     * mOnCarPlaceNumberClick. Existing children of the container are kept, so each call appends.
     * An empty list adds nothing and leaves the list set to empty.
     */
    public void onLoadBeforeUseCarNumberDataSuccess(List<BeforeUseCarNumber> beforeUseCarNumbers) {

        mBeforeUseCarNumberList = beforeUseCarNumbers;
        for (int i=0; i<beforeUseCarNumbers.size();i++) {
            BeforeUseCarNumber beforeUseCarNumber = beforeUseCarNumbers.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.already_used_carplace_tv,mLlCarNumberContainer,false);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_car_number);
            tvNumber.setText(beforeUseCarNumber.getCarCode());
            view.setTag(i);
            view.setOnClickListener(mOnCarPlaceNumberClick);
            mLlCarNumberContainer.addView(view);
        }
    }

    /**
     * The gate lookup found an order. Its id is passed as text to the order detail screen, and
     * this screen closes.
     */
    public void findByCarCodeSuccess(WilOrderBean bean) {
        Intent intent = new Intent(InputCarNumberActivity2.this, RentWilDetailActivity.class);
        intent.putExtra("wilOrderid", ""+bean.getId());
        startActivity(intent);
        finish();
    }

    /**
     * The virtual rent succeeded. Its id is passed as text to the virtual detail screen, and this
     * screen closes.
     */
    public void definiteRentVirSuccess(RentDetailBean rentDetailBean) {
        Intent intent = new Intent(InputCarNumberActivity2.this, RentVirDetailActivity.class);
        intent.putExtra("virOrderid", ""+rentDetailBean.getId());
        startActivity(intent);
        finish();
    }

    /**
     * Stores the bean before showing the dialog, because onIntoRentDetail reads the field when
     * confirm is pressed.
     */
    public void onDefiniteRentSuccess(RentDetailBean rentDetailBean) {
        mRentDetailBean = rentDetailBean;
        showDialogForCommunity();
    }

    /**
     * Stores the order result, opens the booking screen and closes this one.
     */
    public void onDefiniteRentSuccess(CareteOrderBean careteOrderBean) {
        this.careteOrderBean = careteOrderBean;
        toParkingBookActivity();
        finish();
    }

    /**
     * The title is the "parking_pirce" extra, 0.0 when absent, followed by the unit text. For
     * example, 5.0 shows "5.0元/小时". Cancel only closes the dialog. Confirm sends a reservation
     * with the place id parsed back to an int and the userId.
     */
    private void showDialogForParking() {
        new ParkingDialog(InputCarNumberActivity2.this, 4)
                .showCancelButton(true)
                .showTitleText(true)
                .setCustomImage(R.drawable.pay_headsculpture_normal)
                .setTitleText(getIntent().getDoubleExtra("parking_pirce",0)+"元/小时")
                .setContentText("约定后，小旅将为你预留车场车位\n同时开始计费")
                .setCancelClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        isRenting = false;
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        // The -1 check comes first, so the list is never indexed when no chip was
                        // tapped. The chip's code is used only while the input still matches it
                        // exactly, and otherwise the typed number is sent.
                        if (mSeletorCarPlacePos != -1 && mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode().equals(mInputView.getNumber())) {
                            getP().onDefiniteRent(
                                    mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode(),
                                    Integer.parseInt(mCarplaceId),
                                    userId);
                        } else {
                            getP().onDefiniteRent(
                                    mInputView.getNumber(),
                                    Integer.parseInt(mCarplaceId),
                                    userId);
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private void toParkingBookActivity() {
        ParkingBookActivity.toParkingBookActivity(this);
    }

    /**
     * The hardware delete key removes the last plate character and is reported as handled. Every
     * other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            mInputView.removeLastCharOfNumber();
            handle = true;
        } else {
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }

    /**
     * A failed rent from the presenter simply closes the screen, with no message.
     */
    public void onRentFail() {
        finish();
    }

    /**
     * Shows the presenter's message in a failure dialog that has no cancel button. Confirming
     * closes the screen.
     */
    public void onDefiniteRentError(String msg) {
        isRenting = false;
        new ParkingDialog(InputCarNumberActivity2.this, 4)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .showCancelButton(false)
                .setTitleText("操作失败")
                .setContentText(msg)
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        finish();
                    }
                }).show();
    }
}
