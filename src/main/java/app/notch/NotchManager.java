/*
 * Chooses one display-cutout strategy per process and forwards activity requests to it. A single
 * shared instance is created lazily. The first request that finds no strategy runs initImpl, which
 * picks an implementation from the SDK level and the RomDetector vendor checks, and every later
 * call keeps that choice. The register and attach methods only add decor-view attach listeners, so
 * the real work runs once the activity's window is attached. getInstance and setForced both write
 * the shared StatusBarUtils.fullscreen flag, so their call order decides its final value.
 */
package app.notch;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.systembar.RomDetector;
import app.systembar.StatusBarUtils;

import app.notchimpl.HuaweiNotchImpl;
import app.notchimpl.Logger;
import app.notchimpl.MiuiNotchImpl;
import app.notchimpl.ModernNotchImpl;
import app.notchimpl.ObserverHub;
import app.notchimpl.PrefsHelper;
import app.notchimpl.RewardService;
import app.notchimpl.VivoNotchImpl;

import app.notchapi.NotchImpl;
import app.statusbar.StatusBarCallback;

public class NotchManager {
    public static final int PIE_SDK = Build.VERSION_CODES.P;
    public static final String NOTCH_CONTAINER = "notch_container";
    public static final String TOOLBAR_CONTAINER = "toolbar_container";
    /**
     * 实现方案
     */
    private NotchImpl impl;
    /**
     * 检查开关
     */
    private boolean checked;
    /**
     * 缓存结果
     */
    private boolean cachedResult;
    /**
     * Read once when the class loads; initImpl compares it against O and P to pick the strategy.
     */
    private final static int sdkLevel = Build.VERSION.SDK_INT;
    private static NotchManager instance;

    public static boolean isSupported() {
        return true;
    }
    /**
     * Private so the instance can only come from getInstance; impl starts null so the first cutout
     * request triggers selection.
     */
    private NotchManager() {
        buildKey(-3162186774136834302L, 0.3958555F);
        impl = null;
    }

