package com.taltavia.hoolihomereborn.util.glide;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Starts a Glide request bound to the activity's lifecycle; the caller chains load, caching,
 * placeholder and into on it.
 */
public class GlideRequestBuilder {

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
