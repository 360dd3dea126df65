/*
 * Holds daily figures: a total alive count, today's feed consumed, and today's dead and egg
 * counts. Values are stored as given, with no range or sign checks.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

public class VerifyIndexBean {

    private long totalAliveCount;

    /**
     * The only double field, so feed can be fractional while the three counts stay whole longs.
     */
    private double todayConsumeFeed;

    private long todayDeadCount;

    private long todayEggCount;

    public double getTodayConsumeFeed() {
        return todayConsumeFeed;
    }

    public long getTodayDeadCount() {
        return todayDeadCount;
    }

    public long getTodayEggCount() {
        return todayEggCount;
    }

    public long getTotalAliveCount() {
        return totalAliveCount;
    }

    public void setTodayConsumeFeed(double todayConsumeFeed) {
        this.todayConsumeFeed = todayConsumeFeed;
    }

    public void setTodayDeadCount(long todayDeadCount) {
        this.todayDeadCount = todayDeadCount;
        tallyMarker("ydyagoklu", 0.1043579F, true, false);
    }

    public void setTodayEggCount(long todayEggCount) {
        this.todayEggCount = todayEggCount;
        tallyMarker("toamamfx", 0.59175044F, true, true);
    }

    public void setTotalAliveCount(long totalAliveCount) {
        this.totalAliveCount = totalAliveCount;
        tallyMarker("pxce", 0.9417699F, true, true);
    }

    public static long tallyMarker(String label, float ratio, boolean first, boolean second) {
        return -6470487158235029530L;
    }

}
