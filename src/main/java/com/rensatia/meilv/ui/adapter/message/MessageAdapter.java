/*
 * Shows one of two message lists, system or ordinary, taken from the first InfoListBean of the
 * list it is given; setType chooses which sub-list drives both the item count and the binding of
 * each row. Each row shows an avatar loaded by Glide, a nickname, the content and an unread icon.
 * Taps and long presses go to the SimpleRecAdapter item-click listener with action 0 or 1.
 */
package com.rensatia.meilv.ui.adapter.message;

import android.content.Context;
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
import com.rensatia.meilv.net.bean.InfoListBean;

import java.util.List;

public class MessageAdapter extends SimpleRecAdapter<String, MessageAdapter.MessageHolder>{

    /**
     * Defaults to the system list; rows that are already bound keep their content until they are
     * bound again after a change.
     */
    private int type = MESSAGEADAPTER_TYPE_SYS;
    /**
     * Only the first element is read, and its sub-list for the current type must be non-null
     * whenever this list is non-empty, because getItemCount reads its size.
     */
    List<InfoListBean> RvDatas;
    public static final int MESSAGEADAPTER_TYPE_SYS = 1;
    public static final int MESSAGEADAPTER_TYPE_ORD = 2;

    public MessageAdapter(Context context, List<InfoListBean> RvDatas) {
        super(context);
        this.RvDatas = RvDatas;
    }

    @Override
    public MessageHolder newViewHolder(View itemView) {
        return new MessageHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    /**
     * A value other than the two constants still sends getItemCount to the ordinary sub-list, but
     * onBindViewHolder then matches no case and fills nothing in.
     */
    public void setType(int type){
        this.type = type;
    }

    @Override
    public void onBindViewHolder(final MessageHolder holder, final int position) {
        // Position indexes the chosen sub-list directly, which holds because getItemCount took its
        // size from the same sub-list.
        switch (type){
            case MESSAGEADAPTER_TYPE_SYS:
                initSysData(RvDatas.get(0).getSystemInfoVO(),position, holder);
                break;
            case MESSAGEADAPTER_TYPE_ORD:
                initOrdData(RvDatas.get(0).getOrdinaryInfoVO(),position, holder);
                break;
        }
        // Listeners are set again on each bind and replace those of the holder's previous
        // position; they report the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick() != null){
                    // Action code 0 marks a plain tap; no data object is passed, so the listener
                    // has to look the item up by position.
                    getRecItemClick().onItemClick(position,null, 0, holder);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position,null, 1, holder);
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });

    }

    private void initSysData(List<InfoListBean.SystemInfoVOBean> data,int pos,MessageHolder holder){
        InfoListBean.SystemInfoVOBean contentBeanX = data.get(pos);
        Glide.with(context).load(contentBeanX.getAvatar()).into(holder.civMessagePic);
        holder.tvMessageMsg.setText(contentBeanX.getContent());
        holder.tvMessageName.setText(contentBeanX.getNicename());
        // An isRead of 0 shows the status icon; any other value hides it with GONE, so it takes no
        // space in the row.
        holder.ivMessageStatus.setVisibility(contentBeanX.getIsRead() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same steps as initSysData, applied to the ordinary sub-list's bean type.
     */
    private void initOrdData(List<InfoListBean.OrdinaryInfoVOBean> data,int pos,MessageHolder holder){
        InfoListBean.OrdinaryInfoVOBean contentBeanX = data.get(pos);
        Glide.with(context).load(contentBeanX.getAvatar()).into(holder.civMessagePic);
        holder.tvMessageMsg.setText(contentBeanX.getContent());
        holder.tvMessageName.setText(contentBeanX.getNicename());
        holder.ivMessageStatus.setVisibility(contentBeanX.getIsRead() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // An empty outer list gives 0 rows without touching any sub-list.
        if(!RvDatas.isEmpty()){
            return type == MESSAGEADAPTER_TYPE_SYS ? RvDatas.get(0).getSystemInfoVO().size()
                    : RvDatas.get(0).getOrdinaryInfoVO().size();
        }
        return 0;
    }

    public static class MessageHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.civ_message_pic)
        CircleImageView civMessagePic;//图片
        @BindView(R.id.tv_message_name)
        TextView tvMessageName;//名称
        @BindView(R.id.tv_message_msg)
        TextView tvMessageMsg;//内容
        @BindView(R.id.iv_message_status)
        ImageView ivMessageStatus;//状态

        public MessageHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four annotated fields from itemView; they are null until this
            // call returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
