/*
 * Builds a multi-line text report of device and process memory from ActivityManager, Debug and
 * Runtime, then appends selected lines read from /proc/self files. getMemoryReport drives
 * everything: each value goes through formatBytes or formatKb depending on whether its source
 * reports bytes or kilobytes, and readMatchingLines supplies the /proc lines already trimmed. Any
 * Throwable during collection is logged, and the report built up to that point is returned instead
 * of the error propagating.
 */
package app.memory;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.secure.Logger;

public class MemoryUtil {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getMemoryReport(Context context) {
        // MemoryInfo.totalMem needs API 16, so older devices get an empty report rather than a
        // partial one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return "";
        }
        StringBuilder builder = new StringBuilder(512);
        // A single try covers every section, so a failure in a later section still keeps the lines
        // already appended.
        try {
            // 系统内存相关数据
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memInfo);
            // ActivityManager.MemoryInfo fields are in bytes, hence formatBytes here, while the
            // Debug PSS and dirty fields below are in kilobytes and use formatKb.
            builder.append("\ntotalMem：").append(formatBytes(memInfo.totalMem));
            builder.append("\navailMem：").append(formatBytes(memInfo.availMem));
            builder.append("\nthreshold：").append(formatBytes(memInfo.threshold));
            builder.append("\nlowMemory：").append(memInfo.lowMemory ? "yes" : "no");

            // 进程内存相关数据
            Debug.MemoryInfo debugMemInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(debugMemInfo);
            builder.append("\nDebug MemoryInfo:");
            builder.append("\nTotalPss：").append(formatKb(debugMemInfo.getTotalPss()));
            builder.append("\nPss：").append(formatKb(Debug.getPss()));
            builder.append("\ndalvikPss：").append(formatKb(debugMemInfo.dalvikPss));
            builder.append("\nnativePss：").append(formatKb(debugMemInfo.nativePss));
            builder.append("\notherPss：").append(formatKb(debugMemInfo.otherPss));
            builder.append("\ndalvikPrivateDirty：").append(formatKb(debugMemInfo.dalvikPrivateDirty));
            builder.append("\ndalvikSharedDirty：").append(formatKb(debugMemInfo.dalvikSharedDirty));
            builder.append("\nnativePrivateDirty：").append(formatKb(debugMemInfo.nativePrivateDirty));
            builder.append("\nnativeSharedDirty：").append(formatKb(debugMemInfo.nativeSharedDirty));
            builder.append("\notherPrivateDirty：").append(formatKb(debugMemInfo.otherPrivateDirty));
            builder.append("\notherSharedDirty：").append(formatKb(debugMemInfo.otherSharedDirty));

            builder.append("\nNativeHeapAllocatedSize：").append(formatBytes(Debug.getNativeHeapAllocatedSize()));
            builder.append("\nNativeHeapSize：").append(formatBytes(Debug.getNativeHeapSize()));
            builder.append("\nNativeHeapFreeSize：").append(formatBytes(Debug.getNativeHeapFreeSize()));

            builder.append("\nRuntime.maxMemory：").append(formatBytes(Runtime.getRuntime().maxMemory()));
            builder.append("\nRuntime.totalMemory：").append(formatBytes(Runtime.getRuntime().totalMemory()));
            builder.append("\nRuntime.freeMemory：").append(formatBytes(Runtime.getRuntime().freeMemory()));

            // getMemoryStats needs API 23. Its values are strings parsed as kilobytes; a
            // non-numeric value throws NumberFormatException, which the catch below logs, ending
            // the report at that entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Map<String, String> memStats = debugMemInfo.getMemoryStats();
                if (memStats != null && !memStats.isEmpty()) {
                    for (String key : memStats.keySet()) {
                        builder.append("\n").append(key).append("：")
                                .append(formatKb(Double.parseDouble(memStats.get(key))));
                    }
                }
            }

            // /proc/self/status
            String[] matchStatusPrefixes = {"VmSize", "VmPeak", "FDSize", "Threads"};
            // Matching lines come back in file order, not in prefix order, and a missing prefix
            // simply contributes no line.
            List<String> memFile = readMatchingLines("/proc/self/status", matchStatusPrefixes);
            for (String value : memFile) {
                builder.append("\n").append(value);
            }

            // /proc/self/limits
            String[] matchLimitsPrefix = {"Max open files"};
            List<String> limitsFile = readMatchingLines("/proc/self/limits", matchLimitsPrefix);
            for (String value : limitsFile) {
                builder.append("\n").append(value);
            }
            builder.append("\n");

        } catch (Throwable t) {
            Logger.e("Papm.MemoryUtil", Log.getStackTraceString(t));
        }
        return builder.toString();
    }

    public static String formatKb(double kb) {
        String result;
        // The GB branch truncates to whole MB before dividing, e.g. 2,097,152 KB gives (int)2048 /
        // 1024f = "2.00 GB"; 1,500 KB gives "1.46 MB"; exactly 1024 KB falls to the last branch
        // and prints "1024 KB".
        if (kb > 1024 * 1024) {
            result = String.format("%.2f GB",
                    (int) (kb / 1024) / 1024f);
        } else if (kb > 1024) {
            result = String.format("%.2f MB", kb / 1024);
        } else {
            // The int cast truncates rather than rounds, so 512.9 prints as "512 KB".
            result = String.format("%d KB", (int) (kb));
        }
        return result;
    }

    /**
     * Returns the trimmed, non-empty lines of the file that start with any of the given prefixes.
     */
    @NonNull
    public static List<String> readMatchingLines(@NonNull String filePath, @NonNull final String[] matches) {
        List<String> result = new ArrayList<>();
        BufferedReader reader = null;
        try {
            // The reader is given a 2048-char buffer.
            reader = new BufferedReader(new FileReader(filePath), 1024*2);
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped before trimming, so leading whitespace never hides a
                // prefix match.
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                line = line.trim();
                for (String mch : matches) {
                    // The break stops at the first matching prefix, so a line matching several
                    // prefixes is added once.
                    if (line.startsWith(mch)) {
                        result.add(line);
                        break;
                    }
                }
            }
        } catch (final Exception e) {
            // A missing or unreadable file is not rethrown; the caller gets whatever lines were
            // collected, possibly an empty list.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (final Exception e) {
                }
            }
        }
        return result;
    }

    public static String formatBytes(double bytes) {
        String result;
        // Like formatKb, the GB and MB branches truncate to whole MB or KB first, e.g.
        // 3,221,225,472 bytes gives (int)3072 / 1024f = "3.00 GB"; exact boundaries such as 1024
        // bytes fall to the lower unit.
        if (bytes > 1024 * 1024 * 1024) {
            result = String.format("%.2f GB",
                    (int) (bytes / (1024 * 1024)) / 1024f);
        } else if (bytes > 1024 * 1024) {
            result = String.format("%.2f MB",
                    (int) (bytes / 1024) / 1024f);
        } else if (bytes > 1024) {
            result = String.format("%.2f KB", bytes / 1024);
        } else {
            result = String.format("%d bytes", (int) (bytes));
        }
        return result;
    }

}
