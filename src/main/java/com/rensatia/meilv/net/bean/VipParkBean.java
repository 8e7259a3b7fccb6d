/*
 * Plain data holder for one car park entry with its identity, its location and an end date,
 * exposed only through getters and setters.
 */
package com.rensatia.meilv.net.bean;

public class VipParkBean extends BaseBean {
    private int id;
    private String carParkName;
    private String code;
    private String address;
    /**
     * endDate is kept as a String, and nothing here parses or checks its format, so any comparison
     * on it is textual.
     */
    private String endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
