/*
 * Describes one nearby parking place for the map: its identity and name, several int codes and
 * counts, a distance and its coordinates. Every numeric field is primitive, so a value the
 * response leaves out reads 0 rather than null.
 */
package com.rensatia.meilv.net.bean;

/**
 * 附近的停车场（地图上的点）。type：1 小区，2 停车场，6 路侧；nature 决定点的颜色；number、nopsNumber、virtualNumber 是车位数；distance 单位 km。
 */
public class CarPlaceBean extends BaseBean {

    private int id;
    private String name;
    /**
     * type and nature are plain ints, and nothing here limits them to the codes named above.
     */
    private int type;
    private int nature;
    /**
     * Three separate counts; this class neither adds nor compares them.
     */
    private int number;
    private int nopsNumber;
    private int virtualNumber;
    /**
     * A double in kilometres, so 0.35 stands for 350 metres; convert it before showing metres.
     */
    private double distance;
    private double latitude;
    private double longitude;
    /**
     * An int with no range check; an unset value reads 0.
     */
    private int hyWebOpen;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNature() {
        return nature;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNopsNumber() {
        return nopsNumber;
    }

    public void setNopsNumber(int nopsNumber) {
        this.nopsNumber = nopsNumber;
    }

    public int getVirtualNumber() {
        return virtualNumber;
    }

    public void setVirtualNumber(int virtualNumber) {
        this.virtualNumber = virtualNumber;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public int getHyWebOpen() {
        return hyWebOpen;
    }

    public void setHyWebOpen(int hyWebOpen) {
        this.hyWebOpen = hyWebOpen;
    }
}
