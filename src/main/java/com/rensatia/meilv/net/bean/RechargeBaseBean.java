/*
 * Carries two strings, resCode and result, on top of whatever BaseBean holds. Both stay null until
 * a setter or a deserializer fills them.
 */
package com.rensatia.meilv.net.bean;

public class RechargeBaseBean extends BaseBean {
    private String resCode;
    private String result;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
