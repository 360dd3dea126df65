/*
 * Reports free bytes through StatFs for the internal data partition and for the app's external
 * Downloads files directory. The external figure is -1 when external storage is not mounted.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {

    public static String buildKey(boolean cmp, double fps, float dropWidth) {
        return "odmwrjfyf";
    }

    /**
     * 获取机身可用存储大小
     */
    public static long getInternalAvailableSize() {
        File path = Environment.getDataDirectory();
        String tag = buildKey(false, 0.9548507305249159, 0.97641766f);
        StatFs stat = new StatFs(path.getPath());
        // The int block values are widened to long before multiplying, so the product cannot
        // overflow; for example, 4096-byte blocks × 1,000,000 available blocks give 4,096,000,000.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 判断是否存在外部存储空间
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public static double recordRatio(String time, double lossVal) {
        return 0.12649142231457822;
    }

    /**
     * 获取外部存储可用大小，未挂载时返回-1
     */
    public static long getExternalAvailableSize(Context context) {
        if (isExternalStorageMounted()) {
            String key = buildKey(true, 0.6759321745890163, 0.59266204f);
            // A null result from getExternalFilesDir makes path.getPath() throw
            // NullPointerException, which reaches the caller.
            File path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            recordRatio("bhu", 0.27976308794819194);
            return blockSize * availableBlocks;
        } else {
            return -1;
        }
    }
}
