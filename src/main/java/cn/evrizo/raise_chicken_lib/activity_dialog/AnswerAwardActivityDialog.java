/*
 * Shows a modal reward dialog that cannot be dismissed with the back key. It flips a content card
 * into view, computes a displayed reward from the weights passed in the intent and a
 * comma-separated proportion config, and reveals a close button after 3 seconds. The challenge
 * button builds a two-option question, either from a bundled asset or from the server, and stores
 * it in AdManager under "answer_data". It then starts AnswerActivityDialog and finishes. The close
 * button may play a full-screen video first, depending on config. One ConstraintSet, cloned in
 * bindViews, is reused for every later visibility change, so bindViews must run before anything
 * that applies it.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONObject;

import shared.AdManager;

import listeners.Listener;

import annotation.NotNull;

import app.util3.AssetUtil;

import adcallback.JsonUtils;

import config.ListenerRegistry;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 答题奖励弹窗
 */

public class AnswerAwardActivityDialog extends BaseActivity {

    private ImageView closeImage, challengeImage;
    private TextView moneyText, unitText;
    private LottieAnimationView fingerAnimation;
    private ConstraintLayout contentLayout;
    private ConstraintSet constraintSet;
    private NativeFeedAdView nativeFeedAd;
    private double currentWeight;//当前的体重值
    private double awardWeight;//本次答题奖励的体重值
    /**
     * Guards requestAward so that repeated close taps start only one full-screen video load.
     */
    private boolean isSubmitting = false;

