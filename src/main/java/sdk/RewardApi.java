package sdk;

import android.app.Activity;

import org.json.JSONObject;

import java.util.List;

import ad.config.model.RewardItem2;
import ad.config.model.UserInfo;

/**
 * Coins and user binding against the backend: grant, double, deduct, preview rewards, bind or
 * query the user, log out, open the game pages.
 */
public interface RewardApi {
    void logout();

    void reward(String state, int coin, String title, RewardCallback callback);

    void deduct(String state, int coin, String title, RewardCallback callback);

    void doubleReward(String state, int coin, String title, RewardCallback callback);

    void rewardDo(String id, int coin, String title, RewardCallback callback);

    void getRewardPreview(int count, boolean necessary, RewardPreviewCallback callback);

    void bindUser(UserInfoCallback callback);

    void bindUserWithId(String id, JSONObject params, UserInfoCallback callback);

    void queryUser(String userId, UserInfoCallback callback);

    UserInfo getUserInfo();

    void setListener(RewardListener listener);

    void notifyReward(String type, String msg);

    void openPage(Activity activity, String id);

    /** Result of a coin change: the new coin count as text, or why it failed. */
    interface RewardCallback {
        void onSuccess(String coin);

        void onError(String msg);
    }

    interface RewardPreviewCallback {
        void onSuccess(List<RewardItem2> rewards);

        void onError(String msg);
    }

    /** The bound user and the raw reply, or why binding failed. */
    interface UserInfoCallback {
        void onSuccess(UserInfo userInfo, String response);

        void onError(String msg);
    }

    /** Told of rewards granted elsewhere (type, message). */
    interface RewardListener {
        void onReward(String type, String msg);
    }
}
