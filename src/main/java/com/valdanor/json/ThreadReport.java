/*
 * Extends the common report from ReportBase.buildReport with a "threadBases" array of per-thread
 * entries.
 */
package com.valdanor.json;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.ReportBase;

public class ThreadReport extends ReportBase implements Serializable {


    public static JSONObject buildWithThreads(String logId, JSONObject baseInfo, JSONObject device, JSONObject ext, JSONArray threadBases) {
        // The last buildReport argument is an empty object; the thread data goes in only
        // afterwards, under its own key.
        JSONObject jsonData = ReportBase.buildReport(logId, baseInfo, device, ext, new JSONObject());
        try {
            jsonData.put("threadBases", threadBases);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData;
    }


}
