/*
 * Shows one parking coupon's details. initData reads coupon_id and ISFOUR from the intent, passes
 * them to the presenter's request and sets up the top bar. Each public setter writes one value
 * into one view. setDiscount and setValue both write tvCouponDiscount, so whichever runs last
 * decides what is shown.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.MyParkCouponDetatilPresent;
import com.rensatia.meilv.utils.GlideUtils;
import com.rensatia.meilv.widget.TopView;
import java.math.BigDecimal;

public class MyParkCouponDetatilActivity extends BaseActivity<MyParkCouponDetatilPresent> {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_coupon_discount)
    TextView tvCouponDiscount;
    @BindView(R.id.tv_coupon_dtime)
    TextView tvCouponDtime;
    @BindView(R.id.tv_coupon_code)
    TextView tvCouponCode;
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_coupon_info)
    TextView tvCouponInfo;
    @BindView(R.id.tv_coupon_explanation)
    TextView tvCouponExplanation;
    @BindView(R.id.ll_discount_code)
    LinearLayout mLlDiscountCode;
    private boolean isFour;

    /**
     * The extra keys must match those read in initData: "coupon_id" as an int and "ISFOUR" as a
     * boolean.
     */
    public static void toMyParkCouponDetatilActivity(Activity mActivity, int couponId, boolean isfour) {
        mActivity.startActivity(new Intent(mActivity, MyParkCouponDetatilActivity.class)
                .putExtra("coupon_id", couponId).putExtra("ISFOUR", isfour));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_detatil;
    }

    @Override
    public MyParkCouponDetatilPresent newP() {
        return new MyParkCouponDetatilPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isFour = getIntent().getBooleanExtra("ISFOUR", false);
        // A missing coupon_id reaches the presenter as -1. isFour defaults to false and is also
        // kept in the field.
        getP().reqMyCouponData(getIntent().getIntExtra("coupon_id", -1), isFour);
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_coupon));
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * The qrCode string is handed straight to GlideUtils as the image source for ivQrcode.
     */
    public void setQRcodeImage(String qrCode) {
        GlideUtils.onLoadImage(this, qrCode, 0, 0, ivQrcode);
    }

    public void setShopIcon(String avatar) {
    }

    /**
     * A null or empty name falls back to the all-stores string resource.
     */
    public void setShopName(String name) {
        if (!TextUtils.isEmpty(name)) {
            tvShopName.setText(name);
        } else {
            tvShopName.setText(getString(R.string.text_all_store));
        }
    }

    /**
     * The discount is a fraction shown in tenths, so 0.85 becomes "8.5折". The span's length is
     * taken from the text of the scaled value.
     */
    public void setDiscount(double discount) {
        // BigDecimal.valueOf starts from the double's shortest decimal form, so 0.85 times ten
        // gives exactly 8.5. The result still prints as a double, so 0.8 gives "8.0" and the span
        // then covers those three characters.
        String discountText = String.valueOf(BigDecimal.valueOf(discount).multiply(BigDecimal.TEN).doubleValue());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(discountText + "折");
        // AbsoluteSizeSpan with true means 30 dip, and only the number is enlarged while the
        // trailing "折" keeps the view's size.
        stringBuilder.setSpan(new AbsoluteSizeSpan(30, true), 0, discountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCouponDiscount.setText(stringBuilder);
    }

    public void setValue(double value) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("￥" + value);
        // For 5.0 the text is "￥5.0". The span runs from 1 to 1 plus the length of "5.0", which
        // skips the currency sign and enlarges just the amount.
        stringBuilder.setSpan(new AbsoluteSizeSpan(30, true), 1, String.valueOf(value).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCouponDiscount.setText(stringBuilder);
    }

    public void setCode(String couponCode) {
        // An empty or null code hides the whole code row instead of showing a blank value.
        if (!TextUtils.isEmpty(couponCode)) {
            tvCouponCode.setText(couponCode);
        } else {
            mLlDiscountCode.setVisibility(View.GONE);
        }
    }

    public void setCouponName(String title) {
        tvCouponInfo.setText(title);
    }

    public void setStatu(String flag) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("状态：" + flag);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hint_color)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void CouponInfo(String info) {
        tvCouponExplanation.setText(info);
    }

    public void setTime(String s) {
        tvCouponDtime.setText(s);
    }
}
