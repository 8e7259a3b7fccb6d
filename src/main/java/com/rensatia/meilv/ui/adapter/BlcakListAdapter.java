/*
 * Shows blacklist entries in a RecyclerView, one row per entry of the list given to the
 * constructor. The base adapter inflates item_blacklist and asks newViewHolder for a
 * DynamicHolder, whose views ButterKnife fills. onBindViewHolder then loads the avatar with Glide
 * and sets the nickname. A tap only shows a hint toast, while a long press forwards the row to the
 * item-click listener registered on the base adapter.
 */
package com.rensatia.meilv.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.BlackListPageBean;
import com.rensatia.meilv.utils.ToastUtils;

import java.util.List;

public class BlcakListAdapter extends SimpleRecAdapter<View,BlcakListAdapter.DynamicHolder>{
    /**
     * Held by reference, not copied, so the caller must change it and notify the adapter together.
     */
    private List<BlackListPageBean.ContentBean> datas;

    public BlcakListAdapter(Context context,List<BlackListPageBean.ContentBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blacklist;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(DynamicHolder holder, int position) {
        BlackListPageBean.ContentBean bean = datas.get(position);
            // Glide is tied to the adapter's context and fills the round image once the load
            // finishes.
            Glide.with(context).load(bean.getAvatar()).into(holder.civFocusPic);
            holder.tvFocusName.setText(bean.getNicename());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast (context,"长按删除");
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getRecItemClick()!=null){
                        // Passes the captured position, the pressed view, tag 0 and the holder.
                        getRecItemClick().onItemClick(position,view,0,holder);
                    }
                    // Returning false reports the long press as not consumed, so Android still
                    // performs the tap on release and the hint toast shows as well.
                    return false;
                }
            });
    }


    public static class DynamicHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_focus_pic)
        CircleImageView civFocusPic;
        @BindView(R.id.tv_focus_name)
        TextView tvFocusName;

        public DynamicHolder(View itemView) {
            super(itemView);
            // Fills both @BindView fields through the matching binding class; both views must
            // exist in item_blacklist.
            ButterKnife.bind(this,itemView);
       }
    }
}
