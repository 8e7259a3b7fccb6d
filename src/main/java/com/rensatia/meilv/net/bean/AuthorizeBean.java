/*
 * Holds the user returned by a third-party sign-in: an int id, a token string and one open id
 * field per platform.
 */
package com.rensatia.meilv.net.bean;

/**
 * 三方授权（QQ、微信、微博）返回的用户。phone 为空表示还没有绑定手机号。
 */
public class AuthorizeBean extends BaseBean {

    private int id;
    private String phone;
    /**
     * Stored as a plain field; nothing in this class validates or clears it.
     */
    private String token;
    /**
     * The three platform ids are separate strings, and any of them may be null independently.
     */
    private String qqOpenId;
    private String wechatUnionId;
    private String weboOpenId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public String getWeboOpenId() {
        return weboOpenId;
    }

    public void setWeboOpenId(String weboOpenId) {
        this.weboOpenId = weboOpenId;
    }
}
