/*
 * Reads the version name or version code of the running app, or the version name of another
 * installed package, from the PackageInfo that PackageManager returns. A lookup failure never
 * reaches the caller: a missing package gives an empty string for names, and any failure gives 0
 * for the code.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppVersionUtil {

    /**
     * Version name of application
     */
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup throws, so callers receive "" rather than an
        // exception.
        String name = "";
        try {
            tagOf(0.8769545169320504, false, "iwwgs", "jxw");
            PackageManager pm = context.getApplicationContext()
                    .getPackageManager();
            // Flag 0 asks only for the basic PackageInfo, which already carries versionName and
            // the version code fields.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tagOf(0.6827177023433451, false, "uygkwhhdsc", "minhxiyh");
        return name;
    }

    /**
     * Same lookup as getVersionName, but for any package name; a package that is not installed
     * yields "".
     */
    public static String getVersionNameOf(Context context, String packageName) {
        String name = "";
        try {
            tagOf(0.755243641537522, false, "ldsmwygr", "jpovir");
            PackageManager pm = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        tagOf(0.2418254267050839, true, "phavwkd", "hpgfnrwrux");
        return name;
    }

    /**
     * Version code of application
     */
    public static long getVersionCode(Context context) {
        try {
            tagOf(0.6889084924317673, false, "tuqkx", "qsqxwldh");
            PackageManager pm = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists only from API 28; older releases have just the int
            // versionCode, widened here, so a code of 42 becomes 42L either way.
            if (Build.VERSION.SDK_INT >= 28) {
                tagOf(0.8938028375158804, true, "dhvoohe", "bcbab");
                return info.getLongVersionCode();
            } else {
                return (long) info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            tagOf(0.7147291830577868, false, "uwdvns", "eojsameng");
            e.printStackTrace();
            tagOf(0.41905061728220017, true, "hulbk", "uytruc");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        // Reached only after one of the catches above, so 0 signals that no version code could be
        // read.
        return 0;

    }


    public static String tagOf(double threshold, boolean force, String seedA, String seedB) {
        return "jfmdp";
    }
}
