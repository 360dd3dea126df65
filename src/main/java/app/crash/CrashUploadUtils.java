/*
 * Throttles crash uploads with two checks kept in shared preferences. One compares a count per
 * type with a daily maximum, and the other enforces a minimum interval per tag since the last
 * recorded upload. Both limits come from CrashReporter's config. canUploadDaily both checks and
 * increments the count, while the interval check only reads. recordLastUpload writes the time that
 * later interval checks compare against.
 */
package app.crash;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.memory.ObserverHub;

import app.core.AppStorage;
import app.ads2.LogUtil;

import app.crash.CrashReporter;

public class CrashUploadUtils {

  /**
   * Maps types 1 to 4 to the names used in preference keys; any other type gives an empty name.
   */
  public static String crashTypeName(int type) {
    String str = "";
    if (type == 1) {
      str = "crash";
    } else if (type == 2) {
      str = "anr";
    } else if (type == 3) {
      str = "wrong";
    } else if (type == 4) {
      str = "xlog";
    }
    return str;
  }

  public static boolean canUploadToday(int type) {
    return canUploadDaily(type, CrashReporter.getInstance().getConfig().getDailyMax(type));
  }

  public static boolean canUploadFrequent(String activity, int type, long happenTime) {
    return checkUploadInterval(activity, type, happenTime, CrashReporter.getInstance().getConfig().getMinInterval(type));
  }

  /**
   * Checking also uses up quota, because an allowed call stores the count plus one. When nothing
   * is stored, the upload is allowed. An unparsable string also allows it and is replaced by an
   * object that holds only this type, with count 1.
   */
  public static boolean canUploadDaily(int type, int dailyMax) {
    String name = crashTypeName(type);
    String uploadKey = ObserverHub.getUploadKey();
    SharedPreferences preferences = AppStorage.getInstance().getPreferences();
    String str = preferences.getString(uploadKey, "");
    LogUtil.debug("Papm.Crash.Extra.Utils", "canUploadToday: " + str);
    int uploadTime = 0;
    JSONObject jsonObject = null;
    boolean result = false;
    if (!TextUtils.isEmpty(str)) {
      try {
        jsonObject = new JSONObject(str);
        uploadTime = jsonObject.optInt(name);
        // A missing type reads as 0. With dailyMax 2, a stored 1 passes and is written back
        // as 2, and the next call is refused.
        if (uploadTime >= dailyMax) {
          LogUtil.warn("Papm.Crash.Extra.Utils", "DAILY_UPLOAD_MAX can not upload more");
        } else {
          result = true;
        }
      } catch (JSONException e) {
        result = true;
        e.printStackTrace();
      }
    } else {
      result = true;
    }

    // Count this upload for the crash type
    if (result) {
      try {
        if (jsonObject == null) {
          jsonObject = new JSONObject();
        }
        jsonObject.put(name, uploadTime + 1);
        preferences.edit().putString(uploadKey, jsonObject.toString()).commit();
      } catch (JSONException e2) {
        e2.printStackTrace();
      }
    }
    return result;
  }

  /**
   * An empty tag always passes. With a last time of 1000 and an interval of 500, happenTime 1400
   * is refused and 1500 passes. A tag with no stored time reads as 0.
   */
  public static boolean checkUploadInterval(String tag, int type, long happenTime, long minUploadInterval) {
    String name = crashTypeName(type);
    boolean result = true;
    if (TextUtils.isEmpty(tag)) {
      return true;
    }
    SharedPreferences preferences = AppStorage.getInstance().getPreferences();
    String infoName = "last_" + name + "_info";
    String strLastInfo = preferences.getString(infoName, "");
    LogUtil.debug("Papm.Crash.Extra.Utils", infoName + " : " + strLastInfo + " happenTime: " + happenTime + " minUploadInterval: " + minUploadInterval);
    if (!TextUtils.isEmpty(strLastInfo)) {
      try {
        long lastTime = new JSONObject(strLastInfo).optLong(tag);
        if (happenTime - lastTime < minUploadInterval) {
          result = false;
          LogUtil.warn("Papm.Crash.Extra.Utils", "canUploadFrequent upload too frequent.");
        }
      } catch (JSONException e2) {
        e2.printStackTrace();
      }
    }
    return result;
  }


  /**
   * Returns the first name in array order that the thread name contains, or main when none match.
   */
  public static String getThreadTag(String prefix) {
    String[] prefixStr = {"ant", "titan", "support", "damon", "dexopt", "lifecycle"};
    for (String str : prefixStr) {
      if (prefix.contains(str)) {
        return str;
      }
    }
    return "main";
  }

  public static void recordLastUpload(String type, int i, long currentTime) {
    String name = crashTypeName(i);
    if (TextUtils.isEmpty(type)) {
      return;
    }
    try {
      SharedPreferences preferences = AppStorage.getInstance().getPreferences();
      String infoName = "last_" + name + "_info";
      // A fresh object is written, so the stored info for this type keeps only the latest tag, and
      // any earlier tag then reads as 0 in the interval check.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(type, currentTime);
      preferences.edit().putString(infoName, jsonObject.toString()).commit();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
