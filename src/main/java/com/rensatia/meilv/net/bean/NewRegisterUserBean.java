/*
 * Extends registerUserBean with three third-party id strings, each only stored and returned.
 */
package com.rensatia.meilv.net.bean;

/**
 * 第三方登录后注册的结果：registerUserBean 的字段（id / phone / token / isauthenticate）再加三方 openId。
 */
public class NewRegisterUserBean extends registerUserBean {
    /**
     * Each id stays null until set, and nothing requires any of the three to be present.
     */
    private String qqOpenId;
    /**
     * weboOpenId is spelled as it stands, and its getter and setter follow that spelling.
     */
    private String weboOpenId;
    private String wechatUnionId;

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
