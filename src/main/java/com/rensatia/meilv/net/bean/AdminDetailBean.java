/*
 * Holds the merchant detail response. At the top level it has profile strings, a position, an
 * image list and a follow flag. Three nested types hold the default coupon, the live tasks and the
 * live rooms. All of them are plain getter and setter holders with no logic. Any list or object
 * field stays null when the response leaves it out, so code reading this bean must check before
 * use. The class also inherits message and isNull from BaseBean.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 商家详情。
 */
public class AdminDetailBean extends BaseBean {

    private String name;
    private String avatar;
    private String phone;
    private String address;
    /**
     * Longitude is declared first here, but AMap's LatLng takes latitude first, so pass
     * getLatitude() before getLongitude() when building one.
     */
    private double longitude;
    private double latitude;
    private String summary;
    /**
     * Each entry is one image address string, and the list itself may be null.
     */
    private List<String> imgList;
    /**
     * A plain int, so an unset value reads 0.
     */
    private int follow;
    /**
     * A single coupon object rather than a list; null when the response has none.
     */
    private CouponBean coupon;
    /**
     * Two independent lists; either may be null or empty without affecting the other.
     */
    private List<LiveTasksBean> liveTasks;
    private List<LiveBetweensBean> liveBetweens;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public List<LiveTasksBean> getLiveTasks() {
        return liveTasks;
    }

    public void setLiveTasks(List<LiveTasksBean> liveTasks) {
        this.liveTasks = liveTasks;
    }

    public List<LiveBetweensBean> getLiveBetweens() {
        return liveBetweens;
    }

    public void setLiveBetweens(List<LiveBetweensBean> liveBetweens) {
        this.liveBetweens = liveBetweens;
    }

    /**
     * 默认展示的优惠劵，defaultShow 为 1 时展示；value 为 0 时是折扣券。
     */
    public static class CouponBean {
        /**
         * Shares most field names with AdminCouponListBean but not all types. Here discount is a
         * boxed Double, and this class has defaultShow but no flag or avatar.
         */
        private int id;
        private String title;
        private String info;
        private double value;
        /**
         * Boxed, so it can be null. Unboxing a null into a double throws NullPointerException,
         * e.g. double d = getDiscount() fails when the field was never set.
         */
        private Double discount;
        /**
         * long, matching AdminCouponListBean, so the same millisecond values fit without overflow.
         */
        private long startTime;
        private long endTime;
        private int receive;
        private int isTask;
        /**
         * A plain int, so an unset value reads 0, which is not 1.
         */
        private int defaultShow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public Double getDiscount() {
            return discount;
        }

        public void setDiscount(Double discount) {
            this.discount = discount;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getReceive() {
            return receive;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public int getIsTask() {
            return isTask;
        }

        public void setIsTask(int isTask) {
            this.isTask = isTask;
        }

        public int getDefaultShow() {
            return defaultShow;
        }

        public void setDefaultShow(int defaultShow) {
            this.defaultShow = defaultShow;
        }
    }

    /**
     * 直播任务
     */
    public static class LiveTasksBean {
        /**
         * One live task. id, name and content are stored as given, with no validation in this
         * class.
         */
        private int id;
        private String name;
        private String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 直播间
     */
    public static class LiveBetweensBean {
        /**
         * id, coverImg and name are copied as given, and null strings stay null.
         */
        private int id;
        private String coverImg;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
