package com.rensatia.meilv.net.tools.webSocket;

/**
 * 打赏礼物，sent by the client; type 1 with giftId 9 is the free gift. Unset fields stay null and are left out of the JSON.
 */
public class SendGiftBean {
    private Integer type;
    private Integer giftId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }
}
