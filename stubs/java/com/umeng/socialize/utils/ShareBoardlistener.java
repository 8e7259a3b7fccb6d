/*
 * Stand-in for Umeng's ShareBoardlistener (the Umeng share/sign-in SDK is a service and is not
 * served): a tap on the share board; the platform is null for a button added with addButton.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
