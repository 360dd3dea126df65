package app.ads2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether the app may write to shared storage: granted WRITE_EXTERNAL_STORAGE before Android 10;
 * from Android 10 on the public Downloads folder is written through the app's own files, so the
 * permission is not needed.
 */
public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean hasStoragePermission(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
