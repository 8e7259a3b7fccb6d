/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit implements each method at
 * runtime. The verb annotation and relative path choose the endpoint. Each @Query argument becomes
 * a URL query parameter, and each @Body argument is serialized by Retrofit's converter, except a
 * raw OkHttp RequestBody, which is sent as it is. Every method returns an RxJava Flowable, so a
 * request starts only when something subscribes, and each subscription makes its own call. Several
 * paths are reached by more than one method, differing only in verb, query keys or the bean the
 * response is decoded into.
 */
package com.rensatia.meilv.net.tools;

import com.rensatia.meilv.net.bean.AdBean;
import com.rensatia.meilv.net.bean.AddBean;
import com.rensatia.meilv.net.bean.AdminCouponListBean;
import com.rensatia.meilv.net.bean.AdminDetailBean;
import com.rensatia.meilv.net.bean.AdminLiveListBean;
import com.rensatia.meilv.net.bean.AuthorizeBean;
import com.rensatia.meilv.net.bean.BannerDetailBean;
import com.rensatia.meilv.net.bean.BannerListBean;
import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.BeforeUseCarNumber;
import com.rensatia.meilv.net.bean.BindAlipayBean;
import com.rensatia.meilv.net.bean.BindBean;
import com.rensatia.meilv.net.bean.BindPhoneBean;
import com.rensatia.meilv.net.bean.BindWeChatBean;
import com.rensatia.meilv.net.bean.BlackListPageBean;
import com.rensatia.meilv.net.bean.CancelOrderBean;
import com.rensatia.meilv.net.bean.CarParkBean;
import com.rensatia.meilv.net.bean.CarPlaceBean;
import com.rensatia.meilv.net.bean.CarPlaceDetail;
import com.rensatia.meilv.net.bean.CarPlaceNoLockBean;
import com.rensatia.meilv.net.bean.CareteOrderBean;
import com.rensatia.meilv.net.bean.CertifyParamBean;
import com.rensatia.meilv.net.bean.ChangeUserInfoBean;
import com.rensatia.meilv.net.bean.CircleInfoBean;
import com.rensatia.meilv.net.bean.CircleInfoDetailBean;
import com.rensatia.meilv.net.bean.CoordinateBean;
import com.rensatia.meilv.net.bean.CouponDetailBean;
import com.rensatia.meilv.net.bean.DepositBean;
import com.rensatia.meilv.net.bean.DownSuccessBean;
import com.rensatia.meilv.net.bean.EnterBean;
import com.rensatia.meilv.net.bean.FindCircleInfosBean;
import com.rensatia.meilv.net.bean.GiftListBean;
import com.rensatia.meilv.net.bean.HaveUnpaidOrderBean;
import com.rensatia.meilv.net.bean.HotAdminListBean;
import com.rensatia.meilv.net.bean.HotLiveAndNewPeopleBean;
import com.rensatia.meilv.net.bean.HotShopBean;
import com.rensatia.meilv.net.bean.HotUserBean;
import com.rensatia.meilv.net.bean.HotVideoBean;
import com.rensatia.meilv.net.bean.HyDistrictlistBean;
import com.rensatia.meilv.net.bean.HyParkBean;
import com.rensatia.meilv.net.bean.HycardBean;
import com.rensatia.meilv.net.bean.IndexCircleInfoListBean;
import com.rensatia.meilv.net.bean.InfoListBean;
import com.rensatia.meilv.net.bean.InvoiceDetailBean;
import com.rensatia.meilv.net.bean.LinesBean;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.bean.LiveInfoListBean;
import com.rensatia.meilv.net.bean.LiveTaskListBean;
import com.rensatia.meilv.net.bean.LoginUserBean2;
import com.rensatia.meilv.net.bean.MasterCarNumBean;
import com.rensatia.meilv.net.bean.MasterFindPlaceBean;
import com.rensatia.meilv.net.bean.MasterOrderBean;
import com.rensatia.meilv.net.bean.MoreReplyBean;
import com.rensatia.meilv.net.bean.MyCircleInfoListBean;
import com.rensatia.meilv.net.bean.MyCouponBean;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.net.bean.MyFansListBean;
import com.rensatia.meilv.net.bean.MyFollowListBean;
import com.rensatia.meilv.net.bean.MyOrderBean;
import com.rensatia.meilv.net.bean.MyParkingCouponBean;
import com.rensatia.meilv.net.bean.MyStrategyBean;
import com.rensatia.meilv.net.bean.NewRegisterUserBean;
import com.rensatia.meilv.net.bean.NewsBean;
import com.rensatia.meilv.net.bean.OperationCarPlaceDataBean;
import com.rensatia.meilv.net.bean.OtherUserInfoBean;
import com.rensatia.meilv.net.bean.PackageDetailBean;
import com.rensatia.meilv.net.bean.PackageListBean;
import com.rensatia.meilv.net.bean.ParkEntranceBean;
import com.rensatia.meilv.net.bean.ParkFindtargetBean;
import com.rensatia.meilv.net.bean.ParkingCarPlaceDetail;
import com.rensatia.meilv.net.bean.ParkingOrderBean;
import com.rensatia.meilv.net.bean.ParkingRefreshBean;
import com.rensatia.meilv.net.bean.PayBean;
import com.rensatia.meilv.net.bean.PayOrderInfo;
import com.rensatia.meilv.net.bean.PayParkingBean;
import com.rensatia.meilv.net.bean.RechargeBaseBean;
import com.rensatia.meilv.net.bean.RentDetailBean;
import com.rensatia.meilv.net.bean.RentVirDetailBean;
import com.rensatia.meilv.net.bean.RentalListBean;
import com.rensatia.meilv.net.bean.RewardGiftBean;
import com.rensatia.meilv.net.bean.RewardGiftListBean;
import com.rensatia.meilv.net.bean.SearchBean;
import com.rensatia.meilv.net.bean.SixPlaceBean;
import com.rensatia.meilv.net.bean.SpacesFormsBean;
import com.rensatia.meilv.net.bean.StrategyDetailBean;
import com.rensatia.meilv.net.bean.StrategyListBean;
import com.rensatia.meilv.net.bean.TenantOrderBean;
import com.rensatia.meilv.net.bean.TradeRecordBean;
import com.rensatia.meilv.net.bean.UpDateParkingTimeBean;
import com.rensatia.meilv.net.bean.UpSuccessBean;
import com.rensatia.meilv.net.bean.UserBean;
import com.rensatia.meilv.net.bean.UserLiveTaskBean;
import com.rensatia.meilv.net.bean.VersionBean;
import com.rensatia.meilv.net.bean.VipParkBean;
import com.rensatia.meilv.net.bean.VisitorAddSuccBean;
import com.rensatia.meilv.net.bean.VisitorListBean;
import com.rensatia.meilv.net.bean.VisitorOrderBean;
import com.rensatia.meilv.net.bean.WilOrderBean;
import com.rensatia.meilv.net.bean.WithdrawBean;
import com.rensatia.meilv.net.bean.registerUserBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * None of the paths below begins with a slash, so Retrofit resolves each one against the full base
 * URL, including any path segments the base URL already has. Adding a leading slash would resolve
 * the path from the host root instead.
 */
