/*
 * Shows a blocking risk notice screen when the ad SDK flags a user. Each static show method passes
 * its risk type, an optional tip text and an exit flag to startRiskActivity, which attaches a
 * per-install error code kept in MMKV. onCreate reads those extras, reports a risk_dialog
 * analytics event, fills the text views, optionally loads a feed ad, and wires the close and
 * feedback buttons. When the screen closes with the exit flag set, finish sends the user home and
 * ends the app's processes. While the screen is alive it watches other activities being created
 * and raises a local-risk screen for them.
 */
package app.ads.sdk.core.risk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.sdk.core.activity.BrowserActivity;
import ad.popup.OrientationFixActivity;
import ad.config.model.AdRequest;
import com.chicken.luckycome.R;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.ads.AdSdkManager;

import app.popupwindow.SensorsAnalytics;
import app.popupwindow.AdHelper;

import app.ads2.DisplayUtils;
import app.ads2.Constants;

import adloader.AdProvider;
import adloader.AdConfigManager;

public class RiskActivity extends OrientationFixActivity implements Application.ActivityLifecycleCallbacks {
    private static final int TYPE_ALI_RISK = 1;
    private static final int TYPE_AD_SHOW_LIMIT = 2;
    private static final int TYPE_AD_CLICK_LIMIT = 3;
    private static final int TYPE_CLICK_RATE_TOO_HIGH = 4;
    private static final int TYPE_HIGH_ECPM = 5;
    private static final int TYPE_LOCAL_RISK = 7;
    private static final int TYPE_API_RISK = 8;
    private static final int TYPE_DAILY_LIMIT = 9;
    private static final int TYPE_SAME_AD_CLICK_LIMIT = 10;

    /**
     * Both flags default to true, so an intent without extras still shows the feed ad and quits on
     * close.
     */
    private boolean showFeed = true;
    private boolean quitOnExit = true;

    private String tips;
    private String errorCode;
    private int riskType;

