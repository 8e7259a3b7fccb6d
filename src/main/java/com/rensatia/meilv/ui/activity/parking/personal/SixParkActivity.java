/*
 * Lists the places of one park, whose id arrives as the "parkId" extra set by toSixParkActivity.
 * initData requests the park info from the presenter and sets up a non-refreshing list whose
 * adapter shares the sixPlaceBeans instance. setParkInfo swaps new entries into that same list and
 * tells the adapter to redraw. Both the back arrow and the confirm text only close the screen.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.SixPlaceBean;
import com.rensatia.meilv.present.SixParkPresent;
import com.rensatia.meilv.ui.adapter.parking.SixParkAdapter;
import com.rensatia.meilv.widget.ParkTopView;

import java.util.ArrayList;
import java.util.List;

public class SixParkActivity extends BaseActivity<SixParkPresent> {


    @BindView(R.id.topView)
    ParkTopView topView;
    @BindView(R.id.xcl_park)
    XRecyclerView xclPark;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private SixParkAdapter sixParkAdapter;
    /**
     * The adapter holds this exact list, so it must be changed in place rather than reassigned, or
     * the view keeps showing the old entries.
     */
    private List<SixPlaceBean> sixPlaceBeans = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(1, false);
        topView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        getP().getParkInfo(getIntent().getStringExtra("parkId"));
        xclPark.setRefreshEnabled(false);
        xclPark.setLayoutManager(new LinearLayoutManager(this));
        sixParkAdapter = new SixParkAdapter(this, sixPlaceBeans);
        xclPark.setAdapter(sixParkAdapter);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_six_park;
    }

    @Override
    public SixParkPresent newP() {
        return new SixParkPresent();
    }

    /**
     * Static launcher that puts the park id in the extra that initData reads.
     */
    public static void toSixParkActivity(Activity activity, String parkId) {
        activity.startActivity(new Intent(activity, SixParkActivity.class)
                .putExtra("parkId", parkId));
    }

    public void setParkInfo(List<SixPlaceBean> sixPlaceBeans) {

        // Clearing and then adding replaces the whole contents, so an empty result empties the
        // list on screen.
        this.sixPlaceBeans.clear();
        this.sixPlaceBeans.addAll(sixPlaceBeans);
        sixParkAdapter.notifyDataSetChanged();
    }
}
