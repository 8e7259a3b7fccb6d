/*
 * Shows a shop's live rooms as two tabs: one fragment lists rooms that are live now and one lists
 * past broadcasts, both for the same shop id. The static launcher puts the shop id into the Intent
 * extras, and initData reads it back and builds the two fragments in order. It hands them to a
 * ViewPager adapter with the title array, matched to the fragments by index. The TabLayout then
 * takes its tabs and labels from that pager.
 */
package com.rensatia.meilv.ui.activity.strategy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapterV4;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.ShopLiveRoomsPresent;
import com.rensatia.meilv.ui.fragment.circle.ShopRoomFragmentV4;
import com.rensatia.meilv.widget.TopView;

import java.util.ArrayList;
import java.util.List;

public class ShopLiveRoomsActivity extends BaseActivity<ShopLiveRoomsPresent>{
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tl_circle_menu)
    TabLayout tlCircleMenu;
    @BindView(R.id.vp_hot_content)
    ViewPager vpHotContent;

    /**
     * Extra key shared by the launcher and initData; the id only arrives if both use it.
     */
    private static String SHOPID_KEY="shopid_key";
    private int shopid;

    private List<Fragment> list=new ArrayList<>();

    public static void toShopLiveRoomsActivity(Activity activity,Integer shopId){
        Intent intent=new Intent(activity,ShopLiveRoomsActivity.class);
        intent.putExtra(SHOPID_KEY,shopId);
        activity.startActivity(intent);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(1,false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle("商家直播间");
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // A missing extra gives shop id 0, which is still passed to both fragments.
        shopid=getIntent().getIntExtra(SHOPID_KEY,0);
        list.add(ShopRoomFragmentV4.newInstance(shopid,ShopRoomFragmentV4.TYPE_LIVE));
        list.add(ShopRoomFragmentV4.newInstance(shopid,ShopRoomFragmentV4.TYPE_NOT_LIVE));

        vpHotContent.setAdapter(new XFragmentAdapterV4(getSupportFragmentManager(),list,title));
        // Must follow setAdapter, because the tabs are built from the adapter the pager already
        // holds.
        tlCircleMenu.setupWithViewPager(vpHotContent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_rooms;
    }

    @Override
    public ShopLiveRoomsPresent newP() {
        return new ShopLiveRoomsPresent();
    }
    /**
     * Set when the activity is constructed, so it is ready before initData runs even though it is
     * declared last; index 0 labels the live fragment and index 1 the past one.
     */
    private String []title={"正在直播","直播回顾"};
}
