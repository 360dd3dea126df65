/*
 * Builds the file locations for crash reports: a report directory, a log subdirectory inside it,
 * and named files within them. Each directory getter creates its directory when it is missing, so
 * callers always get an existing parent.
 */
package app.crash;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class CrashFileUtils {
  public static File getCrashFile(Context context, String tag, long timeStamp) {
    // Tag java with timestamp 1000 gives java_1000.pddcrash in the report directory.
    String fileName = tag + "_" + timeStamp + ".pddcrash";
    return new File(getReportDir(context), fileName);
  }

  public static File getXlogDir(Context context) {
    File xlogDir = new File(getReportDir(context), "crash_xlog_dir");
    if (!xlogDir.exists()) {
      xlogDir.mkdirs();
    }
    return xlogDir;
  }

  public static File getLogFile(Context context, String str, String str2) {
    // Names end with today's date in the default locale, so the same two strings give the same
    // file for a whole day.
    String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    UUID.randomUUID().toString().replace("-", "");
    return new File(getXlogDir(context), str + "_" + str2 + "_" + format);
  }

  public static File getReportDir(Context context) {
    File file = null;
    // If external storage is unavailable or reading it throws, this falls back to a
    // papm/pdd_crash_report path under internal files.
    try {
      File externalDir = context.getExternalFilesDir("papm");
      if (externalDir == null) {
        throw new IllegalStateException("External files dir unavailable");
      }
      file = new File(externalDir, "pdd_crash_report");
    } catch (Throwable throwable2) {
      file = new File(context.getFilesDir().getPath() + File.separator + "papm" + File.separator + "pdd_crash_report");
    }
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }
}
