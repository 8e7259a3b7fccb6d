package com.rensatia.meilv.net.bean;

public class PayParkingBean extends BaseBean {
    private AliPayPackageBean aliPayPackage;
    private WechatPayPackageBean wechatPayPackage;

    public AliPayPackageBean getAliPayPackage() {
        return aliPayPackage;
    }

    public void setAliPayPackage(AliPayPackageBean aliPayPackage) {
        this.aliPayPackage = aliPayPackage;
    }

    public WechatPayPackageBean getWechatPayPackage() {
        return wechatPayPackage;
    }

    public void setWechatPayPackage(WechatPayPackageBean wechatPayPackage) {
        this.wechatPayPackage = wechatPayPackage;
    }

    public static class AliPayPackageBean {
        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }

        public void setOrderStr(String orderStr) {
            this.orderStr = orderStr;
        }
    }

    public static class WechatPayPackageBean {
        private String prepayId;
        private String nonceStr;
        private String timestamp;
        private String signType;
        private String paySign;

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSignType() {
            return signType;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
