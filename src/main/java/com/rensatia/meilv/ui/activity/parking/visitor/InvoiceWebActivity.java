/*
 * Shows a page in an in-app WebView under a title bar whose left button closes the screen.
 * toInvoiceWebActivity puts the URL into the starting intent, initData reads it back and loads it,
 * and onDestroy destroys the WebView.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.InvoiceWebPrestent;
import com.rensatia.meilv.widget.ParkTopView;

/**
 * 开发票: 申请成功后打开服务端返回的开票地址.
 */
public class InvoiceWebActivity extends BaseActivity<InvoiceWebPrestent> {
    /**
     * Extra key shared by the starter method and initData; both must use it for the URL to arrive.
     */
    private static final String URL_KEY = "url";

    ParkTopView mTopView;
    WebView wbView;

    public static void toInvoiceWebActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, InvoiceWebActivity.class);
        intent.putExtra(URL_KEY, url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_web;
    }

    @Override
    public InvoiceWebPrestent newP() {
        return new InvoiceWebPrestent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTopView = findViewById(R.id.topView);
        wbView = findViewById(R.id.wb_view);
        mTopView.setViewVisible(1, false);
        mTopView.setTitle("开发票");
        mTopView.setOnTopViewClickListener(new ParkTopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        wbView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigations inside this WebView rather than handing
        // them to another app.
        wbView.setWebViewClient(new WebViewClient());
        wbView.loadUrl(getIntent().getStringExtra(URL_KEY));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initData ran; destroying and then
        // nulling frees the WebView and stops later use of it.
        if (wbView != null) {
            wbView.destroy();
            wbView = null;
        }
    }
}
