/*
 * Shows a reward video ad in a full-screen WebView. It reads the ad slot from the launching
 * intent, posts a request for the ad list and decodes the first ad's Base64 HTML into the WebView,
 * whose page then drives the flow through the JsBridge object. The page reports the video length,
 * which starts a countdown that keeps the close control disabled until it ends; at the end it
 * calls the page's onTimeout and the listener's onVideoComplete. Every event is forwarded to the
 * static AdActivityLauncher.adListener, which onDestroy clears. A local broadcast receiver records
 * the package of a finished app download, and onResume later checks whether that package got
 * installed.
 */
package app.webview.browser;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ad.popup.OrientationFixActivity;
import app.ad.config.PkgDownloadInfo;
import app.ad.response.AdResponse;
import ad.config.model.AdConfigParams;
import app.net.error.NetworkError;
import vendor.ad.sdk.core.download.DownloadManager2;
import app.sdk.ads.R;

import app.ads.AdSdkManager;
import app.ads2.AdConfigProvider;
import app.ads2.AppHelper;
import app.ads2.Constants;
import app.ads2.ToastUtils2;
import app.ads3.AdActivityLauncher;
import app.ads3.WebViewLauncher;
import http.HttpHelper;
import api.ApiClient;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoActivity extends OrientationFixActivity {
    private WebView webView;
    private RelativeLayout closeLayout;
    private TextView skipText;
    private ImageView skipImage;
    /**
     * Slot code from the intent's "code" extra, used to look up the originality style config in
     * loadAdData.
     */
    private String code;
    /**
     * Parsed ad response; it stays null until the ad request succeeds, and the close button's
     * first-tap check relies on that.
     */
    private AdResponse adData;
    private AdConfigParams adInfo;
    /**
     * The single live timer: createCountdownTimer cancels it before replacing it, and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    private DownloadReceiver downloadReceiver;

    /**
     * Gates onKeyDown: while false, every key event, including back, is swallowed.
     */
    private boolean canExit = false;
    /**
     * Set to true by the download receiver when a download completes, and reassigned in onResume
     * to the inverse of downloadStarted.
     */
    private boolean pendingDownload = false;
    /**
     * Becomes true once onResume finds pkName installed, which stops later resumes from repeating
     * the onAdData notification.
     */
    private boolean downloadStarted = false;
    private String pkName;
    /**
     * Despite its name, holds the seconds left: it starts at totalSeconds, and each timer tick
     * overwrites it with the remaining whole seconds.
     */
    private int elapsedSeconds;
    /**
     * Video length in seconds as reported by the page through onAdVideoInfo; it is zero until
     * then.
     */
    private int totalSeconds;

    // 控制是否可以获取奖励（由点击事件来控制）
    private boolean rewardGranted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        setContentView(R.layout.qfq_reward_video_layout);
        // Views must exist before loadAdData, because its response callback loads HTML into
        // webView, and readIntent must run first so that adInfo is set when loadAdData checks it.
        initViews();
        readIntent();
        loadAdData();
        registerDownloadReceiver();
    }

    /**
     * 测量 WebView 尺寸方法
     */
    private void measureWebView() {
        // Reads the WebView's measured size and screen position and computes its center point, so
        // a 1080 by 1920 view gives 540, 960; any exception is swallowed.
        try {
            int measuredWidth = webView.getMeasuredWidth();
            int measuredHeight = webView.getMeasuredHeight();
            int clickX = measuredWidth / 2;
            Math.random();
            int clickY = measuredHeight / 2;
            Math.random();
            int[] location = new int[2];
            webView.getLocationOnScreen(location);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering the receiver and stopping the timer keep broadcasts and ticks from
        // touching views after destruction, and clearing the static listener ends callbacks for
        // this ad.
        unregisterDownloadReceiver();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AdActivityLauncher.adListener = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (canExit) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Returning false without calling super means back does not finish the activity.
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            try {
                // 通过反射调用 WebView 的 onResume
                Method resume = webView.getClass().getMethod("onResume");
                resume.invoke(webView);
                // A countdown is in progress with more than one second left, so the video is
                // resumed in the page and the timer restarts from the remaining seconds.
                if (elapsedSeconds > 1) {
                    JSONObject data = new JSONObject();
                    // Position already played. Example: totalSeconds 30 with 20 left gives 10;
                    // since that is above 3, it is rewound to 7 and the remaining time grows to
                    // 23, so the page replays three seconds and the countdown covers them.
                    int startTime = totalSeconds - elapsedSeconds;
                    if (startTime > 3) {
                        startTime -= 3;
                        elapsedSeconds += 3;
                    }
                    data.put("currentTime", "" + startTime);
                    // The JSON is embedded in single quotes, so the page receives onVideoPlay with
                    // a string such as {"currentTime":"7"}.
                    webView.loadUrl("javascript:onVideoPlay('" + data + "')");
                    // createCountdownTimer cancels the old timer first, so resuming never leaves
                    // two timers running.
                    createCountdownTimer(elapsedSeconds).start();
                } else if (totalSeconds > 0) {
                    closeLayout.setEnabled(true);
                    skipImage.setVisibility(View.VISIBLE);
                    skipText.setVisibility(View.GONE);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This is an assignment, not a comparison: pendingDownload takes the value of
        // !downloadStarted, and the block runs only while no install has been detected yet.
        if (pendingDownload = !downloadStarted) {
            // The install check runs only when a finished download supplied a package name; if the
            // package is installed, downloadStarted flips to true so the next resume skips this.
            if (!AppHelper.isNullOrEmpty(pkName) && (downloadStarted = AppHelper.isAppInstalled(this, pkName))) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AdActivityLauncher.adListener != null) {
                            AdActivityLauncher.adListener.onAdData(pkName);
                        }
                    }
                });
            }
        }
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.qfq_self_video_webView);
        skipImage = (ImageView) findViewById(R.id.qfq_self_video_skip_iv);
        closeLayout = (RelativeLayout) findViewById(R.id.qfq_self_close_Rl);
        skipText = (TextView) findViewById(R.id.qfq_self_video_skip_tv);

        // Closing stays disabled until the countdown ends or the page reports no video length.
        closeLayout.setEnabled(false);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a style above zero is configured and no reward has been marked, the first
                // tap only marks the reward and measures the WebView without closing. Any later
                // tap, or any tap with style 0 or no ad data, notifies onAdClose and finishes.
                if (!rewardGranted && adData != null && adData.getOriginalityStyle() > 0 ) {
                    rewardGranted = true;
                    measureWebView();
                } else {
                    if (AdActivityLauncher.adListener != null) {
                        AdActivityLauncher.adListener.onAdClose();
                    }
                    finish();
                }
            }
        });
        setupWebView();
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8"); // 编码
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0)); // 设置背景色
        webView.setHorizontalScrollBarEnabled(false);   //隐藏滚动条
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true); // 支持js
        // Greater-than means API 22 and up, although setMixedContentMode itself exists from API
        // 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failing main page hides the WebView; failed subresources leave it
                // visible.
                if (request.isForMainFrame()) {
                    webView.setVisibility(View.GONE);
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the request without invoking filePathCallback, so no
                // chooser appears.
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            }
        });
        // 设置 WebView 可以自动播放视频
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Exposed to page scripts as window.QFQAd; it is added before any HTML loads, because
        // loading happens only after the ad request returns.
        webView.addJavascriptInterface(new JsBridge(), "QFQAd");
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, so the methods that touch
     * views or the listener post their work with runOnUiThread.
     */
    public class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public void onAdClicked() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AdActivityLauncher.adListener != null) {
                        AdActivityLauncher.adListener.onAdClicked();
                    }
                    // A click inside the page also marks the reward, so the close button's next
                    // tap closes directly.
                    rewardGranted = true;
                }
            });
        }

        @JavascriptInterface
        public void onAdVideoInfo(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Without a time key, both counters keep their old values; with one, the remaining
                // time is reset to the full length.
                if (jsonObject.has("time")) {
                    totalSeconds = jsonObject.optInt("time");
                    elapsedSeconds = totalSeconds;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: a time of 15 starts the text countdown from 15, while a time of 0,
                    // or no time on the first call, enables closing at once.
                    if (elapsedSeconds > 0) {
                        showSkipCountdown(elapsedSeconds);
                    } else {
                        closeLayout.setEnabled(true);
                        skipImage.setVisibility(View.VISIBLE);
                        skipText.setVisibility(View.GONE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onAdShow() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AdActivityLauncher.adListener != null) {
                        AdActivityLauncher.adListener.onAdShow();
                    }
                }
            });
        }

        @JavascriptInterface
        public void onError(final int type, final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AdActivityLauncher.adListener != null) {
                        AdActivityLauncher.adListener.onError(type, msg);
                    }
                }
            });
        }

        @JavascriptInterface
        public void downloadApp(final String pkName, final String iconUrl, final String appName, final String pkgUrl) {
            // Returns without downloading when pkName is null or empty.
            if (AppHelper.isNullOrEmpty(pkName) || AppHelper.isNullOrEmpty(pkName)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PkgDownloadInfo downloadInfo = new PkgDownloadInfo(pkName, iconUrl, appName, pkgUrl, 0);
                    DownloadManager2.startDownload(RewardVideoActivity.this, downloadInfo);
                    ToastUtils2.showToast(RewardVideoActivity.this, "已开始下载");
                }
            });
        }
        
        @JavascriptInterface
        public void openInnerUrl(String title, String url, String content) {
            // Reports the openInnerUrl action with code -1, then hands title, url and content to
            // WebViewLauncher.openWebView with this activity as context.
            WebViewLauncher.reportResult(content, "openInnerUrl", title, -1);
            WebViewLauncher.openWebView(RewardVideoActivity.this, title, url, content);
        }
    }

    /**
     * 显示跳过倒计时并启动计时器
     *
     * @param seconds 初次倒计时秒数
     */

    private void showSkipCountdown(int seconds) {
        // The text countdown replaces the close icon until onFinish swaps them back.
        skipImage.setVisibility(View.GONE);
        skipText.setVisibility(View.VISIBLE);
        createCountdownTimer(seconds).start();
    }

    private CountDownTimer createCountdownTimer(int seconds) {
        // 计算总时长（毫秒），多加1秒
        long totalTime = seconds > 0 ? (seconds + 1) * 1000 : 0L;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
            countDownTimer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long leftSeconds = millisUntilFinished / 1000;
                    // Keeps the remaining seconds so that onResume can restart from them.
                    elapsedSeconds = (int) leftSeconds;
                    skipText.setText("" + leftSeconds);
                }

                @Override
                public void onFinish() {
                    closeLayout.setEnabled(true);
                    skipImage.setVisibility(View.VISIBLE);
                    skipText.setVisibility(View.GONE);
                    // Tells the page the countdown ran out, then reports completion to the
                    // listener.
                    webView.loadUrl("javascript:onTimeout()");
                    if (AdActivityLauncher.adListener != null) {
                        AdActivityLauncher.adListener.onVideoComplete();
                    }
                    cancel();
                }
            };
        return countDownTimer;
    }

    private void readIntent() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        // adInfo is null when the extra is missing, and loadAdData then finishes at once.
        adInfo = (AdConfigParams) intent.getSerializableExtra("adInfo");
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts sent through LocalBroadcastManager in this process with this action
        // reach the receiver.
        intentFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, intentFilter);
    }

    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
    }

    public class DownloadReceiver extends BroadcastReceiver {
        private DownloadReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final PkgDownloadInfo info = intent.getParcelableExtra("download_apk_info");
            // 下载完成后记录包名并通知
            if (info.progress > 99) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // pendingDownload and pkName are written on the UI thread, where onResume
                        // reads them.
                        pendingDownload = true;
                        pkName = info.pkName;
                        if (AdActivityLauncher.adListener != null) {
                            AdActivityLauncher.adListener.onAdMessage(pkName);
                        }
                    }
                });
            }
        }
    }

    private void loadAdData() {
        if (adInfo == null) {
            finish();
            return;
        }
        // Stays 0 when the config lookup throws, which makes the close button close on its first
        // tap.
        int originalityStyle = 0;
        try {
            originalityStyle = AdConfigProvider.getConfigCode(code, "official");
        } catch (Exception e) {
        }
        final int finalOriginalityStyle = originalityStyle;
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("appId", AdConfigProvider.getConfigValue("official"));
            // Put failures are only logged, so the request may go out with fewer fields.
            requestData.put("codeId", adInfo.getAdId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent to the base URL chosen by getAppChannel. A reply with at least one ad stores the
        // style on it and loads the HTML, while an empty list or a network error reports code 1400
        // and finishes.
        ApiClient.getInstance().post(getAppChannel(), "Ads/List", requestData, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    AdResponse adResponse = new Gson().fromJson(response.toString(), AdResponse.class);
                    if (adResponse != null
                            && adResponse.getModel() != null
                            && adResponse.getModel().getAdsList() != null
                            && adResponse.getModel().getAdsList().size() > 0) {
                        adResponse.setOriginalityStyle(finalOriginalityStyle);
                        adData = adResponse;
                        loadAdHtml();
                    } else {
                        if (AdActivityLauncher.adListener != null) {
                            AdActivityLauncher.adListener.onError(1400, "激励视频异常");
                        }
                        finish();
                    }
                }
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                if (AdActivityLauncher.adListener != null) {
                    AdActivityLauncher.adListener.onError(1400, "激励视频异常");
                }
                finish();
            }
        });
    }

    public String getAppChannel() {
        // Precedence: a non-null backend URL from ServerUrls wins, then the test base URL in a
        // test environment, and otherwise the official one.
        String channel = Constants.OFFICIAL_BASE_URL;
        if (AdSdkManager.getInstance().appInfo != null
                && AdSdkManager.getInstance().appInfo.isTestEnvironment()) {
            channel = Constants.OFFICIAL_TEST_BASE_URL;
        }
        if (app.usercoin.ServerUrls.getBackendUrl() != null) {
            channel = app.usercoin.ServerUrls.getBackendUrl();
        }
        return channel;
    }

    public void loadAdHtml() {
        // Only the first ad in the list is shown, and its entry is cast to QfqActionInfo to read
        // the content.
        AdResponse.QfqActionInfo mResult = (AdResponse.QfqActionInfo) adData.getModel().getAdsList().get(0);
        // Content arrives Base64-encoded, and the decoded bytes become the page's HTML string.
        String content = new String(Base64.decode(mResult.getContent().getBytes(), Base64.DEFAULT));
        // A null base URL makes WebView load the page with an about:blank origin.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
