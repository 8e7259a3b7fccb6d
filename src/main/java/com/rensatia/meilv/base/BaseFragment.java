/*
 * Base for lazy MVP fragments built on the framework Fragment. It restores its own hidden or shown
 * state after recreation. It forwards stack navigation to a BaseFragmentActivity host and
 * loading-dialog calls to a BaseActivity host. Each forwarding method does nothing when the host
 * is some other activity type.
 */
package com.rensatia.meilv.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import java.util.List;

public abstract class BaseFragment<P extends BasePresent> extends XLazyFragment<P> {


    /**
     * Bundle key written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After recreation, restored fragments would otherwise all come back visible and overlap,
        // so the saved hidden flag is reapplied. If the key is missing, getBoolean yields false
        // and the fragment is shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        // The show or hide transaction is committed before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    /**
     * ActivityFragment的fragment回调
     *
     * @param list
     */
    public void addFragmentsAndShow(List<Fragment> list) {
        // Hands the whole list to the host, which pushes each fragment in order so the last one
        // ends up on top.
        if (this.getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).addFragmentsAndShow(list);
        }
    }

    public void startFragment(Fragment fragment) {
        if (this.getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).startFragment(fragment);
        }
    }

    public void brackFragment() {
        if (this.getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).brackFragment();
        }
    }


    public void showTs(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        Activity activity = this.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }

    public void setLoadingProgress(int progress) {
        Activity activity = this.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setLoadingProgress(progress);
        }
    }

    public void setLoadingTips(String tips) {
        Activity activity = this.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setLoadingTips(tips);
        }
    }


    public void disarmLoadingDialog() {
        Activity activity = this.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).disarmLoadingDialog();
        }
    }

    /**
     * 包括改变标题色&内容&是否延迟timeout
     *
     * @param title
     * @param statue
     */
    public void disarmLoadingDialog(String title, boolean statue) {
        Activity activity = this.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).disarmLoadingDialog(title, statue);
        }
    }

    /**
     * Only delegates to super; it adds no cleanup of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records isHidden so that onCreate can restore it on recreation.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

}
