package app.ads2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.config.model.AdConfigResponse;
import ad.config.model.AdConfigParams;
import app.ads.AdSdkManager;

/**
 * Reads the ad configuration the backend serves (AdSdkManager.getAdConfig(), POST v1/adconfig):
 * for a position code ("chicken_ans_reward", …) and an ad type (0 feed, 1 splash, 2 banner,
 * 3 interstitial, 4 reward video, 5 full-screen video, 7 full-screen interstitial) it gives the
 * slot to load, as AdConfigParams{adId, channel, renderType}.
 * <p>
 * Channel choice for a position: the united channels first, when the position switches them on
 * ({@code top_unEnable}/{@code csj_unEnable} == 1), the position has their slot id and the config's
 * per-format switch ({@code top_unEnable.xxxEnable}/{@code csj_unEnable.xxxEnable}) is not 0; then
 * the waterfall of the single networks by the position's {@code priority2020} (or the config's
 * {@code priority[]} of the type): the lowest positive priority whose slot is set wins ("to" is
 * TopOn); with no priority, the first of csj, ks, gdt, official, ow, dk that has a slot.
 * <p>
 * Backups (source "csj_backup" is set by the caller): {@link #getCachedAd} is the platform-wide
 * slot of the format from {@code platform[]}; {@link #fetchAdInfo} is the next channel of the
 * position after a failed slot, else that platform slot. Keys are compared trimmed and lower-case.
 * Shows are counted per type ({@link #markShown}); the screens read the count with the int getters
 * when they report a watched ad.
 */
public final class AdConfigProvider {

    private static final String[] WATERFALL = {"csj", "ks", "gdt", "official", "ow", "dk"};
    private static final Map<Integer, Integer> SHOWN = new ConcurrentHashMap<>();

    private AdConfigProvider() {
    }

    public static String formatKey(String key) {
        return key == null ? "" : key.trim().toLowerCase(java.util.Locale.ROOT);
    }

    private static AdConfigResponse.AdConfigModel config() {
        return AdSdkManager.getInstance().getAdConfig();
    }

    /** The position with this code (and this type, when the position names one), or null. */
    public static AdConfigResponse.PositionBean findPosition(String code, int type) {
        AdConfigResponse.AdConfigModel model = config();
        if (model == null || model.getPosition() == null || code == null) {
            return null;
        }
        String key = formatKey(code);
        AdConfigResponse.PositionBean anyType = null;
        for (AdConfigResponse.PositionBean p : model.getPosition()) {
            if (p != null && key.equals(formatKey(p.getCode()))) {
                if (p.getType() == type) {
                    return p;
                }
                if (anyType == null) {
                    anyType = p;
                }
            }
        }
        return anyType;
    }

    /** The slot to load for the position and type, or null when the position has none. */
    public static AdConfigParams getAdInfo(String code, int type) {
        AdConfigResponse.PositionBean p = findPosition(code, type);
        if (p == null) {
            return null;
        }
        List<String> channels = channelOrder(p, type);
        return channels.isEmpty() ? null : build(p, channels.get(0));
    }

    /** The position's slot of one given channel (e.g. "ks"), or null. */
    public static AdConfigParams getAdInfo(String code, String channel, int type) {
        AdConfigResponse.PositionBean p = findPosition(code, type);
        if (p == null || isEmpty(slotOf(p, channel))) {
            return null;
        }
        return build(p, channel);
    }

    public static AdConfigParams lookup(String code, String channel, int type) {
        return getAdInfo(code, channel, type);
    }

    public static AdConfigParams fetchAdConfigParams(String code, String channel, int type) {
        return getAdInfo(code, channel, type);
    }

    public static AdConfigParams getConfig(String code, int type) {
        return getAdInfo(code, type);
    }

    public static AdConfigParams fetchAd(String code, int type) {
        return getAdInfo(code, type);
    }

    /** The position's slot, else the platform-wide slot of the format. */
    public static AdConfigParams getFallbackAdInfo(String code, int type) {
        AdConfigParams info = getAdInfo(code, type);
        return info != null ? info : getCachedAd(type);
    }

    /** The platform-wide slot of the format (platform[]), or null. */
    public static AdConfigParams getCachedAd(int type) {
        AdConfigResponse.AdConfigModel model = config();
        if (model == null || model.getPlatform() == null) {
            return null;
        }
        for (AdConfigResponse.PlatformBean pb : model.getPlatform()) {
            String slot = platformSlot(pb, type);
            if (!isEmpty(slot)) {
                String channel = isEmpty(pb.getChannel()) ? "csj" : pb.getChannel();
                return new AdConfigParams(slot, channel, platformRenderType(pb, type));
            }
        }
        return null;
    }

