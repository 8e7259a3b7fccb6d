/*
 * Holds one int flag; no values are defined here, and unset it reads 0.
 */
package com.rensatia.meilv.net.bean;

public class NewsBean extends BaseBean {
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
