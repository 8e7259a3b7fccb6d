/*
 * One page of circle posts: content holds the rows and totalElements the overall count. Both start
 * as null and 0 and are only stored and returned.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class MyCircleInfoListBean extends BaseBean {
    private List<ContentBean> content;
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
     * One post with its id, image, text, address and three int counters or flags.
     */
    public static class ContentBean {
        private int id;
        /**
         * A single string, which may be null if never set.
         */
        private String image;
        private String content;
        private String address;
        /**
         * Accessed through getLNumber and setLNumber, with the capital after the l.
         */
        private int lNumber;
        /**
         * discussNumber is a separate counter, and nothing ties it to any list of replies.
         */
        private int discussNumber;
        /**
         * isLikes is an int, not a boolean; no values are defined here, and unset it reads 0.
         */
        private int isLikes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getLNumber() {
            return lNumber;
        }

        public void setLNumber(int lNumber) {
            this.lNumber = lNumber;
        }

        public int getDiscussNumber() {
            return discussNumber;
        }

        public void setDiscussNumber(int discussNumber) {
            this.discussNumber = discussNumber;
        }

        public int getIsLikes() {
            return isLikes;
        }

        public void setIsLikes(int isLikes) {
            this.isLikes = isLikes;
        }
    }
}
