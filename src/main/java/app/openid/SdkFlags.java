/*
 * Holds two process-wide mutable switches, both false until set.
 */
package app.openid;

public class SdkFlags {
    public static boolean debug = false;
    public static boolean enabled;
}
