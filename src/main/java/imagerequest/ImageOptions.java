package imagerequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.imageloader.BitmapTransformBase;
import imagescale.ImageScaleType;

/**
 * Options of one image request: target size, scale type, transform, the images shown while
 * loading, on failure and for an empty address, and whether the memory cache is used. Each setter
 * changes these options and returns them, so calls can be chained.
 */
public class ImageOptions {

    private int width;
    private int height;
    private ImageScaleType scaleType = ImageScaleType.DEFAULT_SCALE;
    private boolean circleCrop;
    private BitmapTransformBase transform;
    private int placeholderResId;
    private int errorResId;
    private int fallbackResId;
    private boolean skipMemoryCache;

    public ImageOptions() {
    }

    /** Target size in pixels; a bitmap is decoded no larger than needed to fill it. */
    public ImageOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Same as {@link #override(int, int)}. */
    public ImageOptions size(int width, int height) {
        return override(width, height);
    }

    public ImageOptions scaleType(ImageScaleType scaleType) {
        this.scaleType = scaleType != null ? scaleType : ImageScaleType.DEFAULT_SCALE;
        return this;
    }

    /** Cuts the image into a circle (like scale type CIRCLE_CROP). */
    public ImageOptions circleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    /** A transform applied to the decoded bitmap after the scale type. */
    public ImageOptions transform(BitmapTransformBase transform) {
        this.transform = transform;
        return this;
    }

    /** Drops every transform: no crop, no circle, no custom transform. */
    public ImageOptions dontTransform() {
        this.transform = null;
        this.circleCrop = false;
        this.scaleType = ImageScaleType.DEFAULT_SCALE;
        return this;
    }

    /** Shown while the image loads. */
    public ImageOptions placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    /** Shown when the load fails. */
    public ImageOptions error(int resId) {
        this.errorResId = resId;
        return this;
    }

    /** Shown when the address is empty, and on failure when no error image is set. */
    public ImageOptions fallback(int resId) {
        this.fallbackResId = resId;
        return this;
    }

    /** Bypasses the memory cache: the image is neither read from nor written to it. */
    public ImageOptions skipMemoryCache() {
        return skipCache(true);
    }

    public ImageOptions skipCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    /** A copy of these options, so later changes to this builder do not reach it. */
    public ImageOptions build() {
        ImageOptions copy = new ImageOptions();
        copy.width = width;
        copy.height = height;
        copy.scaleType = scaleType;
        copy.circleCrop = circleCrop;
        copy.transform = transform;
        copy.placeholderResId = placeholderResId;
        copy.errorResId = errorResId;
        copy.fallbackResId = fallbackResId;
        copy.skipMemoryCache = skipMemoryCache;
        return copy;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** CIRCLE_CROP when circleCrop(true) was set, else the scale type. */
    public ImageScaleType getScaleType() {
        return circleCrop ? ImageScaleType.CIRCLE_CROP : scaleType;
    }

    public BitmapTransformBase getTransform() {
        return transform;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    /** Whether the decoded bitmap must be changed (cropped or transformed) before it is shown. */
    public boolean needsTransform() {
        return getScaleType() != ImageScaleType.DEFAULT_SCALE || transform != null;
    }

    /** The part of a cache key these options add: size, scale type and the transform's key. */
    public String cacheKey() {
        StringBuilder key = new StringBuilder();
        key.append(width).append('x').append(height).append('|').append(getScaleType());
        if (transform != null) {
            key.append('|').append(transform.getClass().getName());
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                transform.updateDiskCacheKey(digest);
                for (byte b : digest.digest()) {
                    key.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
                }
            } catch (NoSuchAlgorithmException e) {
                key.append('@').append(System.identityHashCode(transform));
            }
        }
        return key.toString();
    }
}