public interface ApiService {

    /**
     * Takes the same body type and decodes into the same LoginUserBean2 as login below; only the
     * path differs, so callers choose between the two flows by method.
     */
    @POST("api/newlogin")
    Flowable<LoginUserBean2> newlogin(@Body RequestBodyParam body);

    /**
     * A PUT with no parameters; Retrofit sends an empty request body because PUT requires one, and
     * the session to end must be identified by something outside this signature.
     */
    @PUT("api/logout")
    Flowable<BaseBean> logout();

    @POST("api/login")
    Flowable<LoginUserBean2> login(@Body RequestBodyParam body);

    /**
     * Like register below, but posts to a different path and decodes into NewRegisterUserBean
     * rather than registerUserBean.
     */
    @POST("api/newRegister")
    Flowable<NewRegisterUserBean> newRregister(@Body RequestBodyParam body);

    @POST("api/register")
    Flowable<registerUserBean> register(@Body RequestBodyParam body);

    /**
     * The same api/user path serves two calls: this GET reads the profile and the PUT below sends
     * changes. Only the HTTP verb tells them apart.
     */
    @GET("api/user")
    Flowable<UserBean> user();

    @PUT("api/user")
    Flowable<ChangeUserInfoBean> changeUserInfo(@Body RequestBodyParam body);

    @PUT("api/updatePwd")
    Flowable<BaseBean> updatePwd(@Body RequestBodyParam body);

    /**
     * The phone string goes into the URL query. Retrofit percent-encodes it, so a leading plus
     * sign, for example, arrives as %2B rather than as a space.
     */
    @GET("api/verCode")
    Flowable<BaseBean> verCode(@Query("phone") String phone);

    /**
     * The response is a top-level JSON array, decoded straight into a List rather than into a
     * wrapper bean.
     */
    @GET("api/rentNow")
    Flowable<List<BeforeUseCarNumber>> getBeforeUserCarNumberData();

    @POST("api/updateParkingTime")
    Flowable<UpDateParkingTimeBean> updateParkingTime(@Body RequestBodyParam body);

    /**
     * Reuses the UpDateParkingTime-style body but posts to carpark/updatecarnumber and expects
     * only a BaseBean back, so it updates a different resource than updateParkingTime.
     */
    @POST("api/carpark/updatecarnumber")
    Flowable<BaseBean> updateParkingTime2(@Body RequestBodyParam body);

    @POST("api/coupon")
    Flowable<BaseBean> coupon(@Body RequestBodyParam body);

    @GET("api/ad")
    Flowable<AdBean> ad();

    /**
     * This method and the next two all decode into CarPlaceDetail, but each is keyed differently:
     * by carParkId here, by parkingSpacesId next, and by carParkId again on the virtualSpaceDetail
     * path.
     */
    @GET("api/parkingSpacesDetail")
    Flowable<CarPlaceDetail> getCarPlaceDetailData(@Query("carParkId") String id);

    @GET("api/getParkingSpacesDetailById")
    Flowable<CarPlaceDetail> ParkingSpacesDetailById(@Query("parkingSpacesId") String id);

    @GET("api/carPark")
    Flowable<CarPlaceNoLockBean> getCarPlaceNoLockDetail(@Query("carParkId") String id);

    @GET("api/roadSide")
    Flowable<CarPlaceNoLockBean> getroadSide(@Query("roadSideId") String id);


    @GET("api/virtualSpaceDetail")
    Flowable<CarPlaceDetail> virtualSpaceDetail(@Query("carParkId") String id);

    @GET("api/rentDetail")
    Flowable<RentDetailBean> getRentDetailData(@Query("parkingOrderId") String id);

    /**
     * All three values are Strings. Retrofit leaves out a query key whose value is null, so
     * passing a null orderId sends only type and parkingSpacesId.
     */
    @GET("api/changeParkingSpace")
    Flowable<RentDetailBean> changeParkingSpace(@Query("type") String type, @Query("parkingSpacesId") String id,
                                                @Query("parkingOrderId") String orderId);

    @GET("api/appointDetail")
    Flowable<RentVirDetailBean> appointDetail(@Query("id") String id);

    @GET("api/isHaveUnpaidOrder")
    Flowable<HaveUnpaidOrderBean> isHaveUnpaidOrder();

