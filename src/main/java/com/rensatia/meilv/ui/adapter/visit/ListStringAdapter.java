/*
 * Feeds a ListView with plate strings and a delete button on each row. getView reuses the row view
 * and keeps its ViewHolder in the view tag. It stores the row index in the delete button's tag and
 * attaches the listener given to the constructor. MyClickListener reads that index back and passes
 * it to myOnClick.
 */
package com.rensatia.meilv.ui.adapter.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensatia.meilv.R;

import java.util.List;

/**
 * 申请业主时已添加的车牌（ListView）。每行的“删除”把行号放在 tag 里交给 MyClickListener。
 */
public class ListStringAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, kept by reference; the delete handler removes from it.
     */
    private List<String> datas;
    private MyClickListener mListener;

    public ListStringAdapter(Context context, List<String> datas, MyClickListener listener) {
        this.context = context;
        this.datas = datas;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are positions, so they shift when a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_string, parent, false);
            holder = new ViewHolder();
            holder.tvText = (TextView) convertView.findViewById(R.id.tv_list_string);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_list_string_delete);
            // Keeps the holder in the tag so reused rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvText.setText(datas.get(position));
        // Refreshed on every getView, so a recycled delete button reports the row it now shows.
        holder.tvDelete.setTag(position);
        holder.tvDelete.setOnClickListener(mListener);
        return convertView;
    }

    static class ViewHolder {
        TextView tvText;
        TextView tvDelete;
    }

    /**
     * 删除按钮的点击：从 tag 取出行号再交给 myOnClick
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag must be the Integer set by getView; any other tag fails the cast or the
            // unboxing.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
