/*
 * Adapter for a list of car parks. Each row shows the park's name and its straight-line distance
 * from Constant.LATLNG. Tapping a row opens VisitorApplyActivity with that park's id and name,
 * then calls the optional ButtonInterface. The rows come from the CarParkBean list passed to the
 * constructor, not from the String model type declared on the base class.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.amap.api.maps.model.LatLng;
import com.rensatia.meilv.Constant;
import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.CarParkBean;
import com.rensatia.meilv.utils.AMapUtils;

import java.util.List;

public class ParksListAdapter extends SimpleRecAdapter<String, ParksListAdapter.DynamicHolder> {

    /**
     * This is the list the rows are built from. It is held by reference, so whoever passed it in
     * must call a notify method after changing it.
     */
    private List<CarParkBean> datas;
    private ButtonInterface buttonInterface;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String model);
    }

    /**
     * 自定义的Adapter构造函数需要显式调用父类构造函数，
     */
    public ParksListAdapter(Context context, List<CarParkBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public DynamicHolder newViewHolder(View itemView) {
        return new DynamicHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parking_nearby;
    }

    @Override
    public int getItemCount() {
        // The row count follows datas, not the base adapter's own String data.
        return datas.size();
    }


    @Override
    public void onBindViewHolder(final DynamicHolder holder, final int position) {
        final CarParkBean bean = datas.get(position);

        holder.tvItemParkName.setText(bean.getName());
        LatLng end = new LatLng(bean.getLatitude(), bean.getLongitude());
        LatLng start = Constant.LATLNG;
        // The value is divided by 1000 and labelled "km" with two decimals. For example, 2500
        // becomes "2.50km".
        Double distance = AMapUtils.calculateLineDistance(start, end);
        holder.tvParkDistance.setText(String.format("%.2f", distance / 1000) + "km");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VisitorApplyActivity.class);
                // The id is sent as a String extra, built by concatenation, so the receiving
                // screen must read it as a String.
                intent.putExtra("id",""+bean.getId());
                intent.putExtra("name",bean.getName());
                context.startActivity(intent);

                 // Runs after the new screen has been started. When no callback was registered,
                 // the click still opens the screen.
                 if (buttonInterface != null) {
                     buttonInterface.onclick(v, position);
                }
            }
        });
    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemparking_name)
        TextView tvItemParkName;
        @BindView(R.id.tv_parking_distance)
        TextView tvParkDistance;

        public DynamicHolder(View submitView) {
            super(submitView);
            // Binds the two annotated fields from the row view, so they are set as soon as the
            // holder is created.
            ButterKnife.bind(this, submitView);
        }
    }

    //定义回调
    public interface ButtonInterface {
        public void onclick(View view, int position);
    }

    /**
     * 定义一个按钮点击接口的接口方法在Adapter中使用
     *
     * @param buttonInterface
     */

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        // Only one callback is kept: each call replaces the previous one, and passing null turns
        // it off.
        this.buttonInterface = buttonInterface;
    }

}
