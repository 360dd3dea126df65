/*
 * Packs eleven caller-supplied identity values into one JSON object under fixed report keys, then
 * adds two boolean signs read from the settings held by the ObserverHub singleton. Each call
 * builds and returns a new object.
 */
package com.valdanor.json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import observer.ObserverHub;

public class BaseInfoBuilder implements Serializable {

    /**
     * Each argument is stored as given under its report key; under org.json put semantics a null
     * value leaves that key absent.
     */
    public static JSONObject buildBaseInfo(final String packageId, final String platform, final String versionId, final String buildId, final String channel, final String buildType,
                                           final String packageVersion, final String userId, final String appId, final String appKey, final JSONObject exts) {
        final JSONObject base = new JSONObject();
        try {
            base.put("bundleId", packageId);
            base.put("platform", platform);
            base.put("version", versionId);
            base.put("buildNo", buildId);
            base.put("channel", channel);
            base.put("internalNo", buildType);
            base.put("subType", packageVersion);
            base.put("userId", userId);
            base.put("appId", appId);
            base.put("appKey", appKey);
            base.put("otherData", exts);
            // pullLiveSign is the inverse of isBlocked, so a blocked setting is reported as false.
            base.put("pullLiveSign", !ObserverHub.getInstance().getSettings().isBlocked());
            base.put("userActionSign", ObserverHub.getInstance().getSettings().isActive());
        } catch (JSONException e) {
            // A failed put is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return base;
    }

}
