/*
 * Shared app-wide constants: string keys, integer codes for place types, order states and
 * usable-time choices, and some fixed strings. A few fields are mutable public statics (location,
 * connection state, Bluetooth flag, lock code, package value) and act as global state. Any class
 * can read and overwrite them, with no synchronization around them.
 */
package com.rensatia.meilv;

import com.amap.api.maps.model.LatLng;

public class Constant {
    public static final String AGREENMENT = "file:///android_asset/user_protocol.html";
    /**
     * 广告url
     */
    public static final String NEW_AD = "newAd";
    public static String PACKAGE_VALUE = "Sign=WXPay";
    public static final String PARTHNER_ID = "YOUR_PARTNER_ID";
    public static final String USER_ID = "userId";
    public static int VISITOR_FROM_WX = 0;
    /**
     * Boxed Doubles that start at 0.0, so a reader cannot tell "not yet located" apart from a real
     * zero coordinate.
     */
    public static Double LONGITUDE = 0.0;
    public static Double LATITUDE = 0.0;
    /**
     * Stays null until some caller assigns it, so readers must check for null before use.
     */
    public static LatLng LATLNG;

    //常用词     1  车位共享（个人）  2  停车位（企业）
    public static final String USER_IDENTITY = "user_identity";
    /**
     * CAR_PLACE_RENT is 0, CAR_PLACE_MASTER is 1 and PARK_PLACE is 2. RESIDENTIAL_PLACE is also 1,
     * so a value of 1 cannot tell it from CAR_PLACE_MASTER.
     */
    public static final int CAR_PLACE_RENT = 0;
    public static final int CAR_PLACE_MASTER = 1;
    public static final int PARK_PLACE = 2;
    public static final int RESIDENTIAL_PLACE = 1;
    public static final String CAR_PARK_COUNT = "car_park_count";
    public static final String CAR_PARK_ID = "car_park_id";
    public static final String CAR_PLACE_ID = "car_place_id";
    public static final String PARK_ORDER_ID = "park_order_id";
    public static final String COUPON_ID = "coupon_id";
    public static final int SIZE = 10;
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final String PARKING_PIRCE = "parking_pirce"; //车位金额
    public static final String RENANT_ORDER_STATE = "renant_order_state"; //车位订单状态

    public static boolean BLUE_TOOTH_DEVICE = false;
    public static final String WECHAT_UNION_ID = "WECHAT_UNION_ID";
    public static final String QQ_OPEN_ID = "QQ_OPEN_ID";
    public static final String WEBO_OPEN_ID = "WEBO_OPEN_ID";
    public static final String SAVE_MODE = "SAVE_MODE";

    /**
     * The order state codes are not contiguous (3, 5, 6, 7); values 4 and below 3 have no constant
     * here.
     */
    public static final int ORDER_STATE_THREE = 3;
    public static final int ORDER_STATE_FIVE = 5;
    public static final int ORDER_STATE_FINISHED = 6;
    public static final int ORDER_STATE_CANCEL = 7;
    public static final String REND_DETAIL_DATA = "rend_detail_data";
    public static final String NEW_BIND_PHONE = "NEW_BIND_PHONE";
    public static final String IS_FIRST = "IS_FIRST";
    public static final String FORCE_UPDATE = "force";
    public static final String SUGGEST_UPDATE = "suggest";
    /**
     * Ends in '?', so whatever a caller appends becomes the query string.
     */
    public static final String STRATEGY_HTML = "http://cms.example/strategy/index.html?";

    /**
     * Usable-time choices are coded 1, 2 and 3; no constant is defined for 0.
     */
    public static final int USERABLE_TIME_EVENDAY = 1;
    public static final int USERABLE_TIME_WORKDAY = 2;
    public static final int USERABLE_TIME_WEEKENED = 3;
    public static final String IS_SHOWCOURSE = "isShowCourse";
    public static final String IS_SHOWCOURSE_PARK = "IS_SHOWCOURSE_PARK";
    public static final String PARKING_SPACES_ID = "parkingSpacesId";
    public static final String COUPON_BEAN = "coupon_bean";
    /**
     * Mutable global state: the lock code starts empty and the connection state starts at 0 until
     * some caller overwrites them.
     */
    public static String UNPAY_LOCK_CODE = "";
    public static int CONNECT_STAUTE = 0;
    public static final String POSITION = "position";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

}
