/*
 * Renders recharge amount options as cells, each showing an amount in 元. The selected cell gets a
 * colorPrimary background with white text, and the rest are white with black text. Selection is
 * read from each CombosBean. A tap only reports tag 0, so the caller must update the flags and
 * refresh for the highlight to move.
 */
package com.rensatia.meilv.ui.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.CombosBean;

import java.util.List;

/**
 * 充值金额套餐（网格），选中的一格高亮；点一格回调 tag 0，由调用方改选中状态。
 */
public class RechatgeCombosAdpater extends SimpleRecAdapter<String, RechatgeCombosAdpater.DynamicHolder> {
    /**
     * The caller's list, kept by reference; its flags decide the highlight.
     */
    private List<CombosBean> datas;

    public RechatgeCombosAdpater(Context context, List<CombosBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rechatge_combos;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {
        CombosBean bean = datas.get(position);
        holder.tvNum.setText(bean.getNum() + "元");
        // Both branches set background and text color, so a recycled cell loses any earlier
        // highlight.
        if (bean.isSeleced()) {
            holder.tvNum.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvNum.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // No model is passed; the caller finds the CombosBean by position.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        TextView tvNum;//金额

        public DynamicHolder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_combos_num);
        }
    }
}
