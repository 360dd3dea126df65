package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ad.cache.trigger.ExitDialogAd;
import ad.config.model.AdConfigParams;
import adapi.ExitDialog;
import adcallback.AdSlotConfig;
import adcallback.FullInteractionCallback;
import adloader.AdListener;
import adloader.AdProvider;
import app.ads.AdSdkManager;
import app.ads3.AdActivityLauncher;
import app.ads3.AdManager;
import app.ui.pulldialog.PullVideoDialog1Activity;
import app.webview.browser.RewardVideoActivity;
import app.webview.browser.PopWindowActivity;
import backend.BackendServer;
import calrolia.ayrumas0.atuielxf4.banner.BannerAdView;
import calrolia.ayrumas0.atuielxf4.banner.FeedAdView;
import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import renbezo.sdk.core.manager.AdLoaderManager;

/** Area C2 ad jobs from their callers: interstitials, banner, feeds, prompt videos, popups, exit ad. */
@RunWith(RobolectricTestRunner.class)
public class AdExtrasTest {

    /** Starts the backend stand-in with every ad position on the network, and loads the ad config as the start does. */
    static AppDriver withAds(String channel) {
        AppDriver driver = new AppDriver();
        BackendServer.reset();
        BackendServer.setRiskIndicator(null);
        BackendServer.setAdChannel(channel);
        com.anythink.core.api.ATSDK.fail = false;
        com.bytedance.msdk.api.v2.GMMediationAdSdk.failLoads = false;
        com.tencent.mmkv.MMKV.defaultMMKV().encode("is_risk_device", false);
        final boolean[] done = {false};
        AdSdkManager.getInstance().loadAds(new adapi.AdEventListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError("ad config: " + message);
            }
        });
        assertTrue("ad config loaded", driver.runUntil(() -> done[0], 5000));
        return driver;
    }

    static FragmentActivity screen(AppDriver driver) {
        return driver.launch(FragmentActivity.class).get();
    }

    /** The full-screen ad the SDK put over the screen (the last view of its content), tapped as a person would. */
    static void tapAdOver(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    static List<String> rows(AppDriver driver) {
        List<String> out = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(driver.app.getDatabasePath("ad_record.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT action_type, ad_type, ad_channel FROM record ORDER BY _id", null)) {
            while (c.moveToNext()) out.add(c.getInt(0) + "/" + c.getInt(1) + "/" + c.getString(2));
        }
        return out;
    }

    @Test
    public void interstitialShowClickAndDismissReachTheCallerAndAreRecorded() {
        AppDriver driver = withAds("csj_un");
        FragmentActivity activity = screen(driver);
        List<String> events = new ArrayList<>();
        AdLoaderManager.loadInteractionInternal(activity, 1, "usercenter_interaction", false, new AdListener.AdCallback() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onDismiss() { events.add("dismiss"); }
            @Override public void onError(int code, String message) { events.add("error " + message); }
        });
        assertTrue(driver.runUntil(() -> events.contains("show"), 3000));
        tapAdOver(activity);
        assertTrue(driver.runUntil(() -> events.contains("dismiss"), 5000));
        assertEquals(List.of("show", "click", "dismiss"), events);
        // One display row and one click row of the interstitial (ad_type 2), with the network.
        assertTrue(driver.runUntil(() -> rows(driver).size() == 2, 3000));
        List<String> rows = rows(driver);
        assertTrue(rows.toString(), rows.get(0).startsWith("0/2/") && rows.get(1).startsWith("1/2/"));
    }

    @Test
    public void fullScreenInterstitialReportsSuccessOnDismissAndFailureWithoutAPosition() {
        AppDriver driver = withAds("csj_un");
        FragmentActivity activity = screen(driver);
        List<String> events = new ArrayList<>();
        FullInteractionCallback callback = new FullInteractionCallback() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onResult(boolean success) { events.add("result " + success); }
        };
        AdLoaderManager.loadFullInteraction(activity, new AdSlotConfig().setAdCode("interstitial_full"), callback);
        assertTrue(driver.runUntil(() -> events.contains("result true"), 5000));
        assertEquals(List.of("show", "result true"), events);

        events.clear();
        AdLoaderManager.loadFullInteraction(activity, new AdSlotConfig().setAdCode("no_such_position"), callback);
        assertEquals(List.of("result false"), events);
    }

    @Test
    public void bannerFromItsAttributesReplacesTheChildrenReloadsOnTheIntervalAndGoesWithTheScreen() {
        // On each channel the config can pick, a banner loads through a network that has banners.
        for (String channel : List.of("top_un", "csj_un", "ks")) {
            AppDriver driver = withAds(channel);
            ActivityController<FragmentActivity> controller = driver.launch(FragmentActivity.class);
            FragmentActivity activity = controller.get();
            AttributeSet attrs = Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.qfq_banner_ad_code, "banner")
                    .addAttribute(R.attr.qfq_interval, "5000")
                    .addAttribute(R.attr.qfq_auto_load_banner, "true").build();
            BannerAdView banner = new BannerAdView(activity, attrs);
            View placeholder = new View(activity);
            banner.addView(placeholder);
            activity.setContentView(banner);
            List<Boolean> shown = new ArrayList<>();
            banner.setCallback(shown::add);

            assertTrue(channel, driver.runUntil(() -> shown.contains(true), 3000));
            assertEquals(1, banner.getChildCount());
            View first = banner.getChildAt(0);
            assertNotSame(placeholder, first);
            assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).get(0).startsWith("横幅广告"));

            driver.advance(5100);
            assertTrue(channel, driver.runUntil(() -> banner.getChildCount() == 1 && banner.getChildAt(0) != first, 3000));

            controller.pause().stop().destroy();
            assertEquals("the ad is destroyed with the screen", 0, banner.getChildCount());
        }
    }

    @Test
    public void feedAdShowsInItsView() {
        AppDriver driver = withAds("top_un");
        FragmentActivity activity = screen(driver);
        FeedAdView feed = new FeedAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.qfq_auto_load, "false").build());
        activity.setContentView(feed);
        List<String> events = new ArrayList<>();
        feed.setListener(new AdProvider.AdCallback() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onError(int code, String message) { events.add("error"); }
        });
        feed.setAdCodeAndLoad("checkin_feed");
        assertTrue(driver.runUntil(() -> events.contains("show"), 5000));
        assertEquals(1, feed.getChildCount());
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).get(0).contains("信息流广告"));
    }

    @Test
    public void nativeFeedAdViewOfADialogLayoutBindsTheAdImage() {
        AppDriver driver = withAds("csj_un");
        FragmentActivity activity = screen(driver);
        activity.setContentView(R.layout.activity_dialog_answer);
        NativeFeedAdView nativeAd = activity.findViewById(R.id.native_feed_ad);
        ImageView image = nativeAd.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_mainImage));
        assertNotNull("the layout_id layout holds the tagged main image", image);
        List<String> events = new ArrayList<>();
        nativeAd.setListener(new app.reward.RewardService() {
            @Override public void onAdError(int code, String error) { events.add("error " + error); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClose() { events.add("close"); }
        });
        assertTrue(driver.runUntil(() -> !events.isEmpty(), 5000));
        assertEquals(List.of("show"), events);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
    }

    @Test
    public void promptDialogShowsTheCoinsThenPlaysTheRewardVideoAndReportsSuccess() {
        AppDriver driver = withAds("top_un");
        FragmentActivity activity = screen(driver);
        List<Boolean> results = new ArrayList<>();
        AdLoaderManager.showNumberDialog(activity, 4, "chicken_ans_reward", "恭喜获得", 300, "金币", (ok, data) -> results.add(ok));
        Activity dialog = driver.openNext(activity).get();
        assertTrue(dialog instanceof PullVideoDialog1Activity);
        assertTrue(AppDriver.texts(dialog).toString(), String.join(" ", AppDriver.texts(dialog)).contains("我的金币"));
        assertTrue(results.isEmpty());

        driver.advance(3100);
        assertTrue("the dialog closes after the configured seconds", dialog.isFinishing());
        assertTrue(driver.runUntil(() -> !results.isEmpty(), 8000));
        assertEquals(List.of(true), results);
        assertTrue("the reward video (ad_type 0) was shown", rows(driver).stream().anyMatch(r -> r.startsWith("0/0/")));
    }

    @Test
    public void popupWindowButtonAndCloseAreRoutedBackThroughTheCallbackCenter() {
        AppDriver driver = withAds("top_un");
        FragmentActivity activity = screen(driver);
        List<String> results = new ArrayList<>();
        String task = "{\"title\":\"存钱罐\",\"topButtonInfo\":{\"text\":\"领取\",\"data\":\"get_coin\"}}";
        AdLoaderManager.loadPopWindowInternal(activity, null, 0, task, results::add);
        Activity popup = driver.openNext(activity).get();
        assertTrue(popup instanceof PopWindowActivity);
        assertTrue(AppDriver.texts(popup).contains("存钱罐"));
        popup.findViewById(R.id.qfq_popwindow_top_btn).performClick();
        driver.idle(200);
        assertEquals(List.of("get_coin"), results);

        AdLoaderManager.loadPopWindowInternal(activity, null, 0, "{\"title\":\"再来一次\"}", results::add);
        Activity second = driver.openNext(activity).get();
        second.findViewById(R.id.qfq_popwindow_close_iv).performClick();
        driver.idle(200);
        assertEquals(List.of("get_coin", ""), results);
        assertTrue(second.isFinishing());
    }

    @Test
    public void exitDialogAdReportsTheActionAndClosesOnClose() {
        AppDriver driver = withAds("top_un");
        FragmentActivity activity = screen(driver);
        List<String> events = new ArrayList<>();
        ExitDialogAd exit = new ExitDialogAd();
        exit.show(activity, 0, "exit_dialog", new ExitDialog.Listener() {
            @Override public void onDialogClose() { events.add("close"); }
            @Override public void onAction(String requestId, String action) { events.add(action); }
        });
        // The exit dialog page (the plain popup window, type 0) reports its button under md5(requestId), as the popup pages do.
        Activity page = driver.openNext(activity).get();
        assertNotNull(page);
        String key = exit.getResolvedKey();
        app.ad.loader.CallbackCenter.getInstance().dispatch(key, "download");
        page.findViewById(R.id.qfq_popwindow_close_iv).performClick();
        driver.idle(200);
        assertEquals(List.of("download", "close"), events);
        exit.dismiss();
        driver.advance(1100);
        app.ad.loader.CallbackCenter.getInstance().dispatch(key, "close");
        assertEquals("unregistered after dismiss", 2, events.size());
        assertFalse(activity.isFinishing());
    }

    /** Own ads. No code of the app builds AdActivityLauncher, so the test starts from it: the slot's own video from Ads/List plays and reports its end. */
    @Test
    public void ownRewardVideoFromTheBackendPlaysAndReportsShowCompleteAndClose() {
        AppDriver driver = withAds("top_un");
        BackendServer.setOwnAd("8004001", 3);
        FragmentActivity activity = screen(driver);
        List<String> events = new ArrayList<>();
        AdActivityLauncher launcher = new AdActivityLauncher();
        launcher.setAdListener(new AdManager.AdListener() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onVideoComplete() { events.add("complete"); }
            @Override public void onError(int code, String msg) { events.add("error " + msg); }
            @Override public void onAdData(String poskey) { }
            @Override public void onAdMessage(String data) { }
        });
        launcher.showAd(activity, "reward_video", new AdConfigParams("8004001", "official", 1));
        Activity video = driver.openNext(activity).get();
        WebView page = video.findViewById(R.id.qfq_self_video_webView);
        assertTrue(events.toString(), driver.runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 5000));
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("自有广告 8004001") && html.contains("QFQAd.onAdVideoInfo('{\"time\":3}')"));

        // The page's script (no JavaScript runs here) tells the screen through its bridge.
        RewardVideoActivity.JsBridge qfqAd = (RewardVideoActivity.JsBridge) shadowOf(page).getJavascriptInterface("QFQAd");
        qfqAd.onAdShow();
        qfqAd.onAdVideoInfo("{\"time\":3}");
        driver.advance(4100);
        assertEquals("javascript:onTimeout()", shadowOf(page).getLastLoadedUrl());
        video.findViewById(R.id.qfq_self_close_Rl).performClick();
        assertEquals(List.of("show", "complete", "close"), events);
        assertTrue(video.isFinishing());
    }
}
