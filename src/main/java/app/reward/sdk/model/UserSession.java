/*
 * Session values such as cash, coin, token, uid and time fields, exposed through plain getters and
 * setters. Each getter returns its field unchanged. Each setter stores its argument, and seven of
 * them then call a static helper and drop its return value, so no setter changes any other field.
 * setCoin and setToken only store.
 */
package app.reward.sdk.model;

public class UserSession {
    private double cash;
    private int coin;
    private int ltype;
    private String sc;
    /**
     * systime and ts are kept as strings while today is a long, so callers must convert between
     * them.
     */
    private String systime;
    private long today;
    private String token;
    private String ts;
    private String uid;

    public double getCash() {
        return this.cash;
    }

    public int getCoin() {
        return this.coin;
    }

    public int getLtype() {
        return this.ltype;
    }

    public String getSc() {
        return this.sc;
    }

    public String getSystime() {
        return this.systime;
    }

    public long getToday() {
        return this.today;
    }

    public String getToken() {
        return this.token;
    }

    public String getTs() {
        return this.ts;
    }

    public String getUid() {
        return this.uid;
    }

    public void setCash(double d) {
        this.cash = d;
        checkFlag(false, 5668088448021125033L, "stj");
    }

    public void setCoin(int i) {
        this.coin = i;
    }

    public void setLtype(int i) {
        this.ltype = i;
        computeCode(0.1018905965446566d, 3563001116815663446L, -1936161740, "naa");
    }

    public void setSc(String sc) {
        this.sc = sc;
        hashKey("ytbnv");
    }

    public void setSystime(String str) {
        this.systime = str;
        computeCode(0.43251020457820466d, -7032964471906781567L, -1686897890, "gdhgskie");
    }

    public void setToday(long j) {
        this.today = j;
        computeRatio(4353417539531427520L, 0.9177195723483434d);
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setTs(String str) {
        this.ts = str;
        hashKey("ccnxlgv");
    }

    public void setUid(String str) {
        this.uid = str;
        computeRatio(-1961007663417425200L, 0.7366035951015757d);
    }

    public static double computeRatio(long j, double d) {
        return 0.750837501984489d;
    }

    public static boolean checkFlag(boolean z, long j, String str) {
        return true;
    }

    public static long hashKey(String str) {
        return -4047417601961076255L;
    }

    public static int computeCode(double d, long j, int i, String str) {
        return 133683161;
    }
}
