package cn.evrizo.raise_chicken_lib.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.adapter.IndexMissionAdapter;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.IndexMissionBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.raise_chicken_lib.view.MarqueeTextView;
import cn.evrizo.raise_chicken_lib.view.QfqFloatPacketView;
import cn.evrizo.raise_chicken_lib.web.MyWebViewActivity;
import cn.evrizo.z_common.base_abstract.BaseFragment;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.reward.sdk.model.RewardConfig;
import app.reward.sdk.model.RewardPanel;
import app.reward.sdk.model.ApiResponse;
import main.core.base.manager.SdkManager;
import renbezo.sdk.core.manager.AdLoaderManager;
import com.sdk.app.usercenter.CheckInActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import abtest.AbTestRequest;

import app.util.AdCacheUtil;
import app.util.WebViewCallbacks;

import npsetting.NpSettingBean;

import app.usercoin.CoinViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ads2.AdConfigProvider;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import adcallback.ResponseCallback;

import web.config.PageConfig;

import router.RouteNavigator;

import experiment.AbTestManager;

import listeners.Listener;

import report.AdRecorder;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The layout and every visibility change are driven through two ConstraintSets cloned in
 * onCreateView. Server state lives in chickBean, missionList and missionBean, which network
 * callbacks and EventBus events both update in place.
 */
public class NewRaiseFragment extends BaseFragment {
    private ConstraintLayout wechatRpLayout;
    private ConstraintLayout alipayRpLayout;
    private ConstraintLayout chickenLayout;
    private TextView wechatContentText;
    private TextView alipayContentText;
    private TextView chickenTitleText;
    private ProgressBar weightProgressBar;
    private TextView currentWeightText;
    private TextView feedMarkText;
    private Group progressGroup;
    private ConstraintLayout newParentLayout;
    private TextView moneyText;
    private TextView withdrawText;
    private LottieAnimationView chickenMoveAnimation;
    private LottieAnimationView chickenEatAnimation;
    private CustomRoundImageView progressShadowImage;
    private QfqFloatPacketView floatPacketView;
    private RecyclerView missionRecyclerView;
    private IndexMissionAdapter missionAdapter;
    private MarqueeTextView accountBalanceText;
    /**
     * Decides what loadMissionData(true) opens: computeFeedCount resets it to 3, sets 1 for an
     * unchecked check-in day or a ready type 4 mission, and sets 2 for a ready type 3 mission only
     * if it is not already 1. Only the value 2 leads to the loading dialog and reward ad; 1 and 3
     * open GetFeedActivityDialog.
     */
    private int feedStatus = 3;
    /**
     * Every visibility or width change on the two layouts is written into these sets and then
     * pushed with applyTo, so they must be cloned before any method that calls applyTo runs.
     */
    private ConstraintSet newParentConstraints;
    private ConstraintSet chickenConstraints;
    private ValueAnimator progressAnimator;
    /**
     * Start value of the next progress animation. Each animation frame writes the displayed value
     * here, so a new animation started mid-way continues from where the bar currently is instead
     * of jumping back to zero.
     */
    private float progressValue = 0;
    /**
     * Replaced on each successful index fetch, then changed locally by feeding, FEED_COUNT,
     * UPDATE_CHICKEN_WEIGHT and REDUCE_INDEX_MISSION_COUNT until the next fetch.
     */
    private IndexDataBean.ChickBean chickBean;
    /**
     * One list instance, created on first index load and then cleared and refilled, so the
     * reference handed to feedLoadingDialog.setMissions stays the same across reloads.
     */
    private List<IndexMissionBean> missionList;
    /**
     * Feed the user can still collect: computeFeedCount rebuilds it from missionBean and
     * FEED_COUNT events subtract what was claimed. feedMarkText is shown only while it is above
     * zero.
     */
    private int pendingFeed = 0;
    private FeedLoadingDialogFragment feedLoadingDialog;
    private TextView withdrawText2;
    /**
     * Makes the first handleRaiseClick open WithDrawActivityDialog instead of feeding or starting
     * the raise flow.
     */
    private boolean showWithdrawOnce = true;
    private TimerTask timerTask;
    private Timer refreshTimer;
    private FeedResultBean feedResult;
    /**
     * Keeps loadMissionData(true) from showing the loading dialog and requesting a second ad while
     * one is pending; both ad callbacks in loadRewardAd clear it once a result arrives.
     */
    private boolean loadingShown;
    private CountDownTimer extraMissionTimer;
    private boolean extraTimerRunning;
    /**
     * Remaining time of the extra-mission countdown in milliseconds, 5 * 60 * 1000 = 300000 at
     * first. onTick stores the time left, so stopping and restarting the timer resumes from there;
     * onFinish resets it to 300000.
     */
    private long extraTimerMillis = 5 * 60 * 1000;
    /**
     * Lets only the first onRaiseStart try the pending mission dialog and start the extra-mission
     * timer.
     */
    private boolean firstCheck = true;
    /**
     * Lets only the first checkInitialFlow queue the answer award prompt; later calls run the
     * pending tasks instead.
     */
    private boolean firstLoad = true;
    private CountDownTimer missionCountDownTimer;
    /**
     * When true the floating packet is hidden and stopped, automatic feeding after an index load
     * or on becoming visible is skipped, and the value is passed to dialogs as the isGuide extra.
     */
    private boolean guideMode;
    /**
     * Gate for startExtraMissionTimer. loadIndexData sets it to false when the request starts and
     * back to true only when the rebuilt list holds a type 1 withdraw row.
     */
    private boolean timerEnabled;
    /**
     * Set after any non-null index response. From then on, each time the fragment becomes visible
     * it reruns handleRaiseClick and reloads missions without the loading dialog, unless in guide
     * mode or while feeding.
     */
    private boolean waitingFeed;
    /**
     * Ensures the wallet observer is attached once per fragment view; onDestroyView resets it so
     * the next view attaches its own observer.
     */
    private boolean observerRegistered;

    /**
     * Set in both result callbacks of loadRaiseState, so the settings request runs again on each
     * visible call until one answer arrives.
     */
    private boolean dataLoaded;

    /**
     * Set when the extra-mission countdown finishes and cleared either when no pending mission
     * dialog could be shown or on NOTIFY_START_TIMER, so the countdown does not restart while its
     * dialog is still pending.
     */
    private boolean timerBlocked;

    /**
     * Limits refreshOnResume to the first onResume of this fragment instance.
     */
    private boolean resumed;
    private MissionBean missionBean;

    /**
     * Created on the first successful feed and then reused, so each feed passes the same listener
     * object to the eat animation.
     */
    private Animator.AnimatorListener feedAnimatorListener;

    /**
     * Set by requestFeed. It is cleared here only when the feed request fails, and otherwise by
     * the REFRESH_FEEDING_STATUS event. While set, onBackPressed does not consume the back key and
     * becoming visible does not rerun the raise flow.
     */
    private boolean feeding;

    public static NewRaiseFragment newInstance() {
        return new NewRaiseFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_raise_chicken2;
    }

