/*
 * Shows a payment screen that either collects a deposit (when the order id is 0) or settles an
 * order, and passes the chosen payment to the presenter. The static launchers put the order id,
 * amount and optional time, price, rule or type into the Intent, and initData reads them back
 * before initView and initEvent decide which sections show and wire the listeners. payType is
 * shared state: the radio buttons and their rows set it, and tv_pay reads it to choose between a
 * direct presenter call and a confirmation dialog. A chosen coupon comes back through
 * onActivityResult and triggers a new amount request. typy 1 uses the Dz/Wil presenter calls with
 * couponId, and every other value uses the plain calls with id.
 */
package com.rensatia.meilv.ui.activity.parking.rentcar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.MyCouponNewBean;
import com.rensatia.meilv.present.PayOrderPresent;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivity;
import com.rensatia.meilv.ui.activity.parking.personal.DepositRuleActivity;
import com.rensatia.meilv.ui.activity.parking.personal.MyParkCouponActivity;
import com.rensatia.meilv.widget.ParkTopView;
import com.rensatia.meilv.widget.ParkingDialog;

import java.util.List;
import java.util.Locale;

/**
 * Implements View.OnClickListener so the coupon row, the coupon delete icon and the pay button
 * share the one onClick switch; the pay button's listener is attached in onResume rather than
 * initEvent.
 */
public class PayOrderActivity extends BaseActivity<PayOrderPresent> implements View.OnClickListener {


    @BindView(R.id.topView)
    ParkTopView topView;


