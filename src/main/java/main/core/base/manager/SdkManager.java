/*
 * Keeps one process-wide manager that configures the ad/config SDK, logs the user in and tells
 * registered listeners how that went. init must run first: it copies manifest values into the
 * SessionConfig and builds the InitListener. startSdkInit or initSdk then hands that listener to
 * AdConfigManager. On success the listener logs in by openId, from the cached openId, or by
 * reporting a preset account. The login path then binds cached WeChat details, refreshes the user
 * and SdkInfo, and calls notifyInitResult. initResult, loginType, retryCount and the callback list
 * are shared mutable state across these asynchronous callbacks.
 */
package main.core.base.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ad.config.model.UserInfo;
import ad.config.model.ConfigBean;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.sdk.bridge.loader.AppDataLoader;
import app.sdk.bridge.loader.EventReportLoader;
import app.sdk.bridge.loader.ConfigInterfaceLoader;
import app.sdk.bridge.loader.NetworkLoader;
import app.sdk.bridge.loader.AdLoader;
import app.sdk.bridge.loader.StatisticsLoader;
import com.app.sdk.splash.SplashManager;
import com.app.sdk.splash.PrivacyActivity;
import app.reward.sdk.model.ApiResponse;
import com.sdk.core.http.HttpRequest;
import main.core.base.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.FeatureGate;
import app.util.ToastUtils2;

import app.popupwindow.ServiceLocator;
import app.popupwindow.SensorsAnalytics;
import app.popupwindow.AdHelper;

import app.observer.ObserverHub;

import app.session.Tracker;
import app.session.SessionConfig;
import app.session.SessionListener;

import app.usercoin.ServerUrls;
import app.usercoin.SelectListener;
import app.usercoin.CoinViewModel;

import app.tabs.TabManager;

import app.share.ObservableFlag;

import app.adconfig.AdConfigManager;
import app.adconfig.InitListener;
import app.adconfig.SdkConfig;
import app.adconfig.WebViewCallbacks;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.report.QfqReportEvent;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * SDK 管理类，负责初始化和账号管理等功能
 */
public class SdkManager {

    /**
     * Tag for the error logs written when login or SDK initialisation fails.
     */
    private static final String logTag = "rma3";

    // 单例模式实现
    private static final SdkManager instance = new SdkManager();

    /**
     * 应用是否处于前台
     */
    private static final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    // SDK 初始化配置
    private SessionConfig config;

    // SDK 初始化监听
    private InitListener initListener;

    // 额外配置参数
    private ObserverHub extraConfig;

    // 回调监听列表，用于在初始化完成后通知
    private final List<SessionListener> callbacks = new ArrayList<>();

    // 初始化状态
    private Boolean initResult = null;
    /**
     * When set through setAccount, onInitSuccess calls its report() instead of starting any login;
     * resetState clears it.
     */
    private Tracker account;

    /**
     * 登录状态
     * 0 初始状态
     * 4 通过 openId 登录中
     */
    private byte loginType = 0;

    // 重试次数
    private int retryCount = 0;

    private boolean initialized = false;

    // 权限标识
    private boolean permissionGranted;

    // 用于匹配的 ID 集合
    private Set<String> pendingIds = new HashSet<>();

    // 私有构造函数，防止外部实例化
    private SdkManager() {
    }

    // 获取单例实例
    public static SdkManager getInstance() {
        return instance;
    }

    // 获取日志标签
    public static String getLogTag() {
        return logTag;
    }

    // 获取前台状态的可变 LiveData 对象
    public static MutableLiveData getLoginStateLiveData() {
        // Returns the same object as observeLoginState, but as a raw mutable type, so holders can
        // also set values on it.
        return loginState;
    }

    // 检查是否具有相关权限
    private static boolean hasPermission(Context context) {
        // The result of this check is stored in permissionGranted; initSdk refuses to start while
        // it is false.
        return PrivacyActivity.isPrivacyShown(context);
    }

