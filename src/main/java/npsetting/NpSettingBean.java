package npsetting;

import app.reward.sdk.model.RewardConfig;

/**
 * The newcomer ("np") setting of the chick game (game/chick/np-setting): the newcomer's cash and
 * coin reward and the reward config (first status, check-in switches and countdowns) under
 * "config". The last config received is kept for later readers.
 */
public class NpSettingBean {

    private static volatile RewardConfig savedConfig;

    private double npMoney;
    private double npGold;
    private RewardConfig config;

    public double getNpMoney() {
        return npMoney;
    }

    public void setNpMoney(double npMoney) {
        this.npMoney = npMoney;
    }

    public double getNpGold() {
        return npGold;
    }

    public void setNpGold(double npGold) {
        this.npGold = npGold;
    }

    public RewardConfig getConfig() {
        return config;
    }

    public RewardConfig getExt() {
        return config;
    }

    public RewardConfig getData() {
        return config;
    }

    public void setConfig(RewardConfig config) {
        this.config = config;
    }

    /** Keeps the config of the last np-setting answer. */
    public static void saveConfig(RewardConfig rewardConfig) {
        savedConfig = rewardConfig;
    }

    /** The config kept by {@link #saveConfig}, null before any. */
    public static RewardConfig getSavedConfig() {
        return savedConfig;
    }
}
