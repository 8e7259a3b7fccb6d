/*
 * Lets the user tap a previously used plate or type one on a plate keyboard, validates it, and
 * asks the presenter to rent the parking place named in the intent. initData reads car_place_id
 * and userId from the intent, loads used plates with the stored token, and wires the back and
 * confirm buttons. Results come back through the public on... methods. Repeat requests are blocked
 * by two guards: confirm removes its own listener and sets isRenting. Only the invalid-plate and
 * dialog-cancel paths restore the listener. With a userId a price dialog comes first and the
 * three-argument request follows; otherwise the two-argument request is sent at once.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lanvetix.keyboard.OnKeyActionListener;
import com.github.lanvetix.keyboard.VehiclePlateKeyboard;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.CareteOrderBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.present.InputCarNumberPresent;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.CustomInputView;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;

import java.util.List;

public class InputCarNumberActivity extends BaseActivity<InputCarNumberPresent> {
    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.tv_before_used)
    TextView mTvBeforeUsed;
    @BindView(R.id.ll_car_number_container)
    LinearLayout mLlCarNumberContainer;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.rl_input_car_number)
    RelativeLayout mRlInputCarNumber;
    @BindView(R.id.et_number_01)
    EditText mEtNumber01;
    @BindView(R.id.et_number_02)
    EditText mEtNumber02;
    @BindView(R.id.et_number_03)
    EditText mEtNumber03;
    @BindView(R.id.et_number_04)
    EditText mEtNumber04;
    @BindView(R.id.et_number_05)
    EditText mEtNumber05;
    @BindView(R.id.et_number_06)
    EditText mEtNumber06;
    @BindView(R.id.et_number_07)
    EditText mEtNumber07;
    @BindView(R.id.civ_input)
    CustomInputView mCivInput;
    /**
     * Filled by the last successful load and null until then; each row's tag is its index in this
     * list.
     */
    private List<BeforeUseCarNumber> mBeforeUseCarNumberList;
    /**
     * Index of the tapped row in mBeforeUseCarNumberList, or -1 for none; onSureRent resets it
     * when the input no longer shows that plate.
     */
    private int mSeletorCarPlacePos = -1;
    /**
     * The back arrow closes the screen; the right button does nothing.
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
    private RentDetailBean mRentDetailBean;
    /**
     * Kept as text and parsed back with Integer.parseInt for the userId request.
     */
    private String mCarplaceId;
    /*添加领卡后输入车牌号*/
    private CareteOrderBean careteOrderBean;
    /**
     * -1 when the extra is absent; any other value routes confirm through showDialogForParking.
     */
    private int userId;
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The loading dialog is shown and the listener removed before the request, so a
                // second tap cannot start a second request.
                case R.id.tv_sure:
                    showLoadingDialog();
                    mTvSure.setOnClickListener(null);
                    onSureRent();
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        initIntent();
        initView();
        initHttpData();
        intEvent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // The int extra is turned into text: 12 becomes "12", and an absent extra becomes
            // "-1".
            mCarplaceId = intent.getIntExtra("car_place_id", -1) + "";
            userId = intent.getIntExtra("userId", -1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_car_number;
    }

    @Override
    public InputCarNumberPresent newP() {
        return new InputCarNumberPresent();
    }

    private void initView() {
        mTopView.setTitle(R.string.input_car_number);
    }

    private void intEvent() {
        mTopView.setOnTopViewClickListener(mTopViewClickListener);
        mTvSure.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mCivInput.setOnClickListent(new CustomInputView.EditOnClickListent() {
            @Override
            public void OnClick() {
                // 添加自定义键盘类，然后再弹框的点击事件中进行文本信息的赋值即可
                VehiclePlateKeyboard keyboard = new VehiclePlateKeyboard(InputCarNumberActivity.this, new OnKeyActionListener() {
                    @Override
                    public void onFinish(String s) {
                        // Both final and in-progress text are written back, so the input mirrors
                        // the keyboard while typing.
                        mCivInput.setText(s);
                    }

                    @Override
                    public void onProcess(String s) {
                        mCivInput.setText(s);
                    }
                });
                // Existing text is preloaded so the keyboard edits the current plate instead of
                // starting empty.
                if (!TextUtils.isEmpty(mCivInput.getText())){
                    keyboard.setDefaultPlateNumber(mCivInput.getText());
                }
                keyboard.show(getWindow().getDecorView().getRootView());
            }
        });
    }

    /**
     * Set when a request path is chosen; cleared on dialog cancel or on error, so only one request
     * can be in flight.
     */
    private boolean isRenting = false;

    /**
     * 确认按钮，检测填写的车牌号是否合格，然后请求
     */
    private void onSureRent() {
        // A tapped row is used only while the input still shows its plate; otherwise the typed
        // text is checked.
        if (mSeletorCarPlacePos != -1 && !("" + mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode()).equals(mCivInput.getText())) {
            mSeletorCarPlacePos = -1;
        }
        // Still selected here means the input equals that row's plate, so the stored plate is sent
        // unchanged.
        if (mSeletorCarPlacePos != -1) {
            // 选择以前用过的车牌号停车
            BeforeUseCarNumber beforeUseCarNumber = mBeforeUseCarNumberList.get(mSeletorCarPlacePos);
            if (!isRenting) {
                isRenting = true;
                if (userId != -1) {
                    showDialogForParking();
                } else {
                    getP().onDefiniteRent(beforeUseCarNumber.getCarCode(), mCarplaceId);
                }
            }
        } else {
            // 自己直接输入车牌停车
            // 先检验车牌号的合法性
            String carnumber = mCivInput.getText();
            String carnumRegex = "[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}";
            boolean matches = carnumber.matches(carnumRegex);
            // On a bad plate the loading dialog is cleared and the confirm listener restored so
            // the user can retry.
            if (TextUtils.isEmpty(carnumber) || !matches) {
                toastShow("请输入合法的车牌号");
                disarmLoadingDialog();
                mTvSure.setOnClickListener(mOnClickListener);
                return;
            }
            // A request already in progress makes the tap do nothing further.
            if (!isRenting) {
                isRenting = true;
                if (userId != -1) {
                    showDialogForParking();
                } else {
                    // 停车
                    getP().onDefiniteRent(carnumber, mCarplaceId);
                }
            }
        }
    }

    /**
     * 定开类型车位。点击确认后进入租用详情页面
     */
    private void showDialogForCommunity() {
        // Success dialog for the two-argument rent; it has only a confirm button, which leads to
        // the rent detail screen.
        new ParkingDialog(this, 4)
                .showCancelButton(false)
                .showTitleText(false)
                .setCustomImage(R.mipmap.popup_success_normal)
                .setContentText("租用成功，车位将为你锁定10分钟，请尽快赶往停车地。")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        onIntoRentDetail();
                    }
                })
                .show();

    }

    private void onIntoRentDetail() {
        // Stores 0 under user_identity and opens RentDetailActivity with the bean and its id as
        // text; finish keeps this screen off the back stack.
        SPUtil.put(context, "user_identity", 0);
        Intent intent = new Intent(this, RentDetailActivity.class);
        intent.putExtra("rend_detail_data", mRentDetailBean);
        intent.putExtra("park_order_id", mRentDetailBean.getId() + "");
        startActivity(intent);
        finish();
    }

    /**
     * 请求最近使用过的车牌号数据
     */
    private void initHttpData() {
        // Token read from preferences, "" when none is stored.
        String token = (String) SPUtil.get(context, getString(R.string.token), "");
        getP().onLoadBeforeUseCarNumberData(token);

    }

    /**
     * 初始化最近使用过车牌号数据
     *
     * @param beforeUseCarNumbers
     */
    public void onLoadBeforeUseCarNumberDataSuccess(List<BeforeUseCarNumber> beforeUseCarNumbers) {
        mBeforeUseCarNumberList = beforeUseCarNumbers;
        for (int i = 0; i < beforeUseCarNumbers.size(); i++) {
            BeforeUseCarNumber beforeUseCarNumber = beforeUseCarNumbers.get(i);
            // Inflated without attaching so the row gets the container's layout params; it is then
            // added explicitly.
            View view = LayoutInflater.from(context).inflate(R.layout.already_used_carplace_tv, mLlCarNumberContainer, false);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_car_number);
            tvNumber.setText(beforeUseCarNumber.getCarCode());
            //绑定点击索引
            view.setTag(i);
            view.setOnClickListener(mOnCarPlaceNumberClick);
            mLlCarNumberContainer.addView(view);
        }
    }

    View.OnClickListener mOnCarPlaceNumberClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer index set when the row was built, unboxed here.
            int pos = (int) v.getTag();
            mSeletorCarPlacePos = pos;
            int childCount = mLlCarNumberContainer.getChildCount();
            // Exactly one row ends up selected: the tapped one; all others are cleared.
            for (int i = 0; i < childCount; i++) {
                View childAtView = mLlCarNumberContainer.getChildAt(i);
                if (i == pos) {
                    childAtView.setSelected(true);
                } else {
                    childAtView.setSelected(false);
                }
            }
            // The input is set to the row's plate; onSureRent compares against this text to decide
            // whether the selection still holds.
            mCivInput.setText("" + mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode());
        }
    };
    /**
     * Result of the two-argument rent: the bean is kept for onIntoRentDetail, then the success
     * dialog is shown.
     */
    public void onDefiniteRentSuccess(RentDetailBean rentDetailBean) {
        mRentDetailBean = rentDetailBean;
        showDialogForCommunity();
    }

    public void onDefiniteRentSuccess(CareteOrderBean careteOrderBean) {
        this.careteOrderBean = careteOrderBean;
        // 如果是从领卡进入的输入牌号，输入完牌号后返回到房屋预约页面
        toParkingBookActivity();
        finish();
    }

    // 弹出dialog，确认后进行网络请求进入计时界面
    private void showDialogForParking() {
        // Title shows the parking_pirce extra, default 0.0; for example, 5.0 gives "5.0元/小时".
        new ParkingDialog(this, 4)
                .showCancelButton(true)
                .showTitleText(true)
                .setCustomImage(R.drawable.pay_headsculpture_normal)
                .setTitleText(getIntent().getDoubleExtra("parking_pirce", 0d) + "元/小时")
                .setContentText("约定后，小旅将为你预留车场车位\n同时开始计费")
                .setCancelClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        // Cancel undoes both guards so confirm can be pressed again.
                        isRenting = false;
                        mTvSure.setOnClickListener(mOnClickListener);
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        // A still-selected row sends its stored plate, otherwise the typed text;
                        // mCarplaceId goes back to an int.
                        if (mSeletorCarPlacePos != -1) {
                            getP().onDefiniteRent(mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode(), Integer.parseInt(mCarplaceId), userId);
                        } else {
                            getP().onDefiniteRent(mCivInput.getText(), Integer.parseInt(mCarplaceId), userId);
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();

    }

    private void toParkingBookActivity() {
        ParkingBookActivity.toParkingBookActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delete key is passed to the custom input, which removes text and moves focus;
        // returning true skips default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            mCivInput.onDeleteTxtAndMoveFocusable();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求失败时直接结束当前页面
     */
    public void onRentFail() {
        // Closes the screen without resetting state.
        finish();
    }

    public void onDefiniteRentError(String message) {
        // Cleared first, though confirming the error dialog closes the screen anyway.
        isRenting = false;
        new ParkingDialog(this, 4)
                .setCustomImage(R.mipmap.popup_fail_normal)
                .showCancelButton(false)
                .setTitleText("操作失败")
                .setContentText(message)
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        finish();
                    }
                })
                .show();

    }
}
