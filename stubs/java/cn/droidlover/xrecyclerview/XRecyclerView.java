/*
 * Stand-in for XRecyclerView (the library is not served), on the support RecyclerView: header
 * views, a load-more footer, page bookkeeping, and refresh / load-more callbacks. Pages are
 * counted from 0: after setPage(page, pageCount) a scroll to the end asks for page + 1 while
 * page + 1 < pageCount.
 */
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    /** How the list reports its refresh state to the layout around it (XRecyclerContentLayout). */
    public interface StateCallback {
        void refreshState(boolean refreshing);

        void refreshEnabled(boolean enabled);

        void notifyContent();
    }

    private OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener;
    private StateCallback stateCallback;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> viewTypeViews = new ArrayList<>();
    private TextView loadMoreView;
    private WrapAdapter wrapAdapter;
    private int currentPage;
    private int totalPage;
    private boolean loadingMore;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void addHeaderView(View view) {
        addHeaderView(headerViews.size(), view);
    }

    public void addHeaderView(int index, View view) {
        headerViews.add(index, view);
        if (!viewTypeViews.contains(view)) {
            viewTypeViews.add(view);
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows a footer line that tells whether more pages can be loaded. */
    public void useDefLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new TextView(getContext());
            loadMoreView.setGravity(Gravity.CENTER);
            loadMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            loadMoreView.setPadding(0, pad, 0, pad);
            if (!viewTypeViews.contains(loadMoreView)) {
                viewTypeViews.add(loadMoreView);
            }
            updateLoadMoreView();
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.onRefreshAndLoadMoreListener = listener;
    }

    public void setStateCallback(StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    public StateCallback getStateCallback() {
        return stateCallback;
    }

    /** Pull-to-refresh on or off (for the layout around the list). */
    public void setRefreshEnabled(boolean enabled) {
        if (stateCallback != null) {
            stateCallback.refreshEnabled(enabled);
        }
    }

    /** Shows the refreshing state and asks the listener for the first page. */
    public void refreshData() {
        if (stateCallback != null) {
            stateCallback.refreshState(true);
        }
        onRefresh();
    }

    /** Asks the listener for the first page. */
    public void onRefresh() {
        loadingMore = false;
        if (onRefreshAndLoadMoreListener != null) {
            onRefreshAndLoadMoreListener.onRefresh();
        }
    }

    /** A page has arrived: the refresh / load-more ends and the footer shows if more can come. */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        if (stateCallback != null) {
            stateCallback.refreshState(false);
            stateCallback.notifyContent();
        }
        updateLoadMoreView();
    }

    private boolean hasMore() {
        return currentPage + 1 < totalPage;
    }

    private void loadMore() {
        if (loadingMore || !hasMore() || onRefreshAndLoadMoreListener == null) {
            return;
        }
        loadingMore = true;
        updateLoadMoreView();
        onRefreshAndLoadMoreListener.onLoadMore(currentPage + 1);
    }

    private boolean isAtEnd() {
        LayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();
        if (lm == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : positions) {
                last = Math.max(last, p);
            }
        } else {
            return false;
        }
        return last >= adapter.getItemCount() - 1;
    }

    private void updateLoadMoreView() {
        if (loadMoreView == null) {
            return;
        }
        if (loadingMore) {
            loadMoreView.setText("正在加载...");
        } else if (hasMore()) {
            loadMoreView.setText("上拉加载更多");
        } else {
            loadMoreView.setText("没有更多了");
        }
    }

    /** Puts the headers before and the load-more footer after the app's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_BASE = Integer.MIN_VALUE;
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean showFooter() {
            return loadMoreView != null && inner.getItemCount() > 0;
        }

        boolean isExtra(int position) {
            return position < headerViews.size() || position >= headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + (showFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_BASE + viewTypeViews.indexOf(headerViews.get(position));
            }
            int innerPosition = position - headerViews.size();
            if (innerPosition < inner.getItemCount()) {
                return inner.getItemViewType(innerPosition);
            }
            return TYPE_BASE + viewTypeViews.indexOf(loadMoreView);
        }

        @Override
        public long getItemId(int position) {
            int innerPosition = position - headerViews.size();
            if (!isExtra(position)) {
                return inner.getItemId(innerPosition);
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int index = viewType - TYPE_BASE;
            if (index >= 0 && index < viewTypeViews.size()) {
                View view = viewTypeViews.get(index);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isExtra(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isExtra(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isExtra(position)) {
                            return grid.getSpanCount();
                        }
                        return original.getSpanSize(position - headerViews.size());
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            int position = holder.getLayoutPosition();
            if (isExtra(position)) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isExtra(holder.getLayoutPosition())) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (holder.getItemViewType() - TYPE_BASE >= viewTypeViews.size()
                    || holder.getItemViewType() - TYPE_BASE < 0) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
