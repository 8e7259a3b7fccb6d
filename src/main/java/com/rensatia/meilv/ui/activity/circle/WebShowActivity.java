/*
 * Loads a URL passed in the intent into a WebView with JavaScript on, under a TopView whose left
 * action closes the screen and whose right action opens a share board. The WebViewClient keeps
 * http and https links inside the WebView and hands other schemes to an external app. The board
 * offers three social platforms plus copy, reload and open-externally buttons. Platform shares
 * post the intent URL with the page title and passed image, and report the outcome as toasts
 * through this class's UMShareListener methods.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.widget.TopView;

public class WebShowActivity extends BaseActivity implements UMShareListener {
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.wb_view)
    WebView wbView;
    /**
     * Holds the address from the intent, and stays that way as the user browses. The share, copy
     * and open actions use it, not whatever page the WebView has moved on to.
     */
    private String url = "";
    /**
     * Set from the WebView's current page title each time the share board opens. The per-platform
     * share methods read it, so they rely on shareDialog having run first.
     */
    private String title;
    private String imageUrl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_details;
    }
    public static void toWebShowActivity(Context mContext, String url,String imageurl) {
        Intent intent = new Intent(mContext, WebShowActivity.class);
        intent.putExtra("URL",url);
        intent.putExtra("IMAGEURL",imageurl);
        mContext.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(4,true);
        topView.setRightText("更多");
        topView.setLeftIcon(R.mipmap.chevron_left);
        initEvent();
        url = getIntent().getStringExtra("URL");
        imageUrl=getIntent().getStringExtra("IMAGEURL");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wbView.setLayerType( View.LAYER_TYPE_SOFTWARE, null );
        }
        wbView.getSettings().setJavaScriptEnabled(true);
        wbView.loadUrl(url);
        wbView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself. A link starting
                // with https: yields false and loads here, while one starting with tel: yields
                // true and is sent out. The prefix check is case-sensitive, so HTTP: also goes
                // out.
                boolean result=false;
                if (!url.startsWith("http:")&&!url.startsWith("https:")){
                result=true;
                    XLog.e("url:"+url);
                // non-http schemes are handed to other apps
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // If no installed app handles the scheme, startActivity throws
                // ActivityNotFoundException, which is caught and logged.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    XLog.e("no app for url:"+url);
                }}
                return result;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }



    private void initEvent() {
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
              finish();
            }

            @Override
            public void rightClick() {
                shareDialog();
            }
        });
    }

    /**
     * These keys are final fields with literal values, which makes them constants usable as case
     * labels in shareBoardlistener. Each is passed to addButton as both keyword and name, so the
     * clicked button's keyword matches its case.
     */
    public final  String umeng_sharebutton_copy = "umeng_sharebutton_copy";

    public final  String umeng_sharebutton_f5 = "umeng_sharebutton_f5";
    /**内部点击事件：打开地址*/
    public final  String umeng_sharebutton_open = "umeng_sharebutton_open";
    private void shareDialog() {
        title = wbView.getTitle();
        // This media carries LiveCreateInfoBean.shareUrl, but the listener's platform cases build
        // their own media from url.
        UMWeb web = new UMWeb(LiveCreateInfoBean.shareUrl);
        web.setTitle(title);
        UMImage thumb = new UMImage(this, imageUrl);
        web.setThumb(thumb);
        web.setDescription(title);
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton(umeng_sharebutton_copy, umeng_sharebutton_copy, "share_link_normal", "share_link_normal")
                .addButton(umeng_sharebutton_f5, umeng_sharebutton_f5, "share_refresh_normal", "share_refresh_normal")
                .addButton(umeng_sharebutton_open, umeng_sharebutton_open, "share_safari_normal", "share_safari_normal")
                .setShareboardclickCallback(shareBoardlistener)
                .open();

    }
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The three platform keywords start a direct share, the button constants run local
            // actions, and anything else is ignored.
            switch (snsPlatform.mKeyword) {
                case "wxcircle":
                    shareUrlForWecatCircle(url,imageUrl);
                    break;
                case "wechat":
                    shareUrlForWecat(url,imageUrl);
                    break;
                case "qq":
                    shareUrlForQQ(url,imageUrl);
                    break;
                case umeng_sharebutton_copy:
                    /**友盟提供:复制链接*/
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(url);
                    toastShow("复制成功");
                    break;
                case umeng_sharebutton_f5:
                    wbView.reload();
                    break;
                case umeng_sharebutton_open:
                    // Passes the intent address to an app that handles a VIEW intent for it.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The url argument becomes the shared link and liveUrl the thumbnail. setCallback(this) routes
     * the outcome to onResult, onError or onCancel.
     */
    private void shareUrlForQQ(String url,String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage thumb = new UMImage(this, liveUrl);
        web.setThumb(thumb);
        web.setDescription(title);
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(this).withMedia(web).share();
    }

    private void shareUrlForWecat(String url,String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage thumb = new UMImage(this, liveUrl);
        web.setThumb(thumb);
        web.setDescription(title);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(this).withMedia(web).share();

    }

    private void shareUrlForWecatCircle(String url,String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage thumb = new UMImage(this, liveUrl);
        web.setThumb(thumb);
        web.setDescription(title);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this).withMedia(web).share();

    }


    /**
     * Nothing is shown when a share starts; only the outcome gets a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        toastShow("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        toastShow("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toastShow("取消分享");
    }
    /**
     * An overload taking a String, not an override. String arguments go to the top bar, while
     * CharSequence or resource-id calls still reach Activity's own setTitle.
     */
    public void setTitle(String title) {
        topView.setTitle(title);
    }

    @Override
    public Object newP() {
        return null;
    }
    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed only if still bound, then nulled. The share API
        // instance for this activity is released last.
        super.onDestroy();
        if (wbView!=null){
        wbView.clearHistory();
        wbView.destroy();
        wbView=null;}
        UMShareAPI.get(this).release();
    }
}
