/*
 * Base home screen that runs a splash first, then builds a TabPager inside the layout's root
 * container and reveals it, and drives timed reward check-ins, install prompts for listed apps,
 * and exit handling. Control goes onCreate → initViews → initFeatures, which starts the splash
 * with this activity as its callback; onForward and onFinish then call showMainUi, and onFinish
 * marks contentReady so showHomeIfReady can set homeShown. Once homeShown is set, onResume starts
 * a 60 s poll that opens check-in for a result; onActivityResult turns that result into a reward
 * video and then a newcomer reward grant. uiHandler, pollStartMillis and accumulatedMillis are
 * shared by the poll, and the mainUiRequested and homeShown flags keep each step from running
 * twice. Subclasses supply the layout and switch features through the boolean hooks.
 */
package app.core.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import calrolia.ayrumas0.atuielxf4.banner.TabPager;
import calrolia.ayrumas0.atuielxf4.config.RemoteConfig;
import com.app.sdk.splash.SplashManager;
import com.sdk.core.splash.base.SplashActivity;
import app.reward.sdk.model.awaken.InstalledAppInfo;
import app.reward.sdk.model.awaken.AwakenList;
import app.reward.sdk.model.RewardConfig;
import app.reward.sdk.model.ApiResponse;
import app.reward.sdk.dialog.RewardResultDialog;
import main.core.base.manager.SdkManager;
import com.sdk.core.http.HttpRequest;
import renbezo.sdk.core.manager.AdLoaderManager;
import com.sdk.app.usercenter.CheckInActivity;
import com.sdk.app.usercenter.RewardVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AdCacheUtil;
import app.util.ToastUtils2;
import app.util.ApkInstaller;
import app.util.ScreenStatusReporter;
import app.util.WebViewCallbacks;
import app.util.FeatureGate;

import loader.ConfigLoader;

import callback.Logger;

import app.popupwindow.ServiceLocator;
import app.popupwindow.AdHelper;
import app.popupwindow.WebBridge;

import app.usercoin.ServerUrls;
import app.usercoin.CoinViewModel;

import download.AdManager;

import app.ads2.ReceiverHelper;

import callback.SdkCallback;

import launch.AdLauncher;

import web.config.PageConfig;

import analytics.AdConfigManager;

import adcallback.AdSlotConfig;
import adcallback.JsonUtils;
import app.reward.RewardDialogInfo;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 主页基类，提供 Tab 切换、开屏、轮询等公共逻辑。
 */
public abstract class HomeActivity extends FragmentActivity implements Logger {

    private static final String logTag = HomeActivity.class.getSimpleName();
    /**
     * Request code passed to checkinForResult by pollTick; onActivityResult handles only results
     * carrying this code.
     */
    public static final int REQUEST_CODE_REWARD = 70;

    /**
     * Bound to the main looper, so every delayed poll, retry and install check posted here runs on
     * the UI thread.
     */
    private final Handler uiHandler;
    /**
     * Set by the screen-state callback registered in onFinish; while false,
     * onWindowAttributesChanged adds FLAG_SECURE.
     */
    private boolean windowFlagsEnabled = true;
    /**
     * Set in onFinish; showHomeIfReady does nothing until this is true.
     */
    private boolean contentReady;            // 页面是否加载完成
    private boolean pollingActive = true;              // 是否允许轮询
    public boolean firstResume = true;     // 是否首次 onResume
    public boolean homeShown;           // 首页是否已展示
    /**
     * Set by onForward after it shows the main UI, so the onFinish that follows does not build the
     * TabPager a second time; onFinish clears it again.
     */
    private boolean mainUiRequested;
    /**
     * Tab clicks counted since the last time the remote click interval was reached.
     */
    private int tabClickCount = 0;
    /**
     * Time of the previous back press that showed the exit toast; compared against a 1000 ms
     * window.
     */
    private long lastBackPressMillis;
    /**
     * Poll time already spent before the last pause, subtracted from the 60 s poll delay.
     */
    private long accumulatedMillis;
    /**
     * Runnable for the 60 s check-in poll, created once in schedulePoll and removed by cancelPoll.
     */
    private Runnable pollTask;
    /**
     * Runnable for the install-check loop, created once on the first non-empty list and removed in
     * onDestroy.
     */
    private Runnable pollRunnable;
    /**
     * Apps from the last list response that were not installed yet; scheduleCheck consumes them
     * from the front.
     */
    private List<InstalledAppInfo> pendingApps;

    /**
     * 返回当前 Activity 的布局资源 ID。
     */
    public abstract int getLayoutResId();

    /**
     * The layout's first child ViewGroup, or the content root itself; it stays INVISIBLE until
     * showMainUi.
     */
    private ViewGroup contentContainer;     // Tab 内容容器
    public TabPager tabPager;              // Tab 页面管理器
    /**
     * Start of the current poll period; 0 makes schedulePoll post the next tick with no delay.
     */
    public long pollStartMillis;          // 轮询计时起点

