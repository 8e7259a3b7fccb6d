/*
 * Shows a shop's detail page as one scrolling list, with the shop's live tasks as rows and up to
 * four header views above them. The head view is attached at once. The address, coupon and live
 * headers are inflated up front but attached only when the presenter first pushes their data
 * through the public setters, each at most once. Each onResume asks the presenter again for the
 * detail and the coupon list of shopUserId. The call dialog and the coupon dialog turn off the
 * system dim and instead set the activity window's alpha to 0.5; dismiss() puts it back to 1.
 */
package com.rensatia.meilv.ui.activity.strategy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.map.NaviActivity;
import com.rensatia.meilv.net.bean.AdminCouponListBean;
import com.rensatia.meilv.net.bean.AdminDetailBean;
import com.rensatia.meilv.present.ShopDetailPresent;
import com.rensatia.meilv.ui.activity.live.MyLiveRoomActivity;
import com.rensatia.meilv.ui.adapter.CouponAdapter;
import com.rensatia.meilv.ui.adapter.ShopLiveTaksAdapter;
import com.rensatia.meilv.ui.adapter.circle.ShopLivePicAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import krelve.view.Kanner;

public class ShopDetailActivity extends BaseActivity<ShopDetailPresent> {
    /**
     * Extra key written by toShopDetailActivity and read by initData when no usable deep-link id
     * is present.
     */
    private static final String SHOPINFOID_KEY = "shopinfoid_key";
    @BindView(R.id.iv_detail_pic)
    Kanner ivDetailPic;
    @BindView(R.id.vv_detail_pic)
    VideoView vvDetailPic;
    @BindView(R.id.share_imageView)
    ImageView shareImageView;
    @BindView(R.id.tlb_detail_title)
    Toolbar tlbDetailTitle;
    @BindView(R.id.abl_detail_title)
    AppBarLayout ablDetailTitle;
    @BindView(R.id.rlv_detail_item)
    XRecyclerContentLayout rlvDetailItem;
    private CouponAdapter couponAdapter;
    /**
     * Id of the coupon shown in the coupon header, set by setCouponId and claimed when its status
     * icon is tapped.
     */
    private int counponId;
    private ShopLivePicAdapter picAdapter;
    /**
     * Backing list for picAdapter, created once in binLiveView and then refilled in place by
     * setBetweensData, so the adapter keeps the same list object.
     */
    private List<AdminDetailBean.LiveBetweensBean> liveBetweensDatas;
    private TextView tv_showMoreLive;
    private Dialog callDialog;
    /**
     * Backing list for the coupon dialog. While it is null, initDialogData builds the dialog, so
     * being non-null means that setup has run.
     */
    private List<AdminCouponListBean> coupons;
    private AlertDialog couponsDialog;
    private View couponsDialogView;
    private TextView tvAddress, tvDiscount, tvDiscountText, tvRmbUnit;
    private View headView, addressView, couponView, liveView;
    /**
     * Guards so that each optional header is added to the list at most once, however many times
     * its setter runs.
     */
    private boolean couponHeaderAdded, liveHeaderAdded, addressHeaderAdded;
    ImageView ivPhone, ivCouponStatus, ivCircleFollow;
    CircleImageView civDynamicPic;
    TextView tvCircleName;
    TextView tvCircleContext;
    TextView tvCouponDesc;
    TextView tvCouponExplanation;
    TextView tvCouponShowmore;
    TextView tvCouponDeadline;
    XRecyclerView xrvLives;
    /**
     * Stays empty until setAddressAndPhone runs, and showCallDialog does nothing while it is
     * empty.
     */
    private String phoneNumber = "";
    private ShopLiveTaksAdapter ShopLiveAdapter;
    private int shopUserId;
    /**
     * Shop coordinates, where 0 means not yet known; navigation is skipped while either one is 0.
     */
    private double shopLongitude = 0, shopLatitude = 0;
    /**
     * List shared with ShopLiveAdapter and with its item-click handler, so a row position indexes
     * the same data the adapter shows.
     */
    private List<AdminDetailBean.LiveTasksBean> liveTasksDatas;
    private boolean isFollow;
    /**
     * Shop type sent with follow and unfollow requests; it stays 0 until setCircleType runs.
     */
    private int type;

    @Override
    public void setIsSetStatus() {
        super.setIsSetStatus();
        setSelected(true);
    }

