/*
 * Holds one order's data as private fields, exposed only through plain getter and setter pairs
 * with no validation or derived values. In this document it is the result type of
 * CouponModel.findDzPayMoney and of InpuCarNumberModel.findByCarCode. The docs of findDzPayMoney
 * describe it as fetching the payment info for a single order once pre-payment is done. Unset
 * fields keep Java defaults: 0, 0.0, false, or null for the Strings.
 */
package com.rensatia.meilv.net.bean;

public class WilOrderBean extends BaseBean {

    private int id;
    private int orderType;
    private String carCode;
    /**
     * An int here, while findByCarCode takes carParkId as a String, so values passed between the
     * two need converting.
     */
    private int carParkId;
    /**
     * startUseTime and endUseTime are longs but payTime is text, so the three cannot be compared
     * directly without parsing payTime.
     */
    private long startUseTime;
    private long endUseTime;
    private int status;
    private String payTime;
    private int userId;
    private double unitPrice;
    /**
     * freeTime and leaveOverTime are doubles and may hold fractional amounts. No method here
     * relates them to startUseTime, endUseTime or money.
     */
    private double freeTime;
    private String address;
    private double longitude;
    private double latitude;
    private double money;
    private int flag;
    /**
     * scale1, scale3 and twoScale1 are all doubles here, unlike UpSettlementSuccessBean, where
     * scale1 is an int.
     */
    private double scale1;
    private double scale3;
    private double twoScale1;
    /**
     * A String, matching the String myCouponId argument of findDzPayMoney, whose docs use 0 when
     * no coupon applies. It stays null until set.
     */
    private String myCouponId;
    private boolean isFour;
    /**
     * An int, the same type CouponModel.getDzCoupon takes as its orderLeibie argument.
     */
    private int orderLeibie;
    private int orderCycle;
    private String carParkName;
    private double leaveOverTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarParkId(int carParkId) {
        this.carParkId = carParkId;
    }

    public int getCarParkId() {
        return carParkId;
    }

    public void setStartUseTime(long startUseTime) {
        this.startUseTime = startUseTime;
    }

    public long getStartUseTime() {
        return startUseTime;
    }

    public void setEndUseTime(long endUseTime) {
        this.endUseTime = endUseTime;
    }

    public long getEndUseTime() {
        return endUseTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setFreeTime(double freeTime) {
        this.freeTime = freeTime;
    }

    public double getFreeTime() {
        return freeTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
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

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMoney() {
        return money;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setScale1(double scale1) {
        this.scale1 = scale1;
    }

    public double getScale1() {
        return scale1;
    }

    public void setScale3(double scale3) {
        this.scale3 = scale3;
    }

    public double getScale3() {
        return scale3;
    }

    public void setTwoScale1(double twoScale1) {
        this.twoScale1 = twoScale1;
    }

    public double getTwoScale1() {
        return twoScale1;
    }

    public void setMyCouponId(String myCouponId) {
        this.myCouponId = myCouponId;
    }

    public String getMyCouponId() {
        return myCouponId;
    }

    public void setIsFour(boolean isFour) {
        this.isFour = isFour;
    }

    public boolean getIsFour() {
        return isFour;
    }

    public void setOrderLeibie(int orderLeibie) {
        this.orderLeibie = orderLeibie;
    }

    public int getOrderLeibie() {
        return orderLeibie;
    }

    public void setOrderCycle(int orderCycle) {
        this.orderCycle = orderCycle;
    }

    public int getOrderCycle() {
        return orderCycle;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public double getLeaveOverTime() {
        return leaveOverTime;
    }

    public void setLeaveOverTime(double leaveOverTime) {
        this.leaveOverTime = leaveOverTime;
    }
}
