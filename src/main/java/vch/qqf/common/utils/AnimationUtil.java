package vch.qqf.common.utils;

import android.animation.ValueAnimator;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Animator helpers.
 */
public final class AnimationUtil {

    private static final String TAG = "AnimationUtil";

    private AnimationUtil() {
    }

    /**
     * With "animator duration scale" switched off in the developer options, every ValueAnimator
     * ends at once, so a progress animation would finish immediately. This resets the global
     * scale to 1 when it is 0.
     */
    public static void fixDurationScale() {
        try {
            Method getter = ValueAnimator.class.getDeclaredMethod("getDurationScale");
            getter.setAccessible(true);
            float scale = (float) getter.invoke(null);
            if (scale != 0f) {
                return;
            }
            Method setter = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
            setter.setAccessible(true);
            setter.invoke(null, 1f);
        } catch (Throwable e) {
            try {
                Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
                field.setAccessible(true);
                if (field.getFloat(null) == 0f) {
                    field.setFloat(null, 1f);
                }
            } catch (Throwable t) {
                Log.w(TAG, "fixDurationScale: " + t);
            }
        }
    }
}
