/*
 * Stand-in for the XDroidMvp fork's XLazyFragment (the library is not served), a android.app.Fragment:
 * inflates getLayoutId(), binds ButterKnife, creates and attaches the presenter and calls initData
 * once the view exists; the lazy hooks run while the fragment is shown to the user (started, user
 * visible hint set, not hidden). The presenter is detached on destroy.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class XLazyFragment<P extends IPresent> extends android.app.Fragment implements IView<P> {
    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private final LazyHelper lazy = new LazyHelper(new LazyHelper.Host() {
        @Override
        public boolean isShownToUser() {
            return getUserVisibleHint() && !isHidden();
        }

        @Override
        public void startLazy() {
            onStartLazy();
        }

        @Override
        public void resumeLazy() {
            onResumeLazy();
        }

        @Override
        public void pauseLazy() {
            onPauseLazy();
        }

        @Override
        public void stopLazy() {
            onStopLazy();
        }
    });

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            View view = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getP();
        initData(savedInstanceState);
        lazy.onViewReady();
    }

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = VDelegateBase.create(getActivity());
        }
        return vDelegate;
    }

    protected void onStartLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onStopLazy() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazy.update();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazy.update();
    }

    @Override
    public void onStart() {
        super.onStart();
        lazy.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazy.onResume();
    }

    @Override
    public void onPause() {
        lazy.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        lazy.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lazy.onViewGone();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
    }
}
