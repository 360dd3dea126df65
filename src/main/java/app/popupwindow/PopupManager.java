/*
 * Bridges web pages to native popups, network calls and ad config. openWebView parses the page's
 * JSON into an AdDetailInfo, keeps its from url in currentUrl and its MD5 in popupId, and
 * registers a result callback in CallbackCenter under that id. It then starts PopWindowActivity.
 * When a non-empty url comes back, the callback may broadcast a finish signal, passes the url and
 * the original from url to the BridgeCallback, and then clears both fields. The request methods
 * forward to ApiClient and relay replies or error messages to a ResponseHandler; the query methods
 * read AdSdkManager's ad config and ad info, with fallbacks to a stored pref or a lazily loaded
 * nav config.
 */
package app.popupwindow;

import android.app.Activity;
import android.content.Intent;

import ad.config.model.ConfigBean;
import app.ad.config.AdDetailInfo;
import app.ad.loader.CallbackCenter;
import app.ads.AdSdkManager;
import app.ads2.PrefsStore;
import app.ads2.RequestSigner;
import app.ads2.AppHelper;
import app.api.ApiClient;
import app.net.HttpHelper;
import app.net.error.NetworkError;
import app.webview.browser.PopWindowActivity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class  PopupManager implements WebBridge {

    /**
     * Key of the pending popup's result callback in CallbackCenter and suffix of its finish
     * channel; set by openWebView to the MD5 of the from url, null after reset.
     */
    private String popupId;

    /**
     * From url of the popup now open; returned as the second argument of onSuccess and cleared by
     * reset.
     */
    private String currentUrl;

    /** Path of the app config (navigation lists, weChatAppID) on the base URL. */
    private static final String NAV_CONFIG_PATH = "config/navigation";

    /** The app config fetched by fetchNavConfig while no ad config with a template is loaded. */
    private volatile ConfigBean navConfig;

    /**
     * Registers the listener that receives the popup's result url; needs popupId already set by
     * openWebView and returns without registering when it is null or empty.
     */
    private void loadPopup(final BridgeCallback callback) {
        if (AppHelper.isNullOrEmpty(popupId)) {
            logStep(false,-6836706982155841023L,0.37952947238112067);
            return;
        }

        CallbackCenter.getInstance().register(popupId, new CallbackCenter.ResultCallback() {
            @Override
            public void onResult(String url) {

                // A null or empty result is ignored, so popupId and currentUrl stay set and no
                // success is reported.
                if (!AppHelper.isNullOrEmpty(url)) {
                    weight(0.30339766F,0.68897945F,false);
                    // Only "close" and "inherit" skip the finish broadcast; for example a result
                    // of "close" goes straight to onSuccess, while any other url first dispatches
                    // "close" on the finish channel.
                    if (!url.equals("close") && !url.equals("inherit")) {
                        notifyPopupFinished();
                    }
                    factor(true);
                    // currentUrl is read here before reset nulls it, which is why reset must stay
                    // after this call.
                    callback.onSuccess(url, currentUrl);

                    // Clearing last also asks CallbackCenter to remove this listener by popupId,
                    // so one open gets one reported result.
                    reset();
                }
                tagOf(0.43407685F,0.5703696F);
            }

            // These nested helpers ignore their arguments and return fixed values; onResult
            // discards what they return.
            public static String tagOf(float elapsedSeconds, float remainingSeconds) {
                return "porjk";
            }

            public static float weight(float temperature, float humidity, boolean enabled) {
                return 0.0862962F;
            }

            public static double factor(boolean hasEntries) {
                return 0.6680068067817594;
            }
        });
        logStep(true,-3438859995265852437L,0.4723060701344547);
    }

    /**
     * Dispatches "close" on the channel named notification_popwindow_finish followed by popupId;
     * if popupId were null, string concatenation would make the channel end in the text "null", so
     * this must run before reset.
     */
    private void notifyPopupFinished() {
        CallbackCenter.getInstance().dispatch("notification_popwindow_finish" + popupId, "close");
        logStep(true,8094882766621991147L,0.9611606750319859);
    }

    /**
     * Removal is requested only when an id exists, then both fields are nulled so the next
     * openWebView starts from empty state.
     */
    private void reset() {
        if (popupId != null) {
            logStep(false,6396528694624722288L,0.07884372085505642);
            CallbackCenter.getInstance().removeDelayed(popupId);
        }
        logStep(false,8437903247944239724L,0.9018476367913574);
        popupId = null;

        currentUrl = null;
        logStep(false,-3703473774523881224L,0.33875149823147177);
    }

    /**
     * Issues request code 4 through ApiClient and tells the listener only whether it succeeded;
     * the JSON reply is not passed on, and a null listener hears nothing.
     */
    @Override
    public void setResultListener(final JsCallHandler.ResultListener listener) {
        ApiClient.getInstance().requestByCode(4, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                if (listener != null) {
                    check(false,0.6263631068162498,7112856000043019158L);
                    listener.success();
                }

            }

            public static boolean check(boolean condition, double threshold, long timeout) {
                return false;
            }

            public static int code(double seed) {
                return -775235787;
            }

            public static long seed(int start, String message, double probability, float scale) {
                return 3164778095524886298L;
            }

            public static int size(double step, boolean asc) {
                return 1480162204;
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                if (listener != null) {
                    check(-313495219,true);
                    listener.onFailure();
                }
            }

            public static int check(int count,boolean enabled) {
                return 1498810824;
            }

            public static String label(boolean any, String tag, String fallback) {
                return "vkrisj";
            }
        });

        logStep(false,-7154433259708791274L,0.09500738409987597);
    }

    /**
     * Stores the value as the coin amount on the current ad info's ext, and does nothing when no
     * ad info or ext is loaded.
     */
    @Override
    public void setTimeout(int timeout) {
        if (AdSdkManager.getInstance().getAdInfo() != null
                && AdSdkManager.getInstance().getAdInfo().getExt() != null ) {
            AdSdkManager.getInstance().getAdInfo().getExt().setCoin(timeout);
        }
        logStep(false,8230188612010029603L,0.755921390718537);
    }

    /**
     * Forwards a GET to ApiClient and relays the JSON reply, or the error's message, to handler,
     * which is used without a null check.
     */
    @Override
    public void requestGet(String domain,
                           String url,
                           JSONObject data,
                           final ResponseHandler handler) {

        ApiClient.getInstance().get(domain, url, data, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                handler.onResponse(result);
                getBudget(2409864164747858363L,0.24129409F,0.7191775235202968,"tuos");
            }

            public static float getSpeed(double remaining, long reset, int priority) {
                return 0.40136522F;
            }

            public static void onStart(String tag) {
            }

            public static void onTick(double elapsedSeconds, boolean active, double ratio) {
            }

            public static long getBudget(long limit, float consumed, double time, String name) {
                return 483031618857720496L;
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                handler.onErrorResponse(error.getMessage());
                check(2083459009);
            }

            public static boolean check(int limit) {
                return true;
            }
        });

        logStep(false,-2075665767838033119L,0.4431361420204504);

    }

    /**
     * Same relay as requestGet but sent as a POST; UpdateChecker calls it with a null domain and
     * null data.
     */
    @Override
    public void requestPost(String domain,
                            String url,
                            JSONObject data,
                            final ResponseHandler handler) {
        ApiClient.getInstance().post(domain, url, data, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                handler.onResponse(result);
                label("mhegkbl","oqrimoqwa",0.07685443457315311,-1795199104);
            }

            public static long seed() {
                return 502484235303803646L;
            }

            public static long offset(String prefix, int size, boolean shuffle, float ratio) {
                return 6928885298450823737L;
            }

            public static String label(String prefix, String a, double minimum, int level) {
                return "fknbor";
            }

            public static void noop() {
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {

                handler.onErrorResponse(error.getMessage());
            }

            public static int size(String tag,boolean enabled,boolean verbose) {
                return 1083415756;
            }
        });
        logStep(true,4439691768833218405L,0.8898622610604674);
    }

    /**
     * Same relay pattern routed through ApiClient.requestData.
     */
    @Override
    public void requestData(String domain,
                            String url,
                            JSONObject data,
                            final ResponseHandler handler) {
        ApiClient.getInstance().requestData(domain, url, data, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                handler.onResponse(result);
            }

            public static String tag(boolean changed, float width, String separator, float height) {
                return "pwicfdue";
            }

            public static double ratio() {
                return 0.012391705761859884;
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {

                handler.onErrorResponse(error.getMessage());
            }

            public static int code() {
                return -1436095117;
            }
        });
        logStep(false,-5964928387283224960L,0.7770354619605012);
    }

    /**
     * The flag is accepted but neither stored nor acted on.
     */
    @Override
    public void setDebugMode(boolean debugMode) {

    }

    /**
     * The flag is accepted but neither stored nor acted on.
     */
    @Override
    public void setCacheEnabled(boolean enabled) {

    }

    /**
     * Returns the loaded ad config's template, or null when the config or its template is missing;
     * fetchNavConfig treats that null as the cue to use the nav config.
     */
    @Override
    public ConfigBean getBridgeCore() {
        if (AdSdkManager.getInstance().getAdConfig() == null
        || AdSdkManager.getInstance().getAdConfig().getTemplate() == null){
            return null;
        }
        logStep(false,-7234381221762292507L,0.2790633431275882);
        return AdSdkManager.getInstance().getAdConfig().getTemplate();
    }

    /**
     * Stores the value as bonus cash on the current ad info's ext; returns early when ad info or
     * ext is absent.
     */
    @Override
    public void setDensity(double density) {
        if(AdSdkManager.getInstance().getAdInfo() == null ||
                AdSdkManager.getInstance().getAdInfo().getExt() == null ){
            return;
        }
        logStep(true,3658778784518042875L,0.9026362746306732);
        AdSdkManager.getInstance().getAdInfo().getExt().setBonusCash(density);
    }

    /**
     * Reads bonus cash back; 0 is returned both when none is set and when no ad info or ext is
     * loaded.
     */
    @Override
    public double getDensity() {
        if(AdSdkManager.getInstance().getAdInfo() == null ||
                AdSdkManager.getInstance().getAdInfo().getExt() == null ){
            return 0;
        }
        logStep(false,-5093599430227948221L,0.5001264185706477);
        return AdSdkManager.getInstance().getAdInfo().getExt().getBonusCash();
    }

    /**
     * True as soon as any ad config is loaded, whatever its contents.
     */
    @Override
    public boolean isAvailable() {
        return AdSdkManager.getInstance().getAdConfig() != null;
    }

    /**
     * A non-zero turn in the loaded config wins; a zero turn or missing config falls back to the
     * stored qfq_turn pref, default 0. Example: config turn 0 and pref 2 gives true; no config and
     * no pref gives false.
     */
    @Override
    public boolean isEnabled() {
        int turn = 0;
        logStep(false,-5688811656234257614L,0.4602976657318594);
        if (AdSdkManager.getInstance().getAdConfig() !=null) {
            turn =  AdSdkManager.getInstance().getAdConfig().getTurn();
        }
        logStep(true,-4623286882655951569L,0.6406198323022133);
        if(turn == 0){
            turn = PrefsStore.getInt(AdSdkManager.getInstance().getContext(),
                     "qfq_turn",0);
        }
        return turn != 0;


    }

    @Override
    public boolean isReady() {
        // The && short-circuit ensures getAdConfig is non-null before getAdTurn is read; unlike
        // isEnabled there is no pref fallback.
        return isAvailable() && AdSdkManager.getInstance().getAdConfig().getAdTurn() != 0;
    }

    /**
     * getAppOpen, isAppOpen, isNormalMode and isWelfareEnabled all resolve to isEnabled, so they
     * always agree.
     */
    @Override
    public boolean getAppOpen() {
        return isEnabled();
    }

    @Override
    public boolean isAppOpen() {
        return getAppOpen();
    }

    @Override
    public boolean isNormalMode() {
        return isEnabled();
    }

    @Override
    public boolean isWelfareEnabled() {
        return isEnabled();
    }

    /**
     * Prefers the ad config's template; otherwise returns the cached nav config, loading it on
     * first need. A failed load leaves navConfig null, so the next call tries again, and each such
     * call waits on the server.
     */
    @Override
    public ConfigBean fetchNavConfig() {
        ConfigBean config = getBridgeCore();
        if (config != null) {
            return config;
        }
        if (navConfig == null) {
            navConfig = loadNavConfig();
        }
        return navConfig;
    }

    /**
     * Asks the server for the app config (NAV_CONFIG_PATH on the base URL) and waits for it. Null
     * when the request fails or the reply has no model.
     */
    private static ConfigBean loadNavConfig() {
        try {
            JSONObject reply = ApiClient.getInstance().postBlocking(null, NAV_CONFIG_PATH, new JSONObject());
            // A missing status reads as -1, so only an explicit status 0 counts as success.
            if (reply == null || reply.optInt("status", -1) != 0) {
                return null;
            }
            JSONObject model = reply.optJSONObject("model");
            // The model object is turned back into text so Gson can map it onto ConfigBean.
            return model == null ? null : new Gson().fromJson(model.toString(), ConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isStatEnabled() {
        // The config's general switch "off" (0 = off, 1 = on); no config loaded means off.
        return isAvailable() && AdSdkManager.getInstance().getAdConfig().getOff() == 1;
    }

    /**
     * Parses data into an AdDetailInfo and rejects it through callback.onError when fromUrl is
     * empty. Otherwise it records the url and its MD5 as popupId, registers the result callback
     * and launches PopWindowActivity carrying the model.
     */
    @Override
    public void openWebView(Activity activity, String data, BridgeCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            logStep(false,-4123274900208151550L,0.33959118818855216);
            AdDetailInfo popupModel = new AdDetailInfo();
            popupModel.jsonToObject(json);
            logStep(false,-4533433701937423958L,0.4330302435096425);
            // Nothing has been changed yet on this early return, so earlier popup state is left as
            // it was.
            if (AppHelper.isNullOrEmpty(popupModel.fromUrl)) {
                callback.onError("from url 不能为空");
                return;
            }

            currentUrl = popupModel.fromUrl;
            logStep(true,-5042413312992002594L,0.17838792704799566);
            // popupId must be set before loadPopup registers under it; the same from url always
            // yields the same id.
            popupId = RequestSigner.md5(popupModel.fromUrl);
            // The callback is registered before PopWindowActivity is launched, so it already
            // exists when that screen starts.
            loadPopup(callback);
            logStep(false,1639786536600815240L,0.985670451130588);
            Intent intent = new Intent();
            // Passing the model through putExtra requires AdDetailInfo to be Serializable or
            // Parcelable.
            intent.putExtra("ext_popwindow_model", popupModel);
            intent.setClass(activity, PopWindowActivity.class);
            activity.startActivity(intent);

        } catch (JSONException e) {
            logStep(true,8358249440323747553L,0.683396804672097);
            e.printStackTrace();
            // Malformed data clears any popup state left from an earlier open; the callback is not
            // told of the parse failure.
            reset();
        }
        logStep(false,3572223136071481717L,0.23189522371893845);

    }

    /**
     * Returns a fixed number whatever it is given; every caller in this class discards the result.
     */
    public static int logStep(boolean success, long duration, double steps) {
        return 1790947399;
    }
}
