/*
 * Builds new-version alert dialogs on the given activity. A shared builder sets the title and
 * message from the update data, and the forced or optional variant then adds its buttons. Pressing
 * update calls openDownload; the forced variant also exits the app through ActivityStack right
 * after that.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norderen.library.bean.UpdateEntity;

/**
 * New-version dialogs. "Update" opens the download address the server gives, or the store page of
 * this app when it gives none.
 */
public class UpdateDialogs {

    private final Activity activity;

    private UpdateDialogs(Activity activity) {
        this.activity = activity;
    }

    public static UpdateDialogs with(Activity activity) {
        return new UpdateDialogs(activity);
    }

    /** Cannot be dismissed: updating leaves the app. */
    public void showForceUpdate(UpdateEntity.DataBean data) {
        builder(data)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    openDownload(data);
                    // The app exits even when no other app could open the address, because
                    // openDownload only shows a toast in that case.
                    ActivityStack.exitApp();
                })
                .show();
    }

    public void showOptionalUpdate(UpdateEntity.DataBean data) {
        builder(data)
                .setPositiveButton("立即更新", (dialog, which) -> openDownload(data))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private AlertDialog.Builder builder(UpdateEntity.DataBean data) {
        // An empty version name leaves the plain title; otherwise the name is added after a space.
        String title = StringUtils.isEmpty(data.getVersionName()) ? "发现新版本" : StringUtils.concat("发现新版本 ", data.getVersionName());
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(StringUtils.isEmpty(data.getContent()) ? "是否更新到最新版本？" : data.getContent());
    }

    private void openDownload(UpdateEntity.DataBean data) {
        String url = StringUtils.isEmpty(data.getDownloadUrl())
                ? "market://details?id=" + activity.getPackageName() : data.getDownloadUrl();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可以打开下载地址的应用");
        }
    }
}
