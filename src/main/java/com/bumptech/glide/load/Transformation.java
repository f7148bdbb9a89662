package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.v;

/**
 * Produces a resource of the same type, given the requested output width and height.
 */
public interface m<T> extends g {
    v<T> transform(Context context, v<T> resource, int outWidth, int outHeight);
}
