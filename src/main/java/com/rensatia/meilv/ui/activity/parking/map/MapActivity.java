/*
 * Displays an AMap map with four fixed markers and forwards the activity lifecycle to the map
 * view. onCreate inflates the layout and passes the saved state to MapView.onCreate before it
 * calls getMap; only then does initView add the markers. onResume, onPause, onSaveInstanceState
 * and onDestroy each pass on to the matching MapView method, so the map's drawing and resources
 * follow the activity.
 */
package com.rensatia.meilv.ui.activity.parking.map;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.rensatia.meilv.R;

public class MapActivity extends AppCompatActivity {

    private MapView mMapView;
    private AMap mAMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //视图绑定
        setContentView(R.layout.activity_map);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        mAMap = mMapView.getMap();
        initView();
    }

    private void initView() {
        // The first marker uses a tinted default icon and can be dragged; the second sits at the
        // same coordinates, so the two overlap.
        LatLng latLng1 = new LatLng(23.133640, 113.408398);
        MarkerOptions markerOption_me = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(210.0F))//标记点样式
                .position(latLng1)//标记位置
                .draggable(true);//标记是否可拖动
        mAMap.addMarker(markerOption_me);
        LatLng latLng2 = new LatLng(23.133640, 113.408398);
        mAMap.addMarker(new MarkerOptions()
                .position(latLng2)
                .title("覆盖物2")
                .snippet("覆盖物22"));
        LatLng latLng3 = new LatLng(23.137893, 113.417669);
        mAMap.addMarker(new MarkerOptions()
                .position(latLng3)
                .title("覆盖物3")
                .snippet("覆盖物33"));
        LatLng latLng4 = new LatLng( 23.135767, 113.400062);
        mAMap.addMarker(new MarkerOptions()
                .position(latLng4)
                .title("覆盖物4")
                .snippet("覆盖物44"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the bundle that onCreate later hands back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

}
