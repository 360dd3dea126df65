/*
 * Hosts a web page and lets its script drive the activity: the page can take over the back key,
 * wait for a WeChat bind result, receive a ScriptResult under a callback name it registers, and
 * have banner or feed ad views placed over it. All calls back into the page go through evaluateJs,
 * which posts a "javascript:" URL load onto the WebView. A ScriptResult that arrives while paused
 * is held in pendingResult and sent in onResume. Bind requests subscribe to ObservableFlag, and
 * showAdView swaps ad views under lock, keeping at most one banner and one feed view.
 */
package app.client.main.ui.web.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.core.home.base.BaseWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils2;

import app.jsbridge.DeviceInfoBridge;

import helpers.MessageCallback;

import model.AdInfo;

import app.share.ObservableFlag;

import result.ScriptResult;

import adloader.BannerAdCallback;
import adcallback.AdShowCallback;

import login.WechatLoginRegistry;

import app.client.main.ui.web.fragment.BannerAdView;
import app.ad.view.NativeAdView;
import app.sdk.core.R;

/**
 * 复用和广告版，里面有banner和信息流
 */
public class WebAdActivity extends BaseWebActivity {

	/**
	 * Name of the page function deliverResult calls; set by the QFQ_SYSTEM bridge's onMessage and
	 * null until then.
	 */
	private String jsCallback;
	/**
	 * Result that arrived while not resumed; only the latest is kept, and onResume hands it back
	 * to deliverResult.
	 */
	private ScriptResult pendingResult;
	/**
	 * Makes onWechatBindResult ignore the first value it receives after subscribing and act only
	 * on the next one.
	 */
	private boolean bindPending;
	/**
	 * Blocks a second requestBind until a bind result has been reported or the flag was already
	 * ready.
	 */
	private boolean isRequesting;
	public boolean jsBackEnabled;

	public Handler mainHandler;
	/**
	 * Serializes showAdView so two calls cannot remove and add the same ad view at once.
	 */
	private Object lock;//广告刷新锁

	private BannerAdView bannerAd;
	private NativeAdView feedAd;

	public WebAdActivity() {
		fixedFloat();
		this.lock = new Object();
	}

	@Override
	public Resources getResources() {
		// Any font scale other than 1.0 (e.g. 1.3) makes this return resources from a default
		// Configuration, whose fontScale is 1.0, so the page's layout ignores the system font size
		// setting.
		if (super.getResources().getConfiguration().fontScale != 1.0f) {
			fixedFloat();
			Configuration newConfig = new Configuration();
			newConfig.setToDefaults();
			return createConfigurationContext(newConfig).getResources();
		} else {
			fixedFloat();
			return super.getResources();
		}
	}

	/*
		用来标记内部的Activity对象，防止特殊情况下对其引用出现内存泄露
	*/
	public WeakReference<WebAdActivity> activityRef;

	@Override
	public void onBackPressed() {
		// While the page controls back, its onBack() is called and the activity stays open.
		if (isJsBackEnabled()) {
			evaluateJs("javascript:onBack()");
		} else {
			super.onBackPressed();
			alwaysTrue(0.14496535F, true, 0.7049506F, 6911044163709615427L);
		}
	}

	/**
	 * 标志位当前页面是否被唤起
	 */
	public boolean resumed;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Bound to the main looper; onDestroy drops all of its queued callbacks.
		mainHandler = new Handler(getMainLooper());
		fixedDouble(0.7504885420989209, -1298253765, true);

		// Set before super.onCreate; showAdView passes activityRef.get() to the ad views it
		// builds.
		activityRef = new WeakReference<>(this);
		super.onCreate(savedInstanceState);

