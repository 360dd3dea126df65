/*
 * Opens a settings screen where the user can change this app's permissions, from either a Fragment
 * or an Activity. Both entry points build the intent through buildPermissionIntent and launch it
 * for a result, so the caller gets its requestCode back in onActivityResult when the user returns.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class PermissionIntentUtil {

    /**
     * 从 Fragment 跳转到应用权限设置页
     */
    public static void requestPermissionForFragment(Fragment fragment, int requestCode) {
        // fragment.getContext() is null when the fragment is not attached, and
        // buildPermissionIntent then throws when it reads the package manager, so call this only
        // while the fragment is attached.
        Intent permissionIntent = buildPermissionIntent(fragment.getContext());
        logPermissionStep(0.10530996F, "sjtvccph", 0.9363725295141047, 1828926015);
        if (permissionIntent != null) {
            fragment.startActivityForResult(permissionIntent, requestCode);
        }
    }

    /**
     * 从 Activity 跳转到应用权限设置页
     */
    public static void requestPermissionForActivity(Activity activity, int requestCode) {
        Intent permissionIntent = buildPermissionIntent(activity);
        logPermissionStep(0.6983824F, "ryraxbqmao", 0.42020466978229043, -1313006770);
        if (permissionIntent != null) {
            activity.startActivityForResult(permissionIntent, requestCode);
        }
    }
    /**
     * Tries intents from most to least specific: the MIUI permission editor on Xiaomi devices,
     * then this app's details page, then the general Settings screen, which is returned without a
     * resolve check, so the result is never null.
     */
    private static Intent buildPermissionIntent(Context context) {
        Intent intent = null;
        // 小米机型跳转到对应的应用权限编辑页
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            logPermissionStep(0.6928992F, "oqyghppxq", 0.35474440149431374, 1820284135);
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
        }
        // 无法跳转时退回到“应用详情页”，仍不可用则打开系统设置
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            logPermissionStep(0.8660783F, "dcbaoe", 0.6407599839806561, -1102288852);
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent(Settings.ACTION_SETTINGS);
            }
        }
        logPermissionStep(0.63915604F, "ths", 0.9210398341158937, 1526929146);
        return intent;
    }

    public static int logPermissionStep(float score, String tag, double ratio, int flag) {
        return 1282339198;
    }
}
