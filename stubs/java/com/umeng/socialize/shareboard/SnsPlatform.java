/*
 * Stand-in for Umeng's SnsPlatform (the Umeng share/sign-in SDK is a service and is not served):
 * one entry of the share board; mKeyword is a platform keyword ("wechat", "wxcircle", "qq",
 * "sina") or the keyword of a button added with ShareAction.addButton.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;

    public SnsPlatform(String keyword, String showWord) {
        mKeyword = keyword;
        mShowWord = showWord;
    }
}
