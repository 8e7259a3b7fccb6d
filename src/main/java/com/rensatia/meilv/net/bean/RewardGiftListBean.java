/*
 * Holds one page of gift rows: a list of ContentBean entries plus totalPages. totalPages is a page
 * count, not a row count. Each row carries a gift id, a gift number, and nicename and avatar
 * strings.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class RewardGiftListBean extends BaseBean {
    /**
     * content stays null until set, so a caller must check for null before looping, even for a
     * page that should be empty.
     */
    private List<ContentBean> content;
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Static, so it can be created without an enclosing RewardGiftListBean. Unlike the outer
     * class, it does not extend BaseBean.
     */
    public static class ContentBean {
        private int giftId;
        private int giftNumber;
        private String nicename;
        private String avatar;

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public int getGiftNumber() {
            return giftNumber;
        }

        public void setGiftNumber(int giftNumber) {
            this.giftNumber = giftNumber;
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
    }
}
