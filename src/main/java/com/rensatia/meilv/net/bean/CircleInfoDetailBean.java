/*
 * Declares a nested static type for one comment. Its private fields each have a getter and setter
 * that store and return the value unchanged.
 */
package com.rensatia.meilv.net.bean;

/**
 * 动态详情。
 */
public class CircleInfoDetailBean extends BaseBean {


    /**
     * 评论。discussTime 是毫秒数的字符串，isLikes 1 已点赞，lNumber 点赞数，number 回复数。
     */
    public static class DiscussVOListBean {
        private String avatar;
        private String nicename;
        private String content;
        /**
         * discussTime is a string, so it must be parsed with Long.parseLong before building a
         * date. For example, "1000" becomes 1000 ms, while a null or non-numeric value throws.
         */
        private String discussTime;
        /**
         * Any value other than 1 reads as not liked, including the default 0 of an entry whose
         * flag was never set.
         */
        private int isLikes;
        /**
         * The accessors for lNumber are spelled getLNumber and setLNumber, with a capital L.
         */
        private int lNumber;
        private int number;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDiscussTime() {
            return discussTime;
        }

        public void setDiscussTime(String discussTime) {
            this.discussTime = discussTime;
        }

        public int getIsLikes() {
            return isLikes;
        }

        public void setIsLikes(int isLikes) {
            this.isLikes = isLikes;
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
    }
}
