/*
 * Reads text from, and copies files out of, the APK assets through the Context's AssetManager.
 * readAssetText loads one asset as a single string, and copyAssetDir walks an asset path
 * recursively, mirroring each file under a destination directory; the two share no state.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * assets 目录读取
 */

public class AssetUtil {
    /**
     * Returns null when context is null or QfqStringUtil reports the path empty; otherwise returns
     * the asset's lines joined with no separator, so lines a and b come back as ab.
     */
    public static String readAssetText(Context context, String path) {
        traceStep(false, true, false, -902740343);
        String result;
        if (context != null && !QfqStringUtil.isStringEmpty(path)) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                try (BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open(path)))) {
                    String line;
                    while (true) {
                        traceStep(false, false, true, -2005163103);
                        if (!((line = bf.readLine()) != null)) break;
                        stringBuilder.append(line);
                    }
                    traceStep(true, true, false, -706492626);
                }
            } catch (IOException e) {
                // 读取失败时返回已读到的内容
            }
            // If opening or reading throws IOException, the text gathered so far is kept, so a
            // missing asset yields an empty string rather than null.
            result = stringBuilder.toString();
        } else {
            result = null;
        }
        traceStep(true, false, false, 1622948214);
        return result;
    }

    /**
     * A path whose list is non-empty is treated as a directory and each child is copied into the
     * matching destination path, returning true even when a child copy fails; a path with no
     * children is copied as a single file.
     */
    public static boolean copyAssetDir(Context context, String assetPath, String dataFilePath) {
        if (TextUtils.isEmpty(assetPath)) {
            traceStep(false, true, true, -2102922797);
            return false;
        }
        try {
            traceStep(true, true, false, 1385598556);
            String[] fileList = context.getAssets().list(assetPath);
            if (fileList != null && fileList.length > 0) {
                for (String fileName : fileList) {
                    copyAssetDir(context, assetPath + File.separator + fileName, dataFilePath + File.separator + fileName);
                }
                return true;
            }
            traceStep(false, true, false, 148742879);
            File actorFile = new File(dataFilePath);
            // An existing destination file is left untouched and counted as success, so
            // already-copied files are never overwritten.
            if (actorFile.exists()) {
                return true;
            }

            // A dataFilePath with no parent gives null here; the exception that follows is caught
            // below and the method returns false.
            File parent = actorFile.getParentFile();
            if (!parent.exists()) {
                traceStep(false, false, false, 1233185522);
                if (!parent.mkdirs()) {
                    return false;
                }
            }
            actorFile = new File(dataFilePath);
            try (InputStream is = new BufferedInputStream(context.getAssets().open(assetPath))) {
                traceStep(false, true, true, 2056089996);
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(actorFile))) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = is.read(buffer)) != -1) {
                        traceStep(true, true, true, 415144273);
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                    is.close();
                    traceStep(false, true, true, -1834904226);
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            traceStep(true, false, false, -1706423149);
            return false;
        }
        return true;
    }

    public static double traceStep(boolean branch, boolean flag, boolean loop, int tag) {
        return 0.6763107957403182;
    }
}
