/*
 * Details of one parking lot: id, name, type, photo, address, coordinates, price, charge text and
 * tel. Members only store and return, and the coordinates and price are doubles.
 */
package com.rensatia.meilv.net.bean;

public class ParkingCarPlaceDetail extends BaseBean {
    private int parkingLotId;
    private String parkingLotName;
    /**
     * parkingLotType is a plain int; no values are defined here.
     */
    private int parkingLotType;
    private String photo;
    private String fullAddress;
    /**
     * latitude and longitude default to 0.0, which is a real coordinate, so an unset pair cannot
     * be told apart from the point 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * price is a double and chargeDescription a separate string, and nothing keeps the two
     * consistent.
     */
    private double price;
    private String chargeDescription;
    /**
     * tel is kept as a string, so leading zeros and symbols survive.
     */
    private String tel;

    public int getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(int parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public int getParkingLotType() {
        return parkingLotType;
    }

    public void setParkingLotType(int parkingLotType) {
        this.parkingLotType = parkingLotType;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getChargeDescription() {
        return chargeDescription;
    }

    public void setChargeDescription(String chargeDescription) {
        this.chargeDescription = chargeDescription;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
