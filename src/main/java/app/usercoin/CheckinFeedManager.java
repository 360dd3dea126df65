/*
 * Decides which reward feed or screen to show for check-in and the newcomer reward, based on a
 * RewardConfig fetched from the server. fetchCheckinSetting requests the setting, caches it in
 * checkinLiveData, writes two MMKV flags and may start an activity. checkOnResume later reads
 * those flags to reopen the matching feed without a request, and loadCheckinSetting reuses the
 * cached setting through handleSetting. needShowFeed and lastPopupTime are shared by all three
 * paths, and after disableFeed, checkOnResume and handleSetting stop showing anything.
 */
package app.usercoin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import app.reward.sdk.model.RewardConfig;
import com.sdk.core.http.HttpRequest;
import com.sdk.app.usercenter.CheckInActivity;
import com.sdk.app.usercenter.NewcomerRewardActivity;

import org.json.JSONObject;

import app.util.AdCacheUtil;

import app.popupwindow.ServiceLocator;
import app.popupwindow.WebBridge;

import vch.qqf.common.utils.QfqStringUtil;

public class CheckinFeedManager {

    /**
     * Holds the latest setting from either request path; CoinViewModel.getCheckinLiveData exposes
     * it read-only, and a non-null value makes loadCheckinSetting skip the network.
     */
    public MutableLiveData<RewardConfig> checkinLiveData = new MutableLiveData<>();

    /**
     * Screen started for the newcomer popup; when null, NewcomerRewardActivity is used.
     */
    private Class<? extends Activity> checkinActivityClass;
    /**
     * Once disableFeed clears this, nothing in this class sets it back to true.
     */
    private boolean needShowFeed = true;

    private final String feedKey = "np_feed";

    /**
     * Wall-clock millis of the last newcomer popup; it starts at 0, so the first ten-minute check
     * always passes.
     */
    private long lastPopupTime;

    public CheckinFeedManager() {
    }

    public void checkOnResume(Activity activity) {
        if (needShowFeed && ServiceLocator.getService().isEnabled()) {
            // Both flags default to true, so before any fetch has stored them the newcomer feed is
            // chosen; the check-in flag is read only when the newcomer flag is false.
            if (MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                showNewcomerFeed(activity);
            } else if (MMKV.defaultMMKV().decodeBool("need_cache_checkin_feed", true)) {
                CheckInActivity.openCheckinFeed(activity);
            }
        }
    }

    public void setCheckinActivityClass(Class<? extends Activity> checkinActivityClass) {
        this.checkinActivityClass = checkinActivityClass;
    }

    public void disableFeed() {
        this.needShowFeed = false;
    }

    private void showNewcomerFeed(Activity activity) {
        AdCacheUtil.loadFeedAdById(activity, feedKey);
    }

    /**
     * Once a setting is cached it is reused and no request is sent again; a null response is
     * ignored and leaves the cache empty, so the next call requests again.
     */
    public void loadCheckinSetting(Activity activity) {
        if (ServiceLocator.getService().isEnabled()) {
            if (checkinLiveData.getValue() != null) {
                handleSetting(activity, checkinLiveData.getValue());
            } else {
                HttpRequest.asyncWithUrl(ServerUrls.getHomeUrl(), "Home/GetCheckinSetting").execute(new HttpRequest.ResponseCallback<RewardConfig>(RewardConfig.class) {
                    @Override
                    public void onSuccess(RewardConfig setting) {
                        if (setting != null) {
                            checkinLiveData.setValue(setting);
                            handleSetting(activity, setting);
                        }
                    }
                });
            }
        }
    }

