/*
 * Links a plate KeyboardView to an InputView. The constructor wires field selection to refresh the
 * keyboard's keys for that position and the current type. It also wires the text, delete and
 * confirm keys to edit the input and notify listeners. mNewEnergyType is the state both paths
 * read. It changes only through changeNumberType, which is called by the bound toggle proxy or by
 * updateNumberLockType and also updates the eighth field and the proxy's display.
 */
package com.rensatia.meilv.utils;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;
import com.parkingwang.keyboard.view.OnKeyboardChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌键盘控制器：把键盘的按键写进输入框，并把号码变化通知给监听者。
 * 输号类型（普通 / 新能源）由绑定的切换按键代理来回切换，新能源时显示第 8 位。
 */
public class KeyboardInputControllerUtils {
    private static final String TAG = "KeyboardInputController";

    private final KeyboardView mKeyboardView;
    private final InputView mInputView;
    private final List<OnInputChangedListener> mOnInputChangedListeners = new ArrayList<>();
    /**
     * Null until bindLockTypeProxy is called, which is why changeNumberType checks it.
     */
    private LockTypeProxy mLockTypeProxy;
    private boolean mNewEnergyType = false;
    private boolean mDebugEnabled = false;

    public static KeyboardInputControllerUtils with(KeyboardView keyboardView, InputView inputView) {
        return new KeyboardInputControllerUtils(keyboardView, inputView);
    }

    private KeyboardInputControllerUtils(KeyboardView keyboardView, InputView inputView) {
        mKeyboardView = keyboardView;
        mInputView = inputView;
        // 选中哪一位，键盘就换成那一位可输入的按键
        mInputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                // Reads the type as it stands at selection time, so a later type switch needs the
                // explicit keyboard update in the proxy's click handler.
                mKeyboardView.update(index, mNewEnergyType);
            }
        });
        mKeyboardView.addKeyboardChangedListener(new OnKeyboardChangedListener() {
            @Override
            public void onTextKey(String text) {
                debug("key: " + text);
                mInputView.updateSelectedCharAndSelectNext(text);
                // onChanged fires before onCompleted, so listeners first see the final number as
                // changed and then as completed with isAutoCompleted true.
                notifyChanged();
                // 最后一位填上即自动完成
                if (mInputView.isCompleted()) {
                    notifyCompleted(true);
                }
            }

            @Override
            public void onDeleteKey() {
                debug("key: delete");
                mInputView.removeLastCharOfNumber();
                notifyChanged();
            }

            @Override
            public void onConfirmKey() {
                debug("key: ok");
                // Confirm reports completion with isAutoCompleted false whether or not every field
                // is filled.
                notifyCompleted(false);
            }
        });
    }

    public KeyboardInputControllerUtils setDebugEnabled(boolean debugEnabled) {
        mDebugEnabled = debugEnabled;
        return this;
    }

    /**
     * 绑定输号类型切换按键：每点一次在普通与新能源之间切换。
     */
    public KeyboardInputControllerUtils bindLockTypeProxy(LockTypeProxy proxy) {
        mLockTypeProxy = proxy;
        proxy.setOnLockTypeChangedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the type, then refreshes the keys for the selected field. A negative
                // selected index is clamped to 0, so the first field's keys are shown.
                changeNumberType(!mNewEnergyType);
                mKeyboardView.update(Math.max(mInputView.getSelectedIndex(), 0), mNewEnergyType);
            }
        });
        return this;
    }

    public KeyboardInputControllerUtils addOnInputChangedListener(OnInputChangedListener listener) {
        mOnInputChangedListeners.add(listener);
        return this;
    }

    /**
     * 填入号码并锁定输号类型（true 为新能源）。
     */
    public void updateNumberLockType(String number, boolean lockNewEnergyType) {
        // The type is switched before the number is written, so the eighth field's visibility is
        // already set. The keyboard keys are not refreshed here, and no completion is reported.
        changeNumberType(lockNewEnergyType);
        mInputView.updateNumber(number);
        notifyChanged();
    }

    private void changeNumberType(boolean newEnergyType) {
        mNewEnergyType = newEnergyType;
        mInputView.set8thVisibility(newEnergyType);
        if (mLockTypeProxy != null) {
            mLockTypeProxy.onNumberTypeChanged(newEnergyType);
        }
        debug("new energy: " + newEnergyType);
    }

    private void notifyChanged() {
        String number = mInputView.getNumber();
        boolean completed = mInputView.isCompleted();
        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (OnInputChangedListener listener : new ArrayList<>(mOnInputChangedListeners)) {
            listener.onChanged(number, completed);
        }
    }

    private void notifyCompleted(boolean isAutoCompleted) {
        String number = mInputView.getNumber();
        for (OnInputChangedListener listener : new ArrayList<>(mOnInputChangedListeners)) {
            listener.onCompleted(number, isAutoCompleted);
        }
    }

    private void debug(String msg) {
        if (mDebugEnabled) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 输号类型切换按键的代理
     */
    public interface LockTypeProxy {

        void onNumberTypeChanged(boolean isNewEnergyType);

        void setOnLockTypeChangedListener(View.OnClickListener listener);
    }

    /**
     * 以普通按钮作切换按键：点击即切换；类型变化后按钮的选中态随之改变，子类可再做界面处理。
     */
    public static class ButtonProxyImpl implements LockTypeProxy {
        private final Button mButton;

        public ButtonProxyImpl(Button button) {
            mButton = button;
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergyType) {
            // The button's selected state mirrors the type, so a selector drawable or text color
            // on it can show new-energy mode.
            mButton.setSelected(isNewEnergyType);
        }

        @Override
        public void setOnLockTypeChangedListener(View.OnClickListener listener) {
            mButton.setOnClickListener(listener);
        }
    }
}
