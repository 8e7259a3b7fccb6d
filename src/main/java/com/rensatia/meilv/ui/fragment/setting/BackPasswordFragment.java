/*
 * Runs a password reset by phone verification. It reads the phone, code and two password fields on
 * click and passes them as trimmed strings to BackPasswordPresent. The public methods initphone,
 * sendVerCodeSuccess and BackPasswordSuccess are not called in this file; they are how results
 * come back to the view. Each resume asks the presenter for the user again. A successful reset
 * updates the "login" preferences and then leaves the screen through brackFragment.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.BackPasswordPresent;
import com.rensatia.meilv.utils.CountDownUtils;

public class BackPasswordFragment extends BaseFragment<BackPasswordPresent> {

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.iv_register_pass_status)
    ImageView ivRegisterPassStatus;
    @BindView(R.id.et_register_password_p)
    EditText etRegisterPasswordP;
    @BindView(R.id.iv_register_pass_status_p)
    ImageView ivRegisterPassStatusP;
    @BindView(R.id.tv_bind_submit)
    TextView tvBindSubmit;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;

    /**
     * The bundle is empty and this class never reads its arguments, so it only gives the fragment
     * a non-null arguments object.
     */
    public static BackPasswordFragment newInstance() {
        Bundle args = new Bundle();
        BackPasswordFragment fragment = new BackPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the user request is sent again each time the screen
        // comes back into view.
        getP().reqUser();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_backpwd;
    }

    @Override
    public BackPasswordPresent newP() {
        return new BackPasswordPresent();
    }

    /**
     * Overwrites whatever the user has typed in the phone field.
     */
    public void initphone(String phone){
        etRegisterPhone.setText(phone);
    }


    /**
     * No checks are made here; empty fields or unequal passwords reach the presenter as they are,
     * trimmed of surrounding spaces.
     */
    private void backPassword(){
        String verCode =  etRegisterCode.getText().toString().trim();
        String phone =  etRegisterPhone.getText().toString().trim();
        String newPwd1 =  etRegisterPassword.getText().toString().trim();
        String newPwd2 =  etRegisterPasswordP.getText().toString().trim();
        getP().backPassword(verCode,phone,newPwd1,newPwd2);
    }

    private void getVerCode(String phoneNumber){
        getP().getVerCode(phoneNumber);
    }

    public void BackPasswordSuccess(){
        showTs("密码修改成功");
        // After a reset any saved password is out of date, so "username" becomes the phone number
        // and "password" becomes empty.
        SharedPreferences sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        sp.edit().putString("username", etRegisterPhone.getText().toString().trim()).putString("password", "").apply();
        // A second, separate edit stores an empty string under a key equal to the phone number
        // itself. Both edits use apply, which writes in the background.
        sp.edit().putString(etRegisterPhone.getText().toString().trim(), "").apply();
        // Leaves only after the preferences have been queued.
        brackFragment();
    }

    public void sendVerCodeSuccess() {
        // Disabling the button stops repeat requests. This method does not enable it again. The
        // countdown gets 60000 ms in steps of 1000 ms, which is 60 ticks.
        tvRegisterGetCode.setClickable(false);
        CountDownUtils countDownUtils = new CountDownUtils(getActivity(),60000,1000,tvRegisterGetCode);
        countDownUtils.start();
    }

    /**
     * Each eye icon's selected state records whether its password is visible. For example, while
     * unselected the text is hidden; a click sets the visible input type and then selects the
     * icon, and the next click reverses both.
     */
    @OnClick({R.id.tv_bind_submit, R.id.iv_register_pass_status, R.id.iv_register_pass_status_p,R.id.tv_register_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_get_code:
                getVerCode(etRegisterPhone.getText().toString().trim());
                break;
            case R.id.tv_bind_submit:
                backPassword();
                break;
            case R.id.iv_register_pass_status:
                boolean passStatus = ivRegisterPassStatus.isSelected();
                if (passStatus) {
                    etRegisterPassword.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                } else {

                    etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // The icon is flipped after the input type so that it matches the new state.
                ivRegisterPassStatus.setSelected(!passStatus);
                break;
            case R.id.iv_register_pass_status_p:
                boolean passStatusp = ivRegisterPassStatusP.isSelected();
                if (passStatusp) {
                    etRegisterPasswordP.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                } else {

                    etRegisterPasswordP.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                ivRegisterPassStatusP.setSelected(!passStatusp);
                break;
        }
    }
}
