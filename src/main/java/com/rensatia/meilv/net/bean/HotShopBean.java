/*
 * Holds one page of shop results: that page's entries in content and a count in totalElements,
 * with each entry typed by a nested static class. Getters and setters store and return values
 * unchanged, and content is null until set.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 热门店铺分页。
 */
public class HotShopBean extends BaseBean {

    private List<ContentBean> content;
    /**
     * totalElements can exceed content.size() because results arrive a page at a time. For
     * example, 45 results at 20 per page leave 5 on the last page, so stop loading once the count
     * loaded reaches totalElements.
     */
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * 店铺，distance 单位 km。
     */
    public static class ContentBean {
        private int id;
        private String name;
        private String avatar;
        private String summary;
        private String info;
        /**
         * distance is in km as a double, so 1.5 means 1,500 metres.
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
}
