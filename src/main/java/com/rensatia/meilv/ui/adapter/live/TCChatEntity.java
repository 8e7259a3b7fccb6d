/*
 * Holds one live-room chat message: a type code, a sender name and a text shared by every kind,
 * plus an optional gift or system-message payload. Equality and hashCode use only the type, sender
 * name and text, so two gift messages with the same sender and text are equal even when their gift
 * entities differ.
 */
package com.rensatia.meilv.ui.adapter.live;

import com.rensatia.meilv.net.tools.webSocket.SysMessageBean;
import com.rensatia.meilv.widget.gift.GiftEntity;

/**
 * 直播消息 实体类
 */
public class TCChatEntity {

    /**
     * These codes are stored in type and compared by equals, so a system message never equals a
     * gift or join message.
     */
    public static final int MESSAGE_TYPE_SYS = 1101;     //系统消息
    public static final int MESSAGE_TYPE_ENTTER = 1102;     //加群消息
    public static final int MESSAGE_TYPE_GIFT = 1103;        //礼物消息

    private GiftEntity giftEntity; //礼物实体
    //下面是通用的字段
    private  String grpSendName;
    private  String context;
    /**
     * Starts at 0, which matches none of the three type constants until setType is called.
     */
    private  int type = 0;

    //添加系统消息
    private SysMessageBean sysMessageBean;

    public SysMessageBean getSysMessageBean() {
        return sysMessageBean;
    }

    public void setSysMessageBean(SysMessageBean sysMessageBean) {
        this.sysMessageBean = sysMessageBean;
    }




    public String getSenderName() {
        return grpSendName;
    }

    public void setSenderName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GiftEntity getGiftEntity() {
        return giftEntity;
    }

    public void setGiftEntity(GiftEntity giftEntity) {
        this.giftEntity = giftEntity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(obj instanceof TCChatEntity){
            TCChatEntity temp = (TCChatEntity)obj;
            // Null-aware comparison: two null names, or two null texts, count as equal, while null
            // against non-null does not; the gift and system payloads are not compared.
            return temp.getType() == this.getType() && ((grpSendName!=null && grpSendName.equals(temp.grpSendName)) || (grpSendName==null && temp.grpSendName==null)) && ((context!=null && context.equals(temp.getContext())) || (context==null && temp.getContext()==null));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual factor of 31, so entities that
        // are equal also share a hash code.
        int result = (grpSendName != null ? grpSendName.hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }
}
