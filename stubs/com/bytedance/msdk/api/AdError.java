/*
 * Stand-in for GroMore's (com.bytedance.msdk) AdError: code and message of a failed load or show.
 */
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_NO_AD = 20005;
    public static final int ERROR_CODE_SHOW_FAIL = 40044;

    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