    @Override
    public int getStatusMode() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer_award;
    }

    @Override
    public void onCreate2(@Nullable @NotNull Bundle savedInstanceState) {
        // Both values keep the -1 defaults when an extra is absent. Note that awardWeight is read
        // as an int extra.
        Intent intent = getIntent();
        if (intent != null) {
            currentWeight = getIntent().getDoubleExtra("currentWeight", -1f);
            awardWeight = getIntent().getIntExtra("awardWeight", -1);
        }
        // Order matters here: bindViews fills contentLayout and constraintSet, which
        // scheduleReveal, loadFeedConfig and playEntranceAnimation all rely on.
        bindViews();
        setClickListeners();
        scheduleReveal();
        // The reward text is computed only when both extras were supplied; otherwise the layout's
        // default text stays.
        if (currentWeight != -1f && awardWeight != -1) {
            String s1 = "currentWeight--->" + currentWeight;
            String s2 = "awardWeight--->" + awardWeight;
            loadFeedConfig();
        }
        playEntranceAnimation();
    }

    private void bindViews() {
        closeImage = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        challengeImage = findViewById(R.id.iv_challenge);
        contentLayout = findViewById(R.id.cl_content);
        fingerAnimation = findViewById(R.id.lottie_finger);
        unitText = findViewById(R.id.tv_unit);

        nativeFeedAd = findViewById(R.id.native_feed_ad);
        // The feed ad starts loading as soon as the view is bound, independent of the reward
        // calculation.
        nativeFeedAd.load();

        constraintSet = new ConstraintSet();
        // Snapshot of the layout's constraints; later setVisibility calls edit this copy and take
        // effect only through applyTo.
        constraintSet.clone(contentLayout);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseImageClicked);
        QfqFunctionUtil.setClickEvent(challengeImage, this::onChallengeClicked);
    }

    private void scheduleReveal() {
        // The handler field comes from the base class and is created on the main looper only if it
        // is still null.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The close button stays hidden for the first 3000 ms, so the user sees the dialog before
        // they can dismiss it.
        handler.postDelayed(this::revealCloseButton, 3000L);
    }

    private void revealCloseButton() {
        constraintSet.setVisibility(closeImage.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }

    private void onCloseImageClicked() {
        // Passes a listener to ListenerRegistry. If its response has
        // ad_config.afterChickAnswerWindowClosed.onoff set to true, a full-screen video plays
        // before closing. Any missing level or a false flag finishes right away.
        ListenerRegistry.getInstance().removeListener(new Listener() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    JSONObject ad_config = response.optJSONObject("ad_config");
                    if (ad_config != null) {
                        JSONObject afterChickAnswerWindowClosed = ad_config.optJSONObject("afterChickAnswerWindowClosed");
                        if (afterChickAnswerWindowClosed != null) {
                            boolean onoff = afterChickAnswerWindowClosed.optBoolean("onoff");
                            if (onoff) {
                                requestAward("chicken_ansclose_fullscreen");
                                return;
                            }
                        }
                    }
                }
                finish();
            }
        });
    }

    private void startLocalAnswer() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The stored index selects which bundled question to show; it defaults to 0 and is not
        // advanced here.
        int intValue = mmkv.decodeInt("localAnswerIndex", 0);
        String json = AssetUtil.readAssetText(this, "answer/localAnswerData.json");
        String s = "s--->" + json;
        List<CustomAnswerBean> listCustomAnswer = JSON.parseArray(json, CustomAnswerBean.class);
        // Falls back to the server when the asset fails to parse, is empty, or the index is
        // outside the list. For example, an index of 3 with a 3-item list goes to the server.
        if (listCustomAnswer == null || listCustomAnswer.size() <= 0 || intValue < 0 || intValue >= listCustomAnswer.size()) {
            fetchAnswerFromServer();
        } else {
            CustomAnswerBean customAnswerBean = listCustomAnswer.get(intValue);
            AdManager.getInstance().put("answer_data", customAnswerBean);

            // The chosen bean is stored before the quiz activity starts, so that activity can read
            // it.
            startActivity(new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class));
            finish();
        }
    }

    private void fetchAnswerFromServer() {
        QuaraNexApi.getInstance().fetchChickAnswer(new ObserverHub<AnswerBean>() {
            @Override
            public void onResponse(AnswerBean response) {
                if (response != null) {
                    AnswerBean.AnswerListBean answerList = response.getAnswerList();
                    if (answerList != null && answerList.getList() != null && answerList.getList().size() > 0) {
                        // Only the first question in the server list is used.
                        AnswerBean.AnswerListBean.ListBean listBean = answerList.getList().get(0);
                        List<String> answerlist = listBean.getAnswerlist();

                        int answercode = listBean.getAnswercode();//正确答案
                        if (answerlist != null && answercode >= 0 && answercode < answerlist.size()) {
                            String correctContent = answerlist.get(answercode);
                            // Removing by index leaves only the wrong options, so the random pick
                            // below cannot select the correct answer. For example, ["A","B","C"]
                            // with answercode 1 leaves ["A","C"].
                            answerlist.remove(answercode);
                            String wrongContent = "";
                            // With a single option in the list, nothing remains after removal;
                            // nothing is stored, no toast is shown and the dialog stays open.
                            if (answerlist.size() > 0) {
                                Random random = new Random();
                                int randomIndex = random.nextInt(answerlist.size());
                                wrongContent = answerlist.get(randomIndex);

                                CustomAnswerBean customAnswerBean = new CustomAnswerBean();
                                customAnswerBean.setQuestion(listBean.getQuestion());

                                CustomAnswerBean.AnswerData correctAnswer = new CustomAnswerBean.AnswerData();
                                correctAnswer.setCorrect(true);
                                correctAnswer.setAnswerContent(correctContent);

                                CustomAnswerBean.AnswerData wrongAnswer = new CustomAnswerBean.AnswerData();
                                wrongAnswer.setCorrect(false);
                                wrongAnswer.setAnswerContent(wrongContent);

                                List<CustomAnswerBean.AnswerData> customAnswerDataList = new ArrayList<>();
                                // Keeps the correct answer on its original side: a code of 0 puts
                                // it first, and any higher code puts it second.
                                if (answercode > 0) {
                                    customAnswerDataList.add(wrongAnswer);
                                    customAnswerDataList.add(correctAnswer);
                                } else {
                                    customAnswerDataList.add(correctAnswer);
                                    customAnswerDataList.add(wrongAnswer);
                                }

                                customAnswerBean.setData(customAnswerDataList);

                                //存入manager中供答题页面使用
                                AdManager.getInstance().put("answer_data", customAnswerBean);

                                Intent intent = new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class);
                                startActivity(intent);
                                finish();//打开后finish掉当前页面
                            }
                        } else {
                            ToastUtils.showShort("答题数据有误");
                        }
                    } else {
                        ToastUtils.showShort("暂无答题数据");
                    }
                } else {
                    ToastUtils.showShort("暂无答题数据");
                }
            }

            @Override
            public void onError(String response) {
                // An empty error message is not shown; the dialog stays open either way.
                if (!StringUtils.isEmpty(response)) {
                    ToastUtils.showShort(response);
                }
            }
        });
    }

    //关闭答题挑战弹窗时根据配置决定是否需要播放视频
    private void requestAward(String codeId) {
        // An empty code id just closes the dialog without a video.
        if (StringUtils.isEmpty(codeId)) {
            finish();
        } else {
            if (!isSubmitting) {
                isSubmitting = true;
                AdLoaderManager.loadFullScreenVideo(AnswerAwardActivityDialog.this, codeId, new JsonUtils() {
                    @Override
                    public void onResponse(boolean isClose, String response) {
                        // The dialog finishes on any video response, whatever isClose is. onError
                        // does nothing, so the dialog stays open and isSubmitting stays true.
                        finish();
                    }

                    @Override
                    public void onError(String response) {

                    }
                });
            }
        }
    }

    //获取配置数据
    private void loadFeedConfig() {
        // Hands applyWeightConfig to ListenerRegistry as the handler that receives the config
        // JSON.
        ListenerRegistry.getInstance().removeListener(this::applyWeightConfig);
    }

    //解析体重兑换配置数据
    private void applyWeightConfig(JSONObject response) {
        if (response != null) {
            JSONObject feedChikenConfig = response.optJSONObject("feedChikenConfig");
            if (feedChikenConfig != null) {
                String weightGainProportion = feedChikenConfig.optString("weightGainProportion");//获取配置的权重兑换的值
                if (!StringUtils.isEmpty(weightGainProportion)) {
                    // Each comma-separated entry is the reward for one band of weight; the number
                    // of entries sets how many equal bands awardWeight is split into.
                    String[] weightGainProportions = weightGainProportion.split(",");
                    for (String s : weightGainProportions) {
                        String s1 = "对应的兑换比例---》" + s;
                    }
                    try {
                        if (weightGainProportions.length > 0) {
                            // Band width is awardWeight divided by the number of entries, rounded
                            // half-up to 2 decimals. For example, 10 with three entries gives
                            // 3.33.
                            BigDecimal bigDecimal = new BigDecimal(awardWeight).divide(new BigDecimal(weightGainProportions.length), 2, RoundingMode.HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);//奖励体重按配置区间数均分
                            String s2 = "每个区间的体重值--->" + bigDecimal.doubleValue();
                            double totalValue = 0f;
                            // Two passes: each pass finds the band for the current weight, adds
                            // that band's value, then raises currentWeight by the running total.
                            // With entries "0.5,0.3,0.2", width 3.33 and weight 4: band 1 gives
                            // 0.3 and weight 4.3, then band 1 again gives a total of 0.6.
                            for (int i = 0; i < 2; i++) {
                                int currentIndex = ((int) (currentWeight / bigDecimal.doubleValue()));
                                String s3 = "当前处于的区间为:" + currentIndex;
                                // Weights past the last band are clamped to the final entry, so
                                // large weights reuse the last proportion.
                                if (currentIndex >= weightGainProportions.length) {
                                    currentIndex = weightGainProportions.length - 1;
                                }
                                String s = weightGainProportions[currentIndex];
                                totalValue += Double.parseDouble(s);
                                currentWeight = currentWeight + totalValue;
                            }
                            String s3 = "totalValue--->" + totalValue;
                            // Totals below 0.1 are shown as whole coins (0.05 becomes 50).
                            // Otherwise the total is divided by ten and shown to 2 decimals, so
                            // 0.6 becomes "0.06".
                            if (totalValue < 0.1) {
                                moneyText.setText("" + (int) (totalValue * 1000));
                                unitText.setText("金币");
                            } else {
                                String s = new BigDecimal(totalValue).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                                moneyText.setText("" + s);
                                unitText.setText("元");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void onChallengeClicked() {//先进行答题选择
        MMKV mmkv = MMKV.defaultMMKV();
        int intValue = mmkv.decodeInt("localAnswerIndex", 0);
        //用户答题的次数少于5道题时,采用本地答题数据,否则采用网络数据
        if (intValue < 5) {
            startLocalAnswer();
        } else {
            fetchAnswerFromServer();
        }
    }

    private void playEntranceAnimation() {
        // Calculate distance for rotation
        float distance = 16000f * contentLayout.getResources().getDisplayMetrics().density;
        contentLayout.setCameraDistance(distance);

        ObjectAnimator rotationYAnimator = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180f, 0f);
        // The flip waits 500 ms while the other animators start at once; the set's 1000 ms
        // duration applies to each child.
        rotationYAnimator.setStartDelay(500L);

        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", ScreenUtils.getScreenHeight(), 0f);
        // The repeated 0.2 keyframes hold the card small through the middle of the rise before it
        // grows to full size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000L);
        animatorSet.playTogether(translationYAnimator, scaleXAnimator, scaleYAnimator, alphaAnimator, rotationYAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        // The listener is added after start(), but it still receives the end callback, which fires
        // 1000 ms or more later.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reuses the shared ConstraintSet to show the finger hint without resetting the
                // close button's visibility.
                constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                constraintSet.applyTo(contentLayout);

                Animation scaleAnimation = AnimationUtils.loadAnimation(AnswerAwardActivityDialog.this, R.anim.scale_10_to_12);
                // The challenge button pulses forever, reversing every 500 ms, until onDestroy
                // clears it.
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setRepeatMode(ValueAnimator.REVERSE);
                scaleAnimation.setDuration(500);
                challengeImage.startAnimation(scaleAnimation);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (challengeImage != null) {
            // Stops the infinite pulse started in playEntranceAnimation.
            challengeImage.clearAnimation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键无效
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // 设置为true，表示不再传播事件
        }
        return super.onKeyDown(keyCode, event);
    }

}
