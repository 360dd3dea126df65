package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

import ad.cache.trigger.RewardService;
import ad.config.model.RewardItem2;
import ad.config.model.UserInfo;
import backend.BackendServer;
import sdk.RewardApi;

/** RewardService's calls reach the backend and act on the signed-in user's coins. */
@RunWith(RobolectricTestRunner.class)
public class AdRewardServiceTest {

    private final AppDriver driver = new AppDriver();

    /** Bound to the user, it credits and takes off coins, previews rewards, claims one once, and doubles one. */
    @Test
    public void rewardServiceCreditsDeductsPreviewsClaimsAndDoubles() {
        BackendServer.reset();
        driver.startToHome();
        RewardService service = new RewardService();
        Object[] user = new Object[1];
        service.bindUser(new RewardApi.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo info, String response) {
                user[0] = info;
            }

            @Override
            public void onError(String msg) {
                user[0] = msg;
            }
        });
        assertTrue(driver.runUntil(() -> user[0] != null, 5000));
        assertEquals(BackendServer.getUserId(), ((UserInfo) user[0]).getId());
        int coins = BackendServer.getCoin();

        assertEquals("500", call(c -> service.reward("task", 500, "任务奖励", c)));
        assertEquals("200", call(c -> service.deduct("shop", 200, "兑换", c)));
        assertEquals(coins + 300, BackendServer.getCoin());
        assertEquals(coins + 300, service.getUserInfo().getCoin());

        Object[] preview = new Object[1];
        service.getRewardPreview(2, true, new RewardApi.RewardPreviewCallback() {
            @Override
            public void onSuccess(List<RewardItem2> rewards) {
                preview[0] = rewards;
            }

            @Override
            public void onError(String msg) {
                preview[0] = msg;
            }
        });
        assertTrue(driver.runUntil(() -> preview[0] != null, 5000));
        @SuppressWarnings("unchecked")
        List<RewardItem2> rewards = (List<RewardItem2>) preview[0];
        assertEquals(2, rewards.size());
        String id = rewards.get(0).getId();
        assertEquals(String.valueOf(rewards.get(0).getCoin()), call(c -> service.rewardDo(id, 0, "签到", c)));
        assertTrue("claimed once", call(c -> service.rewardDo(id, 0, "签到", c)).startsWith("error"));
        assertEquals("500", call(c -> service.doubleReward("task", 500, "翻倍", c)));
        assertEquals(coins + 300 + rewards.get(0).getCoin() + 500, BackendServer.getCoin());
    }

    /** Makes one call and waits for its answer: the coins, or "error " and the message. */
    private String call(Consumer<RewardApi.RewardCallback> request) {
        String[] answer = new String[1];
        request.accept(new RewardApi.RewardCallback() {
            @Override
            public void onSuccess(String coin) {
                answer[0] = coin;
            }

            @Override
            public void onError(String msg) {
                answer[0] = "error " + msg;
            }
        });
        assertTrue(driver.runUntil(() -> answer[0] != null, 5000));
        return answer[0];
    }
}
