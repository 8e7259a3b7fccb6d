/*
 * Shows a list of image URLs, one rounded image per entry. onBindViewHolder hands each URL to the
 * loader from ILFactory. It also attaches a tap listener that reports the row position to the
 * click handler from SimpleRecAdapter, when one is set.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.rensatia.meilv.R;

import java.util.List;

public class PicAdapter extends SimpleRecAdapter<String, PicAdapter.PicHolder> {

    /**
     * URL list shared with the caller; getItemCount reads its size, so it must not be null.
     */
    List<String> pics;

    public PicAdapter(Context context, List<String> dynamics) {
        super(context);
        this.pics = dynamics;
    }

    @Override
    public PicHolder newViewHolder(View view) {
        return new PicHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pic;
    }

    @Override
    public void onBindViewHolder(PicHolder viewholder, final int position) {
        ILFactory.getLoader().loadNet(viewholder.rivImg, pics.get(position), null);

        // Reports the position as it was at bind time, with null, 0 and this holder as the other
        // arguments.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, viewholder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    /**
     * Its field is filled by ButterKnife.bind in the constructor, which goes through
     * PicAdapter$PicHolder_ViewBinding.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_img)
        RoundCornerImageView rivImg;

        public PicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
