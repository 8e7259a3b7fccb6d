/*
 * Real-name verification screen. It is created with encrypted params and a signature; if both are
 * present, it asks the presenter to decrypt and verify them, and on every lazy start it requests
 * the current verification status. initView renders the verified or unverified state. It uses a
 * value stored through SPUtil under the park_auten key to switch to parking-specific text and an
 * OK button. That flag is cleared once it has been shown in the verified state, and again in
 * onDestroy, so it applies to only one visit.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.AutenticationPresent;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.TopView;

public class AutenticationFragment extends BaseFragment<AutenticationPresent> {
    private static String PARAMS_KEY="params_key";
    private static String SIGN_KEY="sign_key";
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.iv_autenStatus)
    ImageView ivAutenStatus;
    @BindView(R.id.tv_autentication)
    TextView tvAutentication;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_text2)
    TextView tvText2;

    public static AutenticationFragment newInstance(String params ,String sign) {
        Bundle args=new Bundle();
        args.putString(PARAMS_KEY,params);
        args.putString(SIGN_KEY,sign);
        AutenticationFragment fragment = new AutenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        topView.setViewVisible(1, false);
        topView.setTitle(getString(R.string.auten));
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                brackFragment();
            }

            @Override
            public void rightClick() {

            }
        });
        // Relies on newInstance having set the arguments. Either value may still be null, which
        // the check below handles.
        String params = getArguments().getString(PARAMS_KEY);
        String sign = getArguments().getString(SIGN_KEY);
        // Verification is skipped when either value is null or empty.
        if (!TextUtils.isEmpty(params)&&!TextUtils.isEmpty(sign)){
            getP().decryptAndVerifySign(params,sign);
        }
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Status is re-requested on every lazy start, not just the first.
        getP().reqAutenticationData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_autentication;
    }

    @Override
    public AutenticationPresent newP() {
        return new AutenticationPresent();
    }

    @OnClick(R.id.tv_autentication)
    public void onViewClicked() {
        // Opens ZmrzFragment. In the verified-for-parking case this listener is replaced by one
        // that finishes the activity.
        startFragment(ZmrzFragment.newInstance());
    }

    public void initView(boolean autenStatus) {
        if (autenStatus) {
            ivAutenStatus.setImageResource(R.mipmap.success_normal);
            tvAutentication.setVisibility(View.GONE);
            tvText.setText(R.string.autenSuccessText);
            // Records the verified state by storing the Auten string under itself as the key.
            SPUtil.put(getActivity(), getString(R.string.Auten), getString(R.string.Auten));
            // A non-empty park_auten value switches the button to OK, which finishes the activity.
            // The value is then cleared, so this variant is shown only once.
            if (!TextUtils.isEmpty((String) SPUtil.get(getActivity(), getString(R.string.park_auten), ""))) {
                tvAutentication.setVisibility(View.VISIBLE);
                tvAutentication.setText(R.string.ok);
                tvAutentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
                tvText2.setText(R.string.autenSuccessTextForpark);
                SPUtil.put(getActivity(), getString(R.string.park_auten), "");
            }
        } else {
            ivAutenStatus.setImageResource(R.mipmap.verified_normal);
            tvAutentication.setVisibility(View.VISIBLE);
            // The same park_auten value chooses between the live-streaming explanation and the
            // parking prompt.
            if (TextUtils.isEmpty((String) SPUtil.get(getActivity(), getString(R.string.park_auten), ""))) {
                tvText.setText("根据相关法规，开直播需要实名认证 \n 实名认证不涉及金钱账户 \n 认证信息小旅会严格保密");
            } else {
                tvText.setText("请进行实名认证 \n 方可使用共享车位功能");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the parking flag whenever the fragment is destroyed, so a later visit shows the
        // default text unless the flag is set again.
        SPUtil.put(getActivity(), getString(R.string.park_auten), "");
    }

    public void autenSuccess() {
        // Only shows the success message through showTs; the status views are updated separately
        // through initView.
        showTs("认证成功");
    }
}
