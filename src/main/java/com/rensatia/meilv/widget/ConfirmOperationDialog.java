/*
 * Builds and shows a new update prompt in code each time showDialog runs: a title, content and a
 * button row in a rounded card. The force flag decides whether the dialog can be cancelled and
 * whether a dismiss button exists. The confirm handler reads the static mListener at click time,
 * so whichever listener was set last is the one called for every open dialog.
 */
package com.rensatia.meilv.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensatia.meilv.R;

/**
 * 版本更新确认框。upgradeWay 为 "force" 时只有“立即更新”且不能关闭；为 "suggest" 时多一个“以后再说”。
 * 点击监听通过静态的 OnclickItem 设置，可以在 showDialog 之后再设；点“立即更新”时回调 upgradeWay。
 */
public class ConfirmOperationDialog {
    private static final String FORCE = "force";
    /**
     * Shared by all dialogs from this class. It stays set until replaced and is never cleared
     * here.
     */
    private static ItemListener mListener;

    public interface ItemListener {
        void onConfirmClick(String str);
    }

    public static void OnclickItem(ItemListener listener) {
        mListener = listener;
    }

    public static void showDialog(Context context, String title, String content, final String upgradeWay) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the exact string "force" counts; any other value, including null, gives the
        // non-force layout.
        final boolean force = FORCE.equals(upgradeWay);
        // In force mode the back key cannot close the dialog; outside touches never close it in
        // either mode.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        // Pixel sizes are truncated. For example, at density 2.75 the 20dp pad is 55 px, the 10dp
        // button padding is 27 px and the half-pad content margin is 27 px.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (280 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        root.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#797979"));
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = pad / 2;
        root.addView(tvContent, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = pad;
        root.addView(buttons, buttonsParams);

        if (!force) {
            // This left button only dismisses the dialog; it does not call the listener.
            TextView tvCancel = createButton(context, "以后再说", Color.parseColor("#EEEEEE"), Color.parseColor("#797979"), density);
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            cancelParams.rightMargin = pad / 2;
            buttons.addView(tvCancel, cancelParams);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        TextView tvConfirm = createButton(context, "立即更新", context.getResources().getColor(R.color.colorPrimary), Color.WHITE, density);
        // Weight 1 with zero width: in force mode confirm fills the row, otherwise it shares the
        // row equally with the cancel button.
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing beyond the dismiss below, so in
                // force mode the dialog simply stays open. Otherwise the listener gets this call's
                // upgradeWay, so it can tell forced updates from suggested ones.
                if (mListener != null) {
                    mListener.onConfirmClick(upgradeWay);
                }
                // 强制更新时对话框留着，用户只能去更新
                if (!force) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(root);
        // The transparent window background lets the card's rounded corners show. The window
        // feature was already requested before content was set.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private static TextView createButton(Context context, String text, int bgColor, int textColor, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        // No horizontal padding, since the button's width comes from the layout weight.
        button.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(4 * density);
        button.setBackground(bg);
        return button;
    }
}
