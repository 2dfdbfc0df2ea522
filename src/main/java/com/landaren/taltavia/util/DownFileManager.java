/*
 * Offers an app update and installs it: update shows the update dialog from the Android part of an
 * UpdateBean, and its button starts updateVersion. That step reuses a completed APK in the upgrade
 * folder or downloads one with OkHttpUtils while a progress dialog tracks it, then renames the
 * finished file and passes it to AppInfoUtil for install. The progress dialog is dismissed after
 * every finished request, and dismissing it cancels requests tagged with the context.
 */
package com.landaren.taltavia.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.UpdateBean;
import com.landaren.taltavia.widget.NorderenDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class DownFileManager {
    private Context mContext;
    private ProgressDialog progressDialog;

    private DownFileManager(Context context){
        this.mContext = context;
    }

    /**
     * Returns a new instance on every call, so each holds its own context and progress dialog.
     */
    public static DownFileManager getInstance(Context context){
        return new DownFileManager(context);
    }

    public void update(UpdateBean bean, boolean isForce){
        final UpdateBean.DataBean.AndroidBean androidBean = bean.getData().getAndroid();
        // When the Android entry is null no dialog is shown.
        if (androidBean != null){
            DialogUtil.showUpdateDialog(mContext, androidBean.getTitle(), androidBean.getDesc(), isForce, new NorderenDialog.OnBtnEnterListener() {
                @Override
                public void onEnter(Dialog dialog) {
                    // Each tap on the update button runs this again, since the update dialog stays
                    // open.
                    updateVersion(androidBean.getUrl(), androidBean.getCodeX());
                }
            });
        }
    }

    private void updateVersion(String url, int versionTemp) {
        // Downloads are saved under the underscore name and renamed to the hyphen name only after
        // success, so a hyphen-named file marks a complete download.
        String normalFileName = "landaren_" + versionTemp + ".apk";
        String doneFileName = "landaren-" + versionTemp + ".apk";
        final File file = new File(FileUtil.UPGRADE_APK_DOWNLOAD_PATH, doneFileName);
        if (file.exists()){
            String filePath = file.getAbsolutePath();
            // landaren-xx.apk, 取出xx
            String curAppCode = filePath.substring(filePath.lastIndexOf("-") + 1, filePath.length() - 4);
            if (!TextUtils.isEmpty(curAppCode) && curAppCode.equals(String.valueOf(versionTemp))){
                AppInfoUtil.installApk(filePath);
                return;
            }
        }

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(mContext.getString(R.string.downing_text));
        progressDialog.setCanceledOnTouchOutside(false);
        // Neither back press nor outside touch can close it; it is closed in onAfter.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                OkHttpUtils.getInstance().cancelTag(mContext);
            }
        });
        progressDialog.show();

        // The connection timeout below is in milliseconds, so 50000 means 50 seconds.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .connTimeOut(50000)
                .execute(new FileCallBack(FileUtil.UPGRADE_APK_DOWNLOAD_PATH, normalFileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress runs from 0 to 1 and the dialog's default maximum is 100, e.g.
                        // 0.375 becomes 37.
                        progressDialog.setProgress((int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure a toast is shown and the message logged; onAfter still closes
                        // the progress dialog.
                        ToastUtil.showShort(mContext.getString(R.string.base_down_error_text));
                        LogUtil.d(e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (response != null) {
                            // Renames to the hyphen name that the reuse check above looks for,
                            // then installs from that path.
                            response.renameTo(file);
                            AppInfoUtil.installApk(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Runs after both success and error, ending the progress display and,
                        // through its dismiss listener, cancelling tagged requests.
                        progressDialog.dismiss();
                    }
                });
    }
}
