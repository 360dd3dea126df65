/*
 * Shows the check-in reward result as a full-screen page that back cannot dismiss, and optionally
 * claims a multiplied reward. start() passes the base count, multiplier and claim code as extras.
 * initView reads them together with the CheckInManager setting. The action button then either
 * requests the multiplied reward, directly or after a native ad plays, or schedules the next
 * check-in and closes. A successful claim opens CheckinRewardDialog, and this activity finishes
 * when the request completes.
 */
package app.checkin.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import org.json.JSONObject;

import plib.core.tt.advert.PubFeedAdView;

import app.reward.AdSlotParams;

import app.util2.HttpRequest;
import app.util2.ToastHelper;

import app.services.RequestHelperKt;
import app.services.ServiceManager;
import app.services.RemoteRequestService;

import app.reward.sdk.model.RewardConfig;

import adcallback.AdListeners;
import ads.FileStore;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import com.chicken.luckycome.R;
import app.checkin.CheckInManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckinResultActivity extends BaseActivity2 {
    /**
     * Loaded in initView before any click handler is registered, so reportCheckinStatistics can
     * dereference it without a null check.
     */
    private RewardConfig checkinData;

    /**
     * Asks the server to pay the multiplied reward for the given code and routes the result to the
     * reward dialog or a failure toast.
     */
    private void requestMultipleReward(String multipleCode) {
        HttpRequest.createGet(ServiceManager.getAdChannelService().getChannelId(), "Charge/MultipleDo")
                .addParam("code", multipleCode)
                .send(new RemoteRequestService.RequestCallback<JSONObject>() {
                    @Override
                    public Class<JSONObject> getResponseClass() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onSuccess(JSONObject model) {
                        // A null model is treated like a zero-coin reply and goes to the failure
                        // branch.
                        int coin = 0;
                        if (model != null) {
                            coin = model.optInt("coin");
                        }
                        if (coin > 0) {
                            String num;
                            String unit = "金币";
                            // Amounts strictly above 10000 are shown divided by 10000 with one
                            // decimal under the 元 unit, e.g. 25000 gives "2.5" 元, while exactly
                            // 10000 stays "10000" 金币.
                            if (coin > 10000) {
                                num = String.format(Locale.getDefault(), "%.1f", coin / 10000f);
                                unit = "元";
                            } else {
                                num = String.format(Locale.getDefault(), "%d", coin);
                            }
                            CheckinRewardDialog.start(activityRef.get(), num, unit);
                        } else {
                            ToastHelper.showToast("奖励失败, 请稍后再试");
                            // On failure only the next check-in is scheduled; the success path
                            // shows the dialog without scheduling.
                            refreshAndClose();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastHelper.showToast(msg);
                        refreshAndClose();
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        // Runs after both success and error in this callback, so the page closes
                        // once the request ends, including after the dialog has been started.
                        CheckinResultActivity.this.finish();
                    }

                    @Override
                    public void onExtResponse(JSONObject response) {
                        RequestHelperKt.dispatchResponse(this, response);
                    }
                });
    }

    /**
     * Despite its name this only schedules the next check-in; callers that must close the page
     * call finish() themselves.
     */
    private void refreshAndClose() {
        CheckInManager.getInstance().scheduleNextCheckIn();
    }

    private void onCloseClicked() {
        refreshAndClose();
        finish();
    }

    /**
     * The extra keys must match the ones initView reads, and a missing int extra falls back to 0
     * there.
     */
    public static void start(Activity activity, int rewardCount, int multiple, String multipleCode) {
        Intent intent = new Intent(activity, CheckinResultActivity.class).putExtra("rewardCount", rewardCount);
        activity.startActivity(intent.putExtra("multiple", multiple).putExtra("multipleCode", multipleCode));
    }

    /**
     * A positive multiple means the button claims the multiplied reward; zero or less means it
     * only continues and closes the page.
     */
    private void onMultipleClick(int multiple, boolean isRewardShown, String multipleCode, boolean isFullScreen, String adPosition, int rewardCount) {
        if (multiple > 0) {
            // 点击奖励翻倍
            if (isRewardShown) {
                ServiceManager.getActivityActionService().recordAction(activityRef.get(), "checkin_result_feed");
                requestMultipleReward(multipleCode);
            } else {
                ServiceManager.getAdService().loadNativeAd(new AdSlotParams(activityRef.get()).setClickable(isFullScreen).setLabel(adPosition), new AdListeners.AdListener() {
                    @Override
                    public void onResponse(boolean playing, String source) {
                        // The reward is requested only when the ad reports it is playing;
                        // otherwise a toast is shown and the page stays open.
                        if (playing) {
                            CheckinResultActivity.this.requestMultipleReward(multipleCode);
                        } else {
                            ToastHelper.showToast("无效视频, 请稍后再试");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // An ad error only records the action and does not request the reward.
                        ServiceManager.getActivityActionService().recordAction(CheckinResultActivity.this.activityRef.get(), "checkin_result_feed");
                    }

                    @Override
                    public void onAdClosed() {
                        FileStore.onAdClosed(this);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        FileStore.onAdVideoBarClick(this);
                    }
                });
            }
            // Sent for both claim paths right after the request or ad load starts, not after the
            // outcome is known.
            reportCheckinStatistics(rewardCount, "普通签到-翻倍奖励点击");
        } else {
            // Passing 0 makes reportCheckinStatistics leave the gold-earned parameter out.
            reportCheckinStatistics(0, "普通签到-继续赚钱");
            refreshAndClose();
            finish();
        }
    }

    /**
     * Builds one checkinWindows event from the current setting and coin balance. The reward count
     * and event description are added only when non-zero and non-empty.
     */
    private void reportCheckinStatistics(int rewardCount, String checkDesc) {
        QfqStatistics q = QfqStatistics
                .create("checkinWindows")
                .params("checkin_times", checkinData.getCheckinTimes())
                .params("continuous_checkin_days", checkinData.getCheckinKeepDays())
                .params("account_coins", ServiceManager.getLifecycleService().getCoinCount())
                .params("windows_type", checkinData.canCheckIn() ? "可签到" : "不可签到");

        if (rewardCount != 0) {
            q.params("checkin_goldearned_number", rewardCount);
        }
        if (!QfqStringUtil.isStringEmpty(checkDesc)) {
            q.params("checkin_event", checkDesc);
        }
        q.send();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and onBackPressed does nothing, so the page can only be
        // left through the action or close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getWindowFlags() {
        return 0;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Without a setting the page finishes before any view is bound, so no handler can later
        // reach a null checkinData.
        checkinData = CheckInManager.getInstance().getSetting();
        if (checkinData == null) {
            finish();
            return;
        }
        // Kept final so the button lambda and onMultipleClick see the values captured at creation.
        final boolean isRewardShown = checkinData.noVideo4Checkin();
        final boolean isFullScreen = checkinData.showFullScreen4Checkin();
        final String adPosition = isFullScreen ? "checkin_multiple_fullscreen" : "checkin_multiple_reward";

        int rewardCount = getIntent().getIntExtra("rewardCount", 0);
        int multiple = getIntent().getIntExtra("multiple", 0);
        String multipleCode = getIntent().getStringExtra("multipleCode");

        setText(R.id.tv_title, "获得奖励");

        String num;
        String unit = "金币";
        // Same split as the claim response: above 10000 the count is shown divided by 10000 with
        // one decimal in 元.
        if (rewardCount > 10000) {
            num = String.format(Locale.getDefault(), "%.1f", rewardCount / 10000f);
            unit = "元";
        } else {
            num = String.format(Locale.getDefault(), "%d", rewardCount);
        }
        setText(R.id.tv_money, num);
        setText(R.id.tv_unit, unit);
        setText(R.id.tv_desc, String.format("%d≈%.2f元", ServiceManager.getLifecycleService().getCoinCount(), ServiceManager.getLifecycleService().getCoinValue()));

        if (multiple > 0) {
            TextView multipleTextView = findViewById(R.id.tv_multiple);
            // Shows the total factor as multiple + 1, e.g. multiple 1 shows "x2倍".
            multipleTextView.setText(String.format("x%d倍", multiple + 1));
            multipleTextView.setVisibility(View.VISIBLE);

            // When a video is required, the ad action for the chosen position is triggered up
            // front, full-screen or normal by the setting.
            if (!isRewardShown) {
                if (isFullScreen) {
                    // 全屏模版
                    ServiceManager.getActivityActionService().showFullScreenAction(activityRef.get(), adPosition);
                } else {
                    // 普通模版
                    ServiceManager.getActivityActionService().showNormalAction(activityRef.get(), adPosition);
                }
            }
        }

        ImageView btnAction = findViewById(R.id.btn_action);
        btnAction.setImageResource(multiple > 0 ? R.mipmap.pub_newcomer_4_checkin_result_btn_jiang_li_fan_bei : R.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
        QfqFunctionUtil.setClickEvent(btnAction, () -> onMultipleClick(multiple, isRewardShown, multipleCode, isFullScreen, adPosition, rewardCount));

        PubFeedAdView feedAd = findViewById(R.id.qfq_feed);
        feedAd.setPageInfo("checkin_multiple_feed");

        ImageView close = findViewById(R.id.iv_close);
        QfqFunctionUtil.setClickEvent(close, () -> onCloseClicked());
        // The close button becomes visible only after one second, so it cannot be tapped right
        // away.
        handler.postDelayed(() -> close.setVisibility(View.VISIBLE), 1000);

    }
}