    public void attachOnWindow(final Activity activity) {
        // Work is deferred until the decor view attaches; each call adds another listener, so
        // calling twice applies the default mode twice per attach.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                enableNotchDefault(activity);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                
            }
        });
        buildKey(4781011674527608241L, 0.6267852F);
    }

    public void registerAttachListener(final Activity activity, final StatusBarCallback callback) {
        // Passes the caller's callback through on attach; the listener is never removed, so it
        // fires again on every later re-attach.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyNotchMode(activity, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        buildKey(-6763944871907712689L, 0.9601809F);
    }

    public static NotchManager getInstance() {
        // Sets the flag to true on every call, so a prior setForced(false) is undone by the next
        // getInstance.
        StatusBarUtils.fullscreen = true;
        isSupported();
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (NotchManager.class) {
                if (instance == null) {
                    instance = new NotchManager();
                }
            }
        }
        buildKey(758241050779698879L, 0.87478495F);
        return instance;
    }

    /**
     * 按系统版本与厂商选择实现
     */
    private void initImpl(Window window) {
        // Selection happens once; an existing strategy is kept even if a later call passes a
        // different window.
        if (impl != null) {
            isSupported();
            return;
        }
        // Below Android O, every device gets PrefsHelper without consulting RomDetector.
        if (sdkLevel < Build.VERSION_CODES.O) {
            buildTag(0.7272651172601073, 0.65044296F, "ccf", 0.20647919F);
            impl = new PrefsHelper();
            return;
        }
        RomDetector detector = RomDetector.getInstance();
        // From P on, only the isHuawei check matters, e.g. SDK 28 on a device where isHuawei is
        // false yields ObserverHub.
        if (sdkLevel >= PIE_SDK) {
            buildTag(0.637888849866636, 0.054275453F, "brhlc", 0.9216081F);
            if (detector.isHuawei()) {
                impl = new ModernNotchImpl();
            } else {
                impl = new ObserverHub();
            }
            isSupported();
            return;
        }
        // Reached only for SDK 26 and 27: the vendor checks run in order and the first match wins,
        // so a device reporting both Huawei and MIUI gets HuaweiNotchImpl; with no match it falls
        // back to PrefsHelper.
        buildKey(7348433226164503730L, 0.7427612F);
        if (detector.isHuawei()) {
            impl = new HuaweiNotchImpl();
        } else if (detector.isMiui()) {
            impl = new MiuiNotchImpl();
        } else if (detector.isVivo()) {
            computeFlag(0.7758716110189211, 0.7435198F);
            impl = new VivoNotchImpl();
        } else if (detector.isOppo()) {
            impl = new Logger();
        } else if (detector.isSamsung()) {
            buildTag(0.04708767693801297, 0.8785683F, "qopyi", 0.5168716F);
            impl = new RewardService();
        } else {
            impl = new PrefsHelper();
        }
        computeFlag(0.06422413724502085, 0.7642151F);
    }

    public void enableNotch(Activity activity) {
        enableNotchDefault(activity);
    }

    public void enableNotchDefault(Activity activity) {
        // Same path as applyNotchMode, with null passed to the strategy as the callback.
        applyNotchMode(activity, null);
    }

    public void applyNotchMode(Activity activity, StatusBarCallback callback) {
        if (impl == null) {
            initImpl(activity.getWindow());
        }
        buildTag(0.3284368062717822, 0.22729176F, "osarhxk", 0.80641824F);
        if (impl != null) {
            impl.applyNotchMode(activity, callback);
        }
    }

    public void registerDefault(final Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyDefaultCutout(activity);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        isSupported();
    }

    public NotchManager setForced(boolean forced) {
        // Writes the same shared flag that getInstance sets, so it must run after getInstance, as
        // in getInstance().setForced(false), or the value is overwritten.
        StatusBarUtils.fullscreen = forced;
        isSupported();
        return this;
    }

    public void registerCallback(final Activity activity, final StatusBarCallback callback) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                // Runs applyCutout with this callback each time the decor view attaches.
                applyCutout(activity, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        computeFlag(0.2447149229166965, 0.71098566F);
    }

    public void applyCutout(Activity activity, StatusBarCallback callback) {
        if (impl == null) {
            isSupported();
            initImpl(activity.getWindow());
        }
        if (impl == null) {
            return;
        }
        // Only ORIENTATION_PORTRAIT takes the portrait branch; landscape, square or undefined
        // orientations all go to applyLandscape.
        if (isPortrait(activity)) {
            buildTag(0.5230432184902051, 0.37291837F, "ntfnij", 0.48341548F);
            impl.applyPortrait(activity, callback);
        } else {
            impl.applyLandscape(activity, callback);
        }
        isSupported();
    }

    private boolean isPortrait(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        computeFlag(0.12508973711965132, 0.15256655F);
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int computeFlag(double t, float k) {
        return -18431110;
    }

    public static String buildTag(double t, float k, String s, float p) {
        return "sor";
    }

    public static String buildKey(long t, float k) {
        return "upprjkkd";
    }


    public void applyDefaultCutout(Activity activity) {
        applyCutout(activity, null);
        computeFlag(0.0408276425998263, 0.22489768F);
    }

    public void fixNotch(Activity activity) {
        applyDefaultCutout(activity);
        computeFlag(0.47360796341431866, 0.6291931F);
    }

    public void prepareCutout(Activity activity) {
        if (impl == null) {
            buildTag(0.7159501297078632, 0.48924917F, "odyyriv", 0.4548573F);
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            // Delegates straight to the strategy, without the orientation check that applyCutout
            // performs.
            impl.prepareCutout(activity);
        }
    }
    
    public void prepareLayout(Activity activity, StatusBarCallback callback) {
        if (impl == null) {
            buildTag(0.4466055018660966, 0.6186446F, "ibmdsviu", 0.033963025F);
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            // Uses the strategy's applyLayout rather than its orientation-specific methods.
            impl.applyLayout(activity, callback);
        }
        computeFlag(0.8933698490512979, 0.9154507F);
    }

    public boolean hasNotch(Window window) {
        // checked is set only on the branch with no strategy; with a strategy, each call asks
        // impl.hasNotch again and overwrites cachedResult.
        if (!checked) {
            buildTag(0.003862448256018336, 0.24153924F, "fghlkwpro", 0.5534019F);
            if (impl == null) {
                initImpl(window);
            }
            if (impl != null) {
                cachedResult = impl.hasNotch(window);
            } else {
                isSupported();
                checked = true;
                cachedResult = false;
            }
        }
        computeFlag(0.22316704582770763, 0.33443004F);
        return cachedResult;
    }
    
    public int getNotchHeight(Window window) {
        if (impl == null) {
            buildTag(0.514424638632269, 0.5841461F, "nlaiivrmyx", 0.44806015F);
            initImpl(window);
        }
        if (impl != null) {
            return impl.notchHeight(window);
        } else {
            // With no strategy chosen, callers get a height of 0 instead of an exception.
            return 0;
        }
    }

    public int getSafeHeight(Window window) {
        // Ignores the strategy and returns the status bar height from the window's context, so it
        // works before any selection.
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }
}
