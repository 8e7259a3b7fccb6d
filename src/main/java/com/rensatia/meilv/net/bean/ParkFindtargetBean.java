/*
 * Pairs a carParkId with a pointName; when unset, carParkId reads 0 and pointName null.
 */
package com.rensatia.meilv.net.bean;

public class ParkFindtargetBean extends BaseBean {
    private int carParkId;
    private String pointName;

    public int getCarParkId() {
        return carParkId;
    }

    public void setCarParkId(int carParkId) {
        this.carParkId = carParkId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
}
