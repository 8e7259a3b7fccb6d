/*
 * Shows the user's coupons in a list, or an empty-state view when there are none. initData asks
 * the presenter for coupons and sets up the title bar and the list. The presenter delivers the
 * result through getCwsCoupon, which refills the list the adapter reads and then switches between
 * the list and the empty view.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.present.MyCouponPresent;
import com.rensatia.meilv.ui.adapter.personal.MyCouponNewAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ShowAllRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity<MyCouponPresent> {


    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.rv_gift_list)
    ShowAllRecyclerView rvGiftList;
    @BindView(R.id.ev_girt)
    EmptyView evGirt;
    private MyCouponNewAdapter myCouponAdapter;
    /**
     * Backing list shared with the adapter. It is refilled in place so the adapter keeps the same
     * reference.
     */
    private List<MyCouponNewBean> myCouponBeens;

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getCwsCoupon();
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_coupon));
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        if (myCouponBeens == null) {
            myCouponBeens = new ArrayList<>();
        }
        myCouponAdapter = new MyCouponNewAdapter(this, myCouponBeens);

        rvGiftList.setLayoutManager(new LinearLayoutManager(this));
        rvGiftList.setAdapter(myCouponAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public MyCouponPresent newP() {
        return new MyCouponPresent();
    }

    public static void toMyCouponActivity(Activity activity) {
        // Starts this screen through the Router helper, with no extras.
        Router.newIntent(activity).to(MyCouponActivity.class).launch();
    }


    public void getCwsCoupon(List<MyCouponNewBean> myCouponBean) {
        // Each response replaces the list rather than adding to it: clear, then addAll, so the
        // screen shows exactly the coupons it received.
        myCouponBeens.clear();
        myCouponBeens.addAll(myCouponBean);
        myCouponAdapter.notifyDataSetChanged();

        // Visibility is chosen after the reload. Zero coupons hides the list and shows the empty
        // image and message; any coupon does the reverse.
        if (myCouponBeens.size() == 0) {
            evGirt.setImg(R.drawable.coupon_emptystate_normal);
            evGirt.setMsg("还没有获取优惠券哦");
            evGirt.setVisibility(View.VISIBLE);
            rvGiftList.setVisibility(View.GONE);
        }else {
            evGirt.setVisibility(View.GONE);
            rvGiftList.setVisibility(View.VISIBLE);
        }
    }
}
