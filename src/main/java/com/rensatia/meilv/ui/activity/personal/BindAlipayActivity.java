/*
 * Binds an Alipay account to the user's phone with SMS verification. On start it asks the
 * presenter for the existing bind info, which comes back through setBindInfo to fill and lock the
 * phone field and prefill the account. The code button asks the presenter to send a code, and
 * sendVerCodeSuccess then disables the button and starts a 60-second countdown. The submit button
 * checks the three inputs and passes phone, account and code to the presenter, which reports back
 * through BindSuccess.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.present.BindAlipayPrestent;
import com.rensatia.meilv.utils.CountDownUtils;
import com.rensatia.meilv.widget.TopView;

public class BindAlipayActivity extends BaseActivity<BindAlipayPrestent> {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    /**
     * Holds the Alipay account: its empty-check message asks for it, setBindInfo fills it from
     * getAlipay, and bind receives it as the second argument.
     */
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.tv_register_submit)
    TextView tvRegisterSubmit;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bind info is requested before the title bar is set up; the reply fills the fields
        // through setBindInfo.
        getP().reqBindInfo();
        topView.setViewVisible(1, false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.bind_alipay));
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public BindAlipayPrestent newP() {
        return new BindAlipayPrestent();
    }

    public static void toBindAlipayActivity(Activity a) {
        Intent intent = new Intent(a, BindAlipayActivity.class);
        a.startActivity(intent);
    }


    @OnClick({R.id.tv_register_get_code, R.id.tv_register_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_get_code:
                // The phone number is sent without any check; its length is tested only on submit.
                getP().getVerCode(etRegisterPhone.getText().toString().trim());
                break;
            case R.id.tv_register_submit:
                // Only the trimmed length is checked: a 10-character entry is rejected, and 11 or
                // more characters pass. The checks run in order, so only the first failing field's
                // message is shown.
                if (etRegisterPhone.getText().toString().trim().length() < 11) {
                    toastShow("请输入正确手机号码");
                } else if (etRegisterCode.getText().toString().equals("")) {
                    toastShow("请输入验证码");
                } else if (etRegisterPassword.getText().toString().equals("")) {
                    toastShow("请输入支付宝账号");
                } else {
                    getP().bind(etRegisterPhone.getText().toString().trim(), etRegisterPassword.getText().toString().trim(), etRegisterCode.getText().toString().trim());
                }
                break;
        }
    }

    public void BindSuccess() {
        toastShow("绑定成功");
        finish();
    }

    public void setBindInfo(UserBean o) {
        etRegisterPhone.setText(o.getPhone());
        // Removing the key listener stops typing into the field, so the bound number cannot be
        // edited.
        etRegisterPhone.setKeyListener(null);
        // Falls back to an empty string when no account is bound yet, whether the value is null or
        // empty.
        etRegisterPassword.setText(!TextUtils.isEmpty(o.getAlipay()) ? o.getAlipay() : "");
    }

    public void sendVerCodeSuccess() {
        // The button is disabled before the countdown starts. CountDownUtils gets the button,
        // 60000 ms in total and 1000 ms per tick, which is 60 updates.
        tvRegisterGetCode.setClickable(false);
        CountDownUtils downUtils = new CountDownUtils(this, 60000, 1000, tvRegisterGetCode);
        downUtils.start();
    }
}
