/*
 * Renders chat rows for a ListView, building each row's text from a TCChatEntity with colored
 * spans chosen by its type. Rows reuse convertView, and the overridden notifyDataSetChanged moves
 * the ListView to the last row after each refresh. For that, the adapter holds the ListView it
 * feeds as well as the caller's list.
 */
package com.rensatia.meilv.ui.adapter.live;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.widget.gift.GiftEntity;

import java.util.List;

/**
 * 直播间聊天列表: 系统消息(1101), 礼物消息(1103), 其余为普通聊天(发送人: 内容).
 * 每次刷新后滚到最后一条.
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    /**
     * Colors for sender names and for system text, parsed once when the class loads.
     */
    private static final int NAME_COLOR = Color.parseColor("#FFD54F");
    private static final int SYS_COLOR = Color.parseColor("#7FDBFF");

    private Context context;
    private ListView listView;
    private List<TCChatEntity> datas;

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> datas) {
        this.context = context;
        this.listView = listView;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when entries are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView has no recycled row; the TextView is looked up on every
        // call because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_chat_msg, parent, false);
        }
        TextView tvMsg = convertView.findViewById(R.id.tv_chat_msg);
        TCChatEntity entity = datas.get(position);
        // A fresh builder per row, so spans from a recycled row never carry over.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        switch (entity.getType()) {
            case TCChatEntity.MESSAGE_TYPE_SYS:
                // A missing bean or message leaves only the label, so the row reads "系统消息: ".
                String sys = entity.getSysMessageBean() == null ? "" : entity.getSysMessageBean().getMessage();
                append(builder, "系统消息: " + (sys == null ? "" : sys), SYS_COLOR);
                break;
            case TCChatEntity.MESSAGE_TYPE_GIFT:
                GiftEntity gift = entity.getGiftEntity();
                // With no gift entity the builder stays empty and the row shows blank text.
                if (gift != null) {
                    append(builder, gift.getSenderName() + " ", NAME_COLOR);
                    builder.append(gift.getContent() == null ? "" : gift.getContent());
                }
                break;
            default:
                // Only the name and separator get the name color; the text appended next stays
                // uncolored. A null sender name is concatenated as the word null.
                append(builder, entity.getSenderName() + ": ", NAME_COLOR);
                builder.append(entity.getContext() == null ? "" : entity.getContext());
                break;
        }
        tvMsg.setText(builder);
        return convertView;
    }

    private void append(SpannableStringBuilder builder, String text, int color) {
        // Example: with the builder at length 4, appending "hi" puts the span over 4 to 6;
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // 新消息总在最下面
        if (getCount() > 0) {
            // Example: with 5 messages, row 4 is selected; an empty list skips this.
            listView.setSelection(getCount() - 1);
        }
    }
}
