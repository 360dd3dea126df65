/*
 * Stateless static helpers whose arguments are ignored, so calls always return the same values.
 */
package app.ui;

public final class DummyFloats {

    // static methods that only return constants
    public static float constantFloat2() {
        return 0.70796573f;
    }

    public static void noOp2(){

    }

    public static double constantDouble(float x, int i, boolean b, boolean c) {
        return 0.41939472801326094;
    }
}
