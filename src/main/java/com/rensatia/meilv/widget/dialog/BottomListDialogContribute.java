/*
 * Builds a bottom-anchored, screen-wide dialog that lists CarPlaceDetail entries in a vertical
 * RecyclerView and reports the chosen entry's address and position to the caller. The Builder
 * keeps the context, the listener and the last adapter. Each create call inflates a fresh layout
 * and dialog, hands the list to ContributeBottomListRcAdapter, and registers a button callback
 * that forwards to the listener and then dismisses. The two create overloads differ only in the
 * adapter constructor; the second one passes a display type. setOnItemClickListener must be called
 * before a row is tapped, since the callback invokes the listener without a check.
 */
package com.rensatia.meilv.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.CarPlaceDetail;

import java.util.List;

public class BottomListDialogContribute extends Dialog {

    public BottomListDialogContribute(@NonNull Context context) {
        super(context);
    }

    public BottomListDialogContribute(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private OnItemClickListener mListener;
        /**
         * Replaced by every create call, so it refers to the adapter of the most recently built
         * dialog.
         */
        private ContributeBottomListRcAdapter mAdapter;

        public Builder(Context context) {
            mContext = context;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
        }

        /**
         * Builds a dialog whose adapter uses its default type, under which rows show each place's
         * name.
         */
        public BottomListDialogContribute create(final List<CarPlaceDetail> maplist) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final BottomListDialogContribute dialog = new BottomListDialogContribute(mContext, R.style.BottomDialog);
            View layout = inflater.inflate(R.layout.dialog_menu_contributebottom, null);
            RecyclerView mLv = (RecyclerView) layout.findViewById(R.id.dialog_menu_bottom_rc);
            mLv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mAdapter = new ContributeBottomListRcAdapter(mContext, maplist);
            mLv.setAdapter(mAdapter);
            mAdapter.buttonSetOnclick(new ContributeBottomListRcAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position) {
                    // The position indexes the same maplist the adapter was built from, so it
                    // selects the tapped place. String concatenation turns a null address into the
                    // text "null".
                    mListener.onItemClick("" + maplist.get(position).getAddress(), position);
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            // Params exist only after setContentView has attached the parent-less inflated view.
            // The width is then set to the full display width in pixels so the sheet spans the
            // screen.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            layout.setLayoutParams(layoutParams);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog);
            return dialog;
        }


        /**
         * Same as the one-argument create, except that i is passed to the adapter as its type.
         * With i equal to 1, rows show each place's code instead of its name, and the listener
         * still receives the address.
         */
        public BottomListDialogContribute create(final List<CarPlaceDetail> maplist, int i) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final BottomListDialogContribute dialog = new BottomListDialogContribute(mContext, R.style.BottomDialog);
            View layout = inflater.inflate(R.layout.dialog_menu_contributebottom, null);
            RecyclerView mLv = (RecyclerView) layout.findViewById(R.id.dialog_menu_bottom_rc);
            mLv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mAdapter = new ContributeBottomListRcAdapter(mContext, maplist, i);
            mLv.setAdapter(mAdapter);
            mAdapter.buttonSetOnclick(new ContributeBottomListRcAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position) {
                    mListener.onItemClick("" + maplist.get(position).getAddress(), position);
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            layout.setLayoutParams(layoutParams);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog);
            return dialog;
        }


        public interface OnItemClickListener {
            void onItemClick(String text, int position);
        }

    }
}
