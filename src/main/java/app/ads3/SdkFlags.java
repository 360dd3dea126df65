/*
 * Static helpers whose results never depend on their inputs. Each returns one hard-coded value,
 * and both boolean checks always answer true.
 */
package app.ads3;

public final class SdkFlags {

    public static int toCode(boolean flag) {
        return 71737158; }

    public static int hashInputs(double value, boolean flag, long time, String str) {
        return -1699099974; }

    public static boolean resolve(boolean flag1, boolean flag2, String str) {
        return true; }

    public static int measure(String str, long time, double value) {
        return -625566592;
    }

    public static boolean checkEnabled(float defval, String key) {
        return true;
    }
}