    public void fetchCheckinSetting(Activity activity, int requestCode) {
        if (!ServiceLocator.getService().isEnabled()) {
            CoinViewModel.getInstance().loadingLiveData.setValue(true);
            return;
        }

        // Success means status 0 plus a "model" object; any other response still reaches the
        // loading update at the end.
        ServiceLocator.getService().requestPost(ServerUrls.getHomeUrl(), "Home/GetCheckinSetting", null, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject result) {
                // Set only when the newcomer screen starts; it then suppresses the check-in feed,
                // the check-in auto popup and the loading flag, so each response opens at most
                // that one screen.
                boolean isIntentStarted = false;
                JSONObject data = null;
                if (result != null && result.optInt("status", -1) == 0) {
                    data = result.optJSONObject("model");
                }

                if (result != null) {
                    result.toString();
                }

                if (data != null) {
                    RewardConfig setting = QfqStringUtil.fromJson(data.toString(), RewardConfig.class);
                    if (setting != null) {
                        checkinLiveData.setValue(setting);

                        // The setting is cached even when the activity is gone, but then no flag
                        // is written and no screen started.
                        if (activity != null && !activity.isFinishing()) {
                            if (setting.getFirstStatus() == 1) {
                                // Leaves the flag true, so checkOnResume takes the newcomer branch
                                // on later resumes.
                                if (!MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                                    MMKV.defaultMMKV().encode("need_cache_newcommer_feed", true);
                                }
                                // The feed ad loads on every response with firstStatus 1, even
                                // when the window below blocks the screen; a second response
                                // 300000 ms after a popup loads only the feed.
                                showNewcomerFeed(activity);
                                // Show the newcomer screen at most once every ten minutes.
                                if (System.currentTimeMillis() - lastPopupTime > 10 * 60 * 1000) {
                                    Intent intent = new Intent(activity, checkinActivityClass == null ? NewcomerRewardActivity.class : checkinActivityClass);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    activity.startActivityForResult(intent, requestCode);
                                    lastPopupTime = System.currentTimeMillis();
                                    isIntentStarted = true;
                                }
                            }  else {
                                // Any firstStatus other than 1 turns the newcomer branch off for
                                // checkOnResume.
                                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                            }

                            // The check-in flag follows the open state and remaining count, even
                            // when the newcomer screen suppressed the feed itself.
                            if (setting.isCheckinIsOpen() && setting.getCheckinRemain() > 0) {
                                if (!isIntentStarted) {
                                    CheckInActivity.openCheckinFeed(activity);
                                }
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", true);
                            } else {
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                            }

                            // The screen opens only with a countdown of exactly 0 and at least one
                            // check-in left, and it starts in addition to the check-in feed opened
                            // above.
                            if (setting.isAutoEjectWindow() && setting.isCheckinIsOpen() && setting.getCheckinCountdown() == 0 && setting.getCheckinRemain() > 0) {
                                if (!isIntentStarted) {
                                    Intent i = new Intent(activity, CheckInActivity.class);
                                    i.putExtra("isLatestData", true);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    activity.startActivityForResult(i, requestCode);
                                }
                            }
                        }
                    }
                }

                // The flag becomes true on every path except a started newcomer screen, including
                // a non-zero status or a failed parse.
                if (!isIntentStarted) {
                    CoinViewModel.getInstance().loadingLiveData.setValue(true);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Log.e("QfqHomeSetting", "error:" + error);
                // An error sets the same flag without touching the cached setting or the MMKV
                // flags.
                CoinViewModel.getInstance().loadingLiveData.setValue(true);
            }
        });
    }

    private void handleSetting(Activity activity, RewardConfig setting) {
        if (!needShowFeed) {
            return;
        }
        // If firstStatus is 1 but the last popup was under ten minutes ago, the else branch still
        // runs, so the check-in feed can show instead; this path never starts an activity or
        // updates lastPopupTime.
        if (setting.getFirstStatus() == 1 && System.currentTimeMillis() - lastPopupTime > 10 * 60 * 1000) {
            showNewcomerFeed(activity);
        } else if (setting.isCheckinIsOpen() && setting.getCheckinRemain() > 0) {
            CheckInActivity.openCheckinFeed(activity);
        }
    }

}
