/*
 * Represents a named, typed option with a default value and a hook that feeds its value into a
 * disk cache key digest. Options made by the memory factories carry a no-op hook, so they never
 * change the digest, while disk options supply their own hook. Identity is the key string alone,
 * because equals and hashCode ignore both the default and the hook.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * A single no-op updater is shared across all types through an unchecked cast; this works
     * because it never reads its arguments.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Holds the key lazily encoded with Key.CHARSET. It is volatile so one thread's write is
     * visible to others, and concurrent first calls may each encode the key, each writing bytes of
     * the same content.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final T defaultValue;
    private final CacheKeyUpdater<T> cacheKeyUpdater;

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public static <T> Option<T> memory(String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    public static <T> Option<T> memory(String key, T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    public static <T> Option<T> disk(String key, T value, CacheKeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    private static <T> CacheKeyUpdater<T> emptyUpdater() {
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    private Option(String key, T value, CacheKeyUpdater<T> updater) {
        com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = value;
        com.bumptech.glide.util.Preconditions.checkNotNull(updater);
        this.cacheKeyUpdater = updater;
    }

    public T getDefaultValue() {
        return this.defaultValue;
    }

    public void update(T value, MessageDigest messageDigest) {
        this.cacheKeyUpdater.update(getKeyBytes(), value, messageDigest);
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            // Two options with the same key but different defaults or updaters compare equal, so
            // in a map one replaces the other.
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
