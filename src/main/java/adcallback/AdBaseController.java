package adcallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Model of an app popup window (reward, share or saving-pot popup). getAdCode gives the popup
 * type (0 plain, 1 red packet, 2..5 pack popups); toString gives the model as JSON, which is what
 * the popup page is opened with, plus the names that page reads: the feed key as adCode, the amount
 * as rewardCount, and the button text as topButtonInfo, whose action is the title.
 */
public class AdBaseController {
    private int type;
    private int source;
    private int style;
    private int amount;
    private int count;
    private String coin;
    private String title;
    private String subtitle;
    private String content;
    private String desc;
    private String message;
    private String unit;
    private String buttonText;
    private String orderId;
    private String key;
    private String eventName;
    private String feedId;
    private String feedKey;
    private boolean closable;
    private boolean autoClose;
    private String savingPot;

    public int getAdCode() {
        return type;
    }

    public int getType() {
        return type;
    }

    public AdBaseController setType(int type) {
        this.type = type;
        return this;
    }

    public int getSource() {
        return source;
    }

    public AdBaseController setSource(int source) {
        this.source = source;
        return this;
    }

    public int getStyle() {
        return style;
    }

    public AdBaseController setStyle(int style) {
        this.style = style;
        return this;
    }

    public int getAmount() {
        return amount;
    }

    public AdBaseController setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public int getCount() {
        return count;
    }

    public AdBaseController setCount(int count) {
        this.count = count;
        return this;
    }

    public String getCoin() {
        return coin;
    }

    public AdBaseController setCoin(String coin) {
        this.coin = coin;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AdBaseController setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public AdBaseController setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getContent() {
        return content;
    }

    public AdBaseController setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public AdBaseController setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public AdBaseController setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public AdBaseController setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getButtonText() {
        return buttonText;
    }

    public AdBaseController setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public AdBaseController setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getKey() {
        return key;
    }

    public AdBaseController setKey(String key) {
        this.key = key;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public AdBaseController setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public String getFeedId() {
        return feedId;
    }

    public AdBaseController setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public String getFeedKey() {
        return feedKey;
    }

    public AdBaseController setFeedKey(String feedKey) {
        this.feedKey = feedKey;
        return this;
    }

    public boolean isClosable() {
        return closable;
    }

    public AdBaseController setClosable(boolean closable) {
        this.closable = closable;
        return this;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public AdBaseController setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    public AdBaseController setCoin(int coin) {
        this.coin = String.valueOf(coin);
        return this;
    }

    public AdBaseController setCloseable(boolean closable) {
        return setClosable(closable);
    }

    /** The saving pot's amount shown by the saving-pot popup. */
    public AdBaseController setSavingPot(String savingPot) {
        this.savingPot = savingPot;
        return this;
    }

    public String getSavingPot() {
        return savingPot;
    }

    @Override
    public String toString() {
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        if (feedKey != null) {
            json.addProperty("adCode", feedKey);
        }
        if (amount > 0) {
            json.addProperty("hasReward", 1);
            json.addProperty("rewardCount", amount);
        }
        if (buttonText != null) {
            JsonObject top = new JsonObject();
            top.addProperty("text", buttonText);
            top.addProperty("data", title);
            json.add("topButtonInfo", top);
        }
        return json.toString();
    }
}
