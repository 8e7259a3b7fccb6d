/*
 * Stand-in for the Alipay SDK's PayTask (a billing service: the SDK is not served and no Alipay
 * app or payment server can be had here). No payment is ever made: payV2 always answers UNPAID,
 * with resultStatus "6001" (the user left the payment), which the app reads as "not paid". It
 * never answers success ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays orderInfo: here always the unpaid answer, as the keys resultStatus / result / memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
