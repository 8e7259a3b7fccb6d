/*
 * Builds a bottom-anchored, screen-wide dialog that lists strings in a ListView and reports the
 * tapped row back to the caller. The Builder holds the context and listener. create inflates the
 * layout, wires an adapter over the given list and, on a row tap, passes that row's trimmed text
 * and position to the listener before dismissing the dialog. setOnItemClickListener must be called
 * before any row is tapped, because the click handler calls the listener directly.
 */
package com.rensatia.meilv.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensatia.meilv.R;

import java.util.List;

public class BottomListDialog extends Dialog {

    public BottomListDialog(@NonNull Context context) {
        super(context);
    }

    public BottomListDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private OnItemClickListener mListener;
        private BottomListAdapter mAdapter;
        public Builder(Context context) {
            mContext = context;
        }
        public void setOnItemClickListener(OnItemClickListener listener){
            mListener=listener;
        }
        public BottomListDialog create(final List<String> maplist){
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final BottomListDialog dialog = new BottomListDialog(mContext, R.style.BottomDialog);
            View layout = inflater.inflate(R.layout.dialog_menu_bottom, null);
            ListView mLv = (ListView) layout.findViewById(R.id.dialog_menu_bottom_lv);
            mAdapter=new BottomListAdapter(mContext,maplist);
            mLv.setAdapter(mAdapter);
            mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView mTvAccount = (TextView) view.findViewById(R.id.item_menu_bottom_tv_account);
                    // The text is read from the tapped row's TextView, not from maplist, and is
                    // trimmed before it is passed on.
                    mListener.onItemClick(mTvAccount.getText().toString().trim(),position);
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            // The view was inflated with no parent, so it only gets layout params once
            // setContentView attaches it. Only then can they be read, and the width is forced to
            // the full display width in pixels.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            layout.setLayoutParams(layoutParams);
            // BottomDialog serves as both the dialog theme and the window animation style.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog);
            return dialog;
        }


        public  interface OnItemClickListener{
            void onItemClick(String text,int position);
        }

    }
}
