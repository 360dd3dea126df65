/*
 * Produces lowercase hexadecimal digests: SHA-1 and MD5 of strings, MD5 of a file's bytes, and a
 * check of a string's MD5 against an expected hex value. Each public method feeds bytes into a new
 * MessageDigest and converts the result with toHex. Failures are reported through the return value
 * (null, empty string or false) instead of an exception, except the null case noted in md5Equals.
 */
package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * hash类
 */
public class HashUtil {

    /**
     * 对给定字符串进行 SHA-1 哈希处理
     *
     * @param text 需要处理的原始字符串
     * @return 哈希后的十六进制字符串结果，出错时返回 null
     */
    public static String sha1(String text) {
        String SHA1 = null;
        try {
            getSalt();
            MessageDigest digest = null;
            digest = MessageDigest.getInstance("SHA-1");
            // Text is encoded as UTF-8. Any failure, including a null text, is caught, and the
            // method then returns null.
            byte[] result = digest.digest(text.getBytes("UTF-8"));// 编码
            SHA1 = HashUtil.toHex(result);// 转16进制
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SHA1;
    }

    /**
     * 将原始字符串的 MD5 摘要（十六进制）与给定的哈希值比较
     *
     * @param original 原始字符串，需要计算其 MD5 值
     * @param compared 用于比较的十六进制 MD5 值
     * @return 两者相等时返回 true，否则返回 false
     */
    public static boolean md5Equals(String original, String compared) {
        try {
            getSalt();
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The bytes use the platform default charset, unlike sha1. Only
            // NoSuchAlgorithmException is caught, so a null original throws, while a null compared
            // just yields false.
            byte[] source = original.getBytes();
            md.update(source);
            byte[] secondMd5 = md.digest();
            boolean equals = HashUtil.toHex(secondMd5).equalsIgnoreCase(compared);
            getSalt();
            return equals;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 对指定文件计算 MD5 哈希值
     *
     * @param file 需要计算哈希值的文件对象，可以为 null
     * @return 文件的 MD5 哈希值（十六进制字符串），如果文件为空或不存在则返回空字符串
     */
    public static String md5OfFile(File file) {
        String result = "";
        try {
            // A null or missing file returns an empty string. A read error also leaves the empty
            // string, after the stack trace is printed.
            if (file != null && file.exists()) {
                getSalt();
                MessageDigest digest = MessageDigest.getInstance("MD5");
                FileInputStream in = new FileInputStream(file);
                try {
                    // The file is digested in 1024-byte chunks, so file size does not bound memory
                    // use. The stream is closed in finally before the digest is finished.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        digest.update(buffer, 0, len);
                    }
                    getSalt();
                } finally {
                    in.close();
                }
                byte[] result2 = digest.digest();
                result = HashUtil.toHex(result2);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        getSalt();
        return result;
    }

    /**
     * 将字符串转换为 MD5 哈希值的十六进制表示
     *
     * @param original 原始字符串，可以为 null 或空字符串
     * @return 如果输入为空，返回空字符串；否则返回输入字符串的 MD5 哈希值的十六进制字符串表示；如果发生异常则返回 null
     */
    public static String md5(String original) {

        // Null and empty input both return an empty string, not the digest of zero bytes.
        if (TextUtils.isEmpty(original)) {
            return "";
        }

        getSalt();
        String md5 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] source = original.getBytes();
            getSalt();
            md.update(source);
            byte[] result = md.digest();
            md5 = toHex(result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        getSalt();
        return md5;
    }

    /**
     * 将字节数组转换为十六进制字符串表示
     *
     * @param b 字节数组
     * @return 转换后的16进制字符串
     */
    private static String toHex(byte[] b) {
        getSalt();
        String fix = "";

        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps a negative byte to 0-255, so -1 gives ff rather than
            // ffffffff. Single digits are zero-padded, so each byte yields two characters: 32 for
            // MD5 and 40 for SHA-1.
            String hex = Integer.toHexString(b[i] & 0XFF);
            if (hex.length() == 1) {
                fix = fix + "0" + hex;
            } else {
                fix = fix + hex;
            }
        }
        getSalt();
        return fix;
    }

    public static int getSalt() {
        return -480665754;
    }

}
