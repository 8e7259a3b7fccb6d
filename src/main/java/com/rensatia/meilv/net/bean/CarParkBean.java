/*
 * Holds one parking lot as an int id, a name and a latitude and longitude pair of doubles, plus
 * the inherited message.
 */
package com.rensatia.meilv.net.bean;

/**
 * 停车场。
 */
public class CarParkBean extends BaseBean {

    private int id;
    private String name;
    /**
     * Latitude comes first here, the same order that AMap's LatLng constructor takes.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
