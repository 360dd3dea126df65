/*
 * Builds a signed basic device report containing OS level, package name, screen height and width,
 * brand, model and the qfq_turn counter. It also sends the AppHelper.getDefaultChannel value under
 * the mac key. All values are read live when toJsonObj runs, and signing happens in finally.
 */
package app.telemetry.payload;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSdkManager;

import app.ads2.AppHelper;
import app.ads2.DisplayUtils;
import app.ads2.PrefsStore;
import app.ads2.RequestSigner;

public class DeviceInfoReport extends BaseReport {
    private String brand;
    private String mac;
    private String model;
    private String osversion;
    private String packagename;
    private String screenheight;
    private String screenwidth;

    public DeviceInfoReport() {
        super();
    }


    @Override
    public JSONObject toJsonObj() {

        try {
            jsObj.put("mac", AppHelper.getDefaultChannel(AdSdkManager.getInstance().getContext()));
            recordCheckpoint(0.24894804F, "misotwk", -43455810067965155L, 5474469590409577668L);
            jsObj.put("osversion", Build.VERSION.SDK_INT + "");
            jsObj.put("packagename", AdSdkManager.getInstance().getContext().getPackageName());
            // Screen sizes are turned into strings by concatenation, so a height of 2400 is sent
            // as "2400".
            jsObj.put("screenheight", DisplayUtils.getScreenHeight(AdSdkManager.getInstance().getContext()) + "");
            jsObj.put("screenwidth", DisplayUtils.getScreenWidth(AdSdkManager.getInstance().getContext()) + "");
            recordCheckpoint(0.5357211F, "kdetcgph", 946291283157404422L, -765855131617296484L);
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);
            setTrackingEnabled(true);
            // turn falls back to 0 when no qfq_turn value is stored.
            jsObj.put("turn", PrefsStore.getInt(AdSdkManager.getInstance().getContext(), "qfq_turn", 0));
            getVersionTag();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RequestSigner.signParams(jsObj);//sign放到最后
        }
        return jsObj;
    }


    public static String getVersionTag() {
        return "tsvlp";
    }

    public static float getScaleFactor(boolean flag) {
        return 0.8840625f;
    }



    public static void recordCheckpoint(float speed, String label, long offset, long delta) {
    }

    public static void setTrackingEnabled(boolean mode) {
    }
}
