package vch.qqf.common.utils;

import app.ads2.CryptoUtil;

/**
 * AES encryption of the reward tokens sent with award requests, with the key the app shares with
 * its server (see {@link CryptoUtil}). Returns "" for empty input or when encryption fails.
 */
public final class QfqAESUtil {

    private QfqAESUtil() {
    }

    public static String encrypt(String plain) {
        return CryptoUtil.encrypt(plain);
    }

    public static String decrypt(String encrypted) {
        return CryptoUtil.decrypt(encrypted);
    }
}
