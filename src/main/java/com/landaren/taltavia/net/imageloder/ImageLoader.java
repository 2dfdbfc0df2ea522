/*
 * Loads images into views and into bitmaps through Glide, always starting from
 * BaseApplication.getContext(). The static helpers differ mainly in their null guards,
 * placeholder, error image and transform. Most of them return quietly when the view or URL is
 * null, and otherwise skip the fade animation and cache the source data on disk. Two instance
 * methods implement UnicornImageLoader: one blocks until a centre-cropped bitmap of the requested
 * size is ready, the other reports to a listener. Several public names just forward to another
 * helper.
 */
package com.landaren.taltavia.net.imageloder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.io.File;
import java.util.concurrent.ExecutionException;

public final class ImageLoader implements UnicornImageLoader {
    /**
     * Loads a file from a local path. A null or empty path is skipped, as is a null view.
     */
    public static void loadLocalPhoto(ImageView imageView, String photoPath) {
        if (imageView != null && !TextUtils.isEmpty(photoPath))
            Glide.with(BaseApplication.getContext())
                    .load(new File(photoPath))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
    }

    /**
     * The resource ID is not checked; only a null view is skipped.
     */
    public static void loadResourcePhoto(ImageView imageView, int photoId) {
        if (imageView != null)
            Glide.with(BaseApplication.getContext())
                    .load(photoId)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
    }

    /**
     * Shows a grey colour as the placeholder while loading. No error image is set here.
     */
    public static void loadImage(ImageView imgView, String imgUrl) {
        if (imgView != null && imgUrl != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.color.color_gray_d9d9d9)
                    .into(imgView);
        }
    }

    /**
     * Like loadImage(ImageView, String), but with no placeholder set.
     */
    public static void loadImageNoplace(ImageView imgView, String imgUrl) {
        if (imgView != null && imgUrl != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgView);
        }
    }

    /**
     * round goes unchanged to GlideRoundTransform. Transforms apply to the loaded image, not to
     * the grey placeholder.
     */
    public static void loadImageBanner(ImageView imgView, String imgUrl, int round) {
        if (imgView != null && imgUrl != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .transform(new GlideRoundTransform(BaseApplication.getContext(), round))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.color.color_gray_d9d9d9)
                    .into(imgView);
        }
    }

    /**
     * The default head icon serves as both the placeholder and the error image, so a broken avatar
     * URL still shows the icon.
     */
    public static void loadHeaderImage(ImageView imgView, String imgUrl) {
        if (imgView != null && imgUrl != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.mine_head_icon)
                    .error(R.drawable.mine_head_icon)
                    .into(imgView);
        }
    }

    /**
     * The caller picks the placeholder resource; a null URL is skipped, and no error image is set.
     */
    public static void loadImage(ImageView imgView, int defaultImgId, String imgUrl) {
        if (imgView != null && imgUrl != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(defaultImgId)
                    .into(imgView);
        }
    }

    /**
     * Unlike the three-argument loadImageBanner, there is no rounding here, only the banner
     * placeholder drawable.
     */
    public static void loadImageBanner(ImageView imgView, String imgUrl) {
        if (imgView != null && imgUrl != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.default_banner_icon)
                    .into(imgView);
        }
    }

    /**
     * There are no null checks on the URL. Only onResourceReady is overridden, so the listener
     * hears only about successful loads. A null listener is allowed.
     */
    public static void loadImageListener(String imgUrl, final OnLoadImageListener listener) {
        Glide.with(BaseApplication.getContext())
                .load(imgUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (listener != null) {
                            // Both branches pass the same value, so a null resource reaches the
                            // listener as null.
                            if (resource != null) {
                                listener.onComplete(resource);
                            } else {
                                listener.onComplete(null);
                            }
                        }
                    }
                });
    }

    public interface OnLoadImageListener {
        void onComplete(Bitmap bitmap);
    }

    /**
     * Blocks the calling thread until Glide delivers a bitmap centre-cropped to width by height.
     * It returns null if the wait is interrupted or the load throws.
     */
    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        FutureTarget<Bitmap> futureTarget;
        Bitmap bitmap = null;
        try {
            futureTarget = Glide.with(BaseApplication.getContext())
                    .load(uri)
                    .asBitmap()
                    .centerCrop()
                    .into(width, height);

            bitmap = futureTarget.get();

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Unlike the static helpers, this calls the listener without a null check, and reports both
     * success and failure.
     */
    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {

        Glide.with(BaseApplication.getContext())
                .load(uri)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        listener.onLoadComplete(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The failure is reported to the listener before the base target handles
                        // it.
                        listener.onLoadFailed(e);
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
    }

    /**
     * No placeholder is shown while loading; the norderen_project_info_apart_placeholder drawable
     * appears only when the load fails.
     */
    public static void loadImageLogo(ImageView mApartmentLogoImg, String logo_url) {
        if (mApartmentLogoImg != null && logo_url != null)
            Glide.with(BaseApplication.getContext())
                    .load(logo_url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.norderen_project_info_apart_placeholder)
                    .into(mApartmentLogoImg);
    }

    /** An image from a URL, cached as loaded, grey while loading. */
    public static void load(ImageView imgView, String imgUrl) {
        // Forwards to loadImage(ImageView, String), so a null view or URL does nothing.
        loadImage(imgView, imgUrl);
    }

    /** An image from a URL with its own placeholder, also shown when the load fails. */
    public static void load(ImageView imgView, String imgUrl, int placeholderId) {
        // Only the view is checked, so unlike load(ImageView, String) a null URL still reaches
        // Glide.
        if (imgView != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeholderId)
                    .error(placeholderId)
                    .into(imgView);
        }
    }

    /**
     * Another name for loadImage(ImageView, String), with the same guard and grey placeholder.
     */
    public static void display(ImageView imgView, String imgUrl) {
        loadImage(imgView, imgUrl);
    }

    /** The image at its own size, not resized to the view, for zooming. */
    public static void loadOriginal(ImageView imgView, String imgUrl) {
        // SIZE_ORIGINAL on both sides makes Glide decode at the image's own pixel size, so memory
        // use grows with the picture's full dimensions.
        if (imgView != null && imgUrl != null) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                            com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .into(imgView);
        }
    }

    /**
     * Forwards to loadResourcePhoto, so only a null view is skipped.
     */
    public static void loadResource(ImageView imgView, int resId) {
        loadResourcePhoto(imgView, resId);
    }
}
