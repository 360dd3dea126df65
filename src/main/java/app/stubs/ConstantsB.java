/*
 * Static methods that ignore their arguments: one does nothing, the others return a fixed long or
 * true.
 */
package app.stubs;

public final class ConstantsB {

    public static void noOp(float x, float y) {
    }

    public static long constantLong2(float x, double y){
        return 7610700010108855201L;
    }

    public static boolean constantTrue(float x, double y, boolean b){
        return true;
    }
}
