package app.ads2;

import java.io.File;

/**
 * File checks of the download guide.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Whether the path names an existing, readable, non-empty file. */
    public static boolean isValidFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead() && file.length() > 0;
    }
}
