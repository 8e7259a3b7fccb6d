package com.rensatia.meilv.net.tools.webSocket;

/**
 * 系统消息，socket type 1; message is the text.
 */
public class SysMessageBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
