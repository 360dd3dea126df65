package ad.config.model;

import android.os.SystemClock;

import app.api.ApiClient;
import app.telemetry.payload.AdActionReport;

/**
 * One ad or H5 action report, built fluently ({@code AdReport.create().actionId(..)...report()}).
 * {@link #report()} sends it as an {@link AdActionReport} through the app's ApiClient;
 * {@link #clone()} lets a base report be reused per callback.
 */
public class AdReport implements Cloneable {

    private String actionId;
    private String taskId;
    private String code;
    private String codeId;
    private String className;
    private String methodName;
    private String paramValue;
    private String returnValue;
    private String platform;
    private String ecpm;
    private String extValue;
    private String requestId;
    private String source;
    private int loadSecond;
    private int type;
    /** When the ad's report began, on SystemClock.uptimeMillis() as AdEventTracker measures loadSecond. */
    private long beginTime = SystemClock.uptimeMillis();

    public static AdReport create() {
        return new AdReport();
    }

    /**
     * The base report of one ad: the request's position code, action and task, the ad type
     * (0 feed, 1 splash, 2 banner, 3 interstitial, 4 reward, 5 full-screen, 7 full-screen
     * interstitial) and the slot it loads (slot id as codeId, channel as platform, source).
     */
    public static AdReport create(AdRequest request, int type, AdConfigParams info) {
        AdReport report = new AdReport().type(type);
        if (request != null) {
            report.code(request.getAdCode()).actionId(request.getActionId()).taskId(request.getTaskId());
        }
        if (info != null) {
            report.codeId(info.getAdId()).platform(info.getChannel()).source(info.getSource());
        }
        return report;
    }

    public AdReport actionId(String v) { this.actionId = v; return this; }
    public AdReport taskId(String v) { this.taskId = v; return this; }
    public AdReport code(String v) { this.code = v; return this; }
    public AdReport codeId(String v) { this.codeId = v; return this; }
    public AdReport className(String v) { this.className = v; return this; }
    public AdReport methodName(String v) { this.methodName = v; return this; }
    public AdReport paramValue(String v) { this.paramValue = v; return this; }
    public AdReport returnValue(String v) { this.returnValue = v; return this; }
    public AdReport platform(String v) { this.platform = v; return this; }
    public AdReport ecpm(String v) { this.ecpm = v; return this; }
    public AdReport extValue(String v) { this.extValue = v; return this; }
    public AdReport requestId(String v) { this.requestId = v; return this; }
    public AdReport source(String v) { this.source = v; return this; }
    public AdReport loadSecond(int v) { this.loadSecond = v; return this; }
    public AdReport type(int v) { this.type = v; return this; }

    public String getActionId() { return actionId; }
    public String getTaskId() { return taskId; }
    public String getCode() { return code; }
    public String getCodeId() { return codeId; }
    public String getClassName() { return className; }
    public String getMethodName() { return methodName; }
    public String getParamValue() { return paramValue; }
    public String getReturnValue() { return returnValue; }
    public String getPlatform() { return platform; }
    public String getEcpm() { return ecpm; }
    public String getExtValue() { return extValue; }
    public String getRequestId() { return requestId; }
    public String getSource() { return source; }
    public int getLoadSecond() { return loadSecond; }
    public int getType() { return type; }
    public long getBeginTime() { return beginTime; }

    @Override
    public AdReport clone() {
        try {
            return (AdReport) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends the report; fire and forget. */
    public void report() {
        AdActionReport payload = new AdActionReport();
        payload.setActionId(actionId);
        payload.setTaskId(taskId);
        payload.setCode(code);
        payload.setCodeId(codeId);
        payload.setClassName(className);
        payload.setMethodName(methodName);
        payload.setParamValue(paramValue);
        payload.setReturnValue(returnValue);
        payload.setPlatform(platform);
        payload.setEcpm(ecpm);
        payload.setExtValue(extValue);
        payload.setRequestId(requestId);
        payload.setSource(source);
        payload.setLoadSecond(loadSecond);
        ApiClient.getInstance().send(payload, null, null);
    }
}
