/*
 * Posted by OaidCallback to the main Handler. When a listener exists, it delivers the OAID the
 * provider returned, even an empty one. Its static methods return fixed values.
 */
package app.ads2;

public class OaidSuccessRunnable implements Runnable {
    public final OaidCallback callback;
    public final String oaid;

    public OaidSuccessRunnable(OaidCallback callback, String oaid) {
        this.callback = callback;
        this.oaid = oaid;
    }


    public static float getFloatNoise() {
        return 0.46351498f;
    }


    public static int getIntNoise() {
        return -1386935877;
    }

    public static String getStringNoise() {
        return "qmnxu";
    }

    @Override
    public void run() {
        if (callback.listener != null) {
            getStringNoise();
            callback.listener.onResult(oaid);
        }
    }
}
