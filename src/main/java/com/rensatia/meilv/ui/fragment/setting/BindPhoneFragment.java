/*
 * Binds a phone number through BindPhonePresent in one of two flows, chosen by the NEW_BIND_PHONE
 * argument. In the settings flow (false) both the back button and a successful bind pop the
 * fragment. In the new-binding flow (true) the QQ, "webo" and WeChat ids from the arguments are
 * sent along. Backing out of that flow clears the saved token and finishes the activity, while
 * success finishes it with result code 1109. Verification codes are requested on click, and
 * sendVerCodeSuccess starts a 60-second countdown on the code button.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.BindPhonePresent;
import com.rensatia.meilv.utils.CountDownUtils;
import com.rensatia.meilv.utils.SPUtil;

public class BindPhoneFragment extends BaseFragment<BindPhonePresent> {
    @BindView(R.id.iv_register_logo)
    CircleImageView ivRegisterLogo;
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
    @BindView(R.id.tv_bind_submit)
    TextView tvBindSubmit;
    @BindView(R.id.titele_back)
    LinearLayout ivRegisterBack;

    private String qqOpenId = null;
    private String weboOpenId = null;
    private String wechatUnionId = null;
    private boolean isNewBandPhone = false;

    /**
     * With an empty bundle getString returns null and getBoolean returns false, so this instance
     * always takes the settings flow and sends null ids.
     */
    public static BindPhoneFragment newInstance() {
        Bundle args = new Bundle();
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keys written here must match the ones read in initData, or the values are silently lost.
     */
    public static BindPhoneFragment newInstance(boolean newBindPhone,String qqOpenId, String weboOpenId, String wechatUnionId) {

        Bundle args = new Bundle();
        args.putString("QQ_OPEN_ID",qqOpenId);
        args.putString("WEBO_OPEN_ID",weboOpenId);
        args.putString("WECHAT_UNION_ID",wechatUnionId);
       args.putBoolean("NEW_BIND_PHONE",newBindPhone);

        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The request uses none of the arguments, so sending it before they are read is harmless.
        reqBindInfo();
        qqOpenId = getArguments().getString("QQ_OPEN_ID");
        weboOpenId = getArguments().getString("WEBO_OPEN_ID");
        wechatUnionId = getArguments().getString("WECHAT_UNION_ID");
        isNewBandPhone = getArguments().getBoolean("NEW_BIND_PHONE");

        ivRegisterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chooses the exit by flow: the settings flow pops back, while the new-binding
                // flow clears the stored token and then closes the whole activity, so an abandoned
                // binding leaves no saved token.
                if(!isNewBandPhone){
                    brackFragment();
                }else {
                    SPUtil.put(getActivity(),getString(R.string.token),"");
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 获取信息
     */
    private void reqBindInfo() {
        getP().reqBindInfo();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public BindPhonePresent newP() {
        return new BindPhonePresent();
    }

    @OnClick({R.id.iv_register_pass_status, R.id.tv_bind_submit, R.id.tv_register_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //显示或隐藏密码
            case R.id.iv_register_pass_status:
                boolean isShow = ivRegisterPassStatus.isSelected();
                if (isShow) {
                    etRegisterPassword.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                } else {

                    etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                ivRegisterPassStatus.setSelected(!isShow);
                break;
                //绑定手机号
            case R.id.tv_bind_submit:
                // All ids go through unchanged and may be null. The presenter receives the flow
                // flag so it can tell the two cases apart.
                getP().bindPhone(isNewBandPhone,etRegisterCode.getText().toString().trim(),etRegisterPhone.getText().toString().trim(),
                        etRegisterPassword.getText().toString().trim(),qqOpenId,weboOpenId,wechatUnionId);
                break;
                //获取验证码
            case R.id.tv_register_get_code:
                getP().getVerCode(etRegisterPhone.getText().toString().trim());
                break;
        }
    }
    public void bindPhoneSuccess(){
        showTs("已成功绑定手机号");
        disarmLoadingDialog();
        // Follows the same flow split as the back button. Only the new-binding flow reports result
        // code 1109 to the activity's caller.
        if(!isNewBandPhone){
            brackFragment();
        }else {
            getActivity().setResult(1109);
            getActivity().finish();
        }
    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        // Clears the inputs when the fragment stops, so the code and password do not show again if
        // it is reopened.
        etRegisterPhone.setText("");
        etRegisterCode.setText("");
        etRegisterPassword.setText("");
    }

    public void setIcon(String icon){
    }
    public void setPhone(String phone){
        etRegisterPhone.setText(phone);
    }

    public void sendVerCodeSuccess() {
       // Blocks repeat code requests; this method does not re-enable the button. The countdown
       // runs 60000 ms in 1000 ms steps.
       tvRegisterGetCode.setClickable(false);
        CountDownUtils countDownUtils = new CountDownUtils(getActivity(),60000,1000,tvRegisterGetCode);
        countDownUtils.start();
    }
}
