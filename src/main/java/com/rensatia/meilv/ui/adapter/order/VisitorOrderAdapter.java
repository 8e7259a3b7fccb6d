/*
 * Lists order rows from VisitorOrderBean.Content items: the plate, car park name, space number,
 * creation time and a unit price formatted to two decimals. Rows with status 0 show send and
 * cancel buttons. Each button passes the row position and its own code from the holder (1101 for
 * send, 1100 for cancel) to the SimpleRecAdapter item-click listener. A tap on the whole row goes
 * to the holder's onItemClick instead.
 */
package com.rensatia.meilv.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.VisitorOrderBean;
import com.rensatia.meilv.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorOrderAdapter extends SimpleRecAdapter<String, VisitorOrderAdapter.OrderHolder>{

    /**
     * The empty ArrayList is replaced by the constructor argument, so a null argument leaves this
     * field null and getItemCount then throws.
     */
    private List<VisitorOrderBean.Content> mDatas = new ArrayList<>();
    String name;

    public VisitorOrderAdapter(Context mContext, List<VisitorOrderBean.Content> mDatas) {
        super(mContext);
        this.mDatas = mDatas;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tenant_order_item_view;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        // Hides the price container on every bind, while the price text inside it is still filled
        // in below.
        holder.llOrderPrice.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up by the position captured at bind time and passes it to the
                // holder's onItemClick, not to the adapter's listener.
                holder.onItemClick(mDatas.get(position));
            }
        });
        VisitorOrderBean.Content myParkingOrderVOBean = mDatas.get(position);
        holder.mTvCarNumber.setText("车牌 " + myParkingOrderVOBean.getCarCode());
        holder.mTvCarLocation.setText("" + myParkingOrderVOBean.getCarParkName());
        holder.mTvCarPlaceNumber.setText("车位号 "+myParkingOrderVOBean.getParkingSpacesName());
        // The creation time fills the time field; null and 0 both fall back to the same
        // not-parked-in label.
        Long startUseTime = myParkingOrderVOBean.getCreateTime();
        if (startUseTime==null ){
            holder.mTvTimeCount.setText("时间 "+"未停入");
        }else{
            if (startUseTime == 0){
                holder.mTvTimeCount.setText("时间 "+"未停入");
            }else{
                // Formats as year/month/day/hour:minute, with slashes between all four date and
                // time parts.
                holder.mTvTimeCount.setText("时间 " + DataUtils.timestampToString(myParkingOrderVOBean.getCreateTime(),"yyyy/MM/dd/HH:mm"));
            }
        }
        // %.2f rounds to two decimals, so 12.5 shows as 12.50 and 3.456 as 3.46; String.format
        // without a locale uses the default one, so the decimal separator follows the device.
        holder.mTvOrderPrice.setText(String.format("%.2f",myParkingOrderVOBean.getUnitPrice()));
        //状态为0时显示操作按钮
        if (myParkingOrderVOBean.getStatus()==0){
            holder.llAction.setVisibility(View.VISIBLE);
        }else{
            // Any non-zero status hides the whole action bar with GONE.
            holder.llAction.setVisibility(View.GONE);
        }
        // Both button listeners are set even when the bar is hidden; they pass no data object,
        // only the position captured at bind time and the button's action code.
        holder.tvsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position,null, holder.getsend(), holder);
                }
            }
        });

        holder.tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position,null, holder.getcancel(), holder);
                }
            }
        });
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_number)//车牌
        TextView mTvCarNumber;
        @BindView(R.id.tv_car_location)//车位
        TextView mTvCarLocation;
        @BindView(R.id.tv_car_place_number)//车位编号
        TextView mTvCarPlaceNumber;
        @BindView(R.id.tv_time_count)//停车时长
        TextView mTvTimeCount;
        @BindView(R.id.tv_order_price)//订单金额
        TextView mTvOrderPrice;
        @BindView(R.id.tv_type)//订单状态
        TextView tvType;
        @BindView(R.id.ll_order_price)//订单金额
        LinearLayout llOrderPrice;
        @BindView(R.id.ll_action)//操作按钮
        LinearLayout llAction;
        @BindView(R.id.tv_send)
        TextView tvsend;
        @BindView(R.id.tv_cancel)
        TextView tvcancel;

        /**
         * Action codes handed to the item-click listener by the two buttons, 1100 for cancel and
         * 1101 for send; a listener tells the buttons apart by comparing against these values.
         */
        public int getcancel(){
            return 1100;
        }
        public int getsend(){
            return 1101;
        }
        public OrderHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the ten annotated fields from itemView; they are null until this
            // call returns.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Receives the row's item when the whole row is tapped; the adapter does not call its
         * item-click listener for that tap.
         */
        public void onItemClick(VisitorOrderBean.Content contentBean) {

        }
    }
}
