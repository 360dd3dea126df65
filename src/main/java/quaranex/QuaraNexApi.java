/*
 * Wraps each game, withdraw, app, home and user endpoint in one method that builds an HttpRequest
 * from a base address plus a relative path, adds parameters, and parses the reply into a bean
 * type. Game and withdraw bases come from ApiHost, and app, home and user bases come from
 * ServerUrls. Every method resolves its base on each call, so a change to the backend override or
 * the test flag applies to the next request. Every method except setMemberFlag null-checks its
 * observer before forwarding success or failure, so callers may pass null to send without
 * listening. Apart from the one shared instance, no state is kept between calls.
 */
package quaranex;

import android.text.TextUtils;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import com.sdk.core.http.HttpRequest;

import npsetting.NpSettingBean;

import org.json.JSONObject;

import app.usercoin.SelectListener;
import app.usercoin.ServerUrls;

/**
 * 养鸡游戏server 接口
 */
public class QuaraNexApi{

    private static final String TAG = "QuaraNexApiServer";

    /**
     * Returns the single instance held by InstanceHolder. The JVM creates it when the holder class
     * is first initialized, which happens on the first call, so creation is lazy and needs no
     * explicit locking.
     */
    public static final QuaraNexApi getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder{
        /**
         * The static initializer runs once per class initialization, so this getInstance and the
         * outer one hand every caller the same object.
         */
        private static final QuaraNexApi INSTANCE = new QuaraNexApi();

        private InstanceHolder() {}

        public static QuaraNexApi getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Fetches the chick-answer data into AnswerBean. Unlike most methods here, the base callback's
     * onSuccess and onFailure run before the observer is told, so whatever they do is already done
     * when the observer runs.
     */
    public void fetchChickAnswer(final ObserverHub observer){
        HttpRequest.asyncWithUrl(ApiHost.getBaseUrl(), "game/chick/chick-answer/chick-answer")
                .execute(new HttpRequest.ResponseCallback<AnswerBean>(AnswerBean.class) {
                    @Override
                    public void onSuccess(AnswerBean response) {
                        super.onSuccess(response);
                        if (observer != null){
                            observer.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        super.onFailure(errorCode);
                        if (observer != null){
                            observer.onFailure(errorCode);
                        }
                    }
                });
    }

    /**
     * Calls the feed-chick endpoint with no parameters and parses the reply as FeedResultBean. In
     * both branches the observer is notified first and the base callback runs afterwards.
     */
    public void fetchFeedChick(final ObserverHub observer){
        HttpRequest.syncWithUrl(ApiHost.getBaseUrl(), "game/chick/feed-chick/feed-chick")
                .execute(new HttpRequest.ResponseCallback<FeedResultBean>(FeedResultBean.class) {
                    @Override
                    public void onSuccess(FeedResultBean response) {
                        if (observer != null){
                            observer.onSuccess(response);
                        }
                        super.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null){
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }

    /**
     * Sends a member flag of type 1 whose value joins the two awards as "pay|mission". For
     * example, payAward "5" with missionAward null gives "5|".
     */
    public void setMemberFlag(String payAward, String missionAward){
        // An empty or null payAward skips the request entirely, so only missionAward can be blank
        // in the value that is sent.
        if (TextUtils.isEmpty(payAward)){
            return;
        }
        // The anonymous callback overrides nothing, so the reply is handled only by the base
        // ResponseCallback and no caller hears of success or failure.
        HttpRequest.syncWithUrl(ServerUrls.getHomeUrl(), "Home/SetMemberFlag").putParam("type", 1)
                .putParam("value", String.format("%s|%s", TextUtils.isEmpty(payAward) ? "": payAward, TextUtils.isEmpty(missionAward) ? "": missionAward))
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                });
    }

    /**
     * Sets base and path through the builder instead of syncWithUrl. The reply is kept as a plain
     * Object, so no bean parsing happens and the observer receives whatever the base callback
     * produces.
     */
    public void checkIn(final ObserverHub observer){
        HttpRequest.syncBuilder().setBaseUrl(ApiHost.getBaseUrl()).setPath("game/chick/chick-checkin/chick-checkin")
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object response) {
                        if (observer != null){
                            observer.onSuccess(response);
                        }
                        super.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null){
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });

    }

    /**
     * Sends adCode, tadc, adType, cpm and type unchanged to the ad-award endpoint and parses the
     * reply as AdAwardBean. The observer is told before the base callback in both branches.
     */
    public void requestAdAward(String adCode, int tadc, int adType, String cpm, int type, final ObserverHub observer){
        HttpRequest.syncWithUrl(ApiHost.getBaseUrl(), "game/chick/ad-award/ad-award")
                .putParam("adCode", adCode).putParam("tadc", tadc).putParam("adType", adType).putParam("cpm", cpm)
                .putParam("type", type)
                .execute(new HttpRequest.ResponseCallback<AdAwardBean>(AdAwardBean.class) {
                    @Override
                    public void onSuccess(AdAwardBean adAwardBean) {
                        if (observer != null){
                            observer.onSuccess(adAwardBean);
                        }
                        super.onSuccess(adAwardBean);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null){
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }

    /**
     * The parameter names differ from the names sent: drawCoin goes as "type", drawPer as
     * "drawtype" and enabled as "isactivate", and the server sees only the sent names. Neither
     * branch calls super, so results reach only the observer.
     */
    public void withdrawAdd(int drawCoin, int drawPer, int enabled, final ObserverHub observer){
        HttpRequest.syncWithUrl(ServerUrls.getAppUrl(), "application/per-with-draw-add")
                .putParam("type", drawCoin).putParam("drawtype", drawPer).putParam("isactivate", enabled)
                 .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                     @Override
                     public void onSuccess(Object object) {
                         if (observer != null){
                             observer.onSuccess(object);
                         }
                     }

                     @Override
                     public void onFailure(String errorCode) {
                         if (observer != null){
                             observer.onFailure(errorCode);
                         }
                     }
                 });
    }
	
    /**
     * Sends the same four ad fields as requestAdAward, but to the app host and without a type.
     * tadc and adType are boxed Integers, so callers can pass null for them.
     */
    public void withdrawCpm(String adCode, Integer tadc, Integer adType, String cpm, final ObserverHub observer){
        HttpRequest.syncWithUrl(ServerUrls.getAppUrl(), "application/per-with-draw-cpm")
                .putParam("adCode", adCode).putParam("tadc", tadc).putParam("adType", adType).putParam("cpm", cpm)
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object object) {
                        if (observer != null){
                            observer.onSuccess(object);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null){
                            observer.onFailure(errorCode);
                        }
                    }
                });
    }

    /**
     * Fetches the hong-bao mission data into the same MissionBean type that fetchMission uses, but
     * sends no dv parameter. The observer is notified before the base callback.
     */
    public void fetchHongBaoMission(final ObserverHub observer){
        HttpRequest.asyncWithUrl(ApiHost.getBaseUrl(), "game/chick/chick-hong-bao-mission/chick-hong-bao-mission")
                .execute(new HttpRequest.ResponseCallback<MissionBean>(MissionBean.class) {
                    @Override
                    public void onSuccess(MissionBean response) {
                        if (observer != null){
                            observer.onSuccess(response);
                        }
                        super.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null){
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }

    public void fetchNpSetting(final ObserverHub observer){
        HttpRequest.asyncWithUrl(ApiHost.getBaseUrl(), "game/chick/np-setting/np-setting")
                .execute(new HttpRequest.ResponseCallback<NpSettingBean>(NpSettingBean.class) {
                    @Override
                    public void onSuccess(NpSettingBean response) {
                        // Success checks both the observer and the response, so a null response
                        // never reaches the observer.
                        if (observer != null && response != null) {
                            observer.onSuccess(response);
                        }
                        // super.onSuccess still runs with a null response, so the base callback
                        // sees every success even when the observer is skipped.
                        super.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null){
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }

    /**
     * Sends dv=2 and parses MissionBean. On success the base onSuccess is skipped, while on
     * failure super.onFailure still runs after the observer, so base handling differs between the
     * two outcomes.
     */
    public void fetchMission(final ObserverHub observer){
        HttpRequest.asyncWithUrl(ApiHost.getBaseUrl(), "game/chick/chick-mission/chick-mission")
                .putParam("dv", "2")
                .execute(new HttpRequest.ResponseCallback<MissionBean>(MissionBean.class) {
                    @Override
                    public void onSuccess(MissionBean missionBean) {
                        if (observer !=null){
                            observer.onSuccess(missionBean);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer !=null){
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }
    /**
     * This is the only method whose observer is typed, as ObserverHub<IndexDataBean>, so callers
     * get IndexDataBean without a cast. Its callback order otherwise mirrors fetchMission.
     */
    public void fetchIndex(final ObserverHub<IndexDataBean> observer){
        HttpRequest.asyncWithUrl(ApiHost.getBaseUrl(), "game/chick/index/index")
                .execute(new HttpRequest.ResponseCallback<IndexDataBean>(IndexDataBean.class) {
                    @Override
                    public void onSuccess(IndexDataBean indexDataBean) {
                        if (observer !=null){
                            observer.onSuccess(indexDataBean);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer !=null){
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }

    public void fetchWithdrawList(final ObserverHub observer){
        // Uses ApiHost's withdraw base, so with a backend override the path resolves under that
        // override plus "v2/". The base callback runs before the observer in both branches.
        HttpRequest.asyncWithUrl(ApiHost.getWithdrawUrl(), "Withdraw/WithdrawList2")
                .execute(new HttpRequest.ResponseCallback<WithDrawListBean>(WithDrawListBean.class) {
                    @Override
                    public void onSuccess(WithDrawListBean data) {
                        super.onSuccess(data);
                        if (observer != null) {
                            observer.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        super.onFailure(errorCode);
                        if (observer != null) {
                            observer.onFailure(errorCode);
                        }
                    }
                });
    }

    /**
     * Calls application/reset-coin with no parameters. Results go only to the observer, because
     * neither branch calls the base callback.
     */
    public void resetCoin(final ObserverHub observer){
        HttpRequest.syncWithUrl(ServerUrls.getAppUrl(), "application/reset-coin")
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object data) {
                        if (observer != null) {
                            observer.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null) {
                            observer.onFailure(errorCode);
                        }
                    }
                });
    }

    /**
     * Puts type first, followed by the four ad fields and dv=2, and parses the reply as
     * GetFeedResultBean. The observer is notified before the base callback in both branches.
     */
    public void fetchTodayMissionAward(String adCode, Integer tadc, Integer adType, String cpm, int type, final ObserverHub observer){
        HttpRequest.syncWithUrl(ApiHost.getBaseUrl(), "game/chick/today-mission-award/today-mission-award")
                .putParam("type", type).putParam("adCode", adCode).putParam("tadc", tadc).putParam("adType", adType).putParam("cpm", cpm)
                .putParam("dv", "2")
                .execute(new HttpRequest.ResponseCallback<GetFeedResultBean>(GetFeedResultBean.class) {
                    @Override
                    public void onSuccess(GetFeedResultBean getFeedResultBean) {
                        if (observer != null) {
                            observer.onSuccess(getFeedResultBean);
                        }
                        super.onSuccess(getFeedResultBean);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null) {
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }

    /**
     * Sends the four ad fields to np-do-first and parses the reply as NewComerResultBean. As in
     * requestAdAward, the observer is told first and the base callback runs after it.
     */
    public void doFirstNp(String adCode, Integer tadc, Integer adType, String cpm, final ObserverHub observer){
        HttpRequest.syncWithUrl(ApiHost.getBaseUrl(), "game/chick/np-do-first/np-do-first")
                .putParam("adCode", adCode).putParam("tadc", tadc).putParam("adType", adType).putParam("cpm", cpm)
                .execute(new HttpRequest.ResponseCallback<NewComerResultBean>(NewComerResultBean.class) {
                    @Override
                    public void onSuccess(NewComerResultBean newComerResultBean) {
                        if (observer != null) {
                            observer.onSuccess(newComerResultBean);
                        }
                        super.onSuccess(newComerResultBean);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null) {
                            observer.onFailure(errorCode);
                        }
                        super.onFailure(errorCode);
                    }
                });
    }

    /**
     * drawcoin is sent as "coin", address as "additional" and defaultPercent as "drawtype". The
     * request goes to the withdraw host, not the app host that withdrawAdd uses.
     */
    public void withdraw(int drawcoin, String address, int defaultPercent, final ObserverHub observer){
        HttpRequest.asyncWithUrl(ApiHost.getWithdrawUrl(), "Withdraw/Withdraw")
                .putParam("coin", drawcoin)
                .putParam("additional", address).putParam("drawtype", defaultPercent)
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object data) {
                        if (observer != null) {
                            observer.onSuccess(data);
                        }
                    }

                    @Override
                    public void onResponse(JSONObject data) {
                        super.onResponse(data);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (observer != null) {
                            observer.onFailure(errorCode);
                        }
                    }
                });
    }

    public void getUser(final ObserverHub observer){
        // Fetches the user record from ServerUrls' user host and parses the body into
        // SelectListener. As in withdraw and resetCoin, neither branch calls the base callback.
        HttpRequest.asyncWithUrl(ServerUrls.getUserUrl(), "v1/getuser").execute(new HttpRequest.ResponseCallback<SelectListener>(SelectListener.class) {


            @Override
            public void onSuccess(SelectListener data) {
                if (observer != null) {
                    observer.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String errorCode) {
                if (observer != null) {
                    observer.onFailure(errorCode);
                }
            }
        });
    }
}