    @GET("api/myOrderList")
    Flowable<MyOrderBean> getmyOrderList();

    /**
     * Either id may be null, and its key is then dropped from the URL. For example, a null
     * myCouponId with busId "7" sends only busId=7, letting the server price the order without a
     * coupon.
     */
    @GET("api/findPayMoney")
    Flowable<RechargeBaseBean> findPayMoney(@Query("myCouponId") String myCouponId,
                                            @Query("busId") String busId);

    @POST("api/definiteRent")
    Flowable<RentDetailBean> onDefiniteRent(@Body RequestBodyParam body);

    @POST("api/cancelRent")
    Flowable<BaseBean> onCancelRent(@Body RequestBodyParam body);

    @POST("api/definiteRentVir")
    Flowable<RentDetailBean> definiteRentVir(@Body RequestBodyParam body);

    /**
     * The boxed Integer lets a caller pass null, which removes adminId from the request entirely
     * instead of sending a zero.
     */
    @GET("api/adminDetail")
    Flowable<AdminDetailBean> adminDetail(@Query("adminId") Integer adminId);

    /**
     * A paged list. Page and size are boxed, so a null value omits that key and leaves paging to
     * the server's defaults.
     */
    @GET("api/adminLiveList")
    Flowable<AdminLiveListBean> adminLiveList(@Query("adminId") Integer adminId,
                                              @Query("page") Integer page,
                                              @Query("size") Integer size);

    @GET("api/adminCouponList")
    Flowable<List<AdminCouponListBean>> adminCouponList(@Query("adminId") Integer adminId);

    @GET("api/bannerList")
    Flowable<List<BannerListBean>> bannerList(@Query("type") Integer type);

    @GET("api/hotUserVideo")
    Flowable<HotVideoBean> hotUserVideo(@Query("page") Integer page,
                                        @Query("size") Integer size);

    @GET("api/bannerDetail")
    Flowable<BannerDetailBean> bannerDetail(@Query("bannerId") Integer bannerId);

    @GET("api/hotUser")
    Flowable<HotUserBean> hotUser(@Query("page") Integer page,
                                  @Query("size") Integer size);

    @GET("api/hotShop")
    Flowable<HotShopBean> hotShop(@Query("clazzType") Integer clazzType,
                                  @Query("page") Integer page,
                                  @Query("size") Integer size);

    @GET("api/hotAdminList")
    Flowable<HotAdminListBean> hotAdminList(@Query("longitude") Double longitude,
                                            @Query("latitude") Double latitude);

    /**
     * The same api/adminTask path is used by userLiveTaskList below, which sends no adminId or
     * betweenId and decodes the reply into UserLiveTaskBean instead of LiveTaskListBean.
     */
    @GET("api/adminTask")
    Flowable<LiveTaskListBean> liveTaskList(@Query("adminId") Integer adminId,
                                            @Query("betweenId") Integer betweenId,
                                            @Query("page") Integer page,
                                            @Query("size") Integer size);

    @GET("api/adminTask")
    Flowable<UserLiveTaskBean> userLiveTaskList(@Query("page") Integer page,
                                            @Query("size") Integer size);

    @GET("api/hotLiveAndNewPeople")
    Flowable<HotLiveAndNewPeopleBean> hotLiveAndNewPeople();

    @GET("api/packageList")
    Flowable<PackageListBean> packageList(@Query("page") Integer page,
                                          @Query("size") Integer size);

    @GET("api/packageDetail")
    Flowable<PackageDetailBean> packageDetail(@Query("packageId") Integer packageId);

    /**
     * Three methods hit api/payParking. Because a null Integer is dropped, payParking(1, 12.5,
     * null, 7) sends type=1&money=12.5&busId=7, the same query as payParkingNoCoupon(1, 12.5, 7).
     */
    @GET("api/payParking")
    Flowable<PayParkingBean> payParking(@Query("type") Integer type,
                                        @Query("money") Double money,
                                        @Query("myCouponId") Integer myCouponId,
                                        @Query("busId") Integer busId);
                                        
    /**
     * isFour is a primitive int, so it cannot be null and is always sent, even as isFour=0. This
     * is the only payParking overload that includes that key.
     */
    @GET("api/payParking")
    Flowable<PayParkingBean> payParking(@Query("type") Integer type,
                                        @Query("money") Double money,
                                        @Query("myCouponId") Integer myCouponId,
                                        @Query("busId") Integer busId,
                                        @Query("isFour") int isFour);

    /**
     * Has no myCouponId parameter at all, so the coupon key can never appear in this request.
     */
    @GET("api/payParking")
    Flowable<PayParkingBean> payParkingNoCoupon(@Query("type") Integer type,
                                                @Query("money") Double money,
                                                @Query("busId") Integer busId);

    @POST("api/taskRecord")
    Flowable<BaseBean> taskRecord(@Body RequestBodyParam body);

    @GET("api/version")
    Flowable<VersionBean> version();

    @GET("api/six")
    Flowable<List<SixPlaceBean>> getSixPlace(@Query("id") String id);

    /**
     * Both coordinates are primitive doubles, so they are always present and formatted with
     * Double.toString; 121.5 becomes longitude=121.5. Compare hotAdminList, whose boxed Doubles
     * may be omitted.
     */
    @GET("api/nearbyCarPar")
    Flowable<List<CarPlaceBean>> getNearbyCarPlace(@Query("longitude") double lon,
                                                   @Query("latitude") double lat);

    @PUT("api/bindAlipay")
    Flowable<BindAlipayBean> bindAlipay(@Body RequestBodyParam body);

    @POST("api/withdraw")
    Flowable<WithdrawBean> withdraw(@Body RequestBodyParam body);

