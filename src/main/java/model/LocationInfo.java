package model;

/**
 * The saving pot ("存钱罐") as the server's save-pot/detail reports it: the amount saved so far,
 * whether today's red packet can be claimed, and the seconds until it can.
 */
public class LocationInfo {
    /** Amount in the pot, as the server writes it. */
    public String savingPot;
    /** True when today's red packet can be claimed. */
    public boolean isCanAward;
    /** Seconds until the red packet can be claimed; 0 when it can be now. */
    public long countDownTime;

    @Override
    public String toString() {
        return "LocationInfo{savingPot=" + savingPot + ", isCanAward=" + isCanAward
                + ", countDownTime=" + countDownTime + "}";
    }
}
