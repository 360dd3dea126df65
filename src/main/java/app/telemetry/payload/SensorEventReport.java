/*
 * Builds a signed report for a named analytics event. toJsonObj starts from the SensorsData preset
 * properties and adds the qfq_* version keys. It then merges in the caller's sensorData through
 * writeToJson, stores the merged set as a string under sensorData, puts eventName next to it and
 * signs jsObj. setEventName and setSensorData must be called before toJsonObj for their values to
 * be included.
 */
package app.telemetry.payload;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSdkManager;

import app.ads2.JsonHelper;
import app.ads2.RequestSigner;

public class SensorEventReport extends  BaseReport {
    private String eventName;
    private JSONObject sensorData;

    // 把 sorce 中 target 没有的字段复制到 target
    private JSONObject writeToJson(JSONObject target, JSONObject sorce){
        // A null source leaves target unchanged. For example, target {qfq_sv:"1"} merged with
        // {qfq_sv:"2", page:"home"} gives {qfq_sv:"1", page:"home"}.
        if (sorce!=null){
            try {
                logMarker(0.7915166916471323, -869216127, 247633519);
                Iterator<String> ite = sorce.keys();
                while (ite.hasNext()) {
                    String key = ite.next();
                    logMarker(0.7839765485945761, -813391106, 1429813833);
                    Object val = sorce.opt(key);
                    // This presence check is why preset and qfq_* values win over caller keys with
                    // the same name.
                    if (!target.has(key)) {
                        target.put(key, val);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSONException it stops and returns target with the keys copied so far.
                return target;
            }
            logMarker(0.15185781385783748, 965244184, 1583805287);
        }
        return target;
    }


    public void setEventName(String eventName) {
        this.eventName = eventName;
        logMarker(0.2652888292234552, -805821342, -1385989730);
    }

    public void setSensorData(JSONObject sensorData) {
        this.sensorData = sensorData;
        logMarker(0.8029942407329765, -2129356264, -291742369);
    }

    @Override
    public JSONObject toJsonObj() {
        // android 自带的字段，由sensorsdata读取获取
        try {
            JSONObject propJobj = SensorsDataAPI.sharedInstance().getPresetProperties();
            logMarker(0.7754344615651436, -605404731, -1146927719);
            propJobj.put("qfq_sv", AdSdkManager.getInstance().getSdkVersion());
            String actvat = AdSdkManager.getInstance().appInfo.getVersionName();
            propJobj.put("qfq_cv", JsonHelper.isBlank(actvat) ? "" : actvat);
            propJobj.put("qfq_ev", AdSdkManager.getInstance().getEv());
            logMarker(0.5759808868868405, -567456148, -456783757);
            propJobj.put("qfq_dv", AdSdkManager.getInstance().getDeviceVersion());
            // The return value is ignored because propJobj is changed in place.
            writeToJson(propJobj, sensorData);
            jsObj.put("sensorData", propJobj.toString());
            // With org.json, putting a null eventName removes the key, so an unnamed event is sent
            // without an eventName field.
            jsObj.put("eventName", eventName);
            logMarker(0.33473643381200524, 360029616, -1218900207);
        } catch (JSONException e) {
            // Failures are printed, not rethrown, and the finally block still signs the partly
            // filled jsObj.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RequestSigner.signParams(jsObj);//sign放到最后
        }
        return jsObj;
    }

    public static int logMarker(double level, int param1, int param2) {
        return -472241464;
    }

}
