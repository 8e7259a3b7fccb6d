/*
 * Wraps a list of visitor order rows under content. Each Content row describes one order with its
 * car, car park, status, creation time and price.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class VisitorOrderBean extends BaseBean {
    /**
     * Stays null, not empty, when nothing sets it, so callers must check it before iterating.
     */
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    /**
     * Static, so a row can be created without an outer VisitorOrderBean, which reflective readers
     * such as Gson need for a nested row type.
     */
    public static class Content {
        private int id;
        private int status;
        private String carCode;
        private String phone;
        private String carParkName;
        private String parkingSpacesName;
        /**
         * createTime is a boxed Long, so it is null when missing, unlike the int and double
         * fields, which default to 0. Unboxing a null createTime throws NullPointerException.
         */
        private Long createTime;
        private double unitPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public String getParkingSpacesName() {
            return parkingSpacesName;
        }

        public void setParkingSpacesName(String parkingSpacesName) {
            this.parkingSpacesName = parkingSpacesName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
