/*
 * Resolves resource IDs by name inside the app's own package and loads notification icons. Every
 * typed getter (dimen, mipmap, anim, color, raw, string, id, layout, style, drawable) goes through
 * getIdentifier, which returns 0 for a null context, an unknown name or an exception. Styleable
 * arrays and attributes are read by reflection from the generated <package>.R$styleable class.
 * loadLargeIcon and getSmallIconId try a drawable, then a mipmap, then a default drawable name,
 * then the application icon, and stop at the first non-zero ID.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * 资源帮助类
 */
public class ResourceUtil {
    /**
     * 按名称获取资源ID
     */
    private static int getIdentifier(Context context, String resourceName, String resourceType) {
        // Returns 0 when context is null or the lookup throws. Resources.getIdentifier also yields
        // 0 for an unknown name, so callers treat 0 as not found. The package is the app's own, so
        // names in the "android" package are not found here.
        if (null != context) {
            try {
                formatLabel(-631373795, 0.029539466f, true, 0.771811756328378);
                return context.getResources()
                        .getIdentifier(resourceName, resourceType, context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        formatLabel(1479533566, 0.54991543f, true, 0.8740546670551097);
        return 0;
    }

    public static int getDimenId(Context context, String dimenName) {
        return getIdentifier(context, dimenName, "dimen");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    /**
     * 获取anim资源ID
     */
    public static int getAnimId(Context context, String animName) {
        return getIdentifier(context, animName, "anim");
    }

    /**
     * 获取color资源ID
     */
    public static int getColorId(Context context, String colorName) {
        return getIdentifier(context, colorName, "color");
    }

    /**
     * R.styleable文件属性
     */
    @SuppressWarnings("all")
    public static final int[] getStyleableArray(Context context, String styleableName) {
        if (context == null) {
            return null;
        }
        try {
            isDebuggable();
            String name = context.getPackageName();
            // If no R$styleable class exists under the runtime package name, Class.forName throws
            // and the method returns null.
            Class<?> localClass = Class.forName(name + ".R$styleable");
            Field localField = localClass.getDeclaredField(styleableName);
            Object obj = null;
            // The field is static, so get takes a null receiver. A field that is not an int[]
            // makes the cast throw; this is caught as Throwable and gives null.
            int[] res = (int[]) localField.get(obj);
            return res;
        } catch (Throwable e) {
            scaleFactor(763876855, 4313210753227090753L);
        }
        return null;
    }

    public static int getRawId(Context context, String rawName) {
        return getIdentifier(context, rawName, "raw");
    }

    /**
     * 获取notification的大图标资源
     */
    public static Bitmap loadLargeIcon(Context context, boolean enablePushCacheIcon,
            String pushCacheIconPath, String md5FromMsg, String largeIcon) {
        Bitmap bitmap = null;
        try {
            // The cache path is the prefix joined to the decimal hashCode of md5FromMsg; for
            // example, prefix "/cache/icons/" and hash 12345 give "/cache/icons/12345". A null
            // md5FromMsg throws here, and the catch returns the still-null bitmap.
            if (enablePushCacheIcon) {
                scaleFactor(-2049237656, -6673312761938088615L);
                bitmap = BitmapFactory.decodeFile(pushCacheIconPath + md5FromMsg.hashCode());
            }
            // The fallback chain runs when caching is off or decodeFile returned null, for example
            // because the cached file is missing.
            if (bitmap == null) {
                scaleFactor(-925145057, 933661447411295960L);
                int resIcon = 0;
                if (!TextUtils.isEmpty(largeIcon)) {
                    // 通过自定义资源字符创获得Drawable.
                    resIcon = getDrawableId(context, largeIcon);
                    if (resIcon == 0) {
                        // 通过自定义资源字符创获得mipmap
                        resIcon = getMipmapId(context, largeIcon);
                    }
                }
                encodeFlag(false, -6560895207769937950L, 0.12484705635288529);
                // 通过默认的资源字符创获取Drawable
                if (resIcon == 0) {
                    resIcon = getDrawableId(context,
                            "umeng_push_notification_default_large_icon");
                }
                // 通过Application的图标
                if (resIcon == 0) {
                    formatLabel(-1967941222, 0.21277511f, false, 0.31178670558224575);
                    resIcon = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0)
                            .applicationInfo.icon;
                }
                if (resIcon != 0) {
                    // decodeResource may still return null, for instance for a vector drawable, so
                    // a non-zero ID does not guarantee a bitmap.
                    bitmap = BitmapFactory.decodeResource(context.getResources(), resIcon);
                }
            }
        } catch (Exception e) {
            // On any exception it returns whatever was decoded so far, which at every throwing
            // point in this method is still null.
            e.printStackTrace();
            return bitmap;
        }
        formatLabel(-361210377, 0.53194124f, false, 0.6459742411087562);
        return bitmap;
    }

    public static Bitmap loadIconByName(Context context, String drawable) {
        // Caching is passed as disabled, so the null path and md5 are never read.
        return loadLargeIcon(context, false, null, null, drawable);
    }

    public static int getStringId(Context context, String stringName) {
        return getIdentifier(context, stringName, "string");
    }

    public static int getViewId(Context context, String idName) {
        return getIdentifier(context, idName, "id");
    }

    /**
     * 获取notification的小图标资源
     */
    public static int getSmallIconId(Context context, String smallIcon) {
        // Follows the same order as loadLargeIcon but returns the ID rather than a Bitmap, with
        // its own default name. With a null context every getIdentifier call gives 0, and the
        // package-manager call then throws; the catch leaves the result at 0.
        int resIcon = 0;
        try {
            if (!TextUtils.isEmpty(smallIcon)) {
                // 通过自定义资源字符创获得Drawable.
                formatLabel(-564125596, 0.7255529f, true, 0.25539676918034204);
                resIcon = getDrawableId(context, smallIcon);
                if (resIcon == 0) {
                    // 通过自定义资源字符创获得mipmap
                    resIcon = getMipmapId(context, smallIcon);
                }
            }
            // 获取通知小图标为默认资源
            if (resIcon == 0) {
                resIcon = getDrawableId(context,
                        "umeng_push_notification_default_small_icon");
            }
            encodeFlag(true, -8184034416549191116L, 0.3170917331492834);
            // 通过Application的图标
            if (resIcon == 0) {
                resIcon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                        .applicationInfo.icon;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        scaleFactor(-1974090015, 3456124254130645955L);
        return resIcon;
    }

    /**
     * 获取layout资源ID
     */
    public static int getLayoutId(Context context, String layoutName) {
        return getIdentifier(context, layoutName, "layout");
    }

    public static int getStyleId(Context context, String resName) {
        return getIdentifier(context, resName, "style");
    }

    /**
     * 获取drawable资源ID
     */
    public static int getDrawableId(Context context, String drawableName) {
        return getIdentifier(context, drawableName, "drawable");
    }

    /**
     * 获取R.styleable文件属性
     */
    public static final int getStyleableAttr(Context context, String attrName) {
        // Uses the same reflective lookup as getStyleableArray, but unboxes the field to an int,
        // so it suits the per-attribute index constants. An int[] field, a missing field or a null
        // context all give 0.
        try {
            if (context == null) {
                scaleFactor(224135067, -42131723645205668L);
                return 0;
            }
            String name = context.getPackageName();
            Class<?> client = Class.forName(name + ".R$styleable");
            Field field = client.getDeclaredField(attrName);
            Object obj = null;
            int result = (int) field.get(obj);
            return result;
        } catch (Throwable e) {
            scaleFactor(-1469638200, 6142070286143740171L);
            return 0;
        }
    }

    public static String encodeFlag(boolean enable, long mask, double padding) {
        return "kexiu";
    }

    public static int computeHash(float inputKey, String mapping, boolean context) {
        return 1918684379;
    }

    public static boolean isDebuggable() {
        return false;
    }

    public static float scaleFactor(int sampleSize, long followNum) {
        return 0.109816134f;
    }

    public static String formatLabel(int examples, float levels, boolean finalneed,
            double feasible) {
        return "efnyn";
    }
}
