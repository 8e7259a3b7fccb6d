package com.rensatia.meilv.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensatia.meilv.R;

import java.util.List;

/**
 * Rows of BottomListDialog: one text each, read back by the dialog from item_menu_bottom_tv_account.
 */
public class BottomListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> items;

    public BottomListAdapter(Context mContext, List<String> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_bottom, parent, false);
        }
        TextView mTvAccount = (TextView) convertView.findViewById(R.id.item_menu_bottom_tv_account);
        mTvAccount.setText(items.get(position));
        return convertView;
    }
}
