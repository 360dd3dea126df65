package app.callback;

import app.reward.sdk.model.RewardConfig;

/**
 * Receives the check-in setting that CheckInManager loaded from Home/GetCheckinSetting, or null
 * when it could not be loaded (SDK not ready, request failed).
 */
public interface PrefsHelper {
    void onLoaded(RewardConfig setting);
}
