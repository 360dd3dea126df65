package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ad.loader.EventQueueManager;
import app.jsbridge2.AdJsBridge;
import app.ads.AdSdkManager;
import app.popupwindow.AdHelper;
import backend.BackendServer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import renbezo.sdk.core.manager.AdLoaderManager;

/** Analytics events wait in the queue until the device is saved at the backend, then go out; ad callbacks are reported. */
@RunWith(RobolectricTestRunner.class)
public class AdLeftAnalyticsTest {

    private final AppDriver driver = new AppDriver();

    private static boolean uploaded(String event) {
        for (String body : BackendServer.getTrackUploads()) {
            if (body.contains("\"eventName\":\"" + event + "\"")) return true;
        }
        return false;
    }

    /** The start identifies the device to Sensors; a strict track from the page waits for the device to be saved, then goes out. */
    @Test
    public void queuedEventReachesTheServerOnceTheDeviceIsSaved() throws Exception {
        driver.startToHome();
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        assertEquals("app id _ device id, from the start", AdHelper.getAppId() + "_" + AdSdkManager.getInstance().getDeviceId(), distinctId);
        EventQueueManager.getUploading().set(false);
        EventQueueManager.getUploaded().set(false);
        new AdJsBridge(null).trackStrict("adleft_queued", new JSONObject().put("step", 1));
        assertTrue("queued event sent", driver.runUntil(() -> uploaded("adleft_queued"), 5000));
        JSONObject device = BackendServer.getSensorsProperties(distinctId);
        assertNotNull("device saved under the distinct id", device);
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), device.optString("osVersion"));
        assertTrue(EventQueueManager.getUploading().get());
    }

    /** Each ad callback is reported to SensorsData/Report with the slot, the platform, the eCPM, the load time and the request id. */
    @Test
    public void adCallbacksAreReportedWithSlotPlatformAndEcpm() {
        AdLayerAds.config(driver, "csj_un", 0);
        List<String> got = new ArrayList<>();
        AdLoaderManager.loadRewardedVideoSimple(AdLayerAds.screen(), "chicken_extdouble_reward", (ok, data) -> got.add(ok + ""));
        driver.runUntil(() -> !got.isEmpty(), 8000);
        assertEquals("[true]", got.toString());
        // chicken_extdouble_reward is the 9th position: GroMore slot 10 + type 4 + 009
        assertTrue(driver.runUntil(() -> show("104009") != null, 5000));
        JSONObject show = show("104009");
        assertEquals("chicken_extdouble_reward", show.optString("code"));
        assertEquals("csj_un", show.optString("extValue"));
        assertFalse(show.optString("platform").isEmpty());
        assertTrue(show.optString("ecpm"), Double.parseDouble(show.optString("ecpm")) > 0);
        // loadSecond (sent as adLoadingTime): the seconds since the load began, on the app's clock
        assertTrue(show.toString(), show.has("adLoadingTime") && show.optInt("adLoadingTime") >= 0 && show.optInt("adLoadingTime") <= 10);
        assertFalse("the show's request id", show.optString("requestId").isEmpty());
    }

    private static JSONObject show(String slot) {
        for (JSONObject r : BackendServer.getSensorsReports()) {
            if (slot.equals(r.optString("codeId")) && "onAdShow".equals(r.optString("methodName"))) return r;
        }
        return null;
    }
}
