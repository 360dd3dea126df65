package app.ads2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tencent.mmkv.MMKV;

import java.io.File;

import ad.config.model.AdConfigParams;
import app.ads.AdSdkManager;

/**
 * Static helpers of the ad layer: text checks, ad platform names, device and app facts, the
 * clipboard, the key-value cache H5 pages read and write, APK info and install, status bar style.
 */
public class AppHelper {

    /** MMKV id of the values H5 pages store through writeData/readData. */
    private static final String CACHE_ID = "qfq_h5_cache";

    /** Result codes of {@link #installApk}. */
    public static final int INSTALL_STARTED = 1;
    public static final int INSTALL_FAILED = 0;

    public interface InstallCallback {
        void onResult(int result);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Empty also covers blank text and the literal "null" some servers send. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /**
     * GroMore names a custom (self-integrated) network "custom"-style and puts the real name in the
     * custom field; that one wins when present.
     */
    public static String resolvePlatform(String adnName, String customAdnName) {
        if (!isNullOrEmpty(customAdnName)) {
            return customAdnName;
        }
        return adnName == null ? "" : adnName;
    }

    /** TopOn network firm id to the platform code the server knows. */
    public static String getAdPlatformCode(int networkFirmId) {
        switch (networkFirmId) {
            case 8:
                return "gdt";
            case 15:
                return "pangle";
            case 22:
                return "baidu";
            case 28:
                return "ks";
            case 29:
                return "sigmob";
            case 6:
                return "mintegral";
            case 2:
                return "admob";
            default:
                return String.valueOf(networkFirmId);
        }
    }

    /** Same mapping, used by the TopOn splash. */
    public static String mapNetworkFirmId(int networkFirmId) {
        return getAdPlatformCode(networkFirmId);
    }

    public static boolean isAdIdValid(AdConfigParams adInfo) {
        return adInfo != null && !isNullOrEmpty(adInfo.getAdId());
    }

    /**
     * Ads are on when the server config's adTurn is non-zero; without a config the last stored
     * "qfq_ad_turn" decides.
     */
    public static boolean isAdTurnOn() {
        AdSdkManager manager = AdSdkManager.getInstance();
        if (manager.getAdConfig() != null) {
            return manager.getAdConfig().getAdTurn() != 0;
        }
        Context context = manager.getContext();
        return context != null && PrefsStore.getInt(context, "qfq_ad_turn", 0) != 0;
    }

    /** Report label of an ad type code (0 feed, 1 splash, 2 banner, 3 interaction, 4 reward video, 5 full-screen video, 6 native, 7 full-screen interstitial). */
    public static String getAdTypeLabel(int type) {
        switch (type) {
            case 0:
                return "feed";
            case 1:
                return "splash";
            case 2:
                return "banner";
            case 3:
                return "interaction";
            case 4:
                return "reward_video";
            case 5:
                return "full_video";
            case 6:
                return "native";
            case 7:
                return "interstitial_full";
            default:
                return String.valueOf(type);
        }
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** The install channel: manifest meta-data UMENG_CHANNEL, "" when absent. */
    public static String getDefaultChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getVersionName(Context context) {
        return AppVersionUtil.getVersionName(context);
    }

    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            return "";
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isVivoRom() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("vivo");
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    /** "wifi", "mobile" or "" when offline. */
    @SuppressWarnings("deprecation")
    public static String getNetworkTypeName(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "";
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("qfq", text));
        }
    }

    public static String getCachedValue(String key) {
        if (isNullOrEmpty(key)) {
            return "";
        }
        return MMKV.mmkvWithID(CACHE_ID).decodeString(key, "");
    }

    public static void putCachedValue(String key, String value) {
        if (!isNullOrEmpty(key)) {
            MMKV.mmkvWithID(CACHE_ID).encode(key, value == null ? "" : value);
        }
    }

    public static void removeCachedValue(String key) {
        if (!isNullOrEmpty(key)) {
            MMKV.mmkvWithID(CACHE_ID).removeValueForKey(key);
        }
    }

    /** Package info read from an APK file, null when it is not a readable package. */
    public static PackageInfo getApkInfo(Context context, String apkPath) {
        if (context == null || isNullOrEmpty(apkPath)) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
        }
        return info;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || isNullOrEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer for an APK file. The callback (may be null) gets
     * {@link #INSTALL_STARTED} or {@link #INSTALL_FAILED} (missing file or no installer).
     */
    public static void installApk(Context context, String apkPath, InstallCallback callback) {
        int result = INSTALL_FAILED;
        try {
            File file = isNullOrEmpty(apkPath) ? null : new File(apkPath);
            if (context != null && file != null && file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".component.fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
                result = INSTALL_STARTED;
            }
        } catch (Exception e) {
            result = INSTALL_FAILED;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Status bar style of a web page: penetrable pages draw under a transparent bar (dark icons when
     * isDark); others get the given colour ("#rrggbb"), left unchanged when it does not parse.
     */
    public static void setStatusBarStyle(Activity activity, boolean isPenetrable, String color, boolean isDark) {
        if (activity == null) {
            return;
        }
        if (isPenetrable) {
            StatusBarUtil.setTranslucentStatusBar(activity, 0);
        } else if (!TextUtils.isEmpty(color)) {
            try {
                StatusBarUtil.setStatusBarColor2(activity, Color.parseColor(color), 0);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
