package adcallback;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * What a screen asks of one ad slot: the position code, where to show it and how to fall back.
 * A backup retry is allowed once: isBackupEnabled turns false after setFallback(false).
 */
public class AdSlotConfig {
    private String adCode;
    private ViewGroup container;
    private String keyOne;
    private String keyTwo;
    private int orientation = 1;
    private int adType = 4;
    private boolean vertical = true;
    private boolean autoCache = true;
    private boolean autoBackup;
    private boolean fallback = true;
    private boolean removeOnClick;
    private boolean autoPlay = true;
    private String backupCode;
    private String backupCodeId;

    public String getAdCode() {
        return adCode;
    }

    public AdSlotConfig setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AdSlotConfig setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public String getKeyOne() {
        return keyOne;
    }

    public AdSlotConfig setKeyOne(String keyOne) {
        this.keyOne = keyOne;
        return this;
    }

    public String getKeyTwo() {
        return keyTwo;
    }

    public AdSlotConfig setKeyTwo(String keyTwo) {
        this.keyTwo = keyTwo;
        return this;
    }

    public int getOrientation() {
        return orientation;
    }

    public AdSlotConfig setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public int getAdType() {
        return adType;
    }

    public AdSlotConfig setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public boolean isVertical() {
        return vertical;
    }

    public AdSlotConfig setVertical(boolean vertical) {
        this.vertical = vertical;
        return this;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public AdSlotConfig setAutoCache(boolean autoCache) {
        this.autoCache = autoCache;
        return this;
    }

    public AdSlotConfig setAutoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    /**
     * True while a backup retry is still allowed: backup is on and no retry has been made yet.
     */
    public boolean isBackupEnabled() {
        return autoBackup && fallback;
    }

    public AdSlotConfig setFallback(boolean fallback) {
        this.fallback = fallback;
        return this;
    }

    public boolean isRemoveOnClick() {
        return removeOnClick;
    }

    public AdSlotConfig setRemoveOnClick(boolean removeOnClick) {
        this.removeOnClick = removeOnClick;
        return this;
    }

    /** False: the video was preloaded and is shown by this request, not played as soon as it loads. */
    public boolean isAutoPlay() {
        return autoPlay;
    }

    public AdSlotConfig setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public String getBackupCode() {
        return backupCode;
    }

    public AdSlotConfig setBackupCode(String backupCode) {
        this.backupCode = backupCode;
        return this;
    }

    public String getBackupCodeId() {
        return backupCodeId;
    }

    public AdSlotConfig setBackupCodeId(String backupCodeId) {
        this.backupCodeId = backupCodeId;
        return this;
    }

    /**
     * The extra load parameters handed to the loader: cache choice and, after a failure, the
     * backup slot to use instead of the configured one.
     */
    public Map<String, Object> getAdParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("autoCache", autoCache);
        params.put("fallback", fallback);
        params.put("autoPlay", autoPlay);
        if (backupCode != null) {
            params.put("backupCode", backupCode);
        }
        if (backupCodeId != null) {
            params.put("backupCodeId", backupCodeId);
        }
        return params;
    }
}
