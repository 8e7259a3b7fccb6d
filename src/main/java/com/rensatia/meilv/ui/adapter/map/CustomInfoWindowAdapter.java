/*
 * Supplies AMap marker info windows that all show one fixed text: each call inflates a fresh
 * layout and puts the string given at construction into its text view, whatever marker asks.
 */
package com.rensatia.meilv.ui.adapter.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.rensatia.meilv.R;

public class CustomInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context mContext;
    private String mContent;


    /**
     * 带参数的构造方法
     *
     * @param context 上下文环境
     * @param content marker上显示的文字
     */
    public CustomInfoWindowAdapter(Context context, String content) {
        this.mContext = context;
        this.mContent = content;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated with no parent on every call, so no view is shared or reused
        // between markers.
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_marker_txt, null);
        ((TextView) view.findViewById(R.id.tv_number_txt)).setText(mContent);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns the same full custom view for the contents as for the whole window.
        return getInfoWindow(marker);
    }
}
