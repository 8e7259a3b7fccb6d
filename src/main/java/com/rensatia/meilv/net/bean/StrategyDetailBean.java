/*
 * Holds one strategy entry in detail: a url, content text, avatar and name strings, an adminId, a
 * collection flag, an optional coupon carrying only a title, and a list of discussion rows. Each
 * discussion row repeats user-facing text with its own counts, a like flag and a primitive
 * timestamp. Nothing here derives values; the nested objects are only stored and returned.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class StrategyDetailBean extends BaseBean {
    private String url;
    /**
     * isCollection is an int flag rather than a boolean, and it reads 0 until set.
     */
    private int isCollection;
    private String avatar;
    private String name;
    private String content;
    private int adminId;
    /**
     * coupon stays null when absent, so getCoupon().getTitle() needs a null check on coupon first.
     */
    private CouponBean coupon;
    /**
     * discussVOList is null, not an empty list, until set.
     */
    private List<DiscussVOListBean> discussVOList;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public List<DiscussVOListBean> getDiscussVOList() {
        return discussVOList;
    }

    public void setDiscussVOList(List<DiscussVOListBean> discussVOList) {
        this.discussVOList = discussVOList;
    }

    /**
     * Static, so instances exist without a StrategyDetailBean. It holds a single title string.
     */
    public static class CouponBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DiscussVOListBean {
        private int id;
        private int userId;
        private String nicename;
        private String avatar;
        private String content;
        /**
         * discussTime is a primitive long, unlike the boxed Long timestamps in the other beans. An
         * absent value therefore reads 0 instead of null, and it cannot be told apart from a real
         * time of 0.
         */
        private long discussTime;
        /**
         * As with the circle rows in SearchBean, the accessors getLNumber and setLNumber map to
         * the bean property name LNumber while the field is named lNumber.
         */
        private int lNumber;
        /**
         * number and lNumber are separate counts, and nothing here relates one to the other.
         */
        private int number;
        /**
         * isLikes is an int flag that reads 0 until set.
         */
        private int isLikes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getDiscussTime() {
            return discussTime;
        }

        public void setDiscussTime(long discussTime) {
            this.discussTime = discussTime;
        }

        public int getLNumber() {
            return lNumber;
        }

        public void setLNumber(int lNumber) {
            this.lNumber = lNumber;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getIsLikes() {
            return isLikes;
        }

        public void setIsLikes(int isLikes) {
            this.isLikes = isLikes;
        }
    }
}
