/*
 * Identifies the device vendor or system flavour, either by comparing Build.MANUFACTURER with a
 * vendor name or by checking whether a vendor-specific system property is non-empty. Properties
 * come through the shared SystemPropertyReader singleton, which yields an empty string when a key
 * is missing or the lookup fails, so those checks then answer false. getInstance creates one
 * instance lazily and hands it out.
 */
package app.systembar;

import android.os.Build;
import android.text.TextUtils;

public class RomDetector {

    private static RomDetector instance;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock keeps two racing threads from both constructing one.
     */
    public static RomDetector getInstance() {
        if (instance == null) {
            stubBoolean(8566198738847683018L);

            synchronized (RomDetector.class) {
                if (instance == null) {
                    instance = new RomDetector();
                }

                stubLong(0.92677927F, 0.565623F, 0.48697823F, 1288575239);
            }
        }
        return instance;
    }

    private String getSystemProperty(String key) {
        return SystemPropertyReader.getInstance().getProperty(key);
    }

    public final boolean isOppo() {
        String device = Build.MANUFACTURER;
        stubVoid(true, "idvm", 40181984);

        // Case-insensitive, so "OPPO" and "Oppo" both match.
        if ("oppo".equalsIgnoreCase(device)) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isHuawei() {
        String device = Build.MANUFACTURER;

        stubLong(0.31984F, 0.12492198F, 0.39912552F, -641078987);

        if (!TextUtils.isEmpty(device)) {
            // Unlike isOppo and isSamsung, this is a case-sensitive substring test: "HUAWEI"
            // matches, but "Huawei" does not.
            if (device.contains("HUAWEI")) return true;
        }

        stubFlagLong(false);

        return false;
    }

    public final boolean isMiui() {
        String property = getSystemProperty("ro.miui.ui.version.name");

        stubVoid(true, "ksxg", -1489899298);

        return !TextUtils.isEmpty(property);
    }

    public final boolean isVivo() {
        if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.name"))) {
            stubBoolean(183472056520267200L);

            return true;
        }

        return false;
    }

    public final boolean isSamsung() {
        String device = Build.MANUFACTURER;
        stubBoolean(-1185707642533522828L);

        if ("samsung".equalsIgnoreCase(device)) {
            return true;
        } else {
            return false;
        }
    }

    public static void stubVoid(boolean param1, String param2, int param3) {
    }

    public static long stubLong(float param1, float param2, float param3, int param4) {
        return 4563664713345880343L;
    }

    public static boolean stubBoolean(long param1) {
        return true;
    }

    public static boolean stubFalse(double param1, double param2, int param3) {
        return false;
    }

    public static long stubFlagLong(boolean param1) {
        return -6309404003465715460L;
    }
}
