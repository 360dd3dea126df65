/*
 * Subclasses the AndroidX FileProvider without overriding any of its behaviour, giving the app its
 * own provider class.
 */
package com.sdk.core.http;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
    public static int stubInt(int value, boolean flag) {
        return -1361447247;
    }

    public static int stubIntFromName(String name) {
        return -3449362;
    }
}
