/*
 * Stand-in for the lanvetix plate keyboard's VehiclePlateKeyboard (the library
 * com.github.lanvetix.keyboard is not served by any registry). A bottom Dialog (style
 * keyboard_dialog) holding the keyboard_vehicle_plate layout: seven cells filled in order and a
 * KeyboardView whose keyboard follows the cell being typed: the province pages (-2 turns the page)
 * for the first cell, the office letters for the second, digits and letters for the next four,
 * and digits, letters and the special suffixes for the last. A key's code is the character it
 * types; -5 deletes the last character, -4 and the done button hand the plate to onFinish and
 * close the dialog. Every change is handed to onProcess.
 */
package com.github.lanvetix.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class VehiclePlateKeyboard {

    private static final int[] CELL_IDS = {R.id.keyboard_number_0, R.id.keyboard_number_1,
            R.id.keyboard_number_2, R.id.keyboard_number_3, R.id.keyboard_number_4,
            R.id.keyboard_number_5, R.id.keyboard_number_6};

    private final Context mContext;
    private final OnKeyActionListener mListener;
    private final Dialog mDialog;
    private final TextView[] mCells = new TextView[CELL_IDS.length];
    private final KeyboardView mKeyboardView;
    private final Keyboard[] mProvinceKeyboards;
    private final Keyboard mCodeKeyboard;
    private final Keyboard mNumberKeyboard;
    private final Keyboard mNumberExtraKeyboard;
    private final StringBuilder mPlate = new StringBuilder();
    private int mProvincePage = 0;

    public VehiclePlateKeyboard(Context context, OnKeyActionListener listener) {
        mContext = context;
        mListener = listener;
        mProvinceKeyboards = new Keyboard[]{new Keyboard(context, R.xml.keyboard_vehicle_province_0),
                new Keyboard(context, R.xml.keyboard_vehicle_province_1)};
        mCodeKeyboard = new Keyboard(context, R.xml.keyboard_vehicle_code);
        mNumberKeyboard = new Keyboard(context, R.xml.keyboard_vehicle_number);
        mNumberExtraKeyboard = new Keyboard(context, R.xml.keyboard_vehicle_number_extra);

        View content = LayoutInflater.from(context).inflate(R.layout.keyboard_vehicle_plate, null);
        for (int i = 0; i < CELL_IDS.length; i++) {
            mCells[i] = (TextView) content.findViewById(CELL_IDS[i]);
        }
        mKeyboardView = (KeyboardView) content.findViewById(R.id.keyboard_view);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mActionListener);
        content.findViewById(R.id.keyboard_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        mDialog = new Dialog(context, R.style.keyboard_dialog);
        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        refresh();
    }

    /**
     * Seeds the cells with a plate typed before; typing goes on after its last character.
     * Blank padding (e.g. the NUL characters of a never-filled input) is dropped.
     */
    public void setDefaultPlateNumber(String plate) {
        mPlate.setLength(0);
        String text = plate.trim();
        mPlate.append(text, 0, Math.min(text.length(), mCells.length));
        refresh();
    }

    /**
     * Shows the keyboard at the bottom of the screen, closing the system soft keyboard of the
     * given view's window first.
     */
    public void show(View parent) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
        }
        mDialog.show();
    }

    private void commit() {
        mDialog.dismiss();
        mListener.onFinish(mPlate.toString());
    }

    // Cells show the plate; the key area shows the keyboard for the next character.
    private void refresh() {
        for (int i = 0; i < mCells.length; i++) {
            mCells[i].setText(i < mPlate.length() ? String.valueOf(mPlate.charAt(i)) : "");
        }
        int pos = mPlate.length();
        Keyboard keyboard;
        if (pos == 0) {
            keyboard = mProvinceKeyboards[mProvincePage];
        } else if (pos == 1) {
            keyboard = mCodeKeyboard;
        } else if (pos < mCells.length - 1) {
            keyboard = mNumberKeyboard;
        } else {
            keyboard = mNumberExtraKeyboard;
        }
        if (mKeyboardView.getKeyboard() != keyboard) {
            mKeyboardView.setKeyboard(keyboard);
        }
    }

    private final KeyboardView.OnKeyboardActionListener mActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                commit();
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                mProvincePage = (mProvincePage + 1) % mProvinceKeyboards.length;
                refresh();
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (mPlate.length() == 0) {
                    return;
                }
                mPlate.setLength(mPlate.length() - 1);
            } else if (primaryCode > 0 && mPlate.length() < mCells.length) {
                mPlate.appendCodePoint(primaryCode);
            } else {
                return;
            }
            refresh();
            mListener.onProcess(mPlate.toString());
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
