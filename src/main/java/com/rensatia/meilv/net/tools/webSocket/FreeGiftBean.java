package com.rensatia.meilv.net.tools.webSocket;

/**
 * 免费礼物，socket type 8; message is the number of free gifts left.
 */
public class FreeGiftBean {
    private int message;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
