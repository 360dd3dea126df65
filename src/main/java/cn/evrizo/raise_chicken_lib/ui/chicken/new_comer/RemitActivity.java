/*
 * Shows a three-step payout progress list for a newcomer while a rewarded or full-screen video
 * plays, then claims the award and closes. setupViews fills the list, starts the dot animation and
 * loads the video. onResume starts a countdown that marks the steps done one after another. The
 * video callback either requests the award through QuaraNexApi, which ends in a result dialog, or
 * goes straight to loadSettingsAndFinish. Back navigation is swallowed, so the screen finishes
 * itself only through loadSettingsAndFinish.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter.RemitProcessAdapter;
import cn.evrizo.z_common.base_abstract.BaseActivity;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.reward.sdk.model.RewardConfig;
import app.reward.sdk.dialog.RewardResultDialog;
import renbezo.sdk.core.manager.AdLoaderManager;
import com.sdk.app.usercenter.CheckInActivity;

import app.annotation.NotNullParam;

import app.usercoin.CoinViewModel;

import org.greenrobot.eventbus.EventBus;

import app.ads2.AdConfigProvider;

import event.BusEvent;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import app.util.AdCacheUtil;
import app.reward.RewardDialogInfo;
import adcallback.AdSlotConfig;
import adcallback.JsonUtils;
import ad.Logger;

import npsetting.NpSettingBean;
import report.AdRecorder;
import config.ConfigLoader;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;

public class RemitActivity extends BaseActivity {

    // 剩余倒计时（毫秒）
    private long countdownMillis = 6 * 1000;
    /**
     * Recreated by each startCountdown and nulled by stopCountdown, so at most one timer is kept
     * between onResume and onPause.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only from starting a timer until its first onTick, which CountDownTimer delivers at
     * once; that tick is consumed without advancing a step.
     */
    private boolean timerRunning = false;
    private TextView moneyText;
    private RecyclerView recyclerView;
    private RemitProcessAdapter adapter;
    /**
     * The three steps built in setupData; as used here, status 0 means not reached, 1 in progress
     * and 2 done.
     */
    private List<RemitProcessBean> processBeans;
    /**
     * Index of the step in progress, shared by the countdown, which advances it, and the dot
     * animator, which rewrites that step's text.
     */
    private int tickCount = 0;
    private ValueAnimator dotAnimator;
    /**
     * Hidden just before the award dialog opens so only the dialog shows.
     */
    private NestedScrollView scrollView;

    @Override
    public int getThemeColor() {
        return 0;
    }

    @Override
    public boolean isTransitionDisabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key together with the empty onBackPressed keeps the user on this
        // screen until the ad flow finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remit;
    }

    @Override
    public void setupViews(@Nullable @NotNullParam Bundle savedInstanceState) {

        // initViews must run first because setupData writes to moneyText and the adapter.
        initViews();

        setupData();
    }

    private void initViews() {
        scrollView = findViewById(R.id.scroll_view);
        moneyText = findViewById(R.id.tv_money);

        recyclerView = findViewById(R.id.rv_process);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 20 dp vertical gap between progress rows.
        int v20dp = SizeUtils.dp2px(20);
        recyclerView.addItemDecoration(new MLinearDecoration(v20dp, RecyclerView.VERTICAL, false));
        adapter = new RemitProcessAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void setupData() {
        if (getIntent() != null) {
            // The "money" extra is shown as given; when missing or empty the layout's own text
            // stays.
            String money = getIntent().getStringExtra("money");
            if (!StringUtils.isEmpty(money)) {
                moneyText.setText(money);
            }
        }

        if (processBeans == null) {
            processBeans = new ArrayList<>();
        }
        // Step numbers 1 to 3 match the branches that rewrite content in the countdown and
        // animator; only the first starts in progress.
        processBeans.add(new RemitProcessBean(1, "打款申请已提交", 1));
        processBeans.add(new RemitProcessBean(2, "申请成功，打款处理中", 0));
        processBeans.add(new RemitProcessBean(3, "视频过后即可到账", 0));
        if (adapter != null) {
            adapter.setBeans(processBeans);
        }

        startDotAnimation();

        // The video is requested at once, in parallel with the countdown that onResume starts.
        showRewardAd();
    }

    private void showRewardAd() {
        RewardConfig adManager = CoinViewModel.getInstance().getCheckinLiveData().getValue();
        // A missing config falls back to the rewarded video, code "np_reward" with type 4.
        final boolean isFullScreenCopy = adManager != null && adManager.isShowFullScreenVideo();
        AdLoaderManager.loadVideoByConfig(RemitActivity.this, new AdSlotConfig()
                .setAdCode(isFullScreenCopy ? "np_fullscreen" : "np_reward").setAdType(isFullScreenCopy ? 5 : 4)
                .setAutoCache(false), new JsonUtils() {
            // Set only by onFailure, so it stays null unless a failure arrives before onResponse.
            public String pendingValue;

            @Override
            public void onResponse(boolean rewardVerify, String transId) {
                if (rewardVerify) {
                    // Recomputed with the same rule as the ad type, so the recorded type matches
                    // the requested ad.
                    int type = isFullScreenCopy ? 5 : 4;
                    int index = AdConfigProvider.resolveIndex(type);
                    String encrypt = null;
                    // Encryption is skipped when no failure payload was kept, passing null on to
                    // AdRecorder and the award request.
                    if (pendingValue != null) {
                        encrypt = QfqAESUtil.encrypt(pendingValue);
                    }
                    AdRecorder.record(
                            transId,
                            index,
                            type,
                            encrypt
                    );
                    requestNpAward(transId, index, type, encrypt);
                } else {
                    // An unverified reward skips the award request and closes the screen.
                    loadSettingsAndFinish();
                }

                // Runs after either branch, so the member flag is set for the "npVideo" channel
                // whether or not the reward verified.
                if ("npVideo".equals(ConfigLoader.getChannel())) {
                    QuaraNexApi.getInstance().setMemberFlag(transId, pendingValue);
                }
            }

            @Override
            public void onFailure(String json) {
                // Keeps the failure payload for a later onResponse, which encrypts it and sends it
                // with the award request.
                pendingValue = json;
                AdCacheUtil.loadFeedAdById(RemitActivity.this, "np_award_feed");
            }
        });
    }

    private void requestNpAward(String transId, int adId, int adType, String hashData) {
        // Every success or failure path below ends in loadSettingsAndFinish, directly or after the
        // dialog closes.
        QuaraNexApi.getInstance().doFirstNp(transId, adId, adType, hashData, new ObserverHub<NewComerResultBean>() {
            @Override
            public void onSuccess(NewComerResultBean data) {
                // 通知刷新首页数据
                BusEvent busEvent = new BusEvent("REFRESH_INDEX_DATA", null);
                // Posted before the data check, so listeners refresh even when the award data is
                // null.
                EventBus.getDefault().post(busEvent);

                if (data != null) {
                    // The amount is formatted with two decimals in an English locale, so 1.5 shows
                    // as "1.50" with a dot separator on any device.
                    RewardDialogInfo baseAd = new RewardDialogInfo()
                            .setTitle("新人奖励")
                            .setAdCode("np_award_feed")
                            .setRewardType(0)
                            .setRewardCount(String.format(Locale.ENGLISH, "%.2f", data.getNpMoney()))
                            .setUnit("元")
                            .setCloseable(true);

                    scrollView.setVisibility(View.GONE);
                    // The screen closes only when the dialog reports it is finished.
                    RewardResultDialog.launchFrom(RemitActivity.this, baseAd, "newcomer_rewarad_success", new Logger() {
                        @Override
                        public void onFinished(String message) {
                            loadSettingsAndFinish();
                        }
                    });
                } else {
                    loadSettingsAndFinish();
                }
            }

            @Override
            public void onFailure(String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                loadSettingsAndFinish();
            }
        });
    }

    private void startCountdown() {
        // From 6000 ms with a 2000 ms interval: the immediate tick is skipped, ticks at about 4000
        // and 2000 ms complete steps 1 and 2 and start steps 2 and 3, and onFinish completes step
        // 3.
        countDownTimer = new CountDownTimer(countdownMillis, 2000) { // 每两秒触发一次
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remaining time lets onResume restart from where onPause cancelled.
                countdownMillis = millisUntilFinished;
                // 跳过计时开始时立即触发的第一次回调
                if (timerRunning) {
                    timerRunning = false;
                    return;
                }

                try {
                    // Bounds guard, since tickCount keeps growing if more ticks arrive than there
                    // are steps.
                    if (tickCount >= 0 && tickCount < processBeans.size()) {
                        // 更新当前的状态
                        processBeans.get(tickCount).setStatus(2);

                        int step = processBeans.get(tickCount).getStep();
                        // Restores the text without dots, since the animator may have left one to
                        // three dots on it.
                        if (step == 1) {
                            processBeans.get(tickCount).setContent("打款申请已提交");
                        } else if (step == 2) {
                            processBeans.get(tickCount).setContent("申请成功，打款处理中");
                        } else if (step == 3) {
                            processBeans.get(tickCount).setContent("视频过后即可到账");
                        }
                        if (adapter != null) {
                            adapter.notifyItemChanged(tickCount, "更新进度");
                        }
                    }
                    // 下一个步骤
                    tickCount++;
                    // Marks the following step in progress so the animator now decorates it.
                    if (tickCount >= 0 && tickCount < processBeans.size()) {
                        processBeans.get(tickCount).setStatus(1);
                        if (adapter != null) {
                            adapter.notifyItemChanged(tickCount, "更新进度");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // No step is left to decorate once the countdown ends, so the animator is stopped
                // and dropped.
                if (dotAnimator != null && dotAnimator.isRunning()) {
                    dotAnimator.pause();
                    dotAnimator.cancel();
                    dotAnimator = null;
                }
                // Zero stops onResume from starting a new timer.
                countdownMillis = 0;
                try {

                    // The last step is finished here because the final tick may not reach it.
                    int position = processBeans.size() - 1;
                    RemitProcessBean remitProcessBean = processBeans.get(position);
                    remitProcessBean.setContent("视频过后即可到账");
                    remitProcessBean.setStatus(2);
                    if (adapter != null) {
                        adapter.notifyItemChanged(position, "更新进度");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            // Set before start so the immediate first tick is skipped on every start, including
            // restarts after onPause.
            timerRunning = true;
            countDownTimer.start();
        } catch (Exception e) {
            timerRunning = false;
            e.printStackTrace();
        }
    }

    private void startDotAnimation() {
        // Values 1, 2, 3, 4 taken modulo 3 give 1, 2, 0, 1, so each 750 ms cycle shows one, two,
        // three, then one dot again.
        dotAnimator = ValueAnimator.ofInt(1, 2, 3, 4);
        dotAnimator.setDuration(750);
        dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotAnimator.setInterpolator(new LinearInterpolator());
        dotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int count = (int) animation.getAnimatedValue();
                try {
                    // Each case rewrites the in-progress step's text; get throws if tickCount is
                    // past the list end, which the catch absorbs.
                    switch (count % 3) {
                        case 0:
                            RemitProcessBean remitProcessBean = processBeans.get(tickCount);
                            if (remitProcessBean.getStep() == 1) {
                                remitProcessBean.setContent("打款申请已提交...");
                            } else if (remitProcessBean.getStep() == 2) {
                                remitProcessBean.setContent("申请成功，打款处理中...");
                            } else if (remitProcessBean.getStep() == 3) {
                                remitProcessBean.setContent("视频过后即可到账...");
                            }
                            break;
                        case 1:
                            RemitProcessBean remitProcessBean1 = processBeans.get(tickCount);
                            if (remitProcessBean1.getStep() == 1) {
                                remitProcessBean1.setContent("打款申请已提交.");
                            } else if (remitProcessBean1.getStep() == 2) {
                                remitProcessBean1.setContent("申请成功，打款处理中.");
                            } else if (remitProcessBean1.getStep() == 3) {
                                remitProcessBean1.setContent("视频过后即可到账.");
                            }
                            break;
                        case 2:
                            RemitProcessBean remitProcessBean2 = processBeans.get(tickCount);
                            if (remitProcessBean2.getStep() == 1) {
                                remitProcessBean2.setContent("打款申请已提交..");
                            } else if (remitProcessBean2.getStep() == 2) {
                                remitProcessBean2.setContent("申请成功，打款处理中..");
                            } else if (remitProcessBean2.getStep() == 3) {
                                remitProcessBean2.setContent("视频过后即可到账..");
                            }
                            break;
                    }
                    if (adapter != null) {
                        // A payload rebinds only the changed row instead of the whole list.
                        adapter.notifyItemChanged(tickCount, "更新内容");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dotAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling keeps countdownMillis at the last tick value, so progress pauses while the
        // screen is hidden.
        stopCountdown();
        if (dotAnimator != null && dotAnimator.isRunning()) {
            dotAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the countdown unless onFinish has already set it to zero.
        if (countdownMillis > 0) {
            startCountdown();
        }
        if (dotAnimator != null) {
            // Resumes dots paused in onPause; it is null once the countdown finished.
            dotAnimator.resume();
        }
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            // Nulling the field lets startCountdown create a fresh timer on the next onResume.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dotAnimator != null) {
            // Only a running animator needs cancelling; the field is cleared either way so the
            // listener is no longer held.
            if (dotAnimator.isRunning()) {
                dotAnimator.pause();
                dotAnimator.cancel();
            }
            dotAnimator = null;
        }
    }

    private void loadSettingsAndFinish() {
        QuaraNexApi.getInstance().fetchNpSetting(new ObserverHub<NpSettingBean>() {
            @Override
            public void onSuccess(NpSettingBean data) {
                if (data != null && data.getConfig() != null) {
                    RewardConfig config = data.getConfig();
                    // The fetched config is saved before the check-in decision, which reads the
                    // same object.
                    NpSettingBean.saveConfig(config);
                    // Check-in opens only when auto-popup is enabled, check-in is open, its
                    // countdown is zero and at least one check-in remains.
                    if (config.isAutoEjectWindow() && config.isCheckinIsOpen() && config.getCheckinCountdown() == 0 && config.getCheckinRemain() > 0) {
                        CheckInActivity.launchForResult(RemitActivity.this, 20001);
                    }
                }
                // Set on both outcomes so observers of loadingLiveData are told the flow is over.
                CoinViewModel.getInstance().loadingLiveData.setValue(true);
                // Guards against calling finish twice when another path already closed the screen.
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                CoinViewModel.getInstance().loadingLiveData.setValue(true);
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

}