    /**
     * Registers with EventBus in onCreate and unregisters only in onDestroy, so events are
     * received even while the view is torn down. The isRegistered check avoids the exception
     * EventBus throws on a second registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * initViews must run first because the ConstraintSets clone the layouts it looks up. The feed
     * ad for chicken_feeding_feed is preloaded here, before any feeding happens.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        newParentConstraints = new ConstraintSet();
        newParentConstraints.clone(newParentLayout);
        chickenConstraints = new ConstraintSet();
        chickenConstraints.clone(chickenLayout);
        AdCacheUtil.loadFeedAdById(getActivity(), "chicken_feeding_feed");
        initTextViews();
    }

    /**
     * Stops everything that can still call back into the fragment: the progress animator, the
     * floating packet, the Timer and its task, the per-second mission ticker and the extra-mission
     * countdown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (floatPacketView != null) {
            floatPacketView.release();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (missionCountDownTimer != null) {
            missionCountDownTimer.cancel();
            missionCountDownTimer = null;
        }
        stopExtraMissionTimer();
    }

    /**
     * Removes the wallet observers bound to this view's lifecycle owner and clears
     * observerRegistered, so observeCoin attaches again when a new view is created. A failure here
     * is only logged.
     */
    @Override
    public void onDestroyView() {
        observerRegistered = false;
        try {
            CoinViewModel.getInstance().getWalletData().removeObservers(getViewLifecycleOwner());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public boolean interceptsBackKey() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press. Otherwise queueState is reset and the default
        // back handling runs.
        if (visible && pendingTasks.size() > 0 && !feeding) {
            return true;
        }
        queueState = 0;
        return false;
    }

    /**
     * Shows or hides the floating packet through newParentConstraints, hiding it while not visible
     * or in guide mode. On becoming visible it starts the settings flow if nothing has loaded yet;
     * after that it reruns handleRaiseClick and a silent mission reload only once an index load
     * has set waitingFeed and no feed is in flight.
     */
    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        if (floatPacketView != null && newParentConstraints != null) {
            if (isVisibleToUser && !guideMode) {
                floatPacketView.resumeFloat();
                newParentConstraints.setVisibility(R.id.qfq_float_packet_view, View.VISIBLE);
            } else {
                floatPacketView.stopFloat();
                newParentConstraints.setVisibility(R.id.qfq_float_packet_view, View.GONE);
            }
            newParentConstraints.applyTo(newParentLayout);
        }
        if (isVisibleToUser) {
            if (!dataLoaded) {
                loadRaiseState();
            } else {
                if (waitingFeed && !guideMode && !feeding) {
                    handleRaiseClick();
                    loadMissionData(false);
                }
            }
        }
    }

    /**
     * resetCoin ends in loadIndexData(true), which rebuilds the mission rows without feeding
     * automatically. The task red packet native feed ad is preloaded at the same time.
     */
    public void refreshOnResume() {
        if (floatPacketView != null) {
            floatPacketView.show();
        }
        resetCoin();
        AdCacheUtil.loadNativeFeedAdById(getActivity(), "chicken_taskredpacket_nativefeed");
    }

