/*
 * Holds the reply to a member query or signup: a status code, a result whose type depends on that
 * code, and details of the lot and car. The nested Result type describes one member record. All
 * fields are private, with plain getters and setters that store values unchanged.
 */
package com.rensatia.meilv.net.bean;

/**
 * 会员（道闸）查询与开通的结果。resCode 为 "1" 时 result 是提示文字，否则 result 是会员列表（Result）。
 */
public class HyParkBean extends BaseBean {

    /**
     * resCode is a String, so test it with "1".equals(resCode), which is simply false on null,
     * rather than with ==.
     */
    private String resCode;
    /**
     * result is typed Object because its shape depends on resCode. Check resCode and the runtime
     * type before casting, since a cast to the wrong type throws ClassCastException.
     */
    private Object result;
    private String carParkNamr;
    private int hyWebOpen;
    private int id;
    private String carCode;
    /**
     * carParkId is a String here, while CarPlaceDetail holds carParkId as an int, so convert with
     * Integer.parseInt before comparing the two; a non-numeric value throws.
     */
    private String carParkId;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getCarParkNamr() {
        return carParkNamr;
    }

    public void setCarParkNamr(String carParkNamr) {
        this.carParkNamr = carParkNamr;
    }

    public int getHyWebOpen() {
        return hyWebOpen;
    }

    public void setHyWebOpen(int hyWebOpen) {
        this.hyWebOpen = hyWebOpen;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarParkId() {
        return carParkId;
    }

    public void setCarParkId(String carParkId) {
        this.carParkId = carParkId;
    }

    /**
     * 会员。日期是 yyyy-MM-dd，endDate 为空表示暂时非会员；carCodes 用逗号分开。
     */
    public static class Result {
        /**
         * memberId is a long, unlike the int ids used elsewhere in this package.
         */
        private long memberId;
        private String hyname;
        private String phone;
        /**
         * carCodes packs several plates into one string; split on "," to get them, so "X,Y" gives
         * two entries.
         */
        private String carCodes;
        private int districtId;
        private String districtName;
        private String carParkName;
        private String startDate;
        /**
         * Since an empty endDate means not yet a member, test for null and for empty alike before
         * parsing it.
         */
        private String endDate;
        private String maxEndDate;

        public long getMemberId() {
            return memberId;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public String getHyname() {
            return hyname;
        }

        public void setHyname(String hyname) {
            this.hyname = hyname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCarCodes() {
            return carCodes;
        }

        public void setCarCodes(String carCodes) {
            this.carCodes = carCodes;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getMaxEndDate() {
            return maxEndDate;
        }

        public void setMaxEndDate(String maxEndDate) {
            this.maxEndDate = maxEndDate;
        }
    }
}
