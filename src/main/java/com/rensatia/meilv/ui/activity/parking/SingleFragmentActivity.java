/*
 * On first creation, onCreate registers the activity with AppManager, sets the layout and, if the
 * container holds no fragment yet, adds the one from createFragment; onDestroy hands the activity
 * to AppManager.finishActivity before the superclass runs.
 */
package com.rensatia.meilv.ui.activity.parking;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.rensatia.meilv.R;
import com.rensatia.meilv.application.AppManager;

/**
 * 只装一个 Fragment 的宿主 Activity，子类在 createFragment() 里给出要显示的 Fragment。
 * 和 BaseActivity 一样登记到 AppManager。
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    /**
     * Called only when the container is empty, so it is not called again after recreation.
     */
    protected abstract Fragment createFragment();

    /**
     * An overriding layout must still contain fragment_container, or adding the fragment fails.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutResId());
        FragmentManager fm = getSupportFragmentManager();
        // 重建时 FragmentManager 已恢复了原来的 Fragment，不再新建
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = createFragment();
            // commit is asynchronous, so the fragment's view is not attached yet when this line
            // returns.
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
