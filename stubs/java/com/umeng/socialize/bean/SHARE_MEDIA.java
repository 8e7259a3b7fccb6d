/*
 * Stand-in for Umeng's SHARE_MEDIA (the Umeng share/sign-in SDK is a service and is not served):
 * the platforms the app names. Each carries the keyword and name the share board shows.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq", "QQ"),
    SINA("sina", "新浪微博"),
    WEIXIN("wechat", "微信"),
    WEIXIN_CIRCLE("wxcircle", "微信朋友圈");

    final String keyword;
    final String showWord;

    SHARE_MEDIA(String keyword, String showWord) {
        this.keyword = keyword;
        this.showWord = showWord;
    }

    /** Used by the stand-in share board. */
    public String keyword() {
        return keyword;
    }

    /** Used by the stand-in share board. */
    public String showWord() {
        return showWord;
    }
}
