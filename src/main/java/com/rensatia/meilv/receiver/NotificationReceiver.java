/*
 * Broadcast receiver for JPush intents that branches on the intent action. Registration,
 * custom-message and connection changes are only logged. A received notification is matched on its
 * alert text: it either opens or refreshes the parking booking screen, or stores an ad flag in
 * preferences. An opened notification has its JSON extra parsed into a JGBean to build an activity
 * back stack, falling back to MainActivity alone.
 */
package com.rensatia.meilv.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.log.XLog;

import com.google.gson.Gson;
import com.rensatia.meilv.application.AppManager;
import com.rensatia.meilv.net.bean.JGBean;
import com.rensatia.meilv.net.event.ParkingNotifinEvent;
import com.rensatia.meilv.ui.activity.MainActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingBookActivity;
import com.rensatia.meilv.ui.activity.parking.ParkingMainActivity;
import com.rensatia.meilv.ui.activity.parking.rentcar.ParkingCarPlaceDetailActivity;
import com.rensatia.meilv.utils.SPUtil;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The alert text is read for every action, although only the notification-received branch
        // compares it.
        String content = (String) bundle.get("cn.jpush.android.ALERT");
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e("meilv", "[NotificationReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("meilv", "[NotificationReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            // Both parking alert texts get the same handling. The null checks keep equals from
            // being called on a missing alert.
            if (content != null && content.equals("您的小车已经进场")
                    || content != null && content.equals("您有待支付订单")) {
                // If the booking screen is already open, it is told to refresh through an RxBus
                // event rather than being started a second time. Starting it from a receiver
                // context needs FLAG_ACTIVITY_NEW_TASK.
                if (!AppManager.getAppManager().isActivityExist(ParkingBookActivity.class)) {
                    Intent tempIntent = new Intent(context, ParkingBookActivity.class);
                    tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(tempIntent);
                } else {
                    RxBusImpl.get().post(new ParkingNotifinEvent());
                }

            } else if (content != null && content.equals("广告推送")) {
                // Nothing is shown here; only a marker is stored under the key newAd.
                SPUtil.put(context, "newAd", "newAd");
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("meilv", "[NotificationReceiver] 用户点击打开了通知");

            // The slots stay null unless a recognised type fills them, and that null first slot
            // selects the fallback below.
            Intent[] newIntent=new Intent[3];

            String extra = bundle.getString("cn.jpush.android.EXTRA");

            try {
                XLog.e("推送json:"+extra);
                Gson gson = new Gson();
                // A parse error, a null extra (fromJson returns null) or a null type throws into
                // the catch below. The array then stays empty, so the fallback applies.
                JGBean JGBean = gson.fromJson(extra, JGBean.class);
                switch (JGBean.getType()) {
                    case "17":
                        Intent intentMain = new Intent(context, MainActivity.class);
                        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newIntent[0] = intentMain;
                        newIntent[1]=new Intent(context, ParkingMainActivity.class);
                        // The stack is main, then parking main, then the place detail for the
                        // order id in the payload with a count of 1. The first intent carries
                        // NEW_TASK because the stack is started from a receiver.
                        newIntent[2]=new Intent(context, ParkingCarPlaceDetailActivity.class).putExtra("car_park_id",JGBean.getData().getParkingOrderId()).putExtra("car_park_count",1);
                        SPUtil.put(context, "user_identity", 0);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any type other than "17", or a parse failure, opens MainActivity alone with an empty
            // extra_bundle.
            if(newIntent[0]==null){
                Intent intentMain = new Intent(context, MainActivity.class);
                intentMain.putExtra("extra_bundle", new Bundle());
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newIntent=new Intent[1];
                newIntent[0]=intentMain;
            }

            // startActivities builds the back stack in array order. For type "17" the detail
            // screen ends on top, and pressing back returns through parking main to main.
            context.startActivities(newIntent);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // rich push callbacks are ignored
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.e("meilv", "[NotificationReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.e("meilv", "[NotificationReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 获取当前进程名
    String getCurProcessName(Context context) {
        // Scans the running processes for the entry whose pid equals this process's pid and
        // returns its name, or null when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