    /**
     * The wechat, qq and webo authorize methods share api/newAuthorize. The name of the first
     * query key, wechatUnionId, qqOpenId or weboOpenId, is what identifies the provider; the other
     * four keys are common.
     */
    @GET("api/newAuthorize")
    Flowable<AuthorizeBean> wechatAuthorize(@Query("wechatUnionId") String wechatUnionId,
                                            @Query("accessToken") String accessToken,
                                            @Query("headImgUrl") String headImgUrl,
                                            @Query("nickname") String nickname,
                                            @Query("sex") Integer sex);

    /**
     * The older api/authorize path takes a numeric type plus a generic openId rather than a
     * provider-specific key. It returns the same AuthorizeBean as the newAuthorize variants.
     */
    @GET("api/authorize")
    Flowable<AuthorizeBean> authorize(@Query("type") Integer type,
                                      @Query("openId") String openId,
                                      @Query("accessToken") String accessToken,
                                      @Query("headImgUrl") String headImgUrl,
                                      @Query("nickname") String nickname,
                                      @Query("sex") Integer sex);

    /**
     * headImgUrl and nickname are free text placed in the query, so Retrofit percent-encodes them;
     * characters outside ASCII, for example, travel as escaped UTF-8 bytes.
     */
    @GET("api/newAuthorize")
    Flowable<AuthorizeBean> qqAuthorize(@Query("qqOpenId") String qqOpenId,
                                        @Query("accessToken") String accessToken,
                                        @Query("headImgUrl") String headImgUrl,
                                        @Query("nickname") String nickname,
                                        @Query("sex") Integer sex);

    @GET("api/newAuthorize")
    Flowable<AuthorizeBean> weboAuthorize(@Query("weboOpenId") String weboOpenId,
                                          @Query("accessToken") String accessToken,
                                          @Query("headImgUrl") String headImgUrl,
                                          @Query("nickname") String nickname,
                                          @Query("sex") Integer sex);

    @PUT("api/bindPhone")
    Flowable<BindPhoneBean> bindPhone(@Body RequestBodyParam body);

    @PUT("api/newBindPhone")
    Flowable<BindPhoneBean> newBindPhone(@Body RequestBodyParam body);

    /**
     * The three bind methods are PUTs on api/bind that carry only a query key. Retrofit sends an
     * empty body, and the key name alone selects which account kind is bound.
     */
    @PUT("api/bind")
    Flowable<BindBean> wechatBind(@Query("wechatUnionId") String wechatUnionId);

    @PUT("api/bind")
    Flowable<BindBean> weboBind(@Query("weboOpenId") String weboOpenId);

    @PUT("api/bind")
    Flowable<BindBean> qqBind(@Query("qqOpenId") String qqOpenId);

    @PUT("api/bindWeChat")
    Flowable<BindWeChatBean> bindWeChat(@Body RequestBodyParam body);

    /**
     * type is a primitive int, so a type parameter is always included in the request.
     */
    @GET("api/myCoupon")
    Flowable<List<MyCouponBean>> myCoupon(@Query("type") int type);

    @GET("api/myParkingCoupon")
    Flowable<List<MyParkingCouponBean>> myParkingCoupon();

    @GET("api/tradeRecord")
    Flowable<TradeRecordBean> tradeRecord(@Query("page") Integer page,
                                          @Query("size") Integer size);

    @PUT("api/coordinate")
    Flowable<CoordinateBean> coordinate(@Body RequestBodyParam body);

    @GET("api/myFansList")
    Flowable<MyFansListBean> myFansList(@Query("page") Integer page,
                                        @Query("size") Integer size);

    @GET("api/myFollowList")
    Flowable<MyFollowListBean> myFollowList(@Query("type") Integer type,
                                            @Query("page") Integer page,
                                            @Query("size") Integer size);

    /**
     * The argument is named adminId, but it is sent under the key userId; the annotation, not the
     * Java name, decides what goes on the wire.
     */
    @GET("api/otherUserInfo")
    Flowable<OtherUserInfoBean> otherUserInfo(@Query("userId") Integer adminId);

    /**
     * The "other user" fans and follow lists mirror myFansList and myFollowList, adding
     * otherUserId and decoding into the same beans.
     */
    @GET("api/otherUserFansList")
    Flowable<MyFansListBean> otherMyFansList(@Query("otherUserId") Integer otherUserId,
                                             @Query("page") Integer page,
                                             @Query("size") Integer size);

    @GET("api/otherUserFollowList")
    Flowable<MyFollowListBean> otherMyFollowList(@Query("otherUserId") Integer otherUserId,
                                                 @Query("type") Integer type,
                                                 @Query("page") Integer page,
                                                 @Query("size") Integer size);

    @PUT("api/backPassword")
    Flowable<BaseBean> backPassword(@Body RequestBodyParam body);

    @POST("api/follow")
    Flowable<BaseBean> follow(@Body RequestBodyParam body);

    @PUT("api/cancelFollow")
    Flowable<BaseBean> cancelFollow(@Body RequestBodyParam body);

    @POST("api/liveBetween")
    Flowable<LiveCreateInfoBean> createLiveRoom(@Body RequestBodyParam body);

    @GET("api/myLive")
    Flowable<LiveInfoListBean> getMyLiveList(@Query("page") Integer page,
                                             @Query("size") Integer size);

    /**
     * Shares api/hotUserVideo with hotUserVideo above but decodes the same response into
     * LiveInfoListBean rather than HotVideoBean, so both beans must match that endpoint's JSON.
     */
    @GET("api/hotUserVideo")
    Flowable<LiveInfoListBean> getHotAnchorLiveList(@Query("page") Integer page,
                                                    @Query("size") Integer size);

    @GET("api/liveListByClazz")
    Flowable<LiveInfoListBean> getLiveInfoList(@Query("type") Integer type,
                                               @Query("page") Integer page,
                                               @Query("size") Integer size);

