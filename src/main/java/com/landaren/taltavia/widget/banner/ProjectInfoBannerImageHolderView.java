/*
 * Builds one page of the house detail banner as a frame that holds a center-cropped image and a
 * centred play mark drawn in code. The mark shows only on data index 0, and only when the holder
 * was made with hasVideo. The image is loaded from the page's url string when the page is bound.
 */
package com.landaren.taltavia.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.banner.holder.Holder;

/**
 * A page of the house detail banner: the image from its url. When the house has a video, the
 * first page is the video's cover and shows a play mark.
 */
public class ProjectInfoBannerImageHolderView implements Holder<String> {
    private final boolean hasVideo;
    private ImageView imageView;
    private ImageView playView;

    public ProjectInfoBannerImageHolderView(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The play mark is 50 dp square, which is 150 px at density 3.
        int size = (int) (50 * context.getResources().getDisplayMetrics().density);
        playView = new ImageView(context);
        playView.setImageDrawable(new PlayDrawable());
        // Starts hidden; UpdateUI sets its visibility for each page it binds.
        playView.setVisibility(View.GONE);
        layout.addView(playView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return layout;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        playView.setVisibility(hasVideo && position == 0 ? View.VISIBLE : View.GONE);
        ImageLoader.loadImageBanner(imageView, data);
    }

    /** Half-transparent dark circle with a white triangle. */
    private static class PlayDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            // The radius is half the shorter side of the bounds, so a 150 px square gives r = 75.
            // The triangle then runs from cx - 22.5 to its tip at cx + 37.5, reaching 33.75 px
            // above and below the centre, and points right.
            float r = Math.min(getBounds().width(), getBounds().height()) / 2f;
            paint.setColor(Color.parseColor("#80000000"));
            canvas.drawCircle(cx, cy, r, paint);
            path.reset();
            path.moveTo(cx - r * 0.3f, cy - r * 0.45f);
            path.lineTo(cx + r * 0.5f, cy);
            path.lineTo(cx - r * 0.3f, cy + r * 0.45f);
            path.close();
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter act on the one shared paint, so they affect both the disc
            // and the triangle.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
