/*
 * Holds one banner entry as an int id and four nullable strings copied from the response, and
 * inherits message and isNull from BaseBean.
 */
package com.rensatia.meilv.net.bean;

/**
 * 轮播图。image 是图片地址，content/title/detail 在详情页显示。
 */
public class BannerListBean extends BaseBean {

    /**
     * An unset id reads 0.
     */
    private int id;
    private String image;
    private String title;
    private String content;
    /**
     * detail and content are separate strings, and this class does not combine them.
     */
    private String detail;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