    /**
     * A DELETE that carries its target only in the query; the betweenId argument is sent under the
     * key id.
     */
    @DELETE("api/livePlayBack")
    Flowable<BaseBean> livePlayBack(@Query("id") Integer betweenId);

    /**
     * The blacklist path takes a POST with a body to add an entry, and a DELETE with an id query
     * to remove one; blackListPage reads from a separate path.
     */
    @POST("api/blackList")
    Flowable<BaseBean> addBlackList(@Body RequestBodyParam body);

    @GET("api/blackListPage")
    Flowable<BlackListPageBean> blackListPage(@Query("page") Integer page,
                                              @Query("size") Integer size);

    @DELETE("api/blackList")
    Flowable<BaseBean> deleteBlackList(@Query("id") Integer id);

    @GET("api/btContNotif")
    Flowable<BaseBean> btContNotif(@Query("code") String code,
                                   @Query("type") Integer type);

    @GET("api/myCircleInfoList")
    Flowable<MyCircleInfoListBean> myCircleInfoList(@Query("page") Integer page,
                                                    @Query("size") Integer size);

    /**
     * The same api/myCircleInfoList path as myCircleInfoList; adding otherUserId switches it to
     * another user's list, and a null otherUserId would make the request identical to the caller's
     * own.
     */
    @GET("api/myCircleInfoList")
    Flowable<MyCircleInfoListBean> OtherCircleInfoList(@Query("otherUserId") Integer otherUserId,
                                                       @Query("page") Integer page,
                                                       @Query("size") Integer size);

    /**
     * Reuses api/myLive with an extra userId key, as OtherCircleInfoList does for circle info.
     */
    @GET("api/myLive")
    Flowable<LiveInfoListBean> OtherLiveList(@Query("userId") Integer otherUserId,
                                             @Query("page") Integer page,
                                             @Query("size") Integer size);

    /**
     * Coordinates are boxed Doubles here, so a caller without a location can pass null and the
     * keys are left out instead of being sent as zero.
     */
    @GET("api/IndexCircleInfoList")
    Flowable<IndexCircleInfoListBean> IndexCircleInfoList(@Query("longitude") Double longitude,
                                                          @Query("latitude") Double latitude,
                                                          @Query("type") Integer type,
                                                          @Query("page") Integer page,
                                                          @Query("size") Integer size);

    @GET("api/findCircleInfos")
    Flowable<FindCircleInfosBean> findCircleInfos(@Query("page") Integer page,
                                                  @Query("size") Integer size);

    @POST("api/circleInfo")
    Flowable<CircleInfoBean> circleInfo(@Body RequestBodyParam body);

    /**
     * The same api/circleInfo path is used for a POST with a body to create a post and for this
     * DELETE with an id query to remove one.
     */
    @DELETE("api/circleInfo")
    Flowable<BaseBean> DeleteCircle(@Query("id") Integer id);

    @GET("api/circleInfoDetail")
    Flowable<CircleInfoDetailBean> circleInfoDetail(@Query("circleInfoId") Integer circleInfoId);

    @GET("api/getParkingSpacesList")
    Flowable<List<CarPlaceDetail>> getParkingSpacesList(@Query("carParkId") String carParkId);

    @GET("api/getParkingSpaceNumber")
    Flowable<List<CarPlaceBean>> getParkingSpaceNumber(@Query("carParkId") String carParkId);

    /**
     * A POST with only a query parameter, so Retrofit sends an empty body. The result is read
     * separately through getMasterUpSuccess, which takes the same parkingSpacesId.
     */
    @POST("api/masterUpParkingSpaces")
    Flowable<BaseBean> masterUpParkingSpaces(@Query("parkingSpacesId") Integer parkingSpacesId);

    @GET("api/getMasterUpSuccess")
    Flowable<UpSuccessBean> getMasterUpSuccess(@Query("parkingSpacesId") Integer parkingSpacesId);

    /**
     * Same shape as masterUpParkingSpaces, with the outcome read separately through
     * getMasterDownSuccess.
     */
    @POST("api/masterDownParkingSpaces")
    Flowable<BaseBean> masterDownParkingSpaces(@Query("parkingSpacesId") Integer parkingSpacesId);

    @GET("api/getMasterDownSuccess")
    Flowable<DownSuccessBean> getMasterDownSuccess(@Query("parkingSpacesId") Integer parkingSpacesId);

    @POST("api/discuss")
    Flowable<BaseBean> discuss(@Body RequestBodyParam body);

    @GET("api/MoreReply")
    Flowable<List<MoreReplyBean>> MoreReply(@Query("discussId") Integer discussId,
                                            @Query("type") Integer type);

    @POST("api/reply")
    Flowable<BaseBean> reply(@Body RequestBodyParam body);

    /**
     * The search text is percent-encoded into the query. type, page and size are boxed, so any of
     * them may be null and omitted.
     */
    @GET("api/search")
    Flowable<SearchBean> search(@Query("search") String search,
                                @Query("type") Integer type,
                                @Query("page") Integer page,
                                @Query("size") Integer size);

    @POST("api/like")
    Flowable<BaseBean> like(@Body RequestBodyParam body);

    @PUT("api/cancelLike")
    Flowable<BaseBean> cancelLike(@Body RequestBodyParam body);

    @PUT("api/report")
    Flowable<BaseBean> report(@Body RequestBodyParam body);

    @GET("api/infoList")
    Flowable<InfoListBean> infoList(@Query("type") Integer type);

    @GET("api/infoIsExist")
    Flowable<NewsBean> isNEWS();

    @PUT("api/info/read")
    Flowable<BaseBean> readInfo(@Body RequestBodyParam body);

