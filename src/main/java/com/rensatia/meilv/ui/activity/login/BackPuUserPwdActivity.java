/*
 * Password-reset screen: it reads the code, phone and two new-password fields and hands them to
 * its presenter, which calls back into BackPasswordSuccess or sendCodeSuccess. On success it
 * rewrites the same "login" preferences that LoginActivity reads at startup, so the next login
 * form shows the phone with an empty password.
 */
package com.rensatia.meilv.ui.activity.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.BackPasswordActivityPresent;
import com.rensatia.meilv.utils.CountDownUtils;

public class BackPuUserPwdActivity extends BaseActivity<BackPasswordActivityPresent> {


    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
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
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(R.string.text_login_psw_reset);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_backpwd;
    }

    @Override
    public BackPasswordActivityPresent newP() {
        return new BackPasswordActivityPresent();
    }

    /**
     * Passes all four trimmed values on without checking them here. No match or emptiness test
     * happens in this screen, so differing or blank passwords still reach the presenter exactly as
     * typed.
     */
    private void backPassword() {

        String verCode = etRegisterCode.getText().toString().trim();
        String phone = etRegisterPhone.getText().toString().trim();
        String newPwd1 = etRegisterPassword.getText().toString().trim();
        String newPwd2 = etRegisterPasswordP.getText().toString().trim();
        getP().backPassword(verCode, phone, newPwd1, newPwd2);

    }

    private void getVerCode(String phoneNumber) {
        getP().getVerCode(phoneNumber);

    }

    /**
     * Overwrites both the general username/password pair and the per-phone entry that
     * LoginActivity's phone watcher looks up. This blanks any saved password for that number
     * before the screen closes.
     */
    public void BackPasswordSuccess() {
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        sp.edit().putString("username", etRegisterPhone.getText().toString().trim()).putString("password", "").apply();
        sp.edit().putString(etRegisterPhone.getText().toString().trim(), "").apply();
        finish();

    }

    @OnClick({R.id.tv_bind_submit, R.id.tv_register_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_submit:
                backPassword();
                break;
            case R.id.tv_register_get_code:
                getVerCode(etRegisterPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * Called after a code is sent. The get-code button is made unclickable before the countdown
     * helper takes it over with 60000 and 1000, so further taps cannot request another code while
     * it runs.
     */
    public void sendCodeSuccess() {
        tvRegisterGetCode.setClickable(false);
        CountDownUtils countDownUtils = new CountDownUtils(this, 60000, 1000,
                tvRegisterGetCode);
        countDownUtils.start();

    }
}
