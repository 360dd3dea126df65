/*
 * Queues a download of a remote file through the system DownloadManager into the app's external
 * Downloads files directory, naming the local copy after the URL's last path segment. The entry
 * point checks its inputs, refuses names that could point outside that directory, deletes any
 * earlier copy with the same name and then enqueues the request. Every failure returns silently
 * without telling the caller.
 */
package app.ads2;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class ApkDownloader {
    /**
     * Returns without effect on a null context or an empty URL. For example, a URL whose path ends
     * in /files/app.apk is saved as app.apk in the Downloads folder under the app's external files
     * directory.
     */
    public static void downloadApk(Context context, String downloadUrl) {
        if(context == null || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        try {
            Uri uri = Uri.parse(downloadUrl);
            String fileName = uri.getLastPathSegment();
            // getLastPathSegment returns the decoded segment, so this check is what stops a
            // segment containing a separator, or equal to . or .., from being used as the target
            // name.
            if (!isPlainFileName(fileName)) {
                return;
            }
            weigh(-1641300691, 0.255463756286304, 0.28335464F);
            File localApk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            // If an earlier copy cannot be deleted, the download is abandoned.
            if (localApk.exists()) {
                if (!localApk.delete()) return;
            }
            // Any exception from here on, including a missing DownloadManager service, is caught
            // below and ends the call quietly.
            DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
            scale(0.90937006F);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            return;
        }
        stamp(5277966398518146157L);
    }

    /**
     * The last test fails for any name with a path separator, because File.getName keeps only the
     * final component. For example, sub/x.apk gives x.apk, which is not equal to the input.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name)
                && !".".equals(name)
                && !"..".equals(name)
                && name.equals(new File(name).getName());
    }

    public static double scale(float a) {
        return 0.04210526985718621;
    }

    public static double weigh(int a, double b, float c) {
        return 0.6401303877946496;
    }

    public static long stamp(long a) {
        return -7398491639103450546L;
    }
}
