/*
 * Mutable holder for a live-room record that extends BaseBean and implements Serializable. A
 * static shareUrl string sits beside the per-instance fields. Instance fields are plain getter and
 * setter pairs with no checks. Primitives read 0 when unset, while liveTaskId and the String
 * fields can be null.
 */
package com.rensatia.meilv.net.bean;

import java.io.Serializable;

public class LiveCreateInfoBean extends BaseBean implements Serializable {

    /**
     * Static and not final, so setShareUrl changes the value for every instance and every caller
     * at once. As a static field it is not written out by Java serialization of an instance.
     */
    public static String shareUrl = "http://live.example/#/live?liveRoomId=";//直播分享的连接
    public static String getShareUrl() {
        return shareUrl;
    }
    public static void setShareUrl(String Url) {
        LiveCreateInfoBean.shareUrl = Url;
    }
    private int id;
    private int userId;
    private int adminId;
    private String name;
    /**
     * liveTaskId is a boxed Integer, so it can be null, unlike the int id, userId and adminId,
     * which read 0 when unset.
     */
    private Integer liveTaskId;
    /**
     * startTime is a long, while endTime is a String. The two times therefore cannot be compared
     * directly without parsing endTime.
     */
    private long startTime;
    private String endTime;
    private String pushFlowAddr;
    private String pullFlowAddr;
    private String playbackAddr;
    /**
     * onlineNumber is a plain int that is set from outside. Nothing in this class keeps it in step
     * with anything else.
     */
    private int onlineNumber;
    private int type;
    private int liveType;
    private String coverImg;
    private int flag;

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

    public Integer getLiveTaskId() {
        return liveTaskId;
    }

    public void setLiveTaskId(Integer liveTaskId) {
        this.liveTaskId = liveTaskId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    /**
     * liveName is declared after its accessors. This makes no difference to how it is read or set.
     */
    private String liveName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPushFlowAddr() {
        return pushFlowAddr;
    }

    public void setPushFlowAddr(String pushFlowAddr) {
        this.pushFlowAddr = pushFlowAddr;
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

    public int getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(int onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
    /**
     * isHot is an int rather than a boolean, so any integer can be stored in it.
     */
    private int isHot;

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
