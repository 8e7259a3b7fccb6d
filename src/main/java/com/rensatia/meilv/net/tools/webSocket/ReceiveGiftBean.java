/*
 * Plain data holder for one received gift, identified by its id and name, plus a name and an
 * avatar.
 */
package com.rensatia.meilv.net.tools.webSocket;

/**
 * 收到礼物，socket type 5.
 */
public class ReceiveGiftBean {
    /**
     * giftId is an int, so an unset id reads as 0 and cannot be told apart from an id of 0.
     */
    private int giftId;
    private String giftName;
    private String name;
    private String avatar;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
