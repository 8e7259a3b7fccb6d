/*
 * Shows place search results as name and address rows. setPositionEntities replaces the held
 * list's contents in place and redraws. A row tap first passes the entity with tag 0 to the
 * optional item callback. It then posts a SearchParkLocationEvent with the place's coordinates and
 * name on the default EventBus. Last, it finishes the hosting Activity if the context is one.
 */
package com.rensatia.meilv.ui.adapter.parking.search;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.map.PositionEntity;
import com.rensatia.meilv.net.event.SearchParkLocationEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 搜索停车地点的结果列表，点击一行把该地点发给找车位地图并关闭搜索页
 */
public class SearchParkingPlaceAdapter extends SimpleRecAdapter<PositionEntity, SearchParkingPlaceAdapter.SearchParkingPlaceHolder> {
    /**
     * The list passed to the constructor, changed in place by setPositionEntities, so it must be
     * modifiable.
     */
    private List<PositionEntity> mDatas;

    public SearchParkingPlaceAdapter(Context context, List<PositionEntity> datas) {
        super(context);
        this.mDatas = datas;
    }

    /**
     * 换成新的搜索结果
     */
    public void setPositionEntities(List<PositionEntity> entities) {
        // An empty entities list leaves no rows; if entities is the very list held here, clearing
        // it also empties the source before the copy.
        mDatas.clear();
        mDatas.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public SearchParkingPlaceHolder newViewHolder(View itemView) {
        return new SearchParkingPlaceHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_parking_place;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final SearchParkingPlaceHolder holder, final int position) {
        final PositionEntity entity = mDatas.get(position);
        holder.tvPlaceName.setText(entity.getName());
        holder.tvPlaceAddress.setText(entity.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, entity, 0, holder);
                }
                // Sent whether or not an item callback is set, and before finish so the screen is
                // still open when it is posted.
                EventBus.getDefault().post(new SearchParkLocationEvent(entity.getLatitude(), entity.getLongitude(), entity.getName()));
                // Only an Activity context closes the screen; any other context leaves it open.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class SearchParkingPlaceHolder extends RecyclerView.ViewHolder {
        TextView tvPlaceName;
        TextView tvPlaceAddress;

        public SearchParkingPlaceHolder(View itemView) {
            super(itemView);
            tvPlaceName = (TextView) itemView.findViewById(R.id.tv_place_name);
            tvPlaceAddress = (TextView) itemView.findViewById(R.id.tv_place_address);
        }
    }
}
