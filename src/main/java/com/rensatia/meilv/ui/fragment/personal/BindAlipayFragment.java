/*
 * Screen for binding an Alipay account to the user's phone. initData asks the presenter for the
 * current binding and sets up the top bar. The get-code and submit taps pass trimmed field text to
 * the presenter. The public methods setBindInfo, sendVerCodeSuccess and BindSuccess update the
 * form with results: they fill and lock the phone field, start the code countdown, and show a
 * message and leave the screen.
 */
package com.rensatia.meilv.ui.fragment.personal;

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
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.present.BindAlipayFragmentPrestent;
import com.rensatia.meilv.ui.activity.personal.BindAlipayActivity;
import com.rensatia.meilv.utils.CountDownUtils;
import com.rensatia.meilv.widget.TopView;

public class BindAlipayFragment extends BaseFragment<BindAlipayFragmentPrestent> {


    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_register_submit)
    TextView tvRegisterSubmit;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;

    public static BindAlipayFragment newInstance() {
        Bundle args = new Bundle();
        BindAlipayFragment fragment = new BindAlipayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The request goes out before the top bar is set up; its result reaches the views only
        // through setBindInfo.
        getP().reqBindInfo();
        topView.setViewVisible(1, false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.bind_alipay));

        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                brackFragment();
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
    public BindAlipayFragmentPrestent newP() {
        return new BindAlipayFragmentPrestent();
    }

    /**
     * Static helper that opens BindAlipayActivity from any given activity; it does not depend on a
     * fragment instance.
     */
    public static void toBindAlipayActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BindAlipayActivity.class));
    }

    @OnClick({R.id.tv_register_get_code, R.id.tv_register_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_get_code:
                // No emptiness check happens here, so the trimmed phone text goes to the presenter
                // even when it is empty.
                getP().getVerCode(etRegisterPhone.getText().toString().trim());
                break;
            case R.id.tv_register_submit:
                // Arguments go in the order phone, the etRegisterPassword text and then the code,
                // each trimmed of surrounding spaces.
                getP().bind(etRegisterPhone.getText().toString().trim(), etRegisterPassword.getText().toString().trim(), etRegisterCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    public void BindSuccess() {
        showTs("绑定成功");
        brackFragment();
    }

    public void setBindInfo(UserBean userBean) {
        etRegisterPhone.setText(userBean.getPhone());
        // Removing the key listener makes the phone field read-only, so the phone shown from the
        // server cannot be edited before submit.
        etRegisterPhone.setKeyListener(null);
        // A null or empty Alipay value becomes "", so the field shows blank rather than keeping
        // old text.
        etRegisterPassword.setText(TextUtils.isEmpty(userBean.getAlipay()) ? "" : userBean.getAlipay());
    }

    public void sendVerCodeSuccess() {
        // Clicks on the get-code button are switched off before the countdown starts, so a second
        // code can't be requested while it runs.
        tvRegisterGetCode.setClickable(false);
        // 60000 ms total with a 1000 ms step gives a 60-tick countdown shown on tvRegisterGetCode.
        CountDownUtils countDownUtils = new CountDownUtils(getActivity(), 60000, 1000, tvRegisterGetCode);
        countDownUtils.start();
    }
}
