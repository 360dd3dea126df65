/*
 * Holds the settings for one ad slot request, filled in by chained setters that each return this.
 * Several setters also change a second field as a side effect: setTitleInfo sets mode to 1,
 * setButtonAndImage sets it to 2, setLabelAndSlot marks the params ready, setSlotInfo clears
 * loaded and setPageInfo fills timeout. Callers read the values back through getters and can check
 * isActivityInvalid before using the held Activity. Defaults favour a preloaded, enabled,
 * rewarded, skippable slot, with orientation and timeout left at -1 until set.
 */
package app.reward;

import android.app.Activity;
import android.view.ViewGroup;

public class AdSlotParams {

    /**
     * May be null, since every constructor accepts whatever it is given; isActivityInvalid reports
     * null as invalid.
     */
    private Activity activity;

    private int index;
    private String tag;

    private String title;
    private String subtitle;

    private String buttonText;
    private String imageUrl;

    private String label;
    private String slotId;//传入的广告位ID

    /**
     * Becomes true only inside setLabelAndSlot, and no method sets it back to false.
     */
    private boolean ready;
    private boolean preload = true;
    private boolean enabled = true;
    /**
     * Set to true only by setClickable(true); nothing in this class sets it back to false.
     */
    private boolean clickable;
    /**
     * Set to true only by setClickable(false); it has no getter here.
     */
    private boolean hasListener;
    private boolean interactive;
    private boolean cancelable;
    private boolean visible;
    private boolean pinned;
    private boolean shown;
    /**
     * Starts true, is cleared by setSlotInfo, and can be restored with setLoaded.
     */
    private boolean loaded = true;//默认已经加载过

    private int width;
    private int height;

    /**
     * 设置外层圆角
     */
    private int radius;

    /**
     * 设置屏幕展示的方向
     */
    private int orientation = -1;

    /**
     * Starts at 2 and changes only through setLayoutType.
     */
    private int layoutType = 2;

    /**
     * Stays 0 until setTitleInfo sets 1 or setButtonAndImage sets 2, and whichever of the two runs
     * last decides the value.
     */
    private int mode;

    private String slotName;
    private String slotDesc;
    private String pageKey;

    private boolean rewarded = true;

    private boolean skippable = true;//是否显示跳过按钮
    /**
     * -1 means no value yet; only setPageInfo changes it.
     */
    private int timeout = -1;
    private ViewGroup container;//目标渲染容器

    /**
     * Sets only the activity, so label, slotId and container stay null.
     */
    public AdSlotParams(Activity context) {
        this.activity = context;
    }

    /**
     * Stores the label directly, but a later setLabelAndSlot overwrites it.
     */
    public AdSlotParams(Activity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPageKey() {
        return pageKey;
    }

    public AdSlotParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /** False asks for a fresh load instead of a cached (preloaded) ad. */
    public AdSlotParams setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getMode() {
        return mode;
    }

    public String getSlotId() {
        return slotId;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Besides storing the three values, this switches mode to 1 and replaces any mode 2 set
     * earlier by setButtonAndImage.
     */
    public AdSlotParams setTitleInfo(String title, int index, String subtitle) {
        this.mode = 1;
        this.title = title;
        this.index = index;
        this.subtitle = subtitle;
        return this;
    }

    //未设置方向时，按是否可点击取默认值
    public int resolveOrientation() {
        int originOrientation = orientation;
        if (originOrientation == -1) {
            if (clickable) {
                originOrientation = 5;
            } else {
                originOrientation = 4;
            }
        }
        return originOrientation;
    }

    /**
     * False does not clear clickable but sets hasListener instead, so calling true and then false
     * leaves both flags true.
     */
    public AdSlotParams setClickable(boolean clicked) {
        if (clicked) {
            clickable = true;
        } else {
            this.hasListener = true;
        }
        return this;
    }

    public AdSlotParams setShown(boolean shown) {
        this.shown = shown;
        return this;
    }

    public boolean isActivityInvalid() {
        // The null test comes first, so isDestroyed and isFinishing are never called on a null
        // Activity.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Also marks the slot as not loaded, overriding the default of true.
     */
    public AdSlotParams setSlotInfo(String slotName, String slotDesc) {
        this.loaded = false;
        this.slotName = slotName;
        this.slotDesc = slotDesc;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTag() {
        return tag;
    }

    public AdSlotParams setPageInfo(String pageKey, int start) {
        this.pageKey = pageKey;
        // Zero or negative input is replaced by 1022: setPageInfo("k", 0) stores 1022, while
        // setPageInfo("k", 500) stores 500.
        timeout = start <= 0 ? 1022 : start;
        return this;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * Marks the params ready and overwrites any label given to the constructor with the tag
     * argument.
     */
    public AdSlotParams setLabelAndSlot(String tag, String slotId) {
        this.ready = true;
        this.label = tag;
        this.slotId = slotId;
        return this;
    }

    public AdSlotParams setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
        return this;
    }

    /**
     * Also switches mode to 2 and replaces any mode 1 set earlier by setTitleInfo.
     */
    public AdSlotParams setButtonAndImage(String button, String image) {
        this.mode = 2;
        buttonText = button;
        imageUrl = image;
        return this;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getIndex() {
        return index;
    }

    public AdSlotParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public AdSlotParams setSkippable(boolean skippable) {
        this.skippable = skippable;
        return this;
    }

    public String getSlotName() {
        return slotName;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public String getLabel() {
        return label;
    }

    public AdSlotParams setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public AdSlotParams setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public AdSlotParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AdSlotParams setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AdSlotParams setLoaded(boolean loaded) {
        this.loaded = loaded;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AdSlotParams setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public AdSlotParams setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AdSlotParams setInteractive(boolean interactive) {
        this.interactive = interactive;
        return this;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSlotDesc() {
        return slotDesc;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public AdSlotParams setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public AdSlotParams setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * The only constructor that sets container; label stays null here.
     */
    public AdSlotParams(Activity context, ViewGroup container) {
        activity = context;
        this.container = container;
    }
}