    /**
     * Activities launched from a non-Activity context need FLAG_ACTIVITY_NEW_TASK, which is why it
     * is added only in that case.
     */
    private static void startRiskActivity(Context context, boolean showFeed, String tips, int type, boolean quit) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RiskActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("SHOW_FEED", showFeed);
        intent.putExtra("TIPS", tips);
        intent.putExtra("TYPE", type);
        // The error code is created once and stored under RISK_ERR_CODE, so every later risk
        // screen on this install shows the same UUID, which lets support match reports from one
        // device.
        String errCode = MMKV.defaultMMKV().decodeString("RISK_ERR_CODE");
        if (TextUtils.isEmpty(errCode)) {
            errCode = UUID.randomUUID().toString();
            MMKV.defaultMMKV().encode("RISK_ERR_CODE", errCode);
        }
        intent.putExtra("ERR_CODE", errCode);
        intent.putExtra("QUIT", quit);
        context.startActivity(intent);
    }

    /**
     * Of the show methods here, only showAliRisk turns the feed ad on and only
     * showSameAdClickLimit leaves quit false; the rest block with no ad and end the app on close.
     */
    public static void showLocalRisk(Context context) {
        startRiskActivity(context, false, null, TYPE_LOCAL_RISK, true);
    }

    public static void showApiRisk(Context context) {
        startRiskActivity(context, false, null, TYPE_API_RISK, true);
    }

    public static void showAliRisk(Context context) {
        startRiskActivity(context, true, null, TYPE_ALI_RISK, true);
    }

    public static void showAdShowLimit(Context context) {
        startRiskActivity(context, false, null, TYPE_AD_SHOW_LIMIT, true);
    }

    public static void showAdClickLimit(Context context) {
        startRiskActivity(context, false, null, TYPE_AD_CLICK_LIMIT, true);
    }

    public static void showClickRateTooHigh(Context context) {
        startRiskActivity(context, false, null, TYPE_CLICK_RATE_TOO_HIGH, true);
    }

    public static void showHighEcpm(Context context) {
        startRiskActivity(context, false, null, TYPE_HIGH_ECPM, true);
    }

    public static void showDailyLimit(Context context) {
        startRiskActivity(context,
                false,
                "【健康系统】您今日的游戏时间已经很长了，为了您的身心健康，请合理安排游戏时间，更多奖励等您明日来领哦。",
                TYPE_DAILY_LIMIT,
                true);
    }

    /**
     * Passing quit false makes this the one case where closing the screen just returns to the app;
     * onCreate also hides the feedback link for it.
     */
    public static void showSameAdClickLimit(Context context) {
        startRiskActivity(context, false, "点击太频繁，请歇一会吧！", TYPE_SAME_AD_CLICK_LIMIT, false);
    }

    /**
     * super.finish runs first so the screen is closing before the app is torn down.
     */
    @Override
    public void finish() {
        super.finish();
        if (quitOnExit) {
            // The home intent is started before the processes are killed, so the user lands on the
            // launcher rather than a half-closed task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ActivityManager am = getSystemService(ActivityManager.class);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null && !processInfoList.isEmpty()) {
                    // Every process in the returned list is killed by pid, then System.exit ends
                    // this VM in case the current process was not among them.
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processInfoList) {
                        android.os.Process.killProcess(runningAppProcessInfo.pid);
                    }
                }
            }
            System.exit(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_risk);
        Intent intent = getIntent();
        if (intent != null) {
            // Extras are read one by one with defaults, so a missing TYPE yields 0, which is
            // handled at the end of onCreate.
            showFeed = intent.getBooleanExtra("SHOW_FEED", true);
            tips = intent.getStringExtra("TIPS");
            errorCode = intent.getStringExtra("ERR_CODE");
            riskType = intent.getIntExtra("TYPE", 0);
            quitOnExit = intent.getBooleanExtra("QUIT", true);
        }
        // A null or empty tip falls back to the generic abnormal-user message.
        if (TextUtils.isEmpty(tips)) {
            tips = "系统检测异常用户";
        }

        JSONObject p = new JSONObject();
        try {
            p.put("device_key", MMKV.defaultMMKV().decodeString("risk_device_key"));
            p.put("risk_code", errorCode);
            p.put("risk_type", riskType);
            // For an unknown type getRiskDescription returns null, and JSONObject.put with a null
            // value removes the key, so risk_desc is left out of the event.
            p.put("risk_desc", getRiskDescription(riskType));
        } catch (Exception ignored) {
            // the event is still reported with the fields set so far
        }
        SensorsAnalytics.trackEvent2("risk_dialog", p);
        findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_tips)).setText(tips);
        // Only types that passed showFeed true, here just TYPE_ALI_RISK, load the risk_feed ad.
        if (showFeed) {
            // load risk feed ad.
            int screenWidth = DisplayUtils.getScreenWidth(this);
            // The ad width is the screen minus 76dp of margin; for example a 1080px screen at
            // density 3 gives 1080 - 228 = 852px, with height passed as 0.
            int width = screenWidth - DisplayUtils.dipToPx(this, 76.0F);
            AdRequest adRequest = new AdRequest.Builder()
                    //通用参数
                    .adCode("risk_feed")
                    //请求参数
                    .adViewAcceptedSize(width, 0)
                    //用户参数
                    .userId(AdHelper.getMemberId())
                    .build();
            // createProvider can return null, in which case the container stays empty and the
            // screen works without an ad.
            AdProvider provider = AdConfigManager.getInstance().createProvider(adRequest, this);
            if (provider != null) {
                ViewGroup container = (ViewGroup) findViewById(R.id.ad_container);
                // The callbacks are left empty, so a failed or clicked ad does not change the
                // screen's flow.
                provider.loadFeed(container, new AdProvider.AdCallback() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                }, Collections.<String, Object>singletonMap("autoCache", false));
            }
        }
        ((TextView) findViewById(R.id.tv_info)).setText("异常信息：" + riskType + "-" + errorCode);
        TextView feedback = findViewById(R.id.tv_feedback);
        // The feedback link stays visible only on screens that quit the app, giving those users a
        // way to contact support first.
        if (!quitOnExit) {
            feedback.setVisibility(View.GONE);
        }
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page is opened through AdHelper with a JSON config that sets its
                // toolbar title and colour and which back, close and refresh buttons it shows.
                String url = Constants.RELEASE_BASE_URL + "page/help/feedbacklist";
                String params = "{\"toolbar\":{\"toolbarBgColor\":\"#ee4235\",\"title\":\"联系客服\"},\"statusbar\":{\"isPenetrable\":false},"
                        + "\"buttonInfo\":{\"hasBack\":true,\"hasPullToRefresh\":false,\"hasRefresh\":true,\"hasClose\":true,\"hasInterceptBackBtn\":false}}";
                AdHelper.openRewardPage(0, url, params, RiskActivity.this);
            }
        });

        // Registration makes onActivityCreated fire for every activity in the app while this
        // screen exists; onDestroy removes it again so a closed screen stops watching.
        getApplication().registerActivityLifecycleCallbacks(this);
        // A type of 0 means no valid type arrived; finish then runs with quitOnExit still at its
        // default of true and ends the app.
        if (riskType == 0) {
            // no risk type was passed in
            finish();
        }
    }

    @Override
    public void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
    }

    /**
     * Maps each known type constant to the description sent as risk_desc; any other value falls
     * through to null.
     */
    private String getRiskDescription(int type) {
        switch (type) {
            case TYPE_LOCAL_RISK:
                return "本地检测有风险";
            case TYPE_API_RISK:
                return "接口检测有风险";
            case TYPE_ALI_RISK:
                return "阿里盾检测有风险";
            case TYPE_AD_SHOW_LIMIT:
                return "广告展示次数过多";
            case TYPE_AD_CLICK_LIMIT:
                return "广告点击次数过多";
            case TYPE_CLICK_RATE_TOO_HIGH:
                return "点击率过高";
            case TYPE_HIGH_ECPM:
                return "高频出现高ecpm值";
            case TYPE_DAILY_LIMIT:
                return "今日广告展示次数到达上限";
            case TYPE_SAME_AD_CLICK_LIMIT:
                return "同一个广告点击次数过多";
            default:
                break;
        }
        return null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Classes are compared by name, so only these two exact classes are exempt; a new
        // RiskActivity from showLocalRisk matches the first check and does not raise another
        // screen.
        if (!RiskActivity.class.getName().equals(activity.getClass().getName())) {
            if (!BrowserActivity.class.getName().equals(activity.getClass().getName()))
                // any other activity opened while this screen is up counts as a local risk
                showLocalRisk(AdSdkManager.getInstance().getContext());
        }
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and left empty.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
