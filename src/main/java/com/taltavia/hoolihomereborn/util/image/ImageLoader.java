/*
 * Loads pictures into image views through Glide. Every public overload ends in the String, Uri or
 * File loader. Each of these either clears the view when its source is empty or null, or builds a
 * Glide request through with and finishes it in into. with swaps a destroyed Activity for its
 * application context. into adds the placeholder and error images only when their ids are
 * non-zero, so 0 means none. clear cancels any pending Glide load on the view before showing the
 * fallback, so an earlier slow load cannot later replace it.
 */
package com.taltavia.hoolihomereborn.util.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Loads pictures into ImageViews through Glide: from an address, a file or a content Uri, with an
 * optional placeholder shown while loading and on failure. An empty source clears the view (or
 * shows the placeholder). Without a Context the view's own is used.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        load(view.getContext(), url, view, 0, 0);
    }

    /**
     * The same id serves as both placeholder and error image, so a failed load leaves the
     * placeholder showing.
     */
    public static void load(String url, int placeholder, ImageView view) {
        load(view.getContext(), url, view, placeholder, placeholder);
    }

    public static void loadImage(String url, int placeholder, ImageView view) {
        load(view.getContext(), url, view, placeholder, placeholder);
    }

    public static void loadWithPlaceholder(String url, int placeholder, ImageView view) {
        load(view.getContext(), url, view, placeholder, placeholder);
    }

    /** A marker picture over a card: hidden while there is none. */
    public static void loadTag(String url, ImageView view) {
        // GONE hides the marker without keeping its space.
        if (TextUtils.isEmpty(url)) {
            clear(view, 0);
            view.setVisibility(View.GONE);
            return;
        }
        // The view is made visible again because a view hidden by an earlier empty call would
        // otherwise stay hidden.
        view.setVisibility(View.VISIBLE);
        load(view.getContext(), url, view, 0, 0);
    }

    public static void load(Context context, String url, ImageView view) {
        load(context, url, view, 0, 0);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder, int error) {
        load(context, url, view, placeholder, error);
    }

    public static void load(Context context, String url, ImageView view, int placeholder, int error) {
        if (TextUtils.isEmpty(url)) {
            // An empty url shows the error image if one is set, else the placeholder, else
            // nothing. For example, placeholder R.drawable.a with error 0 shows a.
            clear(view, error != 0 ? error : placeholder);
            return;
        }
        into(with(context, view).load(url), view, placeholder, error);
    }

    public static void load(Context context, Uri uri, ImageView view) {
        loadUri(context, uri, view);
    }

    public static void loadUri(Context context, Uri uri, ImageView view) {
        if (uri == null) {
            clear(view, 0);
            return;
        }
        // Uri and File loads get no placeholder or error image.
        into(with(context, view).load(uri), view, 0, 0);
    }

    public static void load(Context context, File file, ImageView view) {
        loadFile(context, file, view);
    }

    public static void loadFile(Context context, File file, ImageView view) {
        if (file == null) {
            clear(view, 0);
            return;
        }
        into(with(context, view).load(file), view, 0, 0);
    }

    private static RequestManager with(Context context, ImageView view) {
        // Glide refuses to start a load for a destroyed Activity, so the application context is
        // used instead and the request is no longer tied to that screen.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            context = context.getApplicationContext();
        }
        // A null context falls back to the view's own context.
        return Glide.with(context != null ? context : view.getContext());
    }

    private static void into(DrawableRequestBuilder<?> request, ImageView view, int placeholder, int error) {
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(view);
    }

    private static void clear(ImageView view, int placeholder) {
        // Glide.clear runs first so that a request still pending on this view cannot finish over
        // the fallback image.
        Glide.clear(view);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
    }
}
