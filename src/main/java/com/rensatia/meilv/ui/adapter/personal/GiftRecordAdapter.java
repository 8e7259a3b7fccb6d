/*
 * Lists received gift records. Each row loads the sender's avatar with Glide and shows the gift
 * count. It then uses the gift id to pick a gift image and a short counting phrase, and writes the
 * sender's nickname, a fixed verb phrase and that counting phrase into the description. Ids 1 to 9
 * each have their own image, while some share a phrase; any other id clears the image. A row tap
 * reports code 0 to the getRecItemClick() listener, if one is set.
 */
package com.rensatia.meilv.ui.adapter.personal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.RewardGiftListBean;

import java.util.List;

/**
 * 我的礼物记录
 */

public class GiftRecordAdapter extends SimpleRecAdapter<String, GiftRecordAdapter.GiftRecordViewHolder> {
    /**
     * The constructor stores this list itself, so rows and getItemCount() follow its current
     * contents.
     */
    private List<RewardGiftListBean.ContentBean> gifts;

    public GiftRecordAdapter(Activity myGiftRecordActivity, List<RewardGiftListBean.ContentBean> gifts) {
        super(myGiftRecordActivity);
        this.gifts = gifts;
    }

    @Override
    public GiftRecordViewHolder newViewHolder(View itemView) {
        return new GiftRecordViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_record;
    }

    @Override
    public void onBindViewHolder(final GiftRecordViewHolder holder, final int position) {
        RewardGiftListBean.ContentBean contentBean = gifts.get(position);
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civGiftPic);
        // Appending "" turns the count into a String. Passing the number directly would call
        // setText(int), which treats it as a string resource id.
        holder.tvGiftNum.setText(contentBean.getGiftNumber() + "");
        // For a gift id outside 1–9 this stays empty and ivGiftPic is cleared, so a recycled
        // holder does not keep its previous gift image.
        String content = "";
        // The id-to-image mapping is not in numeric order: id 1 loads live_gift7 and id 5 loads
        // live_gift1. Only id 9 uses a drawable rather than a mipmap resource.
        switch (contentBean.getGiftId()) {
            case 1:
                content = "一艘";
                Glide.with(context).load(R.mipmap.live_gift7).into(holder.ivGiftPic);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.live_gift6).into(holder.ivGiftPic);
                content = "一架";
                break;
            case 3:
                Glide.with(context).load(R.mipmap.live_gift5).into(holder.ivGiftPic);
                content = "一辆";
                break;
            case 4:
                Glide.with(context).load(R.mipmap.live_gift8).into(holder.ivGiftPic);
                content = "一辆";
                break;
            case 5:
                Glide.with(context).load(R.mipmap.live_gift1).into(holder.ivGiftPic);
                content = "一台";
                break;
            case 6:
                Glide.with(context).load(R.mipmap.live_gift4).into(holder.ivGiftPic);
                content = "一把";
                break;
            case 7:
                Glide.with(context).load(R.mipmap.live_gift3).into(holder.ivGiftPic);
                content = "一把";
                break;
            case 8:
                Glide.with(context).load(R.mipmap.live_gift2).into(holder.ivGiftPic);
                content = "一支";
                break;
            case 9:
                Glide.with(context).load(R.drawable.live_girt_donkey).into(holder.ivGiftPic);
                content = "一只";
                break;
            default:
                Glide.with(context).load((String) null).into(holder.ivGiftPic);
                break;
        }
        // For id 3 the text is the nickname, the fixed verb and the phrase set in case 3. For an
        // unknown id it ends right after the verb, because content stays empty.
        holder.civGiftDesc.setText(contentBean.getNicename() + "赠送了" + content);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // The model argument is null, so the listener has to find the record by
                    // position.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public static class GiftRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_gift_pic)
        CircleImageView civGiftPic;
        @BindView(R.id.civ_gift_desc)
        TextView civGiftDesc;
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.iv_gift_pic)
        ImageView ivGiftPic;

        GiftRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