    /**
     * The backup after the slot {@code failedSlotId} failed: the position's next channel whose slot
     * differs, else the platform-wide slot of the format.
     */
    public static AdConfigParams fetchAdInfo(String code, String failedSlotId, int type) {
        AdConfigResponse.PositionBean p = findPosition(code, type);
        if (p != null) {
            List<String> channels = channelOrder(p, type);
            int start = 0;
            for (int i = 0; i < channels.size(); i++) {
                if (slotOf(p, channels.get(i)).equals(failedSlotId)) {
                    start = i + 1;
                }
            }
            for (int i = start; i < channels.size(); i++) {
                String channel = channels.get(i);
                String slot = slotOf(p, channel);
                if (!slot.equals(failedSlotId)) {
                    return build(p, channel);
                }
            }
        }
        AdConfigParams platform = getCachedAd(type);
        if (platform != null && platform.getAdId().equals(failedSlotId)) {
            return null;
        }
        return platform;
    }

    /** The full-screen interstitial slot of the platform entry of that channel. */
    public static String getChannelSlot(String channel) {
        AdConfigResponse.PlatformBean pb = platformOf(channel);
        return pb == null ? null : pb.getInteractionfull();
    }

    /** The splash slot of the platform entry of that channel (GroMore's Pangle fallback). */
    public static String getSlotIdByChannel(String channel) {
        AdConfigResponse.PlatformBean pb = platformOf(channel);
        return pb == null ? null : pb.getSplash();
    }

    /** The app id (appKey) of the platform entry of that channel. */
    public static String getConfigValue(String channel) {
        AdConfigResponse.PlatformBean pb = platformOf(channel);
        return pb == null ? null : pb.getAppKey();
    }

    /** The position's originality style for the channel (0 when not set). */
    public static int getConfigCode(String code, String channel) {
        AdConfigResponse.PositionBean p = findPosition(code, 0);
        if (p == null || p.getOriginalities() == null) {
            return 0;
        }
        AdConfigResponse.Originalities o = p.getOriginalities();
        switch (channel == null ? "" : channel) {
            case "official":
                return o.getOfficialStyle();
            case "csj":
                return o.getCsjStyle();
            case "gdt":
                return o.getGdtStyle();
            case "ks":
                return o.getKsStyle();
            case "ow":
                return o.getOwStyle();
            case "dk":
                return o.getDkStyle();
            default:
                return o.getToStyle();
        }
    }

    /** Seconds the close button of the position's popup ad waits for that channel (0 = none). */
    public static int getTimeout(String code, String channel) {
        AdConfigResponse.PositionBean p = findPosition(code, 0);
        if (p == null || p.getOriginalities() == null) {
            return 0;
        }
        AdConfigResponse.Originalities o = p.getOriginalities();
        switch (channel == null ? "" : channel) {
            case "official":
                return o.getOfficial();
            case "csj":
                return o.getCsj();
            case "gdt":
                return o.getGdt();
            case "ks":
                return o.getKs();
            case "ow":
                return o.getOw();
            case "dk":
                return o.getDk();
            default:
                return o.getTo();
        }
    }

    public static int getPlatformIndex(String code, String channel) {
        return getTimeout(code, channel);
    }

    // ---- shows per type ----

    public static void markShown(int type) {
        SHOWN.merge(type, 1, Integer::sum);
    }

    public static void recordAdShown(int type) {
        markShown(type);
    }

    public static void notifyAdShown(int type) {
        markShown(type);
    }

    /** How many ads of the type were shown in this process. */
    public static int getShownCount(int type) {
        Integer n = SHOWN.get(type);
        return n == null ? 0 : n;
    }

    public static int getAdSlot(int type) {
        return getShownCount(type);
    }

    public static int getPosition(int type) {
        return getShownCount(type);
    }

    public static int getSlotId(int type) {
        return getShownCount(type);
    }

    public static int resolveSlot(int type) {
        return getShownCount(type);
    }

    public static int resolveIndex(int type) {
        return getShownCount(type);
    }

    public static int getConfigNumber(int type) {
        return getShownCount(type);
    }

    public static int getAPIId(int type) {
        return getShownCount(type);
    }

    public static int getExtra(int type) {
        return getShownCount(type);
    }

    public static int getAdType(int type) {
        return getShownCount(type);
    }

    public static int getValue(int type) {
        return getShownCount(type);
    }

    public static int getAdId(int type) {
        return getShownCount(type);
    }

    // ---- helpers ----