    public static void initWeChat(Context context) {
        // Delegates to registerWeChat, which installs a mini-program handler only when a WeChat
        // app id can be resolved.
        registerWeChat(context);
    }

    // 获取前台状态的 LiveData 对象
    public static LiveData<Boolean> observeLoginState() {
        return loginState;
    }

    // 检查应用当前是否处于前台
    public static boolean isLoggedIn() {
        // The value is null until the first ON_START, so this reports false before the process has
        // ever been started.
        Boolean isLoggedIn = loginState.getValue();
        return isLoggedIn != null && isLoggedIn;
    }

    // 重置状态
    private void resetState() {
        // Called from init before the new config is assigned; pendingIds, config and initListener
        // are not touched here, so ids added earlier survive a re-init.
        callbacks.clear();
        initResult = null;
        loginType = 0;
        retryCount = 0;
        account = null;
        permissionGranted = false;
        extraConfig = null;
    }

    // 保存微信用户信息
    private void storeWeChatCredentials(String avatar, String nickname) {
        SelectListener user = CoinViewModel.getInstance().getSelectListener();
        // With no user loaded yet nothing is stored; otherwise bindState 1 marks the user as
        // bound.
        if (user != null) {
            // 绑定成功
            user.bindState = 1;
            // 更新微信信息
            user.avatar = avatar;
            user.nickname = nickname;
        }
    }

    // 构建 SDK 信息
    private void buildSdkInfo() {
        // The SdkInfo already held by QfqService is updated in place, and a fresh object is still
        // built below and pushed through QfqBaseInitializer.
        QfqSdkInfo qfqSdkInfo = QfqService.getInstance().getSdkInfo();
        if (qfqSdkInfo != null) {
            // 更新已有的 SDK 信息
            qfqSdkInfo.setAppChannel(config.resolveUserName());
            qfqSdkInfo.setTurn(AdHelper.getTurn2());
            qfqSdkInfo.setAdTurn(AdHelper.getAdTurn2());
            qfqSdkInfo.setAppOpen(ServiceLocator.getService().getAppOpen());
            // 更新memberId
            qfqSdkInfo.setMemberId(AdHelper.getMemberId());
            qfqSdkInfo.setCsjId(AdHelper.getPlatformName());//csj
            qfqSdkInfo.setAdPopConfirm(AdHelper.isAdReady());
        }
        QfqSdkInfo sdkInfo = new QfqSdkInfo();
        // Fills the new info from config values, AdHelper and the service locator, so config must
        // already be set by init.
        sdkInfo.setDebug(config.isLoggedIn());
        // 填充AppId
        sdkInfo.setAppId(config.getToken());
        // 填充应用名称
        sdkInfo.setAppName(config.getUserName());
        // 填充应用渠道
        sdkInfo.setAppChannel(config.resolveUserName());
        sdkInfo.setTurn(AdHelper.getTurn2());
        sdkInfo.setAdTurn(AdHelper.getAdTurn2());
        sdkInfo.setAppOpen(ServiceLocator.getService().getAppOpen());
        sdkInfo.setMemberId(AdHelper.getMemberId());
        sdkInfo.setCsjId(AdHelper.getPlatformName());
        sdkInfo.setLogEnabled(config.isMuted());
        // 设置SDK自定义参数
        config.putExtra("teenagerMode", config.isPending());
        config.putExtra("deviceId", AdHelper.getUserName());
        sdkInfo.setCustomConfig(config.getExtras());
        // 加载类配置
        sdkInfo.setQfqAdLoader(new AdLoader());
        sdkInfo.setQfqDataLoader(new AppDataLoader());
        sdkInfo.setQfqNetworkLoader(new NetworkLoader());
        sdkInfo.setQfqConfigInterfaceLoader(new ConfigInterfaceLoader());
        sdkInfo.setAdPopConfirm(AdHelper.isAdReady());
        // Announces the new info to the base initializer, then stores it as JSON under
        // "QfqSdkInfo" in the default MMKV, replacing it on every refresh.
        QfqBaseInitializer.notifySdkInitSuccess(sdkInfo);
        //SDK信息持久化
        MMKV.defaultMMKV().encode("QfqSdkInfo", QfqStringUtil.toJson(sdkInfo));
    }

