/*
 * Implements the reward SDK interface by turning each call into a JSON POST through the ApiClient
 * singleton and reporting the outcome through the caller's callback. Most public operations check
 * the AdSdkManager initialized flag, build a parameter object, and hand off to one of three
 * private helpers keyed by an endpoint name, whose responses are parsed with Gson. The user info
 * held in AdSdkManager is the shared state: binding a user stores the parsed response there,
 * reward calls update its coin balance, and logout clears it. Validation failures are reported
 * directly before any request is made, while server results arrive through the response and error
 * callbacks given to ApiClient.
 */
package ad.cache.trigger;

import android.app.Activity;

import ad.config.model.CoinResultResponse;
import ad.config.model.RewardPreviewBean;
import ad.config.model.UserInfo;
import ad.config.model.UserInfoResponse;
import app.ad.response.CoinChangeResponse;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.ads2.AppRouter;
import app.ads2.Constants;
import app.ads2.ToastUtils2;
import app.net.error.NetworkError;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpHelper;
import api.ApiClient;
import adapi.AdConfigManager;
import sdk.RewardApi;

public class RewardService implements RewardApi {
    /**
     * Stays null until setListener is called, and notifyReward silently drops notifications while
     * it is null.
     */
    private RewardListener listener;

    /**
     * Sent to onError by the public reward methods when the SDK flag is not set, before any
     * request is built.
     */
    private static final String SDK_NOT_INITIALIZED = "sdk尚未初始化";
    private static final String PARSE_ERROR = "参数解析出错";

    @Override
    public void logout() {
        // 清除用户信息
        AdSdkManager.getInstance().setAdInfo(null);
    }

    @Override
    public void reward(String state, int coin, String title, RewardCallback callback) {
        if (!AdSdkManager.getInstance().isInitialized().get()){
            callback.onError(SDK_NOT_INITIALIZED);
            return;
        }
        // Sends state, coin and title to the "reward" endpoint; on success the callback receives
        // the coin from the response model as a string.
        postReward(state, coin, title, "reward", callback);
    }

    @Override
    public void bindUser(UserInfoCallback callback) {
        // Null params make bindUserInternal start from an empty object, so only the device fields
        // are sent.
        bindUserInternal(null, callback);
    }

    @Override
    public UserInfo getUserInfo() {
        if (AdSdkManager.getInstance().getAdInfo() == null){
            return null;
        }
        if (AdSdkManager.getInstance().getAdInfo().getModel() == null){
            return null;
        }
        return buildUserInfo(AdSdkManager.getInstance().getAdInfo());
    }

