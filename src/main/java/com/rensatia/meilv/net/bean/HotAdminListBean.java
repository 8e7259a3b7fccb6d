/*
 * Holds two separate result lists for nearby merchants: entries for a list view and points for a
 * map, each typed by its own nested static class. The outer setters keep the given list objects
 * themselves, and each list is null until set. Nothing here links an entry in one list to an entry
 * in the other, so their sizes and order may differ.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 附近的热门商家。hotAdmin 是列表，mapInAdmin 是地图上的点。
 */
public class HotAdminListBean extends BaseBean {

    /**
     * An unset list is null rather than empty, so callers should check for null before iterating
     * either list.
     */
    private List<HotAdminBean> hotAdmin;
    private List<MapInAdminBean> mapInAdmin;

    public List<HotAdminBean> getHotAdmin() {
        return hotAdmin;
    }

    public void setHotAdmin(List<HotAdminBean> hotAdmin) {
        this.hotAdmin = hotAdmin;
    }

    public List<MapInAdminBean> getMapInAdmin() {
        return mapInAdmin;
    }

    public void setMapInAdmin(List<MapInAdminBean> mapInAdmin) {
        this.mapInAdmin = mapInAdmin;
    }

    /**
     * 热门商家，distance 单位 km。
     */
    public static class HotAdminBean {
        private int id;
        private String name;
        private String avatar;
        private String summary;
        private String info;
        /**
         * distance is in km as a double, so 0.35 means 350 metres; multiply by 1000 to get metres.
         */
        private double distance;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }

    /**
     * 地图上的商家位置。
     */
    public static class MapInAdminBean {
        /**
         * Map points carry only coordinates, with no id or name, so a point cannot be matched to a
         * hotAdmin entry from this type alone.
         */
        private double latitude;
        private double longitude;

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
}