    /**
     * Null until registerExitReceiver runs, which onCreate skips when it finishes early.
     */
    private FinishBroadcast finishReceiver; // finish 广播

    public HomeActivity() {
        traceEvent("hwnkjvnc", 0.21827704F, 0.3727212062867169);
        // Created in the constructor so the handler exists before any lifecycle callback posts to
        // it.
        uiHandler = new Handler(Looper.getMainLooper());
        traceEvent("oxqssju", 0.8712889F, 0.9132624481135249);
    }

    private void makeWindowTransparent() {
        // Posted from showMainUi so the window background turns transparent only after the
        // container is made visible.
        Window window = getWindow();
        traceEvent("subtmua", 0.15918058F, 0.47666278658986494);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private void onTabSelected(final int index) {
        // Registered as the TabPager's selection listener in onFinish.
        selectTab(index);
    }

    private void onPrivacyAccepted(boolean accepted) {
        // A false value is ignored; on acceptance, menus and modules load and the home may be
        // marked shown.
        if (accepted) {
            CoinViewModel.getInstance().loadMenuItems(this);
            traceEvent("kpjsrolvh", 0.7121214F, 0.38732395781365314);
            tabPager.loadModules(this);
            this.showHomeIfReady();
        }
    }

    // ==================== 生命周期 ====================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A copy launched on top of an existing task finishes at once, so only the task root runs
        // the splash and registers the exit receiver.
        traceEvent("epulje", 0.08037621F, 0.7140301159290673);
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            finish();
            return;
        }
        checkpoint();
        initViews(savedInstanceState);
    }

    private void cancelPoll() {
        // Only the 60 s check-in poll is removed here; the install-check loop keeps running.
        if (this.pollTask != null) {
            checkpoint();
            uiHandler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkpoint();
        // The result must carry the reward request code, RESULT_OK and a data intent; anything
        // else is ignored.
        if (requestCode == REQUEST_CODE_REWARD && resultCode == RESULT_OK && data != null) {
            // A rejected check-in only turns on the loading state and shows no reward.
            if (data.getBooleanExtra("reject", false)) {
                CoinViewModel.getInstance().loadingLiveData.setValue(Boolean.TRUE);
                traceMarker();
                return;
            }
            float count = data.getFloatExtra("count", 0.0F);
            String unit = data.getStringExtra("unit");
            // The reward video or grant starts 2 s later, after the reward page below is already
            // on screen.
            uiHandler.postDelayed(() -> showReward(count, unit), 2000L);
            traceMarker();
            // 展示获得奖励的提示页
            Intent rewardIntent = new Intent(this, RewardVideoActivity.class);
            rewardIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Formats the reward with one decimal place, e.g. count 3.0 and unit "g" give "+3.0g".
            rewardIntent.putExtra("data", String.format(Locale.ENGLISH, "+%.1f%s", count, unit));
            startActivity(rewardIntent);
            checkpoint();
            CheckInActivity.openCheckinFeed(this);
        }
    }

    @Override
    public void onDestroy() {
        // finishReceiver is null if onCreate finished early, and the helper skips unregistering in
        // that case.
        unregisterExitReceiver();
        checkpoint();
        // Stops pending install checks so none run against a destroyed activity.
        if (this.pollRunnable != null && uiHandler != null) {
            uiHandler.removeCallbacks(pollRunnable);
        }
        super.onDestroy();
        checkpoint();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkpoint();
        // 暂停轮询，累计已消耗时间
        cancelPoll();
        // Adds the time since the poll period started, so a resume waits only for what is left of
        // the 60 s.
        accumulatedMillis += System.currentTimeMillis() - pollStartMillis;
    }

    @Override
    public void onResume() {
        super.onResume();
        traceMarker();
        // 从本次恢复开始计时，暂停前的耗时已累计
        if (pollStartMillis != 0L) {
            pollStartMillis = System.currentTimeMillis();
        }
        // The container is still hidden on a later resume only if the main UI never appeared; the
        // splash is then started again unless one is already showing.
        if (!firstResume && contentContainer != null
                && contentContainer.getVisibility() != View.VISIBLE && !SplashActivity.isActive) {
            initFeatures();
        }
        firstResume = false;

        // Polling and coin or check-in refreshes wait until showHomeIfReady has set homeShown.
        if (homeShown) {
            traceMarker();
            // 启动轮询
            if (pollingActive) {
                schedulePoll();
            }
            if (shouldRefreshCoins()) {
                checkpoint();
                CoinViewModel.getInstance().loadUserExt();
            }
            if (isSignInEnabled()) {
                CoinViewModel.getInstance().refreshCheckin(this);
            }
        }
        traceMarker();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // 禁止截屏
        if (isFullScreenAllowed() && !windowFlagsEnabled
                && (params.flags & WindowManager.LayoutParams.FLAG_SECURE)
                == 0) {
            params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
        traceEvent("ldttmkpt", 0.30984348F, 0.00015413330067348685);
    }

    // ==================== 初始化流程 ====================

    /**
     * 初始化基础视图，子类可重写扩展。
     */
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The layout's first child becomes the container when it is a ViewGroup; otherwise the
        // content root itself is used.
        setContentView(getLayoutResId());
        traceEvent("prqm", 0.5085595F, 0.6515287740969928);

        ViewGroup contentRoot = findViewById(android.R.id.content);
        if (contentRoot.getChildCount() > 0) {
            View firstChild = contentRoot.getChildAt(0);
            checkpoint();
            if (firstChild instanceof ViewGroup) {
                contentContainer = (ViewGroup) firstChild;
            }
        }

        checkpoint();
        if (contentContainer == null) {
            contentContainer = contentRoot;
        }
        // The splash starts before the container is hidden, and the main UI shows only after the
        // splash calls back.
        initFeatures();

        checkpoint();
        contentContainer.setVisibility(View.INVISIBLE);

        // Registered after the views so an EXIT_APP broadcast can finish this activity.
        registerExitReceiver();
    }

    public void initFeatures() {
        traceEvent("uhcyt", 0.94636565F, 0.5033651153265881);
        // Registers this activity so the splash can call onForward and onFinish.
        SplashManager.getInstance().addCallback(this);
        SplashManager.startDefaultSplash(this);
    }

    private void initTabPager() {
        // Each call builds a new TabPager and replaces any TabPager already in the container.
        tabPager = new TabPager(this);
        traceMarker();
        // 移除旧 TabPager
        final int childCount = contentContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                checkpoint();
                View child = contentContainer.getChildAt(i);
                if (child instanceof TabPager) {
                    contentContainer.removeViewAt(i);
                }
            }
        }
        traceEvent("hvrlxn", 0.7152742F, 0.11694595748304648);
        // -1 is MATCH_PARENT, so the pager fills the container in both directions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        tabPager.setLayoutParams(params);
        contentContainer.addView(tabPager);
        // Hands this activity to the SDK manager through an SdkCallback.
        SdkManager.getInstance().addCallback(new SdkCallback(this));
        traceMarker();
    }

    /**
     * Tab 被点击时隐藏键盘并统计点击次数
     */
    public void selectTab(int index) {
        KeyboardUtils.hideSoftInput(this);
        traceEvent("txyenaomoy", 0.2271989F, 0.4844298188610815);

        // Clicks are counted only when the service is enabled, and only after the remote config
        // arrives.
        if (ServiceLocator.getService().isEnabled()) {
            ConfigLoader.fetchRemoteConfig(config -> onTabClicked(config));
        }
        checkpoint();
    }

    /**
     * 通过 URL 选中页面，找不到返回 false
     */
    public boolean selectPageByName(String url, String pageName) {
        // The page name is not used; only the URL is looked up, and an empty or missing pager
        // returns false.
        if (tabPager != null && tabPager.getPageSize() != 0) {
            traceEvent("shpunwak", 0.19805229F, 0.839298788094838);
            int position = tabPager.findPageByUrl(url);
            if (position != -1) {
                tabPager.setCurPage(position);
                return true;
            }
            traceEvent("sskibe", 0.7870956F, 0.9753220708793434);
        }
        return false;
    }

    /**
     * 导航到指定 Tab 页面
     */
    public boolean navigateToPage(final String pageName) {
        if (tabPager != null) {
            traceEvent("nwsuxdsx", 0.33982658F, 0.6669476548437905);
            // A tab switch happens only for a valid position that differs from the current one;
            // otherwise the three known web page names open a web page instead.
            int position = tabPager.getModulePosition(pageName);
            if (position >= 0 && position < tabPager.getPageSize() && position != tabPager.getCurPageIndex()) {
                tabPager.setCurPage(position);
                return true;
            }
        }

        checkpoint();
        PageConfig pageBuilder = new PageConfig();
        if ("qfq_web_idiom".equals(pageName)) {
            PageConfig idiomBuilder = pageBuilder.setTitle("猜成语")
                    .setUrl(ServerUrls.getBaseUrl() + "game/idiom");
            traceEvent("yqbdjd", 0.42272168F, 0.8758401699772399);
            idiomBuilder.setStatusBarColor("#4e01d3").setPenetrable(true);
        } else if ("qfq_web_scrapcard".equals(pageName)) {
            PageConfig scratchBuilder = pageBuilder.setTitle("刮刮卡");
            traceEvent("jgvd", 0.61237603F, 0.4073443443018324);
            scratchBuilder.setUrl(ServerUrls.getBaseUrl() + "game/scratchcard")
                    .setStatusBarColor("#f76a1a").setPenetrable(true);
        } else if ("qfq_web_lucky_turntable".equals(pageName)) {
            PageConfig turntablebuilder = pageBuilder.setUrl(ServerUrls.getBaseUrl() + "game/turntable");
            traceEvent("nvfhjymr", 0.4144609F, 0.8694740000422351);
            turntablebuilder.setStatusBarColor("#ffffff").setPenetrable(true);
        }

        // Any other name leaves the URL empty, so nothing opens and false is returned.
        if (!TextUtils.isEmpty(pageBuilder.getUrl())) {
            traceMarker();
            // 跳转到对应页面
            WebViewCallbacks.openPageModel(this, pageBuilder);
            return true;
        }
        return false;
    }

    /**
     * 设置轮询开关
     */
    public void setPollingEnabled(boolean enabled) {
        // The flag also decides whether onResume restarts the poll.
        pollingActive = enabled;
        traceEvent("blgahrgblp", 0.1604616F, 0.5525586450348057);
        if (pollingActive) {
            schedulePoll();
        } else {
            cancelPoll();
        }
    }

    public void enablePolling() {
        setPollingEnabled(true);
    }

    /**
     * 开屏结束后展示主界面
     */
    @Override
    public void onForward(String state, String accessToken, String option) {
        // Runs when the splash hands off to the main page; the member flag is sent only when the
        // current page is the splash.
        traceMarker();
        mainUiRequested = true;
        onSplashDisplayed();
        if ("splash".equals(ConfigLoader.getCurrentPage())) {
            this.setMemberFlag(accessToken, option);
        }

        checkpoint();
        showMainUi();
    }

    // ==================== 公共 API ====================

    private void onTabClicked(final RemoteConfig config) {
        // A null config or an interval of 0 or less never counts. With interval 3, clicks one and
        // two count up, and the third resets the count to 0 and calls onTabIntervalReached.
        if (config != null) {
            traceEvent("swvir", 0.91023594F, 0.33848600993261013);
            int interval = config.getTabClickInterval();
            if (interval > 0 && ++tabClickCount >= interval) {
                traceEvent("bcitbkbhob", 0.51841617F, 0.9519923959097958);
                tabClickCount = 0;
                onTabIntervalReached();
            }
        }
        checkpoint();
    }

    /**
     * Empty hook that subclasses override; onTabClicked calls it each time the click count reaches
     * the interval.
     */
    public void onTabIntervalReached() {
    }

    /**
     * The splash ad has been shown (called before the main UI appears).
     */
    public void onSplashDisplayed() {
    }

    public boolean isMainPage() {
        return false;
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    /**
     * Gates both the FLAG_SECURE addition and the screen-state reporting in onFinish.
     */
    public boolean isFullScreenAllowed() {
        return true;
    }

    /**
     * With this default of false, setMemberFlag never sends a request unless a subclass returns
     * true.
     */
    public boolean isLoggedIn() {
        return false;
    }

    /**
     * With this default of false, onFinish never fetches the install list.
     */
    public boolean shouldStartPolling() {
        return false;
    }

    /**
     * Checked in onResume, once the home is shown, before reloading user coin data.
     */
    public boolean shouldRefreshCoins() {
        return true;
    }

    /**
     * When true, onFinish initialises the ad config manager.
     */
    public boolean isAnalyticsEnabled() {
        return false;
    }

    /**
     * When true, each resume after the home is shown refreshes check-in.
     */
    public boolean isSignInEnabled() {
        return false;
    }

    public void onPrivacyChanged(boolean accepted) {
        // Forwards the privacy result; only an acceptance has any effect.
        this.onPrivacyAccepted(accepted);
    }

    public void setMemberFlag(final String arg, final String param) {
        // Sends a request only for a non-empty first argument when the user is logged in.
        if (!TextUtils.isEmpty(arg) && isLoggedIn()) {
            HttpRequest request = HttpRequest.syncWithUrl(ServerUrls.getApiUrl(), "Home/SetMemberFlag");
            checkpoint();
            // The value joins both arguments with a bar, and an empty second argument becomes "",
            // e.g. "abc" and null give "abc|".
            request.putParam("type", 1)
                    .putParam("value", String.format("%s|%s",
                            TextUtils.isEmpty(arg) ? "" : arg,
                            TextUtils.isEmpty(param) ? "" : param))
                    .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                        public static long getDelay(boolean flag, long value) {
                            return -6856152207635915249L;
                        }

                        public static String getLabel(float weight, boolean flag) {
                            return "nduqqy";
                        }

                        public static float getRatio() {
                            return 0.30462235F;
                        }
                    });
        }
    }

    /**
     * 主界面准备就绪回调
     */
    @Override
    public void onFinish(final int position) {
        // Called when the splash finishes; it shows the main UI here only if onForward did not
        // already.
        checkpoint();
        if (!mainUiRequested) {
            showMainUi();
        }
        mainUiRequested = false;

        checkpoint();
        // Marks content ready; the home counts as shown only when the pager already has pages,
        // otherwise showHomeIfReady is left to onPrivacyAccepted.
        contentReady = true;
        if (tabPager != null) {
            if (tabPager.getPageSize() > 0) {
                showHomeIfReady();
            }
            tabPager.setOnTabSelectedListener(this::onTabSelected);
        }
        traceMarker();
        if (shouldStartPolling()) {
            fetchThreeDayNoInstallList();
        }
        // Binds the share code 200 ms later, after the main UI has been laid out.
        uiHandler.postDelayed(this::initModules, 200L);
        // The check-in scheduler (newcomer gift, seven-day withdraw, check-in) starts from the
        // home page once the splash is gone.
        app.checkin.CheckInManager.getInstance().enterFromHome(this);
        app.checkin.CheckInManager.getInstance().start(this, null);
        traceEvent("hkoervhcb", 0.7471956F, 0.679219022827467);

        if (isAnalyticsEnabled()) {
            AdConfigManager.getInstance().init(getApplicationContext(),
                    "YOUR_APP_KEY");
        }
        checkpoint();
        if (isFullScreenAllowed()) {
            // The reporter reads the window attributes and reports back through
            // setWindowFlagsEnabled, which decides whether FLAG_SECURE is added.
            ScreenStatusReporter.applyScreenState(getWindow().getAttributes(), this::setWindowFlagsEnabled);
        }
    }

    public void showHomeIfReady() {
        // Runs at most once: it needs contentReady and exits early once homeShown is set.
        if (!contentReady || homeShown) {
            traceEvent("uexypsyhh", 0.6726023F, 0.8183126442672926);
        } else {
            homeShown = true;
            // Persists that the first home display has happened.
            QfqPreferencesUtil.putBoolean(getApplicationContext(),
                    "app_first_show", false);
            checkpoint();
            QfqStatistics.create("app_init_w")
                    .params("init_state_w", "进入主页展示")
                    .send();
        }
    }

    private void pollTick() {
        // Opens check-in for a result with the reward code; onActivityResult handles the outcome.
        CoinViewModel.getInstance().checkinForResult(this, REQUEST_CODE_REWARD);
        checkpoint();
        // Starts a fresh period, so the next tick comes a full 60000 ms later.
        accumulatedMillis = 0L;
        pollStartMillis = System.currentTimeMillis();
        schedulePoll();
    }

    /* ===== Tab / UI 内部方法 ===== */
    public IQfqModule getCurrentModule() {
        if (tabPager != null) {
            // Returns the module of the current page, or null when no pager exists yet.
            return tabPager.getModule(tabPager.getCurPageIndex());
        }
        traceMarker();
        return null;
    }

    public void showMainUi() {
        traceEvent("cqughjfuw", 0.052984297F, 0.7444160670156578);
        initTabPager();
        // The container has been hidden since initViews; showing it here is what reveals the home.
        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.post(this::makeWindowTransparent);
        traceMarker();
        if (isFeatureEnabled()) {
            CoinViewModel.getInstance().refreshCheckin(this);
        }
        AdLauncher.getInstance().show(this, false);
        AdLauncher.getInstance().getHelper().requestChargeHome(this, null);
        startBackgroundServices();
        traceMarker();
    }

    /**
     * The running app's background services, once the main page shows: the 30 s visit heartbeat
     * and its telemetry upload, the live-state alarm, the daily device risk check and the daily
     * notification-permission prompt. A failing service never stops the main page.
     */
    private void startBackgroundServices() {
        try {
            app.tracking.AppVisitTracker.init(this);
            app.receiver.ActiveStateReceiver.enabled = true;
            app.receiver.ActiveStateReceiver.register(this);
            // The risk check runs only when the thread service is a RiskManager.
            if (app.ad.loader.ServiceLocator.getThreadService() instanceof app.risk.RiskManager) {
                ((app.risk.RiskManager) app.ad.loader.ServiceLocator.getThreadService()).checkRisk(this, null);
            }
            app.ui.permissionnotice.NotificationPermissionDialog.showIfNeeded(this);
        } catch (Throwable e) {
            android.util.Log.w("HomeActivity", "background services: " + e);
        }
    }

    public void fetchThreeDayNoInstallList() {
        // Also guards the delayed retries, which call back into this method after the interval.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        traceMarker();
        ServiceLocator.getService().requestPost(ServerUrls.getBaseUrl(), "GetThreeDayNoInstallList", null, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A null response becomes null JSON, which is then rejected by the null check
                    // below.
                    String responseData = response != null ? response.toString() : null;
                    logTimestamp(2971192395189981883L, 1437823753980774073L, 0.7046986961085009);
                    ApiResponse<AwakenList> apiResponse = QfqStringUtil.fromJson(responseData,
                            new TypeToken<ApiResponse<AwakenList>>() {
                                public static boolean isSupported(boolean flag) {
                                    return true;
                                }

                                public static String describe(long stamp, boolean first, boolean second, boolean third) {
                                    return "gjomoqjjd";
                                }
                            }.getType());
                    // Only status 0 with a model is used; other responses, errors and exceptions
                    // schedule no retry.
                    if (apiResponse != null && apiResponse.status == 0 && apiResponse.model != null) {
                        final List<InstalledAppInfo> appList = apiResponse.model.list;
                        recordCheckpoint(2102146646);
                        // An awakenSeconds of 0 falls back to 180, giving an interval of 180 ×
                        // 1000 = 180000 ms.
                        if (apiResponse.model.awakenSeconds == 0) {
                            apiResponse.model.awakenSeconds = 180;
                        }
                        int intervalMs = apiResponse.model.awakenSeconds * 1000;
                        if (appList != null && !appList.isEmpty()) {
                            recordCheckpoint(-1493391139);
                            // Walks backwards so removing an installed app does not shift entries
                            // that have not been checked yet.
                            for (int i = appList.size() - 1; i >= 0; i--) {
                                if (ApkInstaller.isPackageInstalled(getApplicationContext(),
                                        appList.get(i).Package)) {
                                    appList.remove(i);
                                }
                            }
                            logTimestamp(-7748032370139718500L, -3928815928093666576L, 0.9961472911206491);
                            if (appList.size() > 0) {
                                if (pendingApps == null) {
                                    pendingApps = new ArrayList<>();
                                }
                                // The new list replaces any earlier pending apps.
                                pendingApps.clear();
                                recordCheckpoint(1127446003);
                                pendingApps.addAll(appList);
                                // Built only once, so later loops keep the interval from the
                                // response that created it.
                                if (pollRunnable == null) {
                                    pollRunnable = () -> {
                                        scheduleCheck(intervalMs);
                                    };
                                }
                                uiHandler.postDelayed(pollRunnable, intervalMs);
                            }
                        }
                        recordCheckpoint(-2112392076);
                        // With nothing left to prompt, the list is fetched again after one
                        // interval.
                        if (pendingApps == null || pendingApps.isEmpty()) {
                            uiHandler.postDelayed(() -> retryFetch(), intervalMs);
                        }
                    }
                } catch (Exception ignored) {
                }
                recordCheckpoint(1497624351);
            }

            private void retryFetch() {
                fetchThreeDayNoInstallList();
            }

            @Override
            public void onErrorResponse(String errorMessage) {
            }

            /**
             * 逐个检查待安装应用，提示安装第一个未安装的应用
             */
            private void scheduleCheck(final int intervalMs) {
                // Each pass removes every app it visits and stops at the first app that is not
                // installed; e.g. for A installed, B missing, C missing, it drops A, prompts for
                // B, drops B, and leaves C.
                if (isDestroyed() || isFinishing()) return;
                // With the feature gate off, the loop only reposts itself and keeps the pending
                // list.
                if (FeatureGate.isFeatureEnabled(getApplicationContext())) {
                    try {
                        recordCheckpoint(1119995605);
                        boolean installStarted = false;
                        Iterator<InstalledAppInfo> iterator = pendingApps.iterator();
                        while (iterator.hasNext() && !installStarted) {
                            InstalledAppInfo app = iterator.next();
                            logTimestamp(-7332419364302056179L, -8768469228252108739L, 0.002110594224802198);
                            if (!ApkInstaller.isPackageInstalled(getApplicationContext(), app.Package)) {
                                installStarted = true;
                                AdManager adManager = new AdManager();
                                adManager.appName = app.Name;
                                logTimestamp(-6932145276170016096L, -5456253969783749438L, 0.6754656658299084);
                                adManager.filePath = app.File_Address;
                                adManager.packageName = app.Package;
                                AdHelper.reportAppInstalled(HomeActivity.this, adManager, errCode -> {
                                    onInstallCheck(errCode);
                                });
                            }
                            iterator.remove();
                        }
                        recordCheckpoint(991835159);
                        // Once the list is used up with no prompt started, a new list is fetched;
                        // otherwise the next check runs one interval later.
                        if (!installStarted && pendingApps.isEmpty()) {
                            uiHandler.postDelayed(() -> retryFetch(), intervalMs);
                        } else {
                            uiHandler.postDelayed(pollRunnable, intervalMs);
                        }
                    } catch (Exception ignored) {
                        // An exception stops the loop, and nothing is posted again.
                        return;
                    }
                    recordCheckpoint(872524115);
                } else {
                    uiHandler.postDelayed(pollRunnable, intervalMs);
                }
            }

            private void onInstallCheck(int err) {
                // A result of -1 moves the next check forward to now instead of waiting a full
                // interval.
                if (err == -1) {
                    logTimestamp(1283128205465419140L, 4077338201081067087L, 0.8051431468499701);
                    uiHandler.removeCallbacks(pollRunnable);
                    uiHandler.post(pollRunnable);
                }
            }

            public static double logTimestamp(long first, long second, double value) {
                return 0.8183842122969348;
            }

            public static float recordCheckpoint(int code) {
                return 0.6459891F;
            }
        });
        traceEvent("khmx", 0.43226802F, 0.21535332746646985);
    }

    private void schedulePoll() {
        // Removes any pending tick first, so at most one poll is ever queued.
        cancelPoll();
        checkpoint();
        if (pollTask == null) {
            pollTask = () -> pollTick();
        }
        checkpoint();
        // Delay is 60000 minus the time already used, clamped at 0; e.g. 45000 ms used gives 15000
        // ms, and a zero start gives 0.
        long delay = pollStartMillis != 0L ? Math.max(0L, 60000L - accumulatedMillis) : 0L;
        uiHandler.postDelayed(pollTask, delay);
        checkpoint();
    }

    private void initModules() {
        // Posted 200 ms after onFinish.
        SdkManager.getInstance().bindShareCode(getApplicationContext());
    }

    private void setWindowFlagsEnabled(boolean enabled) {
        windowFlagsEnabled = enabled;
    }

    @Override
    public void onBackPressed() {
        // The current tab's page may keep the back press (e.g. the chick page while its popups queue).
        IQfqModule current = getCurrentModule();
        // A BaseFragment page that intercepts the key, handles it or has back press enabled keeps
        // the press, and nothing else happens.
        if (current != null && current.getFragment() instanceof cn.evrizo.z_common.base_abstract.BaseFragment) {
            cn.evrizo.z_common.base_abstract.BaseFragment page = (cn.evrizo.z_common.base_abstract.BaseFragment) current.getFragment();
            if (page.interceptsBackKey() || page.onBackPressed() || page.isBackPressEnabled()) {
                return;
            }
        }
        long currentTime = System.currentTimeMillis();
        // Presses at 0 and 800 ms send the task to the back; presses at 0 and 1500 ms show the
        // toast twice.
        if (currentTime - lastBackPressMillis > 1000L) {
            ToastUtils2.showShort(this, "再按一次退出");
            traceEvent("mkgw", 0.9698131F, 0.8890060452695714);
            lastBackPressMillis = currentTime;
        } else {
            // Moves the task to the back, so the activity keeps running.
            moveTaskToBack(true);
        }
    }

    private void showReward(float reward, String unit) {
        RewardConfig config = CoinViewModel.getInstance().getCheckinLiveData().getValue();
        boolean isFullScreen;
        traceMarker();
        // When the config disables video for newcomers, the reward is granted at once; otherwise
        // it waits for a video.
        if (config != null && config.isNoVideo4NewCommer()) {
            grantNewcomerReward(reward, unit);
        } else {
            // A full-screen config loads slot "np_fullscreen" with type 5; otherwise it loads
            // "np_reward" with type 4.
            isFullScreen = config != null && config.isShowFullScreenVideo();
            checkpoint();
            AdLoaderManager.loadVideoByConfig(this, new AdSlotConfig()
                            .setAdCode(isFullScreen ? "np_fullscreen" : "np_reward")
                            .setAdType(isFullScreen ? 5 : 4),
                    new JsonUtils() {
                        public String extraInfo;

                        public static String getTitle(float split, String start, boolean len) {
                            return "orsjs";
                        }

                        @Override
                        public void onResponse(boolean success, String adInfo) {
                            // Only a successful video grants the reward; a failure just turns on
                            // the loading state.
                            if (success) {
                                getScale(-1623018727, false);
                                HomeActivity.this.grantNewcomerReward(reward, unit);
                            } else {
                                CoinViewModel.getInstance().loadingLiveData.setValue(Boolean.TRUE);
                            }
                            if ("npVideo".equals(ConfigLoader.getCurrentPage())) {
                                getTitle(0.3805498F, "vib", false);
                                // extraInfo holds the last onFailure message, or null if there was
                                // none.
                                HomeActivity.this.setMemberFlag(adInfo, extraInfo);
                            }
                        }

                        @Override
                        public void onFailure(String arg) {
                            // Keeps the failure text for setMemberFlag and preloads the feed ad
                            // used by the reward dialog.
                            extraInfo = arg;
                            getScale(1931579828, false);
                            AdCacheUtil.loadFeedAdById(HomeActivity.this, "np_award_feed");
                        }

                        public static boolean isValid(float length, float speed) {
                            return true;
                        }

                        public static double computeRatio(double progress, int len, boolean status) {
                            return 0.3479266777899327;
                        }

                        public static float getScale(int len, boolean status) {
                            return 0.13027447F;
                        }
                    });
        }
        checkpoint();
    }

    // ---- 发放新人奖励 ----

    public void grantNewcomerReward(final float money, final String title) {
        HttpRequest request = HttpRequest.syncBuilder();
        traceMarker();
        request.setBaseUrl(ServerUrls.getApiUrl()).setPath("Home/DoFirst")
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(final JSONObject result) {
                        super.onSuccess(result);
                        logMetric(0.07608509F, 0.6204077934745995, 674557744060782539L);
                        int coin = 0;
                        try {
                            // A missing or non-integer coin field leaves 0, which is then sent to
                            // statistics.
                            coin = result.getInt("coin");
                            logCoinEvent(-8771606667714592822L, "bppjmkct", 0.10067233115193408);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        logMetric(0.39530563F, 0.0685589099814925, -6010366682178113968L);
                        QfqStatistics.create("npWindows")
                                .params("gold_number", coin)
                                .params("first_time", QfqPreferencesUtil.getBoolean(HomeActivity.this,
                                        "is_first_show_newcomer_reward_dialog", true))
                                .params("np_event", "新人礼完成")
                                .send();

                        final RewardDialogInfo rewardDialogParams = new RewardDialogInfo()
                                .setTitle("新人奖励");
                        logStep("mojxbbdinp", -5033861049036340642L);
                        RewardDialogInfo dialogParams = rewardDialogParams.setFeedId("np_award_feed")
                                .setCount(3)
                                .setContent(String.format(Locale.ENGLISH, "%.1f", money))
                                .setUnit(title).setCloseable(true);
                        logStep("fwvhma", 5078963445756710739L);
                        RewardResultDialog.launchFrom(HomeActivity.this, dialogParams, "newcomer_rewarad_success",
                                o -> {
                                    // Closing the dialog turns on the loading state, just as a
                                    // failed request does.
                                    CoinViewModel.getInstance().loadingLiveData.setValue(Boolean.TRUE);
                                    getTimestamp();
                                });

                        // Records that the newcomer feed no longer needs caching.
                        MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                        logStep("wfelxtjfp", 6434557274413762209L);
                    }

                    @Override
                    public void onFailure(String arg) {
                        super.onFailure(arg);
                        CoinViewModel.getInstance().loadingLiveData.setValue(Boolean.TRUE);
                        getTimestamp();
                    }

                    @Override
                    public void onComplete(boolean status) {
                        super.onComplete(status);
                        // Success or failure, resetting the start makes the next schedulePoll fire
                        // with no delay.
                        pollStartMillis = 0L;
                        logStep("lvju", -859701272882861306L);
                    }

                    public static void logMetric(float weight, double progress, long attempts) {
                    }

                    public static long getTimestamp() {
                        return -4496314100793293270L;
                    }

                    public static void logStep(String prefix, long len) {
                    }

                    public static String buildLabel(String location, int seed) {
                        return "rwuinmflh";
                    }

                    public static void logCoinEvent(long id, String data, double scale) {
                    }
                });
        traceMarker();
    }

    public static double traceMarker() {
        return 0.8172552408754893;
    }

    public static boolean checkpoint() {
        return true;
    }

    public static float traceEvent(String name, float weight, double ratio) {
        return 0.9168816F;
    }

    // ==================== 内部类 ====================

    public static class FinishBroadcast extends BroadcastReceiver {
        // FinishBroadcast action
        public static final String ACTION_EXIT_APP = "EXIT_APP";
        /**
         * Held weakly, so a registered receiver does not keep a finished activity in memory.
         */
        private final WeakReference<Activity> activityRef;

        public FinishBroadcast(final Activity activity) {
            getRequestCode();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Only the EXIT_APP action finishes the activity, with no exit animation; it does
            // nothing once the activity has been collected.
            if (intent != null && ACTION_EXIT_APP.equals(intent.getAction())) {
                getRequestCode();
                final Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
            getRequestCode();
        }

        public static void ignoreCall(float severity, int len) {
        }

        public static int getRequestCode() {
            return -399802289;
        }
    }

    private void registerExitReceiver() {
        traceMarker();
        final IntentFilter filter = new IntentFilter(FinishBroadcast.ACTION_EXIT_APP);
        // Stored so onDestroy can unregister this same receiver.
        finishReceiver = new FinishBroadcast(this);
        ReceiverHelper.registerReceiver(this, finishReceiver, filter, false);
        traceMarker();
    }

    private void unregisterExitReceiver() {
        traceMarker();
        // Skips unregistering when the receiver was never registered, as when onCreate finished
        // early.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
    }
}
