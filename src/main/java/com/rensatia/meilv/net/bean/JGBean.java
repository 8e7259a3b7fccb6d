/*
 * Holds a push payload's type string and its nested data; every member only stores and returns,
 * with no checks.
 */
package com.rensatia.meilv.net.bean;

/**
 * 极光推送的附加数据，type 为 "17" 时打开 data.parkingOrderId 的停车详情。
 */
public class JGBean extends BaseBean {

    /**
     * type is a String, so compare it with equals rather than ==.
     */
    private String type;
    /**
     * Stays null until setData is called, so check getData() before reading the order id.
     */
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 推送附带的数据。
     */
    public static class DataBean {
        /**
         * An int, so it reads 0 when never set rather than null.
         */
        private int parkingOrderId;

        public int getParkingOrderId() {
            return parkingOrderId;
        }

        public void setParkingOrderId(int parkingOrderId) {
            this.parkingOrderId = parkingOrderId;
        }
    }
}
