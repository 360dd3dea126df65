/*
 * Web activity for the red packet page, reached by its route, which adds location, ad views and a
 * JS bridge on top of BaseWebActivity. On create it attaches the inset adjuster, forwards each
 * non-empty address from LocationHelper to the page, and starts the permission check. The
 * permission and settings results set a denial address, open location settings, or ask
 * LocationHelper for the location, so each handled outcome reaches the page through the same
 * observer. The DRQFQ bridge reports video results through QFQ.onVideoAdClose, and addAdvert swaps
 * feed and banner views on the content root.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.WindowInsetAdjuster;

import app.core.home.base.BaseWebActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.client.main.ui.web.fragment.BannerAdView;
import app.ad.view.NativeAdView;

import helpers.ActionCallback;

import location.LocationHelper;

import model.AdInfo;

import org.json.JSONObject;

import annotation.NotEmpty;

import app.jsbridge.UserBridge;

@Route(path = "/red_packet_group_module/rp/web")
public class RedPacketGroupWebViewActivity extends BaseWebActivity {

    private WindowInsetAdjuster bridgeHelper;
    private NativeAdView feedView;
    private BannerAdView bannerView;
    private Handler handler2;
    private boolean fromWeb = false;

    /**
     * Serialises addAdvert, so removing and re-adding one slot finishes before another call
     * touches the views.
     */
    private Object advertLock = new Object();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Main-looper handler used by goBackLater; onDestroy clears it, so a queued back press is
        // dropped when the activity goes away.
        handler2 = new Handler(Looper.getMainLooper());
        Intent intent = getIntent();
        if (intent != null) {
            fromWeb = intent.getBooleanExtra("fromweb", false);
        }

        bridgeHelper = WindowInsetAdjuster.attach(this);

        // The page gets the address (or PERMISSION_DENIED / GPS_DENIED) through getLocationAddress;
        // asking with 10012 checks the permission, then whether location is on.
        LocationHelper.getInstance().observeAddress(this, address -> {
            if (!TextUtils.isEmpty(address)) {
                // JSONObject.quote wraps the address in quotes and escapes quotes and backslashes,
                // so the address arrives as one string literal.
                evaluateJavascript("javascript:getLocationAddress(" + JSONObject.quote(address) + ");");
            }
        });
        LocationHelper.getInstance().requestLocationPermission(this, 10012);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 rechecks the permission, 10011 rechecks whether location is on after the settings
        // screen, and 10012 checks both in that order; each failure becomes a denial address that
        // the observer sends to the page.
        switch (requestCode) {
            case 10010:
                final boolean hasLocationPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!hasLocationPermission) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    onPermissionGranted();
                }
                break;
            case 10011:
                final boolean isLocationEnabled = LocationHelper.getInstance().isLocationEnabled(this);
                if (!isLocationEnabled) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                } else {
                    onPermissionGranted();
                }
                break;
            case 10012:
                final boolean hasPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!hasPermission) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    final boolean isGPSEnabled = LocationHelper.getInstance().isLocationEnabled(this);
                    if (!isGPSEnabled) {
                        LocationHelper.getInstance().setAddress("GPS_DENIED");
                    } else {
                        onPermissionGranted();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotEmpty String[] permissions, @NonNull @NotEmpty int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Unlike onActivityResult, a granted 10012 with location off opens location settings under
        // 10011, and that result returns through onActivityResult; 10011 is not handled here.
        switch (requestCode) {
            case 10010:
                final boolean hasLocationPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!hasLocationPermission) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    onPermissionGranted();
                }
                break;
            case 10012:
                final boolean hasPermission = LocationHelper.getInstance().hasLocationPermission(this);
                if (!hasPermission) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    final boolean isLocationEnabled = LocationHelper.getInstance().isLocationEnabled(this);
                    if (!isLocationEnabled) {
                        LocationHelper.getInstance().openLocationSettings(this, 10011);
                    } else {
                        onPermissionGranted();
                    }
                }
                break;
            default:
                break;
        }

    }

    private void onPermissionGranted() {
        // Reached only after the permission check, and for 10011 and 10012 the location check,
        // have passed.
        LocationHelper.getInstance().getLocationInfo(this);
    }

    @Override
    public void setupJsBridge() {
        super.setupJsBridge();
        getWebView().addJavascriptInterface(new UserBridge(RedPacketGroupWebViewActivity.this, new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String id, boolean jiangLi) {
                if (getWebView() != null) {
                    // A null or empty id is sent as an empty string, and %b prints the reward flag
                    // as true or false.
                    evaluateJavascript(String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", TextUtils.isEmpty(id) ? "" : id, jiangLi));
                }
            }

            @Override
            public void onFinish() {
                RedPacketGroupWebViewActivity.this.onJsBridgeFinish();
            }

            @Override
            public void onCancel() {

            }
        }), "DRQFQ");
    }

    @Override
    public void onBackPressed() {
        WebView webView = getWebView();

        // Back first walks the web history; only when there is none does the activity handle it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    public void evaluateJavascript(String js) {
        if (!TextUtils.isEmpty(js)) {
            // Strings without the javascript: prefix are ignored. loadUrl is posted to the WebView
            // because WebView calls must run on the UI thread, which lets callers on other threads
            // use this method.
            if (js.startsWith("javascript:")) {
                WebView webView = getWebView();
                if (webView != null) {
                    webView.post(() -> webView.loadUrl(js));
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning true after goBack consumes the key, so onBackPressed does not also run for the
        // same press.
        if (keyCode == 4) {  //KeyEvent.KEYCODE_BACK
            WebView webView = getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }

            return super.onKeyDown(keyCode, keyEvent);
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    public void goBackLater() {
        // Posts the base back press instead of running it now, so it runs on the main thread after
        // the current work and skips the web history check in this class's onBackPressed.
        handler2.post(this::callSuperBackPressed);
    }

    private void callSuperBackPressed() {
        super.onBackPressed();
    }

    public void addAdvert(AdInfo advert) {
        synchronized (advertLock) {
            // Each slot holds at most one view: the old feed or banner is removed before a new one
            // is added, and a disabled advert just empties the slot; other adType values change
            // nothing.
            ViewGroup contentView = findViewById(android.R.id.content);
            if (contentView == null) return;
            switch (advert.adType) {
                case "feed":
                    if (feedView != null) {
                        contentView.removeView(feedView);
                        feedView = null;
                    }

                    if (!advert.disabled) {
                        feedView = new NativeAdView(this, advert);
                        contentView.addView(feedView);
                    }
                    break;

                case "banner":
                    if (bannerView != null) {
                        contentView.removeView(bannerView);
                        bannerView = null;
                    }

                    if (!advert.disabled) {
                        bannerView = new BannerAdView(this, advert);
                        contentView.addView(bannerView);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {

        // Pending back presses are dropped, the inset adjuster is detached and the address
        // observer is removed before the base teardown.
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }

        if (bridgeHelper != null) {
            bridgeHelper.detach();
        }
        LocationHelper.getInstance().removeAddressObservers(this);

        super.onDestroy();
    }
}
