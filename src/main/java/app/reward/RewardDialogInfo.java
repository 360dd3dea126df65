/*
 * Gathers the settings for a reward dialog through chained setters and turns them into a JSON
 * string in toString for whatever renders the dialog. rewardType decides the body: 0 and 1 produce
 * reward fields, and any other value produces up to three lines of text. A top button is added
 * only when top text or a multiple is set, while a close button is always added, under one of two
 * keys. Empty values are replaced by defaults at serialization time. The alias setters at the end
 * forward to the main setters, so the last call on a field wins.
 */
package app.reward;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import app.services.ServiceManager;

public class RewardDialogInfo {

    /**
     * Only null is replaced by the default title in toString; an empty string is sent as it is.
     */
    private String title;//弹窗标题，默认恭喜获得
    private String adCode;
    /**
     * Sent as 1 or 0.
     */
    private boolean noCache;//是否不需要被缓存，默认false

    /**
     * 0 and 1 select the reward layout and any other value selects the text layout; only 1 can
     * carry the bottom button.
     */
    private int rewardType;//需要展示的弹窗类型

    private String desc;
    /**
     * Kept as text, so the int setter converts its argument with String.valueOf.
     */
    private String rewardCount;
    private String rewardUnit;
    private String noIntercept;
    private String channel;
    private String taskId;
    private String actionId;
    private int adType;
    private String coinDesc;
    private String iconUrl;

    private String extraText;
    private String extraData;

    private String bottomButtonData;
    private String closeButtonText;
    /**
     * The constructor sets this to 3; it is serialized only inside the bottom button of a type-1
     * dialog.
     */
    private int timer;
    private boolean hasBottomButton;

    private String topData;
    private String topText;
    /**
     * Any value above 0 forces the top button, and the JSON carries it plus one: a value of 1 is
     * sent as 2.
     */
    private int multipleCount;
    /**
     * Sent only for the text layout, never when rewardType is 0 or 1.
     */
    private int able;

    private String closeText;
    private String closeText2;
    private String closeButtonData;
    /**
     * Close-button countdown, 3 unless setTime changes it; it is sent as closeButtonInfo.time.
     */
    private int time = 3;
    private boolean visible;

    private boolean useTopClose;
    /**
     * The dialog closes by itself once its close countdown ends; sent as autoClose.
     */
    private boolean autoClose;

    private boolean enabled;
    private boolean videoTop;

    private String text1;
    private String text2;
    private String text3;

    /**
     * topData gets its default here because toString sends it without a fallback whenever the top
     * button is built.
     */
    public RewardDialogInfo() {
        timer = 3;
        topData = "click-double";
    }

