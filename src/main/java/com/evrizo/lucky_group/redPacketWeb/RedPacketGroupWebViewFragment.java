/*
 * Hosts an H5 page in a fragment built by newInstance from a module config, whose URL and
 * serialized ext travel in the arguments. Location flows one way: permission and settings results
 * either record a status string through LocationHelper.setAddress or start a location fetch, while
 * an observer added by listenLocation pushes each non-empty address into the page's
 * getLocationAddress function. attachJsBridge exposes a UserBridge as "DRQFQ" whose callbacks
 * close the page or report a video ad close back to the page. showAdvertView swaps banner and feed
 * ad views inside the parent fragment's root layout. mainHandler exists only between onCreate and
 * onDestroy, where its pending posts and the address observers are dropped.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.client.main.ui.web.fragment.BannerAdView;
import app.ad.view.NativeAdView;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.Locale;

import lib.shared.core.web.BaseWebFragment;

import model.AdInfo;

import location.LocationHelper;

import helpers.ActionCallback;

import annotation.NonNullArray;

import app.jsbridge.UserBridge;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

public class RedPacketGroupWebViewFragment extends BaseWebFragment {

    private Handler mainHandler;
    private Observer<String> locationObserver;
    private BannerAdView bannerAdvertView;
    /**
     * 同步广告view的添加和移除
     */
    private Object lock = new Object();

    private UserBridge jsBridge;
    private NativeAdView feedAdvertView;

    /**
     * The ext map is serialized to JSON and stored only when that text is non-empty, so a config
     * without ext yields arguments holding just the URL key.
     */
    public static RedPacketGroupWebViewFragment newInstance(QfqModuleConfig config) {
        Bundle args = new Bundle();
        args.putString("ext_webView_from_url", config.getUrl());
        String ext = QfqStringUtil.toJson(config.getExt());
        if (!TextUtils.isEmpty(ext)) {
            args.putString("ext_webView_pageconfig", ext);
        }
        RedPacketGroupWebViewFragment fragment = new RedPacketGroupWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listenLocation posts through this handler, so it must not run before onCreate or the
        // post fails on a null handler.
        mainHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onDestroy() {
        // Clearing pending posts also drops a registration that listenLocation queued but that has
        // not run yet, so no observer is added after destruction.
        LocationHelper.getInstance().removeAddressObservers(this);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // With permission granted a location fetch starts; without it the address is set to
            // the status string instead of a real address.
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    //没有权限
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    //有权限，可能是同意
                    listenLocationAddress();
                }
                break;
            // 10011 is the request code that onRequestPermissionsResult hands to
            // openLocationSettingsForFragment, so this branch runs on return from the location
            // settings screen.
            case 10011:
                //从设置页回来
                if (!LocationHelper.getInstance().isLocationEnabled(getContext())) {
                    //没有打开定位
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                } else {
                    //已打开定位
                    listenLocationAddress();
                }

                break;
            // Checks permission first, then the location service; here a disabled service is
            // recorded as "GPS_DENIED" rather than sending the user to settings again.
            case 10012:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                if (!LocationHelper.getInstance().isLocationEnabled(getContext())) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    return;
                }
                listenLocationAddress();
                break;
            default:
                break;
        }
    }

    /**
     * 注册地址监听，地址变化后通知到H5
     */
    public void listenLocation() {
        // The null check makes repeated calls register at most one observer; the field is never
        // reset, so later calls do nothing.
        if (null == locationObserver) {
            locationObserver = address -> {
                //获得地址
                onLocationChanged(address);
            };
            //在主线程注册
            mainHandler.post(() -> registerLocationObserver());
        }
    }

    private void registerLocationObserver() {
        LocationHelper.getInstance().observeAddress(this, locationObserver);
    }

    /**
     * Every address the observer receives goes straight to the page; empty ones are filtered in
     * sendLocationAddress.
     */
    private void onLocationChanged(String address) {
        sendLocationAddress(address);

    }

    /**
     * 调用 h5 方法 getLocationAddress 传入地址
     */
    private void sendLocationAddress(String address) {
        // JSONObject.quote turns the address into a quoted, escaped JS string, so an address a"b
        // yields javascript:getLocationAddress("a\"b");.
        if (!TextUtils.isEmpty(address)) {
            WebView webView = getWebView();
            if (null != webView) {
                webView.post(() -> webView.loadUrl(String.format(Locale.getDefault(), "javascript:%s(%s);",
                        "getLocationAddress", JSONObject.quote(address))));
            }
        }
    }

    /**
     * 获取定位信息
     */
    private void listenLocationAddress() {
        LocationHelper.getInstance().getLocationInfo(getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NonNullArray String[] permissions, @NonNull @NonNullArray int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    //没有权限
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    //有权限，可能是同意
                    listenLocationAddress();
                }
                break;
            case 10012:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                // When permission is granted but location is off, settings open with 10011 so
                // onActivityResult resumes the flow on return.
                if (!LocationHelper.getInstance().isLocationEnabled(getContext())) {
                    //无gps...
                    LocationHelper.getInstance().openLocationSettingsForFragment(this, 10011);
                    return;
                }
                listenLocationAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void attachJsBridge() {
        super.attachJsBridge();
        // getWebView is used without a null check on the last line, so this must run while the
        // WebView exists.
        jsBridge = new UserBridge(this, new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                finishPage();
            }

            @Override
            public void onResult(String errMsg, boolean hasReward) {
                if (getWebView() != null) {
                    // A null or empty errMsg becomes "", so errMsg null with hasReward true gives
                    // javascript:QFQ.onVideoAdClose("",true), which passes runJavascript's prefix
                    // check.
                    runJavascript(String.format("javascript:QFQ.onVideoAdClose(%s,%b)", JSONObject.quote(TextUtils.isEmpty(errMsg) ? "" : errMsg), hasReward));
                }
            }

            @Override
            public void onCancel() {
            }
        });
        getWebView().addJavascriptInterface(jsBridge, "DRQFQ");
    }

    /**
     * 在父Fragment的布局中移除旧的广告view，并按需添加新的
     */
    public void showAdvertView(AdInfo advertInfo) {
        // The lock serializes concurrent calls so two callers cannot both remove and re-add the
        // same ad slot.
        synchronized (lock) {
            // Ads live in the parent fragment's root view; without a parent or with a
            // non-ViewGroup root nothing changes and any existing ad view stays.
            if (null == getParentFragment()) {
                return;
            }
            View contentView = getParentFragment().getView();
            ViewGroup parentView = null;
            if (contentView instanceof ViewGroup) {
                parentView = (ViewGroup) contentView;
            }

            if (null == parentView) {
                return;
            }
            // Each type holds at most one view: the old one is removed before a new one is added,
            // a disabled AdInfo only removes, and unknown types are ignored.
            switch (advertInfo.adType) {
                case "banner":
                    if (null != bannerAdvertView) {
                        parentView.removeView(bannerAdvertView);
                        bannerAdvertView = null;
                    }
                    if (!advertInfo.disabled) {
                        bannerAdvertView = new BannerAdView(getActivity(), advertInfo);
                        parentView.addView(bannerAdvertView);
                    }
                    break;
                case "feed":
                    if (null != feedAdvertView) {
                        parentView.removeView(feedAdvertView);
                        feedAdvertView = null;
                    }
                    if (!advertInfo.disabled) {
                        feedAdvertView = new NativeAdView(getActivity(), advertInfo);
                        parentView.addView(feedAdvertView);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 调用 h5 webview 方法  onBack
     */
    public void callJsOnBack() {
        WebView webView = getWebView();
        if (null != webView) {
            webView.post(() -> webView.loadUrl("javascript:onBack();"));
        }
    }

    public void runJavascript(String javascript) {
        // Only strings that start with "javascript:" are loaded, so null, empty or plain URLs are
        // ignored rather than navigating the WebView.
        if (TextUtils.isEmpty(javascript) || !javascript.startsWith("javascript:")) {
            return;
        }
        WebView webView = getWebView();
        if (null != webView) {
            webView.post(() -> webView.loadUrl(javascript));
        }
    }
}
