/*
 * Lists the user's parking coupons and, when one is tapped, returns that coupon's ids and title as
 * the result and closes. initData reads the type and orderId extras and asks the presenter for
 * either the coupons of that order (type 1) or the general list. It then builds the adapter over
 * myCouponBeens. The presenter hands results to getCwsCoupon, which refills that same list in
 * place and switches between the list and the empty view. getCwsCoupon therefore relies on the
 * list and adapter that initData creates.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.present.MyParkCouponPresent;
import com.rensatia.meilv.ui.adapter.personal.MyCouponNewAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ShowAllRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyParkCouponActivity extends BaseActivity<MyParkCouponPresent> {

    @BindView(R.id.rv_gift_list)
    ShowAllRecyclerView rvGiftList;
    @BindView(R.id.ev_girt)
    EmptyView evGirt;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.topView)
    ParkTopView topView;
    private MyCouponNewAdapter myCouponAdapter;
    private List<MyCouponNewBean> myCouponBeens;
    private int type;//1时按订单加载优惠券
    private int orderId;//订单id

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_park_coupon;
    }

    @Override
    public MyParkCouponPresent newP() {
        return new MyParkCouponPresent();
    }

    /**
     * No extras are put here, so type and orderId both read as -1 and the general coupon list is
     * requested.
     */
    public static void toMyParkCouponActivity(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, MyParkCouponActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields on this activity, which initData and getCwsCoupon then use.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras default to -1. Only type 1 selects per-order loading; any other value,
        // including -1, loads the general list. orderId is passed on unchanged, so a missing one
        // reaches the presenter as -1.
        type = getIntent().getIntExtra("type", -1);
        orderId = getIntent().getIntExtra("orderId", -1);
        if (type == 1) {
            getP().DzCouponInfo(orderId);
        } else {
            getP().getCwsCoupon();
        }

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

        // The list is created only when absent, so an existing instance is kept; the adapter and
        // getCwsCoupon must share this one object.
        if (myCouponBeens == null) {
            myCouponBeens = new ArrayList<>();
        }
        myCouponAdapter = new MyCouponNewAdapter(this, myCouponBeens);
        rvGiftList.setLayoutManager(new LinearLayoutManager(this));
        rvGiftList.setAdapter(myCouponAdapter);

        myCouponAdapter.setRecItemClick(new RecyclerItemCallback<MyCouponNewBean, MyCouponNewAdapter.MyCouponHolder>() {
            @Override
            public void onItemClick(int position, MyCouponNewBean model, int tag, MyCouponNewAdapter.MyCouponHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The ids are sent as strings by concatenation, for example id 12 becomes "12".
                // The result code 0 equals Activity.RESULT_CANCELED, so the caller has to read
                // these extras rather than test for RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("id", "" + model.getId());
                intent.putExtra("couponId", "" + model.getCouponId());
                intent.putExtra("couponTitle", model.getCouponTitle());
                setResult(0, intent);
                finish();
            }
        });

    }

    /**
     * The contents are replaced in place so the adapter keeps its reference. An empty result shows
     * the empty view with its image and message and hides the list; otherwise the reverse happens.
     * A null argument would make addAll throw.
     */
    public void getCwsCoupon(List<MyCouponNewBean> myCouponBean) {
        myCouponBeens.clear();
        myCouponBeens.addAll(myCouponBean);
        myCouponAdapter.notifyDataSetChanged();
        if (myCouponBeens.size() == 0) {
            evGirt.setImg(R.drawable.coupon_emptystate_normal);
            evGirt.setMsg("还没有获取优惠券哦");
            evGirt.setVisibility(View.VISIBLE);
            rvGiftList.setVisibility(View.GONE);
        } else {
            evGirt.setVisibility(View.GONE);
            rvGiftList.setVisibility(View.VISIBLE);
        }
    }


}