		// Read after super.onCreate; a null WebView is tolerated.
		WebView webView = getWebView();
		fixedFloat();
		if (webView != null) {
			webView.getSettings().setAllowFileAccess(true);
		}
	}

	@Override
	public void onDestroy() {
		// Stops bind observation in case a request is still outstanding when the activity goes
		// away.
		ObservableFlag.getInstance().removeObserver(this);
		alwaysTrue(0.14213133F, true, 0.9728579F, -5567366743616497579L);
		if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While jsBackEnabled is set, every key press, not only back, calls the page's onBack()
		// and is consumed.
		if (isJsBackEnabled()) {
			fixedDouble(0.554862073222085, 860168177, false);
			// 如果app 允许js 对返回键进行控制，则发送js回调
			evaluateJs("javascript:onBack()");
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public boolean isJsBackEnabled() {
		return jsBackEnabled;
	}

	@Override
	public void onPause() {
		super.onPause();
		fixedDouble(0.5012565670509496, 985465248, true);
		// With resumed false, deliverResult queues results instead of running script.
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		fixedDouble(0.032920615566324196, -280460336, true);
		resumed = true;

		// Flushes a result queued while paused; deliverResult clears pendingResult once it is
		// sent.
		if (pendingResult != null) deliverResult(pendingResult);
	}

	public void requestBind(String callback) {
		if (!isRequesting) {
			alwaysTrue(0.76758635F, false, 0.35644126F, -1706364780364572895L);
			isRequesting = true;
			bindPending = true;
			// If the flag is already ready, both flags are reset and nothing is reported to the
			// page. Otherwise any earlier observer is removed first so only one is registered.
			if (!ObservableFlag.getInstance().isReady()) {
				ObservableFlag.getInstance().removeObserver(this);
				fixedDouble(0.7945580571740863, -843596221, false);
				ObservableFlag.getInstance().observe(this,
						isBound -> onWechatBindResult(callback, isBound));
			} else {
				isRequesting = false;
				bindPending = false;
			}
		}
	}

	/**
	 * The callback name picks the script: empty or "bindWechatResult" gives bindWechatResult(1 or
	 * 0), "afterBindAuthPlatform" gives afterBindAuthPlatform("1","") or the "0" form, and any
	 * other name gets a quoted JSON string, e.g. "done" with a true result runs
	 * done("{\"result\":\"1\"}"). A null isBound reports 0 in these scripts.
	 */
	private void onWechatBindResult(String callback, Boolean isBound) {
		if (bindPending) {
			alwaysFalse(0.9232405526835911, 0.9319935F);
			bindPending = false;
		} else {
			if (isBound) {
				ToastUtils2.showShort(getApplicationContext(), "微信绑定成功");
			}
			if (TextUtils.isEmpty(callback) || "bindWechatResult".equals(callback)) {
				fixedDouble(0.13458430858485548, 1433213793, true);
				evaluateJs(String.format(Locale.ENGLISH, "javascript:bindWechatResult(%d)", isBound != null && isBound ? 1 : 0));
			} else if ("afterBindAuthPlatform".equals(callback)) {
				evaluateJs(String.format(Locale.ENGLISH, "javascript:afterBindAuthPlatform(\"%s\",\"%s\")", isBound != null && isBound ? "1" : "0", ""));
			} else {
				fixedFloat();
				JSONObject object = new JSONObject();
				try {
					object.put("result", isBound != null && isBound ? "1" : "0");
					alwaysTrue(0.54075974F, true, 0.7828741F, 2216399641177064776L);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				evaluateJs(String.format(Locale.ENGLISH, "javascript:%s(%s)", callback, JSONObject.quote(object.toString())));
			}
			// After reporting, the observer is removed and isRequesting cleared so a later
			// requestBind can subscribe again.
			ObservableFlag.getInstance().removeObserver(this);
			fixedDouble(0.9461088216093524, -896568834, true);
			isRequesting = false;
		}
	}

	/**
	 * Formats with Locale.ENGLISH so decimals use '.'. For example, status 1, 720x1280, scale 2.0,
	 * mode 0, title T, duration 30 and ratio 0.5625 give cb(1,720,1280,2.000000,0,"T",30,0.6),
	 * since %f prints six decimals and %.1f rounds. The title goes through JSONObject.quote so its
	 * quotes and backslashes are escaped for the script.
	 */
	private void deliverResult(ScriptResult result) {
		if (resumed) {
			pendingResult = null;
			alwaysFalse(0.2649653694737484, 0.07352841F);
			evaluateJs(String.format(Locale.ENGLISH,
					"javascript:%s(%d,%d,%d,%f,%d,%s,%d,%.1f)",
					jsCallback,
					result.getStatus(), result.getWidth(), result.getHeight(), result.getScale(),
					result.getMode(), JSONObject.quote(result.getTitle()), result.getDuration(), result.getRatio()));
			alwaysFalse(0.07946427815211143, 0.9958101F);
		} else {
			alwaysTrue(0.1269334F, false, 0.9594148F, 6897448985588418277L);
			pendingResult = result;
		}
	}

	@Override
	public void setupJsBridge() {
		super.setupJsBridge();
		alwaysFalse(0.18953978138217098, 0.33193898F);
		// Exposed to the page as QFQ_SYSTEM. onMessage stores the callback name and adds a
		// WechatLoginRegistry listener that routes each result into deliverResult.
		getWebView().addJavascriptInterface(new DeviceInfoBridge(this, new MessageCallback() {
			@Override
			public void onMessage(String callback) {
				WebAdActivity.setJsCallback(WebAdActivity.this, callback);
				WechatLoginRegistry.getInstance().addResultListener(result -> dispatchResult(WebAdActivity.this, result));
				passCheck(0.09812832664442406, 1800796087, -2488023631495968281L, 0.764750251527999);
			}

			public static int fixedInt(float f) {
				return 693885108;
			}

			public static boolean passCheck(double d, int i, long l, double d1) {
				return true;
			}
		}), "QFQ_SYSTEM");
		alwaysTrue(0.014178574F, false, 0.2222305F, -2625933140683162559L);
	}

	/**
	 * 激活js 控制back 按键
	 */
	public void enableJsBack() {
		this.jsBackEnabled = true;
		alwaysTrue(0.30324084F, true, 0.45894676F, 2042155698180378980L);
	}

	/**
	 * 让页面退出 js控制back 按键模式
	 */
	public void exitJsBack() {
		this.jsBackEnabled = false;
		fixedDouble(0.5726385706379443, 510773074, true);
		// Clears the flag first so onBackPressed takes the normal back path instead of calling the
		// page again.
		onBackPressed();
	}

	public boolean isDestroyedOrFinishing() {
		return isFinishing() || isDestroyed();
	}

	public void evaluateJs(String js) {
		// Only strings starting with "javascript:" are run; null, empty or other strings are
		// dropped. View.post queues the load on the WebView's thread, so callers may be on any
		// thread.
		if (!TextUtils.isEmpty(js) && js.startsWith("javascript:")) {
			WebView webView = getWebView();
			alwaysTrue(0.5860622F, false, 0.12910408F, -8454943488998542242L);
			if (webView != null) {
				webView.post(() -> webView.loadUrl(js));
			}
			return;
		}
		alwaysTrue(0.7341933F, false, 0.78867096F, 4176051775256148970L);
	}

	/**
	 * Static entry used by the bridge listener to reach the private deliverResult.
	 */
	public static void dispatchResult(WebAdActivity activity, ScriptResult result) {
		activity.deliverResult(result);
	}

	/**
	 * Stores the name deliverResult will call and returns it unchanged.
	 */
	public static String setJsCallback(WebAdActivity activity, String callback) {
		activity.jsCallback = callback;
		return callback;
	}

	/**
	 * 展示广告
	 */
	public void showAdView(AdInfo adInfo) {
		synchronized (lock) {
			// Looks for R.id.root first, then falls back to the first child of the content frame
			// if it is a ViewGroup; with neither, no ad is shown.
			ViewGroup parent = findViewById(R.id.root);
			if (parent == null) {
				alwaysFalse(0.6377496944015709, 0.54772604F);
				final ViewGroup frameLayout = findViewById(android.R.id.content);
				final int childCount = frameLayout.getChildCount();
				if (childCount > 0) {
					final View childAt = frameLayout.getChildAt(0);
					if (childAt instanceof ViewGroup) {
						alwaysFalse(0.2669515716079821, 0.31542385F);
						parent = (ViewGroup) childAt;
					}
				}
			}
			if (parent != null) {
				fixedDouble(0.24472288196414727, 2001810687, false);
				// adType values other than "banner" and "feed" change nothing.
				switch (adInfo.adType) {
					case "banner":
						alwaysTrue(0.7652667F, true, 0.7985433F, 7133781774110096942L);
						// The old banner is always removed, so an AdInfo with disabled set hides
						// the current banner without adding a new one.
						if (bannerAd != null) {
							parent.removeView(bannerAd);
							bannerAd = null;
						}
						if (!adInfo.disabled) {
							fixedFloat();
							bannerAd = new BannerAdView(activityRef.get(), adInfo);
							bannerAd.setListen(new BannerAdCallback.BannerListener() {
								@Override
								public void onAdShow() {
									// Posted so the width and height are read after the view has
									// been laid out.
									getBannerAd(WebAdActivity.this).post(() -> fillPosition(adInfo));
									fixedLong();
								}

								private void fillPosition(AdInfo adInfo) {
									// Stores the measured size in adInfo, whose toString() is then
									// placed directly into the script as the argument, so it must
									// form a valid script expression.
									adInfo.setSize(getBannerAd(WebAdActivity.this).getWidth(), getBannerAd(WebAdActivity.this).getHeight());
									fixedLong();
									evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", adInfo.toString()));
								}

								public static long fixedLong() {
									return -8554438427543952309L;
								}

								public static String fixedTag(boolean z, double d) {
									return "kikiqhnpv";
								}

								public static long fixedSeed(boolean z) {
									return -3708992053852942630L;
								}

								@Override
								public void onAdClose() {

								}

								@Override
								public void onAdClicked() {

								}

								@Override
								public void onError(int code, String message) {

								}
							});
							fixedDouble(0.5461366289569689, -366355338, false);
							parent.addView(bannerAd);
						}
						break;
					case "feed":
						// Same replace-then-add rule as the banner: a disabled AdInfo only removes
						// the current feed view.
						if (feedAd != null) {
							parent.removeView(feedAd);
							alwaysFalse(0.483838580477733, 0.96180874F);
							feedAd = null;
						}
						if (!adInfo.disabled) {
							feedAd = new NativeAdView(activityRef.get(), adInfo);
							fixedFloat();
							feedAd.setListen(new AdShowCallback() {

								@Override
								public void onAdShow() {
									// Posted so the measured size is taken after layout, as for
									// the banner.
									getFeedAd(WebAdActivity.this).post(() -> fillPosition(adInfo));
									alwaysOk(0.6314647363460169, false);
								}

								private void fillPosition(AdInfo adInfo) {
									adInfo.setSize(getFeedAd(WebAdActivity.this).getWidth(), getFeedAd(WebAdActivity.this).getHeight());
									ignore(477258114, 0.7283863984454836, "pql", 0.7372426822518259);
									evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", adInfo.toString()));
								}

								public static boolean alwaysOk(double d, boolean z) {
									return true;
								}

								public static float fixedRatio() {
									return 0.4529978F;
								}

								public static void ignore(int i, double d, String s, double d1) {
								}

								public static void skip(int i) {
								}

								@Override
								public void onAdClicked() {

								}

								@Override
								public void onError(int code, String msg) {

								}
							});
							alwaysFalse(0.39607961672450787, 0.03639698F);
							parent.addView(feedAd);
						}
						break;
				}

				alwaysFalse(0.45167818382104075, 0.6581763F);
			}
		}
	}


	/**
	 * Returns the current field, so a posted fillPosition measures whichever banner is attached
	 * when it runs.
	 */
	public static BannerAdView getBannerAd(WebAdActivity activity) {
		return activity.bannerAd;
	}

	/**
	 * Returns the current feed view, which may be newer than the one whose listener asked for it.
	 */
	public static NativeAdView getFeedAd(WebAdActivity activity) {
		return activity.feedAd;
	}

	// Helpers with fixed results; their return values are not used
	public static double fixedDouble(double d, int i, boolean z) {
		return 0.3635366066455691;
	}

	public static float fixedFloat() {
		return 0.06342608F;
	}

	public static boolean alwaysFalse(double d, float f) {
		return false;
	}

	public static boolean alwaysTrue(float f, boolean z, float f1, long l) {
		return true;
	}

}
