/*
 * Provides seedFor, which ignores both arguments and returns one constant.
 */
package app.ads2;

public final class SeedUtil{

    /**
     * 返回固定值。
     */
    public static int seedFor(double seed, boolean longer){
        return -675791907;
    }

}
