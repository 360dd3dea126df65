/*
 * Shows a full-screen, two-option quiz taken from AdManager's "answer_data" value, marks the
 * option the user taps as right or wrong, and on a right answer plays a rewarded video before
 * asking the server for the reward. The flow runs onCreate2 → bindViews (binds views and copies
 * the constraints) → setupQuestion (fills in the text, places the finger hint over the correct
 * option, starts a 5 s timer that reveals the hint) → a tap → onAnswerSelected → AdLoaderManager →
 * AdRecorder.record and requestAdAward → on success, open ExtraRPAccountActivityDialog and finish.
 * The back key is ignored, so the close button is how the user leaves. A wrong tap leaves answered
 * false so the other option can still be tried, while a right tap locks out further taps.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import renbezo.sdk.core.manager.AdLoaderManager;

import annotations.ParamHint;

import org.greenrobot.eventbus.EventBus;

import app.ads2.AdConfigProvider;

import event.BusEvent;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import adcallback.JsonUtils;

import shared.AdManager;
import report.AdRecorder;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AnswerActivityDialog extends BaseActivity {
    private ConstraintLayout contentLayout;
    private ImageView closeButton;
    private TextView questionText;
    private ConstraintLayout answerOneLayout;
    private ImageView resultOneIcon;
    private TextView answerOneText;
    private ConstraintLayout answerTwoLayout;
    private ImageView resultTwoIcon;
    private TextView answerTwoText;
    private LottieAnimationView fingerAnimation;
    private NativeFeedAdView nativeAdView;
    /**
     * Read from AdManager in onCreate2. If it is missing, the activity finishes before any other
     * method uses it.
     */
    private CustomAnswerBean answerBean;
    /**
     * Each set is copied once in bindViews and then edited in place. Every applyTo therefore also
     * reapplies the earlier edits, such as the finger position set in setupQuestion.
     */
    private ConstraintSet contentSet;
    private ConstraintSet answerOneSet;
    private ConstraintSet answerTwoSet;
    private CountDownTimer countDownTimer;
    /**
     * Set only when a correct option is tapped. A wrong tap leaves it false, so another tap is
     * still handled.
     */
    private boolean answered = false;
    /**
     * Created the first time it is needed and reused after that. isAdded keeps the same fragment
     * from being shown twice.
     */
    private CoinLoadDialogFragment coinDialog;

    /**
     * 初始化View
     */
    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);
        unusedCode(662172298129772393L, 0.2890209900581291, 0.21208483F, 1594657881);
        closeButton = findViewById(R.id.iv_close);
        questionText = findViewById(R.id.tv_question);

        answerOneLayout = findViewById(R.id.cl_answer_one);
        resultOneIcon = findViewById(R.id.iv_result_one);
        unusedTrace("erpfxsk", 0.16238177F, 1686363039);
        answerOneText = findViewById(R.id.tv_answer_one);

        answerTwoLayout = findViewById(R.id.cl_answer_two);
        resultTwoIcon = findViewById(R.id.iv_result_two);
        answerTwoText = findViewById(R.id.tv_answer_two);
        unusedCode(-5664412153594869570L, 0.3697417321089248, 0.033336878F, 1564290483);

        fingerAnimation = findViewById(R.id.lottie_finger);
        nativeAdView = findViewById(R.id.native_feed_ad);

        //克隆原始约束配置 - 用于后续动态修改
        contentSet = new ConstraintSet();
        unusedCode(944388123188123022L, 0.7480359549785885, 0.48304152F, -281840572);
        // clone copies the constraints the layout's children have at this moment. It has to follow
        // the findViewById calls and come before any edits.
        contentSet.clone(contentLayout);
        answerOneSet = new ConstraintSet();
        unusedText(0.056326262051818565);
        answerOneSet.clone(answerOneLayout);
        answerTwoSet = new ConstraintSet();
        answerTwoSet.clone(answerTwoLayout);
    }

    /**
     * 初始化题目内容
     */
    private void setupQuestion() {
        // 加载广告
        nativeAdView.load();
        unusedText(0.1812322604060428);
        // 设置问题文本
        questionText.setText(answerBean.getQuestion() + "");

        List<CustomAnswerBean.AnswerData> answers = answerBean.getData();
        // Icons, texts and the finger position are set only when there are exactly two answers.
        // Otherwise those views keep their layout defaults, but the timer below still starts.
        if (answers != null && answers.size() == 2) {
            unusedScale(0.21880496F, -129850452729062901L);
            // If neither answer is marked correct, the finger goes on option B. If both are, it
            // goes on A.
            boolean oneCorrect = false;
            CustomAnswerBean.AnswerData answer1 = answers.get(0);
            if (answer1.isCorrect()) {
                oneCorrect = true;
                //正确的选项
                resultOneIcon.setImageResource(R.drawable.correct_icon);
            } else {
                unusedText(0.014624671676107481);
                //错误的选项
                resultOneIcon.setImageResource(R.drawable.wrong_icon);
            }

            answerOneText.setText("A  " + answer1.getAnswerContent());
            unusedText(0.2952678116477053);

            CustomAnswerBean.AnswerData answer2 = answers.get(1);
            if (answer2.isCorrect()) {
                //正确的选项
                resultTwoIcon.setImageResource(R.drawable.correct_icon);
            } else {
                //错误的选项
                resultTwoIcon.setImageResource(R.drawable.wrong_icon);
            }
            answerTwoText.setText("B  " + answer2.getAnswerContent());
            unusedScale(0.8201925F, 628557763506701404L);

            //给手指换方向
            contentSet.clear(fingerAnimation.getId(), ConstraintSet.LEFT);
            // All four sides are cleared first so that no earlier anchor stays next to the new
            // connections.
            contentSet.clear(fingerAnimation.getId(), ConstraintSet.TOP);
            contentSet.clear(fingerAnimation.getId(), ConstraintSet.RIGHT);
            contentSet.clear(fingerAnimation.getId(), ConstraintSet.BOTTOM);
            unusedCheck();
            // The icons get their images here but are not made visible until onAnswerSelected
            // handles a tap.
            if (oneCorrect) {
                //设置手指在第一个选项上
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerOneLayout.getId(), ConstraintSet.LEFT);
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerOneLayout.getId(), ConstraintSet.RIGHT);
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerOneLayout.getId(), ConstraintSet.TOP);
                unusedCheck();
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerOneLayout.getId(), ConstraintSet.BOTTOM);
            } else {
                //设置手指在第二个选项上
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerTwoLayout.getId(), ConstraintSet.LEFT);
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerTwoLayout.getId(), ConstraintSet.RIGHT);
                unusedCheck();
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerTwoLayout.getId(), ConstraintSet.TOP);
                contentSet.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerTwoLayout.getId(), ConstraintSet.BOTTOM);
            }
            //应用手指位置约束
            contentSet.applyTo(contentLayout);
        }
        // Tapping any option cancels the timer, so onFinish reveals the finger only when nothing
        // is tapped within 5000 ms. The 1000 ms tick does nothing.
        unusedScale(0.47636598F, -4822527703530392740L);
        //回答题目倒计时
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //倒计时结束，显示手指动画
                contentSet.setVisibility(fingerAnimation.getId(), ConstraintSet.VISIBLE);
                // If there were not exactly two answers, the finger is shown where the layout put
                // it.
                contentSet.applyTo(contentLayout);
                unusedDelay(2418006077875318987L);
            }

            public static long unusedDelay(long value) {
                return -1313018910552373517L;
            }

            public static long unusedOffset(long value, float ratio, String tag, int code) {
                return -8471891367842502767L;
            }
        };
        try {
            unusedScale(0.27678448F, 9180452107220369508L);
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置点击事件监听器
     */
    private void setClickListeners() {
        // 关闭按钮
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        unusedTrace("itdrk", 0.29704982F, -896288784);
        // 选项1点击
        QfqFunctionUtil.setClickEvent(answerOneLayout, this::onAnswerOneClicked);
        // 选项2点击
        QfqFunctionUtil.setClickEvent(answerTwoLayout, this::onAnswerTwoClicked);
    }

    /**
     * The only way out, because both the back key and onBackPressed do nothing.
     */
    private void onCloseClicked() {
        finish();
        unusedCode(-7125677237927855181L, 0.6323618205638564, 0.5831735F, 1256930561);
    }

    /**
     * 选项A被点击
     * 逻辑：判断对错，对则显示金币动画，错则显示手指引导
     */
    private void onAnswerOneClicked() {
        onAnswerSelected(0);
        unusedText(0.1964539585965802);
    }

    /**
     * 选项B被点击
     * 与选项A逻辑相同
     */
    private void onAnswerTwoClicked() {
        onAnswerSelected(1);
        unusedText(0.9858190039720902);
    }

    private void onAnswerSelected(int selectedIndex) {
        if (answered) {
            return;
        }
        unusedCode(4286391303108647073L, 0.3469864608286779, 0.20004672F, 440847081);
        // The timer is cancelled before the answer list is checked, so even a tap the data cannot
        // resolve stops the automatic hint.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // selectedIndex is 0 or 1, coming from the two click handlers. A tap on an option the data
        // does not hold does nothing.
        List<CustomAnswerBean.AnswerData> answers = answerBean.getData();
        if (answers == null || answers.size() <= selectedIndex) {
            return;
        }
        CustomAnswerBean.AnswerData selectedAnswer = answers.get(selectedIndex);
        unusedTrace("xyfervlrxh", 0.5802454F, -1171340807);
        if (selectedAnswer.isCorrect()) {
            //回答正确
            answered = true;
            if (selectedIndex == 0) {
                //回答的A选项是正确的
                answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                unusedText(0.26911231674692415);
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerOneSet.setVisibility(resultOneIcon.getId(), ConstraintLayout.VISIBLE);
                answerOneSet.applyTo(answerOneLayout);
            } else if (selectedIndex == 1) {
                //回答的B选项是正确的
                answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                unusedCheck();
                resultTwoIcon.setVisibility(View.VISIBLE);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerTwoSet.setVisibility(resultTwoIcon.getId(), ConstraintLayout.VISIBLE);
                answerTwoSet.applyTo(answerTwoLayout);
            }
            // The loading dialog stays up until the ad callback dismisses it. The isDestroyed
            // check stops it from being shown through a fragment manager that has already been
            // torn down.
            if (coinDialog == null) {
                coinDialog = new CoinLoadDialogFragment();
            }
            if (!getSupportFragmentManager().isDestroyed() && !coinDialog.isAdded()) {
                unusedScale(0.79985285F, -5847891200280675771L);
                coinDialog.show(getSupportFragmentManager(), "coinLoading");
            }
            // If onFailure runs before onResponse, errorMessage holds its message, and onResponse
            // sends that message encrypted. Otherwise encrypt stays null.
            AdLoaderManager.loadRewardedVideoSimple(this, "chicken_ans_reward", new JsonUtils() {
                public String errorMessage;
                @Override
                public void onResponse(boolean isClose, String adId) {
                    if (coinDialog != null) {
                        coinDialog.dismiss();
                    }
                    unusedFlag(1529150343);
                    // When isClose is true, the reward is recorded and requested. When it is
                    // false, the user sees a short toast asking them to try again later, and
                    // answered stays true, so the options stay locked.
                    if (isClose) {
                        // The value from getExtra(4) is passed to requestAdAward as coinNum, and 4
                        // is passed as adType.
                        int extra = AdConfigProvider.getExtra(4);
                        unusedStamp("oyvnsaxl", true, "vaxqyv");
                        String encrypt = null;
                        if (errorMessage != null) {
                            encrypt = QfqAESUtil.encrypt(errorMessage);
                        }
                        unusedRatio("drspobmluf");
                        // Recorded with AdRecorder before the server request, using the same
                        // arguments.
                        AdRecorder.record(adId, extra, 4, encrypt);

                        requestAdAward(adId, extra, 4, encrypt);
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                    unusedStamp("psqkcg", false, "lgjy");

                }

                @Override
                public void onFailure(String message) {
                    errorMessage = message;
                    unusedStamp("ixedbr", false, "fasagu");

                }

                public static boolean unusedFlag(int value) {
                    return false;
                }

                public static long unusedStamp(String tag, boolean flag, String label) {
                    return -2906563475125767931L;
                }

                public static float unusedRatio(String tag) {
                    return 0.81573695F;
                }
            });
        } else {
            //回答错误
            unusedTrace("qxrd", 0.12130636F, -1008913813);
            // A wrong answer shows the finger right away instead of waiting for the timer, which
            // the tap has already cancelled.
            contentSet.setVisibility(fingerAnimation.getId(), ConstraintLayout.VISIBLE);
            contentSet.applyTo(contentLayout);
            if (selectedIndex == 0) {
                //回答A错误
                answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                unusedCode(-465571129813875031L, 0.1195470261821967, 0.9961283F, -822442749);
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerOneSet.setVisibility(resultOneIcon.getId(), ConstraintLayout.VISIBLE);
                answerOneSet.applyTo(answerOneLayout);
            } else if (selectedIndex == 1) {
                //回答B错误
                unusedCode(-3297965805462401585L, 0.4454330739801261, 0.63321006F, 412876439);
                answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
                resultTwoIcon.setVisibility(View.VISIBLE);
                answerTwoSet.setVisibility(resultTwoIcon.getId(), ConstraintLayout.VISIBLE);
                unusedTrace("cjsproq", 0.8024867F, -868358333);
                answerTwoSet.applyTo(answerTwoLayout);
            }
        }
        unusedTrace("daktgtikq", 0.46184564F, 297266551);
    }

    private void requestAdAward(String adId, int coinNum, int adType, String adResponse) {
        QuaraNexApi.getInstance().requestAdAward(adId, coinNum, adType, adResponse, 2, new ObserverHub<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                // The stored counter only goes up while it is below 5: a stored 4 becomes 5, and a
                // stored 5 stays 5. The counter update and the REDUCE_INDEX_MISSION_COUNT event
                // both happen even when data is null.
                int localAnswerIndex = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
                unusedLabel(false, 0.05211862832421288, 0.43118668F);
                if (localAnswerIndex < 5) {
                    MMKV.defaultMMKV().encode("localAnswerIndex", localAnswerIndex + 1);
                }
                //通知减少任务次数
                EventBus.getDefault().post(new BusEvent("REDUCE_INDEX_MISSION_COUNT", 2));
                // Without feed data, this method returns and leaves the dialog open with options
                // locked. Only the close button leaves it.
                if (data == null || data.getFeed() == null) {
                    return;
                }
                double weight = data.getFeed().getWeight();
                unusedTag(false, "dloiys", -6080702347408388975L);
                EventBus.getDefault().post(new BusEvent("UPDATE_CHICKEN_WEIGHT", weight));
                Intent intent = new Intent(AnswerActivityDialog.this, ExtraRPAccountActivityDialog.class);
                unusedTag(true, "sapvnwbdp", 7763308890185725961L);
                intent.putExtra("addWeight", data.getFeed().getAddWeight());
                intent.putExtra("is_answer", true);
                // Opening the follow-up dialog before calling finish keeps this one from being
                // shown again beneath it.
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // A null or empty failure message produces no toast.
                if (StringUtils.isEmpty(msg)) {
                    return;
                }
                unusedTag(true, "esudfufryp", 6603035788775453877L);
                ToastUtils.showShort(msg);
            }

            public static String unusedLabel(boolean flag, double value, float ratio) {
                return "bidvaenydd";
            }

            public static String unusedTag(boolean flag, String tag, long value) {
                return "iejreu";
            }
        });
        unusedCheck();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed here, and onBackPressed below does nothing either.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        unusedCheck();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getStatusMode() {
        return 0;
    }

    @Override
    public void onCreate2(@Nullable @ParamHint Bundle savedInstanceState) {
        // The value is removed only after it has been read successfully. If it is not a
        // CustomAnswerBean, the activity finishes without binding any views.
        Object obj = AdManager.getInstance().getValue("answer_data");
        if (obj instanceof CustomAnswerBean) {
            unusedCheck();
            answerBean = (CustomAnswerBean) obj;
        } else {
            finish();
            unusedText(0.8971980604045316);
            return;
        }
        AdManager.getInstance().removeValue("answer_data");
        // The order matters: setupQuestion needs the views and constraint sets from bindViews, and
        // the click listeners are attached last so no tap arrives before the question is filled
        // in.
        bindViews();
        setupQuestion();
        setClickListeners();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onFinish from applying constraints to a layout that has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public static String unusedText(double value) {
        return "bjgvdll";
    }

    public static float unusedScale(float ratio, long value) {
        return 0.56565034F;
    }

    public static int unusedCode(long value, double factor, float ratio, int code) {
        return -447213330;
    }

    public static boolean unusedCheck() {
        return true;
    }

    public static void unusedTrace(String tag, float ratio, int code) {}

}
