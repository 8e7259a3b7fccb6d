/*
 * Holds one recharge option's amount and selection flag; setSeleced changes only this object, so
 * keeping one option selected is up to the caller.
 */
package com.rensatia.meilv.net.bean;

/**
 * 充值套餐（本地生成），num 是金额，seleced 是否选中。
 */
public class CombosBean extends BaseBean {

    private int num;
    private boolean seleced;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSeleced() {
        return seleced;
    }

    public void setSeleced(boolean seleced) {
        this.seleced = seleced;
    }
}
