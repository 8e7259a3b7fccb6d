/*
 * Holds one page of strategy rows, each with an id, image, content and title, together with a
 * totalElements count.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class StrategyListBean extends BaseBean {
    private List<ContentBean> content;
    /**
     * totalElements is set separately from content and is not derived from it. For example, 10
     * rows may sit alongside a totalElements of 40.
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
     * Has the same four fields as SearchBean.StrategyPageBean.ContentBeanXX but is a distinct
     * type, so rows cannot be cast between the two.
     */
    public static class ContentBean {
        private int id;
        private String image;
        private String content;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
