/*
 * Wraps one ad request with its config source, a weakly held activity and an optional SDK
 * controller, and turns ad callback names into analytics reports. reportAdEvent builds each event
 * from reportParams.clone(), adds the request's action and task ids, the source and the seconds
 * since the template's begin time, then sends it. A click also sends a separate JSON event.
 * reportParams is a public field that callers must fill first, because every report path is
 * skipped while it is null.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;
import app.ads2.AdTypeState;
import app.ads2.AppHelper;
import app.popupwindow.EventReporter;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONObject;

import adsdk.AdSdk;

public class AdEventTracker {

    /**
     * Set only by the five-argument constructor and null otherwise.
     */
    private String slotId;

    public AdRequest adRequest;
    /**
     * Held weakly so the tracker does not keep the activity alive; getActivity returns null once
     * it has been collected.
     */
    private WeakReference<Activity> activityRef;
    private AdConfigParams source;
    /**
     * Stays null unless the constructor was asked to prepare, and scheduleTimeout does nothing
     * while it is null.
     */
    public AdSdk.AdController adController;
    /**
     * Static, so all trackers share it. It is made lazily on the first scheduleTimeout and bound
     * to the main looper, so the delayed close runs on the UI thread.
     */
    private static Handler mainHandler;
    /**
     * Template for every report. Each event builds on reportParams.clone() and not on the template
     * itself.
     */
    public AdReport reportParams;
    /**
     * Cache for the generated id, so resolveRequestId returns the same generated value on every
     * call.
     */
    private String requestId;

    public AdEventTracker(AdRequest adRequest, AdConfigParams source, String slotId, Activity activity, boolean shouldPrepare) {
        // The four-argument constructor runs first, so slotId is set only after any controller has
        // been created.
        this(adRequest, source, activity, shouldPrepare);
        this.slotId = slotId;
    }


    public AdEventTracker(AdRequest adRequest, AdConfigParams source, Activity activity, boolean shouldPrepare) {
        this.adRequest = adRequest;
        this.activityRef = new WeakReference<>(activity);
        this.source = source;
        // adController is still null at this point, so only shouldPrepare decides whether a
        // controller is created for the activity just passed.
        if (shouldPrepare && adController == null) {
            adController = AdSdk.getInstance().createAdController(activityRef.get());
        }
    }

    public String getSlotId() {
        return slotId;
    }

    private int elapsedSeconds() {
        // A begin time of 0 or less gives 0. With a begin time of 5000 and an uptime of 17500, the
        // result is (17500 - 5000) / 1000 = 12 seconds.
        return reportParams.getBeginTime() > 0 ? (int) (SystemClock.uptimeMillis() - reportParams.getBeginTime()) / 1000 : 0;
    }


    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void reportStatus(String desc, int type) {
        // Records only the type in the global AdTypeState.
        AdTypeState.setAdType(type);
    }


    /**
     * A non-empty requestId argument wins. Otherwise the first call with prefix "ad" stores "ad_"
     * plus a random UUID, and later calls return that stored value whatever prefix they pass.
     */
    public String resolveRequestId(String prefix, String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            return requestId;
        }
        if (TextUtils.isEmpty(this.requestId)) {
            this.requestId = prefix + "_" + UUID.randomUUID().toString();
        }
        return this.requestId;
    }

    public void reportMethod(String clazzName, String methodName, String paramValue) {
        // Passes a null slotId, so show events fall back to the template's request id.
        reportAdEvent(clazzName, methodName, paramValue, null);
    }

    public AdConfigParams getSourceInfo() {
        return source;
    }


    public void reportAdEvent(String clazzName, String methodName, String paramValue, String slotId) {
        if (reportParams != null) {
            if (!AppHelper.isNullOrEmpty(methodName)) {
                // Both click callbacks always report paramValue "true", whatever paramValue was
                // given.
                if (methodName.equals("onAdVideoBarClick") || methodName.equals("onAdClicked")) {
                    reportParams.clone()
                            .actionId(adRequest.getActionId())
                            .taskId(adRequest.getTaskId())
                            .className(clazzName)
                            .methodName(methodName)
                            .paramValue("true")
                            .loadSecond(elapsedSeconds())
                            .source(source.getSource())
                            .report();

                    // The JSON event comes after the regular report, so a failure here leaves that
                    // report already sent.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("request_id", reportParams.getRequestId());
                        jsonObject.put("ad_platform", reportParams.getPlatform());
                        jsonObject.put("ad_id", reportParams.getCodeId());
                        jsonObject.put("ad_type", AppHelper.getAdTypeLabel(reportParams.getType()));
                        jsonObject.put("ad_code", adRequest.getAdCode());
                        jsonObject.put("ad_bidding_ecpm", reportParams.getEcpm());
                        jsonObject.put("source", source.getSource());
                        EventReporter.trackEvent2("adOriginalClick", jsonObject);
                    } catch (Exception e) {
                        // a failed click event is not reported
                    }
                    // Returning here keeps the generic report below from firing a second time for
                    // the same click.
                    return;
                } else if (methodName.equals("onAdShow")) {
                    // For a show event, the slotId argument, when given, is sent as the request id.
                    reportParams.clone()
                            .actionId(adRequest.getActionId())
                            .taskId(adRequest.getTaskId())
                            .className(clazzName)
                            .methodName(methodName)
                            .requestId(slotId != null ? slotId : reportParams.getRequestId())
                            .loadSecond(elapsedSeconds())
                            .source(source.getSource())
                            .report();
                    return;
                }
            }

            // "OnAdRequest" with a capital O sends nothing. Every other name, including empty
            // ones, reaches the generic report.
            if (methodName.equals("OnAdRequest")) {

            } else {
                reportParams.clone()
                        .actionId(adRequest.getActionId())
                        .taskId(adRequest.getTaskId())
                        .className(clazzName)
                        .methodName(methodName)
                        .paramValue(paramValue)
                        .loadSecond(elapsedSeconds())
                        .source(source.getSource())
                        .report();
            }
        }
    }

    /**
     * Prepares the controller, then posts a close 10000 ms later on the main thread. Each call
     * posts another close. The runnable reads the field when it runs, so if the field has been set
     * to null by then, nothing is closed.
     */
    public void scheduleTimeout() {
        if (null != adController) {
            adController.prepare();
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adController != null) {
                        adController.close();
                    }
                }
            }, 10000);
        }

    }

}
