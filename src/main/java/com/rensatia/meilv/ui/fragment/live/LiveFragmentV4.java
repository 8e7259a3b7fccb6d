/*
 * Hosts the live section screen: four LiveListFragmentV4 pages, types 0 to 3, sit in a ViewPager
 * tied to a TabLayout, and four image buttons jump straight to those pages. The top bar opens
 * search from its left side and messages from its right, while the select button runs two
 * stored-value checks, phone then authentication, before it shows a three-item popup whose choice
 * opens MyLiveRoomActivity. Each lazy start asks the presenter for messages, and News toggles the
 * selected state of the top bar's right view. initData must run before any click, since it creates
 * popupWindow and wires the listeners.
 */
package com.rensatia.meilv.ui.fragment.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.present.LivePresent;
import com.rensatia.meilv.ui.activity.live.MyLiveRoomActivity;
import com.rensatia.meilv.ui.activity.message.MessageActivity;
import com.rensatia.meilv.ui.activity.search.SearchActivity;
import com.rensatia.meilv.ui.activity.setting.SettingActivity;
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.SelectedMenuWidget;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class LiveFragmentV4 extends BaseFragmentV4<LivePresent> {
    @BindView(R.id.vp_live_list)
    ViewPager vpLiveList;
    @BindView(R.id.iv_remen)
    ImageView ivRemen;
    @BindView(R.id.iv_meishi)
    ImageView ivMeishi;
    @BindView(R.id.iv_meijin)
    ImageView ivMeijin;
    @BindView(R.id.iv_yule)
    ImageView ivYule;
    @BindView(R.id.tab_live_menu)
    TabLayout tabLiveMenu;
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.iv_select_live)
    ImageView ivSelectLive;
    /**
     * Built in initData from selectedTiles and null until then, so onViewClicked relies on
     * initData having already run.
     */
    private SelectedMenuWidget popupWindow;//查看弹窗

    /**
     * Child pages in tab order; index i holds the page created with type i, matching titles[i].
     */
    private List<Fragment> fragments;
    /**
     * Tab labels, one per page and in the same order as fragments; the adapter receives both
     * arrays together.
     */
    private String[] titles = new String[]{"热门直播", "美  食", "美  景", "娱  乐"};
    /**
     * Popup entries are titles 1 to 3, leaving out the first tab title.
     */
    private String[] selectedTiles = new String[]{"美  食", "美  景", "娱  乐"};

    public static LiveFragmentV4 newInstance() {
        Bundle args = new Bundle();
        LiveFragmentV4 fragment = new LiveFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list is reused if it already exists, so a second initData on the same instance keeps
        // the existing pages instead of creating four more.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(LiveListFragmentV4.getCreate(0));
            fragments.add(LiveListFragmentV4.getCreate(1));
            fragments.add(LiveListFragmentV4.getCreate(2));
            fragments.add(LiveListFragmentV4.getCreate(3));

        }
        topView.setTitle("直播");
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpLiveList.setAdapter(new XFragmentAdapterV4(getChildFragmentManager(), fragments, titles));
        tabLiveMenu.setupWithViewPager(vpLiveList);

        // With four pages the limit is 3, so every page stays loaded once created; it is set only
        // when no saved state is being restored.
        if (savedInstanceState == null) {
            vpLiveList.setOffscreenPageLimit(fragments.size() - 1);
        }

        // initEvent attaches a listener to popupWindow, so the popup must be created first.
        popupWindow = new SelectedMenuWidget(getActivity(), selectedTiles);
        initEvent();
    }

    private void initEvent() {
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                SearchActivity.toSearchActivity(getActivity());
            }

            @Override
            public void rightClick() {
                MessageActivity.toMessageActivity(getActivity());
            }
        });

        popupWindow.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
            @Override
            public void onClick(int num) {
                // The popup index is shifted by one for the first argument: entry 0 passes 1 and
                // entry 2 passes 3; any other index does nothing.
                switch (num) {
                    case 0:
                        MyLiveRoomActivity.toMyLiveRoomActivity(getActivity(), 1, 1, 0, 0);
                        break;
                    case 1:
                        MyLiveRoomActivity.toMyLiveRoomActivity(getActivity(), 2, 1, 0, 0);
                        break;
                    case 2:
                        MyLiveRoomActivity.toMyLiveRoomActivity(getActivity(), 3, 1, 0, 0);
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public LivePresent newP() {
        return new LivePresent();
    }

    @OnClick(R.id.iv_select_live)
    public void onViewClicked() {
        // Checks run in order: an empty stored phone value shows the bind dialog and stops;
        // otherwise an empty stored authentication value shows the authentication dialog; only
        // when both values are present does the popup appear, anchored to this fragment's root
        // view.
        if (isBindPhone()) {
            showBindPhoneDialog();
        } else {
            if(isAutent()){
                showAutenticationDialog();
            }else{
                popupWindow.show(getView(), 0, 0);
            }
        }
    }

    /**
     * True when the value stored under R.string.Auten is missing or empty, since the lookup
     * defaults to an empty string.
     */
    private boolean isAutent() {
        return TextUtils.isEmpty((String) SPUtil.get(getActivity(), getString(R.string.Auten), ""));
    }

    @OnClick({R.id.iv_remen, R.id.iv_meishi, R.id.iv_meijin, R.id.iv_yule})
    public void onViewClicked(View view) {
        // Each button maps to a fixed page index matching the tab order: iv_remen 0, iv_meishi 1,
        // iv_meijin 2, iv_yule 3.
        switch (view.getId()) {
            case R.id.iv_remen:
                vpLiveList.setCurrentItem(0);
                break;
            case R.id.iv_meishi:
                vpLiveList.setCurrentItem(1);
                break;
            case R.id.iv_meijin:
                vpLiveList.setCurrentItem(2);
                break;
            case R.id.iv_yule:
                vpLiveList.setCurrentItem(3);
                break;
        }
    }

    /**
     * Marks the top bar's right view as selected when isNews is true and clears it otherwise;
     * callers decide when new messages exist.
     */
    public void News(boolean isNews) {
        if (isNews) {
            topView.getRView().setSelected(true);
        } else {
            topView.getRView().setSelected(false);
        }
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Requests message state through the presenter each time lazy start runs.
        getP().reqMessage();
    }

    /**
     * True when no phone value is stored, using the same empty-string default as isAutent.
     */
    private boolean isBindPhone() {
        return TextUtils.isEmpty((String) SPUtil.get(getActivity(), getString(R.string.Phone), ""));
    }

    /**
     * The positive button opens settings with code 1101 and the negative one only dismisses; no
     * state changes here, so the check runs again on the next click.
     */
    public void showBindPhoneDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("尚未绑定手机号");
        normalDialog.setMessage("是否立刻绑定手机号?");
        normalDialog.setPositiveButton("去绑定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingActivity.toSettingActivity(getActivity(), 1101);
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

    /**
     * Same dialog shape as showBindPhoneDialog, but the positive button passes 1102 to settings.
     */
    public void showAutenticationDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("为保护您的财产安全与合法权益，需要您实名认证后才可以继续操作哦~ ");
        normalDialog.setMessage("是否立刻实名认证?");
        normalDialog.setPositiveButton("去认证",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingActivity.toSettingActivity(getActivity(), 1102);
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
}
