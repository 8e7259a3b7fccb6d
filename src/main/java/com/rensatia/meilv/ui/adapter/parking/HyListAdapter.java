/*
 * Shows parking member records as a list, one row per record, from a list handed in at
 * construction. onBindViewHolder fills a recycled OrderHolder from the record at its position with
 * district, phone, end date and up to three car codes. It also wires the row click to the
 * adapter's item-click callback. ButterKnife.bind in the holder's constructor fills its view
 * fields.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.HyParkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户会员列表
 */
public class HyListAdapter extends SimpleRecAdapter<String, HyListAdapter.OrderHolder> {
    /**
     * Kept by reference, not copied; its size is the row count.
     */
    private List<HyParkBean.Result> mDatas;
    public HyListAdapter(Context context, List<HyParkBean.Result> datas) {
        super(context);
        this.mDatas=datas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hy_list_item;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        final HyParkBean.Result bean = mDatas.get(position);
        holder.tvQuyu.setText(bean.getDistrictName());
        holder.tvPhone.setText(bean.getPhone());
        // An empty end date is shown as a not-yet-member label instead of a blank date.
        if (bean.getEndDate().equals("")){
            holder.tvTime.setText("到期时间："+"暂时非会员");
        }else{
            holder.tvTime.setText("到期时间："+bean.getEndDate());
        }

        String carcodes=bean.getCarCodes();
        // Car codes are comma separated. For example, "A1,B2" gives two entries, so tvCar1 shows
        // A1, tvCar2 shows B2, and tvCar3 is cleared and hidden. Codes after the third are not
        // shown.
        String[] temp=carcodes.split(",");

        List<TextView> cars=new ArrayList<>();
        cars.add(holder.tvCar1);
        cars.add(holder.tvCar2);
        cars.add(holder.tvCar3);

        // Every slot is set on each bind, since a recycled holder may still show cars from an
        // earlier row.
        for (int i = 0; i < cars.size(); i++) {
            if (i < temp.length) {
                cars.get(i).setVisibility(View.VISIBLE);
                cars.get(i).setText(temp[i]);
            } else {
                cars.get(i).setText("");
                cars.get(i).setVisibility(View.GONE);
            }
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // Reports the position captured at bind time, with no model object and tag 0.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }
    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_xufei)
        TextView tvXufei;
        @BindView(R.id.item_car1)
        TextView tvCar1;
        @BindView(R.id.item_car2)
        TextView tvCar2;
        @BindView(R.id.item_car3)
        TextView tvCar3;
        @BindView(R.id.item_district_name)
        TextView tvQuyu;
        @BindView(R.id.item_enddate)
        TextView tvTime;
        @BindView(R.id.rl_itme)
        LinearLayout rl_item;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
