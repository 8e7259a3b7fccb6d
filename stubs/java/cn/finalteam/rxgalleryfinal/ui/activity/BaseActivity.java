/*
 * Stand-in for RxGalleryFinal's ui.activity.BaseActivity (the library is not served by any
 * registry). onCreate sets the layout from getContentView(), then calls findViews(), setTheme()
 * and onCreateOk(savedInstanceState), in that order.
 */
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        findViews();
        setTheme();
        onCreateOk(savedInstanceState);
    }

    public abstract int getContentView();

    public abstract void findViews();

    protected abstract void setTheme();

    protected abstract void onCreateOk(@Nullable Bundle savedInstanceState);
}
