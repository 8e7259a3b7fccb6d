/*
 * Stand-in for XRecyclerView's XRecyclerContentLayout (the library is not served): an
 * XRecyclerView inside a SwipeRefreshLayout, plus exchangeable empty and error views. One of
 * content / empty / error is shown at a time.
 */
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class XRecyclerContentLayout extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final XRecyclerView recyclerView;
    private View emptyView;
    private View errorView;

    public XRecyclerContentLayout(Context context) {
        this(context, null);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new XRecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.onRefresh();
            }
        });
        recyclerView.setStateCallback(new XRecyclerView.StateCallback() {
            @Override
            public void refreshState(boolean refreshing) {
                swipeRefreshLayout.setRefreshing(refreshing);
            }

            @Override
            public void refreshEnabled(boolean enabled) {
                swipeRefreshLayout.setEnabled(enabled);
            }

            @Override
            public void notifyContent() {
                XRecyclerContentLayout.this.notifyContent();
            }
        });
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void emptyView(View view) {
        emptyView = replace(emptyView, view);
    }

    public void errorView(View view) {
        errorView = replace(errorView, view);
    }

    private View replace(View old, View view) {
        if (old == view) {
            return view;
        }
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /** Shows the list again (after an empty or error state). */
    public void notifyContent() {
        show(swipeRefreshLayout);
    }

    private void show(View view) {
        swipeRefreshLayout.setRefreshing(false);
        if (view == null) {
            view = swipeRefreshLayout;
        }
        swipeRefreshLayout.setVisibility(view == swipeRefreshLayout ? VISIBLE : GONE);
        if (emptyView != null) {
            emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(view == errorView ? VISIBLE : GONE);
        }
    }
}
