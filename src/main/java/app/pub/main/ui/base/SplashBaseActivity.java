/*
 * Abstract main-screen activity that runs the startup sequence after the splash. It queues the
 * splash ad, ad SDK setup and subclass startup work, then wires tab navigation, wallet updates and
 * push-notification clicks. Queued work runs one task at a time on the main-looper handler:
 * postTask appends, scheduleQueue starts the head after 200 ms when ready and not paused, and the
 * head stays in the list until proceedToMain removes it 100 ms later and schedules the next one.
 * Ad, SDK-init and lifecycle callbacks come back in through public dispatch methods that forward
 * to private handlers. Subclasses supply the startup data, views, tabs and startup task.
 */
package app.pub.main.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;

import risk.guard.sdk.core.util.RiskHelper;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core.home.HomeActivity;
import com.app.sdk.splash.PrivacyActivity;
import com.app.sdk.splash.SplashManager;
import com.sdk.core.splash.base.SplashActivity;
import base.module.core.ui.PermissionActivity;
import app.reward.sdk.model.PermissionItem;
import app.reward.sdk.model.UserSession;
import app.reward.sdk.model.RewardPanel;
import app.reward.sdk.model.ApiResponse;
import main.core.base.manager.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

import callback.AdManager;

import app.util.WindowInsetAdjuster;

import app.reward.AdSlotParams;

import annotation.NullableParam;

import log.Logger;

import app.services.AdChannelService;
import app.services.ServiceManager;

import listener.FullscreenAdListener;
import listener.SdkInitListener;
import listener.FileStore;
import listener.PrefsHelper;
import listener.InteractionAdListener;

import app.usercoin.CoinViewModel;

import user.UserInfoParams;

import hub.ObserverHub;

import ads.AdConfigManager;

import web.config.PageConfig;