    @DELETE("api/info")
    Flowable<BaseBean> deleteInfo(@Query("infoId") Integer infoId);

    @GET("api/decryptAndVerifySign")
    Flowable<BaseBean> decryptAndVerifySign(@Query("params") String params,
                                            @Query("sign") String sign);

    /**
     * The Java names differ from the wire keys: cardId is sent as certNo, realName as name and
     * phone as mobileNo.
     */
    @GET("api/certifyParam")
    Flowable<CertifyParamBean> certifyParam(@Query("certNo") String cardId,
                                            @Query("name") String realName,
                                            @Query("mobileNo") String phone);

    @POST("api/opinion")
    Flowable<BaseBean> opinion(@Body RequestBodyParam body);

    @POST("api/upParkingSpaces")
    Flowable<BaseBean> upParkingSpaces(@Body RequestBodyParam body);

    /**
     * Both arguments are primitive ints and always sent; the amount parameter goes out under the
     * key money, unlike the Double money used by payParking.
     */
    @GET("api/payDeposit")
    Flowable<PayOrderInfo> onLoadPayOrderInfo(@Query("type") int type,
                                              @Query("money") int amount);

    @GET("api/myDeposit")
    Flowable<DepositBean> MyDeposit();

    @GET("api/getDeposit")
    Flowable<DepositBean> getDeposit();

    /**
     * A POST with no parameters, sent with an empty body; the reply decodes into RechargeBaseBean
     * rather than DepositBean.
     */
    @POST("api/backtrackDeposit")
    Flowable<RechargeBaseBean> onReturnDeposit();

    /**
     * api/parkingLot/order is reached with three verbs: POST creates an order
     * (careteParkingOrder), GET checks whether one exists (IsParkingOrder), and this PUT with a
     * body cancels one.
     */
    @PUT("api/parkingLot/order")
    Flowable<CancelOrderBean> cancelParkingOrder(@Body RequestBodyParam body);

    @POST("api/downParkingSpaces")
    Flowable<BaseBean> downParkingSpaces(@Body RequestBodyParam body);

    /**
     * Unlike the master and member variants, these lookups also take parkingOrderId; both are
     * boxed, so either may be omitted with null.
     */
    @GET("api/getUpSuccess")
    Flowable<UpSuccessBean> getUpSuccess(@Query("parkingSpacesId") Integer parkingSpacesId,
                                         @Query("parkingOrderId") Integer parkingOrderId);

    @GET("api/getDownSuccess")
    Flowable<DownSuccessBean> getDownSuccess(@Query("parkingSpacesId") Integer parkingSpacesId,
                                             @Query("parkingOrderId") Integer parkingOrderId);

    @GET("api/getQueryLockState")
    Flowable<BaseBean> getQueryLockState(@Query("parkingSpacesId") Integer parkingSpacesId);

    @POST("api/recharge")
    Flowable<PayBean> recharge(@Body RequestBodyParam body);

    @GET("api/myParkingSpaces")
    Flowable<List<MasterFindPlaceBean>> onLoadMasterPlaces();

    /**
     * The member paths mirror the master ones under an api/member/ prefix, with the same pattern
     * of a body-less POST to act followed by a GET to read the result.
     */
    @GET("api/member/myParkingSpaces")
    Flowable<List<VipParkBean>> myParkingSpaces();

    @POST("api/member/memberUpParkingSpaces")
    Flowable<BaseBean> memberUpParkingSpaces(@Query("parkingSpacesId") Integer parkingSpacesId);

    @GET("api/member/getMemberUpSuccess")
    Flowable<UpSuccessBean> getMemberUpSuccess(@Query("parkingSpacesId") Integer parkingSpacesId);

    @POST("api/member/memberDownParkingSpaces")
    Flowable<BaseBean> memberDownParkingSpaces(@Query("parkingSpacesId") Integer parkingSpacesId);

    @GET("api/member/getMemberDownSuccess")
    Flowable<DownSuccessBean> getMemberDownSuccess(@Query("parkingSpacesId") Integer parkingSpacesId);

    /**
     * Overloaded at a later declaration with an extra cwType key on the same path; this form sends
     * only id.
     */
    @GET("api/parkingSpaces/detail")
    Flowable<MasterFindPlaceBean> onLoadMasterPlace(@Query("id") int id);

    @GET("api/operatingParkingSpacesPage")
    Flowable<OperationCarPlaceDataBean> onOperationCarPlace();

    @GET("api/myParkingSpacesOrderList")
    Flowable<MasterOrderBean> onLoadMasterOrderData(@Query("type") int type);

    @GET("api/useParkingDetails")
    Flowable<RentDetailBean> onLoadMasterRentDetailData(@Query("parkingSpacesId") int parkingSpacesId);

    @GET("api/getCwsCoupon")
    Flowable<List<MyCouponNewBean>> getCwsCoupon();

    /**
     * The no-argument getCwsCoupon sends no query at all. This overload adds orderId, and because
     * it is a primitive int, a zero is still sent as orderId=0.
     */
    @GET("api/getCwsCoupon")
    Flowable<List<MyCouponNewBean>> getCwsCoupon(@Query("orderId") int orderId);

    @GET("api/rdgorder/myRgOrderList")
    Flowable<TenantOrderBean> myRgOrderList();

    @GET("api/getVirtualSpacesList")
    Flowable<List<CarPlaceDetail>> getVirtualSpacesList(@Query("carParkId") String carParkId);

    @GET("api/strategyList")
    Flowable<StrategyListBean> strategyList(@Query("type") Integer type,
                                            @Query("page") Integer page,
                                            @Query("size") Integer size);

    @GET("api/strategyDetail")
    Flowable<StrategyDetailBean> strategyDetail(@Query("strategyId") Integer strategyId);

