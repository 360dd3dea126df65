/*
 * A base splash screen that shows a timed progress bar while the SDK initializes, retries a failed
 * load automatically, offers a WeChat login button, and then hands the container to SplashManager
 * to show the splash ad before it closes itself. onCreate checks privacy consent and then calls
 * startLoading, which registers a SplashSessionListener with SdkManager and starts initialization.
 * The outcome comes back through setLoadResult and is applied on the UI thread. The progress
 * animator's end event drives automatic retries, using the shared fields retryCount, initDone and
 * loadCancelled. Subclasses supply the orientation and the loading and login hooks, and onDestroy
 * unregisters both callbacks.
 */
package com.sdk.core.splash.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import callback.Logger;
import listener.SplashSessionListener;
import app.popupwindow.AdHelper;
import app.session.SessionConfig;
import app.session.SessionListener;
import app.share.WxApiHelper;
import app.util.AppInitializer2;
import app.util.ToastUtils2;

import com.app.sdk.splash.PrivacyActivity;
import com.app.sdk.splash.SplashConfig;
import com.app.sdk.splash.SplashManager;
import main.core.base.manager.SdkManager;
import com.chicken.luckycome.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.AnimationUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract
class SplashActivity extends FragmentActivity
{

    /**
     * Static flag that is raised in onCreate and cleared in onDestroy, so it can be read without a
     * reference to the activity.
     */
    public static
    boolean isActive;
    public final String TAG = "QfqSplashActivity";
    /**
     * Set only by a tap on the error text; it makes the next startLoading call initSdk even while
     * a login is in flight, and startLoading clears it.
     */
    private boolean retryRequested = false;
    private ImageView wxLoginButton;
    private View progressContainer;
    private ProgressBar progressBar;
    private TextView statusText;
    public ViewGroup splashContainer;
    public String entryCode;
    /**
     * Number of automatic retries in the current cycle. The animator's end listener compares it
     * with the configured limit and resets it to 0 once the limit is reached. A nonzero value also
     * switches the progress text to the retry wording.
     */
    private int retryCount = 0;
    public ValueAnimator progressAnimator;
    /**
     * ValueAnimator.cancel fires onAnimationCancel before onAnimationEnd, so this flag stops a
     * cancelled run from counting as a timeout and starting a retry.
     */
    private boolean loadCancelled = false;
    /**
     * Becomes true on a successful load, after which the end of the animator never starts another
     * retry.
     */
    private boolean initDone = false;
    /**
     * Kept so the same listener can be removed in onDestroy; null means none is registered.
     */
    private SessionListener loginListener;
    private Logger splashCallback;

    /**
     * The subclass's value is applied through setRequestedOrientation at the start of onCreate.
     */
    @Override
    public abstract
    int getRequestedOrientation();

    /**
     * Back is swallowed here and in onKeyDown, so the user cannot leave during loading or the ad.
     */
    @Override
    public
    void onBackPressed()
    {
        // 屏蔽后退键
    }

