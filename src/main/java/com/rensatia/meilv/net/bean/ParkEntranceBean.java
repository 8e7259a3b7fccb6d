/*
 * An entrance point with pointName, image and an int borderline, all only stored and returned.
 */
package com.rensatia.meilv.net.bean;

public class ParkEntranceBean extends BaseBean {
    private String pointName;
    private String image;
    /**
     * borderline is a plain int with no range check; unset it reads 0.
     */
    private int borderline;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBorderline() {
        return borderline;
    }

    public void setBorderline(int borderline) {
        this.borderline = borderline;
    }
}
