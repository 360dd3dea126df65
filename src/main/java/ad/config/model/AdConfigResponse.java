/*
 * Holds the ad SDK configuration returned to the client, as plain beans with getters and setters
 * and no logic of their own. The response wraps one AdConfigModel, which carries app-wide
 * switches, a list of PriorityBean, a list of PositionBean for individual ad slots, two
 * UnitedEnable groups and a list of PlatformBean. Each PositionBean can hold an Originalities and
 * its own PriorityBean. Every nested class except PlatformBean is an inner, non-static class, so
 * creating one needs an enclosing AdConfigResponse instance, for example response.new
 * PositionBean(). No setter validates its input, so callers must check ranges, nulls and list
 * contents themselves.
 */
package ad.config.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * AdConfigResponse
 */
public class AdConfigResponse extends BaseResponse {

    /**
     * 广告sdk配置信息
     */
    private AdConfigModel model;

    /**
     * Returns the stored model unchanged. The class declares no setter for model, so a freshly
     * constructed response returns null here until something outside these methods fills the
     * field; callers should null-check before reading any switch.
     */
    public AdConfigModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject returnValue) {
        return null;
    }

    /**
     * Top-level configuration for one app. As an inner class it keeps an implicit reference to the
     * AdConfigResponse that created it. Its int flags default to 0 when never set, so for off,
     * isForceWaterfall and adPopConfirm an unset value reads the same as the documented 0 meaning
     * closed or not enabled.
     */
    public class AdConfigModel {
        private ConfigBean template;

        private int day;

        private int turn;

        /**
         * Null until set. The getter hands back this same map object, so entries a caller adds or
         * removes are visible to every other holder of this model.
         */
        private Map<String, String> dimension;

        /**
         * One PriorityBean per entry, each carrying its own type. Nothing here enforces unique
         * types or any ordering, so a lookup by type must decide which entry wins when two match.
         */
        private List<PriorityBean> priority;

        private int appId;

        /**
         * Stored as int with no range check; a value such as 2 is kept as given, so readers should
         * compare against 1 or 0 explicitly.
         */
        private int off;// 0=关掉 1=开启

        /**
         * Unlike off, this switch is a String. Callers must compare text such as "1" rather than
         * numbers, and a null string is possible when it was never set.
         */
        private String activity_platform; // 每个平台的总开关 1=开启 0=关闭
        //是否强制启用瀑布流机制 0=不启用 1=启用,默认0
        private int isForceWaterfall;

        /**
         * Kept as a long, so a large count fits here where an int would overflow; defaults to 0
         * when unset.
         */
        private long register_time;

        private int adTurn;

        private int switchTo;

        private String channel;

        private String aid; //广告位id

        /**
         * One PositionBean per ad slot. The list is null until setPosition runs, and the getter
         * returns the live list rather than a copy.
         */
        private List<PositionBean> position;

        /**
         * A UnitedEnable object here, while PositionBean declares fields with the same name as
         * plain ints. Code that moves values between the two levels must convert the per-format
         * flags to a single int or the reverse.
         */
        private UnitedEnable csj_unEnable;

        private UnitedEnable top_unEnable;

        private List<PlatformBean> platform;

        /**
         * Kept separately from the platform list. setPlatform and setPlatform_str each touch only
         * their own field, so the two can disagree unless the caller updates both.
         */
        private String platform_str;

        /**
         * Held as a String even though the existing note calls it a threshold; any numeric use
         * needs parsing and must handle null or text that is not a number.
         */
        private String barrel; //spe的上报阈值

        private String ab_test_groups;

        private int adPopConfirm; // 广告关闭二次弹窗开关 1=开启 0=关闭

        private String csite; // 当前取的配置

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        /**
         * Accepts any int. Only 1 and 0 are documented, and no other value is rejected here.
         */
        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list show up in
         * this model.
         */
        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        public int getSwitchTo() {
            return switchTo;
        }

        public void setSwitchTo(int switchTo) {
            this.switchTo = switchTo;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
        }

        public String getCsite() {
            return csite;
        }

        public void setCsite(String csite) {
            this.csite = csite;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getAdTurn() {
            return adTurn;
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
        }

        public long getRegister_time() {
            return register_time;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        /**
         * No check that the value is 0 or 1; because the default is 0, an unset model reads as not
         * forcing the waterfall.
         */
        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        /**
         * Stores the given list by reference without copying it; null is accepted.
         */
        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
        }

        public String getBarrel() {
            return barrel;
        }

        public void setBarrel(String barrel) {
            this.barrel = barrel;
        }

        public ConfigBean getTemplate() {
            return template;
        }

        public void setTemplate(ConfigBean template) {
            this.template = template;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getTurn() {
            return turn;
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        /**
         * Replaces the whole map reference. Passing null clears it, and later getDimension calls
         * then return null.
         */
        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
        }
    }

    /**
     * Ranking settings for one ad type, used both in AdConfigModel's priority list and as
     * PositionBean's priority2020. Each network (csj, to, gdt, ks, dk, official, ow) has one int,
     * and newPriority carries the newer array form. Unset ints read as 0, so a 0 cannot be told
     * apart from a network that was never configured.
     */
    public class PriorityBean {
        private int type; //广告类型

        private int csj;

        private int to;

        private int gdt;

        private int ks;

        private int dk;

        private int official; //官方

        private int ow;

        /**
         * Null until set. getNewPriority returns this same array, so writing into its elements
         * changes the stored order for every reader.
         */
        private int[] newPriority;//新瀑布流优先级，和上面的一样，按位置排序即可

        public int[] getNewPriority() {
            return newPriority;
        }

        /**
         * Keeps the caller's array without copying. If the caller later sorts or edits that array,
         * this bean changes too.
         */
        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }
    }

    /**
     * Settings for one ad slot, identified by type and code. For csj, ks, ow, gdt and official
     * there is a String value paired with an int RenderType; dk has a String but no matching
     * render type field. String fields default to null and ints to 0 when absent.
     */
    public class PositionBean {
        private int type;

        private String code;

        private String top_un;

        private String csj_un;

        /**
         * A plain int here, whereas AdConfigModel holds a full UnitedEnable object under the same
         * name; the two levels are not linked by any code in these classes.
         */
        private int top_unEnable;

        private int csj_unEnable;

        private String boardToken;
        private String boardName; //公告版本

        private String csj; //穿山甲
        private String desc;
        private int csjRenderType;
        private String ks;
        private int ksRenderType;
        private String ow;
        private int owRenderType;
        private String gdt; //广点通
        private int gdtRenderType;
        private String official; //官方
        private int officialRenderType;
        private String dk;
        /**
         * Minutes per the existing note; 0 when unset, so callers must decide whether 0 means no
         * caching or simply not configured.
         */
        private int cache; //缓存时间 分钟
        /**
         * Null when the slot has no originality settings; callers need to null-check before
         * reading the per-network values.
         */
        private Originalities originalities;
        /**
         * Reuses PriorityBean, so the same seven per-network ints and newPriority array are
         * available per slot. It is independent of AdConfigModel's priority list, and nothing here
         * merges the two.
         */
        private PriorityBean priority2020; //新瀑布流优先级

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
        }

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
        }

        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            this.cache = cache;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTop_un() {
            return top_un;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        public String getBoardToken() {
            return boardToken;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
        }

        public String getOw() {
            return ow;
        }

        public void setOw(String ow) {
            this.ow = ow;
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
        }

        public String getDk() {
            return dk;
        }

        public void setDk(String dk) {
            this.dk = dk;
        }
    }

    /**
     * Per-network settings for one slot: for each of ow, gdt, csj, ks, to, dk and official there
     * is one int value and one matching Style int, such as csj with csjStyle. All fourteen fields
     * default to 0 when unset.
     */
    public class Originalities {
        private int ow;
        private int gdt;
        private int csj;
        private int ks;
        private int to;
        private int dk;
        private int official;

        /**
         * The Style fields mirror the value fields above one to one; when adding a network, both a
         * value field and a Style field with their accessors are needed to keep the pairing.
         */
        private int owStyle;
        private int gdtStyle;
        private int csjStyle;
        private int ksStyle;
        private int toStyle;
        private int dkStyle;
        private int officialStyle;

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }
    }

    /**
     * Per-format on/off flags for one network group, used for both csj_unEnable and top_unEnable
     * in AdConfigModel. It covers seven formats: splash, banner, interaction, reward,
     * interactionfull, fullscreen and feed. Unset flags read as 0.
     */
    public class UnitedEnable {
        private int splashEnable;

        private int bannerEnable;

        private int interactionEnable;

        private int rewardEnable;

        private int interactionfullEnable;

        private int fullscreenEnable;

        private int feedEnable;

        /**
         * The only String in this class. It is null when unset, unlike the int flags, which fall
         * back to 0.
         */
        private String splashBottomCode;

        /**
         * Returns the raw int; no mapping to boolean is done here, so callers decide which values
         * count as enabled.
         */
        public int getRewardEnable() {
            return rewardEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
        }

        public int getInteractionfullEnable() {
            return interactionfullEnable;
        }

        public void setInteractionfullEnable(int interactionfullEnable) {
            this.interactionfullEnable = interactionfullEnable;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
        }
    }

    /**
     * Declared static, so unlike the other nested classes it can be created without an
     * AdConfigResponse instance. It pairs a slot String with a RenderType int for each of the same
     * seven ad formats that UnitedEnable switches, alongside id, appKey and channel.
     */
    public static class PlatformBean {
        private String id; //id,外接参数
        private String appKey; //穿山甲appKey,外接参数
        private String channel; //渠道id,外接参数
        private String splash; //开屏广告位,外接参数
        private String banner; //横幅广告位,外接参数
        private String interaction; //激励视频广告位,外接参数
        private String reward; // reward原生模版,外接参数
        private String interactionfull; //插屏广告位，外接参数
        private String fullscreen; //全屏广告位，外接参数
        private String feed; //信息流广告位，外接参数

        /**
         * All seven render type fields are ints that default to 0 when unset. The two render
         * styles named in the notes therefore need explicit codes to be told apart from a missing
         * value.
         */
        private int splashRenderType; //开屏广告类型（模板广告，自渲染）
        private int bannerRenderType; //横幅广告类型（模板广告，自渲染）
        private int interactionRenderType; //激励视频广告类型（模板广告，自渲染）
        private int rewardRenderType; //reward广告类型（模板广告，自渲染)
        private int interactionfullRenderType; //插屏广告类型（模板广告，自渲染的）
        private int fullscreenRenderType; //全屏广告类型（模板广告，自渲染的）
        private int feedRenderType; //信息流广告类型（模板广告，自渲染的）

        /**
         * Returns the id string as stored, or null when never set.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public String getInteractionfull() {
            return interactionfull;
        }

        public void setInteractionfull(String interactionfull) {
            this.interactionfull = interactionfull;
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
        }

        /**
         * Returns the reward slot string, which is held apart from interaction even though both
         * fields carry notes mentioning video or templates.
         */
        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
        }

        public int getInteractionfullRenderType() {
            return interactionfullRenderType;
        }

        public void setInteractionfullRenderType(int interactionfullRenderType) {
            this.interactionfullRenderType = interactionfullRenderType;
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
        }

        /**
         * Pairs with getReward. Its accessors appear after the feed ones, though the field itself
         * is declared beside the other render types.
         */
        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
        }
    }
}
