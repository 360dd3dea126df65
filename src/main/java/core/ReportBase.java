package core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common frame of a crash / thread report: log id, time, the base info, the device info, the
 * extra data and the report's own payload.
 */
public class ReportBase {

    public static JSONObject buildReport(String logId, JSONObject baseInfo, JSONObject device, JSONObject ext, JSONObject payload) {
        JSONObject report = new JSONObject();
        try {
            report.put("logId", logId);
            report.put("time", System.currentTimeMillis());
            report.put("baseInfo", baseInfo);
            report.put("deviceInfo", device);
            report.put("extraInfo", ext);
            report.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report;
    }
}
