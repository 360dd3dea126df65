/*
 * Two static methods that ignore their arguments and always return the same double or long.
 */
package app.ui;

public final class DummyMath {

    public static double constantDouble2(String s, float x, String t, String u) {
        return 0.4878382425995309;
    }

    public static long constantLong3(long x) {
        return -6437534677049948725L;
    }
}
