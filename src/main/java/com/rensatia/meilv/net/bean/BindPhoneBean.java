/*
 * Carries one phone string beside the message inherited from BaseBean.
 */
package com.rensatia.meilv.net.bean;

/**
 * 绑定手机号的结果，phone 是服务器上保存的手机号。
 */
public class BindPhoneBean extends BaseBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
