package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

/**
 * Extends Encoder over resources of T and adds a lookup keyed by Options.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Decides how a resource is encoded, given the request's options.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
