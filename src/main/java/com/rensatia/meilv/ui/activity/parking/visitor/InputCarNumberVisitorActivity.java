/*
 * Screen for entering a visitor's plate number and phone number to book a visitor parking order.
 * initData reads the intent extras, attaches a popup plate keyboard to mInputView and asks the
 * presenter for plates the user entered before. The presenter answers through
 * onLoadBeforeUseCarNumberDataSuccess, which turns those plates into tappable chips. The confirm
 * button leads to onSureRent, which calls owneraddorder. The success and failure callbacks clear
 * isRenting. Confirming the success dialog shares a WeChat mini-program card for the order and
 * closes the screen. lockTypeButton and the keyboard's plate type are kept in step, and the eighth
 * plate field is shown only when the button is checked.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.view.InputView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.CareteOrderBean;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.present.InputCarNumberVisotorPresent;
import com.rensatia.meilv.utils.KeyboardInputControllerUtils;
import com.rensatia.meilv.utils.PopupKeyboardUtils;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;
import com.rensatia.meilv.widget.VisitorDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 输入车牌号界面
 */
public class InputCarNumberVisitorActivity extends BaseActivity<InputCarNumberVisotorPresent> {

    @BindView(R.id.topView)
    ParkTopView mTopView;//标题栏
    @BindView(R.id.ll_car_number_container)
    LinearLayout mLlCarNumberContainer;//曾今使用过的所有车牌号的容器
    @BindView(R.id.tv_sure)
    TextView mTvSure;//点击确定预约按钮


    @BindView(R.id.view)
    View mView;

    @BindView(R.id.civ_input)
    InputView mInputView;
    @BindView(R.id.lock_type)
    RadioButton lockTypeButton;
    @BindView(R.id.edt_phone)
    EditText edPhone;

    /**
     * Both ids are kept as strings built from int extras, so a missing extra becomes "-1".
     */
    private String mCarplaceId;
    private String mCarParkId;
    private PopupKeyboardUtils mPopupKeyboard;
    /**
     * Index into mBeforeUseCarNumberList, or -1 until a chip is tapped.
     */
    private int mSeletorCarPlacePos = -1;//当前选中的车位车牌号的位置
    private List<BeforeUseCarNumber> mBeforeUseCarNumberList;//车牌号列表
    /**
     * Set to true before the order request, and cleared again by onDefiniteRentSuccess, onRentFail
     * and onDefiniteRentError. While it is true, further confirm taps do nothing.
     */
    private boolean isRenting = false;//是否正在租用车位
    private boolean mHideOKKey = false;//是否隐藏确定按键
    private int type;
    private int userId;
    /**
     * Holds the last successful order, which showDialogForParking and shareMiNiToWeChat both read.
     */
    private VisitorAddSuccBean succBean;

    private CareteOrderBean careteOrderBean;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The WeChat API is registered first so it is ready when the share runs after a booking.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(APP_ID);

