/*
 * Mirrors BaseFragment for XLazyFragmentV4 subclasses. It forwards stack navigation to a
 * BaseFragmentActivity host and loading-dialog calls to a BaseActivity host, and shows toasts
 * through the view delegate. Activity results are passed on to the child fragment named by
 * curFragmentTag in fragmentManager.
 */
package com.rensatia.meilv.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;

import cn.droidlover.xdroidmvp.mvp.XLazyFragmentV4;

public abstract class BaseFragmentV4<P extends BasePresent> extends XLazyFragmentV4<P> {


    /**
     * A subclass must assign fragmentManager, and curFragmentTag must name an added fragment.
     * onActivityResult uses both without null checks, so an unset manager or an unknown tag throws
     * a NullPointerException.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction mFragmentTransaction;
    public String curFragmentTag = "";

    /**
     * fragment的动作交给了BaseFragmentActivity处理
     *
     * @param fragment
     */
    public void startFragment(Fragment fragment) {
        // Does nothing unless the host is a BaseFragmentActivity.
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).startFragment(fragment);
        }
    }

    public void brackFragment() {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).brackFragment();
        }
    }


    public void showTs(String msg) {
        // Uses the view delegate's short toast, not the Toast call in BaseFragment.
        getvDelegate().toastShort(msg);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finds the current child by tag and hands it the same request code, result code and data.
        Fragment f=fragmentManager.findFragmentByTag(curFragmentTag);
        f.onActivityResult(requestCode,resultCode,data);
    }

}
