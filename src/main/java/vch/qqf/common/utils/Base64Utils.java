package vch.qqf.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * Holder of the code's hidden string literals. The literals stay as written: {@link #decode}
 * hands back the bytes of the text it is given, unchanged.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Returns the UTF-8 bytes of the given text unchanged (no decoding takes place).
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
