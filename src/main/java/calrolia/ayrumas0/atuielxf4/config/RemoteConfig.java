/*
 * Holds one snapshot of remotely supplied app settings: ad-placement switches, ad codes,
 * intervals, counts and popup toggles. Each setting is a private field with a plain getter and
 * setter. The constructor fills about two dozen fields with built-in defaults, and the rest keep
 * Java defaults (false, 0 or null) until a setter runs. The constructor and most setters also call
 * one of five static helpers at the bottom. These helpers read and write no fields, so the
 * assigned fields are the object's only state, and the order of setter calls does not change the
 * result. Nothing is validated or synchronized.
 */
package calrolia.ayrumas0.atuielxf4.config;

/**
 * Fields the constructor never assigns, such as calendarDeeplink, expiredAt, openSplash2 and
 * tabClickInterval, stay null, 0 or false on a fresh instance. Their getters return those values
 * until a setter is called.
 */
public class RemoteConfig {
    private String calendarDeeplink;//写入日历Deeplink
    /**
     * Stored as a raw long with no unit handling; it is 0 on a fresh instance, and this class
     * never compares it with the current time.
     */
    private long expiredAt;
    private String floatEntrance;//浮球全局配置
    private boolean gdtHideInteractionAfterSigning;//广点通隐藏互动激励
    private boolean isGuide;//是否使用新手引导
    private boolean hasWalkNotice;
    private boolean hideInteractionAfterSigning;//签到后是否隐藏插屏和激励
    /**
     * Starts at 0, and the setter enforces no lower bound, so 0 or negative values are stored
     * unchanged.
     */
    private int intervalUploadBatteryStatus;//间隔上传电量状态
    private String newcomerAdCode;//新手广告代码
    private String newcomerAllAdCode;//新手所有广告
    private boolean openSplash2;//开启第二次开屏广告
    private boolean showFloatPacket;//展示浮动红包开关
    private boolean showInteractionAfterDialogClose;//弹窗关闭后是否展示插屏
    private boolean showInteractionAfterSplash;//开屏结束后展示插屏
    private boolean supportWriteCalendar;//是否支持写入日历
    private int tabClickInterval;//tab点击间隔
    /**
     * No setter exists for this field, so none of this class's methods change it from null;
     * getUserLabelAnchor returns null unless something writes the field directly.
     */
    private String userLabelAnchor; //用户标签锚点配置
    /**
     * Explicitly set to false in the constructor, the same value the field default would give.
     */
    private boolean onSwitch;

    /**
     * Defaults to 10 in the constructor.
     */
    private int pullUpNumber;//浮层上拉提示
    /**
     * Defaults to 1800 in the constructor.
     */
    private int pullUpInterval; //浮层上拉提示间隔
    private boolean resNotice;
    /**
     * Defaults to 30 even though openSplash2 starts false; the two values are stored
     * independently, and setting one never changes the other.
     */
    private int splash2Time;
    private boolean openModuleSplash;
    private int speedUpInterval;
    private int maxPacketTimes;
    private boolean isNativeWithdraw;

    /**
     * Kept separate from hideInteractionAfterSigning and gdtHideInteractionAfterSigning, with a
     * different default: true here, false for the other two. Each getter returns only its own
     * field.
     */
    private boolean hideInteractionAfterSigningNew;
    private boolean showFullScreenInstead;
    private boolean autoShowWithdrawDialog;
    private boolean autoPlayVideoTheNextDay;

    /**
     * Defaults to the text "reward".
     */
    private String fragmentPackAdCode;
    private boolean isSupportAutoSign; //是否支持自动签到

    /**
     * A comma-separated string, default "10,5", stored and returned verbatim. This class never
     * splits or parses it, so malformed text is only noticed by whatever code parses it.
     */
    private String occurrenceOfVideoInterval;
    private boolean carouseEndsShowingAd;
    private boolean isShowReceivePacketTips; //是否显示领取现金红包弹窗
    private int receivePacketTipsInterval;

    private boolean closeMissionCompleted;

    /**
     * Defaults to true; its setter is named setRewardVideo, without the is prefix.
     */
    private boolean isRewardVideo; //是否为reward格式视频  true为reward格式  false 为插页格式
    private boolean isDoubleNewcomerReward; //是否翻倍领取新手奖励

    /**
     * Defaults to 3.
     */
    private int rewardSplashDelayTime; //开屏倒计时时间


