/*
 * Shows a bottom share sheet and shares a web page to the platform the user picks. shareMsg puts
 * title, content, url and image into the fragment arguments and shows the fragment. onCreateDialog
 * reads those back into fields and builds the dialog, and onStart pins its window to the bottom at
 * full width. Each platform button calls share(), which builds a web card from the fields and
 * reports success, failure or cancel in a toast. The fields are filled only from the arguments, so
 * they must be set before the fragment is shown.
 */
package com.landaren.taltavia.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.landaren.taltavia.R;
import com.landaren.taltavia.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享面板：a bottom sheet of platforms; the chosen one shares the page (title, content, url,
 * image) through Umeng share and reports the result in a toast.
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Fragment manager tag under which the sheet is shown.
     */
    private static final String TAG = "ShareDialogFragment";

    private String mTitle;
    private String mContent;
    private String mUrl;
    private String mImage;

    /**
     * 打开分享面板；image为空时用应用图标
     */
    public static void shareMsg(FragmentActivity activity, String title, String content, String url, String image) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("url", url);
        args.putString("image", image);
        fragment.setArguments(args);
        // The values go in the arguments rather than plain fields, because arguments are restored
        // when the system re-creates the fragment.
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, all four fields stay null.
        if (args != null) {
            mTitle = args.getString("title");
            mContent = args.getString("content");
            mUrl = args.getString("url");
            mImage = args.getString("image");
        }
        Dialog dialog = new Dialog(getActivity(), R.style.base_custom_dialog_style);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.norderen_share_dialog, null);
        view.findViewById(R.id.share_wx).setOnClickListener(this);
        view.findViewById(R.id.share_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.share_sina).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Done in onStart, once the dialog exists, so getDialog() returns a window to size;
            // WRAP_CONTENT lets the sheet's height follow its buttons.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_wx_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_sina:
                share(SHARE_MEDIA.SINA);
                break;
        }
        // Every button, including cancel, ends here, so the sheet closes after any click. The
        // state-loss variant avoids an exception when the activity has already saved its state.
        dismissAllowingStateLoss();
    }

    private void share(SHARE_MEDIA platform) {
        FragmentActivity activity = getActivity();
        // With no activity there is nothing to share from, so the click does nothing.
        if (activity == null) {
            return;
        }
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mTitle);
        web.setDescription(mContent);
        // A null or empty image URL falls back to the app icon as the thumbnail.
        web.setThumb(TextUtils.isEmpty(mImage) ? new UMImage(activity, R.drawable.taltavia_icon) : new UMImage(activity, mImage));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.showShort("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.showShort(R.string.base_canceled_text);
            }
        }).share();
    }
}