    /**
     * The resumed flag makes the refresh run once per instance; later resumes only call super.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            return;
        } else {
            resumed = true;
        }
        refreshOnResume();
    }

    /**
     * Delivered on the main thread, so every branch can touch views and constraint sets directly.
     * Events with a null or empty type are ignored, and the two guide branches are no-ops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        if (event != null && !StringUtils.isEmpty(event.type)) {
            // Adds the claimed feed to chickBean and subtracts it from pendingFeed, for example
            // pendingFeed 3 with an event of 2 leaves 1 and the mark stays visible. Only the
            // mark's visibility changes here; its number is written by computeFeedCount.
            if (event.type.equals("FEED_COUNT") && event.data instanceof Integer) {
                int feedCount = (Integer) event.data;
                if (chickBean != null) {
                    chickBean.setFeed(chickBean.getFeed() + feedCount);
                    pendingFeed -= feedCount;
                    if (chickenConstraints != null) {
                        if (pendingFeed > 0) {
                            chickenConstraints.setVisibility(feedMarkText.getId(), View.VISIBLE);
                        } else {
                            chickenConstraints.setVisibility(feedMarkText.getId(), View.INVISIBLE);
                        }
                        chickenConstraints.applyTo(chickenLayout);
                    }
                }
            } else if (event.type.equals("NEXT_GUIDE_STEP") && event.data instanceof Integer) {

            } else if (event.type.equals("GUIDE_CLOSE")) {

            } else if (event.type.equals("WITHDRAW_SUCCESS")) {
                // A finished withdrawal changes the chicken's award state, so the index is
                // reloaded with more false, which also feeds automatically if feed is pending.
                loadIndexData(false);
            } else if (event.type.equals("FEED_CHICKEN")) {
                feedChicken();
            } else if (event.type.equals("UPDATE_CHICKEN_WEIGHT")) {
                // The chicken's weight is only ever raised by this event, never lowered, but every
                // type 1 row receives the new weight whether or not it was higher.
                if (event.data instanceof Double) {
                    double weight = (Double) event.data;
                    if (chickBean != null && chickBean.getWeight() < weight) {
                        chickBean.setWeight(weight);
                        updateChickenView();
                    }
                    if (missionList != null) {
                        for (int i = 0; i < missionList.size(); i++) {
                            IndexMissionBean mission = missionList.get(i);
                            if (mission.getType() == 1) {
                                mission.setCurrentWeight(weight);
                                if (missionAdapter != null) {
                                    missionAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            } else if (event.type.equals("REDUCE_INDEX_MISSION_COUNT")) {
                // Type 1 decrements addtiondraw.remain and type 2 decrements answer.remain; an
                // answer with uses left is frozen for 10 * 60 = 600 seconds. For example remain 3
                // becomes 2 with a 600 second freeze, while remain 1 becomes 0 with no freeze.
                // Other values are ignored.
                if (event.data instanceof Integer) {
                    int type = (Integer) event.data;
                    if (type == 1 || type == 2) {
                        if (chickBean != null) {
                            if (type == 1) {
                                if (chickBean.getAddtiondraw() != null) {
                                    chickBean.getAddtiondraw().setRemain(chickBean.getAddtiondraw().getRemain() - 1);
                                }
                            } else if (type == 2) {
                                if (chickBean.getAnswer() != null) {
                                    chickBean.getAnswer().setRemain(chickBean.getAnswer().getRemain() - 1);
                                    if (chickBean.getAnswer().getRemain() > 0) {
                                        chickBean.getAnswer().setFreezeseconds(10 * 60);
                                    } else {
                                        chickBean.getAnswer().setFreezeseconds(0);
                                    }
                                }
                            }
                        }
                        // Matching rows get the same decrement; a type 2 row that still has uses
                        // left gets the 600 second freeze and the per-second ticker is restarted
                        // to count it down.
                        if (missionList != null) {
                            for (int i = 0; i < missionList.size(); i++) {
                                IndexMissionBean mission = missionList.get(i);
                                if (mission.getType() == type) {
                                    mission.setRemain(mission.getRemain() - 1);
                                    if (type == 2 && mission.getRemain() > 0) {
                                        mission.setFreezeseconds(10 * 60);
                                        restartMissionTimer();
                                    }
                                    if (missionAdapter != null) {
                                        missionAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (event.type.equals("REFRESH_INDEX_DATA")) {
                // Goes through resetCoin, so the index reload that follows uses more true and does
                // not feed automatically.
                resetCoin();
            } else if (event.type.equals("NOTIFY_START_TIMER")) {
                // Clears the block set when the countdown finished, so startExtraMissionTimer can
                // start a new countdown if timerEnabled allows it.
                timerBlocked = false;
                startExtraMissionTimer();
            } else if (event.type.equals("REFRESH_FEEDING_STATUS")) {
                feeding = false;
            } else if (event.type.equals("PAUSE_EXTRA_MISSION_TIMER")) {
                stopExtraMissionTimer();
            } else if (event.type.equals("START_EXTRA_MISSION_TIMER")) {
                startExtraMissionTimer();
            }
        }
    }

    /**
     * Returns an empty string when the fragment is not attached or the lookup throws, so callers
     * that format the result get an empty string instead of an exception.
     */
    private String getStringSafe(int id, Object... args) {
        String result = "";
        try {
            if (isAdded()) {
                if (args == null || args.length == 0) {
                    result = getResources().getString(id);
                } else {
                    result = getResources().getString(id, args);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the fragment is not attached or the lookup throws.
     */
    private Drawable getDrawableRes(int id) {
        Drawable drawable = null;
        try {
            if (isAdded()) {
                drawable = getResources().getDrawable(id, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return drawable;
        }
        return drawable;
    }

    /**
     * Item animations are turned off, so the frequent notifyItemChanged calls from timers and
     * observers redraw rows without animation. The balance text asks for focus because a marquee
     * only scrolls while its view has focus. Clicking the chicken layout reloads missions with the
     * loading flow, which may lead to a reward ad.
     */
    private void initViews() {
        wechatRpLayout = (ConstraintLayout) findViewById(R.id.cl_wechat_rp);
        alipayRpLayout = (ConstraintLayout) findViewById(R.id.cl_alipay_rp);
        chickenLayout = (ConstraintLayout) findViewById(R.id.cl_chicken);
        wechatContentText = (TextView) findViewById(R.id.tv_wechat_content);
        alipayContentText = (TextView) findViewById(R.id.tv_alipay_content);
        chickenTitleText = (TextView) findViewById(R.id.tv_chicken_title);
        weightProgressBar = (ProgressBar) findViewById(R.id.pb_chicken_weight);
        currentWeightText = (TextView) findViewById(R.id.tv_current_weight);
        feedMarkText = (TextView) findViewById(R.id.tv_feed_mark);
        progressGroup = (Group) findViewById(R.id.group_pb);
        newParentLayout = (ConstraintLayout) findViewById(R.id.cl_new_parent);
        moneyText = (TextView) findViewById(R.id.tv_money);
        withdrawText = (TextView) findViewById(R.id.tv_withdraw);
        chickenMoveAnimation = (LottieAnimationView) findViewById(R.id.lottie_chicken_move);
        chickenEatAnimation = (LottieAnimationView) findViewById(R.id.lottie_chicken_eat);
        progressShadowImage = (CustomRoundImageView) findViewById(R.id.pb_iv_shadow);
        floatPacketView = (QfqFloatPacketView) findViewById(R.id.qfq_float_packet_view);
        missionRecyclerView = (RecyclerView) findViewById(R.id.rv_content);
        missionRecyclerView.setItemAnimator(null);
        missionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        missionAdapter = new IndexMissionAdapter(getContext());
        missionRecyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(15), LinearLayoutManager.VERTICAL, false));
        missionRecyclerView.setAdapter(missionAdapter);
        accountBalanceText = (MarqueeTextView) findViewById(R.id.tv_account_balance);
        accountBalanceText.setEllipsize(TextUtils.TruncateAt.MARQUEE);//设置跑马灯效果
        accountBalanceText.requestFocus();
        withdrawText2 = (TextView) findViewById(R.id.tv_withdraw2);
        floatPacketView.setListener(() -> onFloatPacketClick());
        QfqFunctionUtil.setClickEvent(withdrawText, () -> openWithdrawPage());
        QfqFunctionUtil.setClickEvent(withdrawText2, () -> openWithdrawWeb());
        Button button = (Button) findViewById(R.id.btn);
        button.setOnClickListener(view -> {
        });
        QfqFunctionUtil.setClickEvent(chickenLayout, () -> {
            reloadMissions();
        });
        QfqFunctionUtil.setClickEvent(alipayRpLayout, () -> {
            openCityWelfareWeb();
        });
        QfqFunctionUtil.setClickEvent(wechatRpLayout, () -> {
            openRedPacketGroup();
        });
    }

    /**
     * Span ends are exclusive: the first text is coloured on characters 4 to 6 and the second on
     * characters 3 to 10.
     */
    private void initTextViews() {
        SpannableString spannableString = new SpannableString("有人@你群主：[红包]");
        spannableString.setSpan(new ForegroundColorSpan(getThemeColor(R.color.ff938d88)), 4, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        wechatContentText.setText(spannableString);
        SpannableString spannableString2 = new SpannableString("群主：直接提现到支付宝");
        spannableString2.setSpan(new ForegroundColorSpan(getThemeColor(R.color.ffff2538)), 3, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        alipayContentText.setText(spannableString2);
    }

    /**
     * The URL depends on the SDK's test mode, and the page configuration is passed to the route as
     * its toString form.
     */
    private void openRedPacketGroup() {
        PageConfig model = new PageConfig().setTitleVisible(false);
        String config = model.toString();
        RouteNavigator.Navigation card = RouteNavigator.getInstance().build("/red_packet_group_module/rp/web")
                .withString("ext_webView_from_url",
                        SdkManager.getInstance().getConfig().isTestMode() ? getString(R.string.red_packet_group_inner_web_url_test) : getString(R.string.red_packet_group_inner_web_url_normal))
                .withString("ext_webView_pageconfig", config);
        card.navigation();
    }

    /**
     * Opens the web page in MyWebViewActivity with no title, choosing the test or normal URL from
     * the SDK config.
     */
    private void openCityWelfareWeb() {
        WebViewCallbacks.openPageModel(getActivity(),
                new PageConfig()
                        .setUrl(SdkManager.getInstance().getConfig().isTestMode() ?
                                getContext().getResources().getString(R.string.city_welfare_red_envelopes_web_url_test) : getContext().getResources().getString(R.string.city_welfare_red_envelopes_web_url_normal))
                        .setTitleVisible(false)
                        .setTargetClass(MyWebViewActivity.class));
    }

    /**
     * Same as the city welfare page but reads its URLs through getStringSafe, so a detached
     * fragment yields an empty URL instead of an exception.
     */
    private void openWithdrawWeb() {
        WebViewCallbacks.openPageModel(getActivity(),
                new PageConfig()
                        .setUrl(SdkManager.getInstance().getConfig().isTestMode() ?
                                getStringSafe(R.string.with_draw_web_url_test) : getStringSafe(R.string.with_draw_web_url_normal))
                        .setTitleVisible(false)
                        .setTargetClass(MyWebViewActivity.class));
    }

    /**
     * Fetches the settings before the raise flow starts. Success and error both set dataLoaded,
     * and each path ends in handleRaiseClick except when the newcomer screen or the check-in
     * screen was opened instead.
     */
    private void loadRaiseState() {
        QuaraNexApi.getInstance().fetchNpSetting(new ObserverHub<NpSettingBean>() {
            // A firstStatus of 1 opens NewComerActivity with the newcomer money and gold, but only
            // when a context exists; hasStartedNewcomer records whether it was really started.
            @Override
            public void onSuccess(NpSettingBean npSetting) {
                dataLoaded = true;
                boolean hasStartedNewcomer = false;
                if (npSetting != null && npSetting.getConfig() != null) {
                    NpSettingBean.saveConfig(npSetting.getConfig());
                    if (npSetting.getConfig().getFirstStatus() == 1) {
                        double moneyNew = npSetting.getNpMoney();
                        double goldNew = npSetting.getNpGold();
                        if (getContext() != null) {
                            hasStartedNewcomer = true;
                            Intent intent = new Intent(getContext(), NewComerActivity.class);
                            intent.putExtra("chick_np_money", moneyNew);
                            intent.putExtra("chick_np_gold", goldNew);
                            startActivity(intent);
                        }
                    }

                    // The check-in screen opens automatically only when auto eject and check-in
                    // are both on, the countdown is 0, at least one check-in remains and the
                    // newcomer screen was not started. It is started for result with request code
                    // 20001 and the raise flow is skipped.
                    RewardConfig config = npSetting.getConfig();
                    if (config.isAutoEjectWindow() && config.isCheckinIsOpen()) {
                        int countdown = config.getCheckinCountdown();
                        int remain = config.getCheckinRemain();
                        if (countdown == 0 && remain > 0 && !hasStartedNewcomer) {
                            CheckInActivity.launchForResult(getActivity(), 20001);
                            return;
                        }
                    }

                    if (!hasStartedNewcomer) {
                        handleRaiseClick();
                    }
                } else {
                    handleRaiseClick();
                }
            }

            // The error message, if any, is shown and the raise flow still runs, so a failed
            // settings request does not block the screen.
            @Override
            public void onError(String message) {
                dataLoaded = true;
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                handleRaiseClick();
            }
        });
    }

    /**
     * The first call opens the withdraw dialog and returns. If no context exists then, the flag is
     * still cleared and the call falls through. After that, pending feed is eaten first and only
     * an empty feed count leads to onRaiseStart.
     */
    private void handleRaiseClick() {
        if (showWithdrawOnce) {
            showWithdrawOnce = false;
            if (getContext() != null) {
                startActivity(new Intent(getContext(), WithDrawActivityDialog.class));
                return;
            }
        }
        if (chickBean != null && chickBean.getFeed() > 0) {
            feedChicken();
        } else {
            onRaiseStart();
        }
    }

    /**
     * Only the first call may queue a pending mission dialog; when it does, checkInitialFlow is
     * skipped for that call. When it does not, the extra-mission countdown starts. Every later
     * call goes straight to checkInitialFlow.
     */
    private void onRaiseStart() {
        if (firstCheck) {
            firstCheck = false;
            if (showPendingMissionDialog(false)) {
                return;
            } else {
                startExtraMissionTimer();
            }
        }
        checkInitialFlow();
    }

    /**
     * Returns true only when a dialog task was handed to enqueueTask. Nothing is queued unless
     * addtiondraw exists and either its minidraw still has uses left or isaward is set.
     */
    private boolean showPendingMissionDialog(boolean force) {
        if (chickBean != null && chickBean.getAddtiondraw() != null &&
                ((chickBean.getAddtiondraw().getMinidraw() != null && chickBean.getAddtiondraw().getMinidraw().getRemain() > 0) || chickBean.isIsaward())) {
            // Forced checks come from the finished countdown. Without minidraw uses the withdraw
            // dialog is queued once weight reaches awardweight; with minidraw uses it is queued
            // once the coin balance reaches the minidraw price, for example 5000 coins against a
            // price of 5000. If neither target is met, the extra red packet check below still
            // runs.
            if (force) {
                if (chickBean.getAddtiondraw().getMinidraw() == null || chickBean.getAddtiondraw().getMinidraw().getRemain() <= 0) {
                    if (chickBean.getWeight() >= chickBean.getAwardweight()) {
                        enqueueTask(() -> {
                            openWithdrawDialog();
                        });
                        return true;
                    }
                } else {
                    if (CoinViewModel.getInstance().getCoin() >= chickBean.getAddtiondraw().getMinidraw().getCoin()) {
                        enqueueTask(() -> {
                            openWithdrawDialogAndRefresh();
                        });
                        return true;
                    }
                }
            }
            // The extra red packet dialog is queued whenever addtiondraw still has uses left,
            // forced or not.
            if (chickBean.getAddtiondraw().getRemain() > 0) {
                enqueueTask(() -> {
                    openExtraRedPacketDialog();
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Each guard returns quietly: the countdown needs a withdraw row (timerEnabled), must not
     * already run, and must not be waiting on the dialog of a finished countdown.
     */
    private void startExtraMissionTimer() {
        if (!timerEnabled) return;
        if (extraTimerRunning) return;
        if (timerBlocked) return;
        // Starts from extraTimerMillis, so a countdown stopped after 2 minutes restarts with the
        // remaining 180000 ms.
        extraMissionTimer = new CountDownTimer(extraTimerMillis, 1000) {

            @Override
            public void onTick(long l) {
                extraTimerMillis = l;
            }

            // On finish the next countdown is reset to five minutes and blocked. The queued task
            // forces the pending mission dialog; if none can be shown it unblocks and starts the
            // next countdown itself, then calls scheduleNextTask either way.
            @Override
            public void onFinish() {
                extraTimerMillis = 5 * 60 * 1000;
                timerBlocked = true;
                enqueueTask(() -> {
                    if (!showPendingMissionDialog(true)) {
                        timerBlocked = false;
                        startExtraMissionTimer();
                    }
                    scheduleNextTask();
                });
                // Clears extraTimerRunning and drops the finished timer; the restart inside the
                // queued task needs that flag to be false to go ahead.
                stopExtraMissionTimer();
            }
        };
        // extraTimerRunning is set only after start returns, so a start that throws leaves the
        // countdown marked as not running.
        try {
            extraMissionTimer.start();
            extraTimerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling keeps extraTimerMillis at the last ticked value, which is how a pause and a later
     * start resume instead of starting over.
     */
    private void stopExtraMissionTimer() {
        extraTimerRunning = false;
        if (extraMissionTimer != null) {
            extraMissionTimer.cancel();
            extraMissionTimer = null;
        }
    }

    /**
     * Any earlier ticker is cancelled first so that two tickers never count the same freeze down
     * twice per second.
     */
    private void restartMissionTimer() {
        if (missionCountDownTimer != null) {
            missionCountDownTimer.cancel();
        }
        // Long.MAX_VALUE gives a ticker that never finishes in practice; it keeps firing every
        // second until it is cancelled or replaced.
        missionCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long l) {
                if (missionList != null) {
                    for (int i = 0; i < missionList.size(); i++) {
                        IndexMissionBean mission = missionList.get(i);
                        // For each frozen row the answer's own freeze in chickBean is also lowered
                        // by one, keeping the bean and the row in step.
                        if (mission.getFreezeseconds() > 0) {
                            if (chickBean != null && chickBean.getAnswer() != null) {
                                chickBean.getAnswer().setFreezeseconds(chickBean.getAnswer().getFreezeseconds() - 1);
                            }
                            mission.setFreezeseconds(mission.getFreezeseconds() - 1);
                            // When a row's freeze reaches zero it is set to status 1 and the
                            // answer award dialog is queued, followed by scheduleNextTask.
                            if (mission.getFreezeseconds() <= 0) {
                                mission.setStatus(1);
                                enqueueTask(() -> {
                                    showAnswerAwardDialog();
                                    scheduleNextTask();
                                });
                            }
                            if (missionAdapter != null) {
                                // The string payload requests a partial rebind of the row instead
                                // of a full redraw.
                                missionAdapter.notifyItemChanged(i, "更新按钮背景");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        try {
            missionCountDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * timerEnabled is cleared before the request and set again only if the rebuilt rows contain a
     * withdraw row. more true, used by resetCoin, skips automatic feeding.
     */
    private void loadIndexData(boolean more) {
        timerEnabled = false;
        QuaraNexApi.getInstance().fetchIndex(new ObserverHub<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean indexDataBean) {
                if (indexDataBean != null) {
                    if (indexDataBean.getChick() != null) {
                        chickBean = indexDataBean.getChick();
                        // Only the chicken view update is posted to the UI thread, and it is
                        // skipped if the fragment has been detached by then; the rest of this
                        // callback updates fields directly.
                        ThreadUtils.runOnUiThread(() -> {
                            if (isAdded()) {
                                updateChickenView();
                            }
                        });
                        if (feedLoadingDialog != null) {
                            feedLoadingDialog.setChickBean(chickBean);
                        }
                        // Rows are rebuilt from scratch on every load: at most one type 1 withdraw
                        // row, then at most one type 2 answer row.
                        if (missionList == null) {
                            missionList = new ArrayList<>();
                        }
                        missionList.clear();
                        int reduceAnswerCount = 0;
                        // A minidraw with uses left makes the withdraw row coin based, showing the
                        // current balance against the minidraw price.
                        if (chickBean.getAddtiondraw() != null && chickBean.getAddtiondraw().getMinidraw() != null && chickBean.getAddtiondraw().getMinidraw().getRemain() > 0) {//提现任务
                            IndexMissionBean mission = new IndexMissionBean();
                            mission.setType(1);
                            mission.setResIcon(R.drawable.withdraw_mission_icon);
                            mission.setRemain(chickBean.getAddtiondraw().getRemain());
                            mission.setMinCoin(chickBean.getAddtiondraw().getMinidraw().getCoin());
                            mission.setCurrentCoin(CoinViewModel.getInstance().getCoin());
                            missionList.add(mission);
                        } else if (chickBean.isIsaward()) {
                            IndexMissionBean mission = new IndexMissionBean();
                            mission.setType(1);
                            mission.setResIcon(R.drawable.withdraw_mission_icon);
                            mission.setRemain(chickBean.getAddtiondraw() != null ? chickBean.getAddtiondraw().getRemain() : 0);
                            mission.setAwardWeight(chickBean.getAwardweight());
                            mission.setCurrentWeight(chickBean.getWeight());
                            missionList.add(mission);
                        }
                        // At this point the list can only hold the withdraw row, so this test is
                        // true exactly when a type 1 row was added above.
                        if (missionList.size() == 1 && missionList.get(0).getType() == 1) {
                            timerEnabled = true;
                        }
                        // A frozen answer gets its remaining seconds copied into the row, and
                        // reduceAnswerCount becomes 1 so the per-second ticker is started below.
                        if (chickBean.getAnswer() != null) {//答题任务
                            IndexMissionBean mission = new IndexMissionBean();
                            mission.setType(2);
                            mission.setResIcon(R.drawable.answer_mission_icon);
                            mission.setRemain(chickBean.getAnswer().getRemain());
                            mission.setFreezeseconds(chickBean.getAnswer().getFreezeseconds());
                            reduceAnswerCount = chickBean.getAnswer().getFreezeseconds() > 0 ? 1 : 0;
                            missionList.add(mission);
                        }
                        if (feedLoadingDialog != null) {
                            feedLoadingDialog.setMissions(missionList);
                        }
                        if (reduceAnswerCount != 0) {//倒计时
                            restartMissionTimer();
                        }
                        observeCoin();
                    }
                    // waitingFeed is set for any non-null response, even one without a chick, and
                    // the missions are refreshed silently in both cases.
                    waitingFeed = true;
                    if (!guideMode && chickBean != null && chickBean.getFeed() > 0 && !more) {
                        feedChicken();
                    }
                    loadMissionData(false);
                }
            }

            @Override
            public void onError(String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    private void observeCoin() {
        // The wallet observer is attached once per fragment view. It updates the balance text
        // and the current coins of every type 1 row. An exception from a missing response.ext is
        // logged and swallowed.
        if (!observerRegistered) {
            observerRegistered = true;
            try {
                CoinViewModel.getInstance().observeWallet(getViewLifecycleOwner(), new Observer<ApiResponse<RewardPanel>>() {
                    @Override
                    public void onChanged(ApiResponse<RewardPanel> response) {
                        try {
                            int coin = response.ext.getCoin();
                            accountBalanceText.setText("" + coin);
                            if (missionList != null) {
                                for (int i = 0; i < missionList.size(); i++) {
                                    IndexMissionBean mission = missionList.get(i);
                                    if (mission.getType() == 1) {
                                        mission.setCurrentCoin(response.ext.getCoin());
                                        if (missionAdapter != null) {
                                            missionAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!StringUtils.isEmpty(e.getMessage())) {
                                Log.e("TAG", "errorMessage--->" + e.getMessage());
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                observerRegistered = false;
            }
        }
    }

    /**
     * The result is stored and turned into pendingFeed and feedStatus first. With showLoading set,
     * feedStatus 2 leads to the loading dialog and a reward ad, and any other status opens
     * GetFeedActivityDialog.
     */
    private void loadMissionData(boolean showLoading) {
        QuaraNexApi.getInstance().fetchMission(new ObserverHub<MissionBean>() {
            @Override
            public void onSuccess(MissionBean missionBean) {
                NewRaiseFragment.this.missionBean = missionBean;
                computeFeedCount();
                if (showLoading) {
                    if (feedStatus != 2) {
                        openFeedActivityDialog();
                    } else {
                        // The dialog is shown only if it is not already added, the fragment is
                        // attached and the child manager is alive, but loadingShown is set before
                        // those checks, so the ad is still requested when the dialog cannot be
                        // shown.
                        if (!loadingShown) {
                            loadingShown = true;
                            if (feedLoadingDialog == null) {
                                feedLoadingDialog = new FeedLoadingDialogFragment();
                            }
                            if (!feedLoadingDialog.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
                                feedLoadingDialog.show(getChildFragmentManager(), "feedLoading");
                            }
                            // The MMKV flag defaults to true and is cleared only after an ad
                            // loaded with first set to true succeeds, so the A/B test path is
                            // tried until then.
                            if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true)) {
                                requestAbTestReward("chicken_getfoddernow_reward");
                            } else {
                                loadRewardAd("chicken_getfoddernow_reward", false, false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    /**
     * Only an Integer experiment value other than -1 sends the A/B request; any other value loads
     * the plain reward ad for adCode directly.
     */
    private void requestAbTestReward(String adCode) {
        AbTestRequest request = new AbTestRequest();
        Object result = AbTestManager.getInstance().getValue("ABTEST_MISSION_TYPE_3");
        if (result instanceof Integer) {
            int type = (Integer) result;
            if (type != -1) {
                request.request((Integer) result, new Listener() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            String parameters = jsonObject.optString("parameters");
                            if (!StringUtils.isEmpty(parameters)) {
                                // feednpreward loads a rewarded video and feednpfullscreen a full
                                // screen video, each under its own code and with first set to
                                // true; any other answer, a null object or empty parameters falls
                                // back to the plain reward ad.
                                if (parameters.equals("feednpreward")) {
                                    loadRewardAd("chicken_npgetfoddernow_reward", false, true);
                                    return;
                                } else if (parameters.equals("feednpfullscreen")) {
                                    loadRewardAd("chicken_npgetfoddernow_fullscreen", true, true);
                                    return;
                                }
                            }
                        }
                        loadRewardAd(adCode, false, false);
                    }
                });
                return;
            }
        }
        loadRewardAd(adCode, false, false);
    }

    /**
     * Bound to the chicken layout click, so each click can open GetFeedActivityDialog or start the
     * ad flow depending on feedStatus.
     */
    private void reloadMissions() {
        loadMissionData(true);
    }

    /**
     * Both outcomes reload the index with more true, so the screen refreshes even when the reset
     * fails; an empty error message is replaced by a fixed toast.
     */
    private void resetCoin() {
        QuaraNexApi.getInstance().resetCoin(new ObserverHub() {
            @Override
            public void onSuccess(Object o) {
                loadIndexData(true);
            }

            @Override
            public void onError(String message) {
                loadIndexData(true);
                if (StringUtils.isEmpty(message)) {
                    ToastUtils.showShort("resetCoin error");
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    /**
     * Passes the current guideMode as isGuide; nothing is shown without a context.
     */
    public void openFeedActivityDialog() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), GetFeedActivityDialog.class);
            intent.putExtra("isGuide", guideMode);
            startActivity(intent);
        }
    }

    private void checkInitialFlow() {
        // The first call posts the answer award dialog. Later calls start the raise flow only
        // while visible is set.
        if (firstLoad) {
            firstLoad = false;
            enqueueTask(() -> {
                showAnswerAward();
            });
        } else if (visible) {
            runPendingTasks();
        }
    }

    /**
     * The device vibrates for 500 ms only when the vibrate permission is granted, then the feed
     * request is sent. With no chick or no feed, only guideMode is cleared.
     */
    private void doFeedChicken() {
        if (chickBean != null) {
            if (chickBean.getFeed() > 0) {
                if (PermissionUtils.isGranted("android.permission.VIBRATE")) {
                    VibrateUtils.vibrate(500);
                }
                requestFeed();
            } else {
                guideMode = false;
            }
        } else {
            guideMode = false;
        }
    }

    /**
     * Every feeding trigger in this fragment goes through this call, handing doFeedChicken to
     * QfqFunctionUtil.throttle under the key feed with 1000.
     */
    private void feedChicken() {
        QfqFunctionUtil.throttle("feed", () -> {
            doFeedChicken();
        }, 1000);
    }

    /**
     * feeding is set before the request and stays set after a success; only onError here or the
     * REFRESH_FEEDING_STATUS event clears it.
     */
    public void requestFeed() {
        feeding = true;
        QuaraNexApi.getInstance().fetchFeedChick(new ObserverHub<FeedResultBean>() {
            @Override
            public void onSuccess(FeedResultBean feedResultBean) {
                // The feed count is read before it is reset to zero, so the statistics report how
                // much was just eaten.
                int feedNumber = chickBean != null ? chickBean.getFeed() : 0;
                if (feedResultBean != null) {
                    feedResult = feedResultBean;
                    if (chickBean != null) {
                        chickBean.setFeed(0);
                        chickBean.setWeight(feedResultBean.getWeight());
                        updateChickenView();
                    }
                }
                if (chickBean != null) {
                    QfqStatistics.create("chickenFeeding")
                            .params("chicken_feeding_number", feedNumber)
                            .params("chicken_weight", chickBean.getWeight())
                            .send();
                }
                if (missionList != null) {
                    for (int i = 0; i < missionList.size(); i++) {
                        IndexMissionBean mission = missionList.get(i);
                        // Only weight-based withdraw rows, those whose minCoin is 0, get the new
                        // weight; coin-based rows are left alone.
                        if (mission.getType() == 1 && mission.getMinCoin() == 0) {
                            mission.setCurrentWeight(chickBean.getWeight());
                            if (missionAdapter != null) {
                                missionAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                // The eat animation replaces the walking one and plays only if it is not already
                // running; its end listener swaps them back and opens FeedSuccessActivityDialog
                // with the new weight, the added weight and awardweight.
                if (chickenEatAnimation != null) {
                    chickenConstraints.setVisibility(chickenEatAnimation.getId(), View.VISIBLE);
                    chickenConstraints.setVisibility(chickenMoveAnimation.getId(), View.INVISIBLE);
                    if (!chickenEatAnimation.isAnimating()) {
                        chickenEatAnimation.playAnimation();
                    }
                    if (feedAnimatorListener == null) {
                        feedAnimatorListener = new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                chickenConstraints.setVisibility(chickenEatAnimation.getId(), View.INVISIBLE);
                                chickenConstraints.setVisibility(chickenMoveAnimation.getId(), View.VISIBLE);
                                chickenConstraints.applyTo(chickenLayout);
                                if (feedResult != null) {
                                    if (getContext() != null) {
                                        Intent intent = new Intent(getContext(), FeedSuccessActivityDialog.class);
                                        intent.putExtra("weight", feedResult.getWeight());
                                        intent.putExtra("addWeight", feedResult.getAddweight());
                                        intent.putExtra("awardWeight", chickBean.getAwardweight());
                                        intent.putExtra("isGuide", guideMode);
                                        startActivity(intent);
                                    }
                                }
                            }
                        };
                    }
                    chickenEatAnimation.addAnimatorListener(feedAnimatorListener);
                }
                chickenConstraints.applyTo(chickenLayout);
            }

            // Clearing feeding here lets a later feed attempt proceed and lets onBackPressed
            // consume the back key again.
            @Override
            public void onError(String message) {
                feeding = false;
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort("" + message);
                }
            }
        });
    }

    /**
     * Returns without changes until the first index load has supplied chickBean. The floating
     * packet is stopped and hidden in guide mode and resumed otherwise.
     */
    private void updateChickenView() {
        if (chickBean == null) {
            return;
        }
        boolean enableProgress = true;
        if (guideMode) {
            floatPacketView.stopFloat();
            newParentConstraints.setVisibility(R.id.qfq_float_packet_view, View.GONE);
        } else {
            floatPacketView.resumeFloat();
            newParentConstraints.setVisibility(R.id.qfq_float_packet_view, View.VISIBLE);
        }
        // At or past awardweight the progress group is hidden. The amount shown is awardweight /
        // 10 at two places, e.g. 1000 -> "100.00元" and 25 -> "2.50元", or the
        // already-withdrawn text when isaward is false.
        if (chickBean.getWeight() >= chickBean.getAwardweight()) {//状态为可以提现
            chickenConstraints.setVisibility(progressGroup.getId(), View.GONE);
            if (chickBean.isIsaward()) {
                // Example: awardweight 25 gives 2.50, so staticMoney is "2", which is drawn at
                // 21sp bold, and ".50元" at 15sp.
                String amount = new BigDecimal(chickBean.getAwardweight()).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                String staticMoney = amount.substring(0, amount.indexOf('.'));
                String money = amount + "元";
                SpannableString ss = new SpannableString(money);
                ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, staticMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, staticMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), staticMoney.length(), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                moneyText.setText(ss);
            } else {
                moneyText.setText(getStringSafe(R.string.hadWithdrawal));
            }
            chickenConstraints.applyTo(chickenLayout);
            enableProgress = false;
        } else {
            // Below the target the progress group is shown and the bar's maximum is awardweight,
            // so progress is measured in the same weight units.
            chickenConstraints.setVisibility(progressGroup.getId(), View.VISIBLE);
            chickenConstraints.applyTo(chickenLayout);
            weightProgressBar.setMax(chickBean.getAwardweight());
            // Weight is shown divided by 10 at two places: 573 gives "57.30", split into "57" at
            // 21sp bold and ".30元" at 15sp.
            String currentWeight = new BigDecimal(chickBean.getWeight()).divide(new BigDecimal(10), 2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(currentWeight)) {
                if (currentWeight.contains(".")) {
                    String[] strings = currentWeight.split("\\.");
                    if (strings.length == 2) {
                        String sInt = "" + strings[0];
                        String floatStr = "." + strings[1] + "元";
                        String staticMoney = sInt + floatStr;
                        SpannableString ss = new SpannableString(staticMoney);
                        ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, sInt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, sInt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), sInt.length(), staticMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        moneyText.setText(ss);
                    }
                }
            }
        }
        //根据重量变化情况加载进度条动画
        animateProgress(progressValue, (float) chickBean.getWeight(), enableProgress, 3000);
    }

    /**
     * A running animator is paused and replaced, and the new one starts from the given value.
     * showGram is false once the award weight is reached, which switches the title to the
     * weight-only text.
     */
    private void animateProgress(float current, float target, boolean showGram, long time) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
        }
        progressAnimator = ValueAnimator.ofFloat(current, target);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                if (weightProgressBar != null) {
                    progressValue = animatedValue;
                    weightProgressBar.setProgress((int) animatedValue);
                }
                // Shadow width follows the bar: the value is cast to int before multiplying, so
                // 500 on a bar 900 px wide with maximum 1000 gives 450 px, less 10dp, and it is
                // applied only when the result is positive.
                int diameter = (int) animatedValue * weightProgressBar.getMeasuredWidth() / weightProgressBar.getMax();
                int reduceDiameter = diameter - SizeUtils.dp2px(10);
                if (reduceDiameter > 0) {
                    chickenConstraints.constrainWidth(R.id.pb_iv_shadow, reduceDiameter);
                    progressShadowImage.setImageResource(R.drawable.pb_shadow);
                    chickenConstraints.applyTo(chickenLayout);
                }
                // The value is rounded to two places and a zero fraction is dropped: 500.00
                // becomes "500", while 523.40 stays "523.40".
                String currentWeight = new BigDecimal(animatedValue).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                if (!StringUtils.isEmpty(currentWeight) && currentWeight.contains(".")) {
                    String[] strings = currentWeight.split("\\.", 2);
                    if (strings.length == 2) {
                        String sValue = strings[1];
                        if (!StringUtils.isEmpty(sValue)) {
                            int currentInt = Integer.parseInt(sValue);
                            if (currentInt <= 0) {
                                currentWeight = strings[0];
                            }
                        }
                    }
                }
                // The highlight spans sit at fixed offsets: the weight from index 4, the award
                // weight four characters after the weight ends, and the three characters before
                // the last one. Any span that falls outside the text throws and is caught.
                int awardWeight = chickBean.getAwardweight();
                SpannableString content = new SpannableString(String.format(getStringSafe(R.string.withdrawalTips2), currentWeight, awardWeight + ""));
                int highlightColor = getColorValue(R.color.fffff500);
                try {
                    if (highlightColor != -1) {
                        content.setSpan(new ForegroundColorSpan(highlightColor), 4, currentWeight.length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        int awardStart = currentWeight.length() + 4 + 4;
                        content.setSpan(new ForegroundColorSpan(highlightColor), awardStart, awardStart + (awardWeight + "").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        content.setSpan(new ForegroundColorSpan(highlightColor), content.length() - 4, content.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With showGram the title is fixed and the weight reads as, for example,
                // "523.40g/1000g"; otherwise the title shows the weight through R.string.ckWeight.
                if (showGram) {
                    String gramText = currentWeight + "g/" + awardWeight + "g";
                    chickenTitleText.setText("养鸡赚100元");
                    currentWeightText.setText(gramText);
                } else {
                    chickenTitleText.setText(String.format(getStringSafe(R.string.ckWeight), currentWeight));

                }
            }
        });
        progressAnimator.setDuration(time);
        progressAnimator.start();
    }

    /**
     * Returns -1 when the fragment is not attached or the lookup throws; animateProgress skips its
     * highlight spans on -1.
     */
    private int getColorValue(int id) {
        int color = -1;
        try {
            if (isAdded()) {
                color = getResources().getColor(id, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return color;
        }
        return color;
    }

    /**
     * Passes notifyClose true, and scheduleNextTask runs even when no context exists, so a queued
     * task that cannot open its dialog does not hold up the rest.
     */
    private void openWithdrawDialogAndRefresh() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
            intent.putExtra("notifyClose", true);
            startActivity(intent);
        }
        scheduleNextTask();
    }

    /**
     * Opened from the withdraw text; no notifyClose extra and no scheduleNextTask, so it is not
     * tied to the task flow.
     */
    private void openWithdrawPage() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
            startActivity(intent);
        }
    }

    /**
     * percent is weight based without minidraw uses, for example 450 of 1000 gives 45, and coin
     * based otherwise, for example 3000 coins against a price of 5000 gives 60. A price of 0
     * leaves it at 0, and values above 100 are capped at 100.
     */
    private void openExtraRedPacketDialog() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), ExtraRedPacketActivityDialog.class);
            int percent = 0;
            if (chickBean.getAddtiondraw().getMinidraw() == null || chickBean.getAddtiondraw().getMinidraw().getRemain() <= 0) {
                percent = (int) ((float) chickBean.getWeight() / chickBean.getAwardweight() * 100);
            } else if (chickBean.getAddtiondraw().getMinidraw().getCoin() != 0) {
                percent = (int) (CoinViewModel.getInstance().getCoin() / (float) chickBean.getAddtiondraw().getMinidraw().getCoin() * 100);
            }
            intent.putExtra("percent", percent >= 100 ? 100 : percent);
            intent.putExtra("remain", chickBean.getAddtiondraw().getRemain());
            intent.putExtra("notifyClose", true);
            startActivity(intent);
        }
        scheduleNextTask();
    }

    /**
     * Used by the forced weight check in showPendingMissionDialog; as in the other queued dialogs,
     * scheduleNextTask runs whether or not the dialog opened.
     */
    private void openWithdrawDialog() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
            intent.putExtra("notifyClose", true);
            startActivity(intent);
        }
        scheduleNextTask();
    }

    private void openRedPacketFeedDialog() {
        if (getContext() != null) {
            startActivity(new Intent(getContext(), RedPacketFeedActivityDialog.class));
        }
    }

    private void onFloatPacketClick() {
        openRedPacketFeedDialog();
    }

    /**
     * Queued by checkInitialFlow: scheduleNextTask always follows, even when no dialog was shown.
     */
    private void showAnswerAward() {
        showAnswerAwardDialog();
        scheduleNextTask();
    }

    /**
     * The dialog opens only while the answer has uses left and is not frozen, with the current
     * weight and awardweight as extras.
     */
    private void showAnswerAwardDialog() {
        if (chickBean.getAnswer() != null && chickBean.getAnswer().getRemain() > 0 && chickBean.getAnswer().getFreezeseconds() <= 0) {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), AnswerAwardActivityDialog.class);
                if (chickBean != null) {
                    intent.putExtra("currentWeight", chickBean.getWeight());
                    intent.putExtra("awardWeight", chickBean.getAwardweight());
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds pendingFeed and feedStatus from scratch. Example: an unchecked check-in day worth
     * 2, a ready type 3 mission and a type 6 mission worth 3 give pendingFeed 6 and feedStatus 1;
     * with the day already checked in and only type 3 ready, the result is 1 and status 2.
     */
    private void computeFeedCount() {
        pendingFeed = 0;
        feedStatus = 3;
        if (missionBean != null) {
            if (missionBean.getCheckin() != null) {//签到（第一天开始）
                // Check-in days start at 1, so day 1 reads list index 0; an index outside the list
                // skips the check-in part.
                int index = missionBean.getCheckin().getDay() - 1;
                if (index >= 0 && missionBean.getCheckin().getList() != null && index < missionBean.getCheckin().getList().size()) {
                    MissionBean.CheckinBean.ListBean checkInBean = (MissionBean.CheckinBean.ListBean) missionBean.getCheckin().getList().get(index);
                    if (checkInBean != null) {
                        if (!checkInBean.isIscheckin()) {
                            pendingFeed += checkInBean.getFeed();
                            feedStatus = 1;
                        }
                    }
                }
            }
            if (missionBean.getDaymissionlist() != null) {
                List<MissionBean.DaymissionlistBean> dayMissionList = missionBean.getDaymissionlist();
                for (MissionBean.DaymissionlistBean dayMission : dayMissionList) {
                    // Only types 3 to 6 count, and any mission with status 3 is skipped.
                    if ((dayMission.getType() == 3 || dayMission.getType() == 4 || dayMission.getType() == 5 || dayMission.getType() == 6)
                            && dayMission.getStatus() != 3) {
                        // Type 5 adds its award count only at status 2 and ignores the freeze;
                        // continue keeps it out of the freeze-dependent cases below.
                        if (dayMission.getType() == 5) {
                            if (dayMission.getStatus() == 2 && dayMission.getData() != null) {
                                pendingFeed += dayMission.getData().getAwardcount();
                            }
                            continue;
                        }
                        // Types 3, 4 and 6 count only once their freeze has run out. Type 4 sets
                        // status 1 even after a type 3 set 2, while type 3 never overrides 1.
                        if (dayMission.getFreezeseconds() <= 0) {
                            if (dayMission.getType() == 3) {
                                if (feedStatus != 1) {
                                    feedStatus = 2;
                                }
                                pendingFeed++;
                            } else if (dayMission.getType() == 4) {
                                pendingFeed++;
                                feedStatus = 1;
                            } else if (dayMission.getType() == 6) {
                                if (dayMission.getData() != null) {
                                    pendingFeed += dayMission.getData().getAwardcount();
                                }
                            }
                        }
                    }
                }
            }
        }
        // feedMarkText is set from pendingFeed after the constraint set is applied.
        if (chickenConstraints != null) {
            if (pendingFeed > 0) {
                chickenConstraints.setVisibility(feedMarkText.getId(), View.VISIBLE);
            } else {
                chickenConstraints.setVisibility(feedMarkText.getId(), View.INVISIBLE);
            }
            chickenConstraints.applyTo(chickenLayout);
        }
        feedMarkText.setText(pendingFeed + "");
    }

    /**
     * Both branches share one shape. The token from onError is kept in the callback's field and
     * encrypted for the claim. The full screen path uses position and ad type 5, while the
     * rewarded path uses 4 and also calls AdRecorder.record. Both claim with source 3.
     */
    private void loadRewardAd(String adCode, boolean fullscreen, boolean first) {
        if (fullscreen) {
            AdLoaderManager.loadFullScreenVideo(getActivity(), adCode, new ResponseCallback() {
                public String token;

                @Override
                public void onError(String token) {
                    this.token = token;
                }

                @Override
                public void onResponse(boolean isSucess, String keyToken) {
                    // loadingShown is cleared and the loading dialog dismissed before the result
                    // is checked, so a failed ad also ends the loading state and allows a new
                    // request.
                    loadingShown = false;
                    if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                        feedLoadingDialog.dismiss();
                    }
                    if (isSucess) {
                        int position = AdConfigProvider.getPosition(5);
                        String simpleToken = null;
                        if (token != null) {
                            simpleToken = QfqAESUtil.encrypt(token);
                        }
                        requestFeedReward(keyToken, position, 5, simpleToken, 3);
                        if (first) {
                            // Only ads marked first clear the MMKV flag and call setMemberFlag, so
                            // later loads skip the A/B path.
                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                            QuaraNexApi.getInstance().setMemberFlag(keyToken, token);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }
            });
        } else {
            AdLoaderManager.loadRewardedVideoSimple(getActivity(), adCode, new ResponseCallback() {
                public String token;

                @Override
                public void onError(String token) {
                    this.token = token;
                }

                @Override
                public void onResponse(boolean isSucess, String keyToken) {
                    loadingShown = false;
                    if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                        feedLoadingDialog.dismiss();
                    }
                    if (isSucess) {
                        int position = AdConfigProvider.getPosition(4);
                        String simpleToken = null;
                        if (token != null) {
                            simpleToken = QfqAESUtil.encrypt(token);
                        }
                        AdRecorder.record(keyToken, position, 4, simpleToken);
                        requestFeedReward(keyToken, position, 4, simpleToken, 3);
                        if (first) {
                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                            QuaraNexApi.getInstance().setMemberFlag(keyToken, token);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }
            });
        }
    }

    /**
     * Statistics map source 1 to 4 to a label and skip any other value; the callers in this
     * fragment always pass 3.
     */
    public void requestFeedReward(String token, Integer position, Integer ad_type, String encodeValue, int source) {
        QuaraNexApi.getInstance().fetchTodayMissionAward(token, position, ad_type, encodeValue, source, new ObserverHub<GetFeedResultBean>() {
            @Override
            public void onSuccess(GetFeedResultBean getFeedResultBean) {
                if (getFeedResultBean != null) {
                    String statisticsSource = "";
                    switch (source) {
                        case 1:
                            statisticsSource = "每日领1次红包";
                            break;
                        case 2:
                            statisticsSource = "每日领3次红包";
                            break;
                        case 3:
                            statisticsSource = "看广告领取";
                            break;
                        case 4:
                            statisticsSource = "免广告领取";
                            break;
                        default:
                            break;
                    }
                    if (!StringUtils.isEmpty(statisticsSource)) {
                        QfqStatistics.create("chickenGetFodder")
                                .params("chicken_getfodder_number", getFeedResultBean.getFeed())
                                .params("chicken_getfodder_source", statisticsSource)
                                .send();
                    }
                }
                // The tip dialog appears only when the claim succeeded with feed above 0 and the
                // fragment is attached; closing it calls feedChicken, so claimed feed is eaten
                // straight away.
                if (getFeedResultBean != null && getFeedResultBean.isResult()) {
                    if (getFeedResultBean.getFeed() > 0) {
                        if (isAdded()) {
                            FeedTipDialogFragment fragment = new FeedTipDialogFragment(getFeedResultBean.getFeed(), false);
                            fragment.setCloseListener(new FeedTipDialogFragment.CloseListener() {
                                @Override
                                public void close() {
                                    feedChicken();
                                }
                            });
                            if (!fragment.isAdded() && !getChildFragmentManager().isDestroyed()) {
                                fragment.show(getChildFragmentManager(), "getFeedTipsDialogFragment");
                            }
                        }
                    }
                    // FEED_COUNT is posted for every successful claim, including 0 feed, and
                    // onMessageEvent adds it to chickBean and takes it off pendingFeed.
                    EventBus.getDefault().post(new BusEvent("FEED_COUNT", getFeedResultBean.getFeed()));
                }
            }

            @Override
            public void onError(String messgae) {
                ToastUtils.showShort("" + messgae);
            }
        });
    }

}
