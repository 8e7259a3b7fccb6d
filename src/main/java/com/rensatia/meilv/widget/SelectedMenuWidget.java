/*
 * Shows a list of text choices in a bottom-anchored PopupWindow and dims the owning Activity while
 * the popup is open. The constructor inflates the panel, adds one item view per title with a
 * divider between neighbours, and wires the close view and the dismiss hook. setOnItemListener
 * then makes the items clickable, show displays the popup, and each dismissal restores full window
 * brightness.
 */
package com.rensatia.meilv.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensatia.meilv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectedMenuWidget {

    private View viewId;
    private OnItemListener onItemListener;
    /**
     * Held weakly; show and dismiss cast it to Activity, so it must be an Activity that is still
     * reachable while the popup is in use.
     */
    private WeakReference<Context> context;
    private PopupWindow popupWindow;
    private String[] titles;
    private List<View> views;
    public SelectedMenuWidget(Context contexts, String[] title) {
        this.titles = title;
        this.context = new WeakReference<>(contexts);
        View view = getViewId();
        LinearLayout linearLayout = view.findViewById(R.id.ll_add_item);

        // Full width and content height; the final true makes the popup focusable so that it
        // receives touches and key events.
        popupWindow =  new PopupWindow(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,true);
        //点击外部popueWindow消失
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        views = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            final TextView itemView = (TextView) LayoutInflater.from(context.get()).inflate(R.layout.item_menu, linearLayout, false);
            itemView.setText(title[i]);
            views.add(itemView);
            linearLayout.addView(itemView);
            // A divider goes only between items, so three titles yield three items and two lines.
            if (i!=title.length-1){
                View line = LayoutInflater.from(context.get()).inflate(R.layout.include_line, linearLayout, false);
                linearLayout.addView(line);
            }
        }

        View cloen = view.findViewById(R.id.tv_cloen);
        cloen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Every dismissal path, whether the close view, an item click or an outside touch, runs
        // through this hook and restores the window alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    /**
     * Call this after construction to make the items clickable; each item reports its index in the
     * titles array and then closes the popup. With a null listener the items do nothing and the
     * popup stays open.
     */
    public void setOnItemListener(final OnItemListener onItemListener){
        this.onItemListener = onItemListener;
        for (int i = 0; i < views.size(); i++) {
            final int finalI = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (onItemListener!=null){
                       onItemListener.onClick(finalI);
                       popupWindow.dismiss();
                   }
               }
           });
        }
    }

    /**
     * Inflates a fresh panel on each call; the constructor calls it once and keeps that instance
     * inside the popup.
     */
    public View getViewId() {
        return View.inflate(context.get(), R.layout.bottom_anim_dialog_layout, null);
    }

    /**
     * With Gravity.BOTTOM, x and y offset the popup from the bottom edge of the parent's window;
     * the Activity window is dimmed to half opacity until the dismiss hook resets it.
     */
    public void show(View parent, int x, int y) {
        popupWindow.showAtLocation(parent,Gravity.BOTTOM,x,y);
        WindowManager.LayoutParams lp = ((Activity) context.get()).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context.get()).getWindow().setAttributes(lp);
    }

    private void dismiss(){
        WindowManager.LayoutParams lp = ((Activity) context.get()).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context.get()).getWindow().setAttributes(lp);
    }

    public interface OnItemListener{
        void onClick(int position);
    }

}
