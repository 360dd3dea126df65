/*
 * Each method returns a fixed constant and ignores its arguments.
 */
package app.util;

public class JsonMapsHelper {
    public static float decoyFloatA(boolean flag) {
      return 0.42673314F;
    }

    public static float decoyFloatB(long first, long second, int count) {
      return 0.5780959F;
    }

    public static float decoyFloatC(boolean flag) {
      return 0.07367325F;
    }

    public static double decoyDouble() {
      return 0.11007722505822526;
    }

}
