/*
 * Opens AMap's built-in driving route page between two points and mirrors its progress on a small
 * status screen. A caller starts it through toNaviActivity, which packs the start and end point
 * lists and a type into the Intent. initData reads them back, shows the first point of each list
 * as raw coordinates, wraps them as Poi objects and calls showRouteActivity with
 * mNaviInfoCallback. The callback then writes status text into tvNaviState and closes this
 * activity when the AMap page is exited.
 */
package com.rensatia.meilv.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.NaviPresent;

import java.util.ArrayList;

/**
 * 高德导航：从起点（sList 第一个点）驾车导航到终点（eList 第一个点）
 */
public class NaviActivity extends BaseActivity<NaviPresent> {

    /**
     * All four views are looked up in initData and stay null until then.
     */
    private ImageView ivBack;
    private TextView tvNaviStart;
    private TextView tvNaviEnd;
    private TextView tvNaviState;

    /**
     * 目的地类型（车位/停车场/订单的 type），由调用方传入，导航本身不区分
     */
    private int mType;

    public static void toNaviActivity(Activity activity, ArrayList<NaviLatLng> sList, ArrayList<NaviLatLng> eList) {
        // Overload that passes type 0, the same value initData falls back to when the extra is
        // missing.
        toNaviActivity(activity, sList, eList, 0);
    }

    public static void toNaviActivity(Activity activity, ArrayList<NaviLatLng> sList, ArrayList<NaviLatLng> eList, int type) {
        Intent intent = new Intent(activity, NaviActivity.class);
        // These extra keys must match the ones read back in initData.
        intent.putParcelableArrayListExtra("sList", sList);
        intent.putParcelableArrayListExtra("eList", eList);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navi;
    }

    @Override
    public NaviPresent newP() {
        return new NaviPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvNaviStart = (TextView) findViewById(R.id.tv_navi_start);
        tvNaviEnd = (TextView) findViewById(R.id.tv_navi_end);
        tvNaviState = (TextView) findViewById(R.id.tv_navi_state);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArrayList<NaviLatLng> sList = getIntent().getParcelableArrayListExtra("sList");
        ArrayList<NaviLatLng> eList = getIntent().getParcelableArrayListExtra("eList");
        mType = getIntent().getIntExtra("type", 0);
        // Both lists must be non-null and hold at least one point, because an empty list makes
        // get(0) throw IndexOutOfBoundsException. Only the first point of each list is used.
        NaviLatLng start = sList.get(0);
        NaviLatLng end = eList.get(0);
        // Coordinates are concatenated as plain doubles, e.g. latitude 39.9 and longitude 116.4
        // give "起点：39.9, 116.4".
        tvNaviStart.setText("起点：" + start.getLatitude() + ", " + start.getLongitude());
        tvNaviEnd.setText("终点：" + end.getLatitude() + ", " + end.getLongitude());

        Poi startPoi = new Poi("起点", new LatLng(start.getLatitude(), start.getLongitude()), "");
        Poi endPoi = new Poi("终点", new LatLng(end.getLatitude(), end.getLongitude()), "");
        // The null argument passes no way points, and AmapNaviType.DRIVER selects car routing.
        AmapNaviPage.getInstance().showRouteActivity(context, new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER), mNaviInfoCallback);
    }

    /**
     * Created as a field initializer, so it already exists when initData passes it on. Its methods
     * write to tvNaviState, which initData assigns before starting the route page.
     */
    INaviInfoCallback mNaviInfoCallback = new INaviInfoCallback() {
        @Override
        public void onInitNaviFailure() {
            tvNaviState.setText("导航启动失败，请稍后重试");
        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override
        public void onArriveDestination(boolean b) {
            tvNaviState.setText("已到达目的地");
        }

        @Override
        public void onStartNavi(int i) {
            tvNaviState.setText("导航中");
        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteFailure(int i) {
            tvNaviState.setText("路线规划失败");
        }

        @Override
        public void onStopSpeaking() {

        }

        @Override
        public void onReCalculateRoute(int i) {

        }

        @Override
        public void onExitPage(int i) {
            // 退出高德导航页时一并关闭本页
            finish();
        }

        @Override
        public void onStrategyChanged(int i) {

        }

        @Override
        public View getCustomNaviBottomView() {
            return null;
        }

        @Override
        public View getCustomNaviView() {
            return null;
        }

        @Override
        public void onArrivedWayPoint(int i) {

        }
    };
}
