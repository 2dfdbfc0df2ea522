/*
 * Opens the share board at the bottom of the screen, offering the WEIXIN and WEIXIN_CIRCLE
 * targets. The content is a web card titled with the app name, with the launcher icon as its
 * thumbnail. The listener shows one toast for each outcome: success, error or cancel. Nothing is
 * shown when the share starts.
 */
package share;

import android.app.Activity;

import com.landaren.taltavia.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import utils.ToastUtils;

/**
 * Shares the app's store page through the share board; the result is shown as a toast.
 */
public class ShareHelper {

    public void share(Activity activity) {
        // The address is built from the running package name, so it always points to the page of
        // the installed app's own package.
        UMWeb web = new UMWeb("market://details?id=" + activity.getPackageName());
        web.setTitle(activity.getString(R.string.app_name));
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // onStart is left empty, so no toast appears when the share begins, only when
                    // it ends.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtils.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtils.show("分享已取消");
                    }
                })
                .open(new ShareBoardConfig().setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM));
    }
}