    /**
     * api/mystrategy takes a POST with a body to collect a strategy, a GET to list collected ones,
     * and a DELETE keyed by strategyId to remove one.
     */
    @POST("api/mystrategy")
    Flowable<BaseBean> collectStrategy(@Body RequestBodyParam body);

    /**
     * Retrofit sends keys exactly as written, so this parameter goes out as OtherUserId with a
     * capital O, unlike the otherUserId key used by other calls.
     */
    @GET("api/mystrategy")
    Flowable<MyStrategyBean> myStrategy(@Query("OtherUserId") Integer otherUserId,
                                        @Query("page") Integer page,
                                        @Query("size") Integer size);

    @DELETE("api/mystrategy")
    Flowable<BaseBean> cancelCollectStrategy(@Query("strategyId") Integer strategyId);

    /**
     * 添加地下车场订单
     */
    @POST("api/parkingLot/order")
    Flowable<CareteOrderBean> careteParkingOrder(@Body RequestBodyParam body);

    /**
     * 获取是否存在地库订单
     */
    @GET("api/parkingLot/order")
    Flowable<ParkingOrderBean> IsParkingOrder();

    @GET("api/parkingLot/detail")
    Flowable<ParkingCarPlaceDetail> parkingDetail(@Query("parkingLotId") int parkingLotId);

    /**
     * The id is a primitive int and always sent, so repeated refreshes of the same lot issue
     * identical URLs.
     */
    @GET("api/parkingLot/refresh")
    Flowable<ParkingRefreshBean> refreshParking(@Query("id") int id);

    @GET("api/parkingLot/enter")
    Flowable<EnterBean> enter(@Query("parkingLotId") String parkingLotId);

    /**
     * findtarget and findtargetroom send the same request to api/navigation/findtarget and decode
     * the reply into different beans, BaseBean here and ParkFindtargetBean in the next method.
     */
    @GET("api/navigation/findtarget")
    Flowable<BaseBean> findtarget(@Query("parkingOrderId") String parkingOrderId);

    @GET("api/navigation/findtarget")
    Flowable<ParkFindtargetBean> findtargetroom(@Query("parkingOrderId") String parkingOrderId);

    /**
     * Returns a JSON array decoded into a List; both carParkId and type are Strings, so a null for
     * either drops its key.
     */
    @GET("api/navigation/getpoint")
    Flowable<List<ParkEntranceBean>> getpoint(@Query("carParkId") String carParkId, @Query("type") String type);

    /**
     * The argument is named orderId, but it is sent under the key str.
     */
    @GET("api/carpark/list")
    Flowable<List<CarParkBean>> getcarparklist(@Query("str") String orderId);

    @GET("api/parkingSpaces/getcarnumber")
    Flowable<MasterCarNumBean> getCarNumber(@Query("id") int orderId, @Query("cwType") int type);

    /**
     * Same path as the single-argument onLoadMasterPlace, with pClass sent as cwType; being
     * primitive, cwType is always present in this form.
     */
    @GET("api/parkingSpaces/detail")
    Flowable<MasterFindPlaceBean> onLoadMasterPlace(@Query("id") int id, @Query("cwType") int pClass);


    /**
     * Up to three plate numbers go into separate keys; a null plate is left out of the URL, so
     * sending only carnumber1 is possible.
     */
    @GET("api/owner/setCarnumber")
    Flowable<VisitorListBean> ownersetCarnum(@Query("id") String orderId,
                                             @Query("carnumber1") String carnumber1,
                                             @Query("carnumber2") String carnumber2,
                                             @Query("carnumber3") String carnumber3);
    /**
     * 获取车场状态
     */
    @GET("api/status")
    Flowable<AddBean> CarPlaceStatus(@Query("id") String data);

    @POST("api/parkingSpacesForms")
    Flowable<SpacesFormsBean> parkingSpacesForms(@Body RequestBodyParam body);

    @GET("api/aboutUsList")
    Flowable<BaseBean> aboutUsList(@QueryMap RequestBodyParam body);

    @GET("api/owner/find")
    Flowable<List<VisitorListBean>> findownerlist();

    @GET("api/getRental")
    Flowable<List<RentalListBean>> findrentallist();

    /**
     * The two points are opaque strings passed through to the query as given; nothing here checks
     * their format.
     */
    @GET("api/navigation/getroute")
    Flowable<LinesBean> getroute(@Query("carParkId") String carParkId, @Query("point1") String point1, @Query("point2") String point2);

    /**
     * 添加访客
     */
    @POST("api/owner/add")
    Flowable<BaseBean> addowner(@Body RequestBodyParam body);

    /**
     * The argument is named userId, but it is sent under the key type.
     */
    @GET("api/owner/orderlist")
    Flowable<VisitorOrderBean> orderlist(@Query("type") String userId);

    @POST("api/owner/addorder")
    Flowable<VisitorAddSuccBean> owneraddorder(@Body RequestBodyParam body);

    /**
     * owneranswer and ownerselect both decode into VisitorAddSuccBean, the same bean owneraddorder
     * returns, so the visitor flow shares one response shape.
     */
    @GET("api/owner/answer")
    Flowable<VisitorAddSuccBean> owneranswer(@Query("id") String orderId, @Query("status") String status);

    @GET("api/owner/select")
    Flowable<VisitorAddSuccBean> ownerselect(@Query("id") String orderId);

    @GET("api/rdgorder/getCouponDetails")
    Flowable<List<MyCouponNewBean>> getDzCoupon(@Query("orderId") int orderId);

    /**
     * Shares api/rdgorder/settlementRO with settlementRO below. This form adds couponId, so
     * settlementRO(id) behaves like this call with a null coupon, whose key is then dropped.
     */
    @GET("api/rdgorder/settlementRO")
    Flowable<WilOrderBean> findDzPayMoney(@Query("couponId") String myCouponId,
                                          @Query("id") String busId);

