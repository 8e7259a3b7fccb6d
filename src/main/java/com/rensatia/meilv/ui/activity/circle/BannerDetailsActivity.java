/*
 * Shows a web page handed in through intent extras and lets the user share it. initData reads the
 * link, image, title and description extras, configures and loads the WebView, and adds a stored
 * token to coupon links. It also exposes a JavaScript bridge named share. The top bar's right
 * button, or page script through the bridge, opens a share board. Taps on the board go to
 * shareBoardlistener, which shares the intent link directly to WeChat, WeChat moments or QQ,
 * copies it, reloads the page or opens it in another app. Direct shares report back as toasts
 * through this activity's UMShareListener methods.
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
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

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
import com.rensatia.meilv.utils.SPUtil;
import com.rensatia.meilv.widget.TopView;

/**
 * Implementing UMShareListener lets each direct share in the shareUrlFor methods pass this
 * activity as its callback.
 */
public class BannerDetailsActivity extends BaseActivity implements UMShareListener {
    @BindView(R.id.topView)
    TopView topView;

    @BindView(R.id.wb_view)
    WebView wbView;
    /**
     * Holds the URL extra once initData runs. The extra must be present: getStringExtra returns
     * null for a missing extra, and the contains check in initData would then throw. This raw
     * value, without any token, is what the share, copy and open actions use.
     */
    private String url = "";
    private String title;
    private String detail;
    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_details;
    }

    /**
     * Stores the arguments under the keys that initData reads back, so the key strings on both
     * sides must match.
     */
    public static void startBannerDetailsActivity(Context mContext, String url, String imageurl, String title, String detail, int h5Id) {
        Intent intent = new Intent(mContext, BannerDetailsActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("IMAGEURL", imageurl);
        intent.putExtra("TITLE", title);
        intent.putExtra("DETAIL", detail);
        intent.putExtra("H5ID", h5Id);
        mContext.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView.setViewVisible(4, true);
        topView.setRightText("更多");
        topView.setLeftIcon(R.mipmap.chevron_left);

        initEvent();

        url = getIntent().getStringExtra("URL");
        imageUrl = getIntent().getStringExtra("IMAGEURL");
        title = getIntent().getStringExtra("TITLE");
        detail = getIntent().getStringExtra("DETAIL");
        topView.setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wbView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSettings = wbView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);// 开启DOM存储功能

        // Serves cached copies even when they are stale, and uses the network only when no cached
        // copy exists. clearCache(false) clears only the in-memory cache, so files cached on disk
        // can still be served.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wbView.clearCache(false);// 清除缓存
        wbView.setHorizontalScrollBarEnabled(false);//滚动条
        wbView.clearHistory();
        String pageUrl = url;
        if (url.contains("mei-lv-h5-coupon")) {
            pageUrl = url + "&token=" + (String) SPUtil.get(getApplicationContext(), getResources().getString(R.string.token), "");
        }
        wbView.loadUrl(pageUrl);
        // Page script reaches this object as window.share. Its handleJSShareActionWith call opens
        // the share board with a link that the page supplies.
        wbView.addJavascriptInterface(new JavaScriptInterface(this), "share");

        wbView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不加载页面
                handler.cancel();
            }

            // Links with a scheme other than http: or https:, such as tel:, are handed to the
            // system as ACTION_VIEW. They are reported as handled even when no app can open them,
            // so the WebView never loads them itself. http and https links return false and load
            // in place. The parameter shadows the url field.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    result = true;
                }
                return result;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
        wbView.setWebChromeClient(new WebChromeClient());
    }


    /**
     * The left button closes the screen and the right button opens the share board.
     */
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
     * The board's media link is LiveCreateInfoBean.shareUrl, while the title, description and
     * thumbnail come from the extras. A board click callback is set, so taps go to
     * shareBoardlistener. Each addButton repeats one constant, and that string is the keyword the
     * listener switches on.
     */
    private void shareDialog() {
        UMWeb web = new UMWeb(LiveCreateInfoBean.shareUrl);
        web.setTitle(title);//标题
        UMImage image = new UMImage(this, imageUrl);//网络图片
        web.setThumb(image);  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton(umeng_sharebutton_copy, umeng_sharebutton_copy, "share_link_normal", "share_link_normal")
                .addButton(umeng_sharebutton_f5, umeng_sharebutton_f5, "share_refresh_normal", "share_refresh_normal")
                .addButton(umeng_sharebutton_open, umeng_sharebutton_open, "share_safari_normal", "share_safari_normal")
                .setShareboardclickCallback(shareBoardlistener)//面板点击回调
                .open();

    }

    /**
     * Builds the same board, but its media is the link the page supplied. The JavaScript bridge
     * calls this on the UI thread. The listener's actions still use the url field, not this link.
     */
    public void shareDialog(String shareUrl) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        UMImage image = new UMImage(this, imageUrl);//网络图片
        web.setThumb(image);  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton(umeng_sharebutton_copy, umeng_sharebutton_copy, "share_link_normal", "share_link_normal")
                .addButton(umeng_sharebutton_f5, umeng_sharebutton_f5, "share_refresh_normal", "share_refresh_normal")
                .addButton(umeng_sharebutton_open, umeng_sharebutton_open, "share_safari_normal", "share_safari_normal")
                .setShareboardclickCallback(shareBoardlistener)//面板点击回调
                .open();

    }

    /**
     * Shares straight to QQ without a board. The second argument is the thumbnail image URL, and
     * every caller here passes imageUrl.
     */
    private void shareUrlForQQ(String url, String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        UMImage image = new UMImage(this, liveUrl);//网络图片
        web.setThumb(image);  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.QQ).
                setCallback(this).
                withMedia(web).
                share();
    }

    /**
     * WeChat chat counterpart of shareUrlForQQ; only the platform differs.
     */
    private void shareUrlForWecat(String url, String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        UMImage image = new UMImage(this, liveUrl);//网络图片
        web.setThumb(image);  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.WEIXIN).
                setCallback(this).
                withMedia(web).
                share();
    }
    /**
     * WeChat moments counterpart of shareUrlForQQ; only the platform differs.
     */
    private void shareUrlForWecatCircle(String url, String liveUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        UMImage image = new UMImage(this, liveUrl);//网络图片
        web.setThumb(image);  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                setCallback(this).
                withMedia(web).
                share();
    }

    /**
     * Dispatches board taps on the platform keyword. The three platform keywords start a direct
     * share, the three custom-button keywords copy, reload or open the link, and any other keyword
     * does nothing. Every action uses the url field, so a board opened from page script still
     * shares and copies the intent link rather than the token-bearing page URL.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            switch (snsPlatform.mKeyword) {
                case "wechat":
                    shareUrlForWecat(url, imageUrl);
                    break;
                case "wxcircle":
                    shareUrlForWecatCircle(url, imageUrl);
                    break;
                case "qq":
                    shareUrlForQQ(url, imageUrl);
                    break;
                case umeng_sharebutton_copy:
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(url);
                    toastShow("复制成功");
                    break;
                case umeng_sharebutton_f5:
                    wbView.reload();
                    break;
                case umeng_sharebutton_open:
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * onStart is a no-op, and the three outcome callbacks below each show a toast. The callbacks
     * are registered only by the direct shares' setCallback(this).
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

    @Override
    public Object newP() {
        return null;
    }

    /**
     * This takes a String, so it overloads Activity.setTitle(CharSequence) rather than overriding
     * it. It writes to the custom top bar, not the window title.
     */
    public void setTitle(String title) {
        topView.setTitle(title);
    }

    private class JavaScriptInterface {
        private Context mContext;

        JavaScriptInterface(Context context) {
            this.mContext = context;
        }

        /**
         * The WebView calls bridge methods on a thread other than the UI thread, so the board is
         * built through runOnUiThread.
         */
        @JavascriptInterface
        public void handleJSShareActionWith(String shareUrl) {
            runOnUiThread(() -> shareDialog(shareUrl));
        }
    }

    /**
     * These must stay final and be set from literals. That makes them constant variables, which is
     * what lets them serve as case labels in shareBoardlistener.
     */
    public final String umeng_sharebutton_copy = "umeng_sharebutton_copy";
    public final String umeng_sharebutton_f5 = "umeng_sharebutton_f5";
    public final String umeng_sharebutton_open = "umeng_sharebutton_open";


    /**
     * Destroys the WebView after super.onDestroy and drops the reference; the null check skips
     * this if the field is already null. The share API is then released for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wbView != null) {
            wbView.clearHistory();
            wbView.destroy();
            wbView = null;
        }
        UMShareAPI.get(this).release();
    }

}
