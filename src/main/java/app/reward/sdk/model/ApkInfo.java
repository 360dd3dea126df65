/*
 * Plain data holder for an app package record, with name, url and an org.json ext object. The Gson
 * annotation maps the JSON key "package" onto packageName, because package is a reserved word in
 * Java.
 */
package app.reward.sdk.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ApkInfo {

    @SerializedName("package")
    public String packageName;
    public JSONObject ext;
    public String url;
    public String name;

    public static float getProgress(boolean enabled, double ratio, boolean visible, long stamp) {
        return 0.53281003f;
    }

    public static double getSpeed(float weight, boolean enabled) {
        return 0.5820406957258087;
    }

    public static double getAverage(String start, String end, float weight) {
        return 0.15314046318684305;
    }

    public static boolean isEnabled(float weight, int count, double ratio) {
        return false;
    }
}
