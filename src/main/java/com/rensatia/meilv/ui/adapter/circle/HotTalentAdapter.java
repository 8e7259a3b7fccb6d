/*
 * Binds HotUserBean.ContentBean entries to item_talent rows. Each row shows an avatar, nickname,
 * signature, a follow icon whose selected state mirrors the follow flag, and a horizontal strip of
 * circle images shown through a nested PicAdapter. Row clicks and follow-icon clicks go to the
 * same base item callback and differ only by tag: 0 for the row, 1 for the icon. Each bind builds
 * a new inner adapter and layout manager for the holder's nested RecyclerView.
 */
package com.rensatia.meilv.ui.adapter.circle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.HotUserBean;

import java.util.ArrayList;
import java.util.List;

public class HotTalentAdapter extends SimpleRecAdapter<String, HotTalentAdapter.HotTalentHolder> {
    private Context context;
    private List<HotUserBean.ContentBean> mListData ;

    public HotTalentAdapter(Context context, List<HotUserBean.ContentBean> mListData) {
        super(context);
        this.context = context;
        this.mListData = mListData;
    }

    @Override
    public HotTalentHolder newViewHolder(View itemView) {
        return new HotTalentHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_talent;
    }

    @Override
    public void onBindViewHolder(final HotTalentHolder holder, final int position) {
        // Both listeners capture the bound position and pass an empty string as the model, so the
        // receiver must look the entry up by position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,"",0, holder);
                }
            }
        });
        final HotUserBean.ContentBean contentBean = mListData.get(position);
        Glide.with(context).load(contentBean.getAvatar()).into(holder.civTalentPic);
        holder.tvTalentName.setText(contentBean.getNicename());
        holder.tvTalentDate.setText(contentBean.getSignature());
        // A follow value of 0 leaves the icon unselected; any other value, for example 1, selects
        // it.
        holder.ivTalentFollow.setSelected(contentBean.getFollow()!=0);
        holder.ivTalentFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    // Tag 1 marks a follow-icon click, as opposed to a row click, which uses tag
                    // 0.
                    getRecItemClick().onItemClick(position,"",1, holder);
                }
            }
        });
        List<String> pics =new ArrayList<>();
        // Copies each circle info's image string in order. An entry with no circle infos hands
        // PicAdapter an empty list.
        for (int i = 0; i < contentBean.getCircleInfos().size(); i++) {
            pics.add(contentBean.getCircleInfos().get(i).getImage());
        }
        // A new adapter and layout manager replace whatever a recycled holder had, so the strip
        // does not carry over the previous row's images.
        PicAdapter picAdapter = new PicAdapter(context, pics);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rlvTalentImg.setLayoutManager(linearLayoutManager);
        holder.rlvTalentImg.setAdapter(picAdapter);
        picAdapter.setRecItemClick(new RecyclerItemCallback<String, PicAdapter.PicHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, PicAdapter.PicHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }



    public static class HotTalentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_talent_pic)
        CircleImageView civTalentPic;
        @BindView(R.id.tv_talent_name)
        TextView tvTalentName;
        @BindView(R.id.tv_talent_date)
        TextView tvTalentDate;
        @BindView(R.id.iv_talent_follow)
        ImageView ivTalentFollow;
        /**
         * Public accessor for the package-private follow icon, so code outside this package that
         * receives the holder can reach it.
         */
        public ImageView getIvTalentFollow() {
            return ivTalentFollow;
        }
        @BindView(R.id.rlv_talent_img)
        RecyclerView rlvTalentImg;
        public HotTalentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
