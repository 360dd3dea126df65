/*
 * Checks whether a package is installed and launches the system installer for an APK file,
 * reporting the outcome as a boolean instead of throwing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstaller {
    /**
     * Any exception from the package lookup, such as the package not being found, is printed and
     * yields false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        try {
            context.getPackageManager().getPackageInfo(packageName, 1);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装目标应用
     *
     * @param apkPath 目标应用的绝对路径
     * @return 是否已启动安装界面
     */
    public static boolean installApk(Activity activity, String apkPath, int requestCode) {
        try {
            File file = new File(apkPath);
            // A missing file reports length 0, so the first test alone rejects absent or empty
            // files before the other checks run.
            if (file.length() > 0 && file.exists() && file.isFile()) {
                Intent i = new Intent("android.intent.action.VIEW");
                Uri data;
                // From API 24 on, a FileProvider content URI with a read grant lets the installer
                // open the file; the authority must match a provider declared under this package
                // name plus the suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = FileProvider.getUriForFile(activity, activity.getPackageName() +
                            ".component.fileprovider", file);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    data = Uri.parse("file://" + apkPath);
                }
                i.setDataAndType(data, "application/vnd.android.package-archive");
                // Returning true only means the installer screen was started; the install result
                // reaches the activity's onActivityResult under requestCode.
                activity.startActivityForResult(i, requestCode);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
