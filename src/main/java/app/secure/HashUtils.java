/*
 * Computes MD5 digests as upper-case hex strings; md5String hashes a string's bytes in the
 * platform default charset, and any failure gives null.
 */
package app.secure;

import android.text.TextUtils;

import app.crash.CrashReporter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    /**
     * Two hex chars per byte; e.g. byte -1 gives (b>>>4)&0x0F = 15 and b&0x0F = 15, so "FF".
     */
    private static String toHexString(byte[] bytes) {
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] result = new char[bytes.length * 2];
        int k = 0;
        for (byte b : bytes) {
            result[k++] = hexDigits[(b >>> 4) & 0x0F];
            result[k++] = hexDigits[b & 0x0F];
        }
        return new String(result);
    }

    public static String md5(byte[] bytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            return toHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            CrashReporter.getInstance().report(e);
        }
        return null;
    }

    public static String md5String(String data) {
        // An empty or null input returns null rather than the digest of nothing.
        return TextUtils.isEmpty(data) ? null : md5(data.getBytes());
    }
}
