/*
 * Extends BaseBean with two int flags, flag and lockFlag. Each reads 0 until it is set through its
 * setter.
 */
package com.rensatia.meilv.net.bean;

public class HaveUnpaidOrderBean extends BaseBean {
    private int flag;
    private int lockFlag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }
}
