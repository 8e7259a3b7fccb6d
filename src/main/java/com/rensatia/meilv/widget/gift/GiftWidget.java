/*
 * Builds a bottom popup that lays gifts out in a four-column grid, remembers which gift the user
 * tapped, and passes send and top-up clicks to an OnGiftListener. The constructor inflates the
 * layout, wires the two buttons, sets up the PopupWindow and then fills the grid through
 * setGiftData; show displays it against the bottom of a parent view. Selection state is shared
 * between bean (the chosen gift) and giftViews (holders tapped so far): initSelected uses them to
 * move the highlight, and the dismiss listener uses giftViews to clear it. The balance exists only
 * as the text of tvGiftSum, which setBalance writes and both click handlers parse back into a
 * double.
 */
package com.rensatia.meilv.widget.gift;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.rensatia.meilv.R;
import com.rensatia.meilv.utils.SpaceItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GiftWidget {


    private  List<GiftBean> giftBeans;      //礼物集合
    private  List<GiftBean> giftBeens;
    /**
     * Column count of the grid, passed to GridLayoutManager in setGiftData.
     */
    private  int GIFT_LINS = 4;
    private  int giftCount = 0;
    /**
     * Holders tapped at least once, added without duplicates by initSelected; it stays null until
     * the first tap, which is why the dismiss listener checks for null.
     */
    private  List<GiftViewHolder> giftViews;

    private  PopupWindow popupWindow;
    /**
     * Held weakly so the widget does not keep the Context alive; each context.get() call below
     * expects it to still be present.
     */
    private  WeakReference<Context> context;
    private  XRecyclerView xrvGifts;

    private CircleImageView ivAddGiftCount;
    private TextView tvGiftCounts;
    private TextView tvSendGift;
    private  TextView tvGiftSum;
    /**
     * Gift chosen by the last grid tap; while it is null the send button only shows a toast.
     */
    private  GiftBean bean;
    private OnGiftListener onItemListener;  //拓展的接口



    public GiftWidget(Context contexts,List<GiftBean> giftBeans){
        this.giftBeans = giftBeans;
        context = new WeakReference<>(contexts);
        // A fresh layout is inflated for each widget, so the views looked up below belong to this
        // instance alone and become the popup's content.
        View view = getViewId();
        xrvGifts = (XRecyclerView) view.findViewById(R.id.xrv_gifts);
        ivAddGiftCount = (CircleImageView) view.findViewById(R.id.iv_add_giftCount);
        tvGiftCounts = (TextView) view.findViewById(R.id.tv_gift_counts);
        tvSendGift = (TextView) view.findViewById(R.id.tv_send_gift);
        tvGiftSum = (TextView) view.findViewById(R.id.tv_gift_sum);
        ivAddGiftCount.setOnClickListener(new View.OnClickListener() {  //去充值的点击事件
            @Override
            public void onClick(View v) {
                if (onItemListener!=null){
                    // The top-up callback gets the balance currently shown, parsed from the sum
                    // text.
                    onItemListener.onBalance(Double.parseDouble(tvGiftSum.getText().toString()));
                }
            }
        });
        tvSendGift.setOnClickListener(new View.OnClickListener() {  //赠送的点击事件
            @Override
            public void onClick(View v) {
                if (bean!=null){
                    if (onItemListener!=null){
                        // The listener gets the shown balance and the chosen gift and returns the
                        // new balance, which replaces the text; e.g. showing 100.0 and returning
                        // 90.0 sets "90.0".
                        tvGiftSum.setText(""+(onItemListener.onClick(Double.parseDouble(tvGiftSum.getText().toString()),bean)));
                    }
                }else{
                        Toast.makeText(contexts,"请选择礼物",Toast.LENGTH_SHORT).show();
                }
            }
        });



       // Full width, content height, and focusable because of the final true.
       popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
       popupWindow.setTouchable(true);
       // A background is set together with outside touch so that tapping outside the popup closes
       // it.
       popupWindow.setBackgroundDrawable(new BitmapDrawable());
       popupWindow.setOutsideTouchable(true);
       popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);


        setGiftData(giftBeans);
        // Puts every tapped holder back to the unselected look, using the same white name and hint
        // price colours that initSelected treats as default.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (giftViews!=null){
                    for (int i = 0; i < giftViews.size(); i++) {
                        giftViews.get(i).itemView.setSelected(false);
                        giftViews.get(i).giftName.setTextColor(context.get().getResources().getColor(R.color.white_color));
                        giftViews.get(i).gitfPrice.setTextColor(context.get().getResources().getColor(R.color.hint_color));
                    }
                }
            }
        });

    }



    public void setBalance(double balance) {
        // Concatenating with an empty string yields Double.toString, e.g. 50 becomes "50.0", the
        // form the click handlers parse.
        tvGiftSum.setText(""+balance);

    }

    /**
     * Both the adapter and the click callback read the same list, so a clicked position maps
     * straight back to its gift.
     */
    private void setGiftData(List<GiftBean> giftBeans){
        this.giftBeens = giftBeans;
        xrvGifts.setLayoutManager(new GridLayoutManager(context.get(), GIFT_LINS));
        GiftAdapter giftAdapter = new GiftAdapter(context.get(), giftBeans);
        xrvGifts.setAdapter(giftAdapter);
        xrvGifts.addItemDecoration(new SpaceItemDecoration(2));
        giftAdapter.setRecItemClick(new RecyclerItemCallback<GiftBean, GiftViewHolder>(){

            @Override
            public void onItemClick(int position, GiftBean model, int tag, GiftViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                initSelected(holder);
                // The adapter passes a null model, so the gift is looked up by position in the
                // list.
                bean = giftBeans.get(position);
            }
        });

    }


    /**
     * Records the holder, clears the highlight on every recorded holder, then marks this one
     * selected in the accent colour, so only one recorded holder looks selected at a time.
     */
    private void initSelected(GiftViewHolder holder) {

        if (this.giftViews==null)
            this.giftViews = new ArrayList<>();
        if (!this.giftViews.contains(holder))
            this.giftViews.add(holder);

        for (int i = 0; i < giftViews.size(); i++) {
            giftViews.get(i).itemView.setSelected(false);
            giftViews.get(i).giftName.setTextColor(context.get().getResources().getColor(R.color.white_color));
            giftViews.get(i).gitfPrice.setTextColor(context.get().getResources().getColor(R.color.hint_color));
        }
        holder.itemView.setSelected(true);
        holder.gitfPrice.setTextColor(context.get().getResources().getColor(R.color.colorAccent));
        holder.giftName.setTextColor(context.get().getResources().getColor(R.color.colorAccent));
    }

    public void setOnGiftListener(OnGiftListener listener){
        this.onItemListener = listener;
    }

    public View getViewId(){
        return View.inflate(context.get(), R.layout.bottom_anim_gift_layout,null);
    }

    /**
     * With Gravity.BOTTOM, x and y are offsets from the bottom of the parent's window.
     */
    public void show(View parent,int x,int y){
        popupWindow.showAtLocation(parent, Gravity.BOTTOM,x,y);
    }

    private class GiftAdapter extends SimpleRecAdapter<GiftBean,GiftViewHolder>{
        private List<GiftBean> giftBeans;

        public GiftAdapter(Context context,List<GiftBean> giftBeans) {
            super(context);
            this.giftBeans = giftBeans;
        }

        @Override
        public GiftViewHolder newViewHolder(View itemView) {
           GiftViewHolder commentViewHolder = new GiftViewHolder(itemView);
           return  commentViewHolder;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_live_gift;
        }

        @Override
        public void onBindViewHolder(final GiftViewHolder holder, final int position) {
            GiftBean giftBean = giftBeans.get(position);
            holder.giftIcon.setImageResource(giftBean.getGiftResId());
            holder.giftName.setText(giftBean.getGiftName());
            // Price is shown with a currency suffix, e.g. 10 becomes "10美币".
            holder.gitfPrice.setText(giftBean.getGiftPrice()+"美币");
            // Re-set on each bind so the listener captures this position and holder; it forwards
            // them to the registered callback with a null model and tag 0.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick()!=null){
                        getRecItemClick().onItemClick(position,null,0,holder);

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return giftBeans.size();
        }
    }
    private class GiftViewHolder extends RecyclerView.ViewHolder{
       private TextView giftName;
       private TextView gitfPrice;
       private ImageView giftIcon;
       private View itemView;


        public GiftViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            giftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
            gitfPrice = (TextView) itemView.findViewById(R.id.tv_gift_price);
            giftIcon = (ImageView) itemView.findViewById(R.id.iv_gift_icon);
        }
    }




    /**
     * onClick must return the balance to display after sending; onBalance receives the current
     * balance when the top-up icon is tapped.
     */
    public interface  OnGiftListener{
       public double onClick(double sum,GiftBean gift);
       public void onBalance(double sum);
    }

    /**
     * Plain data holder: giftResId is the image resource shown in the grid, and giftPrice is a
     * whole number shown with the currency suffix.
     */
    public static class GiftBean{

        private int gitfId;
        private int giftResId;
        private String giftName;
        private int giftPrice;

        public int getGitfId() {
            return gitfId;
        }

        public void setGitfId(int gitfId) {
            this.gitfId = gitfId;
        }

        public int getGiftResId() {
            return giftResId;
        }

        public void setGiftResId(int giftResId) {
            this.giftResId = giftResId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(int giftPrice) {
            this.giftPrice = giftPrice;
        }

    }

}