    /**
     * initView must run before initEvent, because initEvent registers a listener on the adapter
     * that initView creates. A deep link carrying ?id=42 gives shopUserId 42. A link with no id,
     * or no link at all, falls back to the extra, which defaults to 0. A non-numeric id makes
     * parseInt throw NumberFormatException.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                shopUserId = Integer.parseInt(id);
            } else {
                shopUserId = getIntent().getIntExtra(SHOPINFOID_KEY, 0);
            }
        } else {
            shopUserId = getIntent().getIntExtra(SHOPINFOID_KEY, 0);
        }
        initEvent();
    }

    @Override
    protected void onResume() {
        // onCreate runs before onResume, so this request runs on first display and again on every
        // return to the page. That refresh takes the place of the pull-to-refresh that initEvent
        // turns off.
        reqDetailData(shopUserId);
        getP().reqCouponData(shopUserId);
        super.onResume();
    }

    private void reqDetailData(int circleInfoId) {
        getP().reqDetailData(circleInfoId);
    }

    private void initEvent() {
        ShopLiveAdapter.setRecItemClick(new RecyclerItemCallback<String, ShopLiveTaksAdapter.DynamicHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, ShopLiveTaksAdapter.DynamicHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 opens the tapped task's live room; the position is used directly as
                // an index into liveTasksDatas.
                if (tag == 0) {
                    AdminDetailBean.LiveTasksBean liveTasksBean = liveTasksDatas.get(position);
                    MyLiveRoomActivity.toMyLiveRoomActivity(ShopDetailActivity.this, 3, 2, liveTasksBean.getId(), shopUserId);
                }
            }
        });
        rlvDetailItem.getRecyclerView().setRefreshEnabled(false);
    }


    /**
     * At this point the head view is the only header attached. The address view is later inserted
     * at index 1, while the coupon and live views are appended. So the order of those two depends
     * on which of their data arrives first.
     */
    private void initView() {
        // Keeps an existing list, so the adapter and later refills all use the same object.
        if (liveTasksDatas == null) {
            liveTasksDatas = new ArrayList<>();
        }
        ShopLiveAdapter = new ShopLiveTaksAdapter(ShopDetailActivity.this, liveTasksDatas);
        headView = LayoutInflater.from(this).inflate(R.layout.head_shop_detail, null, false);
        bindHeanView(headView);
        addressView = LayoutInflater.from(this).inflate(R.layout.address_shop_detail, null, false);
        bindAddressView(addressView);
        couponView = LayoutInflater.from(this).inflate(R.layout.coupon_shop_detail, null, false);
        binCouponView(couponView);
        liveView = LayoutInflater.from(this).inflate(R.layout.live_shop_detail, null, false);
        binLiveView(liveView);
        rlvDetailItem.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        rlvDetailItem.getRecyclerView().setAdapter(ShopLiveAdapter);
        rlvDetailItem.getRecyclerView().addHeaderView(headView);
        rlvDetailItem.getRecyclerView().setVerticalScrollBarEnabled(false);
        initDialogData();
    }

