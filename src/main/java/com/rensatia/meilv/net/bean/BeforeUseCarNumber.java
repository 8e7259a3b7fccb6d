/*
 * Wraps a single plate string, carCode, in a BaseBean response.
 */
package com.rensatia.meilv.net.bean;

/**
 * 用过的车牌号。
 */
public class BeforeUseCarNumber extends BaseBean {

    private String carCode;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }
}
