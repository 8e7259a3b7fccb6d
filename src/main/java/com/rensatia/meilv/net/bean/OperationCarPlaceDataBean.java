/*
 * One car place record: its own id, the parkingSpacesId it refers to, carCode, address, code,
 * unitPrice and status, all only stored and returned.
 */
package com.rensatia.meilv.net.bean;

public class OperationCarPlaceDataBean extends BaseBean {
    private int id;
    /**
     * Separate from id, and the two may differ.
     */
    private int parkingSpacesId;
    private String carCode;
    private String address;
    private String code;
    /**
     * A double, so money arithmetic on it can carry rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double unitPrice;
    /**
     * status is a plain int; no values are defined or checked here.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParkingSpacesId() {
        return parkingSpacesId;
    }

    public void setParkingSpacesId(int parkingSpacesId) {
        this.parkingSpacesId = parkingSpacesId;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
