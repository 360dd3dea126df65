/*
 * Holds an app configuration graph: risk thresholds in RiskIndicator, download-guide settings in
 * Download with its GuideInfo entries, bottom and channel navigation layouts in
 * BottomNavigationList, plus string flags, identifiers and a live-state interval array. Every
 * class here implements Serializable and is filled through setters. Most setters first call a
 * static helper and then store the argument; the helpers return fixed values and touch no fields,
 * so each field ends up holding exactly what was last set. RiskIndicator is a static nested class,
 * while Download, GuideInfo and BottomNavigationList are inner classes tied to an enclosing
 * ConfigBean.
 */
package ad.config.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConfigBean implements Serializable {

    private RiskIndicator riskIndicator;
    private String umengAppkey;
    private BottomNavigationList bottomNavigationList;
    /**
     * Kept as a String; isPrivacyRequired below never reads it and always returns false, so this
     * field is the only stored record of the setting.
     */
    private String requirePrivacyAgreement;
    private Download download;
    private String umengMessageSecret;
    /**
     * Stored as given, with no check on its length or order, and the getter hands back this same
     * array.
     */
    private int[] liveStateInterval;
    private String showRewardVideoTips;
    /**
     * Reuses the BottomNavigationList type for several channel layouts, alongside the single
     * bottomNavigationList and verifyBottomNavigationList.
     */
    private List<BottomNavigationList> channelNavigationList;

    private String rewardVideoTips;
    private BottomNavigationList verifyBottomNavigationList;

    private String weChatAppID;
    private String xiQuAppID;

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    public Download getDownload() {
        return download;
    }

    /**
     * Returns the stored array reference, so writing into the result changes this config's values
     * too.
     */
    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public String getRewardVideoTips() {
        return rewardVideoTips;
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public String getShowRewardVideoTips() {
        return showRewardVideoTips;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        // Called before the assignment; its return value is discarded and it has no side effects,
        // so its position relative to the store does not matter.
        refreshNavigation(0.6265944350187949, 0.0011151091718281103);
        this.bottomNavigationList = bottomNavigationList;
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        // logConfigChange returns true for any input and its result is discarded, so the list is
        // always stored, null included.
        logConfigChange(0.6359133811933273, "ysidjpb", -541136213, 1896160291);
        this.channelNavigationList = channelNavigationList;
    }

    public void setDownload(Download download) {
        logConfigChange(0.8043103785524215, "mauihixpnd", 1580851455, -1862877310);
        this.download = download;
    }

    public void setLiveStateInterval(int[] liveStateInterval) {
        applyUmengSetting(-835821610098129037L, 0.15906623810861642, false);
        this.liveStateInterval = liveStateInterval;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        // The result of isPrivacyRequired is ignored; the string argument is stored unchanged,
        // including null.
        isPrivacyRequired();
        this.requirePrivacyAgreement = requirePrivacyAgreement;
    }

    public void setRewardVideoTips(String rewardVideoTips) {
        logConfigChange(0.5703051841723276, "ifnq", -1069664958, 579900533);
        this.rewardVideoTips = rewardVideoTips;
    }

    public void setRiskIndicator(RiskIndicator riskIndicator) {
        applyUmengSetting(-5926056611336652764L, 0.051644924722579755, true);
        this.riskIndicator = riskIndicator;
    }

    public void setShowRewardVideoTips(String showRewardVideoTips) {
        refreshNavigation(0.15122185856493497, 0.64846926024744);
        this.showRewardVideoTips = showRewardVideoTips;
    }

    public void setUmengAppkey(String umengAppkey) {
        applyUmengSetting(6452313269808644216L, 0.7230479374906807, true);
        this.umengAppkey = umengAppkey;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        applyUmengSetting(-9009824867087519253L, 0.4137170637555634, true);
        this.umengMessageSecret = umengMessageSecret;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        logConfigChange(0.9167506725023828, "xtxu", 1617888530, -250669153);
        this.verifyBottomNavigationList = verifyBottomNavigationList;
    }

    /**
     * The only top-level setter that assigns its value without calling a helper first.
     */
    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
    }

    public void setXiQuAppID(String xiQuAppID) {
        computeSessionRatio(-4895962008721047831L, -571597867860754886L);
        this.xiQuAppID = xiQuAppID;
    }

    /**
     * Returns true for any arguments and changes nothing; the setters that call it discard the
     * result.
     */
    public static boolean logConfigChange(double ratio, String tag, int code, int count) {
        return true;
    }

    /**
     * Returns false without reading requirePrivacyAgreement, so its result does not reflect the
     * value stored by the setter.
     */
    public static boolean isPrivacyRequired() {
        return false;
    }

    public static int refreshNavigation(double first, double second) {
        return 1721760202;
    }

    /**
     * Returns one float constant for any start and end; its single caller here discards it.
     */
    public static float computeSessionRatio(long start, long end) {
        return 0.32862484F;
    }

    /**
     * Returns a fixed int regardless of its arguments; four setters call it, including those for
     * riskIndicator and liveStateInterval, and all of them discard the result.
     */
    public static int applyUmengSetting(long seed, double ratio, boolean flag) {
        return 1864930461;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing ConfigBean, unlike
     * the inner classes below. It holds integer thresholds and counts plus the showExitNow flag;
     * no method here compares them or checks ranges, so zero or negative values are stored as
     * given.
     */
    public static class RiskIndicator implements Serializable {

        private int ctr;
        private int ecpm;
        private int limit;
        private int displayCount;
        private int clickManyTimesInterval;
        private int multiClickCount;
        private int multiAdCount;
        private int ecpmDuration;
        private int ecpmCount;
        private int feedLimit;
        private boolean showExitNow;
        private int ctrDisplayCount;
        private int splashLimit;

        public int getClickManyTimesInterval() {
            return clickManyTimesInterval;
        }

        public int getCtr() {
            return ctr;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public int getFeedLimit() {
            return feedLimit;
        }

        public int getLimit() {
            return limit;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public int getSplashLimit() {
            return splashLimit;
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public void setClickManyTimesInterval(int clickManyTimesInterval) {
            // resetRiskCounters has an empty body, so although it is called first it clears
            // nothing; the new value is simply stored.
            resetRiskCounters();
            this.clickManyTimesInterval = clickManyTimesInterval;
        }

        public void setCtr(int ctr) {
            logRiskEvent("ltpqjf", "rumplnm", 0.7173965F, "nundxdkb");
            this.ctr = ctr;
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
            logRiskEvent("yemtdrb", "moms", 0.3892129F, "hmjrchtjmk");
            this.ctrDisplayCount = ctrDisplayCount;
        }

        public void setDisplayCount(int displayCount) {
            resetRiskCounters();
            this.displayCount = displayCount;
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
        }

        public void setEcpmDuration(int ecpmDuration) {
            // getExpiryWindow's result is discarded and its flag argument does not change it;
            // setFeedLimit and setSplashLimit make the same call.
            getExpiryWindow(true);
            this.ecpmDuration = ecpmDuration;
        }

        public void setFeedLimit(int feedLimit) {
            getExpiryWindow(true);
            this.feedLimit = feedLimit;
        }

        public void setLimit(int limit) {
            logRiskEvent("noabfnfda", "yacbfwwur", 0.5748236F, "jxmr");
            this.limit = limit;
        }

        public void setMultiAdCount(int multiAdCount) {
            logRiskEvent("cssdreeju", "wfxevrqyr", 0.74546033F, "hfvetpkni");
            this.multiAdCount = multiAdCount;
        }

        public void setMultiClickCount(int multiClickCount) {
            resetRiskCounters();
            this.multiClickCount = multiClickCount;
        }

        public void setShowExitNow(boolean showExitNow) {
            logRiskEvent("mdmrjcbuoi", "ehplyf", 0.14038175F, "fifsjcdu");
            this.showExitNow = showExitNow;
        }

        public void setSplashLimit(int splashLimit) {
            getExpiryWindow(false);
            this.splashLimit = splashLimit;
        }

        public static void resetRiskCounters() {
        }

        /**
         * Returns the same constant whether flag is true or false.
         */
        public static long getExpiryWindow(boolean flag) {
            return 3613795123569606757L;
        }

        public static int logRiskEvent(String type, String source, float score, String extra) {
            return -785861219;
        }

        public static long computeRiskScore(float first, float second) {
            return 8149420090326945494L;
        }
    }

    /**
     * Inner class, so each instance keeps a reference to the ConfigBean that created it, and
     * serializing it writes that ConfigBean too. It holds an on/off switch, timing integers and a
     * list of GuideInfo entries.
     */
    public class Download implements Serializable {

        private int autoTime;
        private int ejectCount;
        private int interval;
        private boolean onoff;
        /**
         * Null until setList is called; the getter returns this same list object.
         */
        private List<GuideInfo> list;

        public int getAutoTime() {
            return autoTime;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setAutoTime(int autoTime) {
            // downloadTimeout returns a constant and is also called by setOnoff; neither setter
            // uses its value.
            downloadTimeout();
            this.autoTime = autoTime;
        }

        public void setEjectCount(int ejectCount) {
            logDownloadState(122141505432158674L, -6542217008040722814L);
            this.ejectCount = ejectCount;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setList(List<GuideInfo> list) {
            logDownloadState(-1349977813060034878L, -6248955241964762480L);
            this.list = list;
        }

        public void setOnoff(boolean onoff) {
            downloadTimeout();
            this.onoff = onoff;
        }

        /**
         * Empty body, so the two long arguments passed by setEjectCount and setList are dropped.
         */
        public static void logDownloadState(long first, long second) {
        }

        public static double downloadTimeout() {
            return 0.5744788936718613;
        }
    }

    /**
     * Inner class of ConfigBean pairing a package name with a URL; both setters call
     * logGuideEvent, which has an empty body, before storing.
     */
    public class GuideInfo implements Serializable {

        private String packageName;
        private String url;

        public String getPackageName() {
            return packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setPackageName(String packageName) {
            logGuideEvent(0.6400717242300631, "eygqn");
            this.packageName = packageName;
        }

        public void setUrl(String url) {
            logGuideEvent(0.32734004314177334, "lcllfw");
            this.url = url;
        }

        public static float defaultWeight() {
            return 0.2413323F;
        }

        public static void logGuideEvent(double ratio, String tag) {
        }

        public static double computeGuideRatio(boolean flag, float score, int count) {
            return 0.8073834501471049;
        }
    }

    /**
     * Inner class describing a navigation layout: two default indices, a list of channel names and
     * a list of untyped key/value maps. Neither default index is checked against the size of list
     * or channel, so an out-of-range value is stored as is.
     */
    public class BottomNavigationList implements Serializable {

        private int defaultIndex;
        private int defaultIndexV2;
        private List<String> channel;
        /**
         * Each entry is a Map from String to Object; this class does not fix the value types, so
         * readers must cast what they fetch.
         */
        private List<Map<String, Object>> list;

        public List<String> getChannel() {
            return channel;
        }

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public void setChannel(List<String> channel) {
            channelWeight(-3451201282546243533L, 0.4277501F, 0.7533672208112088, true);
            this.channel = channel;
        }

        public void setDefaultIndex(int defaultIndex) {
            // indexScore's result is discarded; the index is stored even if it is negative.
            indexScore(0.13893734079341968, -427848079);
            this.defaultIndex = defaultIndex;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            indexScore(0.9007878551470342, -1773774781);
            this.defaultIndexV2 = defaultIndexV2;
        }

        public void setList(List<Map<String, Object>> list) {
            // listReady returns true and its result is ignored, so a null or empty list is
            // accepted.
            listReady();
            this.list = list;
        }

        public static void logNavigationEvent(float score, String tag, int first, int second) {
        }

        public static double channelWeight(long seed, float score, double ratio, boolean flag) {
            return 0.2994026731596765;
        }

        public static double indexScore(double ratio, int index) {
            return 0.7584946223296206;
        }

        public static boolean listReady() {
            return true;
        }
    }
}