    @Override
    public
    void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getRequestedOrientation());
        isActive = true;


        // 设置内容视图
        setContentView(getLayoutId());


        // 初始化视图
        initViews();


        // 处理启动参数
        entryCode = getIntent() != null ? getIntent().getStringExtra("code") : null;
        // A missing or empty "code" extra falls back to "splash". Only that entry code shows the
        // progress bar; any other code shows the bonus text and clears the container padding
        // before the ad.
        if (TextUtils.isEmpty(entryCode))
        {
            entryCode = "splash";
        }
        // 隐私协议检查
        if (PrivacyActivity.ensurePrivacyAgreed(this))
        {
            // 加载数据
            startLoading(false);

            // 打点上报QfqStatistics
            QfqStatistics.create("app_init_w").params("init_state_w", "启动页展示").send();
        }
    }

    /**
     * Shows progress for the splash entry, registers the login listener once, starts SDK
     * initialization when allowed, and then calls the subclass hook. The same method serves the
     * first load, automatic retries and tapped retries.
     */
    public
    void startLoading(boolean isRetry)
    {
        if ("splash".equals(entryCode))
        {
            startProgressAnimation();
        }
        else
        {
            showUserBonus();
        }
        // 创建登录回调监听器
        if (loginListener == null)
        {
            // The null guard keeps repeated retries from adding the same kind of listener to
            // SdkManager more than once.
            loginListener = new SplashSessionListener(this);
            SdkManager.getInstance().addCallback(loginListener);
        }


        // 判断是否需要重新加载
        if (retryRequested || retryCount > 0)
        {
            retryRequested = false;
            SdkManager.getInstance().initSdk(getApplication());
        }
        else if (!SdkManager.getInstance().isLoggingIn())
        {
            SdkManager.getInstance().initSdk(getApplication());
        }


        // 通知加载开始
        onLoadingStarted();
    }

    /**
     * Later methods use these views without null checks, so the layout from getLayoutId must
     * contain every id looked up here and in initLoginViews.
     */
    public
    void initViews()
    {
        // 获取容器视图
        splashContainer = findViewById(R.id.splash_container);
        // 设置标签
        splashContainer.setTag("SPLASH_CONTAINER_TAG");

        // 获取进度条相关视图
        progressContainer = findViewById(R.id.ll_progress_container);
        progressBar = findViewById(R.id.pb_splash);
        statusText = findViewById(R.id.tv_status);


        // 初始化登录相关视图
        initLoginViews();
    }

    /**
     * 初始化登录相关视图和逻辑
     */
    private
    void initLoginViews()
    {
        // 获取微信登录按钮
        wxLoginButton = findViewById(R.id.btn_wx_login);

        // 判断是否显示微信登录
        boolean showWechatLogin = isWechatLoginVisible();

        // 获取隐私复选框
        CheckBox privacyCheckBox = findViewById(R.id.cb_privacy);
        // The consent box is made visible only when WeChat login is offered; otherwise it keeps
        // the visibility given in the layout.
        if (showWechatLogin && privacyCheckBox != null)
        {
            privacyCheckBox.setVisibility(View.VISIBLE);
        }

        // 设置登录按钮点击事件
        if (wxLoginButton != null)
        {
            // 设置登录按钮点击事件
            wxLoginButton.setOnClickListener(view -> onWechatLoginClick(showWechatLogin, privacyCheckBox, view));
        }

        // 处理微信登录一次性标记
        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "login_with_wx_once"))
        {
            // 设置为安全登录
            SdkManager.getInstance().getConfig().setSecure(true);

            // 移除一次性标记
            QfqPreferencesUtil.remove(getApplicationContext(), "login_with_wx_once");
        }

        // 处理安全登录视图
        if (SdkManager.getInstance().getConfig().isSecureFlag())
        {
            // 去掉顶部视图内边距
            View topView = findViewById(R.id.iv_splash_top);
            // The top image view is assumed to exist whenever the secure flag is set.
            topView.setPadding(0, 0, 0, 0);

            // 移除容器padding
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 是否显示微信登录功能(检查渠道和安全标志)
     */
    public
    boolean isWechatLoginVisible()
    {
        // Both conditions must hold: the channel meta-data must be exactly "0" and the secure flag
        // must be on.
        return "0".equals(QfqSystemUtil.getMetaData(getApplicationContext(), "UMENG_CHANNEL")) //渠道是0
                && SdkManager.getInstance().getConfig().isSecureFlag();//安全
    }

    /**
     * 处理微信登录按钮点击事件
     */
    private
    void onWechatLoginClick(boolean showWechatLogin, CheckBox privacyCheckBox, View view)
    {
        // 如果已经是微信登录方式，不做处理
        if (SdkManager.getInstance().getLoginType() == 2)
        {
            return;
        }


        // 打点上报
        QfqStatistics.create("wechatLogin").params("login_state", "登陆点击").send();
        // The consent check only applies when WeChat login is offered; otherwise the click goes
        // ahead without it.
        if (showWechatLogin && privacyCheckBox != null && !privacyCheckBox.isChecked())
        {
            ToastUtils2.showShort(getApplicationContext(), "请勾选同意协议");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,未勾选同意协议").send();
            return;
        }


        // 设置登录方式
        SdkManager.getInstance().setLoginType((byte) 2);


        // 检查微信APPId是否绑定
        if (TextUtils.isEmpty(SdkManager.getInstance().getWeChatAppId(getApplicationContext())))
        {
            SdkManager.getInstance().onLoginError("未绑定微信APPId");
            ToastUtils2.showShort(getApplicationContext(), "请联系客服绑定微信APPId");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID").send();
            return;
        }


        // 检查微信是否存在
        if (WxApiHelper.getWxApi(getApplicationContext(), SdkManager.getInstance().getWeChatAppId(getApplicationContext())) == null)
        {
            SdkManager.getInstance().onLoginError("登陆取消,没有微信");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信").send();
            return;
        }

        // 检查账号是否已注销
        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false))
        {
            ToastUtils2.showShort(getApplicationContext(), getResources().getString(R.string.qfq_logout));
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销").send();
            return;
        }


        // 执行微信登录
        wxLoginButton.setVisibility(View.GONE);
        // The button is hidden before authorization starts; applyLoadResult shows it again if a
        // failed result arrives while logging in.
        WxApiHelper.authorize(getApplicationContext(), SdkManager.getInstance().getWeChatAppId(getApplicationContext()));


        // 启动进度动画(如果未运行)
        if (progressAnimator == null || !progressAnimator.isRunning())
        {
            startProgressAnimation();
        }
    }

    public
    void showSplashAd()
    {
        loadSplashAd();
    }

    private
    void loadSplashAd()
    {
        // 非 splash 入口时去掉容器内边距
        if (!"splash".equals(entryCode))
        {
            // Non-splash entries show the ad edge to edge.
            splashContainer.setPadding(0, 0, 0, 0);
        }


        // 加载广告并处理结果
        if (splashCallback != null)
        {
            // The previous callback is removed before a new one is registered, so repeated calls
            // never leave two callbacks reacting to the same ad.
            SplashManager.getInstance().removeCallback(splashCallback);
        }
        splashCallback = new Logger()
        {
            @Override
            public
            void onForward(String codeId, String reporterName, String reporterLogo)
            {
                // Hides the progress container as the ad takes over the screen.
                stopProgressAnimation();
                // 显示用户信息
                showUserBonus();
            }

            @Override
            public
            void onFinish(int nextAction)
            {
                // 显示用户信息
                showUserBonus();
                // 结束当前页
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };
        SplashManager.getInstance().addCallback(splashCallback);
        SplashManager.getInstance().showSplashNoFallback(SplashActivity.this, splashContainer, entryCode, !"splash".equals(entryCode));
    }

    /**
     * 开始进度条动画
     */
    private
    void startProgressAnimation()
    {
        // 检查并初始化进度动画
        if (progressAnimator != null)
        {
            // Cancelling the old animator fires its listener: onAnimationCancel sets
            // loadCancelled, so its onAnimationEnd does not retry, though it still calls
            // showLoginFailed if a login is in progress.
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Progress runs from 1 to 99 and never reaches 100 on its own; only showLoginFailed sets
        // 100.
        progressAnimator = ValueAnimator.ofInt(1, 99);


        // 获取启动页配置
        final SplashConfig config = SplashManager.getInstance().getConfig();


        // 显示进度相关视图
        progressContainer.setVisibility(View.VISIBLE);


        // 配置动画
        progressAnimator.addUpdateListener(animation -> onProgressUpdate(config, animation));
        progressAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public
            void onAnimationCancel(Animator animation)
            {
                loadCancelled = true;
            }

            @Override
            public
            void onAnimationEnd(Animator animation)
            {
                // 正在登录时交给登录失败处理
                if (SdkManager.getInstance().isLoggingIn())
                {
                    // Ending during a login skips the retry logic. showLoginFailed itself acts
                    // only for login type 3.
                    showLoginFailed();
                    return;
                }


                // 动画完成未取消且未初始化
                if (!loadCancelled && !initDone)
                {
                    // Example with getAutoRetryTimes() returning 2: the first timeout raises
                    // retryCount to 1 and reloads, and the second raises it to 2. On the third
                    // timeout 2 < 2 is false, so the error is shown and the count returns to 0.
                    if (retryCount < SplashManager.getInstance().getConfig().getAutoRetryTimes())
                    {
                        // 未超过最大重试次数，继续重试
                        retryCount++;
                        startLoading(true);
                    }
                    else
                    {
                        // 超过最大重试次数，显示错误
                        showLoadError();
                        retryCount = 0;
                    }
                }
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Example: a configured timeout of 8000 gives an 8-second bar. A null config or a timeout
        // of 0 or less gives 15000 ms.
        progressAnimator.setDuration(   // 设置动画时长
                config != null && config.getLoadSplashTimeout() > 0 ?
                        config.getLoadSplashTimeout() : 15000);
        AnimationUtil.fixDurationScale();
        progressAnimator.start();


        // 重置取消标志
        loadCancelled = false;
    }

    /**
     * 停止进度条动画
     */
    private
    void stopProgressAnimation()
    {
        // The container is hidden even when the animator is not running; onDestroy also relies on
        // this.
        if (progressAnimator != null && progressAnimator.isRunning())
        {
            progressAnimator.cancel();
        }
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * 处理进度动画更新
     */
    private
    void onProgressUpdate(SplashConfig config, ValueAnimator animation)
    {
        int progress = (int) animation.getAnimatedValue();
        progressBar.setProgress(progress);

        // Message priority is login text first, then retry text while retryCount is above 0, then
        // the normal loading text.
        String statusMessage;
        if (SdkManager.getInstance().isLoggingIn())//登陆中
        {
            statusMessage = String.format("微信登录中…%d%%", progress);
        }
        else if (retryCount > 0)//重试中
        {
            try
            {
                // A custom tip is used as a format pattern that receives retryCount and progress.
                // A malformed pattern, or a null config, throws, and the catch builds the built-in
                // text instead. Example: retry 2 at 40 gives "正在重试加载第2次…40%".
                statusMessage = String.format(Locale.getDefault(),
                        TextUtils.isEmpty(config.getReloadSplashTips()) ?
                                "正在重试加载第%d次…%d%%" : config.getReloadSplashTips(),
                        retryCount,
                        progress);
            }
            catch (Exception e) // 处理格式化错误
            {
                statusMessage = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", retryCount, progress);
            }
        }
        else
        {
            try
            {
                // Here the custom tip receives only the progress value; failures fall back in the
                // same way.
                statusMessage = String.format(Locale.getDefault(),
                        TextUtils.isEmpty(config.getLoadSplashTips()) ?
                                "正在加载资源…%d%%" : config.getLoadSplashTips(),
                        progress);
            }
            catch (Exception e) // 处理格式化错误
            {
                statusMessage = String.format(Locale.getDefault(), "正在加载资源…%d%%", progress);
            }
        }
        statusText.setText(statusMessage);
    }

    /**
     * 显示加载错误
     */
    private
    void showLoadError()
    {
        // Cancelling here sets loadCancelled, so the end event that follows does not start another
        // retry.
        if (progressAnimator != null && progressAnimator.isRunning())
        {
            progressAnimator.cancel();
        }


        // 获取自定义错误信息
        String errorMessage = SplashManager.getInstance().getConfig().getLoadSplashErrorTips();
        if (TextUtils.isEmpty(errorMessage))
        {
            // Subclasses can replace the fallback text by overriding getLoadErrorText.
            errorMessage = getLoadErrorText();
        }


        // 更新UI显示错误
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(errorMessage);


        // 设置点击重试
        progressContainer.setOnClickListener(this::onRetryClick);
    }

    private
    void onLoadResult(boolean loaded)
    {
        // Results may be reported from any thread; the UI changes are posted to the main thread.
        runOnUiThread(() -> applyLoadResult(loaded));
    }

    public
    void setLoadResult(boolean loaded)
    {
        onLoadResult(loaded);
    }

    /**
     * 获取加载错误文本
     */
    public
    String getLoadErrorText()
    {
        return "加载失败，点击重试";
    }

    /**
     * 应用加载结果到UI
     */
    private
    void applyLoadResult(boolean loaded)
    {
        // On success, initDone stops further automatic retries, the ad is requested, and
        // SdkManager is told. A failure never retries from here; retries come only from the
        // animator's timeout.
        if (loaded)
        {
            // 标记初始化完成
            initDone = true;

            if (shouldSkipSplash())
            {
                // 显示启动广告
                showSplashAd();
            }
            else
            {
                // 加载启动广告
                loadSplashAd();
            }

            SdkManager.getInstance().onLoadSucceeded(getApplicationContext());
        }
        else if (wxLoginButton != null)//显示微信登陆
        {
            if (SdkManager.getInstance().isLoggingIn())
            {
                // This hides the progress container, and showLoginFailed then shows it again with
                // the failure text when the login type is 3.
                stopProgressAnimation();
                final int loginType = SdkManager.getInstance().getLoginType();
                if (3 == loginType)
                {
                    showLoginFailed();
                }
                // 显示微信登录按钮
                wxLoginButton.setVisibility(View.VISIBLE);
            }
            else
            {
                // A failure outside a login keeps the button hidden; with no button in the layout,
                // only the subclass hook runs.
                wxLoginButton.setVisibility(View.GONE);
            }
        }

        // 自定义状态变更处理
        onLoadingStateChanged(loaded);
    }

    /**
     * 显示登录失败
     */
    private
    void showLoginFailed()
    {
        // Only login type 3 produces this message; for any other type the progress UI is left
        // untouched.
        if (SdkManager.getInstance().getLoginType() != 3)
        {
            return;
        }
        if (progressAnimator != null && progressAnimator.isRunning())
        {
            progressAnimator.cancel();
        }
        progressBar.setProgress(100);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("微信登录失败, 点击重试");
        progressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 处理重试点击事件
     */
    private
    void onRetryClick(View view)
    {
        // 清除可能的点击监听器
        progressContainer.setOnClickListener(null);

        // 设置重试标志
        retryRequested = true;

        // 启动重试加载
        startLoading(true);
    }

    /**
     * 短暂显示用户信息
     */
    private
    void showUserBonus()
    {
        SessionConfig config = SdkManager.getInstance().getConfig();
        // The text appears only for a premium config with a non-empty member id. It shows "【id +
        // n】" for 500 ms and is then hidden again.
        if (config != null && config.isPremium())
        {
            String userId = AdHelper.getMemberId();
            if (TextUtils.isEmpty(userId))
            {
                return;
            }
            TextView tvUser = findViewById(R.id.tv_user);
            tvUser.setVisibility(View.VISIBLE);
            tvUser.setText(QfqStringUtil.format("【%s + %d】", userId, AdHelper.getTurn2()));
            tvUser.postDelayed(() -> tvUser.setVisibility(View.GONE), 500);
        }
    }

    /**
     * 开始加载后调用
     */
    public abstract
    void onLoadingStarted();

    /**
     * 加载完成或失败时的处理
     */
    public abstract
    void onLoadingStateChanged(boolean loaded);

    /**
     * 请求码 70 返回成功后的处理
     */
    public abstract
    void onLoginSucceeded();

    @Override
    public
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 70, RESULT_CANCELED leaves the app and RESULT_OK initializes the
        // application before calling onLoginSucceeded; other result codes do nothing.
        if (requestCode == 70)
        {
            if (resultCode == RESULT_CANCELED)
            {
                exitApp();
                return;
            }

            if (resultCode == RESULT_OK)
            {
                // 初始化应用
                AppInitializer2.initApplication(getApplication());

                onLoginSucceeded();
            }
        }
    }

    /**
     * 退出应用
     */
    private
    void exitApp()
    {
        // 发送广播通知退出应用
        sendBroadcast(new Intent("EXIT_APP"));
        // The broadcast is sent before this activity finishes; no receiver for it is registered in
        // this class.
        finish();
    }

    public
    int getLayoutId()
    {
        // A subclass may return its own layout, but it must keep the view ids used in initViews
        // and initLoginViews.
        return R.layout.activity_qfq_splash;
    }

    /**
     * 加载成功后是否改用 showSplashAd 展示
     */
    public
    boolean shouldSkipSplash()
    {
        // Returning true sends a successful load through showSplashAd, which itself calls
        // loadSplashAd.
        return false;
    }

    @Override
    public
    boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consuming the back key here, together with the empty onBackPressed, keeps the screen
        // from being dismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public
    void onDestroy()
    {
        isActive = false;
        // Cancels the bar before the callbacks are removed, so no timeout retry starts while the
        // activity is being destroyed.
        stopProgressAnimation();
        if (loginListener != null)
        {
            // Both callbacks are unregistered and nulled, so neither SdkManager nor SplashManager
            // keeps calling into this destroyed activity.
            SdkManager.getInstance().removeCallback(loginListener);
            loginListener = null;
        }
        if (splashCallback != null)
        {
            SplashManager.getInstance().removeCallback(splashCallback);
            splashCallback = null;
        }
        super.onDestroy();
    }
}
