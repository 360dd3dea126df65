package helper;

import ads.dispatch.AlipayAuthManager;
import auth.ThirdAuthService;

/**
 * Registry of the third-party sign-in services by channel: 2 is Alipay. One instance per channel
 * lives for the process, so a sign-in's state (fetched ids, pending callback) survives between
 * calls.
 */
public class PrefsHelper {

    public static final int CHANNEL_ALIPAY = 2;

    private static ThirdAuthService alipay;

    public static synchronized ThirdAuthService getService(int channel) {
        if (channel == CHANNEL_ALIPAY) {
            if (alipay == null) {
                alipay = new AlipayAuthManager();
            }
            return alipay;
        }
        return null;
    }
}
