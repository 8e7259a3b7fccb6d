/*
 * Lists the steps of an indoor route as rows of icon, turn text and point name. Row 0 shows a
 * heading from lines, row 1 the start point and the last row the destination. Rows between them
 * name the points to drive to, and those past row 2 take their turn from TurnUtils applied to the
 * point list. The row count is the size of names, so lines needs an entry at 0.
 */
package com.rensatia.meilv.ui.adapter.parking;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.utils.TurnUtils;

import java.util.List;

public class RoomNaviPointsAdapter extends SimpleRecAdapter<String, RoomNaviPointsAdapter.OrderHolder> {
    /**
     * Route coordinates, passed to TurnUtils with the previous row's index.
     */
    private List<PointF> pointList;
    private List<String> names;
    private List<String> lines;
    public RoomNaviPointsAdapter(Context context, List<String> lines,List<String> names,List<PointF> pointList) {
        super(context);
        this.lines = lines;
        this.names = names;
        this.pointList=pointList;
    }

    @Override
    public OrderHolder newViewHolder(View itemView) {
        return new OrderHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_room_navigationl;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        // Text and icon are cleared first because a recycled holder may still show another row's
        // turn; the header row relies on this.
        holder.tvTurn.setText("");
        holder.ivType.setImageBitmap(null);
        if (position==0){
            holder.ivType.setImageBitmap(null);
            holder.tvPointName.setText(lines.get(position));
        }else{
            if (position==1){
                holder.ivType.setImageResource(R.mipmap.room_start);
                holder.tvPointName.setText(names.get(position));

            }else if (position==names.size()-1){
                holder.ivType.setImageResource(R.mipmap.room_end);
                holder.tvPointName.setText("到达"+names.get(position));
            }else {
                if (position==2){
                    holder.ivType.setImageResource(R.mipmap.room_straight);
                    holder.tvTurn.setText("直行");
                }
                holder.tvPointName.setText("行驶至"+names.get(position));

                // Rows from 3 up to the one before the end take their turn from TurnUtils.gettext
                // at position-1; for example, row 4 uses index 3. The returned text picks the icon
                // and is also shown as turn text. Text matching none of the five values leaves the
                // icon cleared.
                if (position>2&&position<names.size()-1){
                    if (TurnUtils.gettext(position-1,pointList).equals("左转")){
                        holder.ivType.setImageResource(R.mipmap.room_left);
                    }else if (TurnUtils.gettext(position-1,pointList).equals("右转")){
                        holder.ivType.setImageResource(R.mipmap.room_right);
                    }else if (TurnUtils.gettext(position-1,pointList).equals("直行")){
                        holder.ivType.setImageResource(R.mipmap.room_straight);
                    }else if (TurnUtils.gettext(position-1,pointList).equals("左前方")){
                        holder.ivType.setImageResource(R.mipmap.room_left2);
                    }else if (TurnUtils.gettext(position-1,pointList).equals("右前方")){
                        holder.ivType.setImageResource(R.mipmap.room_right2);
                    }
                    holder.tvTurn.setText(TurnUtils.gettext(position-1,pointList));
                }
            }
        }
    }
    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_deal_type)
        ImageView ivType;
        @BindView(R.id.tv_turn)
        TextView tvTurn;
        @BindView(R.id.tv_point_name)
        TextView tvPointName;


        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
