/*
 * Plain data holder for one chat message, with the sender's id and name and the text, readable and
 * writable through getters and setters.
 */
package com.rensatia.meilv.net.tools.webSocket;

/**
 * 普通消息，socket type 4; also what the client sends when chatting.
 */
public class MessageBean {
    /**
     * userId is an int, so an unset value reads as 0.
     */
    private int userId;
    private String name;
    private String message;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
