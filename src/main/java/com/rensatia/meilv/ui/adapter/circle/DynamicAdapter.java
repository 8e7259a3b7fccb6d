/*
 * Adapter that shows circle posts from an IndexCircleInfoListBean in item_dynamic_adapetr rows.
 * Binding loads the post image and the avatar with Glide, fills the text fields, and marks
 * tvDynamicEdit as selected from the isLikes flag. Taps on the whole row and on tvDynamicEdit both
 * go to the base adapter's item-click callback. The two are told apart by the item and like tags
 * that the holder returns.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.IndexCircleInfoListBean;

import java.util.List;

public class DynamicAdapter extends SimpleRecAdapter<String, DynamicAdapter.DynamicHolder> {
    private List<IndexCircleInfoListBean.ContentBean> content;

    public DynamicAdapter(Context context, List<IndexCircleInfoListBean.ContentBean> content) {
        super(context);
        this.content = content;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_adapetr;
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {

        IndexCircleInfoListBean.ContentBean contentBean = content.get(position);
        // Glide is started from the adapter's context, so loads are tied to that context's
        // lifecycle. Each into() call also replaces whatever a recycled holder was showing.
        Glide.with(context).load(contentBean.getImage()).into(holder.rivDynamicImg);
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civDynamicPic);
        holder.tvDynamicDesc.setText(contentBean.getContent());
        holder.tvDynamicName.setText(contentBean.getNicename());
        holder.tvDynamicLocation.setText(contentBean.getAddress());
        // Concatenating with an empty string turns the counts into text, since an int passed
        // straight to setText is read as a string resource ID. tvDynamicLike shows the discuss
        // count and tvDynamicEdit shows the LNumber count.
        holder.tvDynamicLike.setText("" + contentBean.getDiscussNumber());
        holder.tvDynamicEdit.setText("" + contentBean.getLNumber());
        // Both branches are needed because holders are recycled. An isLikes of zero clears a
        // selection left over from an earlier row, and any other value sets it.
        if(contentBean.getIsLikes() == 0){
            holder.tvDynamicEdit.setSelected(false);
        }else{
            holder.tvDynamicEdit.setSelected(true);
        }

        // The listener keeps the position from this bind call. The tag tells the callback which
        // view was tapped: 1100 for the row, 1101 for tvDynamicEdit.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, holder.getTagForItem(), holder);
                }
            }
        });

        holder.tvDynamicEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, holder.getTagForLike(), holder);
                }
            }
        });

    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_dynamic_pic)
        CircleImageView civDynamicPic;
        @BindView(R.id.tv_dynamic_name)
        TextView tvDynamicName;
        @BindView(R.id.riv_dynamic_img)
        RoundCornerImageView rivDynamicImg;
        @BindView(R.id.tv_dynamic_location)
        TextView tvDynamicLocation;
        @BindView(R.id.tv_dynamic_edit)
        TextView tvDynamicEdit;
        @BindView(R.id.tv_dynamic_like)
        TextView tvDynamicLike;
        @BindView(R.id.tv_dynamic_desc)
        TextView tvDynamicDesc;

        public TextView getTvDynamicLike() {
            return tvDynamicEdit;
        }

        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public int getTagForLike() {
            return CLICK_LIKE_TAG;
        }
        public int getTagForItem() {
            return CLICK_ITEM_TAG;
        }
    }

    /**
     * The two values only need to differ from each other, so the callback can tell a row tap from
     * a tvDynamicEdit tap.
     */
    private static final int CLICK_ITEM_TAG = 1100;
    private static final int CLICK_LIKE_TAG = 1101;
}