    private void bindAddressView(View addressView) {
        tvAddress = addressView.findViewById(R.id.tv_address);
        ivPhone = addressView.findViewById(R.id.iv_phone);
        // A tap on the address hands navigation to the presenter, not to this class's
        // openNavigation overloads.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               getP().openNavigation();
            }
        });
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallDialog();
            }
        });
    }
    public void openNavigation() {
        if (shopLongitude != 0 && shopLatitude != 0) {
        }
    }
    /**
     * A new dialog is built on each call, so the current phoneNumber is used every time.
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
     */
    private void showCallDialog() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            callDialog = new Dialog(ShopDetailActivity.this, R.style.callDialog);
            View callDialogView = LayoutInflater.from(ShopDetailActivity.this).inflate(R.layout.dialog_call, null);
            callDialogView.findViewById(R.id.tv_not_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callDialog.dismiss();
                }
            });
            callDialogView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    callDialog.dismiss();
                }
            });
            // Both ways of closing, the not-call button and the dial button, go through dismiss,
            // so the window alpha set below always gets restored.
            callDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismiss();
                }
            });
            callDialog.getWindow().setDimAmount(0f);
            callDialog.setCancelable(true);
            callDialog.getWindow().setContentView(callDialogView);
            // show() has to come first, because the width is read and set on the shown window: at
            // 80 percent, a 1080 px wide display gives 864 px.
            callDialog.show();
            WindowManager.LayoutParams p = callDialog.getWindow().getAttributes();
            p.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
            callDialog.getWindow().setAttributes(p);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Runs only once, because coupons is null only before the first run. The dialog, its adapter
     * and its content view are built here, and showCouponDialog only shows them again.
     */
    private void initDialogData() {
        if (coupons == null) {
            couponsDialog = new AlertDialog.Builder(this, R.style.transparentDialog).create();
            coupons = new ArrayList<>();
            couponAdapter = new CouponAdapter(ShopDetailActivity.this, coupons);
            couponAdapter.setRecItemClick(new RecyclerItemCallback<String, CouponAdapter.DynamicHolder>() {
                @Override
                public void onItemClick(int position, String model, int tag, CouponAdapter.DynamicHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // An icon that is already selected marks a claimed coupon, so tapping it again
                    // sends no request. The icon view goes to the presenter together with the
                    // coupon id.
                    if (!holder.getIvCouponStatus().isSelected()) {
                        getCoupon(coupons.get(position).getId(), holder.getIvCouponStatus());
                    }
                }
            });
            couponsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismiss();
                }
            });
            couponsDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_coupon, null, false);
            XRecyclerView xRecyclerView = couponsDialogView.findViewById(R.id.xrv_coupon);
            ImageView breakDialog = couponsDialogView.findViewById(R.id.iv_brack);
            xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            xRecyclerView.setAdapter(couponAdapter);
            breakDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    couponsDialog.dismiss();
                }
            });
            couponsDialog.getWindow().setDimAmount(0f);
            couponsDialog.setCancelable(true);
        }
    }

    private void binLiveView(View couponView) {
        xrvLives = couponView.findViewById(R.id.xrv_lives);
        xrvLives.setFocusable(false);
        tv_showMoreLive = couponView.findViewById(R.id.tv_show_more);
        // The guard keeps the adapter and its list from being replaced if this runs again.
        if (liveBetweensDatas == null) {
            liveBetweensDatas = new ArrayList<>();
            picAdapter = new ShopLivePicAdapter(context, liveBetweensDatas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xrvLives.setLayoutManager(linearLayoutManager);
            xrvLives.setAdapter(picAdapter);
        }
        tv_showMoreLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shopUserId is read when the tap happens, so it is the id the page holds at that
                // moment.
                ShopLiveRoomsActivity.toShopLiveRoomsActivity(ShopDetailActivity.this,shopUserId);
            }
        });
    }

    private void binCouponView(View couponView) {
        tvCouponDesc = couponView.findViewById(R.id.tv_coupon_desc);
        tvCouponExplanation = couponView.findViewById(R.id.tv_coupon_explanation);
        tvCouponDeadline = couponView.findViewById(R.id.tv_coupon_deadline);
        ivCouponStatus = couponView.findViewById(R.id.iv_coupon_status);
        tvCouponShowmore = couponView.findViewById(R.id.tv_coupon_showmore);
        tvDiscount = couponView.findViewById(R.id.tv_coupon_discount);
        tvRmbUnit = couponView.findViewById(R.id.tv_rmb_unit);
        tvDiscountText = couponView.findViewById(R.id.tv_discount_text);
        ivCouponStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected icon means the coupon is already claimed, so the click does nothing
                // in that case.
                if (!view.isSelected()) {
                    getCoupon(counponId, view);
                }

            }
        });
        tvCouponShowmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCouponDialog();
            }
        });
    }

    private void showCouponDialog() {
        if (!couponsDialog.isShowing()) {
            couponsDialog.show();
            // The content view is set after show(), because an AlertDialog installs its own layout
            // when it is first created and would replace a view set earlier.
            couponsDialog.getWindow().setContentView(couponsDialogView);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Shared dismiss handler for both dialogs: it sets the activity window back to full opacity
     * after the 0.5 alpha used while a dialog is open.
     */
    private void dismiss() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    private void getCoupon(Integer counponId, View view) {
        getP().getCoupon(counponId, view);
    }

    private void bindHeanView(View headView) {
        civDynamicPic = headView.findViewById(R.id.civ_dynamic_pic);
        tvCircleName = headView.findViewById(R.id.tv_circle_name);
        ivCircleFollow = headView.findViewById(R.id.iv_circle_follow);
        tvCircleContext = headView.findViewById(R.id.tv_circle_context);
        ivCircleFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's selected state, set by setIsFollow, chooses between unfollow and
                // follow. The icon itself goes to the presenter.
                if (view.isSelected()) {
                    cancleFollow(view);
                } else {
                    follow(view);
                }
            }
        });
    }

    private void cancleFollow(View view) {
        getP().cancleFollow(shopUserId, type, view);
    }

    private void follow(View view) {
        getP().follow(shopUserId, type, view);
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
        // This selected state is what the follow click handler reads, not the isFollow field.
        ivCircleFollow.setSelected(isFollow);
    }

    public void setCircleUserNmae(String name) {
        tvCircleName.setText(name);
    }

    public void setCircleUserIcon(String url) {
        Glide.with(MlApplication.getContext())
                .load(url)
                .into(civDynamicPic);
    }

    public void setCircleUserContext(String context) {
        tvCircleContext.setText(context);
    }

    public void setHeadImages(String[] url) {
        ivDetailPic.setImagesUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public ShopDetailPresent newP() {
        return new ShopDetailPresent();
    }

    public void setShopUserId(int circleUserId) {
        shopUserId = circleUserId;
    }

    public static void toShopDetailActivity(Activity activity, Integer circleId) {
        Router.newIntent(activity)
                .to(ShopDetailActivity.class)
                .putInt(SHOPINFOID_KEY, circleId)
                .launch();
    }

    public void setCircleType(int type) {
        this.type = type;
    }

    @OnClick(R.id.share_imageView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_imageView:
                finish();
                break;
        }
    }

    public void setCouponStatus(boolean couponStatus) {
        ivCouponStatus.setSelected(couponStatus);
    }

    public void setCouponCode(String couponCode) {
    }

    public void setIsTaskCoupon() {
        // Resets the icon to unselected, so the header's click handler will again send a claim
        // request.
        ivCouponStatus.setSelected(false);
        ivCouponStatus.setBackgroundResource(R.drawable.business_obtain_normal);
    }

    public void setCouponTitle(String title) {
        // Only the first call appends the coupon header. Later calls just replace the title text.
        if (!couponHeaderAdded) {
            couponHeaderAdded = true;
            rlvDetailItem.getRecyclerView().addHeaderView(couponView);
        }
        tvCouponDesc.setText(title);
    }

    public void setCouponInfo(String info) {
        tvCouponExplanation.setText(info);
    }

    public void setCouponDate(String date) {
        tvCouponDeadline.setText(date);
    }

    public void setDiscount(Double discount) {
        // BigDecimal.valueOf works from the double's shortest decimal form, so 0.7 times ten shows
        // as "7.0", whereas plain double math would give 7.000000000000001. A null discount throws
        // on unboxing.
        tvDiscount.setText(BigDecimal.valueOf(discount).multiply(BigDecimal.TEN).doubleValue() + "");
        tvDiscountText.setVisibility(View.VISIBLE);
    }

    public void setValue(String value) {
        // setDiscount and setValue write the same text view. Each one shows only its own label and
        // hides neither label.
        tvDiscount.setText(value);
        tvRmbUnit.setVisibility(View.VISIBLE);
    }

    public void setBetweensData(List<AdminDetailBean.LiveBetweensBean> liveBetweens) {
        liveBetweensDatas.clear();
        liveBetweensDatas.addAll(liveBetweens);
        picAdapter.notifyDataSetChanged();
        // The live header is added only when the first non-empty list arrives, and it stays
        // attached if a later list is empty.
        if (liveBetweensDatas.size() > 0 && !liveHeaderAdded) {
            liveHeaderAdded = true;
            rlvDetailItem.getRecyclerView().addHeaderView(liveView);
        }
    }

    public void setAddressAndPhone(String address, LatLng latng, String phoneNumber) {
        tvAddress.setText(address);
        shopLongitude = latng.longitude;
        shopLatitude = latng.latitude;
        this.phoneNumber = phoneNumber;
        if (!addressHeaderAdded) {
            addressHeaderAdded = true;
            // Inserted at index 1, directly under the head view. If the coupon header was already
            // at index 1, it moves down to index 2. A null latng throws before this line is
            // reached.
            rlvDetailItem.getRecyclerView().addHeaderView(1, addressView);
        }
    }

    public void setLivesTaskData(List<AdminDetailBean.LiveTasksBean> liveTasks) {
        // Refills the shared list in place instead of replacing it, so the adapter and the
        // item-click handler see the new rows.
        liveTasksDatas.clear();
        liveTasksDatas.addAll(liveTasks);
        ShopLiveAdapter.notifyDataSetChanged();
    }

    public void setCouposCode(String code) {

    }

    public void setCouponId(int id) {
        counponId = id;
    }

    public void setCouponListData(List<AdminCouponListBean> datas) {
        // Needs initDialogData to have run first, so coupons is non-null; initView makes sure of
        // that.
        coupons.clear();
        coupons.addAll(datas);
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The banner is told to drop its pending callbacks and messages before the activity is
        // torn down.
        if (ivDetailPic != null) {
            ivDetailPic.removeCallbacksAndMessages();
        }
        super.onDestroy();
    }

    public void openNavigation(String address, double longitude, double latitude) {
        // The given longitude and latitude are the start point and the stored shop coordinates are
        // the end point. NaviLatLng takes latitude first, so the values are swapped relative to
        // the parameter order. A shop exactly on latitude 0 or longitude 0 counts as unknown, so
        // no route is started.
        if (shopLongitude != 0 && shopLatitude != 0) {
            ArrayList<NaviLatLng> sList = new ArrayList<>();
            sList.add(new NaviLatLng(latitude, longitude));
            ArrayList<NaviLatLng> eList = new ArrayList<>();
            eList.add(new NaviLatLng(shopLatitude, shopLongitude));
            NaviActivity.toNaviActivity(this,sList,eList);
        }
    }
    public void setCouponImage(String avatar) {
    }
}
