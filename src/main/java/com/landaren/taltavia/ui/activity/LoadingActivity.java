/*
 * Shows a full-screen launch page with a countdown, optionally replaced by an ad image from the
 * server, then moves on to either the splash screen or the main screen. initViews posts message 1
 * to run after one second; that fetches the ad and starts a one-second Timer whose ticks post
 * message 0 back to the handler. Both the timer and the handler change mCountTime, which the ad
 * response may raise to 3. The countdown ends in processLogic, unless the user skips or taps the
 * ad first. onDestroy stops the timer and drops pending messages.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.BaseActivity;
import com.landaren.taltavia.bean.LoadingBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.AppInfoUtil;
import com.landaren.taltavia.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @title 加载页
 */

public class LoadingActivity extends BaseActivity {

    /**
     * Seconds left on the countdown label; the tick handler shows the value, then decrements it,
     * and moves on once it drops below zero.
     */
    private int mCountTime = 1;
    private Timer mTimer;
    private final Handler mHandler = new MyHandler(this);

    private LoadingBean.DataBean mData;

    @BindView(R.id.loading_cutdownTv)
    TextView mCutTv;
    @BindView(R.id.loading_cutdownImg)
    ImageView mCutImg;
    @BindView(R.id.img_log0)
    ImageView imgLog0;

    @Override
    protected int getContentView() {
        // Window features must be requested before the content view is installed, so this runs
        // where the layout id is supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.norderen_loading_act;
    }

    @Override
    protected void initViews() {
        mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
    }

    public void request() {
        GeneralApi.loading(new SimpleOnHttpTaskListener<LoadingBean>() {
            @Override
            public void onSuccess(LoadingBean bean) {
                // Only a response carrying an image URL shows the ad and lengthens the countdown;
                // otherwise the default count continues untouched.
                if (bean.getData() != null) {
                    mData = bean.getData();
                    if (!TextUtils.isEmpty(mData.getImg_url())) {
                        mCountTime = 3;
                        mCutTv.setText(StringUtils.linkString(getString(R.string.loading_jump), mCountTime + ""));
                        mCutTv.setVisibility(View.VISIBLE);
                        if (mActivity != null && !mActivity.isFinishing()) {
                            Glide.with((Activity) mActivity).load(mData.getImg_url()).crossFade().diskCacheStrategy(
                                    DiskCacheStrategy.SOURCE)
                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable>
                                                target, boolean isFirstResource) {
                                            // Returning false from both callbacks lets Glide still
                                            // place the image (or its error state) into mCutImg.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                                       Target<GlideDrawable> target, boolean
                                                                               isFromMemoryCache, boolean
                                                                               isFirstResource) {
                                            // The logo is hidden only once the ad image has
                                            // actually loaded, so a failed load keeps the logo on
                                            // screen.
                                            imgLog0.setVisibility(View.GONE);
                                            return false;
                                        }
                                    }).into(mCutImg);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {

    }

    @OnClick({R.id.loading_cutdownTv, R.id.loading_cutdownImg})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.loading_cutdownTv:
                processLogic();
                finish();
                break;
            case R.id.loading_cutdownImg:
                // Tapping the ad does nothing unless the response gave a link; otherwise it opens
                // the ad page and closes this screen.
                if (mData != null && !TextUtils.isEmpty(mData.getH5_url())) {
                    Intent intent = new Intent(this, AdWebViewActivity.class);
                    intent.putExtra("from", LoadingActivity.class.getSimpleName());
                    intent.putExtra("mTitle", mData.getH5_title());
                    intent.putExtra("web_url", mData.getH5_url());
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Timer runs on a background thread, so it only posts a message and the handler does the UI
     * work on the main thread.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Removes any pending tick or start message so none reaches the activity after it is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static with a weak reference, so queued messages do not keep a finished activity in memory.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LoadingActivity> mActivity;

        public MyHandler(LoadingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // With mCountTime at 1, ticks show 1 and then 0, and the third tick finds -1
                    // and moves on; after an ad response sets 3, the label counts 3, 2, 1, 0
                    // first.
                    if (mActivity.get().mCountTime < 0) {
                        mActivity.get().mTimer.cancel();
                        mActivity.get().processLogic();
                        mActivity.get().finish();
                    } else {
                        mActivity.get().mCutTv.setText(StringUtils.linkString(mActivity.get()
                                .getString(R.string.loading_jump), mActivity.get().mCountTime-- + ""));
                    }
                    break;
                case 1:
                    // The ad request is sent before the timer starts, so the countdown runs even
                    // if the request is slow or fails.
                    mActivity.get().request();
                    mActivity.get().mCutTv.setText(StringUtils.linkString(mActivity.get()
                            .getString(R.string.loading_jump), mActivity.get().mCountTime + ""));
                    mActivity.get().mTimer = new Timer();
                    mActivity.get().mTimer.schedule(mActivity.get().timerTask, 0, 1000);
                    break;
                default:
                    break;
            }
        }
    }

    private void processLogic() {
        // The splash screen is shown when the version name saved in preferences and the installed
        // one call for an update, or when splash_show is true, which is also the default when it
        // was never saved.
        if (StringUtils.isNeedUpdateApp(Const.SP.getString("save_versionname", "0"), AppInfoUtil.getVersionName())
                || Const.SP.getBoolean("splash_show", true)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //清除缓存
                    Glide.get(mContext).clearDiskCache();
                }
            }).start();
            Glide.get(mContext).clearMemory();

            startActivity(new Intent(this, SplashActivity.class));
        } else {//否则直接跳入主页
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();
    }
}
