/*
 * Serializable holder of four independent values: feed, freezeseconds, result and status.
 * setFreezeseconds and setStatus also call static helpers. computeFreezeDuration returns a
 * constant that is discarded and logStatusChange has an empty body, so neither changes any field.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class GetFeedResultBean implements Serializable {

    public static long computeFreezeDuration(boolean success, double timeInterval) {
        return -6866434215703945152L;
    }

    public static void logStatusChange(boolean status, double idRatio, String ext, String info) {}

    private int feed;
    private int freezeseconds;
    private boolean result;
    private int status;

    public int getFeed() {
        return feed;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }

    public void setFeed(int feed) {
        this.feed = feed;
    }

    /**
     * No range check here, so zero or negative values are stored as given.
     */
    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        computeFreezeDuration(true, 0.8620420143837803);
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
        logStatusChange(true, 0.16741447621892191, "puubj", "nrheiuiak");
    }
}
