/*
 * Holds one page of a merchant's live rooms. content carries the rooms on this page, and
 * totalPages is a separate count from the same response. Each ContentBean is a flat holder of ids,
 * display strings, two stream address strings, a status flag and viewer counts. Unlike the outer
 * class, it does not extend BaseBean.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 商家的直播间分页。flag：0关播，1开播，2回放。
 */
public class AdminLiveListBean extends BaseBean {

    /**
     * Null when the response leaves it out. An empty list and a null list are both possible and
     * need separate checks.
     */
    private List<ContentBean> content;
    /**
     * A plain int, so an unset value reads 0.
     */
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public static class ContentBean {
        private int id;
        /**
         * id and userId are distinct int fields and are not interchangeable.
         */
        private int userId;
        private String name;
        private String nicename;
        private String avatar;
        private String coverImg;
        /**
         * Two separate address strings; either may be null, and this class does not choose between
         * them.
         */
        private String pullFlowAddr;
        private String playbackAddr;
        /**
         * A plain int. Nothing here restricts it to the values listed in the class comment, so
         * other numbers pass through unchanged.
         */
        private int flag;
        private int isHot;
        /**
         * onlineNumber and totalNumber are independent ints. This class does not keep them
         * consistent, e.g. it accepts an online count larger than the total.
         */
        private int onlineNumber;
        private int totalNumber;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getPullFlowAddr() {
            return pullFlowAddr;
        }

        public void setPullFlowAddr(String pullFlowAddr) {
            this.pullFlowAddr = pullFlowAddr;
        }

        public String getPlaybackAddr() {
            return playbackAddr;
        }

        public void setPlaybackAddr(String playbackAddr) {
            this.playbackAddr = playbackAddr;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public void setOnlineNumber(int onlineNumber) {
            this.onlineNumber = onlineNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }
    }
}
