/*
 * Shows a business home page: a header image above a scrolling list. initData loads a fixed
 * network image into the header with center-crop scaling. It then gives the recycler a vertical
 * linear layout, a comment adapter that starts empty, and an inflated header view. The item click
 * callback only passes on to the default behaviour. toBusinessHomePageActivity opens the screen
 * through the router with no extras.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.BusinessHomePagePresent;
import com.rensatia.meilv.ui.adapter.circle.DynamicDetailCommentAdapter;

import java.util.ArrayList;

public class BusinessHomePageActivity extends BaseActivity<BusinessHomePagePresent> {


    @BindView(R.id.vv_detail_pic)
    ImageView ivDetailPic;
    @BindView(R.id.rlv_detail_item)
    XRecyclerContentLayout rlvDetailItem;
    @BindView(R.id.abl_detail_title)
    AppBarLayout ablDetailTitle;


    private View headView;
    private DynamicDetailCommentAdapter dynamicAdapter;

    @Override
    public void setIsSetStatus() {
        // The base status setup runs first, and then setSelected(true) is applied on top of it.
        super.setIsSetStatus();
        setSelected(true);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ILoader.Options options = new ILoader.Options(R.mipmap.ic_back, R.mipmap.ic_back);
        options.scaleType(ImageView.ScaleType.CENTER_CROP);
        ILFactory.getLoader().loadNet(ivDetailPic, "http://s14.sinaimg.cn/mw690/002kiosLgy6U205Ds4J2d&690", options);

        //评论item项的适配器
        dynamicAdapter = new DynamicDetailCommentAdapter(this, new ArrayList<>());
        // Inflated without a parent and added below as the list's header, ahead of the adapter's
        // items.
        headView = LayoutInflater.from(this).inflate(R.layout.head_business_home_page, null, false);
        rlvDetailItem.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before the header is added, and the list starts with an empty list of
        // comments.
        rlvDetailItem.getRecyclerView().setAdapter(dynamicAdapter);
        rlvDetailItem.getRecyclerView().addHeaderView(headView);
        // This override only calls super, so a tap on an item does nothing beyond the default.
        dynamicAdapter.setRecItemClick(new RecyclerItemCallback<String, DynamicDetailCommentAdapter.DynamicHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, DynamicDetailCommentAdapter.DynamicHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_businee_homepage;
    }

    @Override
    public BusinessHomePagePresent newP() {
        return new BusinessHomePagePresent();
    }
    //跳转到商家主页
    public static void toBusinessHomePageActivity(Activity activity) {
        // Opens the page through the router with no extras, so the page always shows the same
        // fixed image and an empty list.
        Router.newIntent(activity)
                .to(BusinessHomePageActivity.class)
                .launch();
    }

}
