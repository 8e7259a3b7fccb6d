/*
 * Settings "about us" screen. It titles the top bar, makes the back icon return through
 * brackFragment, shows the installed version name, and opens UserAgreementFragment when the
 * agreement text is tapped. It binds its views itself in onCreateView and releases them in
 * onDestroyView, so those two must stay paired.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.widget.TopView;

public class AboutUsFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_versions_num)
    TextView tvVersionsNum;
    @BindView(R.id.tv_versions_intro)
    TextView tvVersionsIntro;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public void initData(Bundle bundle) {
        topView.setTitle("关于我们");
        topView.setViewVisible(1, false);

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
        tvVersionsNum.setText(getAppVersionName(getActivity()));
    }

    /**
     * Looks up the package by a fixed package name rather than the context's own. Returns "" when
     * the lookup throws or the version name is null or empty, so setText never receives null.
     */
    private String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.rensatia.meilv", 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_aboutus;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release these bindings. Binding again without
        // unbinding would leave the earlier binding behind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run only once per bind, because the generated unbind throws if the bindings are
        // already cleared.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_versions_intro, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // 用户协议
                startFragment(new UserAgreementFragment());
                break;
        }
    }
}
