/*
 * Runs the chicken-raising screen: it loads index, mission and feed data through QuaraNexApi,
 * turns them into styled text and a mission list, and pushes the results to a StatusBarUtils view.
 * A successful loadIndexData hands a freshly built IndexData to the view, then starts the mission
 * countdown and the withdraw text. Those two steps read the index data held by LockHolder, not the
 * local object. updateWithdrawText in turn starts the weight progress animation. Rewarded ads end
 * in collectFeed. The presenter keeps the last coin value, the animated progress, one
 * ValueAnimator and one CountDownTimer, and replaces each animator or timer before starting a new
 * one.
 */
package app.zalsaro;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.reward.sdk.model.RewardPanel;
import app.reward.sdk.model.ApiResponse;

import org.json.JSONObject;

import abtest.AbTestRequest;

import app.reward.AdSlotParams;

import experiment.AbTestManager;

import app.services.ServiceManager;

import app.usercoin.CoinViewModel;

import app.ads2.AdConfigProvider;

import adcallback.ResponseCallback;
import renbezo.sdk.core.manager.AdLoaderManager;

import quaranex.QuaraNexApi;
import quaranex.ObserverHub;

import npsetting.NpSettingBean;

import listeners.Listener;

import report.AdRecorder;

import zalsaro.LockHolder;
import zalsaro.StatusBarUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;

/**
 * Drives the raise-chicken screen. It fetches index, mission and feed data through QuaraNexApi,
 * turns it into spans and mission lists, and pushes the result to the view. Most later steps read
 * the index data from LockHolder.
 */
public class ZalsaRoPresenter {
    private static final String TAG = "ZalsaRoPresenter";
    private StatusBarUtils view;
    /**
     * Last coin value seen from the wallet observer. It starts at 0, so a first wallet value of 0
     * is treated as no change and does not refresh the view.
     */
    private int coin;
    private Activity activity;
    /**
     * Weight value the progress animation last reached. Each new animation starts from here, and
     * loadIndexData resets it to 0 so a reload animates from zero again.
     */
    private float progress;

    private ValueAnimator animator;
    private CountDownTimer countDownTimer;

