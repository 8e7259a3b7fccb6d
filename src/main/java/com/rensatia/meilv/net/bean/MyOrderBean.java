/*
 * Carries a single int type, which reads 0 when unset.
 */
package com.rensatia.meilv.net.bean;

public class MyOrderBean extends BaseBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
