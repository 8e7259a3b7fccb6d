/*
 * Registration screen for a plain phone account or for an account tied to a QQ, WeChat or Weibo
 * id. The launchers pass the third-party id and profile data as extras, and initData copies them
 * into fields. registerUser then chooses the presenter call by whether any id is present. The
 * presenter reports back through sendVerCodeSuccess and registerSuccess; the latter returns
 * REGISTER_SUCCESS_CODE, which LoginActivity treats as a finished login.
 */
package com.rensatia.meilv.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.RegisterPresent;
import com.rensatia.meilv.utils.CountDownUtils;

public class RegisterActivity extends BaseActivity<RegisterPresent> {


    /*==================================变量=====================================*/
    @BindView(R.id.title_layout_tv_action)
    TextView tvAction;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_register_submit)
    TextView tvRegisterSubmit;
    @BindView(R.id.iv_register_logo)
    ImageView ivRegisterLogo;
    @BindView(R.id.et_register_password_verify)
    EditText etRegisterPasswordVerify;
    @BindView(R.id.iv_register_pass_status_verify)
    ImageView ivRegisterPassStatusVerify;


    /**
     * These are null when launched without third-party data. registerUser checks whether any of
     * these three is empty to pick the request.
     */
    private String wechatOpenId;
    private String qqOpenId;
    private String weiBo;
    /**
     * Defaults to 0 when the extra is absent.
     */
    private int sex;
    private String headImgUrl;
    private String nickname;


    /*==================================生命周期=====================================*/
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresent newP() {
        return new RegisterPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvAction.setText(R.string.text_login);
        tvTitle.setText(R.string.text_register);
        // The title action is labelled as login and only closes this screen, returning to the
        // caller with no result set.
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent() != null) {
            wechatOpenId = getIntent().getStringExtra("wechatOpenId");
            qqOpenId = getIntent().getStringExtra("qqOpenId");
            weiBo = getIntent().getStringExtra("weiBo");
            sex = getIntent().getIntExtra("sex", 0);
            headImgUrl = getIntent().getStringExtra("headImgUrl");
            nickname = getIntent().getStringExtra("nickname");

        }
    }

    /*==================================控件点击时间=====================================*/
    @OnClick({R.id.iv_register_pass_status, R.id.tv_register_get_code, R.id.tv_register_submit,R.id.iv_register_pass_status_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_register_pass_status:
                // Selected means the password is currently shown, so a click hides or reveals it
                // and then flips the state. The verify field below works the same way with its own
                // icon.
                boolean passStatus = ivRegisterPassStatus.isSelected();
                if (passStatus == true) {//不可见

                    etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {//可见

                    etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                ivRegisterPassStatus.setSelected(passStatus ? false : true);
                break;
            case R.id.tv_register_get_code:
                getCode();
                break;
            case R.id.tv_register_submit:
                registerUser();
                break;
            case R.id.iv_register_pass_status_verify:
                boolean passStatusp = ivRegisterPassStatusVerify.isSelected();
                if (passStatusp == true) {//不可见
                    etRegisterPasswordVerify.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else { //可见
                    etRegisterPasswordVerify.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                ivRegisterPassStatusVerify.setSelected(passStatusp ? false : true);
                break;
        }
    }

    private void registerUser() {

        String code = etRegisterCode.getText().toString().trim();
        String phone = etRegisterPhone.getText().toString().trim();
        String password = etRegisterPassword.getText().toString().trim();
        String password_v = etRegisterPasswordVerify.getText().toString().trim();
        // Compares exactly after trimming, so "abc " and "abc" count as equal. A mismatch only
        // shows a toast and sends nothing.
        if (!password.equals(password_v)) {
            toastShow("两次密码输入不一致");
        } else {
            // Any one non-empty id picks the third-party request, which sends the profile data and
            // sex as text, e.g. 1 becomes "1". Otherwise the plain request is sent, and doRegister
            // takes code, password and phone in that order.
            if (getIntent() != null && (!TextUtils.isEmpty(wechatOpenId) || !TextUtils.isEmpty(weiBo) || !TextUtils.isEmpty(qqOpenId))) {
                getP().doNewRegister(phone, code, password, headImgUrl, nickname, sex + "", qqOpenId, weiBo, wechatOpenId);
            } else {
                getP().doRegister(code, password, phone);
            }

        }
    }

    private void getCode() {

        getP().doGetVerCode(etRegisterPhone.getText().toString().trim());
    }


    /*==================================固定方法=====================================*/
    public static void toRegisterActivity(Activity activity, Integer requestCode) {
        // A plain launch carries no extras, so every id field stays null and registration takes
        // the plain path.
        activity.startActivityForResult(new Intent(activity, RegisterActivity.class), requestCode);
    }

    /**
     * 注册页有三方时
     */
    public static void toRegisterActivity(Activity activity, Integer requestCode, String wechatOpenId, String qqOpenId
            , String weiBoOpenId, String headImgUrl, String nickname, Integer sex) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("wechatOpenId", wechatOpenId);
        intent.putExtra("qqOpenId", qqOpenId);
        intent.putExtra("weiBo", weiBoOpenId);
        intent.putExtra("headImgUrl", headImgUrl);
        intent.putExtra("nickname", nickname);
        // Callers pass null for the ids of the other two platforms, so only one id extra carries a
        // value.
        intent.putExtra("sex", sex);
        activity.startActivityForResult(intent, requestCode);
    }

    public void registerSuccess() {
        // LoginActivity finishes itself with 1101 when it sees this code for its register request.
        setResult(LoginActivity.REGISTER_SUCCESS_CODE);
        finish();
    }

    public void setIcon(String iconUrl) {

    }

    public void sendVerCodeSuccess() {
        // The code button is made unclickable before the countdown helper takes it over.
        tvRegisterGetCode.setClickable(false);
        CountDownUtils countDownUtils = new CountDownUtils(this, 60000, 1000,
                tvRegisterGetCode);
        countDownUtils.start();

    }

}
