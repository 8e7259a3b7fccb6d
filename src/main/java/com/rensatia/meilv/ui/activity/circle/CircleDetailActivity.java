/*
 * Sets up a detail screen whose only content is its title bar: the base class takes the layout and
 * presenter from the two factory methods, and initData finds the TopView, gives it a title and
 * back icon, hides one of its parts and makes the left button finish the activity.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.os.Bundle;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.CircleDetailPresent;
import com.rensatia.meilv.widget.TopView;

/**
 * 动态详情. 没有界面打开它, CircleDetailPresent 也没有请求, 这里只有标题栏.
 */
public class CircleDetailActivity extends BaseActivity<CircleDetailPresent> {

    TopView topView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public CircleDetailPresent newP() {
        return new CircleDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView = findViewById(R.id.topView);
        topView.setTitle("动态详情");
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setViewVisible(1, false);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            // Right clicks do nothing here.
            @Override
            public void rightClick() {
            }
        });
    }
}
