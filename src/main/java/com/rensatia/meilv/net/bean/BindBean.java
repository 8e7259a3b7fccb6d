/*
 * Reports which third-party ids are bound after a bind request, as three independent nullable
 * strings beside the inherited message.
 */
package com.rensatia.meilv.net.bean;

/**
 * 绑定三方账号的结果，绑定成功时对应平台的 id 不为空。
 */
public class BindBean extends BaseBean {

    private String qqOpenId;
    private String wechatUnionId;
    /**
     * Uses the same field name as in AuthorizeBean.
     */
    private String weboOpenId;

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
