/*
 * Stand-in for Umeng's WeChat callback activity (the Umeng share/sign-in SDK is a service and is
 * not served): the base of the app's wxapi.WXEntryActivity, which handles WeChat's intents itself.
 */
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
