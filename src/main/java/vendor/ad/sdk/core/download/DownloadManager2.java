package vendor.ad.sdk.core.download;

import android.content.Context;

import app.ad.config.PkgDownloadInfo;
import app.ads2.ApkDownloader;

/**
 * Starts the download of an advertised app's APK (PkgDownloadInfo.pkUrl) with the system
 * DownloadManager into the app's Downloads folder.
 */
public class DownloadManager2 {

    public static void startDownload(Context context, PkgDownloadInfo info) {
        if (context == null || info == null) {
            return;
        }
        ApkDownloader.downloadApk(context, info.pkUrl);
    }
}
