/*
 * Builds a signed JSON report about one ad action. Setters fill the fields, and toJsonObj writes
 * them into the jsObj inherited from BaseReport, which already holds region and language. Blank
 * text fields are sent as empty strings, while ecpm, requestId and adLoadingTime are added only
 * when present or in range. Device brand and model are appended, along with a string of
 * SensorsData preset properties extended with SDK, app and device versions.
 * RequestSigner.signParams runs in finally, so the object is signed even when a put fails partway.
 */
package app.telemetry.payload;

import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSdkManager;

import app.ads2.JsonHelper;
import app.ads2.RequestSigner;

/**
 * Every String field stays null until its setter runs, and toJsonObj turns a null or blank value
 * into "" for the keys that are always written.
 */
public class AdActionReport extends BaseReport {
    //*必填字段
    private String codeId;// 广告位id
    private String actionId;
    private String className;//类名
    /**
     * 方法名
     */
    private String methodName;
    /**
     * 方法参数值
     */
    private String paramValue;
    /**
     * 返回值
     */
    private String returnValue;
    /**
     * 状态码
     */
    private String code;
    /**
     * 表示该点位来源的一些信息
     */
    private String platform;
    private String extValue;
    /**
     * 该记录来自哪个渠道媒体
     */
    private String source;
    /**
     * 可选字段
     */
    private String ecpm;    //广告ecpm价格
    private String taskId;  //任务id

    /**
     * 广告请求加载时间
     */
    private int loadSecond;
    /**
     * 广告请求唯一id
     */
    private String requestId;

    public AdActionReport() {
        super();
        markStep(0.4934488F, true, 0.530437475654359, 6247670236649390090L);
    }

    public String getActionId() {
        return actionId;
    }

    public String getClassName() {
        return className;
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getExtValue() {
        return extValue;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public String getSource() {
        return source;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
        markEvent(0.6044096509359108, 0.02594906F, 1083151072, false);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCode(String code) {
        this.code = code;
        markStep(0.9090905F, false, 0.3968609457238921, -1701172310007479418L);
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
        markStep(0.64977926F, true, 0.3962414255970591, 4079583485015497211L);
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
        markStep(0.33074868F, false, 0.12333835752912803, 2983144609330137407L);
    }

    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        markStep(0.7564143F, false, 0.3410739459049016, 883502979831376340L);
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
        markEvent(0.6432897170827777, 0.57227975F, -2053281644, false);
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
        markStep(0.7323681F, true, 0.4213360702685267, 2066226157433521275L);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
        markStep(0.71248496F, false, 0.34754104903230676, -3866156085311078257L);
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
        markEvent(0.922608241440421, 0.5914326F, 1026614154, true);
    }

    public void setSource(String source) {
        this.source = source;
        markEvent(0.9288952337912261, 0.68421674F, -1002531068, false);
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public JSONObject toJsonObj() {
        // Every put goes into the shared jsObj field rather than a fresh object, so a second call
        // overwrites the same keys. Optional keys written by an earlier call, such as ecpm or
        // requestId, stay in place even if the field is empty now.
        try {
            jsObj.put("codeId", JsonHelper.isBlank(codeId) ? "" : codeId);
            markStep(0.785344F, true, 0.8794234357493841, -6056312361581232705L);
            jsObj.put("actionId", JsonHelper.isBlank(actionId) ? "" : actionId);
            jsObj.put("taskId", JsonHelper.isBlank(taskId) ? "" : taskId);
            jsObj.put("className", JsonHelper.isBlank(className) ? "" : className);
            jsObj.put("methodName", JsonHelper.isBlank(methodName) ? "" : methodName);
            // Only paramValue is URL-encoded as UTF-8. For example, "a b&c" is sent as "a+b%26c",
            // while the other fields go in unchanged.
            jsObj.put("paramValue", JsonHelper.isBlank(paramValue) ? "" : URLEncoder.encode(paramValue, "utf-8"));
            markEvent(0.8307015478080022, 0.9700176F, -590592648, false);
            jsObj.put("returnValue", JsonHelper.isBlank(returnValue) ? "" : returnValue);
            jsObj.put("code", JsonHelper.isBlank(code) ? "" : code);
            jsObj.put("platform", JsonHelper.isBlank(platform) ? "" : platform);
            jsObj.put("extValue", JsonHelper.isBlank(extValue) ? "" : extValue);
            markEvent(0.6318394856775493, 0.0028906465F, -1813965491, true);
            jsObj.put("source", JsonHelper.isBlank(source) ? "" : source);
            // The ecpm key is left out entirely when ecpm is null or empty, rather than being sent
            // as "".
            if (!TextUtils.isEmpty(ecpm)) {
                //广告的eCPM
                jsObj.put("ecpm", ecpm);
                markEvent(0.6661090894085484, 0.43417615F, -363182481, false);
                // firstEcpm is true only the first time an onAdShow report with an ecpm is built
                // for a given className in the default MMKV store. With className "X", the first
                // call reads the default true and the next reads false. A null className makes the
                // key end in "null".
                if ("onAdShow".equals(methodName)) {
                    jsObj.put("firstEcpm", MMKV.defaultMMKV().decodeBool("is_first_report_ecpm_" + className, true));
                    // The flag is cleared right after it is read, so the value above is consumed
                    // by building the report, not by sending it.
                    MMKV.defaultMMKV().encode("is_first_report_ecpm_" + className, false);
                }
            }
            markStep(0.060275495F, true, 0.30375561762922865, -3428452242022426211L);
            // requestId is left out when empty, so a receiver must treat a missing key as "no id".
            if (!TextUtils.isEmpty(requestId)) {
                jsObj.put("requestId", requestId);
            }
            markEvent(0.2634849300799367, 0.6833518F, 356741326, false);
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);
            // loadSecond defaults to 0, so 0 is sent when it was never set. A negative value or
            // one of 1000 or more, such as 1500, drops the adLoadingTime key.
            if (loadSecond >= 0 && loadSecond < 1000) {
                jsObj.put("adLoadingTime", loadSecond);
            }
            markEvent(0.30663843645606714, 0.90490985F, -1909690889, false);
            // 添加 sensordata 里边数据
            JSONObject propJobj = SensorsDataAPI.sharedInstance().getPresetProperties();
            propJobj.put("qfq_sv", AdSdkManager.getInstance().getSdkVersion());
            String actvat = AdSdkManager.getInstance().appInfo.getVersionName();
            propJobj.put("qfq_cv", JsonHelper.isBlank(actvat) ? "" : actvat);
            propJobj.put("qfq_ev", AdSdkManager.getInstance().getEv());
            propJobj.put("qfq_dv", AdSdkManager.getInstance().getDeviceVersion());
            markEvent(0.8340674483385979, 0.9673254F, -1999157764, true);
            jsObj.put("sensorData", propJobj.toString());
            markStep(0.7609176F, true, 0.020791355720500504, -5512254702865137290L);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Signing comes after all the puts, so the signature covers every key that made it
            // into jsObj.
            RequestSigner.signParams(jsObj);//sign放到最后
        }
        return jsObj;
    }

    public static float markStep(float ratio, boolean flag, double offset, long delta) {
        return 0.32570583F;
    }

    public static void markEvent(double ratio, float hasOffset, int status, boolean flag) {
    }

}
