/*
 * Holds one page of popular users and a count in totalElements. Each user entry nests a list of
 * that user's posts, and each post is reduced to one image string. Getters and setters store and
 * return values unchanged, and lists are kept as given rather than copied.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 热门达人分页。
 */
public class HotUserBean extends BaseBean {

    private List<ContentBean> content;
    /**
     * Compare totalElements with the number of entries loaded so far to decide whether another
     * page exists; it reads 0 until set.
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
     * 达人，follow 不为 0 表示已关注，circleInfos 是他的动态（取图片）。
     */
    public static class ContentBean {
        private int id;
        private String nicename;
        private String avatar;
        private String signature;
        /**
         * follow works as a yes/no value: 0 means not followed, and any other value means
         * followed.
         */
        private int follow;
        /**
         * circleInfos is null until set and may be empty, so check both before reading the first
         * post's image.
         */
        private List<CircleInfosBean> circleInfos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public List<CircleInfosBean> getCircleInfos() {
            return circleInfos;
        }

        public void setCircleInfos(List<CircleInfosBean> circleInfos) {
            this.circleInfos = circleInfos;
        }
    }

    /**
     * 达人的动态。
     */
    public static class CircleInfosBean {
        /**
         * image is one string per post; nothing here splits or parses it.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
