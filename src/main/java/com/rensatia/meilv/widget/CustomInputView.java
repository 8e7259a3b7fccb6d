/*
 * A seven-box, one-character-per-box input row that treats its text as a single seven-character
 * value. The boxes have input type TYPE_NULL, so a click on any box is forwarded to the registered
 * EditOnClickListent rather than editing the box directly. mCurrentPos tracks the active box.
 * onCursorShift and onCursorForward move it within 0 to 6 and focus that box. setText spreads an
 * exactly seven-character string across the boxes, and getText rebuilds a string from the stored
 * char array.
 */
package com.rensatia.meilv.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.rensatia.meilv.R;

import java.util.ArrayList;

public class CustomInputView extends RelativeLayout {

    private EditText mEtInput01;
    private EditText mEtInput02;
    private EditText mEtInput03;
    private EditText mEtInput04;
    private EditText mEtInput05;
    private EditText mEtInput06;
    private EditText mEtInput07;
    /**
     * Holds one flag for each of the seven boxes.
     */
    private boolean[] isInputed = new boolean[7];
    /**
     * Index of the active box, kept within 0..6 by onCursorShift and onCursorForward.
     * onPosEtReqFocus does not update it.
     */
    private int mCurrentPos = 0;
    private ArrayList<EditText> mEditTextLists = new ArrayList();
    /**
     * Filled by setText; getText reads only this array, not the boxes' current text.
     */
    private char[] mCarNumberValueList;
    /**
     * A click listener shared by all seven boxes; any click is forwarded to clickListent when one
     * is set.
     */
    View.OnClickListener mOnFocusChangeListener = new View.OnClickListener() {
        public void onClick(View v) {
            if(clickListent!=null){
                clickListent.OnClick();
            }

        }
    };
    TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.d("" + s.toString() + " start ");
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!TextUtils.isEmpty(s)) {
                ;
            }

            // Works only on the box at mCurrentPos, whichever box changed. Whitespace-only text is
            // cleared. An empty box steps back unless before is 1. Exactly one character steps
            // forward. Longer text is cut to its first character, e.g. "ab" becomes "a" with the
            // cursor after it.
            if(mCurrentPos >= 0 && mCurrentPos < mEditTextLists.size()) {
                EditText edit = (EditText)mEditTextLists.get(mCurrentPos);
                String result = edit.getText().toString();
                if(result.length() > 0 && result.trim().length() <= 0) {
                    edit.setText("");
                } else {
                    int resultLen = result.length();
                    if(resultLen < 1) {
                        if(resultLen == 0 && before != 1) {
                            onCursorForward();
                        }
                    } else if(resultLen == 1) {
                        onCursorShift();
                    } else {
                        result = result.substring(0, 1);
                        edit.setText(result);
                        edit.setSelection(result.length());
                    }
                }
            }

        }

        public void afterTextChanged(Editable s) {
            LogUtil.d(s.toString());
        }
    };


    private EditOnClickListent clickListent;

    public void setOnClickListent(EditOnClickListent listent) {
        this.clickListent = listent;
    }

    public interface EditOnClickListent{
        void OnClick();
    }

    public CustomInputView(Context context) {
        super(context);
        init();
    }

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Inflated with no parent, so the root's XML layout_ attributes are not applied; addView
        // gives it default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_input_view_layout,null);
        mEtInput01 = (EditText) view.findViewById(R.id.et_number_01);
        mEtInput02 = (EditText) view.findViewById(R.id.et_number_02);
        mEtInput03 = (EditText) view.findViewById(R.id.et_number_03);
        mEtInput04 = (EditText) view.findViewById(R.id.et_number_04);
        mEtInput05 = (EditText) view.findViewById(R.id.et_number_05);
        mEtInput06 = (EditText) view.findViewById(R.id.et_number_06);
        mEtInput07 = (EditText)view.findViewById(R.id.et_number_07);

        // TYPE_NULL keeps the soft keyboard from opening for the boxes, so text reaches them
        // through setText or direct calls.
        mEtInput01.setInputType(InputType.TYPE_NULL);
        mEtInput02.setInputType(InputType.TYPE_NULL);
        mEtInput03.setInputType(InputType.TYPE_NULL);
        mEtInput04.setInputType(InputType.TYPE_NULL);
        mEtInput05.setInputType(InputType.TYPE_NULL);
        mEtInput06.setInputType(InputType.TYPE_NULL);
        mEtInput07.setInputType(InputType.TYPE_NULL);


        addView(view);

        initEvent();

    }
    private void initEvent() {
        mEtInput01.setOnClickListener(mOnFocusChangeListener);
        mEtInput02.setOnClickListener(mOnFocusChangeListener);
        mEtInput03.setOnClickListener(mOnFocusChangeListener);
        mEtInput04.setOnClickListener(mOnFocusChangeListener);
        mEtInput05.setOnClickListener(mOnFocusChangeListener);
        mEtInput06.setOnClickListener(mOnFocusChangeListener);
        mEtInput07.setOnClickListener(mOnFocusChangeListener);

        mEditTextLists.add(mEtInput01);
        mEditTextLists.add(mEtInput02);
        mEditTextLists.add(mEtInput03);
        mEditTextLists.add(mEtInput04);
        mEditTextLists.add(mEtInput05);
        mEditTextLists.add(mEtInput06);
        mEditTextLists.add(mEtInput07);

        // Sized from the list so its length matches the number of boxes, seven.
        mCarNumberValueList = new char[mEditTextLists.size()];
    }


    /**
     * 删除时将焦点移到前一个输入框
     */
    public void onDeleteTxtAndMoveFocusable() {
        if(mCurrentPos >= 0 && mCurrentPos < mEditTextLists.size()) {
            onCursorForward();
        }
    }

    /**
     * Moves one box back and focuses it. At box 0 nothing happens.
     */
    public void onCursorForward() {
        if(mCurrentPos > 0 && mCurrentPos <= mEditTextLists.size() - 1) {
            --mCurrentPos;
            EditText temp = (EditText)mEditTextLists.get(mCurrentPos);
            temp.setFocusable(true);
            temp.setFocusableInTouchMode(true);
            temp.requestFocus();
        }

    }

    /**
     * Moves one box forward and focuses it. At the last box (index 6) nothing happens.
     */
    public void onCursorShift() {
        if(mCurrentPos >= 0 && mCurrentPos < mEditTextLists.size() - 1) {
            ++mCurrentPos;
            EditText temp = (EditText)mEditTextLists.get(mCurrentPos);
            temp.setFocusable(true);
            temp.setFocusableInTouchMode(true);
            temp.requestFocus();
        }

    }

    /**
     * pos must be 0..6, or get throws IndexOutOfBoundsException.
     */
    public void onPosEtReqFocus(int pos) {
        EditText temp = (EditText)mEditTextLists.get(pos);
        temp.setFocusable(true);
        temp.setFocusableInTouchMode(true);
        temp.requestFocus();
    }

    public void onLoseFocusForPos(int pos) {
        EditText temp = (EditText)mEditTextLists.get(pos);
        temp.clearFocus();
    }

    /**
     * Lengths other than 7 are ignored silently, and null throws. For "ABC1234", box 1 gets "A"
     * and box 7 gets "4", each with the cursor at its end.
     */
    public void setText(String carNumber) {
        if(carNumber.length() == 7) {
            mCarNumberValueList = carNumber.toCharArray();
            mEtInput01.setText("" + mCarNumberValueList[0]);
            mEtInput01.setSelection(mEtInput01.getText().length());
            mEtInput02.setText("" + mCarNumberValueList[1]);
            mEtInput02.setSelection(mEtInput02.getText().length());
            mEtInput03.setText("" + mCarNumberValueList[2]);
            mEtInput03.setSelection(mEtInput03.getText().length());
            mEtInput04.setText("" + mCarNumberValueList[3]);
            mEtInput04.setSelection(mEtInput04.getText().length());
            mEtInput05.setText("" + mCarNumberValueList[4]);
            mEtInput05.setSelection(mEtInput05.getText().length());
            mEtInput06.setText("" + mCarNumberValueList[5]);
            mEtInput06.setSelection(mEtInput06.getText().length());
            mEtInput07.setText("" + mCarNumberValueList[6]);
            mEtInput07.setSelection(mEtInput07.getText().length());
        }

    }

    /**
     * Returns the characters last stored by setText, joined in box order; typing into the boxes
     * does not change the result.
     */
    public String getText() {
        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < mCarNumberValueList.length; ++i) {
            builder.append(mCarNumberValueList[i]);
        }

        return builder.toString();
    }



}
