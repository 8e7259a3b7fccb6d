/*
 * Value object passed as an event. All three values are set once in the constructor, and there are
 * no setters to change them afterwards.
 */
package com.rensatia.meilv.net.event;

/**
 * The searched parking position: its coordinates and address.
 */
public class SearchParkLocationEvent {
    private double latitude;
    private double longitude;
    private String address;

    /**
     * No range check is done: latitude and longitude are taken as given, and address may be null.
     */
    public SearchParkLocationEvent(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
