/*
 * Runs the withdrawal screen for the user's balance. On every resume it asks the presenter for
 * account data, and the presenter calls back setMaxMoney, setFreeze and setAlipay to fill in the
 * screen. The amount field is capped at the last balance reported through setMaxMoney, and a
 * submit click passes the typed amount to the presenter's withdraw. On success, withdrawSuccess
 * empties the field and requests fresh data. The maxMoney field ties together the cap, the "get
 * all" button and the hint, and it stays 0 until the first balance arrives.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.DrawMoneyPrestent;
import com.rensatia.meilv.widget.TopView;

public class DrawMoneyActivity extends BaseActivity<DrawMoneyPrestent> {

    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.et_draw_num)
    EditText etDrawNum;
    @BindView(R.id.tv_register_submit)
    TextView tvRegisterSubmit;
    @BindView(R.id.tv_draw_balance)
    TextView tvDrawBalance;
    @BindView(R.id.tv_draw_able)
    TextView tvDrawAble;
    @BindView(R.id.tv_draw_freeze)
    TextView tvDrawFreeze;
    @BindView(R.id.tv_draw_getall)
    TextView tvDrawGetall;
    @BindView(R.id.tv_draw_rule)
    TextView tvDrawRule;
    /**
     * Balance last reported by setMaxMoney. Before any response it is 0, so any positive entry is
     * reset to "0.0".
     */
    private double maxMoney;

    public static void toDrawMoneyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DrawMoneyActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(5, true);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle("小旅币提现");
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        etDrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Setting the text here re-enters this listener, but the new text parses to
                    // exactly maxMoney, which is not greater, so it stops after one round.
                    // Example: with maxMoney 120.5, typing 130 becomes "120.5".
                    if (s.length() > 0 && Double.parseDouble(s.toString()) >maxMoney ){
                        etDrawNum.setText(maxMoney+"");
                    }
                } catch (NumberFormatException e) {
                    // An incomplete number such as "." is left as typed until it can be parsed.
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on each resume also refreshes the amounts after returning from the Alipay
        // binding or rule screens.
        reqMoneyData();
    }

    /**
     * 每次返回该页面都需要请求数据刷新
     */
    private void reqMoneyData() {
        getP().reqMoneyData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_money;
    }

    @Override
    public DrawMoneyPrestent newP() {
        return new DrawMoneyPrestent();
    }

    @OnClick({R.id.tv_register_submit, R.id.tv_draw_getall, R.id.tv_draw_rule, R.id.tv_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alipay:
                startActivity(this, BindAlipayActivity.class);

                break;
            case R.id.tv_register_submit:
                String money = etDrawNum.getText().toString().trim();
                if (!TextUtils.isEmpty(money)) {
                    getP().withdraw(Double.parseDouble(money));
                }
                break;
            case R.id.tv_draw_getall:
                // Fills in the whole balance; with maxMoney 100 the field shows "100.0".
                etDrawNum.setText(maxMoney+"");
                break;
            case R.id.tv_draw_rule:
                startActivity(this, WithdrawRuleActivity.class);
                break;
        }
    }
    //显示账户余额
    public void setMaxMoney(String money) {
        tvDrawBalance.setText("¥ " + money);
        tvDrawAble.setText("¥ " + money);
        etDrawNum.setHint("可提现" + money + "元");
        // The labels show the string as given, while the cap uses its parsed value. A non-numeric
        // string throws NumberFormatException after the labels are already set.
        maxMoney = Double.parseDouble(money);
    }

    //显示冻结
    public void setFreeze(String freeze) {
        tvDrawFreeze.setText("¥ " + freeze);
    }

    //显示绑定账号
    public void setAlipay(String alipay) {
        tvAlipay.setText(alipay);
    }

    //提现成功
    public void withdrawSuccess() {
        etDrawNum.setText("");
        // The field is emptied and the amounts are requested again, since a withdrawal changes the
        // balance and frozen sums shown.
        reqMoneyData();
        toastShow("提现请求已提交");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