    /**
     * Builds a new JSONObject on each call; if any put throws, the error is logged and the JSON
     * built so far is returned, missing every later key.
     */
    @Override public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title == null ? "恭喜获得" : title);
            json.put("adCode", adCode);
            json.put("noCache", noCache ? 1 : 0);
            
            // Writes the default back into the field, so toString changes this object and later
            // calls see the stored default until setRewardUnit replaces it.
            if (TextUtils.isEmpty(rewardUnit)) {
                rewardUnit = "金币";
            }

            if (rewardType == 0 || rewardType == 1) {//弹窗展示奖励
                // hasReward depends only on rewardCount being non-empty: setRewardCount(0) stores
                // "0" and still gives hasReward 1.
                json.put("hasReward", TextUtils.isEmpty(rewardCount) ? 0 : 1);
                // org.json's put removes the key when the value is null, so unset string fields
                // such as desc or channel are left out of the output instead of appearing as null.
                json.put("desc", desc);
                json.put("rewardCount", rewardCount);
                json.put("rewardUnit", rewardUnit);
                json.put("noIntercept", noIntercept);
                json.put("channel", channel);
                json.put("taskId", taskId);
                json.put("actionId", actionId);
                json.put("adType", adType);
                json.put("coinDesc",
                    TextUtils.isEmpty(coinDesc) ? ServiceManager.getLifecycleService().getStatus()
                        : coinDesc);
                json.put("iconUrl", iconUrl);

                // The extra button appears when either of its two strings is non-empty; a null
                // partner is then left out of the nested object.
                if (!TextUtils.isEmpty(extraText) || !TextUtils.isEmpty(extraData)) {
                    JSONObject extraButton = new JSONObject();
                    extraButton.put("text", extraText);
                    extraButton.put("data", extraData);
                    json.put("extraButton", extraButton);
                }
                // setHasBottomButton has no effect for type 0. With setTimer(0), hasTimer is 0 and
                // time is 0; the default timer of 3 gives hasTimer 1.
                if (rewardType == 1 && hasBottomButton) {//含有底部关闭按钮
                    JSONObject bottomButtonInfo = new JSONObject();
                    bottomButtonInfo.put("text",
                        TextUtils.isEmpty(closeButtonText) ? "关闭" : closeButtonText);
                    bottomButtonInfo.put("hasTimer", timer > 0 ? 1 : 0);
                    bottomButtonInfo.put("time", timer);
                    bottomButtonInfo.put("data",
                        TextUtils.isEmpty(bottomButtonData) ? "inherit" : bottomButtonData);
                    json.put("bottomButtonInfo", bottomButtonInfo);
                }
            } else {//文案弹窗
                // In the text layout each line is added only when it is non-empty, so unset lines
                // do not appear at all.
                if (!TextUtils.isEmpty(text1)) {
                    json.put("text1", text1);
                }
                if (!TextUtils.isEmpty(text2)) {
                    json.put("text2", text2);
                }
                if (!TextUtils.isEmpty(text3)) {
                    json.put("text3", text3);
                }
            }

            //判断是否需要顶部按钮
            if (!TextUtils.isEmpty(topText) || multipleCount > 0) {
                JSONObject topButtonInfo = new JSONObject();
                topButtonInfo.put("multipleCount", multipleCount + 1);
                topButtonInfo.put("text", TextUtils.isEmpty(topText) ? "奖励翻倍" : topText);
                topButtonInfo.put("data", topData);
                // able is read only in this text-layout case.
                if (rewardType != 0 && rewardType != 1) {
                    topButtonInfo.put("able", able);
                }
                topButtonInfo.put("isVideo", videoTop ? 1 : 0);

                json.put("topButtonInfo", topButtonInfo);
            }

            //关闭按钮
            JSONObject closeButtonInfo = new JSONObject();
            // The close button is added for every dialog type, with defaults for both texts and
            // for data.
            closeButtonInfo.put("visible", visible ? 1 : 0);
            closeButtonInfo.put("time", time);
            closeButtonInfo.put("data", TextUtils.isEmpty(closeButtonData) ? "inherit" : closeButtonData);
            closeButtonInfo.put("text", TextUtils.isEmpty(closeText) ? "奖励到账中" : closeText);
            closeButtonInfo.put("text2", TextUtils.isEmpty(closeText2) ? "收下奖励" : closeText2);
            // Exactly one of the two keys is written, chosen by useTopClose.
            json.put(useTopClose ? "topCloseButton" : "closeButton", closeButtonInfo);
            json.put("autoClose", autoClose ? 1 : 0);
        } catch (Exception e) {
            Log.e("iws", e.getMessage());
            return json.toString();
        }
        return json.toString();
    }

    public String getTopData() {
        return topData;
    }

    public RewardDialogInfo setAble(int able) {
        this.able = able;
        return this;
    }

    public RewardDialogInfo setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public String getBottomButtonData() {
        return bottomButtonData;
    }

    public RewardDialogInfo setExtraText(String extraText) {
        this.extraText = extraText;
        return this;
    }

    public RewardDialogInfo setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public int getRewardType() {
        return rewardType;
    }

    public RewardDialogInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public RewardDialogInfo setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public RewardDialogInfo setTopData(String topData) {
        this.topData = topData;
        return this;
    }

    public String getCloseButtonData() {
        return closeButtonData;
    }

    public String getExtraData() {
        return extraData;
    }

    public RewardDialogInfo setCloseText(String closeText) {
        this.closeText = closeText;
        return this;
    }

    public RewardDialogInfo setTime(int time) {
        this.time = time;
        return this;
    }

    public RewardDialogInfo setUseTopClose(boolean useTopClose) {
        this.useTopClose = useTopClose;
        return this;
    }

    public RewardDialogInfo setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public RewardDialogInfo setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public RewardDialogInfo setHasBottomButton(boolean hasBottomButton) {
        this.hasBottomButton = hasBottomButton;
        return this;
    }

    public RewardDialogInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public RewardDialogInfo setTimer(int timer) {
        this.timer = timer;
        return this;
    }

    public RewardDialogInfo setBottomButtonData(String bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
        return this;
    }

    public RewardDialogInfo setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public RewardDialogInfo setRewardType(int rewardType) {
        this.rewardType = rewardType;
        return this;
    }

    /**
     * Overload for a numeric amount; it stores the decimal string form.
     */
    public RewardDialogInfo setRewardCount(int rewardCount) {
        this.rewardCount = String.valueOf(rewardCount);
        return this;
    }

    public RewardDialogInfo setVideoTop(boolean videoTop) {
        this.videoTop = videoTop;
        return this;
    }

    public RewardDialogInfo setText2(String text2) {
        this.text2 = text2;
        return this;
    }

    public RewardDialogInfo setText1(String text1) {
        this.text1 = text1;
        return this;
    }

    public RewardDialogInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public RewardDialogInfo setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        return this;
    }

    public RewardDialogInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public RewardDialogInfo setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        return this;
    }

    public RewardDialogInfo setText3(String text3) {
        this.text3 = text3;
        return this;
    }

    public RewardDialogInfo setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        return this;
    }

    public RewardDialogInfo setCloseButtonText(String closeButtonText) {
        this.closeButtonText = closeButtonText;
        return this;
    }

    public RewardDialogInfo setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public RewardDialogInfo setCloseButtonData(String closeButtonData) {
        this.closeButtonData = closeButtonData;
        return this;
    }

    public RewardDialogInfo setCloseText2(String closeText2) {
        this.closeText2 = closeText2;
        return this;
    }

    public RewardDialogInfo setNoCache(boolean noCache) {
        this.noCache = noCache;
        return this;
    }

    public RewardDialogInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public RewardDialogInfo setTopText(String topText) {
        this.topText = topText;
        return this;
    }

    public RewardDialogInfo setNoIntercept(String noIntercept) {
        this.noIntercept = noIntercept;
        return this;
    }

    // Other names callers use for the setters above.

    /** Reward amount in coins (= setRewardCount). */
    public RewardDialogInfo setCoin(int coin) {
        // Each alias below only forwards, so mixing, say, setCoin and setRewardText leaves the
        // value of whichever ran last.
        return setRewardCount(coin);
    }

    /** Reward amount as text (= setRewardCount). */
    public RewardDialogInfo setRewardText(String rewardText) {
        return setRewardCount(rewardText);
    }

    /** Reward amount as text (= setRewardCount). */
    public RewardDialogInfo setContent(String content) {
        return setRewardCount(content);
    }

    /** Unit shown after the amount (= setRewardUnit). */
    public RewardDialogInfo setUnit(String unit) {
        return setRewardUnit(unit);
    }

    /** Feed ad position shown in the dialog (= setAdCode). */
    public RewardDialogInfo setKey(String key) {
        return setAdCode(key);
    }

    /** Feed ad position shown in the dialog (= setAdCode). */
    public RewardDialogInfo setFeedId(String feedId) {
        return setAdCode(feedId);
    }

    /** Text of the top (doubling) button (= setTopText). */
    public RewardDialogInfo setButtonText(String buttonText) {
        return setTopText(buttonText);
    }

    /** Multiple of the top (doubling) button (= setMultipleCount). */
    public RewardDialogInfo setCount(int count) {
        return setMultipleCount(count);
    }

    /** Result string the top button reports, e.g. "double" (= setTopData). */
    public RewardDialogInfo setType(String type) {
        return setTopData(type);
    }

    /** Close icon shown at once (= setVisible). */
    public RewardDialogInfo setCloseable(boolean closeable) {
        // Writes the same field as setVisible, so the later of the two calls decides
        // closeButtonInfo.visible.
        return setVisible(closeable);
    }

    /**
     * Takes effect only through the autoClose flag that toString writes as 1 or 0.
     */
    public RewardDialogInfo setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }
}
