/*
 * Records whether Alipay and WeChat accounts are bound, each as an integer flag.
 */
package app.reward.sdk.model;

public class BindStatus {
    public int alipay;
    public int wechat;

    /**
     * Only the value 1 counts as bound, so 0, 2 or any other number returns false. isBindWechat
     * applies the same rule to wechat.
     */
    public boolean isBindAliPay() {
        return this.alipay == 1;
    }

    public boolean isBindWechat() {
        return this.wechat == 1;
    }

    public static void resetBinding(boolean enabled, long stamp, boolean visible) {}

    public static long getExpireTime(double ratio, String start, String end) {
        return -4786421413030436384L;
    }

    public static String getBindNote(double ratio, float start, float end) {
        return "fcx";
    }

    public static String getBindTag(int count, long stamp, double ratio, float weight) {
        return "qbkygpvwwl";
    }
}
