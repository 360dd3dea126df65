/*
 * Configuration for the reward flow: countdowns, check-in counters and coin list, newcomer gift
 * details, notice entries and video-type codes. Most fields are private behind getters and
 * setters, while a few are public. Several boolean helpers turn integer codes into yes-or-no
 * answers. getCountdown chooses between two countdown fields and falls back to a default.
 * QfqNoticeModel is the name and value pair stored in the notice list.
 */
package app.reward.sdk.model;

import java.util.List;

public class RewardConfig {

    private int countdown;

    private boolean isAutoGetVideo;
    private boolean isAutoEjectWindow;

    /**
     * checkinRemain and checkinCountdown together drive canCheckIn. No logic in this class reads
     * checkinTimes or checkinKeepDays beyond their accessors.
     */
    private int checkinTimes;
    private int checkinRemain;
    private int checkinCountdown;
    /**
     * Kept by reference: the setter stores the given list and the getter returns that same list,
     * so changes made through it alter this config.
     */
    private List<Integer> checkinCoinList;

    private String firstTitle;
    private int firstReward;
    private int firstCountdown;
    private int firstStatus;
    private boolean ischeckin;
    private boolean isautocheckin;
    private int checkinKeepDays;

    private boolean checkinIsOpen;

    private boolean isDisplayRPBtn;

    private List<QfqNoticeModel> noticeList;

    /**
     * Public fields are read and written directly, with no accessor. checkinList is separate from
     * checkinCoinList, and changing one does not touch the other.
     */
    public int npWithdraw;
    public int dwVideoType;
    public List<Integer> checkinList;
    public boolean activate;
    public boolean isNpCloseBtn;
    public boolean checkinCloseAD;
    public int checkVideoType;
    public boolean isDoubleCheckin;
    public boolean unShowAfterNp;

    private int checkinFromGeneral;
    private int checkinCloseAble;


    /**
     * npCountdown has no getter and matters only as getCountdown's second choice. npVideoType is
     * read only by isNoVideo4NewCommer and isShowFullScreenVideo.
     */
    private int npCountdown;
    private int npVideoType;
    /**
     * A checkVideoType of 2 makes showFullScreen4Checkin true, and -1 makes noVideo4Checkin true.
     * Any other value, such as 0, makes both return false.
     */
    public boolean showFullScreen4Checkin() {return checkVideoType == 2; }
    public boolean noVideo4Checkin() {return checkVideoType == -1; }
    /**
     * Both 3 and -1 count as no video for newcomers, and 2 makes isShowFullScreenVideo true. With
     * 0 or 1, both helpers return false.
     */
    public boolean isNoVideo4NewCommer() {return npVideoType == 3 || npVideoType == -1; }
    public boolean isShowFullScreenVideo() {return npVideoType == 2; }

    /** firstStatus 1: the newcomer gift is still to be claimed. */
    public boolean isNewcomer() {return firstStatus == 1; }
    /** A check-in can be made now: no cooldown left and claims remain today. */
    public boolean canCheckIn() {return checkinCountdown == 0 && checkinRemain > 0; }

    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

    public void setAutoGetVideo(boolean autoGetVideo) {
        isAutoGetVideo = autoGetVideo;
        getFlag(0.41316444f, 5069317879737995287L);
    }

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    public void setAutoEjectWindow(boolean autoEjectWindow) {
        isAutoEjectWindow = autoEjectWindow;
        getFlag(0.36933172f, -2245013906216079494L);
    }

    // 先取countdown，再取npCountdown，都未配置时为8
    public int getCountdown() {
        // Worked cases: countdown 15 returns 15. Countdown 0 with npCountdown 5 returns 5.
        // Countdown -3 with npCountdown 0 returns 8, because negative values count as unset just
        // like zero.
        return countdown > 0 ? countdown : (npCountdown > 0 ? npCountdown : 8);
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public void setCheckinTimes(int checkinTimes) {
        this.checkinTimes = checkinTimes;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public void setCheckinRemain(int checkinRemain) {
        this.checkinRemain = checkinRemain;
        getMode(6168760965176649456L, 0.31656146299194643d, 0.9582162f);
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
        getMode(-8521524793138077518L, 0.4023795493527249d, 0.62752974f);
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
        getFlag(0.6146315f, 6789146767234471301L);
    }

    public int getFirstReward() {
        return firstReward;
    }

    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
        getFlag(0.96667475f, -6440462287255078959L);
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
        getFlag(0.91090405f, 1159956681193504308L);
    }

    /**
     * Plain getter. ischeckin is independent of canCheckIn, which looks only at checkinCountdown
     * and checkinRemain.
     */
    public boolean isIscheckin() {
        return ischeckin;
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
        getMode(-2724432418035992640L, 0.3611914464492634d, 0.1498304f);
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        this.checkinCoinList = checkinCoinList;
        getFlag(0.4021458f, -4123029242422455140L);
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public void setCheckinKeepDays(int checkinKeepDays) {
        this.checkinKeepDays = checkinKeepDays;
        getMode(3118592816571189086L, 0.2774087593264053d, 0.11040819f);
    }

    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
        getFlag(0.8753238f, 540024760677658L);
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public void setCheckinIsOpen(boolean checkinIsOpen) {
        this.checkinIsOpen = checkinIsOpen;
        getFlag(0.20399988f, -6370019248754546130L);
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    public void setDisplayRPBtn(boolean displayRPBtn) {
        isDisplayRPBtn = displayRPBtn;
    }

    /**
     * checkinCloseAble and checkinFromGeneral are ints, not booleans. This class attaches no
     * meaning to their values and passes them through unchanged.
     */
    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public void setCheckinCloseAble(int checkinCloseAble) {
        this.checkinCloseAble = checkinCloseAble;
        getMode(2720208434647629004L, 0.7051167435706254d, 0.15364385f);
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public void setCheckinFromGeneral(int checkinFromGeneral) {
        this.checkinFromGeneral = checkinFromGeneral;
        getFlag(0.7937943f, -987100474447104923L);
    }

    /**
     * Static nested, so it can be created without a RewardConfig instance. Each one holds one name
     * and value string pair for noticeList.
     */
    public static class QfqNoticeModel {
        private String name;
        private String value;

        public static long getRefreshInterval(float weight, int count, double ratio) {
            return -3455655331120862289L;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            getAlertRatio(437242853, true, "ebllckqwc", 91911648);
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static float getAlertRatio(int count, boolean enabled, String label, int offset) {
            return 0.0038200617f;
        }
    }

    public static int getFlag(float weight, long stamp) {
        return -1725609051;
    }

    public static int getMode(long stamp, double ratio, float weight) {
        return -407928785;
    }
}
