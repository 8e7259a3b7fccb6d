/*
 * Shows one circular avatar per entry of the list passed to the constructor, loading each image
 * with Glide. The list is read directly for both the count and binding, so changes reach the
 * screen only after the caller notifies the adapter.
 */
package com.rensatia.meilv.ui.adapter.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.tools.webSocket.LiveUserLiseBean;

import java.util.List;

/**
 * 直播间观众头像(横向列表). 列表由调用方持有, 刷新时原地清空再填入.
 */
public class LiveUserPicAdapter extends SimpleRecAdapter<LiveUserLiseBean.MessageBean, LiveUserPicAdapter.UserPicHolder> {
    /**
     * Same reference the caller holds; a null list makes getItemCount throw.
     */
    private List<LiveUserLiseBean.MessageBean> datas;

    public LiveUserPicAdapter(Context context, List<LiveUserLiseBean.MessageBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public UserPicHolder newViewHolder(View itemView) {
        return new UserPicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_user_pic;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(UserPicHolder holder, int position) {
        LiveUserLiseBean.MessageBean bean = datas.get(position);
        // Glide replaces any earlier request on the same view, so a recycled holder shows only the
        // newest avatar.
        Glide.with(context).load(bean.getAvatar()).into(holder.civUserPic);
    }

    public static class UserPicHolder extends RecyclerView.ViewHolder {
        CircleImageView civUserPic;

        public UserPicHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, not on each bind.
            civUserPic = itemView.findViewById(R.id.civ_user_pic);
        }
    }
}
