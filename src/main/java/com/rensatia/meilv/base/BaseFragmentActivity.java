/*
 * Hosts a stack of fragments in fl_root_fragment, tracked by a parallel list of tags that holds
 * each fragment's class name. startFragment adds a fragment and hides the previous top.
 * brackFragment shows the previous fragment and removes the top. onBackPressed pops the stack
 * until one fragment remains, then falls back to the default back behavior.
 */
package com.rensatia.meilv.base;

import android.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.rensatia.meilv.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity<P extends BasePresent> extends BaseActivity<P> {
    @BindView(R.id.fl_root_fragment)
    FrameLayout flRootFragment;
    /**
     * Tags in push order; the last entry is the visible top fragment.
     */
    private List<String> fragmentTags = new ArrayList<>();


    public void addFragmentsAndShow(List<Fragment> list) {
        for (int i = 0; i < list.size(); i++) {
            startFragment(list.get(i));
            // Runs each add at once so that the next push can find the previous fragment by tag
            // before hiding it.
            getFragmentManager().executePendingTransactions();
        }
    }


    public void startFragment(Fragment fragment) {
        // onDestroy sets the list to null, so it is rebuilt here if a push arrives afterwards.
        if (fragmentTags == null) {
            fragmentTags = new ArrayList<>();
        }
        String tag = fragment.getClass().getName();
        fragmentTags.add(tag);
        getFragmentManager().beginTransaction().add(R.id.fl_root_fragment, fragment, tag).show(fragment).
                commitAllowingStateLoss();

        // Example: after pushing B onto [A], the list is [A, B], index size-2 is 0, and A is
        // hidden.
        if (fragmentTags.size() >= 2) {
            getFragmentManager().beginTransaction().hide(getFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size() - 2))).commitAllowingStateLoss();
        }
    }


    public int getLayoutId() {
        return R.layout.activity_root_fragment;
    }

    public void brackFragment() {
        // Does nothing with one tag or none, so the root fragment is never removed here.
        if (fragmentTags.size() >= 2) {
            getFragmentManager().beginTransaction().show(getFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size() - 2))).commit();
            getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size() - 1))).commit();
            fragmentTags.remove(fragmentTags.size() - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // With one fragment or none, back goes to the default activity behavior instead of
        // popping.
        if (fragmentTags.size() <= 1) {
            super.onBackPressed();
            return;
        }
        brackFragment();
    }

    @Override
    protected void onDestroy() {
        // Clears and nulls the tag list after super.onDestroy has run.
        super.onDestroy();
        if (fragmentTags != null) {
            fragmentTags.clear();
            fragmentTags = null;
        }
    }
}
