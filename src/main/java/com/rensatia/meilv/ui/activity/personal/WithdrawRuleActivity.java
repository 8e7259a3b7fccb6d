/*
 * Shows the withdrawal-rules page. initData sets the top bar's title and a back chevron, hides one
 * top-bar element, and makes the left tap finish the activity. The right tap does nothing.
 */
package com.rensatia.meilv.ui.activity.personal;

import android.os.Bundle;

import butterknife.BindView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.widget.TopView;

public class WithdrawRuleActivity extends BaseActivity {

    @BindView(R.id.topView)
    TopView topView;

    @Override
    public void initData(Bundle savedInstanceState) {

        topView.setTitle("提现规则");
        topView.setViewVisible(1,false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


    }

    @Override
    public int getLayoutId() {
        // Reuses the fragment_rule layout, which must contain a TopView with id topView for the
        // binding to succeed.
        return R.layout.fragment_rule;
    }

    /**
     * The page only displays layout content, so it has no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }
}
