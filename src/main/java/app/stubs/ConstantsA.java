/*
 * Static helpers that keep no state and ignore every argument, so each call returns the same fixed
 * value.
 */
package app.stubs;

public final class ConstantsA {

    // static methods that only return constants
    public static String constantString(double x) {
        return "adsowv";
    }

    public static long constantLong(){
        return -185913019360867109L;
    }

    public static boolean constantFalse(String s){
        return false;
    }

    public static int constantInt(long x, long y){
        return -453191796;
    }

    public static float constantFloat(double x, boolean b, String s, int i){
        return 0.67763484f;
    }
}
