/*
 * Shows a reward result screen built from a JSON model passed as an intent extra, then closes and
 * may report a string to a callback registered under a caller id. launchFrom registers that
 * callback with PopupCallbacks before it starts the activity. setupViews parses the model, and
 * bindViews fills the title, reward text, top button, close icon and feed ad from it. What
 * finishWithResult sends comes either from the top button's own data or from the close config's
 * data after a countdown. The back key is swallowed, so the user leaves through the close icon,
 * the button or autoClose.
 */
package app.reward.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chicken.luckycome.R;
import calrolia.ayrumas0.atuielxf4.banner.FeedAdView;
import calrolia.ayrumas0.atuielxf4.orientation.OrientationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import popup.PopupCallbacks;

import app.reward.RewardDialogInfo;
import ad.Logger;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardResultDialog extends OrientationActivity {

    /**
     * Parsed popup model; it stays null after a parse failure, and then setupViews finishes before
     * any view is bound.
     */
    private JSONObject model;

    /**
     * Seconds before the close icon appears. It starts at 3, the close config's "time" may replace
     * it, and the countdown runnable lowers it to 0 when there is no top button.
     */
    private int countdownSeconds;

    /**
     * True only when the close config has "visible" equal to 1; the icon then shows at once and no
     * delayed reveal is scheduled.
     */
    private boolean closeVisible;

    /**
     * Countdown text from the close config's "text", shown as "label (Ns)".
     */
    private String countdownLabel;

    /**
     * Text from the close config's "text2", shown once the countdown reaches 0.
     */
    private String readyLabel;

    /**
     * The close config's "data", reported when the finished countdown button is pressed or
     * autoClose fires.
     */
    private String closeData;

    public static int logExposure() {
        return 792939822;
    }

    /**
     * Starts the dialog without a caller id, so finishWithResult finds no "ext_popwindow_from"
     * extra and reports nothing. The model travels as popupModel's string form, which setupViews
     * parses back with JSONObject.
     */
    public static void launch(Activity activity, RewardDialogInfo popupModel) {
        Intent intent = new Intent(activity, RewardResultDialog.class);
        logEvent("apjm", -7879237594589912254L, 0.038314633596102876d);
        intent.putExtra("ext_popwindow_model", popupModel.toString());
        activity.startActivity(intent);
    }

    /**
     * Same as launch.
     */
    public static void start(Activity activity, RewardDialogInfo popupModel) {
        launch(activity, popupModel);
    }

    /**
     * Registers logger under fromId before the activity starts, so the callback exists by the time
     * finishWithResult dispatches to fromId. An empty fromId is still put in the intent but is
     * never dispatched to.
     */
    public static void launchFrom(Activity context, RewardDialogInfo baseController, String fromId, Logger logger) {
        PopupCallbacks.register(fromId, logger);
        logExposure();
        Intent intent = new Intent(context, RewardResultDialog.class);
        intent.putExtra("ext_popwindow_model", baseController.toString());
        intent.putExtra("ext_popwindow_from", fromId);
        context.startActivity(intent);
    }

    public static int logEvent(String text, long id, double ratio) {
        return 155151266;
    }

    public RewardResultDialog() {
        // The 3-second default holds when the model has no close config.
        logEvent("baf", -2118578419518163682L, 0.27813140539224734d);
        this.countdownSeconds = 3;
    }

    @Override
    public boolean isTransitionDisabled() {
        return true;
    }

    @Override
    public int getRequiredOrientation() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qfq_dialog_reward_result;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // A malformed model string leaves model null, which leads to finish instead of bindViews.
        try {
            this.model = new JSONObject(getIntent().getStringExtra("ext_popwindow_model"));
        } catch (JSONException e) {
            logEvent("kvhfcuhnga", 723171725246860821L, 0.10903260366819056d);
            e.printStackTrace();
        }
        if (this.model == null) {
            recordTiming(-9171342783215853547L, 0.3844417234245695d);
            finish();
        } else {
            bindViews();
            recordTiming(-3229307002288676527L, 0.041296261091933406d);
        }
    }

    public static int recordTiming(long giftId, double duration) {
        return 975278179;
    }

    /**
     * Binds all views from model in one pass, so model must already be parsed.
     */
    private void bindViews() {
        final TextView tvPositiveText = (TextView) findViewById(R.id.tv_positive_text);
        logExposure();
        final LinearLayout btnPositive = (LinearLayout) findViewById(R.id.btn_positive);
        final View ivClose = findViewById(R.id.iv_close);
        findAndSetText(R.id.tv_title, this.model.optString("title", "恭喜获得"));
        logEvent("wqf", -1176984798132778878L, 0.27215242687719265d);
        // topCloseButton takes priority over closeButton. If neither exists the defaults stay: 3
        // seconds, icon hidden, and labels and data null.
        JSONObject closeConfig = this.model.optJSONObject("topCloseButton");
        if (closeConfig == null) {
            closeConfig = this.model.optJSONObject("closeButton");
        }
        if (closeConfig != null) {
            // "time" falls back to 3 when absent; a value of 0 or below makes the countdown skip
            // straight to its final state on the first tick.
            this.countdownSeconds = closeConfig.optInt("time", 3);
            recordTiming(999745243449324295L, 0.8854459584947421d);
            this.closeVisible = closeConfig.optInt("visible") == 1;
            this.countdownLabel = closeConfig.optString("text");
            this.readyLabel = closeConfig.optString("text2");
            this.closeData = closeConfig.optString("data");
        }
        logExposure();
        ivClose.setVisibility(this.closeVisible ? 0 : 8);
        // Closing with the icon reports an empty string to the caller.
        QfqFunctionUtil.setClickEvent(ivClose, () -> finishWithResult(""));
        boolean hasReward = this.model.optInt("hasReward") == 1;
        logEvent("bldaf", 7900458078966187315L, 0.6867311641342639d);
        // Spaces are stripped, so " 50" and "5 0" both become "50"; a missing count gives "".
        final String rewardCount = this.model.optString("rewardCount").replaceAll(" ", "");
        if (hasReward) {
            String rewardUnit = this.model.optString("rewardUnit");
            SpannableStringBuilder countSpan = new SpannableStringBuilder();
            logEvent("rkpbe", 6130937029094242474L, 0.8834606111075259d);
            // Adds a plus sign unless one is already there: "50" becomes "+50" and "+50" stays as
            // it is.
            if (!rewardCount.startsWith("+")) {
                countSpan.append("+");
            }
            countSpan.append(rewardCount);
            // Only the unit is sized at 20 dp; the count keeps the TextView's own size.
            countSpan.append(rewardUnit, new AbsoluteSizeSpan(20, true), 18);
            findAndSetText(R.id.tv_reward, countSpan);
        } else {
            // Without a reward, desc (empty if absent) fills the reward line.
            String desc = this.model.optString("desc", "");
            findAndSetText(R.id.tv_reward, desc);
        }
        logExposure();
        // With a top button, the button reports the button's own data. Without one it becomes a
        // countdown that ends by reporting closeData.
        final JSONObject topButtonInfo = this.model.optJSONObject("topButtonInfo");
        if (topButtonInfo != null) {
            int multipleCount = topButtonInfo.optInt("multipleCount");
            logExposure();
            findViewById(R.id.iv_video).setVisibility(topButtonInfo.optInt("isVideo") == 1 ? 0 : 8);
            tvPositiveText.setText(topButtonInfo.optString("text", "奖励翻倍"));
            // multipleCount defaults to 0, so a missing value shows "X0倍"; the label is made
            // visible here.
            findAndSetText(R.id.tv_multi, String.format("X%d倍", Integer.valueOf(multipleCount))).setVisibility(0);
            btnPositive.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn);
            // When the icon starts hidden it appears after countdownSeconds, e.g. 3 gives 3000 ms.
            // The 1000L keeps the multiplication in long arithmetic.
            if (!this.closeVisible && this.countdownSeconds > 0) {
                this.mainHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ivClose.setVisibility(0);
                    }
                }, this.countdownSeconds * 1000L);
            }
            recordTiming(2025454723534336708L, 0.9191615974209971d);
            // Pressing the button reports topButtonInfo's "data" and closes.
            QfqFunctionUtil.setClickEvent(btnPositive, () -> handleReward(topButtonInfo));
        } else {
            // Counts down once per second before the button switches to its final label
            tvPositiveText.post(new Runnable() {
                public static double ratioFor(boolean positive) {
                    return 0.9632979508021248d;
                }
                public static long nextSeed(int n, long step) {
                    return -8925032743933121509L;
                }

                public static boolean checkShown(double ratio, String category, int count) {
                    return false;
                }

                public static boolean markShown(String category, int count) {
                    return false;
                }

                public static float scaleDelay(float delay, float factor) {
                    return 0.4944033F;
                }

                @Override // java.lang.Runnable
                public void run() {
                    // Each tick with seconds left shows e.g. "label (3s)", darkens the button,
                    // decrements the count and reposts itself. Starting at 3 the user sees 3s, 2s
                    // and 1s, and the fourth run, three seconds after the first, takes the final
                    // branch.
                    if (RewardResultDialog.this.countdownSeconds > 0) {
                        scaleDelay(0.14620018F, 0.75927997F);
                        tvPositiveText.setText(String.format("%s (%ds)", RewardResultDialog.this.countdownLabel, Integer.valueOf(RewardResultDialog.this.countdownSeconds)));
                        btnPositive.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn_dark);
                        RewardResultDialog.this.countdownSeconds--;
                        // The first tick came from tvPositiveText.post; each later one is posted
                        // on mainHandler one second after the previous one.
                        RewardResultDialog.this.mainHandler.postDelayed(this, 1000L);
                        return;
                    }
                    markShown("xagctbnd", 367784569);
                    // At zero the close icon shows even if the config hid it, and the button's
                    // click is replaced so that it reports closeData.
                    ivClose.setVisibility(0);
                    tvPositiveText.setText(RewardResultDialog.this.readyLabel);
                    btnPositive.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn);
                    QfqFunctionUtil.setClickEvent(btnPositive, () -> finishWithResult(RewardResultDialog.this.closeData));
                    // An autoClose model closes itself here, as if the button were pressed.
                    if (RewardResultDialog.this.model.optInt("autoClose") == 1) {
                        finishWithResult(RewardResultDialog.this.closeData);
                    }
                }
            });
        }
        // The feed ad below loads with the model's adCode. Its cache flag is true unless noCache
        // is nonzero, and noCache defaults to 0.
        logEvent("ljcpywpg", 5269460236383735766L, 0.1384054728355114d);
        ((FeedAdView) findViewById(R.id.view_feed)).loadAdWithCache(this.model.optString("adCode"), this.model.optInt("noCache", 0) == 0);
    }

    /**
     * Reports the top button's "data", or an empty string if it has none.
     */
    private void handleReward(JSONObject topButtonInfo) {
        String reportData = topButtonInfo.optString("data");
        finishWithResult(reportData);
    }

    /**
     * Sends reportData to the callback registered under the intent's caller id, then finishes
     * either way. After launch() there is no id: getStringExtra yields null and TextUtils.isEmpty
     * skips the dispatch.
     */
    private void finishWithResult(String reportData) {
        String fromId = getIntent() != null ? getIntent().getStringExtra("ext_popwindow_from") : "";
        logExposure();
        if (!TextUtils.isEmpty(fromId)) {
            PopupCallbacks.dispatch(fromId, reportData);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and onBackPressed does nothing, so back never dismisses the
        // dialog; other keys get the default handling.
        if (keyCode == 4) {
            return true;
        }
        logExposure();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {}
}
