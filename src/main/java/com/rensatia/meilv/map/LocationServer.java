/*
 * Wraps the AMap location client in an RxJava Flowable that delivers a location fix per
 * subscription. One static client is shared by all subscriptions; it is built and configured on
 * the first subscribe after start or after release(). Each subscription attaches its own listener
 * and starts locating, and the first callback stops the client and detaches that listener.
 * Cancelling the subscription does the same. release() destroys the client and nulls both statics,
 * so the next subscribe rebuilds them.
 */
package com.rensatia.meilv.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rensatia.meilv.application.MlApplication;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class LocationServer{
    /**
     * Shared by every subscription. It is null until the first subscribe and again after
     * release(), and that null is what makes the next subscribe rebuild and reconfigure it.
     */
    private static AMapLocationClient mLocationClient;
    private static AMapLocationClientOption mLocationOption;
    //初始化AMapLocation
    public static Flowable<AMapLocation> getLocationInfo(){//定位信息
       // BackpressureStrategy.DROP discards items the subscriber has not requested. Each listener
       // detaches itself after its first callback, so little is ever pending.
       return Flowable.create(new FlowableOnSubscribe<AMapLocation>() {
           @Override
           public void subscribe(FlowableEmitter<AMapLocation> e) throws Exception {
               if(mLocationClient==null){
                   mLocationClient = new AMapLocationClient(MlApplication.getContext());
                   mLocationOption = new AMapLocationClientOption();
                   mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                   mLocationOption.setInterval(1000);//设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算
                   mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
                   mLocationClient.setLocationOption(mLocationOption);
               }
               AMapLocationListener mLocationListener = new AMapLocationListener() {
                   @Override
                   public void onLocationChanged(AMapLocation aMapLocation) {
                       if(aMapLocation!=null){
                           // Stopping on the first non-null result makes this a one-shot request,
                           // even though the option asks for repeated updates every 1000 ms.
                           mLocationClient.stopLocation();
                       }
                       // Only results with error code 0 are emitted; any other result ends the
                       // stream without an item (the callers give no error consumer).
                       if(aMapLocation!=null&&e!=null) {
                           //解析定位结果
                           if (aMapLocation.getErrorCode() == 0) {
                               e.onNext(aMapLocation);
                           } else {
                               e.onComplete();
                           }
                       }
                       // This listener is detached after every callback, including a null result,
                       // so listeners left over from earlier subscriptions do not fire again on
                       // later fixes.
                       mLocationClient.unRegisterLocationListener(this);
                   }
               };
               if (mLocationClient != null) {
                   //设置定位回调监听，这里要实现AMapLocationListener接口，AMapLocationListener接口只有onLocationChanged方法可以实现，用于接收异步返回的定位结果，参数是AMapLocation类型。
                   mLocationClient.setLocationListener(mLocationListener);
                   // If the subscriber disposes before a fix arrives, the listener is detached and
                   // locating stops. The null check covers a release() that has already cleared
                   // the client.
                   e.setCancellable(new Cancellable() {
                       @Override
                       public void cancel() throws Exception {
                           if (mLocationClient != null) {
                               mLocationClient.unRegisterLocationListener(mLocationListener);
                               mLocationClient.stopLocation();
                           }
                       }
                   });
                   //启动定位
                   mLocationClient.startLocation();

               }
           }
       },BackpressureStrategy.DROP);
    }
    public static void release(){
        if(mLocationClient!=null){
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mLocationClient=null;
            mLocationOption.clone();
            mLocationOption=null;
        }
    }
}
