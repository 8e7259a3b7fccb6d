/*
 * Plain data holder for one visitor record with its car, contact, parking place and price. Each
 * field has a getter and setter and nothing else, so values come back exactly as they were set.
 */
package com.rensatia.meilv.net.bean;

public class VisitorAddSuccBean extends BaseBean {
    private int id;
    /**
     * type is an int with no meaning defined in this class, and an unset value reads as 0.
     */
    private int type;
    private String carCode;
    private String phone;
    private String carParkName;
    private String parkingSpacesName;
    /**
     * unitPrice is a double, so an unset price reads as 0.0 and amounts carry binary rounding; for
     * example, 0.1 + 0.2 is not exactly 0.3.
     */
    private double unitPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getParkingSpacesName() {
        return parkingSpacesName;
    }

    public void setParkingSpacesName(String parkingSpacesName) {
        this.parkingSpacesName = parkingSpacesName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
