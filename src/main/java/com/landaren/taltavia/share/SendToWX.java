/*
 * Opens the share SDK's bottom share board for a web page, limited to the WEIXIN and WEIXIN_CIRCLE
 * targets, and reports the outcome to the listener the caller passes in. sendWebPage first asks
 * for runtime permissions through checkVerison, then builds the thumbnail and web media and opens
 * the board with the styling from getShareBoardConfig. All the working methods are static, so
 * callers need no instance.
 */
package com.landaren.taltavia.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class SendToWX {
    Context mContext;

    ShareBoardConfig shareBoardConfig;
    /**
     * img goes to the UMImage(Context, String) constructor, and its scale compression style
     * shrinks the thumbnail by resizing it. The thumbnail, title and description all ride on the
     * UMWeb built from webPageUrl.
     */
    public static void sendWebPage(Activity activity,
                                   String title,
                                   String description,
                                   String img,
                                   String webPageUrl,
                                   UMShareListener umShareListener) {
                // The permission request returns at once. The user's answer is delivered later to
                // the activity's permission callback under request code 123, and the share board
                // opens in the meantime.
                checkVerison(activity);
                UMImage imagelocal = new UMImage(activity,img);
                imagelocal.compressStyle = UMImage.CompressStyle.SCALE;

                UMWeb web = new UMWeb(webPageUrl);
                web.setTitle(title);//标题
                web.setThumb(imagelocal);  //缩略图
                web.setDescription(description);//描述
                // setDisplayList limits the board to the two listed targets. The listener receives
                // the start, result, error and cancel events of this share.
                new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .open(getShareBoardConfig());
    }

    /**
     * Builds a new config on each call: the board sits at the bottom on a white background, the
     * cancel button is light gray with its own label, and the title and indicator are hidden.
     */
    public static ShareBoardConfig getShareBoardConfig(){
        ShareBoardConfig shareBoardConfig=new ShareBoardConfig();
        shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        shareBoardConfig.setShareboardBackgroundColor(Color.WHITE);
        shareBoardConfig.setCancelButtonBackground(Color.LTGRAY);
        shareBoardConfig.setCancelButtonText("取消分享");
        shareBoardConfig.setTitleVisibility(false);
        shareBoardConfig.setIndicatorVisibility(false);
        return shareBoardConfig;
    }
    public static void checkVerison(Activity activity) {
        // Runtime permission prompts exist only from API 23 (M) onward. On older devices the
        // manifest grants permissions at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
    }
}