import app.pub.main.R;
import app.client.main.ui.web.fragment.WebViewFragment;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class SplashBaseActivity extends HomeActivity {

    /**
     * Main-looper handler that carries every queue delay; it is created in initViews and must
     * exist before any task is scheduled.
     */
    public Handler handler;
    private WindowInsetAdjuster adManager;
    /**
     * Pending tasks in run order; index 0 is the running or next task, and only runQueuedTask
     * removes it.
     */
    private List<Runnable> taskQueue = new ArrayList<>();
    /**
     * Insertion point for insertTask. initLaunch sets it to the number of tasks already queued,
     * each inserted task raises it, and each head removal lowers it, so it follows the same slot
     * as the list shifts.
     */
    private int queueIndex;
    /**
     * 0 when nothing is scheduled; 1 from the moment the head is scheduled until it is removed,
     * which keeps two tasks from starting at once.
     */
    private int queueState;
    /**
     * Static, so the splash-status task and its risk check are limited per process, across
     * activity instances.
     */
    private static boolean splashAdShown;
    /**
     * Set to false when this instance was not the task root at creation; onDestroy then skips
     * tab-observer removal and resource release.
     */
    private boolean ownsTask = true;
    /**
     * Set in onFinish; until then scheduleQueue and tryRunQueued hold every task.
     */
    public boolean ready = false;
    public boolean pause = false;
    public WeakReference<Activity> activityRef2;

    /**
     * Registered app-wide in onFinish and removed in onDestroy; each activity created in between
     * passes through onActivityReady after AdManager's own handling.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new AdManager() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            onActivityReady(activity);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.pub_main_activity_main;
    }

    /**
     * Shows the after-splash ad directly rather than through the queue, so it neither waits for
     * queued tasks nor advances them.
     */
    public void requestAfterSplash() {
        if (isSplashAdEnabled()) {
            ServiceManager.getConfigService().requestConfig(jsonObject -> showAfterSplashAd(jsonObject));
        }
    }

    public void reportInitState(String state) {
        // 上报初始化情况
        QfqStatistics.create("app_init_w")
                .params("init_state_w", state)
                .send();
    }

    /**
     * ready is set before initLaunch so that the tasks it posts can start. The lifecycle callbacks
     * are registered here, so only activities created from now on reach onActivityReady.
     */
    @Override
    public void onFinish(int page) {
        ready = true;
        super.onFinish(page);
        //执行页面展示日志
        reportInitState("进入主页面展示");
        initLaunch();
        // 设置权限说明列表
        PermissionActivity.setPermissionList(buildPermissionList());
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        CoinViewModel.getInstance().observeWallet(this, userInfoRsp -> onUserInfoLoaded(userInfoRsp));
        handlePushIntent(getIntent());
    }

    @Override
    public void onSplashDisplayed() {
        super.onSplashDisplayed();
        reportInitState("启动页有效展示");
        requestAfterSplash();
    }

    public abstract void loadStartupData();

    public abstract void setupViews();

    public abstract void setupMainTabs();

    public abstract Runnable createStartupTask();

    /**
     * Same check as isSplashAdEnabled: true only once the SDK info service reports ready.
     */
    public boolean isAdEnabled() {
        return ServiceManager.getSdkInfoService().isReady();
    }

    /**
     * The handler and the weak self-reference are set before super.initViews, and the inset
     * adjuster attaches afterwards. If privacy was already accepted, the splash-shown event is
     * reported here; otherwise handleSdkInitResult reports it. It is therefore sent at most once
     * on either path.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        handler = new Handler(getMainLooper());
        activityRef2 = new WeakReference<>(this);
        super.initViews(savedInstanceState);
        adManager = WindowInsetAdjuster.attach(activityRef2.get());
        boolean privacyShown = PrivacyActivity.isPrivacyShown(getApplicationContext());
        if (privacyShown) {
            reportInitState("启动页展示");
        }
        // 关闭网页轮询
        setPollingEnabled(false);
        // The listener receives privacyShown so that it can hand the flag back through
        // dispatchSdkInit.
        SdkManager.getInstance().addCallback(new SdkInitListener(this, privacyShown));
    }

    /**
     * Nothing happens when initialization failed. On success it builds the tabs and subscribes to
     * BottomTabManager, whose values (push payloads set them too) drive navigateToPage.
     */
    private void handleSdkInitResult(boolean privacyShown, boolean initialized) {
        if (initialized) {
            if (!privacyShown) {
                reportInitState("启动页展示");
            }
            setupMainTabs();
            BottomTabManager.getInstance().observer(value -> onTabValueChanged(value));
        }
    }

    /**
     * Public bridge used by SdkInitListener to reach the private handler.
     */
    public void dispatchSdkInit(boolean privacyShown, boolean initialized) {
        handleSdkInitResult(privacyShown, initialized);
    }

    // 底部标签切换到指定页面
    private void onTabValueChanged(String value) {
        if (!TextUtils.isEmpty(value)) {
            navigateToPage(value);
        }
    }

    /**
     * The splash request is queued first, then the ad SDK starts and subclass data loads.
     * queueIndex is recorded next, so insertTask places work after everything queued so far but
     * before the startup task. Example: with only the splash task queued, queueIndex is 1, and
     * [splash, startup] becomes [splash, X, startup] after insertTask(X).
     */
    public void initLaunch() {
        requestSplashAd();
        initAdSdk();
        loadStartupData();
        Runnable startupTask = createStartupTask();
        // 记录已排队任务数
        queueIndex = taskQueue.size();
        if (startupTask != null) {
            postTask(startupTask);
        }
        setupViews();
    }

    /**
     * Runs as a queued task. The risk check is shown once per process, and proceedToMain then
     * always releases this task's queue slot.
     */
    private void initSplashAndProceed() {
        if (!splashAdShown) {
            splashAdShown = true;
            RiskHelper.showAliRisk(activityRef2.get());
        }
        proceedToMain();
    }

    /**
     * Queued so that it runs in turn; the task finishes through showFullscreenAd.
     */
    public void requestSplashAd() {
        if (isSplashAdEnabled()) {
            postTask(() -> requestFullscreenSplash());
        }
    }

    private void requestFullscreenSplash() {
        ServiceManager.getConfigService().requestConfig(jsonObject -> showFullscreenAd(jsonObject));
    }

    public boolean isSplashAdEnabled() {
        return ServiceManager.getSdkInfoService().isReady();
    }

    /**
     * Runs as the head task. With no config or afterSplashad false, it calls proceedToMain at
     * once. Otherwise it loads an interaction ad when afterSplashadType is "interaction", else a
     * fullscreen ad. The queue stays on this task until something calls proceedToMain, for example
     * dispatchAdDismissed or dispatchSplashResult.
     */
    private void showFullscreenAd(JSONObject json) {
        if (json != null) {
            if (json.optBoolean("afterSplashad")) {
                if ("interaction".equals(json.optString("afterSplashadType"))) {
                    ServiceManager.getAdService()
                            .loadInteraction(new AdSlotParams(activityRef2.get())
                                            .setLabel("splash_interaction")
                                            .setEnabled(false),
                                    new FileStore(this));
                } else {
                    ServiceManager.getAdService()
                            .loadFullscreen(new AdSlotParams(activityRef2.get())
                                            .setLabel("splash_fullscreen")
                                            .setEnabled(false),
                                    new FullscreenAdListener(this));
                }
            } else {
                proceedToMain();
            }
        } else {
            proceedToMain();
        }
    }

    /**
     * Shows through the activity action service. A null config or afterSplashad false does
     * nothing, and unlike showFullscreenAd it never calls proceedToMain.
     */
    private void showAfterSplashAd(JSONObject json) {
        if (json != null) {
            if (json.optBoolean("afterSplashad")) {
                if ("interaction".equals(json.optString("afterSplashadType"))) {
                    ServiceManager.getActivityActionService().showInteraction(activityRef2.get(), "splash_interaction");
                } else {
                    ServiceManager.getActivityActionService().showFullscreen(activityRef2.get(), "splash_fullscreen");
                }
            }
        }
    }

    /**
     * Gated by afterSplash2ad, but the ad type is read from the shared afterSplashadType key. The
     * listener is registered before the ad is shown, so it is in place for the result.
     */
    private void showAfterSplash2Ad(JSONObject json) {
        if (json != null && json.optBoolean("afterSplash2ad")) {
            boolean interaction = "interaction".equals(json.optString("afterSplashadType"));
            SplashManager.getInstance().setListener(new Logger() {
                private void loadInteractionAd() {
                    ServiceManager.getAdService()
                            .loadInteraction(new AdSlotParams(SplashBaseActivity.this.activityRef2.get())
                                            .setLabel("splash2_interaction")
                                            .setEnabled(false),
                                    new InteractionAdListener(this));
                }

                private void onAdClosed(boolean isFullscreen) {
                    SplashBaseActivity.this.proceedToMain();
                }

                private void loadFullscreenAd() {
                    ServiceManager.getAdService()
                            .loadFullscreen(new AdSlotParams(SplashBaseActivity.this.activityRef2.get())
                                            .setLabel("splash2_fullscreen")
                                            .setEnabled(false),
                                    new PrefsHelper(this));
                }

                private void onAdResult(boolean skipped, String reason) {
                    SplashBaseActivity.this.proceedToMain();
                }

                // The code is not inspected. Any result queues a load of the matching
                // second-splash ad, whose listener receives this anonymous object.
                @Override
                public void onResult(int code) {
                    if (interaction) {
                        SplashBaseActivity.this.postTask(() -> loadInteractionAd());
                    } else {
                        SplashBaseActivity.this.postTask(() -> loadFullscreenAd());
                    }
                }

                @Override
                public void onEvent(String s, String s1, String s2) {
                }

                // Close and result dispatches both end in proceedToMain, which releases the queued
                // load task.
                public void dispatchAdClosed(boolean isFullscreen) {
                    onAdClosed(isFullscreen);
                }

                public void dispatchAdResult(boolean skipped, String reason) {
                    onAdResult(skipped, reason);
                }
            });
            if (interaction) {
                ServiceManager.getActivityActionService().showInteraction(activityRef2.get(), "splash2_interaction");
            } else {
                ServiceManager.getActivityActionService().showFullscreen(activityRef2.get(), "splash2_fullscreen");
            }
        }
    }

    /**
     * Reacts only to a SplashActivity launched with code "splash2" or "splash2_backup" while the
     * SDK is ready. A null intent yields an empty code and is ignored.
     */
    public void onActivityReady(Activity activity) {
        if (isAdEnabled() && activity != null) {
            String code;
            if (activity.getIntent() != null) {
                code = activity.getIntent().getStringExtra("code");
            } else {
                code = "";
            }
            if (("splash2".equals(code) || "splash2_backup".equals(code)) && activity instanceof SplashActivity) {
                ServiceManager.getConfigService().requestConfig(jsonObject -> showAfterSplash2Ad(jsonObject));
            }
        }
    }

    /**
     * Only a status of 1, while splashAdShown is still false, posts initSplashAndProceed into the
     * queue.
     */
    private void onSplashAdStatus(int loadState) {
        if (loadState == 1 && !splashAdShown) {
            postTask(() -> initSplashAndProceed());
        }
    }

    /**
     * The ad framework starts only when isAnalyticsEnabled is false, the SDK is ready and the
     * service config is not disabled.
     */
    public void initAdSdk() {
        if (!isAnalyticsEnabled() && ServiceManager.getSdkInfoService().isReady() && !ServiceManager.getInstance().getConfig().isDisabled()) {
            //广告框架初始化
            AdConfigManager.getInstance().init(getApplicationContext(), "YOUR_APP_KEY", loadState ->
            {
                onSplashAdStatus(loadState);
            });
        }
    }

    /**
     * The arguments are ignored; any splash outcome advances the queue.
     */
    private void onSplashResult(boolean skipped, String reason) {

        proceedToMain();
    }

    public void dispatchSplashResult(boolean skipped, String reason) {
        onSplashResult(skipped, reason);
    }

    /**
     * isFullscreen is ignored; any dismissal advances the queue.
     */
    private void onAdDismissed(boolean isFullscreen) {
        proceedToMain();
    }

    public void dispatchAdDismissed(boolean isFullscreen) {
        onAdDismissed(isFullscreen);
    }

    /**
     * Every queued task must end by calling this. 100 ms later runQueuedTask drops the head; while
     * queueState is 0 the call has no effect.
     */
    public void proceedToMain() {
        handler.postDelayed(() -> runQueuedTask(), 100);
    }

    // 移除当前任务并调度下一个
    private void runQueuedTask() {
        if (queueState == 1) {
            queueIndex--;
            if (taskQueue.size() > 0) {
                taskQueue.remove(0);
            }
            queueState = 0;
            scheduleQueue();
        }
    }

    // 任务调度
    public void scheduleQueue() {
        if (taskQueue.size() > 0) {
            if (queueState == 0 && ready) {
                if (isPaused()) {
                    return;
                }
                queueState = 1;
                handler.postDelayed(() -> runNextTask(), 200);
            }
        } else {
            queueState = 0;
        }
    }

    // 执行下一个任务
    private void runNextTask() {
        if (tryRunQueued()) {
            taskQueue.get(0).run();
        }
    }

    /**
     * If the activity is paused, not ready or the queue is empty when the delay ends, the state
     * returns to 0 so a later scheduleQueue can start the head again.
     */
    private boolean tryRunQueued() {
        if (!isPaused() && ready && taskQueue.size() > 0) {
            return true;
        }
        queueState = 0;
        return false;
    }

    public boolean isPaused() {
        return pause;
    }

    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Appends without scheduling. The task waits until a later postTask, insertTask, onResume or
     * task completion calls scheduleQueue.
     */
    public void addTask(Runnable task) {
        taskQueue.add(task);
    }

    public void postTask(Runnable task) {
        taskQueue.add(task);
        scheduleQueue();
    }

    /**
     * When idle or queueIndex is positive, it inserts at queueIndex clamped to the list size. When
     * the head is running and queueIndex is 0 or less, it inserts at 1 so the running head keeps
     * index 0. Example: idle [A, B] with queueIndex 1 gives [A, X, B] and queueIndex 2; a second
     * call gives [A, X, Y, B].
     */
    public synchronized void insertTask(Runnable task) {
        int i;
        if (queueState == 0 || queueIndex > 0) {
            i = queueIndex < 0 ? 0 : (queueIndex > taskQueue.size() ? taskQueue.size() : queueIndex);
            taskQueue.add(i, task);
        } else {
            taskQueue.add(1, task);
        }
        if (queueIndex < 0) {
            queueIndex = 0;
        }
        queueIndex++;
        scheduleQueue();
    }

    /**
     * Jumps to the front: index 0 when idle, otherwise index 1 behind the running head. queueIndex
     * grows so that later insertTask calls land after it.
     */
    public synchronized void insertTaskNow(Runnable task) {
        int i = queueState == 0 ? 0 : 1;
        taskQueue.add(i, task);
        if (queueIndex < 0) {
            queueIndex = 0;
        }
        queueIndex++;
        scheduleQueue();
    }

    /**
     * A non-root instance handles its push intent before super.onCreate and is marked as not
     * owning the shared tab state.
     */
    public void onCreate(@Nullable @NullableParam Bundle savedInstanceState) {
        if (!isTaskRoot()) {
            ownsTask = false;
            handlePushIntent(getIntent());
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The queue is cleared and handler callbacks removed so that no delayed runNextTask or
     * runQueuedTask fires on a destroyed activity. The null checks cover teardown before initViews
     * ran.
     */
    @Override
    public void onDestroy() {
        if (ownsTask) {
            BottomTabManager.getInstance().removeObserver();
            onReleaseResources();
        }
        if (adManager != null) {
            adManager.detach();
        }
        if (!taskQueue.isEmpty()) {
            taskQueue.clear();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        CoinViewModel.getInstance().getWalletData().removeObservers(this);
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        ownsTask = true;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the back key goes to the same web-history handling as
        // onBackPressed.
        if (4 == keyCode) {
            if (handleBackNavigation()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (handleBackNavigation()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Applies only when the current tab's fragment is a WebViewFragment. Web history is popped
     * first; otherwise back is still consumed when the fragment reports ready.
     */
    public boolean handleBackNavigation() {
        IQfqModule mIModItem = tabPager != null ? tabPager.getModule(tabPager.getCurPageIndex()) : null;
        if (mIModItem != null && mIModItem.getFragment() != null
                && mIModItem.getFragment() instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) mIModItem.getFragment();
            //获取当前webView
            WebView webView = webViewFragment.getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if (webViewFragment.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The check reads super.getResources, so it does not recurse. A default Configuration has
     * fontScale 1.0, so enlarged system fonts are ignored.
     */
    @Override
    public Resources getResources() {

        //全局重置字体大小
        if (shouldResetFontScale()) {
            if (super.getResources().getConfiguration().fontScale != 1.0f) {
                android.content.res.Configuration newConfig = new android.content.res.Configuration();
                newConfig.setToDefaults();
                return createConfigurationContext(newConfig).getResources();
            }
        }
        return super.getResources();
    }

    /**
     * 是否重置字体大小
     */
    public boolean shouldResetFontScale() {
        // Off by default; subclasses override it to force a font scale of 1.0.
        return false;
    }

    @Override
    public boolean isMainPage() {
        return true;
    }

    /**
     * Returns without action when there is no intent or the push app-id meta-data is empty. It
     * also stops when the startup InitializationProvider's meta-data lacks the push initializer
     * key; a failed lookup is logged and leaves handling disabled.
     */
    private void handlePushIntent(Intent intent) {
        if (intent == null
                || TextUtils.isEmpty(QfqSystemUtil.getMetaData(getApplicationContext(), "GETUI_APPID"))) {
            return;
        }

        // 仅在注册了个推初始化器时处理
        boolean enable = false;
        try {
            ComponentName componentName = new ComponentName(getPackageName(), InitializationProvider.class.getName());
            PackageManager packageManager = getPackageManager();
            ProviderInfo providerInfo = packageManager.getProviderInfo(componentName, PackageManager.GET_META_DATA);
            Bundle bundle = providerInfo.metaData;
            if (bundle != null) {
                enable = bundle.containsKey("qlib.core.getui.sdk.GeTuiInitializer");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!enable) {
            return;
        }

        // 解析推送消息
        String payload = intent.getStringExtra("payload");
        if (!TextUtils.isEmpty(payload)) {
            // The payload is Base64-encoded JSON. A "switchTab" action stores actionValue in
            // BottomTabManager, and the tab observer turns it into navigateToPage. Malformed JSON
            // is logged and ignored.
            payload = new String(Base64.decode(payload, Base64.DEFAULT));
            try {
                JSONObject json = new JSONObject(payload);
                if ("switchTab".equals(json.optString("actionType"))) {
                    BottomTabManager.getInstance().putValue(json.optString("actionValue"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // 点击自定义内容
            String actionId = intent.getStringExtra("gtaction");
            if (!TextUtils.isEmpty(actionId)) {
                Class<?> clazz = Class.forName("com.igexin.sdk.PushManager");
                Object pushManager = clazz.getDeclaredMethod("getInstance").invoke(null);

                // 任务id
                String taskId = intent.getStringExtra("gttask");

                // 推送消息唯一标识
                String messageId = intent.getStringExtra("gtmessageid");
                // The click statistic is sent only when the intent carries a message id. Otherwise
                // the id is the MD5 hex of taskId, clientId and a random UUID. BigInteger drops
                // leading zeros, so the id may be shorter than 32 hex digits.
                if (TextUtils.isEmpty(messageId)) {
                    // 无messageId时，使用任务id + clientId + uuid组合来标识消息
                    String clientId = (String) clazz
                            .getMethod("getClientid", Context.class)
                            .invoke(pushManager, getApplicationContext());
                    String uuid = UUID.randomUUID().toString().replaceAll("-", "");
                    String value = taskId + clientId + uuid;
                    byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
                    messageId = new BigInteger(1, digest).toString(16);
                } else {
                    QfqStatistics.create("getuiEvent")
                            .params("getui_event", "点击")
                            .params("messageid", messageId)
                            .send();
                }

                String msg = String.format("[taskid:%s, gtaction:%s, msgId:%s]", taskId, actionId, messageId);

                if (actionId != null) {
                    int actionInt = Integer.parseInt(actionId);
                    boolean result = (Boolean) clazz.getDeclaredMethod(
                                    "sendFeedbackMessage",
                                    Context.class, String.class, String.class, int.class)
                            .invoke(
                                    pushManager,
                                    getApplicationContext(),
                                    taskId,
                                    messageId,
                                    actionInt
                            );
                }
            }
        } catch (Exception e) {
            Log.e("GTException", "MainActivity上传个推点击事件失败");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }

    /**
     * Four entries (file storage, phone, location, calendar), each with an empty description;
     * passed to PermissionActivity in onFinish.
     */
    public List<PermissionItem> buildPermissionList() {
        List<PermissionItem> datas = new ArrayList<>();
        datas.add(new PermissionItem("管理文件存储授权", ""));
        datas.add(new PermissionItem("手机电话权限", ""));
        datas.add(new PermissionItem("地理位置权限", ""));
        datas.add(new PermissionItem("日历权限", ""));
        return datas;
    }

    /**
     * A null response gives a null session and a null panel. Only a non-null session pushes its
     * fields to the user service, but the onUserInfoChanged hook runs in every case.
     */
    private void onUserInfoLoaded(ApiResponse response) {
        UserSession session;
        if (response == null) {
            session = null;
        } else {
            session = response.ext;
        }
        if (session != null) {
            ServiceManager.getUserService()
                    .updateUserInfo(new UserInfoParams(session.getSystime(), session.getTs(), session.getToken(),
                            session.getLtype(), session.getUid(), session.getSc(), session.getCoin(),
                            session.getToday(), session.getCash()));
        }
        onUserInfoChanged(session, response == null ? null : (RewardPanel) response.model);
    }

    /**
     * Empty hook that subclasses override to react to wallet updates.
     */
    public void onUserInfoChanged(UserSession session, RewardPanel panel) {
    }

    /**
     * The flag stops new tasks from starting; a task already running continues.
     */
    @Override
    public void onPause() {
        super.onPause();
        pause = true;
    }

    /**
     * Clears the pause flag and restarts any queue that was held while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        pause = false;
        scheduleQueue();
    }

    /**
     * Empty hook, called only from onDestroy when this instance owns the task.
     */
    public void onReleaseResources() {
    }

    /**
     * The superclass gets the first chance. An unhandled non-empty uri either opens the lucky-draw
     * channel page or goes to ObserverHub, whose result is returned.
     */
    @Override
    public boolean navigateToPage(String uri) {
        boolean found = super.navigateToPage(uri);
        if (!found && !TextUtils.isEmpty(uri)) {
            if ("qfq_web_draw_packet".equals(uri)) {
                AdChannelService adChannelService = ServiceManager.getAdChannelService();
                Context mContext = activityRef2.get();

                // The page URL is the channel service's app key followed by "game/lucky", with
                // page refresh disabled.
                PageConfig config = new PageConfig()
                        .setUrl(ServiceManager.getAdChannelService().getAppKey() + "game/lucky")
                        .setStatusBarColor("#f76a1a");
                adChannelService.initChannel(mContext, config.setHasRefresh(false));
                return true;
            } else {
                return ObserverHub.getInstance().dispatch(uri);
            }
        }
        return found;
    }
}
