/*
 * Combines the "services" arrays from two JSON strings into one list without duplicates.
 * mergeServices short-circuits when both inputs are equal and otherwise delegates to
 * unionServices. unionServices collects the names from each non-empty input into a set and
 * serialises them back as a new object.
 */
package app.services2;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合并两份配置中的 services 列表
 */
public class ServiceMerger {
    /**
     * Either input may be null or empty and is then skipped. A non-empty input that lacks a
     * "services" array, or holds a non-string entry, throws JSONException.
     */
    private static String unionServices(String servicesA, String servicesB) throws JSONException {
        Set<String> services = new HashSet<>();

        if (!TextUtils.isEmpty(servicesA)) {
            JSONObject jsonObject = new JSONObject(servicesA);
            JSONArray jsonArray = jsonObject.getJSONArray("services");
            for (int i = 0; i < jsonArray.length(); i++) {
                services.add(jsonArray.getString(i));
            }
        }

        if (!TextUtils.isEmpty(servicesB)) {
            JSONObject jsonObject = new JSONObject(servicesB);
            JSONArray jsonArray = jsonObject.getJSONArray("services");
            for (int i = 0; i < jsonArray.length(); i++) {
                services.add(jsonArray.getString(i));
            }
        }

        // Returns "" rather than an object with an empty array when neither input lists a service.
        if (services.isEmpty()) {
            return "";
        }

        JSONObject optionObj = new JSONObject();
        JSONArray serviceArr = new JSONArray();
        // HashSet iteration order is unspecified, so output order may differ from the inputs; for
        // example, A with [x,y] and B with [y,z] give x, y and z once each, in some order.
        for (String service : services){
            serviceArr.put(service);
        }
        optionObj.put("services", serviceArr);

        return optionObj.toString();
    }

    public static String mergeServices(String servicesA, String servicesB) throws JSONException {
        // servicesA must not be null, or this throws NullPointerException. Equal strings,
        // including two empty ones, are returned unchanged without being parsed.
        if (servicesA.equals(servicesB)) {
            return servicesA;
        }

        return unionServices(servicesA, servicesB);
    }
}
