/*
 * Lets the user enter a licence plate with a pop-up plate keyboard, then either returns the plate
 * to the caller or saves it into one of three plate slots through MasterSetCarNumPresent. initData
 * reads the launch extras and attaches the keyboard to the input view, then sets the title and
 * wires up the top bar, the confirm button and the new-energy toggle. When the id extra is 0 the
 * plate goes back as a result; otherwise it fills the first empty slot that does not repeat
 * another slot, and the type extra picks which presenter call saves the three slots.
 */
package com.rensatia.meilv.ui.activity.parking.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.view.InputView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.present.MasterSetCarNumPresent;
import com.rensatia.meilv.utils.KeyboardInputControllerUtils;
import com.rensatia.meilv.utils.PopupKeyboardUtils;
import com.rensatia.meilv.widget.ParkTopView;

import java.util.List;

/**
 * @Description 设置车牌号
 */

public class InputCarNumMasterActivity extends BaseActivity<MasterSetCarNumPresent> {

    @BindView(R.id.topView)
    ParkTopView mTopView;
    @BindView(R.id.lock_type)
    RadioButton  lockTypeButton;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.civ_input)
    InputView mInputView;
    private PopupKeyboardUtils mPopupKeyboard;
    private int mSeletorCarPlacePos = -1;
    private boolean isRenting = false;
    /**
     * Passed to the keyboard engine in initIntent; nothing here changes it from false.
     */
    private boolean mHideOKKey = false;
    private List<BeforeUseCarNumber> mBeforeUseCarNumberList;
    private String mCarplaceId;
    /**
     * A missing extra reads as 0; an id of 0 selects add mode in the confirm handler, and any
     * other value selects edit mode.
     */
    private int id;
    private int type;
    private int cwtype;
    /**
     * The three existing plates of the record; edit mode writes the new number into one of them
     * and sends all three.
     */
    private String carnumber1;
    private String carnumber2;
    private String carnumber3;
    @Override
    public void initData(Bundle savedInstanceState) {
        initIntent();
        initView();
        intEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_car_num_master;
    }

    private void initIntent() {
        Intent mIntent=getIntent();
        if (mIntent!=null){
            id=mIntent.getIntExtra("id",0);
            type=mIntent.getIntExtra("type",0);
            cwtype=mIntent.getIntExtra("cwtype",0);
            carnumber1=mIntent.getStringExtra("carnumber1");
            carnumber2=mIntent.getStringExtra("carnumber2");
            carnumber3=mIntent.getStringExtra("carnumber3");
        }
        //绑定输入框
        mPopupKeyboard = new PopupKeyboardUtils(this);
        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        //开启绑定新能源键盘切换按钮
        mPopupKeyboard.getController()
                .setDebugEnabled(false)
                .bindLockTypeProxy(new KeyboardInputControllerUtils.ButtonProxyImpl(lockTypeButton) {
                    @Override
                    public void onNumberTypeChanged(boolean isNewEnergyType) {
                        super.onNumberTypeChanged(isNewEnergyType);
                        if (isNewEnergyType){
                            lockTypeButton.setChecked(true);
                            mInputView.set8thVisibility(true);
                        }else {
                            lockTypeButton.setChecked(false);
                            mInputView.set8thVisibility(false);
                        }
                    }
                });

        // 输入完成后关闭键盘
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Closes the keyboard as soon as the plate is complete, whether the user typed it
                // or it was auto-completed.
                if (isCompleted) {
                    mPopupKeyboard.dismiss(InputCarNumMasterActivity.this);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(InputCarNumMasterActivity.this);
            }
        });
    }

    @Override
    public MasterSetCarNumPresent newP() {
        return new MasterSetCarNumPresent();
    }



    private void initView() {
        mTopView.setTitle(R.string.input_car_number);
    }

    private void intEvent() {
        mTopView.setViewVisible(1,false);
        mTopView.setOnTopViewClickListener(mTopViewClickListener);
        mTvSure.setOnClickListener(mOnClickListener);
        lockTypeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching plate type throws away the typed number and restarts input at the
                // first box; checked shows the eighth box, unchecked hides it.
                mInputView.updateNumber("");
                mInputView.performFirstFieldView();
                if (isChecked){
                    mInputView.set8thVisibility(true);
                }else {
                    mInputView.set8thVisibility(false);
                }
            }
        });
    }
    /**
     * 事件处理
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

    View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_sure:
                    // Add mode: a complete plate is returned in the carnum extra with result code
                    // 2 and the screen closes; incomplete input only shows a toast.
                    if (id==0){//添加车牌
                        if (mInputView.isCompleted()){
                            Intent mIntent=new Intent();
                            mIntent.putExtra("carnum",mInputView.getNumber());
                            setResult(2,mIntent);
                            finish();
                        }else {
                            toastShow("请输入完整车牌号");
                        }
                    }else {//修改车牌
                        if (mInputView.isCompleted()){
                            // Fills the first empty slot whose number the other two slots do not
                            // already hold. Example: with slots "", "A", "" an input of "B" goes
                            // into slot 1. An input of "A" skips slot 1 because it repeats slot 2,
                            // finds slot 2 not empty, and rejects slot 3 because it repeats slot
                            // 2, so the duplicate toast shows and nothing is sent.
                            if (carnumber1.equals("")&&!mInputView.getNumber().equals(carnumber2)&&!mInputView.getNumber().equals(carnumber3)){
                                carnumber1=mInputView.getNumber();
                            } else {
                                if (carnumber2.equals("")&&!mInputView.getNumber().equals(carnumber1)&&!mInputView.getNumber().equals(carnumber3)){
                                    carnumber2=mInputView.getNumber();
                                }else {
                                    if (carnumber3.equals("")&&!mInputView.getNumber().equals(carnumber1)&&!mInputView.getNumber().equals(carnumber2)){
                                        carnumber3=mInputView.getNumber();
                                    }else {
                                        toastShow("车牌号输入重复");
                                        return;
                                    }
                                }
                            }
                            // A type of 1 sends the id as a string, with the three slots, to
                            // ownersetCarnum; any other type sends the id and cwtype to
                            // updatacarnum. The screen stays open on this path.
                            if (type==1){
                                getP().ownersetCarnum(id+"",carnumber1,carnumber2,carnumber3);
                            }else {
                                getP().updatacarnum(id,cwtype,carnumber1,carnumber2,carnumber3);
                            }
                        }else {
                            toastShow("请输入完整车牌号");
                        }
                    }


                    break;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // A hardware delete key removes the last plate character and is consumed; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            mInputView.removeLastCharOfNumber();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base class onCreate has returned.
        ButterKnife.bind(this);
    }
}
