/*
 * Shows the user's profile page: a header with avatar, name, description and counts, plus a
 * ViewPager of four PersonalTypeFragmentV4 pages linked to a TabLayout. initData builds the pager
 * and wires the listeners once the views are bound, and onStartLazy asks the PersonalPresent for
 * user info and messages. Public setters write strings into the header views, and News toggles the
 * top bar's right view. The fourth tab never stays shown: selecting it jumps back to the last real
 * tab (kept in mCurrentItem) and, like the parking icon, opens ParkingMainActivity when a phone
 * number is stored in SPUtil, or a bind-phone dialog when it is not.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.present.PersonalPresent;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivity;
import com.rensatia.meilv.ui.activity.personal.AllFansActivity;
import com.rensatia.meilv.ui.activity.personal.AllFocusActivity;
import com.rensatia.meilv.ui.activity.personal.BaseInfoEditActivity;
import com.rensatia.meilv.ui.activity.personal.WalletActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class PersonalFragmentV4 extends BaseFragmentV4<PersonalPresent> {

    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.civ_personal_pic)
    CircleImageView civPersonalPic;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_desc)
    TextView tvPersonalDesc;
    @BindView(R.id.tv_personal_edit)
    ImageView tvPersonalEdit;
    @BindView(R.id.tv_personal_focus_num)
    TextView tvPersonalFocusNum;
    @BindView(R.id.ll_personal_focus)
    LinearLayout llPersonalFocus;
    @BindView(R.id.tv_personal_fans_num)
    TextView tvPersonalFansNum;
    @BindView(R.id.ll_personal_fans)
    LinearLayout llPersonalFans;
    @BindView(R.id.tv_personal_balance_num)
    TextView tvPersonalBalanceNum;
    @BindView(R.id.ll_personal_balance)
    LinearLayout llPersonalBalance;
    @BindView(R.id.iv_personal_circle)
    ImageView ivPersonalCircle;
    @BindView(R.id.tv_personal_raiders)
    ImageView tvPersonalRaiders;
    @BindView(R.id.tv_personal_live)
    ImageView tvPersonalLive;
    @BindView(R.id.tv_personal_parking)
    ImageView tvPersonalParking;
    @BindView(R.id.tab_raider_menu)
    TabLayout tabRaiderMenu;
    @BindView(R.id.vp_personal_type)
    ViewPager vpPersonalType;
    /**
     * Built once in initView and kept afterwards, so a later initView call reuses the same four
     * page instances instead of creating new ones.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles by index, matching the order of fragments; the entry at index 3 is the tab that
     * onPageSelected intercepts.
     */
    private String[] TabName = {"我的圈子", "我的攻略", "我的直播", "泊车"};
    /**
     * Last selected tab other than 3; it starts at 0, so selecting tab 3 first jumps back to the
     * first page.
     */
    private int mCurrentItem = 0;

    public PersonalFragmentV4() {
    }

    public static PersonalFragmentV4 newInstance() {
        // Attaching an empty Bundle means getArguments() returns a non-null value even though
        // nothing is passed in.
        Bundle args = new Bundle();
        PersonalFragmentV4 fragment = new PersonalFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }


    @Override
    protected void onStartLazy() {
        // The base class's lazy-start handling runs first; then both requests go through the
        // presenter from getP(), which newP creates.
        super.onStartLazy();
        getP().reqUserInfo();
        getP().reqMessage();
    }

    private void initView() {
        // The null check keeps the list from growing past four entries if initView runs again.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(PersonalTypeFragmentV4.newInstance(1111));
            fragments.add(PersonalTypeFragmentV4.newInstance(1112));
            fragments.add(PersonalTypeFragmentV4.newInstance(1113));
            fragments.add(PersonalTypeFragmentV4.newInstance(1114));
        }
        // The adapter uses getChildFragmentManager, so the pages are children of this fragment
        // rather than of the hosting activity.
        vpPersonalType.setAdapter(new XFragmentAdapterV4(getChildFragmentManager(), fragments, TabName));
        tabRaiderMenu.setupWithViewPager(vpPersonalType);
        // With four pages the limit is 3, so every loaded page stays alive while the user swipes
        // among them.
        vpPersonalType.setOffscreenPageLimit(fragments.size() - 1);
        topView.setLeftIcon(R.mipmap.settings);
        initEvent();
    }

    private void initEvent() {
        vpPersonalType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: on tab 1 the user selects tab 3; mCurrentItem is 1, so
                // setCurrentItem(1, false) jumps back without animation, and the parking flow then
                // runs.
                if (position == 3) {
                    vpPersonalType.setCurrentItem(mCurrentItem, false);
                    if (!isBindPhone()) {
                        // This block duplicates the parking branch of onViewClicked; a change to
                        // the stored identity or to the "MYPARK" extra has to be made in both
                        // places.
                        SPUtil.put(context, "user_identity", 0);
                        Intent intent = new Intent(getActivity(), ParkingMainActivity.class);
                        intent.putExtra("MYPARK", 444);
                        startActivity(intent);
                    } else {
                        showBindPhoneDialog();
                    }
                }
                // Only real content tabs are remembered, so the jump-back target can never itself
                // be 3.
                if (position != 3) {
                    mCurrentItem = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The left icon (set to the settings image in initView) opens SettingActivity with 0; the
        // right one opens MessageActivity.
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                SettingActivity.toSettingActivity(getActivity(),0);
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(getActivity());
            }
        });
    }


    //未绑定手机号时返回 true
    private boolean isBindPhone() {
        // The cast assumes a String is stored under this key. The "" default makes a missing entry
        // count as unbound, so the method returns true and callers show the bind dialog.
        String phone = (String) SPUtil.get(getActivity(), getString(R.string.Phone), "");
        if (TextUtils.isEmpty(phone)) {

            return true;
        }
        return false;
    }

    public void showBindPhoneDialog() {
        // "去绑定" opens SettingActivity with 1101 and "关闭" only dismisses. No cancel flag is set, so
        // a back press or an outside tap also closes the dialog.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("尚未绑定手机号");
        normalDialog.setMessage("是否立刻绑定手机号?");
        normalDialog.setPositiveButton("去绑定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingActivity.toSettingActivity(getActivity(),1101);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public PersonalPresent newP() {
        return new PersonalPresent();
    }

    public void setUserIcon(String iconUrL) {
        // Glide gets the application context, so this load is not tied to the fragment's
        // lifecycle.
        Glide.with(MlApplication.getContext()).load(iconUrL).into(civPersonalPic);
    }

    public void setUserName(String name) {
        tvPersonalName.setText(name);
    }

    public void setUserDesc(String desc) {
        tvPersonalDesc.setText(desc);
    }

    public void setUserFocuNum(String focuNum) {
        tvPersonalFocusNum.setText(focuNum);
    }

    public void setUserFansNum(String fansNum) {
        tvPersonalFansNum.setText(fansNum);
    }

    public void setBalanceNum(String balanceNum) {
        tvPersonalBalanceNum.setText(balanceNum);
    }

    @OnClick({R.id.tv_personal_edit, R.id.ll_personal_focus, R.id.ll_personal_fans, R.id.ll_personal_balance, R.id.iv_personal_circle, R.id.tv_personal_parking, R.id.tv_personal_raiders, R.id.tv_personal_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_edit:
                BaseInfoEditActivity.toBaseInfoEditActivity(getActivity());
                break;
            case R.id.ll_personal_focus:
                AllFocusActivity.toAllFocusActivity(getActivity());
                break;
            case R.id.ll_personal_fans:
                AllFansActivity.toAllFansActivity(getActivity());
                break;
            case R.id.ll_personal_balance:
                // The wallet opens with 0, unlike the settings paths, which use 0 or 1101.
                WalletActivity.toWalletActivity(getActivity(), 0);
                break;
            case R.id.iv_personal_circle:
                // The circle, raiders and live icons only switch the pager to tabs 0, 1 and 2;
                // onPageSelected then records that tab in mCurrentItem.
                vpPersonalType.setCurrentItem(0);
                break;
            case R.id.tv_personal_parking:
                // Same check as the tab-3 path, but the pager is left where it is.
                if (!isBindPhone()) {
                    SPUtil.put(context, "user_identity", 0);
                    Intent intent = new Intent(getActivity(), ParkingMainActivity.class);
                    intent.putExtra("MYPARK", 444);
                    startActivity(intent);
                } else {
                    showBindPhoneDialog();
                }
                break;
            case R.id.tv_personal_raiders:
                vpPersonalType.setCurrentItem(1);
                break;
            case R.id.tv_personal_live:
                vpPersonalType.setCurrentItem(2);
                break;
        }
    }

    public void News(boolean isNews) {
        // Both branches amount to setSelected(isNews) on the top bar's right view.
        if (isNews) {
            topView.getRView().setSelected(true);
        } else {
            topView.getRView().setSelected(false);
        }
    }
}
