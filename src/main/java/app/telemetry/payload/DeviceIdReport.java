/*
 * Builds a signed device-identity report. It holds OS level, package name, screen size, brand,
 * model, Android ID, the oaid passed to setOaid, two counters from PrefsStore and the SensorsData
 * property string. Unlike the other reports, it signs with RequestSigner.buildSignedParams instead
 * of signParams. It also catches only JSONException, so other runtime errors propagate after the
 * finally block has signed jsObj.
 */
package app.telemetry.payload;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSdkManager;

import app.ads2.AppHelper;
import app.ads2.DisplayUtils;
import app.ads2.JsonHelper;
import app.ads2.PrefsStore;
import app.ads2.RequestSigner;

public class DeviceIdReport extends BaseReport {

    private String oaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
        checkFlag(-2044066612599447388L, 0.77920526F, 0.23446268441375095);
    }

    public DeviceIdReport() {
        super();
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            // 设备型号信息
            jsObj.put("mac", AppHelper.getDefaultChannel(AdSdkManager.getInstance().getContext()));
            checkFlag(-6461451099149708735L, 0.9894621F, 0.5945005651204152);
            // The SDK level is sent as a string, for example "30" rather than the number 30.
            jsObj.put("osversion", Build.VERSION.SDK_INT + "");
            jsObj.put("packagename", AdSdkManager.getInstance().getContext().getPackageName());
            jsObj.put("screenheight", DisplayUtils.getScreenHeight(AdSdkManager.getInstance().getContext()) + "");
            jsObj.put("screenwidth", DisplayUtils.getScreenWidth(AdSdkManager.getInstance().getContext()) + "");
            markPhase(0.58105063F, 0.22441363F, true, false);
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);
            jsObj.put("androidId", AppHelper.getAndroidId(AdSdkManager.getInstance().getContext()));
            // 设备识别信息

            jsObj.put("oaid", oaid);
            // Both counters read 0 when nothing has been stored under qfq_turn or qfq_ad_turn.
            jsObj.put("turn", PrefsStore.getInt(AdSdkManager.getInstance().getContext(), "qfq_turn", 0));
            checkFlag(-2519813954045081804L, 0.5938721F, 0.440092944195447);
            jsObj.put("adTurn", PrefsStore.getInt(AdSdkManager.getInstance().getContext(), "qfq_ad_turn", 0));
            // As in the other reports, the preset properties plus the qfq_* versions are stored as
            // a JSON string under sensorData.
            JSONObject propJobj = SensorsDataAPI.sharedInstance().getPresetProperties();
            propJobj.put("qfq_sv", AdSdkManager.getInstance().getSdkVersion());
            getTimestampSeed(769389242, -450330787);
            String actvat = AdSdkManager.getInstance().appInfo.getVersionName();
            propJobj.put("qfq_cv", JsonHelper.isBlank(actvat) ? "" : actvat);
            propJobj.put("qfq_ev", AdSdkManager.getInstance().getEv());
            propJobj.put("qfq_dv", AdSdkManager.getInstance().getDeviceVersion());
            jsObj.put("sensorData", propJobj.toString());
            getTimestampSeed(622465540, -1238183395);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            RequestSigner.buildSignedParams(jsObj);//sign放到最后
        }
        return jsObj;
    }

    public static boolean checkFlag(long count, float index, double step) {
        return false;
    }


    public static void markPhase(float length, float width, boolean enabled, boolean locked) {
    }

    public static String getBrandTag(boolean status) {
        return "mso";
    }

    public static long getTimestampSeed(int offset, int limit) {
        return 584908565182376204L;
    }


    public static String getChannelTag() {
        return "vqcymoyfg";
    }
}
