/*
 * Builds a navigation choice dialog. It offers outdoor navigation to a parking lot and, when the
 * builder was given havaroom true, indoor navigation to a parking space. Tapping an option passes
 * its code to the listener and dismisses the dialog, while cancel only dismisses.
 * setOnItemClickListener must be called before either option is tapped, since the handlers call
 * the listener directly.
 */
package com.rensatia.meilv.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rensatia.meilv.R;

public class NavDialog extends Dialog {

    public NavDialog(@NonNull Context context) {
        super(context);
    }

    public NavDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private OnItemClickListener mListener;
        /**
         * Decides at create time whether the indoor option and its longer explanatory title are
         * shown.
         */
        private boolean havaroom;

        public Builder(Context context, boolean havaroom) {
            this.context = context;
            this.havaroom = havaroom;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
        }

        public NavDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final NavDialog dialog = new NavDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.item_popnavigation, null);
            TextView title = (TextView) layout.findViewById(R.id.tv_poptitle);
            TextView out = (TextView) layout.findViewById(R.id.tv_out);
            TextView in = (TextView) layout.findViewById(R.id.tv_in);
            TextView cancel = (TextView) layout.findViewById(R.id.tv_cancel);
            // Without havaroom, the indoor option is removed with GONE, so it takes no space and
            // only outdoor navigation remains.
            if (havaroom) {
                title.setText("您可以选择导航到停车场，若您已到达停车场附近，可以选择室内导航指导您到达指定车位");
            } else {
                title.setText("您可以选择导航到停车场");
                in.setVisibility(View.GONE);
            }
            out.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Code 0 means the out option was chosen; the in option sends 1.
                    mListener.onItemClick(0);
                    dialog.dismiss();
                }
            });
            in.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mListener.onItemClick(1);
                    dialog.dismiss();
                }
            });
            // Cancel dismisses without calling the listener, as does a touch outside the dialog.
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            // The slide animation style is applied to the dialog's window before the content view
            // is attached.
            dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
            dialog.setContentView(layout);
            return dialog;
        }

        public interface OnItemClickListener {
            void onItemClick(int i);
        }
    }


}
