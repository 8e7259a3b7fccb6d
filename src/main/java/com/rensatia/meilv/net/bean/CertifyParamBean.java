/*
 * Holds one string that its getter and setter pass through unchanged; it is null until set.
 */
package com.rensatia.meilv.net.bean;

/**
 * 芝麻认证的参数，certifyParam 交给认证页面。
 */
public class CertifyParamBean extends BaseBean {

    private String certifyParam;

    public String getCertifyParam() {
        return certifyParam;
    }

    public void setCertifyParam(String certifyParam) {
        this.certifyParam = certifyParam;
    }
}
