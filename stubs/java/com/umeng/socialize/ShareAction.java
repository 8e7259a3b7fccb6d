/*
 * Stand-in for Umeng's ShareAction (the Umeng share/sign-in SDK is a service and is not served).
 * Sharing needs the platform's app, and none is installed on this machine: share() answers the
 * UMShareListener with onStart, then onError("platform app not installed"), on the main thread.
 * open() shows the share board as a plain list dialog of the display platforms and the added
 * buttons; a tap goes to the board listener if one is set, else shares to the tapped platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        for (SHARE_MEDIA p : platforms) {
            displayList.add(p);
        }
        return this;
    }

    /** showword may name a string resource; otherwise it is shown as it is. The icons are not drawn. */
    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        int id = activity.getResources().getIdentifier(showword, "string", activity.getPackageName());
        buttons.add(new SnsPlatform(keyword, id != 0 ? activity.getString(id) : showword));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                l.onError(p, new Throwable("platform app not installed: " + p));
            }
        });
    }

    public void open() {
        final List<SnsPlatform> entries = new ArrayList<>();
        final List<SHARE_MEDIA> medias = new ArrayList<>();
        for (SHARE_MEDIA p : displayList) {
            entries.add(new SnsPlatform(p.keyword(), p.showWord()));
            medias.add(p);
        }
        for (SnsPlatform b : buttons) {
            entries.add(b);
            medias.add(null);
        }
        CharSequence[] labels = new CharSequence[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA p = medias.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(entries.get(which), p);
                        } else if (p != null) {
                            setPlatform(p).share();
                        }
                    }
                })
                .show();
    }
}
