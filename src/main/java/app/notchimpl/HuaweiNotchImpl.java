package app.notchimpl;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Huawei notch handling on Android O (EMUI): HwNotchSizeUtil reports the notch and its size, and
 * the LayoutParamsEx flag FLAG_NOTCH_SUPPORT lets the window use the notch area. On other systems
 * the Huawei classes are absent and no notch is reported.
 */
public class HuaweiNotchImpl extends PrefsHelper {
    /** LayoutParamsEx flag: the window may lay out into the notch area. */
    static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    @Override
    public void prepareCutout(Activity activity) {
        addNotchFlag(activity.getWindow());
    }

    @Override
    public boolean hasNotch(Window window) {
        return hasHwNotch();
    }

    @Override
    public int notchHeight(Window window) {
        return hwNotchHeight();
    }

    static boolean hasHwNotch() {
        try {
            Class<?> util = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            return (Boolean) method.invoke(null);
        } catch (Throwable e) {
            return false;
        }
    }

    static int hwNotchHeight() {
        try {
            Class<?> util = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("getNotchSize");
            int[] size = (int[]) method.invoke(null);
            return size != null && size.length > 1 ? size[1] : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    static void addNotchFlag(Window window) {
        if (window == null) {
            return;
        }
        try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Class<?> exClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> constructor = exClass.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsEx = constructor.newInstance(attributes);
            Method method = exClass.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsEx, FLAG_NOTCH_SUPPORT);
            window.setAttributes(attributes);
        } catch (Throwable ignored) {
        }
    }
}