    @BindView(R.id.rl_coupon)
    LinearLayout rlCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.iv_coupon_delete)
    ImageView ivCouponDelete;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_deposit_notice)
    ImageView tvDepositNotice;
    @BindView(R.id.iv_wechat_icon)
    ImageView ivWechatIcon;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rl_wechatpay)
    RelativeLayout rlWechatpay;
    @BindView(R.id.iv_alipay_icon)
    ImageView ivAlipayIcon;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_mlpay_icon)
    ImageView ivMlpayIcon;
    @BindView(R.id.rb_mlpay)
    RadioButton rbMlpay;
    @BindView(R.id.rl_meilvpay)
    RelativeLayout rlMeilvpay;
    @BindView(R.id.tv_mlpay)
    TextView tvMlpay;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_rule)
    TextView tvRule;
    @BindView(R.id.ll_parked_info)
    LinearLayout llParkInfo;
    @BindView(R.id.sp_coupon)
    Spinner spCoupon;
    @BindView(R.id.rl_check_coupon_type)
    RelativeLayout rlCheckCouponType;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_depoos_tips)
    TextView tvDepoosTips;
    @BindView(R.id.tv_miaotui)
    LinearLayout tvMiaotui;
    @BindView(R.id.tv_deposit_amount_txt)
    TextView tvDepositAmountTxt;

    public static final int PAYDEPOSIT = 0;

    /**
     * Arrow icon put back on the coupon label when a coupon is cleared; initEvent gives it
     * explicit bounds because setCompoundDrawables draws with the bounds the drawable already has.
     */
    Drawable dra;
    /**
     * Extra keys shared by the three toPayOrderActivity overloads and initData; a value only
     * arrives if both sides use the same key.
     */
    private static String ORDERID_KEY = "orderid_key";
    private static String PAYMONEY_KEY = "money_key";
    private static String USERDTIME = "usertime";
    private static String PRICE = "price";
    private static String Rule = "rule";
    private static String Type = "type";

    private List<MyCouponNewBean> coupons;

    /**
     * PAY_REQUESTCODE is passed by every launcher to startActivityForResult, and paySuccess sets
     * PAY_RESULT_OK as the result before leaving.
     */
    public static final int PAY_REQUESTCODE = 4444;
    public static final int PAY_RESULT_OK = 8848;
    /**
     * 0 selects deposit mode: the order sections are hidden and tv_pay goes to payDeposit instead
     * of payWil/payOder.
     */
    private int orderId;
    /**
     * Amount sent with each pay call; it starts from the extra and is overwritten by
     * setNeedPayText or setDzNeedPayText.
     */
    private double paymoney;
    private String usedtime;
    private String price;
    private String rule;
    /**
     * Read from the "type" extra, with -1 when absent; only 1 switches to codes 26/46/66 and the
     * Dz/Wil calls, so the overloads that send no type take the other path.
     */
    private int typy;

    /**
     * With typy 1 this holds 26, 46 or 66; otherwise 22, 42 or 62. The exception is tv_pay, which
     * forces 62 when the shown amount is 0, whatever typy is.
     */
    private int payType;
    /**
     * 购券后的ID
     */
    int couponId=0;


    /**
     * Parsed from the "id" result extra; only the non-1 path sends it (findPayMoney, payOder). It
     * is reset to 0 together with couponId.
     */
    int id=0;


    private MyCouponNewBean couponBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_deposit;
    }

    @Override
    public PayOrderPresent newP() {
        return new PayOrderPresent();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        typy = getIntent().getIntExtra(Type, -1);

        // Sets the initial code; initEvent later sets the same value again through
        // rbAlipay.callOnClick.
        if (typy == 1) {//开屯
            this.payType = 26;//俄支付宝
        } else {//停车
            this.payType = 22;//国内支付宝
        }


        // A missing order id defaults to 0, which turns the screen into deposit mode.
        orderId = getIntent().getIntExtra(ORDERID_KEY, 0);
        paymoney = getIntent().getDoubleExtra(PAYMONEY_KEY, 0);
        usedtime = getIntent().getStringExtra(USERDTIME);
        price = getIntent().getStringExtra(PRICE);
        rule = getIntent().getStringExtra(Rule);
        // initView must run first: it fills the views and may already start ParkingMainActivity
        // when the amount is 0, and initEvent still wires the listeners after that.
        initView();
        initEvent();
    }


    @Override
    protected void onResume() {
        // tv_pay clears its own listener before a direct payment call, so setting it here re-arms
        // the button each time the screen resumes.
        tvPay.setOnClickListener(this);
        super.onResume();
        getP().renBalanceInfo();
    }

    private void initView() {
        topView.setTitle(R.string.txt_pay);
        topView.setViewVisible(1, false);
        // Deposit mode hides the coupon and parking sections, shows the deposit notice and tips,
        // and asks the presenter for the deposit.
        if (orderId == 0) {
            topView.setTitle(R.string.txt_delivery_payment);
            rlCoupon.setVisibility(View.GONE);
            llParkInfo.setVisibility(View.GONE);
            rlCheckCouponType.setVisibility(View.INVISIBLE);
            tvDepositNotice.setVisibility(View.VISIBLE);
            tvDepoosTips.setVisibility(View.VISIBLE);
            tvMiaotui.setVisibility(View.VISIBLE);
            tvDepositAmountTxt.setText("您需要支付押金");

            getP().getDeposit();
        } else {

            // Coupon info is requested per order, through the Dz call when typy is 1.
            if (typy == 1) {
                getP().DzCouponInfo(orderId);
            } else {
                getP().reqCouponInfo(orderId);
            }

            //停车时长
            tvOrderTime.setText("停车时长: " + usedtime);
            // No price (the direct payment starter sends none) or the exact string "0.0" hides the
            // unit price. "0" or "0.00" would still be shown.
            if (price == null || price.equals("0.0")) {
                tvOrderPrice.setVisibility(View.GONE);
            } else {
                tvOrderPrice.setText("车位单价: " + price + "元/h");
            }
            tvRule.setText(rule);
            // A zero amount starts the main parking screen with NEW_TASK|CLEAR_TASK, which clears
            // this screen's task along with it; the lines after this block still run.
            if (paymoney == 0) {
                Intent intent = new Intent(this, ParkingMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                toastShow("订单金额为0，已结算");
            }

        }

        // Two decimals in Locale.US, e.g. 12.5 becomes "12.50". The dot separator matters because
        // tv_pay reads this text back with Double.parseDouble.
        setPriceText(paymoney);

    }


    private void initEvent() {
        topView.setOnTopViewClickListener(mOnTopViewClickListener);
        rlCoupon.setOnClickListener(this);
        ivCouponDelete.setOnClickListener(this);
        //默认选中支付宝支付
        rbAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typy == 1) {
                    payType = 26;//俄支付宝
                } else {
                    payType = 22;//国内支付宝
                }
                rbAlipay.setChecked(true);
                rbWechat.setChecked(false);
                rbMlpay.setChecked(false);
            }
        });

        rbWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typy == 1) {
                    payType = 46;//俄微信
                } else {
                    payType = 42;
                }

                rbWechat.setChecked(true);
                rbAlipay.setChecked(false);
                rbMlpay.setChecked(false);
            }
        });

        rbMlpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typy == 1) {
                    payType = 66;
                } else {
                    payType = 62;
                }
                rbMlpay.setChecked(true);
                rbAlipay.setChecked(false);
                rbWechat.setChecked(false);
            }
        });
        tvDepositNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入押金规则页
                DepositRuleActivity.toDepositRuleActivity(PayOrderActivity.this);
            }
        });
        // Runs the Alipay handler so Alipay starts checked and payType matches it.
        rbAlipay.callOnClick();

        dra = this.getResources().getDrawable(R.mipmap.arr_next);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
    }


    /**
     * Sends a rule but no type, so typy becomes -1 and the non-1 path is used.
     */
    public static void toPayOrderActivity(Activity activity, int orderId, double paymoney, String userdtime, String price, String rule) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra(ORDERID_KEY, orderId);
        intent.putExtra(PAYMONEY_KEY, paymoney);
        intent.putExtra(USERDTIME, userdtime);
        intent.putExtra(PRICE, price);
        intent.putExtra(Rule, rule);
        activity.startActivityForResult(intent, PAY_REQUESTCODE);
    }

    /**
     * Sends a type but no rule, so tvRule is set to null.
     */
    public static void toPayOrderActivity(Activity activity, int orderId, double paymoney, String userdtime, String price, int type) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra(ORDERID_KEY, orderId);
        intent.putExtra(PAYMONEY_KEY, paymoney);
        intent.putExtra(USERDTIME, userdtime);
        intent.putExtra(PRICE, price);
        intent.putExtra(Type, type);
        //1开屯   非1停车
        activity.startActivityForResult(intent, PAY_REQUESTCODE);
    }


    /**
     * 直接补缴费
     */
    public static void toPayOrderActivity(Activity activity, int orderId, double paymoney) {
        // Sends only the id and amount: price is null, so the unit price is hidden, and typy is
        // -1.
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra(ORDERID_KEY, orderId);
        intent.putExtra(PAYMONEY_KEY, paymoney);
        activity.startActivityForResult(intent, PAY_REQUESTCODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the coupon picker started in onClick. Result code 0 is
        // Activity.RESULT_CANCELED, so the picker has to return its choice with that code.
        if (requestCode == 1 && resultCode == 0) {
            if (data != null) {
                tvCouponNum.setText(data.getStringExtra("couponTitle"));
                // Integer.parseInt throws on a missing or non-numeric extra, so the picker must
                // send both ids as numeric strings.
                couponId = Integer.parseInt(data.getStringExtra("couponId"));
                id = Integer.parseInt(data.getStringExtra("id"));


                // Both ids are stored, but findDzPayMoney gets only couponId (typy 1) and
                // findPayMoney only id.
                if (typy == 1) {
                    getP().findDzPayMoney(couponId+"", orderId+"");
                } else {
                    getP().findPayMoney(id+"", orderId+"");
                }
                ivCouponDelete.setVisibility(View.VISIBLE);
                // Removes the arrow while the delete icon is shown; the delete handler puts it
                // back.
                tvCouponNum.setCompoundDrawablesRelative(null, null, null, null);


            }
        }
    }

    private void setPriceText(double priceText) {
        String price = String.format(Locale.US, "%.2f", priceText);
        tvDepositAmount.setText(price);
    }


    ParkTopView.TopViewClickListener mOnTopViewClickListener = new ParkTopView.TopViewClickListener() {
        @Override
        public void leftClick() {
            PayOrderActivity.this.finish();
        }

        @Override
        public void rightClick() {

        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupon:


                // With typy 1 the picker receives the type and the order id; otherwise it is
                // opened without extras.
                if (typy == 1) {
                    Intent intent = new Intent(this, MyParkCouponActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(this, MyParkCouponActivity.class);
                    startActivityForResult(intent, 1);
                }


                break;
            case R.id.iv_coupon_delete:
                ivCouponDelete.setVisibility(View.GONE);
                // Relies on coupons being set by setCouponData. After that method pads an empty
                // list, the count includes the null placeholder, so 0 coupons shows "1类优惠券".
                tvCouponNum.setText(coupons.size() + "类优惠券");
                couponId = 0;
                id = 0;

                if (typy == 1) {
                    getP().findDzPayMoney(null, orderId+"");
                } else {
                    getP().findPayMoney(null, orderId+"");
                }

                tvCouponNum.setCompoundDrawables(null,null, dra, null);
                break;
            case R.id.tv_pay:
                // Reads back the displayed amount, e.g. "0.00" parses to 0.0, so a free order
                // always takes the confirmation-dialog path with code 62.
                if (Double.parseDouble(tvDepositAmount.getText().toString()) == 0) {
                    payType = 62;
                }

                if (orderId == 0) {
                    if (payType == 62 || payType == 66) {
                        showMLpayDialogForDeposit();
                    } else {
                        // The listener is removed before a direct call so repeated taps can't send
                        // a second request; onResume restores it. The dialog paths leave it
                        // attached.
                        tvPay.setOnClickListener(null);
                        getP().payDeposit(payType, paymoney);
                    }
                } else {
                    if (payType == 62 || payType == 66) {
                        showMLpayDialogForParking();
                    } else {
                        tvPay.setOnClickListener(null);

                        if (typy == 1) {
                            getP().payWil(payType, paymoney, couponId, orderId);
                        } else {
                            getP().payOder(payType, paymoney, id, orderId);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps couponList for the delete handler and shows the string list in the spinner, e.g. 3
     * entries give "3类优惠券". On empty input both caller lists get a placeholder entry (a label and
     * a null), so the spinner still has one row.
     */
    public void setCouponData(List<MyCouponNewBean> couponList, List<String> coupons) {

        this.coupons = couponList;
        tvCouponNum.setText(couponList.size() + "类优惠券");
        final ArrayAdapter arrayAdapter = new ArrayAdapter(PayOrderActivity.this, android.R.layout.simple_list_item_1, coupons);
        spCoupon.setAdapter(arrayAdapter);
        if (this.coupons.size() == 0) {

            tvCouponNum.setText("暂无优惠券");
            coupons.add("暂无优惠券");
            this.coupons.add(null);
            arrayAdapter.notifyDataSetChanged();
        }

        spCoupon.setSelection(0);


    }


    /**
     * Confirm sends payDeposit with the current payType (62 or 66). The content shows the amount
     * text exactly as it is displayed.
     */
    public void showMLpayDialogForDeposit() {
        ParkingDialog ParkingDialog = new ParkingDialog(this, 4)
                .setContentText("本次支付将消耗" + tvDepositAmount.getText().toString() + "小旅币")
                .setTitleText("小旅币支付")
                .setTitleColor(R.color.hint_color)
                .setCustomImage(R.mipmap.live_gold_normal)
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        getP().payDeposit(payType, paymoney);
                        sweetAlertDialog.dismiss();
                    }
                })
                .showCancelButton(true);
        ParkingDialog.show();
    }

    /**
     * Unlike the deposit dialog, confirm sends fixed codes, 66 for typy 1 and 62 otherwise,
     * instead of payType.
     */
    public void showMLpayDialogForParking() {
        ParkingDialog ParkingDialog = new ParkingDialog(this, 4)
                .setTitleText("小旅币支付")
                .setCustomImage(R.mipmap.live_gold_normal)
                .setTitleColor(R.color.hint_color)
                .setContentText("本次支付将消耗" + tvDepositAmount.getText().toString() + "小旅币")
                .setConfirmClickListener(new ParkingDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ParkingDialog sweetAlertDialog) {
                        if (typy == 1) {
                            getP().payWil(66, paymoney, couponId, orderId);
                        } else {
                            getP().payOder(62, paymoney, id, orderId);
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .showCancelButton(true);
        ParkingDialog.show();
    }

    public void setBalanceText(String s) {
        tvMlpay.setText(s);
    }

    /**
     * Shows the string as given, without two-decimal formatting, and parses it into paymoney; a
     * non-numeric string throws NumberFormatException.
     */
    public void setNeedPayText(String s) {
        tvDepositAmount.setText(s);
        paymoney = Double.parseDouble(s);
    }

    //开屯使用
    public void setDzNeedPayText(Double money) {
        tvDepositAmount.setText(money + "");
        paymoney = money;
    }


    /**
     * Sets PAY_RESULT_OK for the launcher. Deposit mode just finishes, while order mode starts the
     * main screen in a cleared task.
     */
    public void paySuccess() {
        setResult(PAY_RESULT_OK);
        if (orderId == 0) {
            finish();
        } else {
            tohome();
        }

    }

    public void tohome() {
        Intent intent = new Intent(this, ParkingMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Clicks on the rows behave like clicks on their radio buttons, with the same code choice and
     * unchecking.
     */
    @OnClick({R.id.rl_wechatpay, R.id.rl_alipay, R.id.rl_meilvpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechatpay:
                if (typy == 1) {
                    payType = 46;//俄微信
                } else {
                    payType = 42;
                }
                rbWechat.setChecked(true);
                rbAlipay.setChecked(false);
                rbMlpay.setChecked(false);
                break;
            case R.id.rl_alipay:
                if (typy == 1) {
                    payType = 26;//俄支付宝
                } else {
                    payType = 22;//国内支付宝
                }
                rbAlipay.setChecked(true);
                rbWechat.setChecked(false);
                rbMlpay.setChecked(false);
                break;
            case R.id.rl_meilvpay:
                if (typy == 1) {
                    payType = 66;
                } else {
                    payType = 62;
                }
                rbMlpay.setChecked(true);
                rbAlipay.setChecked(false);
                rbWechat.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and links the three payment rows to onViewClicked.
        ButterKnife.bind(this);
    }

}
