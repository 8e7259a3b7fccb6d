/*
 * Holds one page of blocked users, each with an int id, a nicename and an avatar string, plus a
 * totalElements count.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 黑名单分页。
 */
public class BlackListPageBean extends BaseBean {

    private List<ContentBean> content;
    /**
     * A separate count from content.size(); for example, it can read 25 while content holds only
     * the users of this page.
     */
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * A static nested holder that does not extend BaseBean, so entries carry no message.
     */
    public static class ContentBean {
        private int id;
        private String nicename;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