    /**
     * 获取友盟渠道参数
     */
    private static String getUmengChannel(Context context) {
        // Any exception returns null, for example a missing package or an absent metaData bundle.
        // If the bundle exists but lacks the key, String.valueOf(null) yields the text "null".
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = applicationInfo.metaData.get("UMENG_CHANNEL");
            return String.valueOf(value);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取渠道信息
     */
    private static String getChannel(Context context) {
        String channel = getUmengChannel(context);
        // HumeSDK is asked only when the manifest channel is exactly "0". For example, a manifest
        // value "0" and a Hume value "abc" give "abc", while an empty Hume value keeps "0".
        if ("0".equals(channel)) {
            String humeChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(humeChannel)) {
                channel = humeChannel;
            }
        }
        return channel;
    }

    private static void registerWeChat(Context context) {
        // The lambda captures context and appId; each mini-program request creates its own IWXAPI
        // and always opens the release build of the given original id and path.
        WebViewCallbacks instance = AdConfigManager.getInstance();
        final String appId = getInstance().getWeChatAppId(context);
        if (!TextUtils.isEmpty(appId)) {
            instance.setMiniProgramHandler((originId, path) -> {
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = originId; // 填小程序原始id
                req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            });
        }
    }

    // 保存微信用户信息
    public static void saveWeChatInfo(SdkManager sdkManager, String avatarFile, String nickName) {
        sdkManager.storeWeChatCredentials(avatarFile, nickName);
    }

    // 刷新SDK信息
    public static void refreshSdkInfo(SdkManager sdkManager) {
        sdkManager.buildSdkInfo();
    }

    // 触发自动登录
    public static void triggerAutoLogin(SdkManager sdkManager, Context context) {
        sdkManager.autoLogin(context);
    }

