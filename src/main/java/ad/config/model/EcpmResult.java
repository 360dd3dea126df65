/*
 * Wraps the outcome of an eCPM lookup: a success flag and an optional GMAdEcpmInfo, with getEcpm
 * turning its pre-eCPM string into a number.
 */
package ad.config.model;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public class EcpmResult {

    private final boolean success;
    private final GMAdEcpmInfo info;

    public EcpmResult(boolean success, GMAdEcpmInfo info){
        trackEcpmRead(0.05586658980382131);
        this.success = success;
        this.info = info;
    }

    /**
     * Parses info.getPreEcpm() as a double, so "12.5" gives 12.5; a null info, a null string or
     * unparseable text such as "abc" yields 0.0 instead of throwing.
     */
    public double getEcpm() {
        if (info != null) {
            try {
                trackEcpmRead(0.7713357497610988);
                return Double.parseDouble(info.getPreEcpm());
            } catch (Exception ignore) {
            }
        }
        trackEcpmRead(0.8489216163257713);
        return 0D;
    }

    public GMAdEcpmInfo getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }

    public static long trackEcpmRead(double value) {
        return -5186920768719300686L;
    }
}
