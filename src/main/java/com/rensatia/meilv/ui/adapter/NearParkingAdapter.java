/*
 * Lists nearby car places as RecyclerView rows from item_parking_nearby. onBindViewHolder shows
 * the name and distance only for the types it recognises, chooses an arrow at the end of the
 * distance text from the type and nature, and blanks the row otherwise. Row taps go to the
 * ButtonInterface set through buttonSetOnclick, not to the base adapter's item-click listener.
 */
package com.rensatia.meilv.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.CarPlaceBean;

import java.util.List;

public class NearParkingAdapter extends SimpleRecAdapter<String, NearParkingAdapter.DynamicHolder> {
    /**
     * Holds the arrow built during a bind; it is reset to null for each recognised row so an
     * earlier arrow is not reused.
     */
    Drawable dra;
    private List<CarPlaceBean> datas;

    public NearParkingAdapter(Context context, List<CarPlaceBean> datas) {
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
        return datas.size();
    }

    @Override
    public void onBindViewHolder(DynamicHolder holder, final int position) {
        CarPlaceBean bean = datas.get(position);
        int type = bean.getType();
        // Only these types get name, distance and arrow. Other types have them cleared.
        if (type == 1 || type == 2 || type == 3 || type == 6) {
            holder.tvItemParkName.setText(bean.getName());
            // Distance is shown as given plus "km", e.g. 1.2 becomes "1.2km"; nothing is rounded
            // here.
            holder.tvParkDistance.setText(bean.getDistance() + "km");
            int nature = bean.getNature();
            dra = null;
            // Type 6 takes the green arrow whatever its nature. Natures 2 and 3 share arr_into,
            // and a nature outside 0 to 3 leaves dra null, so no arrow is shown.
            if (bean.getType() == 6) {
                dra = context.getResources().getDrawable(R.drawable.arr_green);
            } else if (nature == 1) {
                dra = context.getResources().getDrawable(R.drawable.arr_red);
            } else if (nature == 3) {
                dra = context.getResources().getDrawable(R.mipmap.arr_into);
            } else if (nature == 2) {
                dra = context.getResources().getDrawable(R.mipmap.arr_into);
            } else if (nature == 0) {
                dra = context.getResources().getDrawable(R.drawable.arr_yellow);
            }
            if (dra != null) {
                // setCompoundDrawablesRelative draws only drawables that already have bounds, so
                // the minimum size is applied first.
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            }
            holder.tvParkDistance.setCompoundDrawablesRelative(null, null, dra, null);
        } else {
            holder.tvItemParkName.setText("");
            holder.tvParkDistance.setText("");
            // Reused holders would otherwise keep the previous row's text and arrow.
            holder.tvParkDistance.setCompoundDrawablesRelative(null, null, null, null);
        }
        //onBindViewHolder开启监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time; with no callback set, taps do nothing.
                if (buttonInterface != null) {
                    buttonInterface.onclick(view, position);
                }
            }
        });

    }

    private ButtonInterface buttonInterface;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String model);
    }

    /**
     * Replaces any earlier callback; passing null turns row taps off.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemparking_name)
        TextView tvItemParkName;
        @BindView(R.id.tv_parking_distance)
        TextView tvParkDistance;

        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