    // 当前 ID 在集合中时使用空 openId 登录，否则从缓存登录
    private void autoLogin(Context context) {
        // Each pending id is compared with AdHelper.getCurrentId(), and equals is called on the
        // id. An empty set, or no match, falls through to the cached-openId login.
        boolean matched = false;
        if (pendingIds.size() != 0) {
            for (String id : pendingIds) {
                if (id.equals(AdHelper.getCurrentId())) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            // A matching id logs in with a null openId instead of the cached WeChat one.
            loginByOpenId(context, null);
        } else {
            loginFromCache(context);
        }
    }

    // 观察应用的生命周期变化
    private void observeAppLifecycle() {
        // Each call adds another observer, and init calls this on every run that passes the
        // feature gate; ON_START sets true and ON_STOP sets false.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                loginState.setValue(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                loginState.setValue(false);
            }
        });
    }

    // 获取重试次数
    public static int getRetryCount(SdkManager sdkManager) {
        return sdkManager.retryCount;
    }

    // 获取账号对象
    public static Tracker getAccount(SdkManager sdkManager) {
        return sdkManager.account;
    }

    // 获取配置对象
    public static SessionConfig getConfig(SdkManager sdkManager) {
        return sdkManager.config;
    }

    // 增加重试次数，返回增加前的值
    public static int incrementRetryCount(SdkManager sdkManager) {
        // Post-increment: with retryCount 0 this returns 0 and leaves the field at 1.
        return sdkManager.retryCount++;
    }

    // 设置登录状态
    public static byte updateLoginType(SdkManager sdkManager, byte loginType) {
        sdkManager.loginType = loginType;
        // Returns the argument, so callers can use the assignment inline.
        return loginType;
    }

    public String getWeChatAppId(Context context) {
        // 获取微信Id
        String weChatAppID = config.getTitle();
        if (TextUtils.isEmpty(weChatAppID)) {
            ConfigBean navConfig = TabManager.getInstance().getNavConfig();
            if (navConfig != null) {
                weChatAppID = navConfig.getWeChatAppID();
                config.setTitle(weChatAppID);
            }
        }
        return weChatAppID;
    }

    // 使用 OpenId 登录
    public void loginByOpenId(Context context, String openId) {
        // State 4 is set before the asynchronous login; isLoggingIn does not count 4.
        loginType = 4;
        JSONObject extraData = new JSONObject();
        AdConfigManager.getInstance().login(openId, extraData, new WebViewCallbacks.LoginCallback() {
            @Override
            public void onLoginSuccess(UserInfo userInfo, String userInfoStr) {
                SensorsAnalytics.setDeviceProfile(false);
                TypeToken<ApiResponse<SelectListener>> typeToken = new TypeToken<ApiResponse<SelectListener>>() {
                };
                ApiResponse<SelectListener> loginResponse =
                        (ApiResponse<SelectListener>) QfqStringUtil.fromJson(userInfoStr, typeToken.getType());
                // A bound user marks ObservableFlag ready. Otherwise, when the secure flag is on,
                // binding is attempted from the cached WeChat details.
                if (loginResponse != null && loginResponse.model != null && loginResponse.model.isBound()) {
                    ObservableFlag.getInstance().setReady(true);
                } else {
                    if (getConfig(SdkManager.this).isSecureFlag()) {
                        bindWeChatInfo(context);
                    }
                }
                // The parsed model replaces the current user right away; fetchUserInfo then
                // reloads it asynchronously.
                if (loginResponse != null && loginResponse.model != null) {
                    // 更新用户信息
                    CoinViewModel.getInstance().setSelectListener(loginResponse.model);
                }
                // 获取用户信息
                fetchUserInfo(context);
                // SdkInfo is rebuilt before success is announced, and notifyInitResult(true) also
                // empties the callback list.
                refreshSdkInfo(SdkManager.this);
                notifyInitResult(true, null);
            }

            @Override
            public void onLoginFailed(String errorMsg) {
                Log.e(logTag, "loginFailed:[errorMsg=" + errorMsg + "]");
                // Failure keeps the listeners registered, so they also hear a later successful
                // attempt.
                notifyInitResult(false, "用户登陆失败：" + errorMsg);
            }
        });
    }

    // 从缓存中登录
    public void loginFromCache(Context context) {
        // The empty default means a never-stored or logged-out openId takes the failure branch.
        // That branch sets state 1, which isLoggingIn counts.
        String openId = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(openId)) {
            loginType = 1;
            notifyInitResult(false, "微信自动登陆失败,本地没有openId");
        } else {
            // 自动登陆
            loginByOpenId(context, openId);
        }
    }

    public SessionConfig getConfig() {
        return config;
    }

    public void setExtraConfig(ObserverHub extraConfig) {
        this.extraConfig = extraConfig;
    }

    /**
     * 登录状态是否为 1、2 或 3
     */
    public boolean isLoggingIn() {
        // State 4 from loginByOpenId and state 0 both return false.
        if (loginType == 1 || loginType == 2 || loginType == 3) {
            return true;
        }
        return false;
    }

    // 添加用于匹配的ID
    public void addPendingIds(Set<String> pendingIds) {
        // 直接添加新的值而不清除旧值
        this.pendingIds.addAll(pendingIds);
    }

    public ObserverHub getExtraConfig() {
        return extraConfig;
    }

    // 绑定分享码
    public void bindShareCode(Context context) {
        // 获取用户信息
        SelectListener userInfo = CoinViewModel.getInstance().getSelectListener();
        // Binding needs the config enabled, a loaded user with shareCodeEnabled, no share code on
        // that user yet, and a share code from FeatureGate.
        if (!config.isEnabled() || userInfo == null || !userInfo.shareCodeEnabled) {
            return;
        }
        if (userInfo == null || TextUtils.isEmpty(userInfo.shareCode)) {
            String shareCode = FeatureGate.getShareCode(context);
            if (!TextUtils.isEmpty(shareCode)) {
                // The success callback writes the code onto whatever user CoinViewModel holds at
                // that moment.
                HttpRequest.syncWithUrl(ServerUrls.getBaseUrl(), "v1/bindsharecode")
                        .putParam("shareCode", shareCode)
                        .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                // 记录已绑定的分享码
                                CoinViewModel.getInstance().getSelectListener().shareCode = shareCode;
                            }
                        });
            }
        }
    }

    // 登录出错时
    public void onLoginError(String account) {
        // Sets state 3 and passes the given string on as the listeners' error message.
        loginType = 3;
        notifyInitResult(false, account);
    }

    // 启动页加载成功：登录流程结束
    public void onLoadSucceeded(Context context) {
        // Only loginType is reset; initResult and the listeners are left as they are.
        loginType = 0;
    }

    // 添加回调
    public void addCallback(SessionListener listener) {
        // A late listener hears an existing result at once. After success it is not stored,
        // because success clears the list. After a failure it is kept to hear a retry, and
        // contains() stops duplicates.
        if (initResult != null) {
            listener.onStateChanged(isInitialized());
            if (isInitialized()) {
                // 初始化完成，直接返回
                return;
            }
        }
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public void removeCallback(SessionListener listener) {
        callbacks.remove(listener);
    }

    /**
     * SDK初始化回调
     */
    public void notifyInitResult(boolean success, String errorMsg) {
        // Each listener gets onResult with the message, then onStateChanged with the flag.
        initResult = success;
        for (SessionListener listener : callbacks) {
            listener.onResult(errorMsg);
            listener.onStateChanged(success);
        }
        if (success) {
            // Success empties the list, so listeners fire at most once for a success; failures
            // keep them for the next attempt.
            callbacks.clear();
        }
    }

    // 初始化 SDK
    public void init(final Application context, SessionConfig config) {
        // 功能统计
        QfqStatistics.init(new StatisticsLoader());
        // 业务数据上报初始化
        QfqReportEvent.init(new EventReportLoader());
        // 功能未开启时不做初始化
        if (!FeatureGate.isFeatureEnabled(context)) {
            // Statistics and event reporting are set up before this gate, so they run even when
            // the feature is off.
            return;
        }
        if (config == null) {
            // 配置参数为空
            throw new IllegalArgumentException();
        }
        // State is cleared and the foreground observer added before the new config is stored.
        resetState();
        observeAppLifecycle();
        this.config = config;
        // Missing user name falls back to the app_name string resource.
        if (TextUtils.isEmpty(config.getUserName())) {
            // 默认使用应用名称
            this.config.setUserName(context.getString(R.string.app_name));
        }
        // 设置渠道
        this.config.setFallbackId(getChannel(context));
        // 读取 AppId 和 MD5
        String appId = FeatureGate.getMetaData(context, "QFQ_APP_ID");
        // Manifest meta-data QFQ_APP_ID overrides the config token, and QFQ_APP_MD5 the region,
        // only when present.
        if (!TextUtils.isEmpty(appId)) {
            this.config.setToken(appId);
        }
        String appMD5 = FeatureGate.getMetaData(context, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(appMD5)) {
            this.config.setRegion(appMD5);
        }
        // The listener is only built here; startSdkInit or initSdk hand it to AdConfigManager, and
        // both throw if init has not created it.
        initListener = new InitListener() {
            @Override
            public void onInitSuccess() {
                // With a preset account, no login runs. Otherwise the autologin path is used when
                // the secure flag is on and either the app is open or the config is not locked.
                // Every other case logs in with a null openId.
                if (getAccount(SdkManager.this) != null) {
                    getAccount(SdkManager.this).report();
                } else {
                    if (getConfig(SdkManager.this).isSecureFlag()
                            && (ServiceLocator.getService().getAppOpen() || !getConfig(SdkManager.this).isLocked())) {
                        SdkManager.triggerAutoLogin(SdkManager.this, context);
                    } else {
                        loginByOpenId(context, null);
                    }
                }
                // The WeChat handler is registered after each successful init, whichever login
                // branch ran.
                SdkManager.initWeChat(context);
            }

            @Override
            public void onInitFailed(String errorMsg) {
                // Failure resets loginType to 0 before notifying listeners with the prefixed
                // message.
                SdkManager.updateLoginType(SdkManager.this, (byte) 0);
                Log.e(logTag, "onQfqInitFailed:[errorMsg=" + errorMsg + "]");
                SdkManager.this.notifyInitResult(false, "SDK初始化失败：" + errorMsg);
            }
        };
        // Records whether the privacy screen has been shown; startSdkInit and initSdk read this
        // flag.
        permissionGranted = hasPermission(context);
    }

    // 开始初始化
    public void startSdkInit(Context context) {
        if (!FeatureGate.isFeatureEnabled(context)) {
            return;
        }
        // A true flag returns early. This covers privacy already shown at init time and any
        // earlier pass through this method.
        if (permissionGranted) {
            // 不重复初始化
            return;
        }
        if (initListener == null) {
            throw new IllegalArgumentException();
        }
        // Nothing starts when the service already reports the app as open.
        if (ServiceLocator.getService().isAppOpen()) {
            return;
        }
        // The flag is set before starting, so a second call returns early; the cleared result lets
        // addCallback queue listeners meanwhile.
        permissionGranted = true;
        initResult = null;
        AdConfigManager.startInit(initListener);
    }

    // 是否初始化成功
    public boolean isInitialized() {
        return initResult != null && initResult;
    }

    // 初始化 SDK
    public void initSdk(Application context) {
        if (!FeatureGate.isFeatureEnabled(context)) {
            return;
        }
        // Only a successful result stops re-entry; a null or failed result lets initialisation run
        // again.
        if (isInitialized()) {
            // 已经初始化
            return;
        }
        // Re-reads the privacy state, so calling this again after the user has agreed will
        // proceed.
        permissionGranted = hasPermission(context);
        if (!permissionGranted) {
            // 用户没有同意用户隐私协议
            return;
        }
        // 请求参数
        if (config == null || initListener == null) {
            // 配置信息为空
            throw new IllegalArgumentException();
        }
        // 初始化SDK配置
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .token(config.getToken())
                .userName(config.getUserName())
                .channel(config.resolveUserName())
                // 版本号
                .version("5.3.3")
                // 包名
                .packageName(context.getPackageName())
                .region(config.getRegion())
                .loggedIn(config.isLoggedIn())
                .verified(config.isVerified())
                .whitelist(new HashSet<String>() {{
                    add("20002");
                }})
                .build();
        // Clearing the result makes isInitialized false while the asynchronous init runs, so new
        // listeners are queued.
        initResult = null;
        // 开始初始化
        AdConfigManager.init(context, sdkConfig, initListener);
    }

    public void setLoginType(byte loginType) {
        this.loginType = loginType;
    }

    // 获取用户信息
    public void fetchUserInfo(Context context) {
        // 获取用户信息
        HttpRequest.asyncWithUrl(ServerUrls.getBaseUrl(), "v1/getuser")
                .execute(new HttpRequest.ResponseCallback<SelectListener>(SelectListener.class) {

                    @Override
                    public void onSuccess(SelectListener response) {
                        // A null response leaves the current user unchanged.
                        super.onSuccess(response);
                        if (response != null) {
                            CoinViewModel.getInstance().setSelectListener(response);
                        }
                    }
                });
    }

    // 登出
    public void logout(Context context, boolean closeAccount) {
        // 清理微信信息
        QfqPreferencesUtil.putString(context, "login_wx_openid", "");
        // Writing an empty openId makes the next loginFromCache fail with state 1; the
        // close-account flag is written only on request.
        if (closeAccount) {
            // 注销账号
            QfqPreferencesUtil.putBoolean(context, "logout_close_account", true);
        }
        // Listeners, account and config are kept; only result, login state and retry count are
        // reset before the default splash opens.
        initResult = null;
        // 未登录
        loginType = 0;
        retryCount = 0;
        SplashManager.startDefaultSplash(context);
    }

    // 绑定微信信息
    public void bindWeChatInfo(Context context) {
        // The cached WeChat detail JSON and the bind-success flag decide whether a server call is
        // needed.
        String bindInfoCache = QfqPreferencesUtil.getString(context, "login_wx_info_detail");
        boolean bindSuccess = QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success", false);
        SelectListener userInfo = CoinViewModel.getInstance().getSelectListener();
        // 已经绑定
        if (bindSuccess && !TextUtils.isEmpty(bindInfoCache) &&
                userInfo != null && userInfo.isBound()) {
            // Every check must pass: flag set, detail cached, and the current user bound.
            ObservableFlag.getInstance().setReady(true);
            return;
        }
        if (TextUtils.isEmpty(bindInfoCache)) {
            // Without cached details there is nothing to bind, so the ready flag is set false.
            ObservableFlag.getInstance().setReady(false);
            return;
        }
        JSONObject bindJson = null;
        // 解析为 JSONObject
        try {
            // Malformed JSON is only printed; the null object then takes the not-ready branch.
            bindJson = new JSONObject(bindInfoCache);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bindJson == null) {
            ObservableFlag.getInstance().setReady(false);
            return;
        }
        // Avatar and nickname are kept so either the success path or the already-bound path can
        // store them.
        final String headImgUrl = bindJson.optString("headimgurl");
        final String nickName = bindJson.optString("nickname");
        // 提交绑定信息
        HttpRequest.syncWithUrl(ServerUrls.getBaseUrl(), "share/bindwechat")
                .putParam("wechatId", getWeChatAppId(context))
                .putParam("openId", bindJson.optString("openid"))
                .putParam("unionId", bindJson.optString("unionid"))
                .putParam("nickname", bindJson.optString("nickname"))
                .putParam("sex", bindJson.optInt("sex"))
                .putParam("province", bindJson.optString("province"))
                .putParam("city", bindJson.optString("city"))
                .putParam("headImgUrl", bindJson.optString("headimgurl"))
                .putParam("country", bindJson.optString("country"))
                .putParam("language", bindJson.optString("language"))
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        // This exact server message counts as success: the details are saved,
                        // ready is set and the flag persisted.
                        if ("该微信号已绑定，无需重复绑定".equals(errorMsg)) {
                            // 绑定成功
                            SdkManager.saveWeChatInfo(SdkManager.this, headImgUrl, nickName);
                            ObservableFlag.getInstance().setReady(true);
                            QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        } else {
                            // Other failures retry once. With retryCount 0 it becomes 1 and
                            // binding repeats; a second failure shows a toast and clears ready.
                            // Only resetState or logout set the count back to 0.
                            if (SdkManager.getRetryCount(SdkManager.this) == 0) {
                                SdkManager.incrementRetryCount(SdkManager.this);
                                SdkManager.this.bindWeChatInfo(context);
                            } else {
                                ToastUtils2.showShort(context, errorMsg);
                                ObservableFlag.getInstance().setReady(false);
                            }
                        }
                        // A statistics event with the member id and message is sent for every
                        // failure, including the already-bound case.
                        QfqStatistics.create("wechatLogin").params("login_state", "memberId:" + AdHelper.getMemberId() + " error:" + errorMsg).send();
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // The flag is persisted before the user is updated, so a later call with a
                        // bound user returns early.
                        QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        // 绑定成功
                        SdkManager.saveWeChatInfo(SdkManager.this, headImgUrl, nickName);
                        // 获取信息
                        SdkManager.this.fetchUserInfo(context);
                        // 标记绑定成功
                        ObservableFlag.getInstance().setReady(true);
                    }
                });
    }

    // 清除本地保存的微信信息
    public void clearWeChatInfo(Context context) {
        // Removes all three cached WeChat keys; in-memory user and login state are not touched.
        QfqPreferencesUtil.remove(context, "login_wx_openid");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail_bind_success");
    }

    public byte getLoginType() {
        return loginType;
    }

    public void setAccount(Tracker account) {
        this.account = account;
    }
}
