/*
 * Holds one place as plain values. The four-argument constructor fills the coordinates, name and
 * address, while city can only be set afterwards through setCity.
 */
package com.rensatia.meilv.map;

/**
 * 一个地点：名称、地址、经纬度和所在城市
 */
public class PositionEntity {
    private double latitude;
    private double longitude;
    private String name;
    private String address;
    private String city;

    /**
     * Leaves latitude and longitude at 0.0 and every string null.
     */
    public PositionEntity() {
    }

    public PositionEntity(double latitude, double longitude, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