    /**
     * Assigns defaults one field at a time. The helper calls between the assignments touch no
     * field, and their return values are discarded, so only the assignments shape the initial
     * state.
     */
    public RemoteConfig() {
        notifyConfigChanged(true, 1063905700519346041L, 0.5870152F, -92503934);

        this.onSwitch = false;

        mixSeed(-8091058183560462231L, 970624731679534110L, 533063301);
        this.pullUpNumber = 10;

        mixSeed(-5111174798386825969L, -7793556831185639344L, -1673697849);
        this.pullUpInterval = 1800;

        flushPending();
        this.resNotice = false;

        mixSeed(-3327381321495603492L, -6507447336555641141L, 229093615);
        this.splash2Time = 30;

        syncConfigKey(true, -1477036550, true, 0.9346379F);
        this.openModuleSplash = true;

        buildCacheKey();
        this.speedUpInterval = 240;

        syncConfigKey(true, -675077503, true, 0.57963425F);
        this.maxPacketTimes = 3;

        this.isNativeWithdraw = true;

        buildCacheKey();
        this.hideInteractionAfterSigningNew = true;

        buildCacheKey();
        this.showFullScreenInstead = true;

        buildCacheKey();
        this.autoShowWithdrawDialog = true;

        this.autoPlayVideoTheNextDay = false;

        flushPending();
        this.fragmentPackAdCode = "reward";

        flushPending();
        this.isSupportAutoSign = true;

        syncConfigKey(true, 1458404065, true, 0.88071674F);
        // Split on the comma, this default gives the two parts "10" and "5".
        this.occurrenceOfVideoInterval = "10,5";

        buildCacheKey();
        this.carouseEndsShowingAd = false;

        flushPending();
        this.isShowReceivePacketTips = true;

        mixSeed(9089372022930426509L, -6495137425069288697L, -1569658192);
        this.receivePacketTipsInterval = 120;

        buildCacheKey();
        this.closeMissionCompleted = false;

        notifyConfigChanged(true, 8380986670480960328L, 0.55053824F, 1748897435);
        this.isRewardVideo = true;

        notifyConfigChanged(true, -8866546798069011990L, 0.31941658F, 2068704107);
        this.isDoubleNewcomerReward = true;

        // This is the last default; every field not named in the constructor keeps its Java
        // default.
        this.rewardSplashDelayTime = 3;
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }

    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public String getNewcomerAllAdCode() {
        return newcomerAllAdCode;
    }

    public String getOccurrenceOfVideoInterval() {
        return occurrenceOfVideoInterval;
    }

    public int getPullUpInterval() {
        return pullUpInterval;
    }

    public int getPullUpNumber() {
        return pullUpNumber;
    }

    public int getReceivePacketTipsInterval() {
        return receivePacketTipsInterval;
    }

    public int getRewardSplashDelayTime() {
        return rewardSplashDelayTime;
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    public int getSplash2Time() {
        return splash2Time;
    }

    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return autoPlayVideoTheNextDay;
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public boolean isCarouseEndsShowingAd() {
        return carouseEndsShowingAd;
    }

    public boolean isCloseMissionCompleted() {
        return closeMissionCompleted;
    }

    public boolean isDoubleNewcomerReward() {
        return isDoubleNewcomerReward;
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return gdtHideInteractionAfterSigning;
    }

    /**
     * The field and the getter share the name isGuide, while the setter is setGuide;
     * isDoubleNewcomerReward, isNativeWithdraw, isRewardVideo, isShowReceivePacketTips and
     * isSupportAutoSign follow the same naming.
     */
    public boolean isGuide() {
        return isGuide;
    }

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return hideInteractionAfterSigningNew;
    }

    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public boolean isOnSwitch() {
        return onSwitch;
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    public boolean isResNotice() {
        return resNotice;
    }

    public boolean isRewardVideo() {
        return isRewardVideo;
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public boolean isShowReceivePacketTips() {
        return isShowReceivePacketTips;
    }

    public boolean isSupportAutoSign() {
        return isSupportAutoSign;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    /**
     * Stores the argument without checks; the helper call that follows changes no field.
     */
    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
        flushPending();
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
        mixSeed(2563177114367380659L, -5577476398836654717L, 349588483);
    }

    /**
     * Null is accepted and later returned as is by getCalendarDeeplink.
     */
    public void setCalendarDeeplink(String calendarDeeplink) {
        this.calendarDeeplink = calendarDeeplink;
        notifyConfigChanged(true, -3084248743255697556L, 0.82930535F, 162712136);
    }

    public void setCarouseEndsShowingAd(boolean carouseEndsShowingAd) {
        this.carouseEndsShowingAd = carouseEndsShowingAd;
        flushPending();
    }

    public void setCloseMissionCompleted(boolean closeMissionCompleted) {
        this.closeMissionCompleted = closeMissionCompleted;
        syncConfigKey(false, 52724398, true, 0.5447327F);
    }

    public void setDoubleNewcomerReward(boolean isDoubleNewcomerReward) {
        this.isDoubleNewcomerReward = isDoubleNewcomerReward;
        buildCacheKey();
    }

    /**
     * Accepts any long, including 0 and negative values.
     */
    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
        notifyConfigChanged(true, -7602615094978862555L, 0.3616191F, -1622522647);
    }

    /**
     * One of the setters that calls no helper; its effect on state is the same as the others',
     * because the helpers touch no fields.
     */
    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
        flushPending();
    }

