/*
 * Another user's profile with counters and a follow marker; every member only stores and returns.
 */
package com.rensatia.meilv.net.bean;

public class OtherUserInfoBean extends BaseBean {
    private int id;
    /**
     * avatar, nicename and signature may be null if never set.
     */
    private String avatar;
    private String nicename;
    private String signature;
    /**
     * followNumber and fansNumber are stored as given and do not change when follow is set.
     */
    private int followNumber;
    private int fansNumber;
    /**
     * follow is an int, not a boolean; no values are defined here, and unset it reads 0.
     */
    private int follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
