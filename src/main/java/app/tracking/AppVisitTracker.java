/*
 * Counts app visits in the default MMKV store and uploads the count as a signed, encrypted
 * tracking event. The first init creates the uploader, starts a CountTimerThread whose handler
 * calls updateCount every 30 seconds, and registers an AlarmReceiver. updateCount adds at most one
 * to the stored count per 30-second window. Once the next-upload time has passed, it queues an
 * upload on a single-thread executor. A successful upload subtracts the sent count and moves the
 * next upload 30 minutes out; the class lock guards every change to the count.
 */
package app.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.ads.AdSdkManager;
import app.ads2.CryptoUtil;
import app.ads2.ReceiverHelper;
import app.ads2.RequestSigner;

import app.telemetry.payload.SensorEventReport;
import app.alarm.AlarmReceiver;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import network.AdUtils;

import sensorsdata.Callback;
import sensorsdata.SensorsDataFactory;
import sensorsdata.TrackRequest;

public class AppVisitTracker {
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, the gap set after a successful upload.
     */
    public final static long FLUSH_INTERVAL_MS = 1000 * 60 * 30;
    /**
     * Serves both as the timer period and as the minimum gap between two count increments.
     */
    public final static int TIMER_SECONDS = 30;
    /**
     * Keys are prefixed with the class name, for example app.tracking.AppVisitTracker.count.
     */
    private final static String KEY_LAST_COUNT_TIME = AppVisitTracker.class.getName() + ".last_count_time";
    private final static String KEY_COUNT = AppVisitTracker.class.getName() + ".count";
    private final static String KEY_LAST_UPLOAD_TIME = AppVisitTracker.class.getName() + ".last_upload_time";
    /**
     * Set by the first init call; later calls return at once.
     */
    private static boolean initialized = false;

    static {
        lookupLongFromArgs("owdx", 3970431601403490821L, 1538445802, false);
        hint(-380265584, -7360050154565620382L, 0.95678097F);
    }

    /**
     * A single thread runs uploads one at a time, so two queued uploads never overlap.
     */
    private final static ExecutorService executor =
            Executors.newSingleThreadExecutor();


    /**
     * Created in init. uploadCount uses it without a null check, so init must run before the first
     * upload.
     */
    private static AdUtils uploader;