    /** The channels of the position in the order they are tried (only channels with a slot). */
    public static List<String> channelOrder(AdConfigResponse.PositionBean p, int type) {
        List<String> order = new ArrayList<>();
        AdConfigResponse.AdConfigModel model = config();
        if (p.getTop_unEnable() == 1 && !isEmpty(p.getTop_un())
                && unitedFormatOn(model == null ? null : model.getTop_unEnable(), type)) {
            order.add("top_un");
        }
        if (p.getCsj_unEnable() == 1 && !isEmpty(p.getCsj_un())
                && unitedFormatOn(model == null ? null : model.getCsj_unEnable(), type)) {
            order.add("csj_un");
        }
        AdConfigResponse.PriorityBean priority = p.getPriority2020();
        if (priority == null && model != null && model.getPriority() != null) {
            for (AdConfigResponse.PriorityBean pb : model.getPriority()) {
                if (pb != null && pb.getType() == type) {
                    priority = pb;
                    break;
                }
            }
        }
        List<String> singles = new ArrayList<>();
        if (priority != null) {
            String[] names = {"csj", "top_un", "gdt", "ks", "dk", "official", "ow"};
            int[] values = {priority.getCsj(), priority.getTo(), priority.getGdt(), priority.getKs(),
                    priority.getDk(), priority.getOfficial(), priority.getOw()};
            boolean[] used = new boolean[names.length];
            for (int round = 0; round < names.length; round++) {
                int best = -1;
                for (int i = 0; i < names.length; i++) {
                    if (!used[i] && values[i] > 0 && (best < 0 || values[i] < values[best])) {
                        best = i;
                    }
                }
                if (best < 0) {
                    break;
                }
                used[best] = true;
                singles.add(names[best]);
            }
        } else {
            for (String name : WATERFALL) {
                singles.add(name);
            }
        }
        for (String name : singles) {
            if (!order.contains(name) && !isEmpty(slotOf(p, name))) {
                order.add(name);
            }
        }
        return order;
    }

    private static boolean unitedFormatOn(AdConfigResponse.UnitedEnable enable, int type) {
        if (enable == null) {
            return true;
        }
        switch (type) {
            case 0:
                return enable.getFeedEnable() != 0;
            case 1:
                return enable.getSplashEnable() != 0;
            case 2:
                return enable.getBannerEnable() != 0;
            case 3:
                return enable.getInteractionEnable() != 0;
            case 4:
                return enable.getRewardEnable() != 0;
            case 5:
                return enable.getFullscreenEnable() != 0;
            case 7:
                return enable.getInteractionfullEnable() != 0;
            default:
                return true;
        }
    }

    private static AdConfigParams build(AdConfigResponse.PositionBean p, String channel) {
        AdConfigParams info = new AdConfigParams(slotOf(p, channel), channel, renderTypeOf(p, channel));
        info.setDesc(p.getDesc());
        return info;
    }

    public static String slotOf(AdConfigResponse.PositionBean p, String channel) {
        String slot;
        switch (channel == null ? "" : channel) {
            case "top_un":
                slot = p.getTop_un();
                break;
            case "csj_un":
                slot = p.getCsj_un();
                break;
            case "csj":
                slot = p.getCsj();
                break;
            case "ks":
                slot = p.getKs();
                break;
            case "gdt":
                slot = p.getGdt();
                break;
            case "official":
                slot = p.getOfficial();
                break;
            case "ow":
                slot = p.getOw();
                break;
            case "dk":
                slot = p.getDk();
                break;
            default:
                slot = null;
        }
        return slot == null ? "" : slot.trim();
    }

    private static int renderTypeOf(AdConfigResponse.PositionBean p, String channel) {
        switch (channel == null ? "" : channel) {
            case "csj":
            case "csj_un":
                return p.getCsjRenderType();
            case "ks":
                return p.getKsRenderType();
            case "gdt":
                return p.getGdtRenderType();
            case "official":
                return p.getOfficialRenderType();
            case "ow":
                return p.getOwRenderType();
            default:
                return 1;
        }
    }

    private static AdConfigResponse.PlatformBean platformOf(String channel) {
        AdConfigResponse.AdConfigModel model = config();
        if (model == null || model.getPlatform() == null || channel == null) {
            return null;
        }
        for (AdConfigResponse.PlatformBean pb : model.getPlatform()) {
            if (pb != null && channel.equals(pb.getChannel())) {
                return pb;
            }
        }
        return null;
    }

    private static String platformSlot(AdConfigResponse.PlatformBean pb, int type) {
        if (pb == null) {
            return null;
        }
        switch (type) {
            case 0:
                return pb.getFeed();
            case 1:
                return pb.getSplash();
            case 2:
                return pb.getBanner();
            case 3:
                return pb.getInteraction();
            case 4:
                return pb.getReward();
            case 5:
                return pb.getFullscreen();
            case 7:
                return pb.getInteractionfull();
            default:
                return null;
        }
    }

    private static int platformRenderType(AdConfigResponse.PlatformBean pb, int type) {
        switch (type) {
            case 0:
                return pb.getFeedRenderType();
            case 1:
                return pb.getSplashRenderType();
            case 2:
                return pb.getBannerRenderType();
            case 3:
                return pb.getInteractionRenderType();
            case 4:
                return pb.getRewardRenderType();
            case 5:
                return pb.getFullscreenRenderType();
            case 7:
                return pb.getInteractionfullRenderType();
            default:
                return 1;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
