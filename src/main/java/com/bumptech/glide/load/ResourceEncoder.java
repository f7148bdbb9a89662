package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.v;

/**
 * Extends d over resources of T and adds a lookup keyed by Options.
 */
public interface l<T> extends d<v<T>> {
    c a(Options options);
}
