/*
 * A list of parking orders plus totalMoney. totalMoney is stored as given and is never computed
 * from the orders' money values, so the two can differ.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class MasterOrderBean extends BaseBean {
    private List<MyParkingOrderVOBean> myParkingOrderVO;
    /**
     * Not a sum over myParkingOrderVO; setting the list leaves this value unchanged.
     */
    private double totalMoney;

    public List<MyParkingOrderVOBean> getMyParkingOrderVO() {
        return myParkingOrderVO;
    }

    public void setMyParkingOrderVO(List<MyParkingOrderVOBean> myParkingOrderVO) {
        this.myParkingOrderVO = myParkingOrderVO;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * One parking order with its ids, name, carCode, a use period and its money.
     */
    public static class MyParkingOrderVOBean {
        private int id;
        private int parkingSpacesId;
        private String name;
        private String carCode;
        /**
         * Long rather than long, so a missing time stays null; unboxing it into a long throws
         * NullPointerException.
         */
        private Long startUseTime;
        /**
         * The same nullable Long as startUseTime, and nothing checks that endUseTime comes after
         * startUseTime.
         */
        private Long endUseTime;
        /**
         * A double: summing 0.1 and 0.2 gives 0.30000000000000004, so round before display.
         */
        private double money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParkingSpacesId() {
            return parkingSpacesId;
        }

        public void setParkingSpacesId(int parkingSpacesId) {
            this.parkingSpacesId = parkingSpacesId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public Long getStartUseTime() {
            return startUseTime;
        }

        public void setStartUseTime(Long startUseTime) {
            this.startUseTime = startUseTime;
        }

        public Long getEndUseTime() {
            return endUseTime;
        }

        public void setEndUseTime(Long endUseTime) {
            this.endUseTime = endUseTime;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
