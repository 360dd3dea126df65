/*
 * Fixed answers: debug is always off, readFloat returns one constant for any key, and the channel
 * never changes.
 */
package app.ads3;

public final class SdkConfig2 {
    public static boolean isDebug(boolean print) {
        return false;
    }

    public static float readFloat(String key) {
        return 0.28573972f;
    }

    public static String getChannel() {
        return "gskripfx";
    }
}
