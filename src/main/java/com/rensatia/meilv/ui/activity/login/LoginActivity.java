/*
 * Login screen for password login, SMS-code login and QQ, WeChat or Weibo sign-in through
 * LoginPresent, which answers via LoginSuccess, sendVerCodeSuccess, toBindPhone and toRegister.
 * The text of tvLoginForget is the only mode state. While it shows the code-login label the
 * password row is visible and Login sends a password; otherwise the code row is visible and Login
 * sends the captcha. Credentials are kept in the "login" preferences both as a last
 * username/password pair and as a per-phone entry. Register and bind screens are started for a
 * result, and a success from either makes this screen finish with 1101.
 */
package com.rensatia.meilv.ui.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.umeng.socialize.UMShareAPI;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.LoginPresent;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.utils.CountDownUtils;
import com.rensatia.meilv.utils.SPUtil;

public class LoginActivity extends BaseActivity<LoginPresent> {


    /*==================================变量=====================================*/

    private static final String LOGIN_REQUESTCODE_KEY = "login_requestcode_key";

    @BindView(R.id.title_layout_tv_action)
    TextView tvLoginRegister;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.titele_back)
    LinearLayout titeleBack;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_login_pass_status)
    ImageView ivLoginPassStatus;
    @BindView(R.id.rb_save_pass)
    CheckBox rbSavePass;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_wechat)
    ImageView tvLoginWechat;
    @BindView(R.id.tv_login_qq)
    ImageView tvLoginQq;
    @BindView(R.id.tv_login_sina)
    ImageView tvLoginSina;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;
    @BindView(R.id.tv_login_rule)
    TextView tvLoginRule;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;

    /**
     * Request codes for the register and bind screens. onActivityResult finishes only when the
     * request and the result both equal the same constant.
     */
    public static final int REGISTER_SUCCESS_CODE = 1108;
    public static final int BIND_SUCCESS_CODE = 1109;
    public static final int BIND_CANCEL_CODE = 1110;

    /**
     * Platform selectors taken by toBindPhone and toRegister. With any other value, toBindPhone
     * adds no id extra and toRegister starts nothing.
     */
    public static final int TYPE_QQ = 1;
    public static final int TYPE_WECHAT = 2;
    public static final int TYPE_WEIBO = 3;

    /*==================================生命周期=====================================*/

    @Override
    public void onBackPressed() {
        // Sets result 1101 before the normal back handling closes the screen.
        setResult(1101);
        super.onBackPressed();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titeleBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.text_login);
        // The asset path doubles as the preference key. The agreement dialog shows on every launch
        // until its confirm view stores a non-empty value under that key.
        String userProtocol = "file:///android_asset/user_protocol.html";
        String protocolUrl = (String) SPUtil.get(this,userProtocol,"");
        if(TextUtils.isEmpty(protocolUrl)){
            showUserAgreementDialog();
        }

        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Prefills the last saved username and password. Both default to null, so on a first
        // launch the fields are left empty.
        etLoginPhone.setText(sp.getString("username", null));
        etLoginPassword.setText(sp.getString("password", null));
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A length of 11 before an edit means a full phone number is being changed, so the
                // password filled in for it is cleared first.
                if (s.length() == 11) {
                    etLoginPassword.setText("");
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the number reaches 11 characters, the password stored under that number by
                // LoginSuccess is filled in; with no entry, the current password text is kept. For
                // example, typing the last digit of a saved number loads its password, while an
                // unsaved number keeps whatever was typed.
                if (s.length() == 11) {
                    etLoginPassword.setText(sp.getString(s.toString(), etLoginPassword.getText().toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    /*==================================控件点击时间=====================================*/

    @OnClick({R.id.iv_login_pass_status, R.id.tv_login_forget, R.id.tv_login, R.id.title_layout_tv_action
            , R.id.tv_login_wechat, R.id.tv_login_qq, R.id.tv_login_sina, R.id.tv_register_get_code, R.id.tv_login_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_pass_status:
                // The selected state tracks whether the password is shown. Selected means visible,
                // so a click hides it, otherwise reveals it, and the state is flipped afterwards.
                boolean passStatus = ivLoginPassStatus.isSelected();
                if (passStatus) {//不可见

                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {//可见

                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }
                ivLoginPassStatus.setSelected(passStatus ? false : true);
                break;
            case R.id.tv_login_forget:

                // The switch compares the label text itself, so both branches and Login depend on
                // these exact two strings. The save-password box appears only in password mode and
                // the agreement link only in code mode.
                if (tvLoginForget.getText().equals("验证码登陆")) {
                    tvLoginForget.setText("密码登陆");
                    ll_password.setVisibility(View.GONE);
                    ll_code.setVisibility(View.VISIBLE);
                    rbSavePass.setVisibility(View.GONE);
                    tvLoginRule.setVisibility(View.VISIBLE);

                } else if (tvLoginForget.getText().equals("密码登陆")) {
                    tvLoginForget.setText("验证码登陆");
                    ll_password.setVisibility(View.VISIBLE);

                    ll_code.setVisibility(View.GONE);
                    rbSavePass.setVisibility(View.VISIBLE);
                    tvLoginRule.setVisibility(View.GONE);

                }
                break;
            case R.id.tv_login:
                Login();
                break;
            case R.id.title_layout_tv_action:

                // The registration outcome comes back to onActivityResult under
                // REGISTER_SUCCESS_CODE.
                RegisterActivity.toRegisterActivity(LoginActivity.this, REGISTER_SUCCESS_CODE);
                break;
            case R.id.tv_login_wechat:
                // Starts WeChat sign-in in the presenter; toBindPhone and toRegister take the
                // matching TYPE_ constant.
                getP().getWeCatPlatformInfo();
                break;
            case R.id.tv_login_qq:
                getP().getQQPlatformInfo();
                break;
            case R.id.tv_login_sina:
                getP().getSinaPlatformInfo();
                break;
            case R.id.tv_register_get_code:
                getCode();
                break;
            case R.id.tv_login_rule:
                showUserAgreementDialog();
                break;
        }
    }

    private void Login() {
        String phone = etLoginPhone.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        String captcha = etRegisterCode.getText().toString().trim();

        // The label names the mode that one click would switch to. So the code-login label means
        // the password row is showing and a password login is sent, while the other label sends
        // phone and captcha to newLogin.
        if (tvLoginForget.getText().equals("验证码登陆")) {

            getP().Login(phone, password);
        } else if (tvLoginForget.getText().equals("密码登陆")) {
            getP().newLogin(phone, captcha);

        }

    }

    public void LoginSuccess() {
        // Echoes 1101 only when the caller opened this screen through toLoginActivity with that
        // request code.
        if (getIntent().getIntExtra(LOGIN_REQUESTCODE_KEY, 0) == 1101) {
            setResult(1101);
        }
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Writes both the last-user pair and the per-phone key, keeping the phone watcher's lookup
        // in step. With the box unchecked, the phone is stored with an empty password. Values here
        // are untrimmed, unlike in Login.
        if (rbSavePass.isChecked()) {
            sp.edit().putString("username", etLoginPhone.getText().toString()).putString("password", etLoginPassword.getText().toString()).apply();
            sp.edit().putString(etLoginPhone.getText().toString(), etLoginPassword.getText().toString()).apply();
        } else {
            sp.edit().putString("username", etLoginPhone.getText().toString()).putString("password", "").apply();
            sp.edit().putString(etLoginPhone.getText().toString(), "").apply();

        }
        finish();

    }

    /*==================================固定方法=====================================*/

    private void getCode() {

        getP().doGetVerCode(etLoginPhone.getText().toString().trim());
    }

    /**
     * 去登陆界面
     *
     * @param activity     上下文
     * @param requestCode activity requestCode
     */
    public static void toLoginActivity(Activity activity, int requestCode) {
        // The request code is also put in the intent so that LoginSuccess can read it back.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(LOGIN_REQUESTCODE_KEY, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Register and bind successes both end this screen with 1101.
        if (requestCode == REGISTER_SUCCESS_CODE && resultCode == REGISTER_SUCCESS_CODE) {
            //注册成功
            setResult(1101);
            finish();
        }
        if (requestCode == BIND_SUCCESS_CODE && resultCode == BIND_SUCCESS_CODE) {
            //绑定成功
            setResult(1101);
            finish();
        }
        // Every result, whether or not it ended the screen above, is passed to UMShareAPI so
        // third-party authorization can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 隐私协议Dialog
     */
    private void showUserAgreementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_user_agreement, null);
        builder.setView(view);
        // Not cancelable, so the dialog can only be closed through the confirm view, which also
        // records consent.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        WebView webView = (WebView) view.findViewById(R.id.wv_agreenment);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-web schemes are handed to an external app and the WebView is told not to
                // load them. If no app handles the scheme, the error is only logged. http and
                // https pages stay inside the WebView.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    XLog.e("url:" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        XLog.e("no activity for url:" + url);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.loadUrl("file:///android_asset/user_protocol.html");
        view.findViewById(R.id.tv_agreenment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userProtocol = "file:///android_asset/user_protocol.html";
                // Stores the path as its own value, so initData finds a non-empty entry and skips
                // the dialog next time.
                SPUtil.put(LoginActivity.this,userProtocol,userProtocol);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Opens SettingActivity with flag 1103 and the platform id under a platform-specific key,
     * requesting BIND_SUCCESS_CODE. An unknown type still starts the screen, but without any id.
     */
    public void toBindPhone(int type, String openId) {
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra(SettingActivity.FLAG, 1103);
        switch (type) {
            case TYPE_QQ:
                intent.putExtra("QQ_OPEN_ID", openId);
                break;
            case TYPE_WECHAT:
                intent.putExtra("WECHAT_UNION_ID", openId);
                break;
            case TYPE_WEIBO:
                intent.putExtra("WEBO_OPEN_ID", openId);
                break;
        }
        startActivityForResult(intent, BIND_SUCCESS_CODE);
    }

    /**
     * The openId goes into the WeChat, QQ or Weibo slot of RegisterActivity's launcher by argument
     * position. RegisterActivity then takes its third-party registration path, because one of
     * those ids is non-empty. An unknown type starts nothing.
     */
    public void toRegister(int type, String openId, String headImgUrl, String nickname, Integer sex) {
        switch (type) {
            case TYPE_QQ:
                RegisterActivity.toRegisterActivity(this, REGISTER_SUCCESS_CODE, null, openId,
                        null, headImgUrl, nickname, sex);
                break;
            case TYPE_WECHAT:
                RegisterActivity.toRegisterActivity(this, REGISTER_SUCCESS_CODE, openId, null,
                        null, headImgUrl, nickname, sex);
                break;
            case TYPE_WEIBO:
                RegisterActivity.toRegisterActivity(this, REGISTER_SUCCESS_CODE, null, null,
                        openId, headImgUrl, nickname, sex);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true; every other key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public void sendVerCodeSuccess() {
        // Disables the code button before handing it to the countdown helper with 60000 and 1000,
        // as the other screens do.
        tvRegisterGetCode.setClickable(false);
        CountDownUtils countDownUtils = new CountDownUtils(this, 60000, 1000,
                tvRegisterGetCode);
        countDownUtils.start();
    }
}
