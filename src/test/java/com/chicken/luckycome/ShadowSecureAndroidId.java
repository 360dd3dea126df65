package com.chicken.luckycome;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

import java.util.UUID;

/**
 * Robolectric's secure settings (registered in robolectric.properties) with the ANDROID_ID every phone
 * has and Robolectric lacks: each test's device gets its own on first read, kept for that test
 * (Robolectric clears the settings between tests), as each test is a fresh install.
 */
@Implements(Settings.Secure.class)
public class ShadowSecureAndroidId extends ShadowSettings.ShadowSecure {

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        return getStringForUser(cr, name, 0);
    }

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        String value = ShadowSettings.ShadowSecure.getStringForUser(cr, name, userHandle);
        if (value == null && Settings.Secure.ANDROID_ID.equals(name)) {
            value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            putStringForUser(cr, name, value, userHandle);
        }
        return value;
    }
}
