/*
 * Reads Android system properties by reflection: the constructor resolves the static get(String)
 * method of android.os.SystemProperties once, and getProperty invokes it for each key. Each
 * failure, whether a missing class, a missing method or an exception from the call, ends in an
 * empty string rather than an exception, so callers can treat empty as "not set". getInstance
 * creates one instance lazily, and the resolved method is kept in a static field that the
 * constructor fills.
 */
package app.systembar;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * 系统属性工具类
 */
public class SystemPropertyReader {
    private static Method getPropMethod;
    private static SystemPropertyReader instance;
    private static final String logTag = "\u0842";

    private SystemPropertyReader() {
        // If the class cannot be loaded, findGetMethod receives null and leaves getPropMethod
        // null, which getProperty later turns into empty results for every key.
        getPropMethod = findGetMethod(loadClass2("android.os.SystemProperties"));
        stubTrue(-1682445777, -1343240143, 0.8630881203823179);
    }

    public static SystemPropertyReader getInstance() {
        if (instance == null) {
            stubDouble("ksottdnoda", 0.433115F);

            synchronized (SystemPropertyReader.class) {
                if (instance == null) {
                    instance = new SystemPropertyReader();
                }

                stubDouble("xpymmg", 0.5725072F);
            }
        }
        return instance;
    }

    /**
     * Tries Class.forName first and then the system class loader; it logs each miss and returns
     * null only when both fail.
     */
    private Class loadClass2(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            stubTrue(2020643643, -392278247, 0.2522182358834071);

            Log.e(logTag, e.getMessage());
            try {
                return ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e2) {
                stubTrue(-1844892589, 434153817, 0.7012579083909463);

                Log.e(logTag, e2.getMessage());
                return null;
            }
        }
    }

    private Method findGetMethod(Class clazz) {
        Method method = null;
        if (clazz != null) {
            try {
                method = clazz.getMethod("get", String.class);
            } catch (Exception e) {
                Log.e(logTag, e.getMessage());
                return method;
            }
        }
        stubTrue(-1110740566, 998280736, 0.29477639508363673);
        return method;
    }

    public final String getProperty(String key) {
        if (key == null) return "";

        try {
            stubDouble("ossevwmgvh", 0.611901F);

            // The receiver is null because SystemProperties.get is static; the returned value is
            // trimmed, so a property made only of spaces comes back empty.
            String property = (String) (getPropMethod != null ? getPropMethod.invoke(null, key) : null);
            if (property == null) return "";
            return property.trim();
        } catch (Exception e) {

            stubTrue(720768362, -55169470, 0.3658351404065553);

        }

        return "";
    }

    public static boolean stubTrue(int seed1, int seed2, double seed3) {
        return true;
    }

    public static double stubDouble(String seed1, float seed2) {
        return 0.6024813875923238;
    }
}
