/*
 * Shows one list of the user's coupons that the presenter fetches in full, with no paging.
 * initData sends the request first and then builds the list and adapter over myCouponBeens.
 * getCwsCoupon replaces the whole list and switches between the list and the empty view. Tapping a
 * coupon shows its id and puts it into the host activity's result.
 */
package com.rensatia.meilv.ui.fragment.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseFragmentV4;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.present.MyCouponPresent;
import com.rensatia.meilv.ui.adapter.personal.MyCouponNewAdapter;
import com.rensatia.meilv.widget.EmptyView;
import com.rensatia.meilv.widget.ShowAllRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponFragment extends BaseFragmentV4<MyCouponPresent> {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rv_gift_list)
    ShowAllRecyclerView rvGiftList;
    private MyCouponNewAdapter myCouponAdapter;
    @BindView(R.id.ev_girt)
    EmptyView evGirt;
    private List<MyCouponNewBean> myCouponBeens;
    /**
     * Values that the tab container passes to newInstance; they are stored under the "TYPE"
     * argument key.
     */
    public static int TYPE_SHOP = 0;
    public static int TYPE_PARK = 1;
    public static int TYPE_CARPLAC = 2;


    public static MyCouponFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // The request is sent before the list and adapter exist, and both are created later in
        // this same call.
        getP().getCwsCoupon();
        if (myCouponBeens == null) {
            myCouponBeens = new ArrayList<>();
        }
        myCouponAdapter = new MyCouponNewAdapter(getActivity(), myCouponBeens);
        rvGiftList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGiftList.setAdapter(myCouponAdapter);
        myCouponAdapter.setRecItemClick(new RecyclerItemCallback<MyCouponNewBean, MyCouponNewAdapter.MyCouponHolder>() {
            @Override
            public void onItemClick(int position, MyCouponNewBean model, int tag, MyCouponNewAdapter.MyCouponHolder holder) {
                super.onItemClick(position, model, tag, holder);

                Intent intent = new Intent();
                // The id is shown as a toast and stored as the "myCouponId" extra with result code
                // 0; the activity is not finished here.
                showTs("" + model.getCouponId());
                intent.putExtra("myCouponId",
                        model.getCouponId());
                getActivity().setResult(0, intent);

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public MyCouponPresent newP() {
        return new MyCouponPresent();
    }

    public void getCwsCoupon(List<MyCouponNewBean> myCouponBean) {

        // Each response replaces the previous contents entirely.
        myCouponBeens.clear();
        myCouponBeens.addAll(myCouponBean);
        myCouponAdapter.notifyDataSetChanged();


        // With no coupons the list is hidden and the empty view shown; otherwise the reverse, so
        // the two never show together.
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
