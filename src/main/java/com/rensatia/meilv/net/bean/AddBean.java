/*
 * Extends BaseBean with a single int isOrder field, which reads 0 until set.
 */
package com.rensatia.meilv.net.bean;

public class AddBean extends BaseBean {
    private int isOrder;

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }
}
