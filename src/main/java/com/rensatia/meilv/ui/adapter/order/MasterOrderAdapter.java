/*
 * Lists parking orders, one per row, showing the plate, the name of the person parking, the entry
 * time, the exit time when there is one, the price and a parked duration worked out from the two
 * timestamps. The list passed to the constructor supplies both the row count and each row's data.
 * A tap on a row goes to the SimpleRecAdapter item-click listener with the row position and action
 * 0.
 */
package com.rensatia.meilv.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.log.XLog;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.MasterOrderBean;
import com.rensatia.meilv.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class MasterOrderAdapter extends SimpleRecAdapter<String, MasterOrderAdapter.OrderHolder>{

    /**
     * The empty ArrayList is replaced by the constructor argument, so a null argument leaves this
     * field null and getItemCount then throws.
     */
    private List<MasterOrderBean.MyParkingOrderVOBean> mDatas = new ArrayList<>();

    public MasterOrderAdapter(Context mContext, List<MasterOrderBean.MyParkingOrderVOBean> mDatas) {
        super(mContext);
        this.mDatas = mDatas;
    }


    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.master_order_item_view2;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        // Set again on each bind; it reports the position captured at bind time with action 0 and
        // no data object.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position,null, 0,holder);
                }
            }
        });
        MasterOrderBean.MyParkingOrderVOBean bean = mDatas.get(position);
        holder.mTvCarNumber.setText("车  牌  号：" + bean.getCarCode());
        holder.mTvUsername.setText("停  车  人："+ bean.getName());
        Long startUseTime = bean.getStartUseTime();
        Long endUseTime = bean.getEndUseTime();
        XLog.e("startTime:" + startUseTime);
        // A null start time puts a not-parked-in label in the entry field instead of a time.
        if (startUseTime == null){
            holder.mTvInTime.setText("停放时长：未停入");
        }else{
            String startTimeStr = DataUtils.timestampToString(startUseTime,"yyyy年MM月dd日HH:mm:ss");
            holder.mTvInTime.setText("停入时间：" + startTimeStr);
        }
        // The exit line is hidden with GONE when there is no end time, so an order still in
        // progress shows only its entry.
        if (endUseTime != null){
            String endTimeStr = DataUtils.timestampToString(endUseTime,"yyyy年MM月dd日HH:mm:ss");
            holder.mTvOutTime.setVisibility(View.VISIBLE);
            holder.mTvOutTime.setText("驶出时间：" + endTimeStr);
        }else{
            holder.mTvOutTime.setVisibility(View.GONE);
        }
        // String concatenation turns the amount into text before it is set.
        holder.mTvOrderPrice.setText(bean.getMoney()+"");
        // The duration is shown only when both times are present and non-zero; otherwise its view
        // is hidden.
        if (endUseTime == null || startUseTime == null || endUseTime == 0 || startUseTime == 0){
            holder.mTvTimeCount.setVisibility(View.GONE);
        }else{
            // The millisecond gap is cut to one unit by integer division: 45,000 gives 45 seconds,
            // 150,000 gives 2 minutes and 5,400,000 gives 1 hour, with remainders dropped. A
            // negative gap falls into the seconds branch.
            long time_count = endUseTime - startUseTime;
            String count;
            if (time_count < 1000*60){
                count = time_count / 1000 + "秒";
            }else if (time_count < 1000*60*60){
                count = time_count / (1000*60) + "分钟";
            }else{
                count = time_count / (1000*60*60) + "小时";
            }
            holder.mTvTimeCount.setVisibility(View.VISIBLE);
            holder.mTvTimeCount.setText("停放时长：" + count);
        }
    }

    public class OrderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_car_number)
        TextView mTvCarNumber;//车牌
        @BindView(R.id.tv_username)
        TextView mTvUsername;
        @BindView(R.id.tv_time_count)
        TextView mTvTimeCount;//停车时长
        @BindView(R.id.tv_order_price)
        TextView mTvOrderPrice;//订单金额
        @BindView(R.id.iv_order_detail)
        ImageView mIvOrderDetail;//订单详情
        @BindView(R.id.tv_out_time)
        TextView mTvOutTime;//出库时间
        @BindView(R.id.tv_in_time)
        TextView mTvInTime;//入库时间

        /**
         * ButterKnife fills the seven annotated fields from itemView; they are null before this
         * call.
         */
        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
