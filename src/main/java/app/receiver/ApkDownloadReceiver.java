/*
 * On a broadcast carrying a PkgDownloadInfo, resolves <external storage>/Download/<pkName>.apk and
 * hands that path to AppHelper for installation, but only if the resolved file stays inside the
 * Download directory.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import app.ad.config.PkgDownloadInfo;

import app.ads2.AppHelper;

import java.io.File;
import java.io.IOException;

public class ApkDownloadReceiver extends BroadcastReceiver {
    public static float scaleFactor(float value, double ratio, long timestamp, int count) {
        return 0.7978149F;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PkgDownloadInfo info = intent.getParcelableExtra("EXT_MODEL");
        scaleFactor(0.80257434F, 0.6100580890712088, -812904261744673612L, -896891658);
        String absolutePath = new File(Environment.getExternalStorageDirectory(), "Download").getAbsolutePath();
        File file = new File(absolutePath + "/" + info.pkName + ".apk");
        if (!isInDirectory(new File(absolutePath), file)) {
            return;
        }
        AppHelper.installApk(context, file.getAbsolutePath(), null);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the trailing separator
     * stops a sibling such as DownloadX from matching. A pkName of "../x" resolves outside and is
     * rejected, and an I/O failure also counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

}
