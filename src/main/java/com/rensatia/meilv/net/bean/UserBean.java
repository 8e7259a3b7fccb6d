/*
 * Holds one user's profile and account fields: id, phone, avatar, nicename, signature, sex, two
 * money amounts, follow and fan counts, an alipay string and several int flags. Every value is a
 * plain field with a direct getter and setter, so nothing here validates or derives any of them.
 */
package com.rensatia.meilv.net.bean;

public class UserBean extends BaseBean {
    private int id;
    private String phone;
    private String avatar;
    /**
     * sex is an int code. An unset value reads 0, which this class does not distinguish from a
     * real 0.
     */
    private int sex;
    private String nicename;
    private String signature;
    /**
     * balance and freeze are separate doubles that nothing here ties together, so any total is the
     * caller's sum; for example, 10.0 and 2.5 give 12.5.
     */
    private double balance;
    private double freeze;
    /**
     * isauthenticate, isPayParkingDeposit and isParkingMaster are ints rather than booleans. Each
     * defaults to 0 until set, and no range is enforced.
     */
    private int isauthenticate;
    /**
     * followNumber and fansNumber are plain ints set from outside; no follow or unfollow logic
     * here changes them.
     */
    private int followNumber;
    private int fansNumber;
    /**
     * alipay is a String that stays null until set.
     */
    private String alipay;
    private int isPayParkingDeposit;
    private int isParkingMaster;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getFreeze() {
        return freeze;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public int getIsauthenticate() {
        return isauthenticate;
    }

    public void setIsauthenticate(int isauthenticate) {
        this.isauthenticate = isauthenticate;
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

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public int getIsPayParkingDeposit() {
        return isPayParkingDeposit;
    }

    public void setIsPayParkingDeposit(int isPayParkingDeposit) {
        this.isPayParkingDeposit = isPayParkingDeposit;
    }

    public int getIsParkingMaster() {
        return isParkingMaster;
    }

    public void setIsParkingMaster(int isParkingMaster) {
        this.isParkingMaster = isParkingMaster;
    }
}
