/*
 * Builds one banner page as a FrameLayout of three layers: a full-size cropped image, a play icon
 * centred over it and a title box at the bottom-start corner. UpdateUI loads the image URL into
 * the image and shows the play icon only when the item has a video URL and the title only when it
 * has a title; StringUtils.isEmpty decides both.
 */
package holder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.banner.holder.Holder;
import com.norderen.library.bean.ImageBean;

import utils.StringUtils;

/**
 * A gallery banner page: the picture (a video's poster with a play mark) and, on the first page
 * of each group, the group's title.
 */
public class BannerViewHolder implements Holder<ImageBean> {
    private ImageView imageView;
    private ImageView playView;
    private TextView titleView;

    @Override
    public View createView(Context context) {
        // FrameLayout draws later children on top, so adding the image first keeps the icon and
        // title above it.
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playView = new ImageView(context);
        playView.setImageResource(R.drawable.jz_play_normal);
        layout.addView(playView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // 0x80000000 is ARGB: half-transparent black behind white text; the padding and margins
        // below are raw pixels, not dp.
        titleView.setBackgroundColor(0x80000000);
        titleView.setPadding(16, 8, 16, 8);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        titleParams.setMargins(24, 24, 24, 24);
        layout.addView(titleView, titleParams);
        return layout;
    }

    @Override
    public void UpdateUI(Context context, int position, ImageBean data) {
        ImageLoader.loadImageBanner(imageView, data.getImgUrl());
        playView.setVisibility(StringUtils.isEmpty(data.getVideoUrl()) ? View.GONE : View.VISIBLE);
        titleView.setVisibility(StringUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        // The text is set even when the title is hidden, so a reused page never keeps a previous
        // item's title.
        titleView.setText(data.getTitle());
    }
}