        // initIntent uses the bound views mInputView and lockTypeButton, so view binding must
        // already be done when this runs.
        initIntent();
        initView();
        initHttpData();
        intEvent();
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_input_car_number_visitor;
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // An int extra that is missing comes out as "-1". onSureRent checks for that string.
            mCarplaceId = "" + intent.getIntExtra("car_place_id", -1);
            mCarParkId = "" + intent.getIntExtra("car_park_id", -1);
            userId = intent.getIntExtra("userId", -1);
            type = intent.getIntExtra("type", -1);
        }

        mPopupKeyboard = new PopupKeyboardUtils(this);
        mPopupKeyboard.attach(mInputView, this);
        //设置是否隐藏确定按钮，在attach（mInputView,this）之后设置
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        // The proxy follows the plate type that the keyboard detects. A new-energy plate has an
        // eighth character, so the eighth field is shown and the radio button is checked to match.
        mPopupKeyboard.getController()
                .setDebugEnabled(false)
                .bindLockTypeProxy(new KeyboardInputControllerUtils.ButtonProxyImpl(lockTypeButton) {
                    @Override
                    public void onNumberTypeChanged(boolean isNewEnergyType) {
                        super.onNumberTypeChanged(isNewEnergyType);
                        if (isNewEnergyType) {
                            lockTypeButton.setChecked(true);
                            mInputView.set8thVisibility(true);
                        } else {
                            lockTypeButton.setChecked(false);
                            mInputView.set8thVisibility(false);
                        }
                    }
                });


        // The keyboard closes as soon as the plate is full, whether that is reported through
        // onChanged with isCompleted or through onCompleted.
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                if (isCompleted) {
                    mPopupKeyboard.dismiss(InputCarNumberVisitorActivity.this);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(InputCarNumberVisitorActivity.this);
            }
        });
    }

    public void onLoadCarPlaceDetailSuccess(CarPlaceNoLockBean carPlaceDetail) {

    }

    @Override
    public InputCarNumberVisotorPresent newP() {
        return new InputCarNumberVisotorPresent();
    }

    /**
     * On ACTION_DOWN the soft keyboard may be hidden before the event is dispatched as usual.
     * Other actions go to the window first and fall back to onTouchEvent, which is the same path
     * Activity takes for events that are not a touch-down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is not null here, because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                ret = true;
            } else {
                ret = onTouchEvent(ev);
            }
        }
        return ret;
    }

    /**
     * Returns true only when v is an EditText and the touch lies strictly outside its bounds in
     * window coordinates. Example: a field at (40,300) sized 600x120 spans x 40–640 and y 300–420.
     * A touch at (100,350) gives false, while (100,500) or a touch right on the edge x=40 gives
     * true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;

    }

    /**
     * 初始化view
     */
    private void initView() {
        mTopView.setTitle(R.string.input_car_number);
    }


    /**
     * 初始化事件
     */
    private void intEvent() {
        mTopView.setViewVisible(1, false);
        mTopView.setOnTopViewClickListener(mTopViewClickListener);
        mTvSure.setOnClickListener(mOnClickListener);
        // Switching the plate type clears the number and moves focus to the first field, so a
        // plate typed for the other length is not kept. The listener only runs when the checked
        // state actually changes.
        lockTypeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mInputView.updateNumber("");
                mInputView.performFirstFieldView();
                if (isChecked) {
                    mInputView.set8thVisibility(true);
                } else {
                    mInputView.set8thVisibility(false);
                }
            }
        });
        // Touching the phone field closes the plate keyboard. Returning false lets the EditText
        // still take focus and handle the touch.
        edPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupKeyboard.dismiss(InputCarNumberVisitorActivity.this);
                return false;
            }
        });
    }

    /**
     * 顶部标题栏点击事件回调
     */
    ParkTopView.TopViewClickListener mTopViewClickListener=new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            finish();
        }

        @Override
        public void rightClick() {

        }
    };

    /**
     * 用于监听确认按钮点击事件
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sure:
                    onSureRent();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 确定建立访客订单
     */
    private void onSureRent() {
        if (isRenting) {
            return;
        }
        String carnumber = mInputView.getNumber();
        String phone = edPhone.getText().toString().trim();
        // The phone is checked before the plate, so an empty phone number is reported even when
        // the plate is also incomplete.
        if (phone.isEmpty()) {
            toastShow("请输入手机号");
            return;
        }
        if (mInputView.isCompleted()) {
            isRenting = true;
            // A place id of "-1" (no extra given) is sent as null. type is sent as text and
            // becomes "-1" when its extra was missing.
            getP().owneraddorder(mCarParkId, carnumber, type + "", mCarplaceId.equals("-1") ? null : mCarplaceId, phone);
        } else {
            toastShow("请输入完整的车牌号");
            return;
        }
    }

    /**
     * 从服务器加载的网络数据，先加载这个。
     */
    private void initHttpData() {
        // Reads the saved token from SharedPreferences, with an empty string as the default.
        String token = (String) SPUtil.get(context, getString(R.string.token), "");
        getP().onLoadBeforeUseCarNumberData(token);
    }

    /**
     * 加载曾经用过的车牌号成功，用这个展示在输入键盘上面。
     *
     * @param beforeUseCarNumbers
     */
    public void onLoadBeforeUseCarNumberDataSuccess(List<BeforeUseCarNumber> beforeUseCarNumbers) {
        // The list is kept so a chip tap can find its plate by the index stored in the chip's tag.
        mBeforeUseCarNumberList = beforeUseCarNumbers;
        for (int i = 0; i < beforeUseCarNumbers.size(); i++) {
            BeforeUseCarNumber beforeUseCarNumber = beforeUseCarNumbers.get(i);
            //把曾经用过的车位号加到车牌号键盘上面的list里去
            View view = LayoutInflater.from(context).inflate(R.layout.already_used_carplace_tv, mLlCarNumberContainer, false);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_car_number);
            tvNumber.setText(beforeUseCarNumber.getCarCode());
            // The tag is the list index. The click handler compares it with each child's index, so
            // child i of the container must stay the chip for list item i.
            view.setTag(i);//为车牌号设置tag
            view.setOnClickListener(mOnCarPlaceNumberClick);
            mLlCarNumberContainer.addView(view);
        }
    }

    View.OnClickListener mOnCarPlaceNumberClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();//用tag给view设置位置，然后就可以找到当前被点击的车位。
            mSeletorCarPlacePos = pos;

            int childCount = mLlCarNumberContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAtView = mLlCarNumberContainer.getChildAt(i);
                if (i == pos) { //如果这个子View的位置== 所点击的位置。那么选中状恣为真--》选中这个背景
                    childAtView.setSelected(true);
                } else {
                    childAtView.setSelected(false);
                }
            }
            // An 8-character plate is treated as new-energy and a 7-character one as ordinary.
            // setChecked must come before updateNumberLockType, because a change in checked state
            // fires the listener that clears the number and would otherwise erase the plate just
            // filled in.
            if (mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode().length() == 8) {
                lockTypeButton.setChecked(true);
                mPopupKeyboard.getController().updateNumberLockType(mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode(), true);
                mInputView.performFirstFieldView();
            } else {
                lockTypeButton.setChecked(false);
                mPopupKeyboard.getController().updateNumberLockType(mBeforeUseCarNumberList.get(mSeletorCarPlacePos).getCarCode(), false);
                mInputView.performFirstFieldView();
            }
            mPopupKeyboard.dismiss(InputCarNumberVisitorActivity.this);
        }
    };

    /**
     * 预定成功，显示订单详情对话框
     */
    public void onDefiniteRentSuccess(final VisitorAddSuccBean Bean) {
        // The flag is cleared before the dialog opens, so another order can be placed if the
        // dialog is cancelled.
        isRenting = false;
        this.succBean = Bean;
        showDialogForParking();
    }

    /**
     * 取消预约
     */
    public void ondeleteSuccess(VisitorAddSuccBean Bean) {
        toastShow("已取消访客订单");
    }


    /**
     * 显示订单详情对话框
     */
    private void showDialogForParking() {
        // The dialog shows the booked plate as the title and the phone as the content. Cancel only
        // dismisses it and leaves the screen open, while confirm shares the order and finishes.
        new VisitorDialog(this, 4)
                .showCancelButton(true)
                .showTitleText(true)
                .setTitleText(succBean.getCarCode())
                .setContentText(succBean.getPhone())
                .setCancelClickListener(new VisitorDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(VisitorDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(new VisitorDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(VisitorDialog sweetAlertDialog) {
                        shareMiNiToWeChat();
                        InputCarNumberVisitorActivity.this.finish();
                    }
                }).show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Delete removes the last plate character and consumes the event. Every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL) { // 回退键
            mInputView.removeLastCharOfNumber();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    public void onRentFail() {
        // Only clears the guard, so the user can tap confirm again. No message is shown.
        isRenting = false;
    }

    public void onDefiniteRentError(String message) {
        isRenting = false;
        // The failure dialog has no cancel button, and confirming it closes the whole screen.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after super.onCreate, which is what makes the @BindView fields
        // usable.
        ButterKnife.bind(this);
    }


    /**
     * 小程序分享到微信
     */
    private void shareMiNiToWeChat(){
        // Depends on succBean, so it is only reached after onDefiniteRentSuccess. The page path
        // carries the order id and the platform name.
        WXMiniProgramObject miniProgramObj=new WXMiniProgramObject();
        miniProgramObj.webpageUrl="http://www.parking.example/";//兼容低版本的网页链接
        miniProgramObj.userName="YOUR_MINI_PROGRAM_ID";//小程序原始id
        miniProgramObj.path="pages/share/share?id="+succBean.getId()+"&platform=Android";//小程序页面路径
        miniProgramObj.miniprogramType=0;//小程序版本
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "有人为您预约停车位，点击查看";//小程序消息title
        msg.description = "description";//小程序消息desc
        // The source image is scaled to 200x200 and then recycled. The scaled copy is recycled
        // inside bmpToByteArray because the flag is true.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.deposit_bg);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);//小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        // WXSceneSession sends the card to a chat rather than to a timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;//分享到会话
        req.message = msg;
        api.sendReq(req);
    }
    /**
     * 将Bitmap对象转化成可传递的字节数组
     *
     * @param bmp  目标bitmap
     * @param flag 是否对 图片bmp 进行回收
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean flag) {
        // PNG is lossless, so Android ignores the quality value of 100. The bitmap is recycled
        // only after compress has read its pixels, and the bytes are copied out before the stream
        // is closed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (flag) {
            bmp.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
