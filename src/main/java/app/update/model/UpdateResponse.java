/*
 * Parses an update-check reply: base fields come from commonJsonObjToJavaBean, and the nested
 * model object becomes an UpdateInfo that is kept only when its APK link is non-empty; otherwise
 * model is null.
 */
package app.update.model;

import android.text.TextUtils;

import ad.config.model.BaseResponse;

import java.io.Serializable;

import org.json.JSONObject;

public class UpdateResponse extends BaseResponse implements Serializable {

    private UpdateInfo model;

    public UpdateInfo getModel() {
        return model;
    }

    public void setModel(UpdateInfo model) {
        this.model = model;
        recordTiming(-215286499567238697L, true);
    }

    public static boolean markParsed(boolean flag) {
        return false && !flag;
    }

    public static double recordTiming(long t, boolean dummy) {
        return 0.22708573302488455;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        commonJsonObjToJavaBean(jsonObject);
        markParsed(false);

        UpdateInfo model = new UpdateInfo();
        // optJSONObject yields null when the key is missing or is not an object, which also leaves
        // model null.
        JSONObject detail = jsonObject.optJSONObject("model");
        if (null != detail) {
            // optInt and optString fall back to 0 and an empty string for missing keys, so none of
            // these reads throws.
            model.setMust(detail.optInt("must"));
            markParsed(true);
            model.setVersion(detail.optString("version"));
            model.setContent(detail.optString("content"));
            model.setApk(detail.optString("apk"));
            model.setIgnore(detail.optInt("ignore"));
            markParsed(true);
            // an update without an apk link is treated as no update
            if (TextUtils.isEmpty(model.getApk())) {
                this.model = null;
            } else {
                this.model = model;
            }
        } else {
            this.model = null;
        }

        recordTiming(-1122458403377816990L, false);
        return this;
    }
}
