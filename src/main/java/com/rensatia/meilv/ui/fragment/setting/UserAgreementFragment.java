/*
 * Shows the user service agreement by loading an HTML page bundled in the app's assets into a
 * WebView, under a top bar whose left button calls brackFragment.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.widget.TopView;

/**
 * 用户服务协议
 */
public class UserAgreementFragment extends BaseFragment {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setTitle("小旅APP用户服务协议");
        topView.setViewVisible(1,false);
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



        // JavaScript is switched on before loadUrl so scripts in the asset page run as it loads.
        WebSettings mWebSettings = wvAgreement.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        wvAgreement.loadUrl("file:///android_asset/user_protocol.html");
    }
    /**
     * Returns no presenter; nothing in this fragment calls getP.
     */
    @Override
    public Object newP() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_agreement;
    }
}
