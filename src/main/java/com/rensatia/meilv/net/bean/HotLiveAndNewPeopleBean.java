/*
 * Holds the search page's two result lists, live rooms and users, with each element type declared
 * as a nested static class. All fields are private, with getters and setters that store and return
 * values unchanged. The list setters keep the caller's list rather than a copy, and an unset list
 * is null.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 搜索页的热门直播和热门用户。
 */
public class HotLiveAndNewPeopleBean extends BaseBean {

    /**
     * Either list may be null when not set, independently of the other, so check each one before
     * iterating.
     */
    private List<LiveBetweenListBean> liveBetweenList;
    private List<UserListBean> userList;

    public List<LiveBetweenListBean> getLiveBetweenList() {
        return liveBetweenList;
    }

    public void setLiveBetweenList(List<LiveBetweenListBean> liveBetweenList) {
        this.liveBetweenList = liveBetweenList;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * 热门直播间。flag：0关播，1开播，2回放。
     */
    public static class LiveBetweenListBean {
        private int id;
        /**
         * adminId is kept apart from id, so the room's own id and the id held in adminId are
         * separate values.
         */
        private int adminId;
        private String name;
        /**
         * pushFlowAddr is kept as a plain string; nothing here checks its form.
         */
        private String pushFlowAddr;
        private String coverImg;
        /**
         * The default 0 is the closed-room code, so an entry whose flag was never set reads as
         * closed. The other documented values are 1 and 2.
         */
        private int flag;
        /**
         * totalNumber is a plain int that reads 0 when unset.
         */
        private int totalNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPushFlowAddr() {
            return pushFlowAddr;
        }

        public void setPushFlowAddr(String pushFlowAddr) {
            this.pushFlowAddr = pushFlowAddr;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }
    }

    /**
     * 热门用户，follow 不为 0 表示已关注。
     */
    public static class UserListBean {
        private int id;
        private String nicename;
        private String avatar;
        private String signature;
        /**
         * follow works as a yes/no value: 0 means not followed, and any other value means
         * followed.
         */
        private int follow;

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
    }
}
