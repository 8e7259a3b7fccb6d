/*
 * Describes one visitor entry tied to a car park, carrying three carnumber slots, the owner and
 * the owner's location. Every field is plain data with a getter and setter and no checks, so
 * values arrive exactly as set.
 */
package com.rensatia.meilv.net.bean;

public class VisitorListBean extends BaseBean {
    private int id;
    /**
     * carParkId is an int, so a missing value reads as 0, not null.
     */
    private int carParkId;
    /**
     * The three carnumber fields are independent of each other; unset ones stay null, so check
     * each one before showing it.
     */
    private String carnumber1;
    private String carnumber2;
    private String carnumber3;
    private String carParkName;
    private String ownerName;
    /**
     * ownerType is an int code with no constants defined here, and 0 is also what an unset value
     * reads as.
     */
    private int ownerType;
    private String villageName;
    private String fullAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCarParkId() {
        return carParkId;
    }

    public void setCarParkId(int carParkId) {
        this.carParkId = carParkId;
    }

    public String getCarnumber1() {
        return carnumber1;
    }

    public void setCarnumber1(String carnumber1) {
        this.carnumber1 = carnumber1;
    }

    public String getCarnumber2() {
        return carnumber2;
    }

    public void setCarnumber2(String carnumber2) {
        this.carnumber2 = carnumber2;
    }

    public String getCarnumber3() {
        return carnumber3;
    }

    public void setCarnumber3(String carnumber3) {
        this.carnumber3 = carnumber3;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