    @GET("api/myParkingOrderList")
    Flowable<TenantOrderBean> getTenantOrderData(@Query("type") String type);

    @GET("api/rdgorder/findByCarCode")
    Flowable<WilOrderBean> findByCarCode(@Query("carCode") String carCode, @Query("carParkId") String carParkId);

    @GET("api/rdgorder/settlementRO")
    Flowable<WilOrderBean> settlementRO(@Query("id") String id);

    @GET("api/findApVisit")
    Flowable<RechargeBaseBean> findApVisit(@Query("carParkId") String carParkId);

    /**
     * All three arguments are Strings placed in the URL query string, each omitted if null.
     */
    @GET("api/findBkDeposit")
    Flowable<RechargeBaseBean> findBkDeposit(@Query("num") String num, @Query("appid") String appid, @Query("secret") String secret);

    @POST("api/webApVisit/add")
    Flowable<BaseBean> webApVisitAdd(@Body RequestBodyParam body);

    /**
     * stmnocrol and settlement take the same pair of ids and both decode into DownSuccessBean;
     * only the path differs.
     */
    @GET("api/stmnocrol")
    Flowable<DownSuccessBean> stmnocrol(@Query("parkingSpacesId") Integer parkingSpacesId,
                                        @Query("parkingOrderId") Integer parkingOrderId);

    /**
     * 设备结算
     */
    @GET("api/settlement")
    Flowable<DownSuccessBean> settlement(@Query("parkingSpacesId") Integer parkingSpacesId,
                                         @Query("parkingOrderId") Integer parkingOrderId);

    /**
     * Three payRoadgateOrder methods mirror the payParking trio. This one always sends isFour; the
     * next omits the coupon key; the last leaves isFour out.
     */
    @GET("api/rdgorder/payRoadgateOrder")
    Flowable<PayParkingBean> payWil(@Query("type") Integer type, @Query("money") Double money,
                                    @Query("myCouponId") Integer CouponId, @Query("busId") Integer busId,
                                    @Query("isFour") int isFour);

    @GET("api/rdgorder/payRoadgateOrder")
    Flowable<PayParkingBean> payWilNoCoupon(@Query("type") Integer type, @Query("money") Double money,
                                            @Query("busId") Integer busId);

    @GET("api/rdgorder/payRoadgateOrder")
    Flowable<PayParkingBean> payWil(@Query("type") Integer type, @Query("money") Double money,
                                    @Query("myCouponId") Integer CouponId, @Query("busId") Integer busId);

    /**
     * 停车劵详情
     */
    @GET("api/myCoupon/detail")
    Flowable<CouponDetailBean> couponDetail(@Query("id") int id,
                                            @Query("isFour") int isFour);

    @POST("api/remindUserLeave")
    Flowable<BaseBean> remindUserLeave(@Body RequestBodyParam body);


    @POST("api/rewardGift")
    Flowable<RewardGiftBean> rewardGift(@Body RequestBodyParam body);

    /**
     * A POST whose only inputs are query parameters, so Retrofit sends an empty body with page and
     * size in the URL.
     */
    @POST("api/giftList")
    Flowable<GiftListBean> giftList(@Query("page") Integer page,
                                    @Query("size") Integer size);

    @GET("api/rewardGiftList")
    Flowable<RewardGiftListBean> rewardGiftList(@Query("page") Integer page,
                                                @Query("size") Integer size);

    @POST("api/hyWeb/addMemberOrder")
    Flowable<HyParkBean> hyaddMemberOrder(@Body RequestBodyParam body);

    /**
     * Both ids are boxed Integers; a null busId or type removes that key from the payment request.
     */
    @GET("api/hyWeb/appPayMemberOrder")
    Flowable<PayBean> appPayMemberOrder(@Query("busId") Integer busId, @Query("type") Integer type);

    @GET("api/hyWeb/findMemberOrder")
    Flowable<BaseBean> findMemberOrder(@Query("id") String id);

    /**
     * The argument is named carParkId, but it is sent under the key memberId.
     */
    @GET("api/hyWeb/findstandard")
    Flowable<HycardBean> findstandard(@Query("memberId") String carParkId);

    /**
     * districtId and type are primitive ints and always sent; carnumber goes out under the key
     * carnumber1.
     */
    @GET("api/hyWeb/standardTwo")
    Flowable<HycardBean> standardTwo(@Query("carParkId") String carParkId, @Query("districtId") int districtId, @Query("carnumber1") String carnumber, @Query("type") int type);

    @GET("api/hyWeb/findMember")
    Flowable<HyParkBean> hyfindMember(@Query("carParkId") String carParkId, @Query("carCode") String carCode);

    /**
     * 获取停车场所在省市
     */
    @GET("api/hyWeb/districtlist")
    Flowable<List<HyDistrictlistBean>> districtlist(@Query("carParkId") String carParkId);

    /**
     * 添加服务发票信息
     */
    @POST("api/invoice/addInvoice")
    Flowable<RechargeBaseBean> addInvoiceBody(@Body RequestBody body);

    /**
     * 发票列表
     */
    @GET("api/invoice/orderList")
    Flowable<List<InvoiceDetailBean>> invoiceorderList(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * The same api/invoice/addInvoice path is also reached by addInvoiceBody, which sends a raw
     * OkHttp RequestBody without conversion. This form runs the body through the converter and
     * adds explicit JSON Content-Type and Accept headers, and the reply decodes into
     * InvoiceDetailBean rather than RechargeBaseBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/invoice/addInvoice")
    Flowable<InvoiceDetailBean> addInvoice(@Body RequestBodyParam body);

}
