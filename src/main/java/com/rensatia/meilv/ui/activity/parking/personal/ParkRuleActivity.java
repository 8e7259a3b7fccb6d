/*
 * Displays a fixed guide for renting out a parking space. Callers open it through the static
 * launcher, and no extras are passed or read. The screen has no presenter. initData uses topView
 * and tvRule directly, so both must already be bound when it runs. It puts the guide text into
 * tvRule and sets up the top bar so that its left button closes the screen.
 */
package com.rensatia.meilv.ui.activity.parking.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.widget.TopView;

/**
 * @描述 车位出租指南
 */

public class ParkRuleActivity extends BaseActivity {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private String text = "1.若您的车位在我方共享停车位上上架，表示您已经签署过与星途网络技术服务有限公司的共享停车的合约条款，" +
            "且车位上已安装星途出行车位锁。\n" +
            "\n" +
            "2.您的停车位出租时间可在APP里随意设置，而价格需与星途技术网络服务有限公司进行商议。\n" +
            "\n" +
            "3.您可以随意更改出租时间，但在您设置的时间内您需要保证您的车位是属于空闲时间，才可进行设置，若在您设置的出租时间内，已有车主预定您的车位，并进行停车，一切应满足车主需求为主，并在此段时间内不可修改停车时间。（关于设置时间，您可以在设置车位里进行设置）\n" +
            "\n" +
            "4.若车主超时占用您的车位，且不在您的设置出租范围时间内，我们将对车主进行5倍车费进行计费，或者您致电客服400-1234567，我们将会派人进行拖车，使您的车位空闲出来。\n" +
            "\n" +
            "5.您的每日车位出租订单将会在租赁订单中可以进行查询\n" +
            "\n" +
            "6.您对于您车位的任何信息可以在车位中心里进行查看\n" +
            "\n" +
            "7.若您有归属权属于您的停车位需在星途出行平台上架并产生收益，请联系客服400-1234567，告知车位具体地点，以及您的联系方式，我们会在之后会给您致电，并签署共享停车合约条款，后同时为您免费提供车位锁并进行安装。如有其他任何疑问，也请致电客服400-1234567";


    /**
     * Guide text that initData puts into tvRule. Blank lines separate the numbered items. Some
     * headings start with a tab and some bodies with spaces, and the TextView shows them as
     * written.
     */
    private String text2 = "1.\t关于共享车位的开通：\n" +
            "\n" +
            "    若您愿意将您车位闲置的时间共享出来从而获得收益，您只需要点击“我的车位”里的“马上开通”按钮，如实填写信息，我们的工作人员将会在24小时联系您，完成后续的一系列流程后，免费为您安装物联网智能车位锁并提供后期的维护。\n" +
            "\n" +
            "2.关于车位价格与时间设置：\n" +
            "\n" +
            "假如您已经完成您的车位在平台上架后，关于车位的价格将会与您商量后进行设置，您可以随意更改出租时间，但在您设置的时间内您需要保证您的车位是属于空闲时间，才可进行设置，若在您设置的出租时间内，已有车主预定或使用您的车位，一切应满足车主需求为主，而此段时间内您是不可以修改停车时间。（关于设置时间，您可以在点击“我的车位”点击您的车位进行时间设置）\n" +
            "\n" +
            "3.关于超时停车：\n" +
            "\n" +
            "若车主超时占用您的车位，且不在您的设置出租范围时间内，我们将对车主进行10倍车费进行计费，或者您可致电客服400-1234567，我们将会派人联系车主，同时联系代驾公司或者拖车公司在20分钟内为您解决问题。\n" +
            "\n" +
            "4.关于收益与往期订单查询：\n" +
            "\n" +
            "您的收益将会以星途币的方式直接存入您的账户，您可以将星途币提现的方式进行提现，您可以通过出租记录查询到您的停车位的使用时间等信息。\n" +
            "\n" +
            "5.\t关于安全问题：\n" +
            "\n" +
            "    使用您的车位的用户均会通过芝麻信用的人脸识别实名认证，保证使用APP的是真人，同时使用您车位的订单也会推送至保安与您的手机。\n" +
            "\n" +
            "6.关于其他的一系列问题：\n" +
            "\n" +
            "欢迎致电客服：400-1234567（客服热线时间为早上9：30—下午17:00）";


    /**
     * Starts the screen from any activity with a plain intent. Nothing needs to be set up first.
     */
    public static void toParkRuleActivity(Activity activity){
        activity.startActivity(new Intent(activity,ParkRuleActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvRule.setText(text2);

        // Index 1 is passed with false so that one of TopView's views is hidden. Which view the
        // index selects is decided inside TopView.
        topView.setViewVisible(1, false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle("车位出租指南");
        // Only the left click has an effect: it finishes this activity and returns to the caller.
        // The right click does nothing.
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                ParkRuleActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the ids topView and tv_rule. The generated binding requires
        // both and fails if either is missing or has another type.
        return R.layout.activity_depositrule;
    }

    @Override
    public Object newP() {
        // Null means no presenter is attached. Nothing in this class calls getP().
        return null;
    }
}
