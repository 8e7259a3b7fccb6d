/*
 * Shows a list of MyStrategyBean.ContentBean entries as item_raiders rows with an image, a title
 * and a description, and reports row taps through the base adapter's item-click callback. The list
 * passed to the constructor is kept by reference, so its current size and contents are read at
 * every count and bind. RaidersViewHolder fills its view fields through ButterKnife when it is
 * created.
 */
package com.rensatia.meilv.ui.adapter.raiders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.MyStrategyBean;

import java.util.List;

public class MyRaidersAdapter extends SimpleRecAdapter<String, MyRaidersAdapter.RaidersViewHolder> {

    private List<MyStrategyBean.ContentBean> datas;


    public MyRaidersAdapter(Context context, List<MyStrategyBean.ContentBean> datas) {
        super(context);
        this.datas = datas;

    }

    @Override
    public RaidersViewHolder newViewHolder(View view) {
        return new RaidersViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_raiders;
    }

    @Override
    public void onBindViewHolder(final RaidersViewHolder holder, final int position) {

        MyStrategyBean.ContentBean contentBean = datas.get(position);

        Glide.with(context).load(contentBean.getImage()).into(holder.rivRaidersImg);
        // The regex removes each pair of back-to-back CRLF breaks, so "A\r\n\r\nB" becomes "AB",
        // while a lone "\r\n" stays; the content must be non-null here.
        holder.tvRaidersDesc.setText(contentBean.getContent().replaceAll("\\r\\n\\r\\n", ""));
        holder.tvRaidersLocation.setText(contentBean.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is looked up at click time, so one set after binding still receives
                // taps; it gets the bound position, a null data argument, tag 0 and the holder.
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, null, 0, holder);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class RaidersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_raiders_img)
        RoundCornerImageView rivRaidersImg;
        @BindView(R.id.tv_raiders_location)
        TextView tvRaidersLocation;
        @BindView(R.id.tv_raiders_desc)
        TextView tvRaidersDesc;

        RaidersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
