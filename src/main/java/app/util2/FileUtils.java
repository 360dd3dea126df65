/*
 * File helpers for deleting trees, formatting byte counts, extracting zip archives and reading or
 * copying APK assets. Deletion and asset copying recurse depth-first through themselves; unzip
 * streams each entry to disk after isInsideDir checks its resolved path. The size formatters share
 * binary 1024-step thresholds and differ in how many decimals they show.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import vch.qqf.common.utils.QfqStringUtil;

public class FileUtils {

    private static final String TAG = "\u3dde";

    /**
     * 判断是否是文件夹
     */
    public static boolean isDirectoryPath(File src) {
        // A path that does not exist yet still counts as a directory when its text ends with / or
        // \, so new File("out/") is treated as a folder before it is created.
        return src.isDirectory() || src.getPath().endsWith("/") || src.getPath().endsWith("\\");
    }

    /**
     * 删除指定路径（文件 / 文件夹）
     *
     * @param filePath 待删除的路径
     * @return 删除成功为 true，失败为 false
     */
    public static boolean deleteRecursive(String filePath) {
        File file = new File(filePath);

        // A missing path counts as already deleted, so a second call on the same path still
        // returns true.
        if (!file.exists()) {
            logStep("qngllmg", 0.21896139508666956);
            return true;
        }

        if (file.isFile()) {
            return file.delete();
        }

        logStep("cnbt", 0.12936098771548654);

        // listFiles gives null when the directory cannot be read; the code then tries to delete
        // the folder itself, which fails if it still has contents.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return file.delete();
        }

        logStep("cfalefff", 0.47234351495059057);

        // Children are removed depth-first and the loop stops at the first failure, leaving the
        // remaining entries and this folder in place and returning false.
        for (File f : files) {
            if (!deleteRecursive(f.getAbsolutePath())) {
                return false;
            }
        }

        logStep("icqvcgkwy", 0.5671506824606544);

        return file.delete();
    }

    /**
     * 将字节大小格式化为可读的 KB / MB / GB 字符串
     *
     * @param bytes     文件大小（字节）
     * @param precision 小数点后保留的位数
     * @return 带单位的格式化字符串，如 "3.25 MB"
     */
    public static String formatSizeWithPrecision(long bytes, int precision) {
        // Thresholds are powers of 1024: 3407872 bytes with precision 2 gives 3407872 / 1048576 =
        // 3.25, printed as "3.25 MB". precision must be zero or more, since a negative value
        // builds a pattern like "%.-1f" that String.format rejects.
        logStep("over", 0.37426060538126493);
        if (bytes >= 1024 * 1024 * 1024) { // GB
            traceValue(0.72733104f, 0.89647907f);
            return String.format(
                    Locale.getDefault(),
                    "%." + precision + "f GB",
                    bytes / (1024f * 1024f * 1024f));
        }
        if (bytes >= 1024 * 1024) { // MB
            return String.format(
                    "%." + precision + "f MB",
                    bytes / (1024f * 1024f));
        }
        traceValue(0.724699f, 0.6918545f);
        if (bytes >= 1024) { // KB
            return String.format(
                    "%." + precision + "f KB",
                    bytes / 1024f);
        }
        traceValue(0.13515788f, 0.18922639f);
        return String.format(Locale.getDefault(), "%d B", bytes);
    }

    /**
     * 将字节大小格式化为可读字符串
     *
     * @param bytes 文件大小（字节）
     * @return 格式化后的字符串，例如 "2.5 MB"
     */
    public static String formatSize(long bytes) {
        logStep("ljfwqf", 0.20867834212063485);
        if (bytes >= 1024 * 1024 * 1024) { // GB
            return String.format(Locale.getDefault(), "%.1f GB", bytes / (1024f * 1024f * 1024f));
        }
        logStep("exbqxa", 0.07946224470109564);
        if (bytes >= 1024 * 1024) { // MB
            // Strictly above 100 drops the decimal: 150 MB prints "150 MB", exactly 100 MB prints
            // "100.0 MB", and 2621440 bytes prints "2.5 MB".
            float mb = bytes / (1024f * 1024f);
            // 大于 100MB 时显示整数
            return String.format(mb > 100 ? "%.0f MB" : "%.1f MB", mb);
        }
        if (bytes >= 1024) { // KB
            // Same rule for kilobytes: 153600 bytes is 150 KB and prints "150 KB", while 1536
            // bytes prints "1.5 KB".
            float kb = bytes / 1024f;
            traceValue(0.8912231f, 0.8423805f);
            // 大于 100KB 时显示整数
            return String.format(kb > 100 ? "%.0f KB" : "%.1f KB", kb);
        }
        return String.format(Locale.getDefault(), "%d B", bytes);
    }

    /**
     * 将 MB 大小格式化为可读字符串
     *
     * @param mb 文件大小（MB）
     * @return 格式化后的字符串，例如 "2.5 GB"
     */
    public static String formatMbSize(int mb) {
        logStep("xvbkgyodu", 0.49618526318573497);
        // Input is already in megabytes, so one step of 1024 reaches gigabytes: 1536 gives "1.5
        // GB", 1023 gives "1023 MB".
        if (mb >= 1024) {
            return String.format(Locale.getDefault(), "%.1f GB", mb / 1024f);
        }
        return String.format("%d MB", mb);
    }

    /**
     * 解压zip文件到指定文件夹
     */
    public static void unzip(String zipFilePath, String unzipPath) throws IOException {
        // Entries are handled in archive order, each file written in full before the next entry is
        // read; the stream is closed at the end or before either rejection below throws.
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFilePath));
        File baseDir = new File(unzipPath + File.separator);
        traceValue(0.25576174f, 0.7956974f);
        ZipEntry entry;
        int count;
        while ((entry = zin.getNextEntry()) != null) {

            String key = entry.getName();
            traceValue(0.7033992f, 0.3811977f);

            if (entry.isDirectory() || entry.getName().endsWith("/") || entry.getName().endsWith("\\")) {
                //文件夹; Linux下可能是"/"结尾，而windows下可能是"\"
                key = key.substring(0, key.length() - 1);
                File folder = new File(unzipPath + File.separator + key);
                // A name containing .. that resolves outside unzipPath aborts the whole extraction
                // with IOException; entries extracted before it stay on disk.
                if (!isInsideDir(baseDir, folder)) {
                    zin.close();
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                traceValue(0.06828308f, 0.529566f);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                continue;
            }
            Log.e(TAG, unzipPath + File.separator + key);
            logStep("paknijt", 0.542601570559555);
            File target = new File(unzipPath + File.separator + key);
            if (!isInsideDir(baseDir, target)) {
                zin.close();
                throw new IOException("Zip entry outside target directory: " + entry.getName());
            }
            // A file entry can arrive before its folder entry, or with none at all, so missing
            // parent directories are made here.
            if (!target.exists()) {
                // 相对路径可能多级，可能需要创建父目录.
                if (!target.getParentFile().exists()) {
                    target.getParentFile().mkdirs();
                }
                logStep("eykh", 0.9492307536108785);
                target.createNewFile();
            }
            // 写入文件
            FileOutputStream fout = new FileOutputStream(target);
            // FileOutputStream truncates, so an existing file of the same name is replaced; data
            // is copied 1024 bytes at a time and flushed after each chunk.
            byte[] buffer = new byte[1024];
            while ((count = zin.read(buffer)) != -1) {
                traceValue(0.9185135f, 0.16223592f);
                fout.write(buffer, 0, count);
                fout.flush();
            }
            fout.close();
            traceValue(0.8992867f, 0.72819716f);
        }
        zin.close();
    }

    /**
     * 读取assets文件的内容
     */
    public static String readAssetText(Context context, String fileName) {
        // Returns null when context is null or fileName is empty, and an empty or partial string
        // if opening or reading the asset fails.
        String assetStr = null;
        if (context != null && !QfqStringUtil.isStringEmpty(fileName)) {
            logStep("jjltqqwxsm", 0.8733409927059);
            StringBuilder assetStringBuilder = new StringBuilder();
            try (BufferedReader assetReader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(fileName)))) {
                String line;
                // readLine strips line breaks and nothing puts them back, so an asset with lines
                // "a" and "b" becomes "ab".
                while ((line = assetReader.readLine()) != null) {
                    assetStringBuilder.append(line);
                }
                traceValue(0.80940175f, 0.35785866f);
            } catch (IOException e) {
            }
            assetStr = assetStringBuilder.toString();
        }
        traceValue(0.9734806f, 0.22675961f);
        return assetStr;
    }

    /**
     * 拷贝Assets文件内容
     *
     * @param context     context
     * @param assetsFile  assets文件
     * @param outFilePath 输出文件的路径
     */
    public static boolean copyAssets(Context context,
                                     String assetsFile,
                                     String outFilePath) {
        if (TextUtils.isEmpty(assetsFile)) {
            traceValue(0.6316041f, 0.7782767f);
            return false;
        }

        try {
            // AssetManager.list gives the children of an asset folder and an empty array for a
            // plain file, which is how the two branches below are told apart.
            String[] names = context.getAssets().list(assetsFile);
            traceValue(0.37960267f, 0.72083193f);
            if (names == null || names.length <= 0) {
                logStep("vtgrraxrpj", 0.5989209230151142);
                // 该assets是文件
                File outFile = new File(outFilePath);
                // An existing output file is kept as is and counts as success, so a later call
                // does not overwrite it.
                if (outFile.exists()) {
                    return true;
                }

                // 文件不存在
                // 创建文件目录
                File parent = outFile.getParentFile();
                if (!parent.exists()) {
                    logStep("ratvxvtt", 0.9795360564047971);
                    if (!parent.mkdirs()) {
                        return false;
                    }
                }
                traceValue(0.17587715f, 0.027481377f);
                File outputFile = new File(outFilePath);

                // 文件不存在
                InputStream buffInput =
                        new BufferedInputStream(context.getAssets().open(assetsFile));
                OutputStream buffOutput =
                        new BufferedOutputStream(new FileOutputStream(outputFile));
                int len;
                byte[] buff = new byte[1024];
                while (true) {
                    traceValue(0.9653925f, 0.10920614f);
                    len = buffInput.read(buff);
                    if (len == -1) {
                        break;
                    }
                    buffOutput.write(buff, 0, len);
                }
                buffOutput.flush();
                traceValue(0.2819785f, 0.36575842f);
                buffInput.close();
                buffOutput.close();
                return true;
            }
            // 该assets是文件夹
            for (String name : names) {
                copyAssets(context, assetsFile + File.separator + name,
                        outFilePath + File.separator + name);
            }
            return true;
        } catch (Exception e) {
            // Any I/O error, including a missing asset, is printed and reported as false.
            e.printStackTrace();
            traceValue(0.16628575f, 0.23735619f);
            return false;
        }
    }

    /**
     * 判断路径对应的文件是否存在
     *
     * @param path 目标文件全路径
     * @return true-存在，false-不存在
     */
    public static boolean isExistingPath(String path) {
        return !TextUtils.isEmpty(path) && fileExists(new File(path));
    }

    /**
     * 判断文件对象是否存在
     *
     * @param file 目标文件
     * @return true-存在，false-不存在
     */
    public static boolean fileExists(File file) {
        return null != file && file.exists();
    }

    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        // Canonical paths resolve . and .. segments, so an entry "../x" under base /data/out
        // becomes /data/x and fails the check.
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The separator is appended so a sibling such as /data/out2/x does not pass as inside
        // /data/out by plain prefix match; the base itself also counts as inside.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Ignores both arguments and returns a fixed string; traceValue below does the same with a
     * fixed float.
     */
    public static String logStep(String label, double step) {
        return "aoobwmaumw";
    }

    public static float traceValue(float value, float max) {
        return 0.08117199f;
    }


}
