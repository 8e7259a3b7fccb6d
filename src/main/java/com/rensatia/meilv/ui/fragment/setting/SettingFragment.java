/*
 * Drives the settings screen: initData sets up the top bar, the save-mode switch, the
 * customer-service phone menu and a list of reusable child fragments, then may jump straight to a
 * child screen chosen by an int flag in the arguments. Row clicks all go through onViewClicked,
 * which opens a child fragment via startFragment, flips a stored preference, or calls the
 * SettingPresent that newP creates. The public methods setPhone, setAuthentStatue, LogOut and
 * showAuthorInfo let other code update the screen. View fields are set by the bind in onCreateView
 * and cleared by the unbind in onDestroyView.
 */
package com.rensatia.meilv.ui.fragment.setting;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.rensatia.meilv.R;
import com.rensatia.meilv.application.AppManager;
import com.rensatia.meilv.base.BaseFragment;
import com.rensatia.meilv.present.SettingPresent;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.personal.BaseInfoEditActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.SelectedMenuWidget;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment<SettingPresent> {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.iv_saveMode)
    ImageView ivSaveMode;
    @BindView(R.id.fl_authentication)
    FrameLayout flAuthentication;
    @BindView(R.id.fl_kefuPhone)
    FrameLayout flKefuPhone;
    @BindView(R.id.fl_bindPhone)
    FrameLayout flBindPhone;
    @BindView(R.id.fl_saveMode)
    FrameLayout flSaveMode;
    @BindView(R.id.fl_editPwd)
    TextView flEditPwd;
    @BindView(R.id.fl_requse)
    TextView flRequse;
    @BindView(R.id.iv_outLogin)
    TextView ivOutLogin;

    Unbinder unbinder;
    @BindView(R.id.tv_aboutus)
    TextView tvAboutus;
    @BindView(R.id.tv_authent)
    TextView tvAuthent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    Unbinder unbinder1;
    /**
     * Child screens reused across clicks: index 0 is authentication, 1 phone binding, 2 password
     * and 3 feedback; onViewClicked reads indexes 0, 2 and 3 by position, so reordering the adds
     * changes which row opens what.
     */
    private List<Fragment> fragments;
    @BindView(R.id.fl_authentication_qq)
    FrameLayout flAuthentication_qq;
    @BindView(R.id.tv_authent_qq)
    TextView tvAuthent_qq;
    @BindView(R.id.fl_authentication_webo)
    FrameLayout flAuthentication_webo;
    @BindView(R.id.tv_authent_webo)
    TextView tvAuthent_webo;
    @BindView(R.id.fl_authentication_wechat)
    FrameLayout flAuthentication_wechat;
    @BindView(R.id.tv_authent_wechat)
    TextView tvAuthent_wechat;
    @BindView(R.id.tv_set_mine)
    TextView tvSetMine;
    @BindView(R.id.ll_user_bind)
    LinearLayout llUserBind;
    /**
     * Numbers offered in the customer-service menu; the menu's item position indexes this array,
     * so the menu entries and the array order must match.
     */
    private String[] phone = {"400-0000000"};
    private SelectedMenuWidget selectedMenuWidget;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initStatue();
        selectedMenuWidget = new SelectedMenuWidget(getActivity(), phone);
        // Built only when null, so a repeated initData on this object keeps the same fragment
        // instances.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(AutenticationFragment.newInstance(null, null));
            fragments.add(BindPhoneFragment.newInstance());
            fragments.add(BackPasswordFragment.newInstance());
            fragments.add(FeedBackFragment.newInstance());
        }
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_setting));
        llUserBind.setVisibility(View.GONE);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                getActivity().finish();
            }

            @Override
            public void rightClick() {

            }
        });
        selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int position) {
                String callPhone = phone[position];
                call(callPhone);
            }
        });
        // newInstance stores an empty Bundle, so when no flag was put in, getInt returns 0 and
        // none of the branches run; 1101 and 1103 both open phone binding with the three stored
        // IDs and differ only in the boolean passed first.
        final int flag = getArguments().getInt(SettingActivity.FLAG);
        if (flag == 1101) {
            startFragment(BindPhoneFragment.newInstance(false, getArguments().getString("QQ_OPEN_ID"), getArguments().getString("WEBO_OPEN_ID"), getArguments().getString("WECHAT_UNION_ID")));
        } else if (flag == 1102) {
            startFragment(AutenticationFragment.newInstance(null, null));
        } else if (flag == 1103) {
            startFragment(BindPhoneFragment.newInstance(true, getArguments().getString("QQ_OPEN_ID"), getArguments().getString("WEBO_OPEN_ID"), getArguments().getString("WECHAT_UNION_ID")));
        }

        showAuthorInfo();
    }

    /**
     * QQ, wechat and webo are each checked the same way: a non-empty stored ID sets the label to
     * the bound text and disables the row, so its click no longer reaches onViewClicked. An empty
     * or missing ID leaves the row as the layout defined it, and nothing here re-enables a row.
     */
    public void showAuthorInfo() {
        // QQ
        String qqAuthor = SharedPref.getInstance(getActivity()).getString(getString(R.string.QQOpenId), "");
        if (!TextUtils.isEmpty(qqAuthor)) {
            tvAuthent_qq.setText("已绑定");
            flAuthentication_qq.setEnabled(false);
        }

        // wechat
        String wechatAuthor = SharedPref.getInstance(getActivity()).getString(getString(R.string.wechatOpenId), "");
        if (!TextUtils.isEmpty(wechatAuthor)) {
            tvAuthent_wechat.setText("已绑定");
            flAuthentication_wechat.setEnabled(false);
        }

        // webo
        String weboAuthor = SharedPref.getInstance(getActivity()).getString(getString(R.string.weboOpenId), "");
        if (!TextUtils.isEmpty(weboAuthor)) {
            tvAuthent_webo.setText("已绑定");
            flAuthentication_webo.setEnabled(false);
        }
    }

    private void initStatue() {
        // The switch image shows its selected state when save mode is on, matching the flip done
        // in onViewClicked.
        ivSaveMode.setSelected(isSaveMode());
    }

    /**
     * Save mode is stored as a string: any non-empty value under SAVE_MODE means on, and
     * onViewClicked writes the key name to turn it on and an empty string to turn it off.
     */
    private boolean isSaveMode() {
        String isSave = (String) SPUtil.get(getActivity(), "SAVE_MODE", "");
        return TextUtils.isEmpty(isSave) ? false : true;
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; NEW_TASK lets the dialer start in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresent newP() {
        return new SettingPresent();
    }


    /**
     * One handler for every listed id, dispatched on view id; an id in the annotation with no
     * matching case does nothing.
     */
    @OnClick({R.id.iv_saveMode, R.id.fl_authentication, R.id.fl_editPwd, R.id.fl_requse, R.id.tv_aboutus, R.id.iv_outLogin, R.id.fl_kefuPhone, R.id.fl_shield, R.id.fl_authentication_qq, R.id.fl_authentication_webo, R.id.fl_authentication_wechat, R.id.tv_set_mine, R.id.tv_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_grade:

                showTs("给个好评吧");
                break;
            case R.id.fl_authentication:
                startFragment(fragments.get(0));
                break;
            case R.id.fl_kefuPhone:
                showDialog();
                break;
            case R.id.fl_shield:
                startFragment(new BlackListFragment());
                break;
            case R.id.iv_saveMode:
                // The selection is flipped first and the new state is then written, so the stored
                // value follows what the image shows.
                ivSaveMode.setSelected(ivSaveMode.isSelected() ? false : true);
                if (ivSaveMode.isSelected()) {
                    SPUtil.put(getActivity(), "SAVE_MODE", "SAVE_MODE");
                } else {
                    SPUtil.put(getActivity(), "SAVE_MODE", "");
                }
                break;
            case R.id.fl_editPwd:
                // isBindPhone returns true when no phone number is stored, so a stored number
                // opens the password screen at index 2 and an empty one asks the user to bind a
                // phone first.
                if (!isBindPhone()) {
                    startFragment(fragments.get(2));
                } else {
                    showBindPhoneDialog();
                }
                break;
            case R.id.fl_requse:
                startFragment(fragments.get(3));
                break;
            case R.id.iv_outLogin:
                getP().LogoutUser();//退出登陆
                break;
            // The third-party rows ask the presenter for that platform's account info; rows
            // disabled in showAuthorInfo never reach these cases.
            case R.id.fl_authentication_qq:
                getP().getQQPlatformInfo();
                break;
            case R.id.fl_authentication_wechat:
                getP().getWeCatPlatformInfo();
                break;
            case R.id.fl_authentication_webo:
                getP().getSinaPlatformInfo();
                break;
            case R.id.tv_aboutus:
                startFragment(new AboutUsFragment());
                break;
            case R.id.tv_set_mine:
                Intent intent = new Intent(getActivity(), BaseInfoEditActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showDialog() {
        selectedMenuWidget.show(getActivity().getWindow().getDecorView().getRootView(), 0, 0);
    }

    public void setPhone(String phone) {
        tvPhone.setText(phone);
    }

    public void setAuthentStatue(boolean isAuthent) {
        if (isAuthent) {
            tvAuthent.setText("已认证");
        } else {
            tvAuthent.setText("未认证");
        }
    }

    public void LogOut() {
        AppManager.getAppManager().finishAllActivity();
        MainActivity.toMainActivity();
    }

    /**
     * Returns true when the value under the Phone resource key is empty or absent, and false when
     * a number is stored.
     */
    private boolean isBindPhone() {
        String phone = (String) SPUtil.get(getActivity(), getString(R.string.Phone), "");
        return TextUtils.isEmpty(phone) ? true : false;
    }

    public void showBindPhoneDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("尚未绑定手机号");
        normalDialog.setMessage("是否立刻绑定手机号?");
        normalDialog.setPositiveButton("去绑定",
                (dialog, which) -> {
                    // Opens a new BindPhoneFragment, not the cached instance at index 1.
                    startFragment(BindPhoneFragment.newInstance());
                });
        normalDialog.setNegativeButton("关闭",
                (dialog, which) -> {
                    dialog.dismiss();
                });
        normalDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新个人资料
        getP().reqUserInfo();
        // The host activity's intent may carry a data URI with sign and params query parameters.
        // For example, a URI ending in ?sign=a&params=b leads to
        // AutenticationFragment.newInstance("b", "a"). The data is cleared before starting, so a
        // later onResume does not open it again; if either parameter is empty the method returns
        // and leaves the data on the intent, so it is parsed again on each resume.
        Intent intent = getActivity().getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String sign = uri.getQueryParameter("sign");
            String params = uri.getQueryParameter("params");
            if (TextUtils.isEmpty(sign) || TextUtils.isEmpty(params))
                return;
            intent.setData(null);
            startFragment(AutenticationFragment.newInstance(params, sign));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the inflated root, and keeps the returned Unbinder so
        // onDestroyView can release them.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are cleared, so nothing may touch them until the next
        // onCreateView.
        unbinder1.unbind();
    }
}
