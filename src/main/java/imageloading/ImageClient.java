package imageloading;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.imagecache.BitmapReusePool;
import app.imageloader.BitmapTransformBase;
import imagerequest.ImageOptions;
import imagescale.ImageScaleType;
import imagetarget.NotificationTarget;

/**
 * A small image loader. Addresses (http/https, file and content uris, file paths) and files are
 * fetched and decoded off the main thread, downsampled to the target size, cropped or transformed
 * as the options say, kept in a memory cache and delivered on the main thread. Drawable resources
 * are set directly. A view shows only the result of the last request started for it.
 */
public class ImageClient {

    private static final String TAG = "ImageClient";
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 20000;
    private static final int MAX_REDIRECTS = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final BitmapReusePool POOL = new BitmapReusePool();
    private static final LruCache<String, Bitmap> MEMORY_CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Math.max(4L * 1024 * 1024, Runtime.getRuntime().maxMemory() / 8))) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getAllocationByteCount();
                }
            };
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new java.util.concurrent.ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "image-client-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });
    /** The request each view is waiting for; touched on the main thread only. */
    private static final Map<ImageView, Request> ACTIVE = new WeakHashMap<>();

    private final Context context;

    private ImageClient(Context context) {
        this.context = context;
    }

    public static ImageClient with(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        return new ImageClient(context);
    }

    public static ImageClient with(ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        return with(view.getContext());
    }

    public Request load(String url) {
        return new Request(this).load(url);
    }

    public Request load(int resId) {
        return new Request(this).load(resId);
    }

    public Request load(File file) {
        return new Request(this).load(file);
    }

    /** The result is wanted as a bitmap (the loader always decodes bitmaps, so this only starts a request). */
    public Request asBitmap() {
        return new Request(this);
    }

    /** The result is an animated image: resources play their animation (API 28+), other sources show their first frame. */
    public Request asGif() {
        Request request = new Request(this);
        request.gif = true;
        return request;
    }

    /** A request with no image yet: into(view) shows just this placeholder. */
    public Request placeholder(int resId) {
        return new Request(this).placeholder(resId);
    }

    public Request placeholder(Drawable drawable) {
        return new Request(this).placeholder(drawable);
    }

    /** Cancels the view's pending request and empties the view. */
    public void clear(final ImageView view) {
        if (view == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    clear(view);
                }
            });
            return;
        }
        Request previous = ACTIVE.remove(view);
        if (previous != null) {
            previous.cancelled = true;
        }
        view.setImageDrawable(null);
    }

    /** One load: what to load, the options, and where it goes. */
    public static class Request {

        private static final int SOURCE_NONE = 0;
        private static final int SOURCE_URL = 1;
        private static final int SOURCE_RESOURCE = 2;
        private static final int SOURCE_FILE = 3;

        private final ImageClient client;
        private int source = SOURCE_NONE;
        private String url;
        private int resId;
        private File file;
        private boolean gif;
        private ImageOptions options = new ImageOptions();
        private Drawable placeholderDrawable;
        private volatile boolean cancelled;

        Request(ImageClient client) {
            this.client = client;
        }

        public Request load(String url) {
            this.source = SOURCE_URL;
            this.url = url;
            return this;
        }

        public Request load(int resId) {
            this.source = SOURCE_RESOURCE;
            this.resId = resId;
            return this;
        }

        public Request load(File file) {
            this.source = SOURCE_FILE;
            this.file = file;
            return this;
        }

        /** Takes a copy of these options in place of the request's own; a placeholder drawable set before stays. */
        public Request apply(ImageOptions options) {
            if (options != null) {
                this.options = options.build();
            }
            return this;
        }

        public Request placeholder(int resId) {
            options.placeholder(resId);
            return this;
        }

        public Request placeholder(Drawable drawable) {
            this.placeholderDrawable = drawable;
            return this;
        }

        private boolean isEmptySource() {
            switch (source) {
                case SOURCE_URL:
                    return TextUtils.isEmpty(url);
                case SOURCE_RESOURCE:
                    return resId == 0;
                case SOURCE_FILE:
                    return file == null;
                default:
                    return true;
            }
        }

        private String sourceKey() {
            switch (source) {
                case SOURCE_URL:
                    return url;
                case SOURCE_RESOURCE:
                    return "res:" + resId;
                default:
                    return file.getAbsolutePath();
            }
        }

        private String cacheKey(int width, int height) {
            return sourceKey() + "|" + width + "x" + height + "|" + options.cacheKey();
        }

        /** Loads into the view; called off the main thread it moves there first. */
        public void into(final ImageView view) {
            if (view == null) {
                throw new IllegalArgumentException("view must not be null");
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        into(view);
                    }
                });
                return;
            }
            Request previous = ACTIVE.remove(view);
            if (previous != null) {
                previous.cancelled = true;
            }
            if (source == SOURCE_NONE) {
                showPlaceholder(view);
                return;
            }
            if (isEmptySource()) {
                showEmpty(view);
                return;
            }
            if (source == SOURCE_RESOURCE) {
                intoFromResource(view);
                return;
            }
            final int width = targetWidth(view);
            final int height = targetHeight(view);
            final String key = cacheKey(width, height);
            Bitmap cached = options.isSkipMemoryCache() ? null : MEMORY_CACHE.get(key);
            if (cached != null && !cached.isRecycled()) {
                showBitmap(view, cached, width, height);
                return;
            }
            showPlaceholder(view);
            ACTIVE.put(view, this);
            final Context appContext = client.context.getApplicationContext() != null
                    ? client.context.getApplicationContext() : client.context;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    final Bitmap bitmap = fetch(appContext, width, height, key);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cancelled || ACTIVE.get(view) != Request.this) {
                                return;
                            }
                            ACTIVE.remove(view);
                            if (bitmap != null) {
                                showBitmap(view, bitmap, width, height);
                            } else {
                                showError(view);
                            }
                        }
                    });
                }
            });
        }

        /** Loads the bitmap and hands it to the target on the main thread (onLoadFailed when it fails). */
        public void into(final NotificationTarget target) {
            if (target == null) {
                throw new IllegalArgumentException("target must not be null");
            }
            final int width = options.getWidth();
            final int height = options.getHeight();
            final Context appContext = client.context.getApplicationContext() != null
                    ? client.context.getApplicationContext() : client.context;
            if (isEmptySource()) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onLoadFailed();
                    }
                });
                return;
            }
            final String key = cacheKey(width, height);
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = fetch(appContext, width, height, key);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                target.onResourceReady(bitmap);
                            } else {
                                target.onLoadFailed();
                            }
                        }
                    });
                }
            });
        }

        /** Fetches and decodes the image into the memory cache without showing it. */
        public void preload() {
            if (isEmptySource()) {
                return;
            }
            final int width = options.getWidth();
            final int height = options.getHeight();
            final String key = cacheKey(width, height);
            if (!options.isSkipMemoryCache() && MEMORY_CACHE.get(key) != null) {
                return;
            }
            final Context appContext = client.context.getApplicationContext() != null
                    ? client.context.getApplicationContext() : client.context;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    fetch(appContext, width, height, key);
                }
            });
        }

        private int targetWidth(ImageView view) {
            return options.getWidth() > 0 ? options.getWidth() : Math.max(0, view.getWidth());
        }

        private int targetHeight(ImageView view) {
            return options.getHeight() > 0 ? options.getHeight() : Math.max(0, view.getHeight());
        }

        /** Cache first, else decode, transform and cache. Null when the image cannot be had. */
        private Bitmap fetch(Context context, int width, int height, String key) {
            if (!options.isSkipMemoryCache()) {
                Bitmap cached = MEMORY_CACHE.get(key);
                if (cached != null && !cached.isRecycled()) {
                    return cached;
                }
            }
            try {
                Bitmap decoded;
                if (source == SOURCE_RESOURCE) {
                    decoded = decodeResource(context, resId, width, height);
                } else {
                    byte[] bytes = source == SOURCE_FILE ? readFile(file) : readUrl(context, url);
                    decoded = decodeBytes(context, bytes, width, height);
                }
                if (decoded == null) {
                    return null;
                }
                Bitmap result = transform(decoded, width, height);
                if (result != null && !options.isSkipMemoryCache()) {
                    MEMORY_CACHE.put(key, result);
                }
                return result;
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                Log.w(TAG, "load failed: " + sourceKey() + ": " + e);
                return null;
            }
        }

        /** Applies the scale type, then the options' transform. */
        private Bitmap transform(Bitmap bitmap, int width, int height) {
            Bitmap result = bitmap;
            ImageScaleType scaleType = options.getScaleType();
            if (scaleType == ImageScaleType.CENTER_CROP && width > 0 && height > 0) {
                result = replace(result, CENTER_CROP.transform(POOL, result, width, height));
            } else if (scaleType == ImageScaleType.CIRCLE_CROP) {
                result = replace(result, circle(result, width, height));
            }
            BitmapTransformBase custom = options.getTransform();
            if (custom != null && result != null) {
                result = replace(result, custom.transform(POOL, result, width, height));
            }
            return result;
        }

        private static Bitmap replace(Bitmap old, Bitmap fresh) {
            if (fresh != null && fresh != old) {
                POOL.put(old);
            }
            return fresh;
        }

        private void showBitmap(ImageView view, Bitmap bitmap, int width, int height) {
            if (options.getScaleType() == ImageScaleType.CENTER_CROP && (width <= 0 || height <= 0)) {
                // The size was unknown at decode time, so the view does the crop.
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageBitmap(bitmap);
        }

        /** Resources are set at once; with size, crop or transform they are drawn to a bitmap first. */
        private void intoFromResource(ImageView view) {
            Context context = view.getContext();
            if (gif) {
                if (options.getScaleType() == ImageScaleType.CENTER_CROP) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Drawable animated = decodeAnimated(context, resId, options.getWidth(), options.getHeight());
                if (animated != null) {
                    view.setImageDrawable(animated);
                    if (animated instanceof Animatable) {
                        ((Animatable) animated).start();
                    }
                } else {
                    view.setImageResource(resId);
                }
                return;
            }
            if (!options.needsTransform() && options.getWidth() <= 0 && options.getHeight() <= 0) {
                view.setImageResource(resId);
                return;
            }
            int width = targetWidth(view);
            int height = targetHeight(view);
            Bitmap bitmap = fetch(context, width, height, cacheKey(width, height));
            if (bitmap != null) {
                showBitmap(view, bitmap, width, height);
            } else {
                showError(view);
            }
        }

        private boolean setResource(ImageView view, int id) {
            if (id == 0) {
                return false;
            }
            view.setImageResource(id);
            return true;
        }

        private void showPlaceholder(ImageView view) {
            if (placeholderDrawable != null) {
                view.setImageDrawable(placeholderDrawable);
            } else if (!setResource(view, options.getPlaceholderResId())) {
                view.setImageDrawable(null);
            }
        }

        /** Failure: the error image, else the fallback, else the placeholder. */
        private void showError(ImageView view) {
            if (!setResource(view, options.getErrorResId()) && !setResource(view, options.getFallbackResId())) {
                showPlaceholder(view);
            }
        }

        /** No address: the fallback image, else the error image, else the placeholder. */
        private void showEmpty(ImageView view) {
            if (!setResource(view, options.getFallbackResId()) && !setResource(view, options.getErrorResId())) {
                showPlaceholder(view);
            }
        }
    }

    /** The base transform's step alone: scale to cover the size and crop the centre. */
    private static final BitmapTransformBase CENTER_CROP = new BitmapTransformBase() {
    };

    private static final Paint CIRCLE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /** The centred square of the bitmap (of the smaller target side when a size is set), cut into a circle. */
    private static Bitmap circle(Bitmap source, int width, int height) {
        int side = Math.min(source.getWidth(), source.getHeight());
        if (width > 0 && height > 0) {
            side = Math.min(width, height);
        }
        Bitmap square = CENTER_CROP.transform(POOL, source, side, side);
        Bitmap result = POOL.getOrCreate(side, side, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(CIRCLE_PAINT);
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = side / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        if (square != source) {
            POOL.put(square);
        }
        return result;
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    /** Reads an http(s) address over HttpURLConnection, following redirects; other uris through the content resolver. */
    private static byte[] readUrl(Context context, String address) throws IOException {
        Uri uri = Uri.parse(address);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return readFile(new File(address));
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme) && uri.getPath() != null) {
                return readFile(new File(uri.getPath()));
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("no stream for " + address);
            }
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        }
        URL current = new URL(address);
        for (int redirects = 0; redirects <= MAX_REDIRECTS; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            try {
                connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                connection.setReadTimeout(READ_TIMEOUT_MS);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                        || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308) {
                    String location = connection.getHeaderField("Location");
                    if (TextUtils.isEmpty(location)) {
                        throw new IOException("redirect without location: " + current);
                    }
                    current = new URL(current, location);
                    continue;
                }
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + current);
                }
                try (InputStream in = connection.getInputStream()) {
                    return readAll(in);
                }
            } finally {
                connection.disconnect();
            }
        }
        throw new IOException("too many redirects: " + address);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes no larger than needed for the size (the screen's size when none is known). */
    private static Bitmap decodeBytes(Context context, byte[] bytes, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = Bitmap.Config.ARGB_8888;
        decode.inSampleSize = sampleSize(context, bounds.outWidth, bounds.outHeight, width, height);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
    }

    private static int sampleSize(Context context, int srcWidth, int srcHeight, int width, int height) {
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = Math.max(1, metrics.widthPixels);
            height = Math.max(1, metrics.heightPixels);
        }
        int sample = 1;
        while (srcWidth / (sample * 2) >= width && srcHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * A drawable resource as a bitmap of its own: bitmaps decoded sampled, other drawables drawn
     * at their own (or the target) size, never the resources' shared bitmap, since transforms
     * hand the source back to the pool.
     */
    private static Bitmap decodeResource(Context context, int resId, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inPreferredConfig = Bitmap.Config.ARGB_8888;
            decode.inSampleSize = sampleSize(context, bounds.outWidth, bounds.outHeight, width, height);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, decode);
            if (bitmap != null) {
                return bitmap;
            }
        }
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
        if (drawable == null) {
            return null;
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** An animated resource (GIF/WebP) as a playing drawable on API 28+, scaled to cover the size; null otherwise. */
    private static Drawable decodeAnimated(Context context, int resId, final int width, final int height) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        try {
            ImageDecoder.Source source = ImageDecoder.createSource(context.getResources(), resId);
            return ImageDecoder.decodeDrawable(source, new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source src) {
                    int srcWidth = info.getSize().getWidth();
                    int srcHeight = info.getSize().getHeight();
                    if (width > 0 && height > 0 && srcWidth > 0 && srcHeight > 0) {
                        float scale = Math.max((float) width / srcWidth, (float) height / srcHeight);
                        decoder.setTargetSize(Math.max(1, Math.round(srcWidth * scale)), Math.max(1, Math.round(srcHeight * scale)));
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "animated decode failed for resource " + resId + ": " + e);
            return null;
        }
    }
}
