/*
 * Mutable holder for a logged-in user's profile, account figures and token that extends BaseBean.
 * Each field has a plain setter and getter with no validation. Primitive fields read 0 or 0.0 when
 * never set, so a missing value cannot be told apart from a real zero. The String fields can be
 * null. The class also exposes one static string constant that is shared by all instances.
 */
package com.rensatia.meilv.net.bean;

public class LoginUserBean2 extends BaseBean {

    /**
     * SP_USER_ID is static and not final, so it is shared by every instance rather than stored per
     * user, and any code can reassign it.
     */
    public static String SP_USER_ID = "sp_user_id";

    /**
     * id is a primitive int, so a bean that was never filled reports id 0.
     */
    private int id;
    private String phone;
    private String avatar;
    private int sex;
    private String nicename;
    private String signature;
    /**
     * openId, wechatUnionId, weboOpenId, qqOpenId, h5Openid, xcxOpenid and unionId are separate
     * Strings. Each is null until it is set, and nothing here links them to each other.
     */
    private String openId;
    private String wechatUnionId;
    private String weboOpenId;
    private String qqOpenId;
    private String h5Openid;
    private String xcxOpenid;
    private String unionId;
    /**
     * balance, freeze, withdrawmoney and totalConsumption are doubles. totalReward and
     * giftWithdrawMoney further down are ints, so they hold whole numbers only, and a fractional
     * amount passed to them has to be cast and is truncated.
     */
    private double balance;
    private double freeze;
    private double withdrawmoney;
    /**
     * isauthenticate, newPerson, isPayParkingDeposit, isParkingMaster and flag are ints rather
     * than booleans. They default to 0, and any integer can be stored in them.
     */
    private int isauthenticate;
    /**
     * createTime and updateTime are longs, so they hold values beyond the int range. Both read 0
     * when unset.
     */
    private long createTime;
    private long updateTime;
    private int type;
    /**
     * The follow, fans and heat numbers are plain ints set from outside. They are not counted or
     * checked here.
     */
    private int followNumber;
    private int fansNumber;
    private int heatNumber;
    private String alipay;
    private String wechat;
    /**
     * An unset longitude or latitude reads as 0.0, which is indistinguishable from a real point at
     * 0, 0.
     */
    private double longitude;
    private double latitude;
    private int flag;
    private int newPerson;
    private double totalConsumption;
    private int totalReward;
    private int isPayParkingDeposit;
    private int parkingTimeoutNumber;
    private int isParkingMaster;
    private int parentId;
    private int freeGiftNumber;
    private int giftWithdrawMoney;
    /**
     * The token is held as a plain String field. It is null until setToken is called, and nothing
     * here clears it.
     */
    private String token;

    /**
     * In this class each setter comes before its getter. Each setter only assigns its argument,
     * with no checks.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getNicename() {
        return nicename;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWeboOpenId(String weboOpenId) {
        this.weboOpenId = weboOpenId;
    }

    public String getWeboOpenId() {
        return weboOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setH5Openid(String h5Openid) {
        this.h5Openid = h5Openid;
    }

    public String getH5Openid() {
        return h5Openid;
    }

    public void setXcxOpenid(String xcxOpenid) {
        this.xcxOpenid = xcxOpenid;
    }

    public String getXcxOpenid() {
        return xcxOpenid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public double getFreeze() {
        return freeze;
    }

    public void setWithdrawmoney(double withdrawmoney) {
        this.withdrawmoney = withdrawmoney;
    }

    public double getWithdrawmoney() {
        return withdrawmoney;
    }

    public void setIsauthenticate(int isauthenticate) {
        this.isauthenticate = isauthenticate;
    }

    public int getIsauthenticate() {
        return isauthenticate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setHeatNumber(int heatNumber) {
        this.heatNumber = heatNumber;
    }

    public int getHeatNumber() {
        return heatNumber;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWechat() {
        return wechat;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setNewPerson(int newPerson) {
        this.newPerson = newPerson;
    }

    public int getNewPerson() {
        return newPerson;
    }

    public void setTotalConsumption(double totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public double getTotalConsumption() {
        return totalConsumption;
    }

    public void setTotalReward(int totalReward) {
        this.totalReward = totalReward;
    }

    public int getTotalReward() {
        return totalReward;
    }

    public void setIsPayParkingDeposit(int isPayParkingDeposit) {
        this.isPayParkingDeposit = isPayParkingDeposit;
    }

    public int getIsPayParkingDeposit() {
        return isPayParkingDeposit;
    }

    public void setParkingTimeoutNumber(int parkingTimeoutNumber) {
        this.parkingTimeoutNumber = parkingTimeoutNumber;
    }

    public int getParkingTimeoutNumber() {
        return parkingTimeoutNumber;
    }

    public void setIsParkingMaster(int isParkingMaster) {
        this.isParkingMaster = isParkingMaster;
    }

    public int getIsParkingMaster() {
        return isParkingMaster;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setFreeGiftNumber(int freeGiftNumber) {
        this.freeGiftNumber = freeGiftNumber;
    }

    public int getFreeGiftNumber() {
        return freeGiftNumber;
    }

    public void setGiftWithdrawMoney(int giftWithdrawMoney) {
        this.giftWithdrawMoney = giftWithdrawMoney;
    }

    public int getGiftWithdrawMoney() {
        return giftWithdrawMoney;
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getToken(){
        return token;
    }
}
