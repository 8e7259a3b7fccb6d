/*
 * Declares a RecyclerView adapter on SimpleRecAdapter for LiveCommentBean items, with an inner
 * view holder that only wraps the item view; the constructor stores the list it is given.
 */
package com.rensatia.meilv.ui.adapter.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.net.bean.LiveCommentBean;

import java.util.List;

public class LiveCommentAdapter extends SimpleRecAdapter <LiveCommentBean, LiveCommentAdapter.LiveCommentViewHolder> {
    /**
     * Holds the same list object the caller passed in, not a copy, so the caller's later changes
     * to that list are visible through this field.
     */
    private List<LiveCommentBean> liveCommentBeens;


    public LiveCommentAdapter(Context context, List<LiveCommentBean> liveCommentBeens) {
        super(context);
        this.liveCommentBeens = liveCommentBeens;
    }

    @Override
    public LiveCommentViewHolder newViewHolder(View itemView) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onBindViewHolder(LiveCommentViewHolder holder, int position) {

    }

    public class LiveCommentViewHolder extends RecyclerView.ViewHolder{

        public LiveCommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
