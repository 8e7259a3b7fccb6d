package com.rensatia.meilv.net.bean;

public class NewRegisterUserBean extends BaseBean {
    private int id;
    private String phone;
    private String token;
    private int isauthenticate;
    private String qqOpenId;
    private String weboOpenId;
    private String wechatUnionId;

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

    public int getIsauthenticate() {
        return isauthenticate;
    }

    public void setIsauthenticate(int isauthenticate) {
        this.isauthenticate = isauthenticate;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWeboOpenId() {
        return weboOpenId;
    }

    public void setWeboOpenId(String weboOpenId) {
        this.weboOpenId = weboOpenId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }
}
