/*
 * Drives the tenant find-parking map screen: it requests nearby parking places, any active parking
 * order, the message flag, the deposit status and the order list, and hands each result to the
 * fragment through getV(). It also builds AMap markers by inflating a layout, filling in its text
 * and icon, rendering it to a bitmap with BitmapUtils and adding it to the map. markerAllCarPlace
 * returns markers in the same order as the place list, and the two filter methods depend on that
 * order by pairing marker i with place i. Only the nearby-place and visit requests report failures
 * to the view; the others ignore them.
 */
package com.rensatia.meilv.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.MyOrderBean;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.event.SearchParkLocationEvent;
import com.rensatia.meilv.net.model.FindPlaceModel;
import com.rensatia.meilv.net.model.MessageModel;
import com.rensatia.meilv.net.model.TenantOrderModel;
import com.rensatia.meilv.net.model.impl.FindPlaceModelImpl;
import com.rensatia.meilv.net.model.impl.MessageModelImpl;
import com.rensatia.meilv.net.model.impl.ParkingModelImpl;
import com.rensatia.meilv.net.model.impl.TenantOrderModelImpl;
import com.rensatia.meilv.net.model.impl.UserModelImpl;
import com.rensatia.meilv.ui.fragment.find.tenant.TenantFindPlaceFragment;
import com.rensatia.meilv.utils.BitmapUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 找车位页面，租客模式，所用到的一些逻辑处理
 */
public class TenantFindPlacePresenter extends BasePresent<TenantFindPlaceFragment> {


    //不同的地点类型,判断是住宅还是停车场
    public static final int RESIDENTIAL_PLACE = 1;  //住宅
    /**
     * Place types compared against CarPlaceBean.getType() by the two filter methods;
     * markerAllCarPlace also passes PARK_PLACE into makeMarker.
     */
    public static final int PARK_PLACE = 2;  //停车场
    private MessageModel messageModel = MessageModelImpl.getInstance();
    private FindPlaceModel mFindPlaceModel = FindPlaceModelImpl.getInstance();
    public  TenantOrderModel  mTenantOrderModel = TenantOrderModelImpl.getInstance();


