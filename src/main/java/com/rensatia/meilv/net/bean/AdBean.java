/*
 * Carries the ad list of the splash response; besides this field it inherits the message and
 * isNull check of BaseBean.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 开屏广告。adItemList 的顺序就是轮播图的顺序。
 */
public class AdBean extends BaseBean {

    /**
     * Null when the response never set it, so it must be checked before iterating.
     */
    private List<AdItemListBean> adItemList;

    public List<AdItemListBean> getAdItemList() {
        return adItemList;
    }

    public void setAdItemList(List<AdItemListBean> adItemList) {
        this.adItemList = adItemList;
    }

    /**
     * type 0 网页(url)，1 商家(busId)，2 攻略(busId)
     */
    public static class AdItemListBean {
        /**
         * A primitive int, so an unset type reads 0, the same value as the web-page kind.
         */
        private int type;
        private String imgUrl;
        private String url;
        /**
         * Also primitive, so it reads 0 when never set.
         */
        private int busId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getBusId() {
            return busId;
        }

        public void setBusId(int busId) {
            this.busId = busId;
        }
    }
}
