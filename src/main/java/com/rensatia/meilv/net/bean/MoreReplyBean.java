/*
 * One reply: who wrote it (discussUserId, discussUserName, discussUserAvatar), who it answers
 * (toUserName), the text, its time string and an lNumber counter. Every member just stores and
 * returns.
 */
package com.rensatia.meilv.net.bean;

public class MoreReplyBean extends BaseBean {
    /**
     * Accessed through getLNumber and setLNumber, with the letter after the leading l capitalised.
     */
    private int lNumber;
    private String discussUserName;
    /**
     * Only a name is kept for the answered user, with no id, unlike the writer.
     */
    private String toUserName;
    private String content;
    private String discussUserAvatar;
    /**
     * A string, not parsed, so its format is whatever was set.
     */
    private String discussTime;
    private int discussUserId;

    public int getLNumber() {
        return lNumber;
    }

    public void setLNumber(int lNumber) {
        this.lNumber = lNumber;
    }

    public String getDiscussUserName() {
        return discussUserName;
    }

    public void setDiscussUserName(String discussUserName) {
        this.discussUserName = discussUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiscussUserAvatar() {
        return discussUserAvatar;
    }

    public void setDiscussUserAvatar(String discussUserAvatar) {
        this.discussUserAvatar = discussUserAvatar;
    }

    public String getDiscussTime() {
        return discussTime;
    }

    public void setDiscussTime(String discussTime) {
        this.discussTime = discussTime;
    }

    public int getDiscussUserId() {
        return discussUserId;
    }

    public void setDiscussUserId(int discussUserId) {
        this.discussUserId = discussUserId;
    }
}