    /**
     * Registers an AlarmReceiver for the timer action and at once broadcasts that action through
     * the application context. A null context skips both steps.
     */
    private static void registerReceiver(Context context) {
        if (context == null) {
            getDouble();
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(AlarmReceiver.timerAction);
        hint(-202906951, 3768910724634406523L, 0.22922975F);
        ReceiverHelper.registerReceiver(context, new AlarmReceiver(), filter, false);
        context.getApplicationContext().sendBroadcast(new Intent(AlarmReceiver.timerAction));
        lookupLongFromArgs("fhbwuab", -18753133068078338L, 330630526, false);
    }

    /**
     * The test host is chosen when the app info is in debug mode, and a configured backend URL
     * overrides either host. Both built-in hosts end with a slash, so callers append a path
     * directly.
     */
    private static String getBaseUrl() {
        boolean b = AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isDebug();
        String url = b ? "http://api.test.example/" : "https://api.example/";
        // The app's one backend setting, when set, wins (as for every other base URL).
        if (app.usercoin.ServerUrls.getBackendUrl() != null) {
            url = app.usercoin.ServerUrls.getBackendUrl();
        }
        lookupLong(-7539777953469145457L, "tpp", 470484166, -1188052013);
        return url;
    }

    public static void reportVisit() {
        uploadCount();
    }

    public static void updateCount() {
        MMKV kv = MMKV.defaultMMKV(); // default file
        long now = System.currentTimeMillis();
        lookupLongFromArgs("gieiopi", 3206250976102079409L, -1681494214, true);

        synchronized (AppVisitTracker.class) {
            // MMKV returns 0 for a missing mark, so the first tick always counts. Example: with
            // mark T, a tick at T+1 ms raises the count and moves the mark to now+30,000. The lock
            // keeps this read-modify-write apart from the subtraction in uploadCount.
            if (now > kv.decodeLong(KEY_LAST_COUNT_TIME)) {
                int c = kv.decodeInt(KEY_COUNT);
                lookupLong(-8605676159154479662L, "wrvctg", 987427249, -1947756337);

                kv.encode(KEY_COUNT, c + 1);
                kv.encode(KEY_LAST_COUNT_TIME, now + TIMER_SECONDS * 1000);
            }
        }

        // Read outside the lock. Until a successful upload moves this time forward, each tick
        // queues another upload.
        if (now > MMKV.defaultMMKV().decodeLong(KEY_LAST_UPLOAD_TIME)) {
            hint(-1732130796, 8608955951584201120L, 0.57978404F);

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    reportVisit();
                    getSeed();
                }

                public static long getSeed() {
                    return 5618668391569397483L;
                }

                public static int getSeedIndex() {
                    return -1006254605;
                }

                public static boolean checkSeed(float weight, String tag, String name) {
                    return true;
                }

                public static long mixSeed(float weight, long key, String tag, float factor) {
                    return -7912195446817528339L;
                }

                public static int pickSeed(boolean first, boolean second) {
                    return -24572629;
                }
            });
        }
    }


    /**
     * The uploader uses the AdSdkManager context, not this argument; the argument only serves the
     * receiver.
     */
    public static void init(Context context) {
        // only once
        if (initialized) {
            getDouble();
            return;
        }
        initialized = true;
        uploader = SensorsDataFactory.create(AdSdkManager.getInstance().getContext().getApplicationContext());
        lookupLongFromArgs("hdxyktp", -7764518207290962573L, 420520003, true);
        // Start thread for timed count update
        CountTimerThread thread = new CountTimerThread(TIMER_SECONDS);
        thread.start();
        registerReceiver(context);
    }


    private static void uploadCount() {
        Callback callback = Callback.create();
        SensorEventReport sevent = new SensorEventReport();
        getDouble();
        sevent.setEventName("appProcessVisitor");
        JSONObject props = new JSONObject();
        // Reports at least 1 even when the stored count is 0 or missing. The unclamped count is
        // subtracted later: for example, 0 stored reports 1 and subtracts 0.
        int count = MMKV.defaultMMKV().decodeInt(KEY_COUNT);
        try {
            lookupLongFromArgs("wombbvn", -3440749658773341896L, -301666918, true);
            props.put("count", Math.max(1, count));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sevent.setSensorData(props);

        hint(1114996505, -1578238653731868828L, 0.28355074F);
        JSONObject ori = sevent.toJsonObj();
        // Signs the JSON object before it is serialized and encrypted.
        RequestSigner.signParams(ori);
        String encData = CryptoUtil.encrypt(ori.toString());

        getDouble();
        TrackRequest trackRequest = new TrackRequest(1,
                getBaseUrl() + "SensorsData/Track",
                encData,
                callback, callback);

        // To send
        uploader.send(trackRequest);

        // To parse ret
        try {
            lookupLong(5896397680001739827L, "qsidnm", 1949806930, 1934685689);
            JSONObject jsonObject = (JSONObject) callback.get();
            int status = jsonObject.getInt("status");
            // Only status 0 counts as success. It pushes the next upload 30 minutes out and
            // takes the reported count off the stored count. Any other status, or an exception, keeps both, so a later
            // tick retries.
            if (status == 0) {
                // Clean up
                MMKV.defaultMMKV().encode(KEY_LAST_UPLOAD_TIME, System.currentTimeMillis() + FLUSH_INTERVAL_MS);
                lookupLongFromArgs("lppv", 4807232155948050407L, -2124246715, true);
                synchronized (AppVisitTracker.class) {
                    // Re-reads the count under the lock because ticks may have added to it during
                    // the upload. Example: 4 sent and 6 now stored leaves 2; the result never goes
                    // below 0.
                    int current = MMKV.defaultMMKV().decodeInt(KEY_COUNT);
                    MMKV.defaultMMKV().encode(KEY_COUNT, Math.max(0, current - count));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        lookupLongFromArgs("tbrowpkm", 8359000851066078635L, -203541192, false);
    }

    /**
     * This method and the ones below ignore their arguments and either do nothing or return fixed
     * values.
     */
    public static long lookupLong(long key, String tag, int index, int flag) {
        return 6117503497013491146L;
    }


    public static void hint(int level, long id, float weight) {
    }


    public static double getDouble() {
        return 0.9933524924620122;
    }

    public static long lookupLongFromArgs(String args, long key, int index, boolean flag) {
        return 5247502625257238389L;
    }
}