    @Override
    public void getRewardPreview(int sign, boolean mandardory, RewardPreviewCallback callback) {
        if (!AdSdkManager.getInstance().isInitialized().get()){
            callback.onError(SDK_NOT_INITIALIZED);
            return;
        }

        JSONObject params = new JSONObject();
        try {
            // The sign and mandardory arguments travel under the keys "count" and "necessary".
            params.put("count", sign);
            params.put("necessary", mandardory);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(PARSE_ERROR);
            return;
        }

        ApiClient.getInstance().post(null, "RewardPreview", params, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response is an error, but a parsed response with no model or an empty
                // reward list still succeeds with an empty list, so callers can tell a failed
                // request from having no rewards.
                if (response != null){
                    Gson gson = new Gson();
                    RewardPreviewBean result = gson.fromJson(response.toString(), RewardPreviewBean.class);
                    if (result != null && result.getModel() != null){
                        if (result.getModel().getRewardList() != null
                                && result.getModel().getRewardList().size() > 0){
                            callback.onSuccess(result.getModel().getRewardList());
                            return;
                        }
                    }
                    callback.onSuccess(new ArrayList<>());
                    return;
                }
                callback.onError("数据解析出错");
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                callback.onError("请求错误");
            }
        });
    }

    @Override
    public void doubleReward(String state, int coin, String title, RewardCallback callback) {
        if (!AdSdkManager.getInstance().isInitialized().get()){
            callback.onError(SDK_NOT_INITIALIZED);
            return;
        }
        // Unlike reward and deduct, this goes through postRewardById, so the state value is sent
        // under the "id" key and success requires a positive coin in the response model.
        postRewardById(state, coin, title, "RewardDoubleDo", callback);
    }

    @Override
    public void rewardDo(String id, int coin, String title, RewardCallback callback) {
        if (!AdSdkManager.getInstance().isInitialized().get()){
            callback.onError(SDK_NOT_INITIALIZED);
            return;
        }
        postRewardById(id, coin, title, "RewardDo", callback);
    }

    @Override
    public void deduct(String state, int coin, String title, RewardCallback callback) {
        if (!AdSdkManager.getInstance().isInitialized().get()){
            callback.onError(SDK_NOT_INITIALIZED);
            return;
        }
        // Same request and response handling as reward, differing only in the endpoint name.
        postReward(state, coin, title, "deduct", callback);
    }

    @Override
    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindUserWithId(String id, JSONObject params, UserInfoCallback callback) {

        // The caller's object is required because the id and the device fields are written into
        // it, so the caller's JSONObject is modified by this call.
        if (params == null){
            callback.onError("params为空");
            return;
        }
        // An empty id is not written, leaving any "id" already present in params unchanged.
        if (!AppHelper.isNullOrEmpty(id)){
            try {
                params.put("id", id);
            } catch (JSONException e){
                e.printStackTrace();
                callback.onError("参数出错");
                return;
            }
        }

        bindUserInternal(params, callback);
    }

    @Override
    public void notifyReward(String type, String msg) {
        if (listener != null){
            listener.onReward(type, msg);
        }
    }

    @Override
    public void openPage(Activity activity, String id) {
        // Opening a page requires stored user info; without it a toast is shown and no navigation
        // happens.
        if (AdSdkManager.getInstance().getAdInfo() == null){
            ToastUtils2.showToast(activity, "用户尚未登录");
            return;
        }
        AppRouter.openPageById(activity, id);
    }

    @Override
    public void queryUser(String userId, UserInfoCallback callback) {
        if (AppHelper.isNullOrEmpty(userId)) {
            callback.onError("userId为空");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError("参数出错");
            return;
        }
        // Queries go through the same binduser endpoint, so a successful query replaces the stored
        // user info just like bindUser.
        bindUserInternal(params, callback);
    }

    /**
     * Success needs status 0, a non-null ext and a non-null model; for example ext coin 150 and
     * model coin 50 store a balance of 150 and pass "50" to onSuccess.
     */
    private void postReward(String state, final int coin, String title,
                            String type, final RewardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("state", state);
            params.put("coin", coin);
            params.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(PARSE_ERROR);
            return;
        }

        ApiClient.getInstance().post(null, type, params, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    CoinChangeResponse result = gson.fromJson(response.toString(), CoinChangeResponse.class);
                    if (result != null && result.getStatus() == 0 && result.getExt() != null) {
                        if (result.getModel() != null){
                            // If the stored user was cleared while the request was in flight, the
                            // balance update is skipped but the callback still reports success.
                            if (AdSdkManager.getInstance().getAdInfo() != null) {
                                AdSdkManager.getInstance().getAdInfo().getExt()
                                        .setCoin(result.getExt().getCoin());
                            }
                            callback.onSuccess(result.getModel().getCoin()+"");
                            return;
                        }
                    }
                }
                callback.onError("数据解析出错");
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                callback.onError("请求错误");
            }
        });
    }

    /**
     * Success here ignores the status field and depends only on the model coin: a coin of 0 or a
     * missing model passes the server's msg to onError, and a missing ext only skips the stored
     * balance update.
     */
    private void postRewardById(final String id, final int coin, String title,
                                String type, final RewardCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("coin", coin);
            params.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(PARSE_ERROR);
            return;
        }

        ApiClient.getInstance().post(null, type, params, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    CoinResultResponse result = gson.fromJson(response.toString(), CoinResultResponse.class);
                    if (result != null){
                        if (result.getModel() != null && result.getModel().getCoin() > 0){
                            if (AdSdkManager.getInstance().getAdInfo() != null && result.getExt() != null) {
                                AdSdkManager.getInstance().getAdInfo().getExt()
                                        .setCoin(result.getExt().getCoin());
                            }
                            callback.onSuccess(result.getModel().getCoin()+"");
                        } else {
                            callback.onError(result.getMsg());
                        }
                        return;
                    }
                }
                // Reached only when the response is null or Gson yields null; any non-null parse
                // result has already returned above.
                callback.onError("数据解析出错");
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                callback.onError("请求错误");
            }
        });
    }

    /**
     * Every user binding path (bindUser, bindUserWithId, queryUser) ends here.
     */
    private void bindUserInternal(JSONObject params, final UserInfoCallback callback) {
        if (!AdSdkManager.getInstance().isInitialized().get()){
            callback.onError("SDK初始化失败");
            return;
        }
        if (params == null){
            params = new JSONObject();
        }
        try {
            // The Android id and channel are added only when non-empty, with the channel sent
            // under the "mac" key; a JSONException while adding them is only logged and the
            // request is still sent.
            String androidId = AppHelper.getAndroidId(AdSdkManager.getInstance().getContext());
            String channel = AppHelper.getDefaultChannel(AdSdkManager.getInstance().getContext());
            if (!AppHelper.isNullOrEmpty(androidId)){
                params.put("androidId", androidId);
            }
            if (!AppHelper.isNullOrEmpty(channel)){
                params.put("mac", channel);
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        ApiClient.getInstance().post(null, "binduser", params, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    UserInfoResponse result = gson.fromJson(response.toString(), UserInfoResponse.class);
                    // The result is stored in AdSdkManager before onSuccess runs, so getUserInfo
                    // called from inside the callback already sees the new user.
                    if (result != null && result.getModel() != null && result.getStatus() == 0){
                        AdSdkManager.getInstance().setAdInfo(result);
                        callback.onSuccess(buildUserInfo(result), response.toString());
                        // fall back to the default only when neither check applies
                        if (!AdConfigManager.getInstance().isFirstRun()
                                && !AdConfigManager.getInstance().tryShow(true)) {
                            AdConfigManager.getInstance().showDefault();
                        }
                        return;
                    }
                }
                callback.onError("数据返回出错");
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                callback.onError("请求错误");
            }
        });
    }

    /**
     * Returns null when the SDK flag is off; otherwise copies the coin from ext and the id and
     * new-member flag from model.
     */
    private UserInfo buildUserInfo(UserInfoResponse response){
        if (!AdSdkManager.getInstance().isInitialized().get()){
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setCoin(response.getExt().getCoin());
        userInfo.setId(response.getModel().getId());
        userInfo.setNewMember(response.getModel().isNewMember());

        // The model time must look like "2020-01-02 03:04:05"; a string that fails to parse leaves
        // the registration time unset without reporting an error.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            userInfo.setRegistTime(dateFormat.parse(response.getModel().getTime()));
        } catch (ParseException ignored) {
        }
        return userInfo;
    }

    /**
     * Chooses the test member URL only when appInfo is present and in test mode, falling back to
     * MEMBER_URL otherwise.
     */
    private String resolveBaseUrl() {
        String baseUrl;
        baseUrl = Constants.MEMBER_URL;
        if (AdSdkManager.getInstance().appInfo != null &&
                AdSdkManager.getInstance().appInfo.isTestMode()){
            baseUrl = Constants.MEMBER_TEST_URL;
        }
        return baseUrl;
    }
}
