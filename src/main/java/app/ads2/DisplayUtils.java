/*
 * Converts angles between radians and degrees and lengths between pixels and density-independent
 * pixels. It also reads the screen size from a context's display metrics and finds a running,
 * unpaused activity by reflection. Every method is static and stands alone, except getScreenSize,
 * which joins the two dimension getters.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * 显示相关工具类
 * 
 * @ClassName: DisplayUtils
 */
public class DisplayUtils {
	public static double radToDeg(double rad) {
		return (rad * 180.0) / Math.PI;
	}

	public static double degToRad(double deg) {
		return (Math.PI * deg) / 180.0;
	}

	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
	 * example, 100 px at density 2.75 gives 36.36 + 0.5 = 36.86, which truncates to 36.
	 */
	public static int pxToDip(Context context, float pxValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / density + 0.5f);
	}

	/**
	 * 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
	 */
	public static int dipToPx(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * Joins width and height with "x", for example "1080x1920".
	 */
	public static String getScreenSize(Context context) {
		return getScreenWidth(context)+"x"+getScreenHeight(context);
	}
	// 反射获取Activity（反射的是未暴露的接口）
	public static Activity getTopActivity() {
		// Reads the framework's ActivityThread by reflection, walks its activity records and
		// returns the activity of the first record whose paused flag is false. When several are
		// unpaused, the map's iteration order decides which one is returned. The five caught
		// reflection exceptions are printed and lead to null, as does finding no unpaused record;
		// any other exception reaches the caller.
		try {
			Class activityThreadClass = Class.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
			Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			@SuppressWarnings("unchecked")
			Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
			for (Object activityRecord : activities.values()) {
				Class activityRecordClass = activityRecord.getClass();
				Field pausedField = activityRecordClass.getDeclaredField("paused");
				pausedField.setAccessible(true);
				if (!pausedField.getBoolean(activityRecord)) {
					Field activityField = activityRecordClass.getDeclaredField("activity");
					activityField.setAccessible(true);
					Activity activity = (Activity) activityField.get(activityRecord);
					return activity;
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return null;
	}
}
