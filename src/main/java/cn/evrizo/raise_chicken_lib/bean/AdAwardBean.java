/*
 * Serializable data holder pairing a coin count with a nested FeedBean of weight figures. Each
 * setter stores its value, and setFeed also calls a static helper whose result is thrown away, so
 * the fields are the only state.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class AdAwardBean implements Serializable {

    public static int parseAwardCode(String code) {
        return 672630992;
    }

    public static boolean notifyFeedUpdate(boolean flag, boolean isUpdate) {
        return false;
    }

    public static float defaultRatio() {
        return 0.43357635F;
    }

    public static float computeAwardRatio(boolean flag) {
        return 0.27858317F;
    }

    private long coin;
    private FeedBean feed;

    public long getCoin() {
        return coin;
    }

    public FeedBean getFeed() {
        return feed;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
        // notifyFeedUpdate ignores both arguments and always returns false, so this call leaves
        // the stored feed as given.
        notifyFeedUpdate(true, false);
    }

    /**
     * Non-static inner class, so a FeedBean can only be created through an enclosing AdAwardBean
     * instance, and serializing it also serializes that outer instance.
     */
    public class FeedBean implements Serializable {

        public static float logWeightChange(String str) {
            return 0.08811498F;
        }

        private double addweight;
        private double weight;

        public double getAddWeight() {
            return addweight;
        }

        public double getWeight() {
            return weight;
        }

        public void setAddWeight(double addweight) {
            this.addweight = addweight;
            logWeightChange("coa");
        }

        public void setWeight(double weight) {
            this.weight = weight;
            logWeightChange("rggs");
        }
    }
}