    public void setGdtHideInteractionAfterSigning(boolean gdtHideInteractionAfterSigning) {
        this.gdtHideInteractionAfterSigning = gdtHideInteractionAfterSigning;
        buildCacheKey();
    }

    public void setGuide(boolean isGuide) {
        this.isGuide = isGuide;
        buildCacheKey();
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.hasWalkNotice = hasWalkNotice;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigningNew(boolean hideInteractionAfterSigningNew) {
        this.hideInteractionAfterSigningNew = hideInteractionAfterSigningNew;
        syncConfigKey(true, 400880102, false, 0.48300683F);
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
        buildCacheKey();
    }

    /**
     * Replaces the default of 3; no bound is enforced, so 0 or a negative count is stored as
     * given.
     */
    public void setMaxPacketTimes(int maxPacketTimes) {
        this.maxPacketTimes = maxPacketTimes;
        buildCacheKey();
    }

    public void setNativeWithdraw(boolean isNativeWithdraw) {
        this.isNativeWithdraw = isNativeWithdraw;
        mixSeed(-1835613499170163490L, 6574379875793225751L, -827719845);
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
        notifyConfigChanged(true, -7840868108201679694L, 0.589977F, -1952545606);
    }

    public void setNewcomerAllAdCode(String newcomerAllAdCode) {
        this.newcomerAllAdCode = newcomerAllAdCode;
        mixSeed(2213299237504094739L, 8995414873429282321L, 1447462829);
    }

    /**
     * Null, or text with no comma, is stored as given, because no parsing happens here.
     */
    public void setOccurrenceOfVideoInterval(String occurrenceOfVideoInterval) {
        this.occurrenceOfVideoInterval = occurrenceOfVideoInterval;
        flushPending();
    }

    public void setOnSwitch(boolean onSwitch) {
        this.onSwitch = onSwitch;
        buildCacheKey();
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
        buildCacheKey();
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.openSplash2 = openSplash2;
        notifyConfigChanged(false, 8037681676896630101L, 0.16448092F, -554541286);
    }

    /**
     * Replaces the default of 1800 with no range check.
     */
    public void setPullUpInterval(int pullUpInterval) {
        this.pullUpInterval = pullUpInterval;
        notifyConfigChanged(true, 5884812051545488591L, 0.031380415F, 304060878);
    }

    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
        notifyConfigChanged(true, 5545840094519125814L, 0.82138497F, 1973832652);
    }

    public void setReceivePacketTipsInterval(int receivePacketTipsInterval) {
        this.receivePacketTipsInterval = receivePacketTipsInterval;
        flushPending();
    }

    public void setResNotice(boolean resNotice) {
        this.resNotice = resNotice;
        mixSeed(5365337822402769583L, 951007324032860361L, 353819174);
    }

    /**
     * Replaces the default of 3; no helper call follows.
     */
    public void setRewardSplashDelayTime(int rewardSplashDelayTime) {
        this.rewardSplashDelayTime = rewardSplashDelayTime;
    }

    public void setRewardVideo(boolean isRewardVideo) {
        this.isRewardVideo = isRewardVideo;
        notifyConfigChanged(true, -5948364058850683387L, 0.07558024F, 134155405);
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
        buildCacheKey();
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.showFullScreenInstead = showFullScreenInstead;
        syncConfigKey(true, -614023999, true, 0.38997257F);
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
        flushPending();
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
        notifyConfigChanged(false, 4180910846117923528L, 0.15825403F, -2066751371);
    }

    public void setShowReceivePacketTips(boolean isShowReceivePacketTips) {
        this.isShowReceivePacketTips = isShowReceivePacketTips;
        flushPending();
    }

    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
    }

    /**
     * Sets only the time value; it does not turn on openSplash2, which has its own setter.
     */
    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
        flushPending();
    }

    public void setSupportAutoSign(boolean isSupportAutoSign) {
        this.isSupportAutoSign = isSupportAutoSign;
        syncConfigKey(false, 1591875864, true, 0.33423358F);
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
        syncConfigKey(true, -435016315, true, 0.9367661F);
    }

    public void setTabClickInterval(int tabClickInterval) {
        this.tabClickInterval = tabClickInterval;
        mixSeed(-3601610535522791195L, -3894865386266078386L, -1079226431);
    }

    /**
     * Returns true whatever arguments it gets; every caller in this class discards the result.
     */
    public static boolean notifyConfigChanged(boolean b, long l, float v, int a) {
        return true;
    }

    /**
     * Returns the same fixed string for any arguments.
     */
    public static String syncConfigKey(boolean b, int a, boolean b1, float v) {
        return "jklbr";
    }

    /**
     * Returns the same fixed long whatever the inputs.
     */
    public static long mixSeed(long l, long l1, int i) {
        return 7823693610417653117L;
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void flushPending() {
    }

    /**
     * Takes no arguments and returns the same fixed string each time.
     */
    public static String buildCacheKey() {
        return "msqiulfbx";
    }
}
