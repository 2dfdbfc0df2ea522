// Stand-in for Umeng share (not served): only the members this app calls. Sharing is an outside
// service that cannot be had here: share() and open() answer onStart then onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        answerCancelled(platform);
    }

    /** The board would let the user pick one of the display list; the first is taken. */
    public void open(ShareBoardConfig config) {
        answerCancelled(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    private void answerCancelled(final SHARE_MEDIA target) {
        Log.i(UMShareAPI.TAG, "share to " + target + " cancelled: " + (web != null ? web.toUrl() : text)
                + (image != null ? " with image" : ""));
        if (listener == null) {
            return;
        }
        final UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(target);
                l.onCancel(target);
            }
        });
    }
}
