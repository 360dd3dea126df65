// Stand-in for com.snail.antifake.jni.EmulatorDetectUtil (a JNI emulator detector, served only from
// jitpack). The app imports it without calling it; the stand-in checks the build properties.
package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

public class EmulatorDetectUtil {
    public static boolean isEmulator(Context context) {
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return fp.startsWith("generic") || fp.contains("robolectric") || model.contains("Emulator")
                || model.contains("Android SDK built for");
    }
}
