/*
 * One page of live tasks: content holds the rows and totalPages the page count, both only stored
 * and returned.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class LiveTaskListBean extends BaseBean {
    private List<ContentBean> content;
    /**
     * Counts pages, unlike the totalElements used by the other list beans, so paging code must not
     * mix the two.
     */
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
     * 一条直播任务; LiveTaskAdapter 显示 name 和 content.
     */
    public static class ContentBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