    /**
     * 描述: 获取当前位置附近的车位
     */
    public void getNearbyCarPlace(String token, double longitude, double latitude) {
        // The token is sent with a "token " prefix, so abc becomes "token abc".
        Flowable<List<CarPlaceBean>> nearbyCarPlace = mFindPlaceModel.getNearbyCarPlace("token "+token,longitude, latitude);
        addSubscription(nearbyCarPlace, new ApiSubscriber<List<CarPlaceBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<CarPlaceBean> bean) {
                // The whole list is passed to the view unchanged; on failure, the error message
                // goes to showTs instead.
                getV().onGetNearbyCarPlaceSuccess(bean);
                TenantFindPlaceFragment fragment = getV();

            }
        });
        // A second, independent request runs alongside the nearby-place one to restore any parking
        // order the tenant already has; a failure of this request is ignored.
        addSubscription(new ParkingModelImpl().IsParkingOrder(), new ApiSubscriber<ParkingOrderBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(ParkingOrderBean bean) {
                // A missing locking time means there is no order, so the view is reset. With a
                // locking time, only statuses 1, 2 and 4 show the order, and any other status
                // leaves the view as it was.
                if(bean.getLockingTime()==null){
                    getV().setNoOrder();
                }else{
                    if(bean.getStatus()==1||bean.getStatus()==2||bean.getStatus()==4){
                        getV().setOrdering(bean);
                    }
                }
            }
        });
    }

    public void findApVisit(String carParkId) {
        addSubscription(mFindPlaceModel.findApVisit(carParkId), new ApiSubscriber<RechargeBaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // This request's failure is reported to the view, and it closes the loading
                // dialog.
                getV().disarmLoadingDialog(error.getMessage(),false);
            }

            @Override
            public void onNext(RechargeBaseBean baseBean) {
                // The response is passed to the view as is, with no checks on its content.
                getV().findApVisitSuccess(baseBean);
            }
        });
    }



    /**
     * 描述: 当前搜索到的停车位置的点
     */
    public Marker onSearchParkLocationEvent(Context context, SearchParkLocationEvent searchParkLocationEvent, AMap aMap) {

        double latitude = searchParkLocationEvent.getLatitude();
        double longitude = searchParkLocationEvent.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//设置Marker不可拖动

        // The icon is an inflated layout turned into a bitmap, so the background and the fixed
        // label must be set before convertViewToBitmap runs. Changes made to the view after the
        // conversion would not reach the map.
        View stopPositionMarker = LayoutInflater.from(context).inflate(R.layout.map_marker_txt, null);
        TextView tvNumber = (TextView) stopPositionMarker.findViewById(R.id.tv_number_txt);
        View ivIcon = stopPositionMarker.findViewById(R.id.iv_icon);
        ivIcon.setBackgroundResource(R.drawable.parking_position_end);

        tvNumber.setText("停车位置");

        Bitmap bitmap = BitmapUtils.convertViewToBitmap(stopPositionMarker);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return aMap.addMarker(markerOption);
    }

    /**
     * 描述: 为所有停车位生成地图上的点
     */
    public List<Marker> markerAllCarPlace(Context context, List<CarPlaceBean> data, AMap aMap) {
        // One marker is created and added to the map per place, and the result list keeps the
        // order of data, which onShopParkMarker and onShopResidentialMarker rely on. An empty data
        // list adds nothing and returns an empty list.
        ArrayList<Marker> markerLists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CarPlaceBean carPlaceBean = data.get(i);
            Marker marker = makeMarker(context,aMap,carPlaceBean,PARK_PLACE);
            markerLists.add(marker);
        }
        return markerLists;
    }

    /**
     * Builds one place marker. The background is chosen in three passes, each later pass
     * overriding the earlier ones: type 1 to 3 first, then nature 0 to 3, then type 6. For
     * example, type 2 with nature 0 ends up yellow, while type 1 with nature 4 keeps the district
     * background. A place that matches none of these keeps the layout's own background.
     */
    private Marker makeMarker(Context context,AMap aMap,CarPlaceBean carPlaceBean,int placeType) {
        LatLng latLng = new LatLng(carPlaceBean.getLatitude(), carPlaceBean.getLongitude());
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);

        View stopBigMarker = LayoutInflater.from(context).inflate(R.layout.map_marker_txt, null);
        TextView tvNumber = (TextView) stopBigMarker.findViewById(R.id.tv_number_txt);
        TextView tvNumber2 = (TextView) stopBigMarker.findViewById(R.id.tv_number_txt2);
        LinearLayout ivIcon = (LinearLayout) stopBigMarker.findViewById(R.id.iv_icon);
        int number = carPlaceBean.getNumber();
        int nature = carPlaceBean.getNature();
        int nopsNumber=carPlaceBean.getNopsNumber();

        int type=carPlaceBean.getType();
        if(type==1|| type==2 || type==3 ){
            ivIcon.setBackgroundResource(R.drawable.parking_mapposition_district);
        }
        if(nature==1){
            ivIcon.setBackgroundResource(R.drawable.parking_mapposition_red);
        }else if(nature==3){
            ivIcon.setBackgroundResource(R.drawable.parking_mapposition_blue);
        }else if(nature==2){
            ivIcon.setBackgroundResource(R.drawable.parking_mapposition_district);
        }else if(nature==0){
            ivIcon.setBackgroundResource(R.drawable.parking_mapposition_yellow);
        }
        if(carPlaceBean.getType()==6){
            ivIcon.setBackgroundResource(R.drawable.luce);
        }
        // The count adds virtual spaces for nature 2 and nops spaces for every other nature. For
        // example, nature 2 with number 40 and virtual 70 gives 110, which is shown as "99+",
        // while nature 1 with number 5 and nops 3 shows "8".
        int numberCount =0;
        if(nature==2) {//社区(小区+商圈)
            numberCount = carPlaceBean.getNumber()+carPlaceBean.getVirtualNumber();
        }else {
            numberCount = carPlaceBean.getNumber()+carPlaceBean.getNopsNumber();
        }
        if (numberCount > 99) {
            // Type 6 markers hide the first text view and show the count in the second one, in
            // both the capped and the uncapped branch.
            if(carPlaceBean.getType()==6){
                tvNumber.setVisibility(View.GONE);
                tvNumber2.setVisibility(View.VISIBLE);
                tvNumber2.setText("99+");
            }else {
                tvNumber.setText("99+");
            }
        } else {
            if(carPlaceBean.getType()==6){
                tvNumber.setVisibility(View.GONE);
                tvNumber2.setVisibility(View.VISIBLE);
                tvNumber2.setText(""+numberCount);
            }else {
                tvNumber.setText("" +numberCount);
            }
        }


        Bitmap bitmap = BitmapUtils.convertViewToBitmap(stopBigMarker);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return aMap.addMarker(markerOption);
    }

        /**
         * 描述: 当前位置显示的点
         */
    public Marker onCurrentMarker(Context context, AMapLocation location, AMap aMap) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The address text is the street followed by the street number with no separator, so "Main
        // St" and "12" give "Main St12".
        String street = location.getStreet();
        String streetNum = location.getStreetNum();
        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//设置Marker不可拖动

        View currentLocationView = LayoutInflater.from(context).inflate(R.layout.current_location_marker_view, null);
        TextView tvAddress = (TextView) currentLocationView.findViewById(R.id.tv_address);
        ImageView ivIcon = (ImageView) currentLocationView.findViewById(R.id.iv_my_location);
        tvAddress.setText(street+streetNum);

        Bitmap bitmap = BitmapUtils.convertViewToBitmap(currentLocationView);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return aMap.addMarker(markerOption);
    }
    /**
     * 描述: 搜索到的位置显示的点
     */
    public Marker onCurrentMarker(Context context, SearchParkLocationEvent location, AMap aMap) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Unlike the location overload, this one shows the event's single address string.
        String street = location.getAddress();
        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//设置Marker不可拖动

        View currentLocationView = LayoutInflater.from(context).inflate(R.layout.current_location_marker_view, null);
        TextView tvAddress = (TextView) currentLocationView.findViewById(R.id.tv_address);
        ImageView ivIcon = (ImageView) currentLocationView.findViewById(R.id.iv_my_location);
        tvAddress.setText(street);

        Bitmap bitmap = BitmapUtils.convertViewToBitmap(currentLocationView);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return aMap.addMarker(markerOption);
    }


    /**
     * 描述: 只展示停车场的停车位
     */
    public void onShopParkMarker(List<Marker> markerLists, List<CarPlaceBean> data) {
        // Index i is read from both lists, so data must hold at least as many entries as
        // markerLists, in the order markerAllCarPlace used. Places of type PARK_PLACE are shown
        // and all others are hidden.
        for (int i = 0; i < markerLists.size(); i++) {
            Marker marker = markerLists.get(i);
            CarPlaceBean carPlaceBean = data.get(i);
            if(carPlaceBean.getType()==PARK_PLACE){
                marker.setVisible(true);
            }else{
                marker.setVisible(false);
            }
        }

    }

    /**
     * 描述: 只展示住宅的停车位
     */
    public void onShopResidentialMarker(List<Marker> markerLists, List<CarPlaceBean> data) {
        // Follows the same index pairing as onShopParkMarker, but only places of type
        // RESIDENTIAL_PLACE stay visible.
        for (int i = 0; i < markerLists.size(); i++) {
            Marker marker = markerLists.get(i);
            CarPlaceBean carPlaceBean = data.get(i);
            if(carPlaceBean.getType()==RESIDENTIAL_PLACE){
                marker.setVisible(true);
            }else{
                marker.setVisible(false);
            }
        }
    }

    public void onMarkerClick(List<Marker> markerLists,Marker marker) {
    }

    //获取消息
    public void reqMessage(){
        addSubscription(messageModel.isNews(), new ApiSubscriber<NewsBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(NewsBean newsBean) {
                // Follows the same rule as the center screen: any non-zero flag means news, and
                // zero means none.
                if(newsBean.getFlag()!=0){
                    getV().News(true);
                }else{
                    getV().News(false);
                }
            }
        });
    }

    //获取用户押金状态
    public void reqStatue(){
       addSubscription(UserModelImpl.getInstance().user(), new ApiSubscriber<UserBean>() {
           @Override
           protected void onFail(NetError error) {

           }

           @Override
           public void onNext(UserBean userBean) {
            // Only a value of 0 counts as unpaid; any other value marks the deposit as paid.
            if(userBean.getIsPayParkingDeposit()==0){
                getV().setPayDeposit(false);
            }else{
                getV().setPayDeposit(true);
            }
           }
       });

    }

    /**
     * 获取我的订单
     */

    public void  getmyOrderList(){
        addSubscription(mTenantOrderModel.getmyOrderList(), new ApiSubscriber<MyOrderBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(MyOrderBean baseBean) {
                TenantFindPlaceFragment fragment = getV();
                // The full order bean reaches the view first. After that, type 0 clears the
                // unpaid-order state and any other type sets it.
                fragment.getmyOrder(baseBean);
                if(baseBean.getType()==0){
                    getV().setNotPayOrder(false);
                }else{
                    getV().setNotPayOrder(true);
                }
            }
        });
    }
}
