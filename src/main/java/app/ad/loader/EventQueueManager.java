/*
 * Holds analytics events in memory until the device-info upload has succeeded, then forwards them
 * to Sensors Analytics. scheduleDeferredUpload polls on a background thread for a distinct id and
 * calls uploadDeviceInfo, which posts device identifiers to the SaveSensorsProperties endpoint.
 * Its success callback sets the uploading flag and flushes the queue. From then on, trackEvent
 * sends events straight through instead of enqueueing them. Queue access and the start of the
 * upload are synchronized on the class.
 */
package app.ad.loader;

import android.os.Build;

import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.net.error.NetworkError;
import app.popupwindow.SensorsAnalytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpHelper;
import api.ApiClient;

public class EventQueueManager {
    /**
     * True only while a SaveSensorsProperties request is in flight. It is reset on success, on
     * error or on a JSON failure, so a later call can retry.
     */
    private static AtomicBoolean uploaded = new AtomicBoolean(false);
    /**
     * Set to true once the upload succeeds and never cleared here. After that, events go straight
     * to analytics, and both further uploads and polling stop.
     */
    private static AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Only touched inside synchronized methods, so every access holds the class lock.
     */
    private static List<QueuedEvent> pendingEvents = new ArrayList<>();

    public static AtomicBoolean getUploading() {
        return uploading;
    }

    /**
     * Waits for Sensors Analytics to provide a distinct id (up to three tries, 4 s apart)
     * and then uploads the device info.
     */
    public static void scheduleDeferredUpload() {
        new Thread(new Runnable() {
            public void run() {

                // Each check follows its sleep, so the last try comes about 12 s after start.
                // After three empty ids the thread ends without uploading.
                for (int i = 0; i < 3; i++) {
                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Stops polling once an earlier upload has succeeded.
                    if (uploading.get()) {
                        return;
                    }
                    String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
                    if (!AppHelper.isNullOrEmpty(distinctId)) {
                        uploadDeviceInfo();
                        return;
                    }
                }
            }
        }).start();
    }

    public static AtomicBoolean getUploaded() {
        return uploaded;
    }

    public static synchronized void enqueueEvent(String eventName, JSONObject properties) {
        pendingEvents.add(new QueuedEvent(eventName, properties));
    }

    public static void flush() {
        sendPendingEvents();
    }

    private static synchronized void sendPendingEvents() {
        if (pendingEvents == null || pendingEvents.size() == 0) return;
        try {
            // A failure on one event does not stop the others, and the list is cleared once every
            // event has been tried.
            for (QueuedEvent qe : pendingEvents) {
                try {
                    SensorsAnalytics.trackEvent2(qe.eventName, qe.eventProperties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            pendingEvents.clear();
        } catch (Exception e) {}
    }

    /**
     * Before the first successful upload, events are only queued. Events queued before the switch
     * are sent by the flush that the success callback runs.
     */
    public static synchronized void trackEvent(String eventName, JSONObject properties) {
        if (uploading.get()) {
            SensorsAnalytics.trackEvent2(eventName, properties);
        } else {
            enqueueEvent(eventName, properties);
        }
    }

    public static AtomicBoolean getUploadingFlag() {
        return uploading;
    }

    /**
     * Returns early while a request is pending or after success, so at most one request is started
     * at a time.
     */
    public static synchronized void uploadDeviceInfo() {
        if (uploaded.get() || uploading.get()) {
            return;
        }
        try {
            // Set before the request goes out, so the asynchronous post stays marked as pending
            // after this synchronized method returns.
            uploaded.set(true);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("distinctId", SensorsDataAPI.sharedInstance().getDistinctId());
            // The value stored under "mac" comes from AppHelper.getDefaultChannel.
            jsonObject.put("mac", AppHelper.getDefaultChannel(AdSdkManager.getInstance().getContext()));
            jsonObject.put("androidId", AppHelper.getAndroidId(AdSdkManager.getInstance().getContext()));
            // SDK_INT is sent as a string, for example 30 becomes "30".
            jsonObject.put("osVersion", Build.VERSION.SDK_INT + "");
            jsonObject.put("oaid", AdSdkManager.getInstance().getOaid());
            ApiClient.getInstance().post(null, "SaveSensorsProperties", jsonObject, new HttpHelper.ResponseCallback<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    uploaded.set(false);
                    // The flags are switched before flush, so new trackEvent calls send directly
                    // while the queued ones are replayed.
                    uploading.set(true);
                    EventQueueManager.flush();
                }

            }, new HttpHelper.ErrorCallback() {
                @Override
                public void onError(NetworkError error) {
                    // Clearing only the pending flag lets the next uploadDeviceInfo call retry.
                    // The uploading flag stays false, so events keep queueing.
                    uploaded.set(false);
                }
            });
        } catch (JSONException e) {
            uploaded.set(false);
        }
    }

    /**
     * Pairs an event name with its properties until sendPendingEvents replays them.
     */
    public static class QueuedEvent {
        private String eventName;
        private JSONObject eventProperties;

        public QueuedEvent(String eventName, JSONObject eventProperties) {
            this.eventName = eventName;
            this.eventProperties = eventProperties;
        }
    }
}
