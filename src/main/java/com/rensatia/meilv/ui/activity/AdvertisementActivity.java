/*
 * Activity that shows an ad banner. The static launcher halves the calling window's alpha before
 * starting it, and initData asks the presenter for ad data. setImgUrl loads the images and maps
 * each banner tap to an item in the AdBean. close finishes the screen, and onDestroy stops the
 * banner's pending callbacks.
 */
package com.rensatia.meilv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.AdBean;
import com.rensatia.meilv.present.AdvertisementPresent;
import com.rensatia.meilv.ui.activity.circle.WebShowActivity;
import com.rensatia.meilv.ui.activity.strategy.ShopDetailActivity;
import com.rensatia.meilv.ui.activity.strategy.strategyDetailActivity;

import krelve.view.Kanner;

public class AdvertisementActivity extends BaseActivity<AdvertisementPresent> {

    @BindView(R.id.kr_advertisement_banner)
    Kanner krAdvertisementBanner;
    @BindView(R.id.iv_advertisement_close)
    ImageView ivAdvertisementClose;

    public static void toAdvertisementActivity(Activity activity) {
        // The alpha is set on the caller's window, not this one, and nothing here restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        activity.startActivity(new Intent(activity, AdvertisementActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().reqAdvertisementData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }


    @Override
    public AdvertisementPresent newP() {
        return new AdvertisementPresent();
    }

    /**
     * The clicked banner position indexes straight into adBean's item list, so imgUrl must be in
     * the same order as that list.
     */
    public void setImgUrl(AdBean adBean, String[] imgUrl) {

        krAdvertisementBanner.setImagesUrl(imgUrl);
        krAdvertisementBanner.setmItemListener(new Kanner.onViewItemClickListener() {
            @Override
            public void clickIamgeItem(int position) {
                AdBean.AdItemListBean adItemListBean = adBean.getAdItemList().get(position);
                // Type 0 opens the item URL in a web view, 1 opens a shop detail by business id,
                // and 2 opens a strategy detail by business id. Any other type does nothing.
                switch (adItemListBean.getType()) {
                    case 0:
                        WebShowActivity.toWebShowActivity(AdvertisementActivity.this, adItemListBean.getUrl(), adItemListBean.getImgUrl());
                        break;
                    case 1:
                        ShopDetailActivity.toShopDetailActivity(AdvertisementActivity.this, adItemListBean.getBusId());
                        break;
                    case 2:
                        strategyDetailActivity.toStrategyDetailActivity(AdvertisementActivity.this, adItemListBean.getBusId());
                        break;
                }
            }
        });
    }

    public void close(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the views were bound. Removing
        // callbacks keeps the banner's scheduled messages from outliving the activity.
        if (krAdvertisementBanner != null) {
            krAdvertisementBanner.removeCallbacksAndMessages();
        }
    }
}