    public ZalsaRoPresenter(StatusBarUtils view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 开始动画功能
     *
     * @param isaward 是否展示提现进度提示
     */
    private void startProgressAnimation(final boolean isaward) {
        // The target weight comes from LockHolder's index data. If it is null, no animation runs,
        // but any running animator is still cancelled below.
        final IndexData indexData = LockHolder.getInstance().getIndexData();
        // Cancels the previous animator first so that two animators never write progress and call
        // updateProgress at the same time.
        if (animator != null) {
            animator.pause();
            animator.cancel();
            animator = null;
        }

        if (indexData != null) {
            // Animates from the last shown progress to the current weight over the 3000 ms set
            // below. Each frame rebuilds the header text.
            animator = ValueAnimator.ofFloat(progress, (float) indexData.getWeight());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    // 头部文字内容展示
                    SpannableString spanString;
                    double i = progress;
                    // Rounds the animated value to two decimals. If the decimal part parses to
                    // zero, it is dropped. For example, 12.0 becomes "12.00" and then "12", while
                    // 12.5 stays "12.50".
                    String tmpRemain = new BigDecimal(i).setScale(2, RoundingMode.HALF_UP).toPlainString();

                    if (!StringUtils.isEmpty(tmpRemain) && tmpRemain.contains(".")) {
                        String[] weights = tmpRemain.split("\\.", 2);
                        if (weights.length == 2) {
                            String point = weights[1];
                            if (!StringUtils.isEmpty(point)) {
                                if (Integer.parseInt(point) <= 0) {
                                    tmpRemain = weights[0];
                                }
                            }
                        }
                    }
                    if (isaward) {
                        // Award mode formats withdrawalTips2 with the rounded weight and the award
                        // weight. It then colours three ranges gold using fixed offsets.
                        int awardweight = LockHolder.getInstance().getIndexData().getAwardweight();
                        String num2 = String.format(activity.getString(R.string.withdrawalTips2), tmpRemain, awardweight + "");
                        spanString = new SpannableString(num2);
                        int gold = activity.getResources().getColor(R.color.fffff500);
                        if (gold != -1) {
                            try {
                                // The offsets assume four characters before the weight, four
                                // characters between the weight and the award weight, and a gold
                                // range ending one character before the end. For a weight "12" and
                                // an award weight 50, the ranges are 4–6, 10–12 and the last four
                                // characters minus one.
                                spanString.setSpan(new ForegroundColorSpan(gold), 4, 4 + tmpRemain.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                spanString.setSpan(new ForegroundColorSpan(gold), 4 + tmpRemain.length() + 4, 4 + tmpRemain.length() + 4 + (awardweight + "").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                spanString.setSpan(new ForegroundColorSpan(gold), spanString.length() - 4, spanString.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                view.updateProgress(spanString, isaward, (int) progress, indexData.getAwardweight());
                                return;
                            }
                        }

                    } else {
                        // Without award mode, the header only shows the rounded weight through the
                        // ckWeight string, with no colouring.
                        String num = String.format(activity.getResources().getString(R.string.ckWeight), tmpRemain);
                        spanString = new SpannableString(num);
                    }
                    // Sends the text, the mode, the progress truncated to an int, and the award
                    // weight to the view on every animation frame.
                    view.updateProgress(spanString, isaward, (int) progress, indexData.getAwardweight());
                    return;

                }
            });
            animator.setDuration(3000);
            animator.start();
        }
    }

    /**
     * 统计可领取的奖励数量并更新任务状态
     */
    private void updateMissionState(MissionBean result, boolean animation) {
        // Counts claimable rewards into hongBaoCount and picks a flag value of 1, 2 or 3 for the
        // view. The check-in entry is decided first, and later mission types may override the
        // flag.
        int hongBaoCount = 0;
        int pienochoujiang = 1;
        if (result.getCheckin() != null) {
            // The check-in day is 1-based, so day 3 reads list index 2. An out-of-range day, a
            // missing list or a missing check-in sets the flag to 3.
            int dayPosition = result.getCheckin().getDay() - 1;
            if (result.getCheckin().getList() != null && dayPosition >= 0 && dayPosition < result.getCheckin().getList().size()) {
                MissionBean.CheckinBean.ListBean checkinBeanList = result.getCheckin().getList().get(dayPosition);
                // When today is not yet checked in, its feed counts toward the total and the flag
                // is 1. When it is already checked in, the flag is 3.
                if (!checkinBeanList.isIscheckin()) {
                    hongBaoCount += checkinBeanList.getFeed();
                    pienochoujiang = 1;
                } else {
                    pienochoujiang = 3;
                }
            } else {
                pienochoujiang = 3;
            }
        } else {
            pienochoujiang = 3;
        }

        if (result.getDaymissionlist() != null) {
            for (MissionBean.DaymissionlistBean bean : result.getDaymissionlist()) {
                if (bean.getType() == 3 ||
                        bean.getType() == 4 ||
                        bean.getType() == 5 ||
                        bean.getType() == 6) {
                    // Missions with status 3 are skipped entirely. Type 5 counts its award count
                    // only when its status is 2. Types 3, 4 and 6 count only once their freeze
                    // time has run out.
                    if (bean.getStatus() != 3) {
                        if (bean.getType() == 5) {
                            if (bean.getStatus() == 2) {
                                if (bean.getData() != null) {
                                    hongBaoCount += bean.getData().getAwardcount();
                                }
                            }
                        } else {
                            if (bean.getFreezeseconds() <= 0) {
                                if (bean.getType() == 3) {
                                    hongBaoCount += 1;
                                    // Type 3 adds one and moves the flag to 2 unless it is already
                                    // 1. Type 4 adds one and always forces the flag to 1. For
                                    // example, an unchecked day with feed 10 plus ready type 3 and
                                    // type 4 missions gives a total of 12 and a flag of 1.
                                    if (pienochoujiang != 1) {
                                        pienochoujiang = 2;
                                    }
                                } else if (bean.getType() == 4) {
                                    hongBaoCount += 1;
                                    pienochoujiang = 1;
                                } else if (bean.getType() == 6) {
                                    if (bean.getData() != null) {
                                        hongBaoCount += bean.getData().getAwardcount();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        view.updateFeedState(hongBaoCount, pienochoujiang, animation);
    }

    /**
     * 更新小鸡生长状态
     *
     * @param indexData 首页数据
     * @param chickBean 小鸡数据
     */
    private void applyChickData(IndexData indexData, IndexDataBean.ChickBean chickBean) {
        // Copies weight, award weight, feed and the award flag from the server's chick bean into
        // the index data. It does nothing if either argument is null.
        if (indexData != null && chickBean != null) {
            indexData.setWeight(chickBean.getWeight());
            indexData.setAwardweight(chickBean.getAwardweight());
            indexData.setFeed(chickBean.getFeed());
            indexData.setIsaward(chickBean.isIsaward());
        }
    }

    // 加载首页数据
    public void loadIndexData() {
        QuaraNexApi.getInstance().fetchIndex(new ObserverHub<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean indexDataBeanHttpBaseResult) {
                // Resets the animation start point before building new data, so the later progress
                // animation runs from zero.
                progress = 0;
                int index = 0;
                // A new IndexData is passed to the view even when the response or its chick is
                // null. In that case it carries only default values.
                IndexData indexData = new IndexData();
                if (indexDataBeanHttpBaseResult != null
                        && indexDataBeanHttpBaseResult.getChick() != null) {
                    // 首页鸡数据
                    applyChickData(indexData, indexDataBeanHttpBaseResult.getChick());
                    boolean addDrawFlag = false;
                    // 任务列表
                    List<IndexMissionData> listIndexMissionData = new ArrayList<>();
                    // 提现数据
                    if (indexDataBeanHttpBaseResult.getChick().getAddtiondraw() != null) {
                        IndexDataBean.ChickBean.AddtiondrawBean addtiondrawBean =
                                indexDataBeanHttpBaseResult.getChick().getAddtiondraw();
                        // 小额提现
                        if (addtiondrawBean.getMinidraw() != null && addtiondrawBean.getMinidraw().getRemain() > 0) {
                            addDrawFlag = true;
                            addtiondrawBean.getMinidraw().getCoin();
                            IndexMissionData indexMissionData = new IndexMissionData();
                            indexMissionData.setType(1);
                            indexMissionData.setIconRes(R.drawable.withdraw_mission_icon);
                            indexMissionData.setRemain(addtiondrawBean.getRemain());
                            indexMissionData.setCurrentProgress(CoinViewModel.getInstance().getCoin());
                            indexMissionData.setTotalProgress(addtiondrawBean.getMinidraw().getCoin());
                            listIndexMissionData.add(indexMissionData);
                        }
                    }
                    // 小鸡成熟数据
                    if (!addDrawFlag) {
                        if (indexDataBeanHttpBaseResult.getChick().isIsaward()) {

                            IndexMissionData indexMissionData = new IndexMissionData();
                            indexMissionData.setType(1);
                            indexMissionData.setIconRes(R.drawable.withdraw_mission_icon);
                            IndexDataBean.ChickBean.AddtiondrawBean addtiondrawBean =
                                    indexDataBeanHttpBaseResult.getChick().getAddtiondraw();
                            // With no addition-draw bean, remain falls back to index, which is
                            // always 0 here.
                            indexMissionData.setRemain(addtiondrawBean != null ? addtiondrawBean.getRemain() : index);
                            indexMissionData.setCurrentProgress((float) indexDataBeanHttpBaseResult.getChick().getWeight());
                            indexMissionData.setTotalProgress(indexDataBeanHttpBaseResult.getChick().getAwardweight());
                            indexMissionData.setChickData(true);
                            listIndexMissionData.add(indexMissionData);

                        }
                    }
                    // 作答赢现金数据
                    if (indexDataBeanHttpBaseResult.getChick().getAnswer() != null) {
                        IndexDataBean.ChickBean.AnswerBean answerBean =
                                indexDataBeanHttpBaseResult.getChick().getAnswer();
                        IndexMissionData indexMissionData = new IndexMissionData();
                        indexMissionData.setType(2);
                        indexMissionData.setIconRes(R.drawable.answer_mission_icon);
                        indexMissionData.setFreezeseconds(answerBean.getFreezeseconds());
                        indexMissionData.setRemain(answerBean.getRemain());
                        listIndexMissionData.add(indexMissionData);
                    }
                    // An empty list is not stored, so the index data keeps its own default mission
                    // list.
                    if (listIndexMissionData.size() > 0) {
                        indexData.setIndexMissionDataList(listIndexMissionData);
                    }
                }
                // 设置页面的首页数据
                view.onIndexDataLoaded(indexData);
                // Both follow-up steps read LockHolder rather than the local indexData. They
                // therefore act on whatever the holder contains after the view has been updated.
                startMissionCountdown();
                updateWithdrawText();
            }

            @Override
            public void onError(String msg) {
                // Errors with no message are ignored silently.
                if(!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Finds the longest positive freeze time across the stored missions and runs one shared
     * countdown for it. Nothing starts if no mission is frozen.
     */
    private void startMissionCountdown() {
        IndexData indexData = LockHolder.getInstance().getIndexData();
        if (indexData != null) {
            int maxfreezeseconds = 0;

            if (indexData.getIndexMissionDataList() != null) {
                for (IndexMissionData indexMissionData : indexData.getIndexMissionDataList()) {
                    if (indexMissionData.getFreezeseconds() > 0) {
                        maxfreezeseconds = Math.max(maxfreezeseconds, indexMissionData.getFreezeseconds());
                    }
                }
            }
            if (maxfreezeseconds > 0) {
                // Adds one second beyond the longest freeze. For example, a longest freeze of 30
                // seconds runs a 31-second timer.
                startCountdown(maxfreezeseconds + 1);
            }
        }
    }


    /**
     * 更新提现字符串
     */
    private void updateWithdrawText() {
        // Chooses one of three texts and decides whether the progress animation runs in award
        // mode. Only the awarded-but-still-growing case animates in award mode.
        IndexData indexData = LockHolder.getInstance().getIndexData();
        if (indexData != null) {
            SpannableString spanString = null;
            // 小鸡还没成熟
            boolean showAnimation = true;
            boolean hueWithdrawal = false;
            if (indexData.isIsaward()) {
                // Weights are stored in tenths of the displayed money value. An award weight of 50
                // becomes "5.00", and "5.00元" is shown with "5" in bold 21sp and ".00元" in 15sp.
                if (indexData.getWeight() >= indexData.getAwardweight()) {
                    // 体重已达到成熟奖励值
                    String cashText = new BigDecimal(indexData.getAwardweight()).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                    // A scale of 2 always gives a decimal point, so indexOf never returns -1 here.
                    String cash = cashText.substring(0, cashText.indexOf('.'));
                    String showCash = cashText + "元";
                    spanString = new SpannableString(showCash);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(21));
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spanString.setSpan(absoluteSizeSpan, 0, cash.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(boldSpan, 0, cash.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan spRemain = new AbsoluteSizeSpan(SizeUtils.sp2px(15));
                    spanString.setSpan(spRemain, cash.length(), showCash.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    showAnimation = false;
                } else {
                    // 小鸡已经成熟，但是进度还没到
                    double i = indexData.getWeight();
                    // Shows the current weight as money using the same split styling. A weight of
                    // 37.5 becomes "3.75", rendered as a bold 21sp "3" and a 15sp ".75元".
                    String withdrawText2 = new BigDecimal(i).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                    if (!StringUtils.isEmpty(withdrawText2) && withdrawText2.contains(".")) {
                        String[] weights = withdrawText2.split("\\.");
                        if (weights.length == 2) {
                            String remainText = "" + weights[0];
                            String pointText = "." + weights[1] + "元";
                            String totalText = remainText + pointText;
                            spanString = new SpannableString(totalText);
                            AbsoluteSizeSpan sp20Remain = new AbsoluteSizeSpan(SizeUtils.sp2px(21));
                            spanString.setSpan(sp20Remain, 0, remainText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spanString.setSpan(boldSpan, 0, remainText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan spRemain = new AbsoluteSizeSpan(SizeUtils.sp2px(15));
                            spanString.setSpan(spRemain, remainText.length(), totalText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        }
                    }
                }
            } else {
                // 已提现
                String hadWithdrawalText = activity.getResources().getString(R.string.hadWithdrawal);
                spanString = new SpannableString(hadWithdrawalText);
                hueWithdrawal = true;
                showAnimation = false;
            }

            view.updateWithdrawState(spanString, showAnimation, hueWithdrawal);
            // The showAnimation value is passed as the award-mode flag of the progress animation.
            // It decides between the withdrawalTips2 and ckWeight headers, not whether the
            // animation runs.
            startProgressAnimation(showAnimation);
        }
    }

    // 显示激励视频
    public void showRewardAd(String rewardAdKey, final boolean clickable, boolean isFirstLoad) {
        // The ad label is the reward key. A clickable placement loads a full-screen video, and
        // every other placement loads a rewarded video.
        AdSlotParams adSlotParams = new AdSlotParams(activity);
        adSlotParams.setClickable(clickable);
        adSlotParams.setLabel(rewardAdKey);
        ResponseCallback adCallback = new ResponseCallback() {
            public String token;
            @Override
            public void onResponse(boolean result, final String unitId) {
                // On success, the slot position is resolved from click step 5 for clickable ads
                // and 4 otherwise. Feed is then claimed with that position as the range argument,
                // a fixed position of 4, and type 3.
                if (result) {
                    int clickStep = clickable ? 5 : 4;
                    int position = AdConfigProvider.resolveSlot(clickStep);
                    String enToken = null;
                    // The token is whatever onExtraInfo delivered before this response. If none
                    // arrived, the encrypted token stays null and is sent as null.
                    if (token != null) {
                        enToken = QfqAESUtil.encrypt(token);
                    }
                    // Only non-clickable ads are recorded through AdRecorder before the feed
                    // claim.
                    if (!clickable) {
                        AdRecorder.record(unitId, position, 4, enToken);
                    }
                    collectFeed(unitId, position, 4, enToken, 3);
                // A first-load ad clears the stored first-load flag in MMKV and reports the unit
                // id and the raw, unencrypted token through setMemberFlag.
                if (isFirstLoad) {
                        MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        QuaraNexApi.getInstance().setMemberFlag(unitId, token);
                    }
                } else {
                    // On failure, the loading state is closed and a retry toast is shown. No feed
                    // is claimed.
                    view.dismissFeedLoading();
                    ToastUtils.showShort("加载失败，请稍后重试");
                }
            }

            @Override
            public void onExtraInfo(String tk) {
                token = tk;
            }
        };
        // A clickable (full-screen) placement plays a full-screen video, the others a reward video.
        if (clickable) {
            AdLoaderManager.loadFullScreenVideo(activity, rewardAdKey, adCallback);
        } else {
            AdLoaderManager.loadRewardedVideoSimple(activity, rewardAdKey, adCallback);
        }
    }

    // 加载任务数据
    public void loadMissions(final boolean animation) {
        // Fetches missions and recomputes the reward count and flag. The animation flag is passed
        // through to the view. A null result changes nothing.
        QuaraNexApi.getInstance().fetchMission(new ObserverHub<MissionBean>() {
            @Override
            public void onSuccess(MissionBean result) {
                if (result != null) {
                    updateMissionState(result, animation);
                }
            }

            @Override
            public void onError(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    // 重置金币
    public void resetCoin() {
        // A successful reset reloads the whole index. This resets the progress animation and
        // rebuilds the mission list.
        QuaraNexApi.getInstance().resetCoin(new ObserverHub() {
            @Override
            public void onSuccess(Object o) {
                loadIndexData();
            }

            @Override
            public void onError(String msg) {
                // Unlike the other requests, an empty error message still shows a generic toast
                // here.
                if(StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("resetCoin error");
                }else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    // 请求用户信息，只提示错误
    public void loadUserInfo() {
        // Only failures are surfaced; the returned settings are not used here.
        QuaraNexApi.getInstance().fetchNpSetting(new ObserverHub<NpSettingBean>() {
            @Override
            public void onSuccess(NpSettingBean result) {
            }

            @Override
            public void onError(String msg) {
                if(!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    // 监听用户金币的变化
    public void observeCoin(LifecycleOwner owner) {
        CoinViewModel.getInstance().observeWallet(
                owner,
                new Observer<ApiResponse<RewardPanel>>() {
                    @Override
                    public void onChanged(ApiResponse<RewardPanel> result) {
                        if (result != null && result.ext != null) {
                            // Reacts only when the wallet coin differs from the last value seen.
                            // It then updates the balance and the progress of the first
                            // mini-withdraw mission.
                            if (coin != result.ext.getCoin()) {
                                coin = result.ext.getCoin();
                                Log.e("ZalsaRoPresenter", "onChangedCurrentCoin--->" + coin);
                                view.setBalance(coin);
                                IndexData indexData = LockHolder.getInstance().getIndexData();
                                if (indexData != null && indexData.getIndexMissionDataList() != null) {
                                    for (int index = 0; index < indexData.getIndexMissionDataList().size(); index++) {
                                        IndexMissionData indexMissionData = indexData.getIndexMissionDataList().get(index);
                                        // Only type-1 missions without the chick-data flag track
                                        // the coin balance. The loop stops at the first such
                                        // mission whether or not its progress changed.
                                        if (indexMissionData.getType() == 1 && !indexMissionData.isChickData()) {
                                            // 更新小额提现任务的进度
                                            if (indexMissionData.getCurrentProgress() != coin) {
                                                indexMissionData.setCurrentProgress(coin);
                                                // Passing null as the payload asks the view to
                                                // refresh this mission position with no extra
                                                // detail.
                                                view.onMissionChanged(index, null);
                                            }
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    }
                });
    }

    // 领取饲料
    public void collectFeed(String rewardId, Integer range, Integer position, String token, int type) {
        // Both success and error close the feed loading state first. This keeps the loading
        // indicator from staying open whatever the outcome.
        QuaraNexApi.getInstance().fetchTodayMissionAward(rewardId, range, position, token, type, new ObserverHub<GetFeedResultBean>() {
            @Override
            public void onSuccess(GetFeedResultBean result) {
                view.dismissFeedLoading();

                if (result != null) {
                    String action = "";
                    // Types 1 to 4 map to a statistics source label. Any other type leaves the
                    // action empty, so no statistics event is sent.
                    switch (type) {
                        case 1:
                            action = "每日领1次红包";
                            break;
                        case 2:
                            action = "每日领3次红包";
                            break;
                        case 3:
                            action = "看广告领取";
                            break;
                        case 4:
                            action = "免广告领取";
                            break;
                    }
                    if (!StringUtils.isEmpty(action)) {
                        QfqStatistics.create("chickenGetFodder")
                                .params("chicken_getfodder_number", result.getFeed())
                                .params("chicken_getfodder_source", action)
                                .send();
                    }
                }

                // The feed tip and the LockHolder feed total change only for a positive amount. A
                // result of 0 or a null result shows nothing.
                if (result != null && result.getFeed() > 0) {
                    view.showFeedTip(result.getFeed());
                    LockHolder.getInstance().addFeed(result.getFeed());
                }
            }

            @Override
            public void onError(String msg) {
                view.dismissFeedLoading();
                // Concatenating with an empty string means a null message is shown as the text
                // "null" instead of being passed as null.
                ToastUtils.showShort(msg + "");
            }
        });
    }

    // 根据AB实验选择激励视频类型
    public void openMissionByAbTest(final String adId) {
        AbTestRequest abTest = new AbTestRequest();
        // Every path that does not get a recognised experiment parameter opens the given ad id as
        // a plain rewarded video without the first-load flag. This covers a non-Integer value, the
        // value -1, a null result, an empty parameter and any unknown parameter.
        Object abResult = AbTestManager.getInstance().getValue("ABTEST_MISSION_TYPE_3");
        if (abResult instanceof Integer) {
            Integer integer = (Integer) abResult;
            if (integer != -1) {
                abTest.request(integer, new Listener() {
                    @Override
                    public void onResponse(JSONObject result) {
                        if (result != null) {
                            String jsonText = "jsonObject--->" + result.toString();
                            String mission = result.optString("parameters");
                            if (!StringUtils.isEmpty(mission)) {
                                // The two recognised parameters open their own fixed placements
                                // with the first-load flag set. One is a rewarded video and the
                                // other is a clickable full-screen video.
                                if (mission.equals("feednpreward")) {
                                    showRewardAd("chicken_npgetfoddernow_reward", false, true);
                                    return;
                                } else if (mission.equals("feednpfullscreen")) {
                                    showRewardAd("chicken_npgetfoddernow_fullscreen", true, true);
                                    return;
                                }
                            }
                        }
                        showRewardAd(adId, false, false);
                    }
                });
            } else {
                showRewardAd(adId, false, false);
            }
        } else {
            showRewardAd(adId, false, false);
        }
    }

    /**
     * Replaces any running timer, so only one countdown ever updates the missions.
     */
    private void startCountdown(int time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Converts seconds to milliseconds for a timer that ticks once per second.
        long timeSeconds = time * 1000;
        Log.e(TAG, "timeSeconds--->" + timeSeconds);

        countDownTimer = new CountDownTimer(timeSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e(TAG, "millisUntilFinished--->" + millisUntilFinished);
                if (LockHolder.getInstance().getIndexData() != null

                        && LockHolder.getInstance().getIndexData().getIndexMissionDataList() != null) {
                    for (int i = 0; i < LockHolder.getInstance().getIndexData().getIndexMissionDataList()
                            .size(); i++) {
                        IndexMissionData missionData =
                                LockHolder.getInstance().getIndexData().getIndexMissionDataList().get(i);
                        // Each tick takes one second off every mission that is not in status 3 and
                        // is still frozen. A mission reaching zero moves to status 1, and the view
                        // is told to refresh that position on every decrement.
                        if (missionData.getStatus() != 3) {
                            if (missionData.getFreezeseconds() > 0) {
                                missionData.setFreezeseconds(missionData.getFreezeseconds() - 1);
                                if (missionData.getFreezeseconds() <= 0) {
                                    missionData.setStatus(1);
                                }
                                view.onMissionChanged(i, "更新时间");
                                if (missionData.getType() == 2) {
                                    missionData.getFreezeseconds();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }
}
