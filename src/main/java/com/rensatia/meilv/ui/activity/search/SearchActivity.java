/*
 * Runs the search screen: a list of recommended users, a row of hot live-room tags and a four-tab
 * pager of SearchTypeFragmentV4 pages. initData builds the list adapter and the pages once,
 * attaches the pager to the tabs, asks the SearchPresent for hot data and installs the text
 * listeners. setHotLiveData and setHotUserData fill the tags and the user list. Typing keeps
 * serachContent current. The keyboard's action pushes that text to every page but starts the
 * search only on the visible one.
 */
package com.rensatia.meilv.ui.activity.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.HotLiveAndNewPeopleBean;
import com.rensatia.meilv.present.SearchPresent;
import com.rensatia.meilv.ui.activity.live.LiveRoomActivity;
import com.rensatia.meilv.ui.activity.personal.OtherPersonalActivity;
import com.rensatia.meilv.ui.adapter.search.SearchHotUserAdapter;
import com.rensatia.meilv.ui.fragment.search.SearchTypeFragmentV4;
import com.rensatia.meilv.utils.DensityUtils;
import com.rensatia.meilv.utils.KeybordS;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresent> {

    @BindView(R.id.et_search_msg)
    EditText etSearchMsg;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_search_hotlive)
    LinearLayout llSearchHotlive;
    @BindView(R.id.ll_search_default)
    LinearLayout llSearchDefault;
    @BindView(R.id.tl_search_searchtype)
    TabLayout tlSearchSearchtype;
    @BindView(R.id.vp_search_searchtype)
    ViewPager vpSearchSearchtype;
    @BindView(R.id.xrv_search_recommend)
    XRecyclerView xrvSearchRecommend;
    @BindView(R.id.iv_circle_search)
    ImageView ivCircleSearch;
    @BindView(R.id.iv_raiders_search)
    ImageView ivRaidersSearch;
    @BindView(R.id.iv_live_search)
    ImageView ivLiveSearch;
    /**
     * Latest text of the search box, updated after every edit; it stays null until the user types.
     */
    private String serachContent;
    private SearchHotUserAdapter searchHotUserAdapter;
    /**
     * Shared with the adapter, so setHotUserData changes it in place and the adapter shows the new
     * items.
     */
    private List<HotLiveAndNewPeopleBean.UserListBean> searchHotUserDatas;
    /**
     * Tab titles, in the same order as the pages in vpFragments and the indexes used by onClick.
     */
    private String[] mTitleNames = {"旅游圈", "旅游攻略", "直播间", "店铺"};
    private List<android.support.v4.app.Fragment> vpFragments;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The null checks keep a repeated initData from building a second adapter or a second set
        // of pages.
        if (searchHotUserDatas == null) {
            searchHotUserDatas = new ArrayList<>();
            searchHotUserAdapter = new SearchHotUserAdapter(this, searchHotUserDatas);
            xrvSearchRecommend.setLayoutManager(new LinearLayoutManager(this));
            xrvSearchRecommend.setAdapter(searchHotUserAdapter);


            searchHotUserAdapter.setRecItemClick(new RecyclerItemCallback<String, SearchHotUserAdapter.DynamicHolder>() {
                @Override
                public void onItemClick(int position, String model, int tag, SearchHotUserAdapter.DynamicHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The position indexes searchHotUserDatas, the same list the adapter shows, so
                    // it maps straight to the tapped user.
                    int adminId = searchHotUserDatas.get(position).getId();
                    // Tag 0 opens that user's profile and tag 1 toggles following; any other tag
                    // does nothing.
                    switch (tag) {
                        case 0:
                            OtherPersonalActivity.toOtherPersonalActivity(SearchActivity.this, adminId);
                            break;
                        case 1:
                            // The icon's selected state stands for the current follow status, so
                            // tapping a selected icon unfollows.
                            if (holder.getTvFocusStatus().isSelected()) {
                                cancleFollow(adminId, holder.getTvFocusStatus());
                            } else {
                                follow(adminId, holder.getTvFocusStatus());
                            }
                            break;
                    }
                }
            });
        }

        if (vpFragments == null) {
            vpFragments = new ArrayList<>();
            // Four pages, one per title in mTitleNames, created once and reused on later calls.
            vpFragments.add(SearchTypeFragmentV4.newInstance(1111));
            vpFragments.add(SearchTypeFragmentV4.newInstance(1112));
            vpFragments.add(SearchTypeFragmentV4.newInstance(1113));
            vpFragments.add(SearchTypeFragmentV4.newInstance(1114));
        }
        vpSearchSearchtype.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(), vpFragments, mTitleNames));
        tlSearchSearchtype.setupWithViewPager(vpSearchSearchtype);
        // The offscreen limit equals the page count, so no page has its view destroyed when the
        // user moves between tabs.
        vpSearchSearchtype.setOffscreenPageLimit(vpFragments.size());
        reqSearchData();
        initEvent();
    }

    private void follow(int adminId, ImageView tvFocusStatus) {
        getP().follow(adminId, tvFocusStatus);
    }

    private void cancleFollow(int adminId, ImageView tvFocusStatus) {
        getP().cancleFollow(adminId, tvFocusStatus);
    }

    private void reqSearchData() {
        getP().reqSearchData();
    }

    private void initEvent() {
        etSearchMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the box holds at least one character.
                if (charSequence.length() > 0) {
                    ivSearchClean.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, after typing "abc" this holds "abc"; after the clear button is
                // tapped it holds "".
                serachContent = editable.toString();
            }
        });

        etSearchMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean action=false;
                // IME action buttons send a null event, so they are handled. A hardware Enter key
                // sends down and up events, and accepting only ACTION_DOWN keeps the search from
                // running twice.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Every page gets the text, so switching tabs later uses the same query; only
                    // the current page is told to search now.
                    for (int j = 0; j < vpFragments.size(); j++) {
                        ((SearchTypeFragmentV4)vpFragments.get(j)).setSearchContent(serachContent);
                    }
                    ((SearchTypeFragmentV4) vpFragments.get(vpSearchSearchtype.getCurrentItem())).serachContent();
                    // The hot section is hidden once a search has run, leaving room for the
                    // results.
                    llHot.setVisibility(View.GONE);
                    KeybordS.closeKeybord(etSearchMsg,SearchActivity.this);
                    action=true;
                }
                // true consumes the action so the editor does not treat it further; false lets
                // other events through.
                return action;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresent newP() {
        return new SearchPresent();
    }

    public static void toSearchActivity(Activity activity) {
        Router.newIntent(activity)
                .to(SearchActivity.class)
                .launch();
    }


    @OnClick({R.id.iv_search_clean, R.id.tv_search_cancel, R.id.iv_circle_search, R.id.iv_live_search, R.id.iv_raiders_search, R.id.iv_shop_search})
    public void onClick(View view) {
        // Tab indexes follow mTitleNames: circle 0, raiders 1, live 2, shop 3.
        switch (view.getId()) {
            case R.id.iv_search_clean:
                // Emptying the text fires onTextChanged with length 0, which hides this clear
                // button.
                etSearchMsg.setText("");
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.iv_circle_search:
                vpSearchSearchtype.setCurrentItem(0);
                break;
            case R.id.iv_live_search:
                vpSearchSearchtype.setCurrentItem(2);
                break;
            case R.id.iv_raiders_search:
                vpSearchSearchtype.setCurrentItem(1);
                break;
            case R.id.iv_shop_search:
                vpSearchSearchtype.setCurrentItem(3);
                break;
        }
    }

    public void setHotLiveData(List<HotLiveAndNewPeopleBean.LiveBetweenListBean> liveBetweenList) {
        // Each tag is appended to llSearchHotlive; tags already there are kept.
        for (int i = 0; i < liveBetweenList.size(); i++) {
            TextView textView = new TextView(this);
            // 5 dp is converted to pixels and used for all four sides.
            textView.setPadding(DensityUtils.dip2px(this,5),DensityUtils.dip2px(this,5),DensityUtils.dip2px(this,5),DensityUtils.dip2px(this,5));
            textView.setText("# "+liveBetweenList.get(i).getName());
            textView.setBackgroundResource(R.drawable.ripple_bg);
            // Copied into a final local so the listener can capture the index; each tag opens the
            // live room at its own position in the list.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveRoomActivity.toLiveRoomActivity(SearchActivity.this,
                            liveBetweenList.get(finalI).getPushFlowAddr(),
                            liveBetweenList.get(finalI).getAdminId(),
                            liveBetweenList.get(finalI).getId(),
                            liveBetweenList.get(finalI).getFlag(),
                            liveBetweenList.get(finalI).getTotalNumber(),
                            liveBetweenList.get(finalI).getCoverImg());
                }
            });
            llSearchHotlive.addView(textView);
        }
    }

    public void setHotUserData(List<HotLiveAndNewPeopleBean.UserListBean> userList) {
        // Clearing and refilling the same list object, rather than replacing it, keeps the adapter
        // bound to the data it displays.
        searchHotUserDatas.clear();
        searchHotUserDatas.addAll(userList);
        searchHotUserAdapter.notifyDataSetChanged();
    }
}
