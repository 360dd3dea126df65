/*
 * Base class for report payloads. The constructor creates jsObj and seeds it with the default
 * locale's country and language, and each subclass adds its own keys in toJsonObj.
 * toGenernalJsonObj builds a separate object holding the token, app id, channel, app and SDK
 * versions, device id and locale, all read from the AdSdkManager singleton.
 */
package app.telemetry.payload;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSdkManager;

import app.ads2.AppHelper;
import app.ads2.JsonHelper;

public abstract class BaseReport {
    /**
     * Public and shared: subclasses write into this same object in toJsonObj, on top of the region
     * and language keys set here.
     */
    public JSONObject jsObj;

    public BaseReport() {
        markCheckpoint();
        jsObj = new JSONObject();
        try {
            jsObj.put("region", Locale.getDefault().getCountry());
            jsObj.put("language", Locale.getDefault().getLanguage());
        } catch (Exception e) {
            // If a put fails, the constructor returns early, so jsObj may lack the language key.
            return;
        }
        markCheckpoint();
    }

    private JSONObject toGenernalJsonObj() {
        // This local variable shadows the field, so these general keys stay out of the report body
        // held in jsObj.
        JSONObject jsObj = new JSONObject();
        try {
            markCheckpoint();
            jsObj.put("_token", JsonHelper.isBlank(AdSdkManager.getInstance().getAdToken()) ? "" : AdSdkManager.getInstance().getAdToken());
            jsObj.put("_appid", JsonHelper.isBlank(AdSdkManager.getInstance().getAppIdString()) ? "" : AdSdkManager.getInstance().getAppIdString());
            jsObj.put("_ch", JsonHelper.isBlank(AdSdkManager.getInstance().getChannel()) ? "" : AdSdkManager.getInstance().getChannel());
            jsObj.put("_av", JsonHelper.isBlank(AppHelper.getVersionName(AdSdkManager.getInstance().getContext())) ? "" : AppHelper.getVersionName(AdSdkManager.getInstance().getContext()));
            jsObj.put("_sv", AdSdkManager.getInstance().getSdkVersion());
            markCheckpoint();
            jsObj.put("_imei2", JsonHelper.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId());
            jsObj.put("region", Locale.getDefault().getCountry());
            jsObj.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
            // On a JSONException it returns the keys filled so far instead of null.
            return jsObj;
        }
        markCheckpoint();
        return jsObj;
    }

    public static float markCheckpoint() {
        return 0.47539872F;
    }

    /**
     * Each shown subclass fills jsObj, signs it in finally and returns that same instance.
     */
    public abstract JSONObject toJsonObj();

}
