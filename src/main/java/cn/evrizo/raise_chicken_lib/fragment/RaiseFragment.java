/*
 * Runs the chicken-raising page. It loads the chick and its missions from QuaraNexApi, shows the
 * chick's weight as an animated progress bar with a money amount, and lets the user collect feed,
 * watch ads for feed and feed the chick. Server callbacks, EventBus events (some posted by this
 * class itself) and two countdown timers all change the shared chickBean, missionList and feed
 * counters, then redraw the page through one ConstraintSet. Start-up runs as a chain: the first
 * resume refreshes index data, the first visible moment loads user settings, and then guide,
 * withdraw, feed, extra-withdraw and answer steps follow, with popups handed to a task queue.
 */
package cn.evrizo.raise_chicken_lib.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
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
import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.IndexMissionBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;
import cn.evrizo.raise_chicken_lib.guide.ChickenGuideActivity;
import cn.evrizo.raise_chicken_lib.guide.GetFeedGuideActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.view.FoodLayout;
import cn.evrizo.raise_chicken_lib.view.GuideView;
import cn.evrizo.raise_chicken_lib.view.MarqueeTextView;
import cn.evrizo.raise_chicken_lib.view.QfqFloatPacketView;
import cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView;
import app.layout.LayoutItem;
import cn.evrizo.raise_chicken_lib.web.MyWebViewActivity;
import cn.evrizo.z_common.base_abstract.BaseFragment;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.reward.sdk.model.ApiResponse;
import app.reward.sdk.model.RewardConfig;
import app.reward.sdk.model.RewardPanel;
import main.core.base.manager.SdkManager;
import renbezo.sdk.core.manager.AdLoaderManager;
import com.sdk.app.usercenter.CheckInActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import abtest.AbTestRequest;

import app.util.AdCacheUtil;
import app.util.WebViewCallbacks;

import annotation.NotNull;

import npsetting.NpSettingBean;

import app.usercoin.CoinViewModel;

import app.ads2.AdConfigProvider;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import adcallback.ResponseCallback;

import experiment.AbTestManager;

import config.ListenerRegistry;

import listeners.Listener;

import web.config.PageConfig;

import report.AdRecorder;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 养鸡页面
 */
public  class RaiseFragment extends BaseFragment {
    /**
     * Gate for the extra-withdraw tip timer. It is cleared each time index data is requested and
     * set only when the rebuilt mission list holds a withdraw row. Until then startTipCountdown
     * returns at once.
     */
    private boolean timerEnabled = false;


    /**
     * Five-minute countdown whose end offers the extra withdraw. tipTimerFinished is true from
     * that end until either a check finds nothing to open or NOTIFY_START_TIMER clears it, and
     * while it is true startTipCountdown does nothing.
     */
    private CountDownTimer tipCountDownTimer;
    private boolean tipTimerFinished = false;


    private TimerTask missionTimerTask;
    private Timer timer;
    /**
     * Ticks once a second for answer-mission freezes. Each startMissionCountdown call replaces it,
     * and onDestroy cancels it.
     */
    private CountDownTimer missionCountDownTimer;


    private ConstraintLayout parentLayout;
    private ProgressBar progressBar;
    private ImageView progressShadowView;
    private ImageView indexButton;
    private ImageView btnIconView;
    private TextView btnContentView;
    private ImageView missionIconView;
    private RecyclerView contentRecyclerView;
    private TextView redPacketContentView;

    private Group withdrawnGroup;
    private Group progressGroup;
    private ConstraintLayout redPacketLayout;
    private LottieAnimationView chickenLottieView;
    private LottieAnimationView chickenEatLottieView;
    private LottieAnimationView fingerLottieView;
    private FoodLayout foodLayout;

    private ImageView goldIconView;
    private MarqueeTextView accountBalanceView;
    /** Scrolling withdraw records (index drawlist). */
    private DanMuView danMuView;
    private TextView cornerMarkView;
    private TextView moneyView;
    private TextView withdrawButton;
    private TextView currentProgressView;
    private TextView missionCornerMarkView;
    private TextView chickenWeightView;
    private TextView withdrawView2;

    //浮动红包
    private QfqFloatPacketView floatPacketView;


    /**
     * Chick state from the last index load. Event handlers, the feed flow and the mission
     * countdown change its feed, weight and remaining counts in place between loads, so these
     * values can move ahead of the server until the next fetchIndex replaces the object.
     */
    private IndexDataBean.ChickBean chickBean;


    /**
     * Rows shown by missionAdapter. It holds at most one withdraw row (type 1) followed by at most
     * one answer row (type 2). Each reload clears and refills the same list object, and single
     * rows are edited in place and then announced with notifyItemChanged.
     */
    private List<IndexMissionBean> missionList;


    /**
     * Latest daily-mission data, from which refreshMissionState derives the feed count and the
     * button state. The loops below declare locals with the same name, which hide this field
     * inside those loops.
     */
    private MissionBean missionBean;


    /**
     * Cloned from parentLayout in onCreateView. The visibility, scale, alpha and width changes in
     * this class are made on this set and then pushed to the layout with applyTo. Code that runs
     * before onCreateView has created it cannot use it.
     */
    private ConstraintSet constraintSet;


    /**
     * Built in initViews. After each index load it receives the chick through setChickBean and the
     * rows through setMissions.
     */
    private IndexMissionAdapter missionAdapter;


    /**
     * Result of the last successful feed. It is read when the eating animation ends, to fill the
     * feed-success page with the new and added weight.
     */
    private FeedResultBean feedResult;


    /**
     * Kept and reused across taps. It is shown while an ad for feed loads and dismissed in the ad
     * callback, whatever the ad's outcome.
     */
    private FeedLoadingDialogFragment feedLoadingDialog;


    /**
     * Last value the weight animation drew. The next animateProgress starts from here, so the bar
     * grows from the old weight instead of jumping from zero.
     */
    private float progressValue = 0;


    /**
     * Makes observeCoinChanges register only one wallet observer per view. onDestroyView resets it
     * so the next view registers its own.
     */
    private boolean observingCoin = false;


    /**
     * Feed the user can still collect. refreshMissionState sums it, and FEED_COUNT events lower it
     * as feed arrives. Both corner marks show it.
     */
    private int availableFeedCount = 0;
    /**
     * Mode of the bottom-right button, chosen by refreshMissionState and acted on by
     * loadMissionData(true). AVAILABLE opens the get-feed page, COUNTDOWN plays an ad for feed,
     * and NORMAL opens the red-packet feed page. The three values only need to differ from each
     * other.
     */
    private int iconState = ICON_STATE_NORMAL;
    private static final int ICON_STATE_NORMAL = 3;
    private static final int ICON_STATE_AVAILABLE = 1;
    private static final int ICON_STATE_COUNTDOWN = 2;


    /**
     * True from a successful timer start until stopTipTimer runs, so a second start request while
     * one timer runs is ignored.
     */
    private boolean tipTimerRunning = false;


    /**
     * Time left on the tip timer. onTick stores the remainder, so a stopped timer restarts from
     * where it left off, and onFinish resets it to 300000 ms, which is five minutes.
     */
    private long tipDurationMillis = 300000;


    /**
     * Created on the first feed and reused after that. Its end callback swaps the chick animations
     * back and opens the feed-success page.
     */
    private Animator.AnimatorListener feedAnimatorListener;


    /**
     * Set when the button starts an ad for feed and cleared in the ad callback. While it is set,
     * more taps in the COUNTDOWN state do nothing, so only one ad and one loading dialog run at a
     * time.
     */
    private boolean feedLoadingShown = false;


    /**
     * Starts true, so the first pass through handleWithdrawOrFeed opens the withdraw page once for
     * this fragment instance.
     */
    private boolean withdrawPending = true;


    /**
     * Limits to the first continueInitFlow pass the check for an extra withdraw and the start of
     * the tip timer.
     */
    private boolean initialLoad = true;


    /**
     * Until handleFirstShow first runs, this makes it queue the answer popup. Later passes only
     * drain tasks already queued.
     */
    private boolean firstShow = true;


    /**
     * True while the new-user guide runs. During that time the floating packet is hidden, the
     * button opens the get-feed page directly, and index loads do not auto-feed. GUIDE_CLOSE
     * clears it, and so does a feed attempt that finds no feed.
     */
    private boolean isGuide = false;


    /**
     * Set once fetchNpSetting answers, on success or on error. After that, becoming visible
     * refreshes the page instead of loading the settings again.
     */
    private boolean userInfoLoaded = false;


    /**
     * Makes initAfterResume run only on the first onResume of this instance.
     */
    private boolean initialized = false;


    /**
     * True while a feed request is running. On success only the REFRESH_FEEDING_STATUS event
     * clears it, and becoming visible skips the refresh while it is set.
     */
    private boolean feeding = false;


    /**
     * Set after the first successful index load. Refreshes on becoming visible wait for it, so
     * they never run before the chick and missions exist.
     */
    private boolean dataLoaded = false;

    /**
     * Animator for the current weight. A new call pauses a running one before replacing it, and
     * onDestroy cancels it.
     */
    private ValueAnimator progressAnimator;


    /**
     * 浮动红包的动画循环
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            //浮动红包消失的动画
            animateRedPacketOut();
        }
    };

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_raise_chicken;
    }


    public static RaiseFragment newInstance() {
        return new RaiseFragment();
    }

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice. onDestroy undoes this registration.
     */
    @Override
    public void onCreate(@Nullable @NotNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件的订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * initViews must run first because the clone reads parentLayout. The touch listeners set up
     * there use constraintSet, so it has to exist before the first touch. The feed ad for this
     * page is preloaded here.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);

        // 预加载养鸡页面的feed广告
        AdCacheUtil.loadFeedAdById(getActivity(), AD_ID_CHICKEN_FEEDING_FEED);
    }

    /**
     * The floating packet floats only while the page is visible and no guide is running. Otherwise
     * it is paused and hidden. Both cases go through constraintSet and need the view to exist.
     */
    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        String visibleStr = "是否可见--->" + isVisibleToUser;
        if (floatPacketView != null && constraintSet != null) {
            if (!isVisibleToUser || isGuide) {
                floatPacketView.pauseFloat();
                constraintSet.setVisibility(R.id.qfq_float_packet_view, View.GONE);
            } else {
                floatPacketView.resumeFloat();
                constraintSet.setVisibility(R.id.qfq_float_packet_view, View.VISIBLE);
            }
            constraintSet.applyTo(parentLayout);
        }

        // The first visible moment loads the user settings, which start the guide, withdraw and
        // feed chain. Later visible moments repeat that chain and reload the missions, but only
        // once index data exists and no guide or feed is running.
        if (isVisibleToUser) {
            if (!userInfoLoaded) {
                loadUserInfo();
            } else {
                String feedingLoadStr = "isFeeding--->" + feeding;
                //首页数据加载完成后才刷新
                if (dataLoaded && !isGuide && !feeding) {
                    checkGuideAndLoad();
                    loadMissionData(false);
                }
            }
        }
    }

    /**
     * The danmaku view is released and dropped before the view goes away. The wallet observers
     * tied to this view's lifecycle owner are removed, and any failure there is only logged.
     */
    @Override
    public void onDestroyView() {
        if (danMuView != null) {
            danMuView.release();
            danMuView = null;
        }
        // Cleared so that observeCoinChanges registers again against the next view's lifecycle
        // owner.
        observingCoin = false;
        try {
            CoinViewModel.getInstance().getWalletData().removeObservers(getViewLifecycleOwner());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Tears down what outlives the view. It leaves EventBus, cancels the weight animator, stops
     * the floating packet, and cancels both timers and the tip countdown, so no callback touches
     * views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件订阅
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
            floatPacketView.stopFloat();
        }

        //释放定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (missionTimerTask != null) {
            missionTimerTask.cancel();
            missionTimerTask = null;
        }
        if (missionCountDownTimer != null) {
            missionCountDownTimer.cancel();
            missionCountDownTimer = null;
        }
        stopTipTimer();
    }

    /**
     * @param event
     *      "FEED_COUNT"：饲料数量变化
     *      "NEXT_GUIDE_STEP":下一步引导
     *      "GUIDE_CLOSE":引导结束
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        // Events are matched by their type string. FEED_COUNT and NEXT_GUIDE_STEP return only when
        // their data is an Integer. Otherwise control falls through to the later checks, which do
        // not match those types, so nothing happens.
        if (event != null && !TextUtils.isEmpty(event.type)) {
            if (event.type.equals("FEED_COUNT")) {
                if (event.data instanceof Integer) {
                    int feedData = (int) event.data;
                    if (chickBean != null) {
                        // Example: with a chick feed of 2 and an available count of 3, data 2
                        // gives a feed of 4 and a count of 1, so both marks stay visible and show
                        // 1. Data 3 would bring the count to 0 and hide both marks.
                        chickBean.setFeed(chickBean.getFeed() + feedData);
                        //可领取数量减少
                        availableFeedCount = availableFeedCount - feedData;
                        if (constraintSet == null) {
                            return;
                        }
                        if (availableFeedCount > 0) {
                            constraintSet.setVisibility(missionCornerMarkView.getId(), View.VISIBLE);
                            constraintSet.setVisibility(cornerMarkView.getId(), View.VISIBLE);
                            cornerMarkView.setText(availableFeedCount + "");
                            missionCornerMarkView.setText(getStringSafe(R.string.can_get_feed_count, availableFeedCount));
                        } else {
                            constraintSet.setVisibility(missionCornerMarkView.getId(), View.INVISIBLE);
                            constraintSet.setVisibility(cornerMarkView.getId(), View.INVISIBLE);
                        }
                        constraintSet.applyTo(parentLayout);
                    }
                    return;
                }
            }
            if (event.type.equals("NEXT_GUIDE_STEP")) {
                if (event.data instanceof Integer) {
                    // Step 2 starts the get-feed guide activity, and step 4 lays the feed guide
                    // over the button. Any other step number is ignored.
                    if ((int) event.data == 2) {
                        openGetFeedGuide();
                    } else if ((int) event.data == 4) {
                        showFeedGuide();
                    }
                    return;
                }
            }
            // Ends guide mode. The floating packet shows again and resumes floating, and the
            // finger animation that showFeedGuide hid becomes visible again.
            if (event.type.equals("GUIDE_CLOSE")) {
                isGuide = false;
                if (floatPacketView != null) {
                    if (constraintSet != null) {
                        constraintSet.setVisibility(R.id.qfq_float_packet_view, View.VISIBLE);
                        constraintSet.applyTo(parentLayout);
                    }
                    floatPacketView.resumeFloat();
                }
                constraintSet.setVisibility(R.id.lottie_finger, View.VISIBLE);
                constraintSet.applyTo(parentLayout);
            } else if (event.type.equals("WITHDRAW_SUCCESS")) {
                //刷新首页数据
                loadIndexData(false);
            } else if (event.type.equals("FEED_CHICKEN")) {
                // Goes through the shared one-second throttle, so it merges with feed requests
                // from index loads and from the feed tip dialog.
                throttleFeed();
            } else if (event.type.equals("UPDATE_CHICKEN_WEIGHT")) {
                // Weight only moves up. A value that is not above the current weight leaves the
                // chick and the display unchanged, but every withdraw row still takes the new
                // weight as its current weight.
                if (event.data instanceof Double) {
                    double newWeight = (double) event.data;

                    if (chickBean != null) {
                        if (chickBean.getWeight() < newWeight) {
                            chickBean.setWeight(newWeight);
                            updateFeedView();
                        }
                    }
                    if (missionList != null) {
                        for (int i = 0; i < missionList.size(); i++) {
                            IndexMissionBean missionBean = missionList.get(i);
                            if (missionBean.getType() == 1) {
                                missionBean.setCurrentWeight(newWeight);
                                if (missionAdapter != null) {
                                    missionAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            } else if (event.type.equals("REDUCE_INDEX_MISSION_COUNT")) {
                if (event.data instanceof Integer) {
                    int subtractEventTimes = (int) event.data;
                    // Value 1 means the withdraw mission and value 2 the answer mission, the same
                    // type numbers the rows in missionList use. Any other value is ignored.
                    if (subtractEventTimes == 1
                            || subtractEventTimes == 2
                    ) {
                        if (chickBean != null) {
                            if (subtractEventTimes == 1) {
                                if (chickBean.getAddtiondraw() != null) {
                                    chickBean.getAddtiondraw()
                                            .setRemain(chickBean.getAddtiondraw().getRemain() - 1);
                                }
                            } else if (subtractEventTimes == 2) {
                                if (chickBean.getAnswer() != null) {
                                    chickBean.getAnswer().setRemain(chickBean.getAnswer().getRemain() - 1);
                                    // While answers remain, the next answer is frozen for 600 s,
                                    // which is ten minutes. The last answer clears the freeze, so
                                    // nothing counts down after it.
                                    if (chickBean.getAnswer().getRemain()>0) {
                                        //继续答题需要冻结
                                        chickBean.getAnswer().setFreezeseconds(10 * 60);
                                    } else {
                                        chickBean.getAnswer().setFreezeseconds(0);
                                    }
                                }
                            }
                        }
                        if (missionList != null) {
                            for (int i = 0; i < missionList.size(); i++) {
                                IndexMissionBean missionBean = missionList.get(i);
                                if (missionBean.getType() == subtractEventTimes) {
                                    missionBean.setRemain(missionBean.getRemain() - 1);
                                    if (subtractEventTimes == 2) {
                                        //答题后需要冻结
                                        if (missionBean.getRemain() > 0) {
                                            // Only a freeze on the row restarts the countdown.
                                            // That ticker then lowers both this row and the
                                            // chick's answer freeze by one each second.
                                            missionBean.setFreezeseconds(10 * 60);
                                            startMissionCountdown();
                                        }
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
                // Resets the coins and then reloads with isLoadMission true, so this reload does
                // not auto-feed.
                refreshIndexData();
            } else if (event.type.equals("NOTIFY_START_TIMER")) {
                // Clears the finished flag first, so a timer that already ran out can start again.
                // START_EXTRA_MISSION_TIMER below does not clear it, so that event only resumes a
                // timer that has not finished.
                tipTimerFinished = false;
                startTipCountdown();
            } else if (event.type.equals("REFRESH_FEEDING_STATUS")) {
                // In this class, this is the only place where feeding returns to false after a
                // successful feed.
                feeding = false;
            }else if (event.type.equals("PAUSE_EXTRA_MISSION_TIMER")) {
                stopTipTimer();
            }else if (event.type.equals("START_EXTRA_MISSION_TIMER")) {
                startTipCountdown();
            }

        }
    }

    /**
     * The initialized flag limits the setup to the first resume. Later resumes rely on the
     * visibility callbacks for refreshes instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (initialized) return;
        initialized = true;
        initAfterResume();
    }

    /**
     * 首次resume之后执行
     */
    public void initAfterResume() {
        // Setup for the first resume. The floating packet appears, the index data is fetched, a
        // native ad for this page is preloaded, and the red-packet text cycle starts.
        if (floatPacketView != null) {
            floatPacketView.show();
        }
        // The data arrives through resetCoin and then loadIndexData(true), so this first load
        // never auto-feeds.
        refreshIndexData();
        AdCacheUtil.loadNativeFeedAdById(getActivity(),AD_ID_CHICKEN_TASKREDPACKET_NATIVEFEED);
        //显示随机红包文案，并开始浮动红包动画
        showRandomRedPacketText();
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        // Posting refreshRunnable with no delay starts the cycle: slide out, pick a new amount,
        // slide in, wait 30 to 60 s, and repeat. The handler is created on the main looper if it
        // does not exist yet.
        uiHandler.post(refreshRunnable);
    }

    /**
     * 显示答题弹框
     */
    private void showAnswerAwardLater() {
        // Queued by handleFirstShow. scheduleNextTask is called whether or not the answer page
        // actually opened.
        showAnswerAwardDialog();
        scheduleNextTask();
    }

    /**
     * 判断是否打开迷你提现、提现或广告提现
     *
     * @param showDraw 是否判断迷你提现
     * @return 是否打开了提现页面
     */
    private boolean checkAdditionDraw(boolean showDraw) {
        // Nothing is offered unless the chick has addtiondraw data and either a mini draw with
        // uses left or the isaward flag. With showDraw, an absent or used-up mini draw makes
        // weight the test, and otherwise coins are the test. A weight of 310 against an award
        // weight of 300 queues the withdraw page, while 150 coins against a 200-coin mini draw
        // queues nothing. If no withdraw was queued, an addtiondraw remain above 0 queues the
        // extra red packet. True means exactly one task was queued.
        if (chickBean != null && chickBean.getAddtiondraw() != null) {
            if ((chickBean.getAddtiondraw().getMinidraw() != null && chickBean.getAddtiondraw().getMinidraw().getRemain() > 0) || chickBean.isIsaward()) {
                if (showDraw) {
                    if (chickBean.getAddtiondraw().getMinidraw() == null || chickBean.getAddtiondraw().getMinidraw().getRemain() <= 0) {
                        boolean canWithdrawMiniDraw = chickBean.getWeight() >= chickBean.getAwardweight();
                        if (canWithdrawMiniDraw) {
                            enqueueTask(this::openWithDrawNotify);
                            return true;
                        }
                    } else {
                        boolean canWithdrawMiniDraw = CoinViewModel.getInstance().getCoin() >= chickBean.getAddtiondraw().getMinidraw().getCoin();
                        if (canWithdrawMiniDraw) {
                            enqueueTask(this::openWithDrawDialog);
                            return true;
                        }
                    }
                }
                if (chickBean.getAddtiondraw().getRemain() > 0) {
                    enqueueTask(this::openExtraRedPacketDialog);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opened by the withdraw button. Unlike the queued variants, it sets no notifyClose extra and
     * does not advance the task queue.
     */
    private void openWithDraw() {
        Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
        startActivity(intent);
    }

    /**
     * 打开提现页面
     */
    private void openWithDrawNotify() {
        // Queued when the weight test in checkAdditionDraw passes.
        Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
        intent.putExtra("notifyClose", true);
        startActivity(intent);
        scheduleNextTask();
    }

    /**
     * 打开提现页面
     */
    private void openWithDrawDialog() {
        // Queued when the coin test in checkAdditionDraw passes.
        Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
        intent.putExtra("notifyClose", true);
        startActivity(intent);
        scheduleNextTask();
    }

    /**
     * 打开额外红包提现
     */
    private void openExtraRedPacketDialog() {
        // Sends the extra red-packet page the progress percentage and the number of remaining
        // uses. Progress is weight against award weight when no mini draw is left, and coins
        // against the mini draw's coin target otherwise. 120 coins against a 200-coin target gives
        // 60.
        Intent intent = new Intent(getContext(), ExtraRedPacketActivityDialog.class);
        int percent;
        if (chickBean.getAddtiondraw().getMinidraw() == null || chickBean.getAddtiondraw().getMinidraw().getRemain() <= 0) {
            //按鸡重量计算进度
            percent = (int) ((float) chickBean.getWeight() / chickBean.getAwardweight() * 100f);
        } else if (chickBean.getAddtiondraw().getMinidraw().getCoin() == 0) {
            percent = 0;
        } else {
            //按金币计算进度
            percent = (int) ((float) CoinViewModel.getInstance().getCoin() / chickBean.getAddtiondraw().getMinidraw().getCoin() * 100f);
        }
        // The percentage is capped at 100. A weight of 350 against 300 gives 116, which is sent as
        // 100, and a weight of 150 against 300 gives 50.
        intent.putExtra("percent", percent >= 100 ? 100 : percent);
        intent.putExtra("remain", chickBean.getAddtiondraw().getRemain());
        intent.putExtra("notifyClose", true);
        startActivity(intent);
        scheduleNextTask();
    }


    /**
     * Binds the views from the layout and wires the listeners. This runs before constraintSet
     * exists, so the touch listeners depend on onCreateView creating it before any touch arrives.
     */
    private void initViews() {
        //整个页面的布局
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        moneyView = (TextView) findViewById(R.id.tv_money);
        //提现按钮
        withdrawButton = (TextView) findViewById(R.id.tv_withdraw);
        //当前进度
        currentProgressView = (TextView) findViewById(R.id.tv_current_progress);
        //进度条
        progressBar = (ProgressBar) findViewById(R.id.pb);
        //手指动画
        fingerLottieView = (LottieAnimationView) findViewById(R.id.lottie_finger);
        //已提现的布局
        withdrawnGroup = (Group) findViewById(R.id.group_had_withdraw);
        //进度布局
        progressGroup = (Group) findViewById(R.id.group_progress);
        //鸡重量
        chickenWeightView = (TextView) findViewById(R.id.tv_chicken_weight);
        //鸡
        chickenLottieView = (LottieAnimationView) findViewById(R.id.lottie_chicken);
        //吃东西的小鸡
        chickenEatLottieView = (LottieAnimationView) findViewById(R.id.lottie_chicken_eat);
        //鸡食
        foodLayout = (FoodLayout) findViewById(R.id.food_layout);


        //进度条阴影
        progressShadowView = (ImageView) findViewById(R.id.pb_iv_shadow);
        //进度条的金币ICON
        goldIconView = (ImageView) findViewById(R.id.iv_pb_gold_icon);
        //右下角按钮
        indexButton = (ImageView) findViewById(R.id.iv_index_btn);

        //右下角按钮的角标
        cornerMarkView = (TextView) findViewById(R.id.tv_corner_mark);
        //任务角标
        missionCornerMarkView = (TextView) findViewById(R.id.tv_mission_corner_mark);



        //右下角按钮的ICON
        btnIconView = (ImageView) findViewById(R.id.iv_btn_icon);
        //任务ICON
        missionIconView = (ImageView) findViewById(R.id.iv_mission_icon);


        //右下角按钮内容
        btnContentView = (TextView) findViewById(R.id.tv_btn_content);

        //浮动红包
        floatPacketView = (QfqFloatPacketView) findViewById(R.id.qfq_float_packet_view);

        //任务列表
        contentRecyclerView = (RecyclerView) findViewById(R.id.rv_content);
        // No item animator is set, so the notifyItemChanged calls that the countdown makes each
        // second redraw rows without a change animation.
        contentRecyclerView.setItemAnimator(null);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //任务列表的adapter
        missionAdapter = new IndexMissionAdapter(getContext());
        //添加divider
        contentRecyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(13), RecyclerView.VERTICAL, false));
        contentRecyclerView.setAdapter(missionAdapter);


        //金币数量
        accountBalanceView = (MarqueeTextView) findViewById(R.id.tv_account_balance);
        danMuView = (DanMuView) findViewById(R.id.danmu_view);
        // A TextView scrolls its marquee only while it is focused or selected, which is why focus
        // is requested here.
        accountBalanceView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        accountBalanceView.requestFocus();

        //浮动红包布局
        redPacketLayout = (ConstraintLayout) findViewById(R.id.cl_red_packet);
        redPacketContentView = (TextView) findViewById(R.id.tv_red_packet_content);
        withdrawView2 = (TextView) findViewById(R.id.tv_withdraw2);

        // Tapping the floating packet opens the red-packet feed page.
        floatPacketView.setListener(()->{
            //打开饲料红包页面
            openRedPacketFeed();
        });

        //打开提现弹框
        QfqFunctionUtil.setClickEvent(withdrawButton,()->{
            openWithDraw();
        });

        //网页打开提现
        QfqFunctionUtil.setClickEvent(withdrawView2,()->{
            openWithdrawWeb();
        });



        ((Button)findViewById(R.id.btn)).setOnClickListener(v -> {
        });
        //按下缩小，抬起恢复并打开领取饲料页面
        missionIconView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press effect for the mission icon. Down shrinks it to 0.8. A move keeps it small
                // while the finger is over the icon and restores it once the finger leaves. Up
                // restores it and counts as a tap only inside the icon, after an 800 ms throttle
                // on the view. Returning true consumes every event.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN :{
                        constraintSet.setScaleX(v.getId(),0.8f);
                        constraintSet.setScaleY(v.getId(),0.8f);
                        constraintSet.applyTo(parentLayout);
                    }
                    break;
                    case MotionEvent.ACTION_MOVE : {
                        // Event coordinates are relative to the view, so x from 0 to the measured
                        // width and y from 0 to the measured height means the finger is still on
                        // the icon.
                        if (event.getX() >= 0 && event.getX() <= v.getMeasuredWidth() && event.getY() >= 0 && event.getY() <= v.getMeasuredHeight()) {
                            //手指在控件内，保持缩小
                            constraintSet.setScaleX(v.getId(),0.8f);
                            constraintSet.setScaleY(v.getId(),0.8f);
                            constraintSet.applyTo(parentLayout);
                            return true;
                        }
                        //手指跑到控件外边了，恢复大小
                        constraintSet.setScaleX(v.getId(),1f);
                        constraintSet.setScaleY(v.getId(),1f);
                        constraintSet.applyTo(parentLayout);
                    }
                    break;
                    case MotionEvent.ACTION_UP : {
                        constraintSet.setScaleX(v.getId(),1f);
                        constraintSet.setScaleY(v.getId(),1f);
                        constraintSet.applyTo(parentLayout);

                        if (event.getX() >= 0 && event.getX() <= v.getMeasuredWidth() && event.getY() >= 0 && event.getY() <= v.getMeasuredHeight()) {

                            //打开领取饲料页面
                            QfqFunctionUtil.throttle(v,()->{
                                openGetFeedDialog();
                            },800);
                        }
                    }
                    break;
                }

                //返回true消费掉触摸事件
                return true;
            }
        });

        //右下角按钮，按下缩小，抬起恢复
        indexButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same press handling as the mission icon, but the icon, corner mark and label
                // that sit over the button shrink and recover with it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        constraintSet.setScaleX(v.getId(),0.8f);
                        constraintSet.setScaleY(v.getId(),0.8f);
                        constraintSet.setScaleX(R.id.iv_btn_icon,0.8f);
                        constraintSet.setScaleY(R.id.iv_btn_icon,0.8f);
                        constraintSet.setScaleX(R.id.tv_corner_mark,0.8f);
                        constraintSet.setScaleY(R.id.tv_corner_mark,0.8f);
                        constraintSet.setScaleX(R.id.tv_btn_content,0.8f);
                        constraintSet.setScaleY(R.id.tv_btn_content,0.8f);
                        constraintSet.applyTo(parentLayout);
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        String xStr = "x->" + event.getX();
                        String yStr = "y->" + event.getY();
                        String widthStr = "itemWidth->" + v.getMeasuredWidth();
                        String heightStr = "itemHeight->" + v.getMeasuredHeight();
                        String leftStr = "" + v.getLeft();
                        String rightStr = "" + v.getRight();
                        String topStr = "" + v.getTop();
                        String bottomStr = "" + v.getBottom();
                        if (event.getX() >= 0 && event.getX() <= v.getMeasuredWidth() && event.getY() >= 0 && event.getY() <= v.getMeasuredHeight()) {
                            //手指在控件内，保持缩小
                            constraintSet.setScaleX(v.getId(),0.8f);
                            constraintSet.setScaleY(v.getId(),0.8f);
                            constraintSet.setScaleX(R.id.iv_btn_icon,0.8f);
                            constraintSet.setScaleY(R.id.iv_btn_icon,0.8f);
                            constraintSet.setScaleX(R.id.tv_corner_mark,0.8f);
                            constraintSet.setScaleY(R.id.tv_corner_mark,0.8f);
                            constraintSet.setScaleX(R.id.tv_btn_content,0.8f);
                            constraintSet.setScaleY(R.id.tv_btn_content,0.8f);
                            constraintSet.applyTo(parentLayout);
                            return true;
                        }
                        //手指跑到控件外边了，恢复大小
                        constraintSet.setScaleX(v.getId(),1f);
                        constraintSet.setScaleY(v.getId(),1f);
                        constraintSet.setScaleX(R.id.iv_btn_icon,1f);
                        constraintSet.setScaleY(R.id.iv_btn_icon,1f);
                        constraintSet.setScaleX(R.id.tv_corner_mark,1f);
                        constraintSet.setScaleY(R.id.tv_corner_mark,1f);
                        constraintSet.setScaleX(R.id.tv_btn_content,1f);
                        constraintSet.setScaleY(R.id.tv_btn_content,1f);
                        constraintSet.applyTo(parentLayout);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        constraintSet.setScaleX(v.getId(),1f);
                        constraintSet.setScaleY(v.getId(),1f);
                        constraintSet.setScaleX(R.id.iv_btn_icon,1f);
                        constraintSet.setScaleY(R.id.iv_btn_icon,1f);
                        constraintSet.setScaleX(R.id.tv_corner_mark,1f);
                        constraintSet.setScaleY(R.id.tv_corner_mark,1f);
                        constraintSet.setScaleX(R.id.tv_btn_content,1f);
                        constraintSet.setScaleY(R.id.tv_btn_content,1f);
                        constraintSet.applyTo(parentLayout);
                        if (event.getX() >= 0 && event.getX() <= v.getMeasuredWidth() && event.getY() >= 0 && event.getY() <= v.getMeasuredHeight()) {

                            // A release inside the button runs tryFeedOrRedPacket, the same action
                            // as the click listener, behind an 800 ms throttle on the view.
                            QfqFunctionUtil.throttle(v, () -> {
                                tryFeedOrRedPacket();
                            }, 800);
                        }
                    }
                    break;
                }


                //返回true消费掉触摸事件
                return true;
            }
        });
        // The touch listener consumes real taps; the feed guide's overlay passes its tap on with performClick.
        indexButton.setOnClickListener(v -> tryFeedOrRedPacket());

        //打开红包网页
        QfqFunctionUtil.setClickEvent(redPacketLayout,()->{
            openRedPacketWeb();
        });

    }

    /**
     * 引导中打开领饲料页面，否则加载任务数据并按状态处理
     */
    private void tryFeedOrRedPacket() {
        // During the guide, the tap goes straight to the get-feed page. Otherwise fetchMission
        // runs with isFirst true, and its result chooses the action from iconState.
        if (isGuide) {
            openGetFeedDialog();
        } else {
            loadMissionData(true);
        }
    }

    /**
     * Started when NEXT_GUIDE_STEP arrives with step 2.
     */
    public void openGetFeedGuide() {
        Intent intent = new Intent(getContext(), GetFeedGuideActivity.class);
        startActivity(intent);
    }
    /**
     * 显示饲料红包
     */
    private void openRedPacketFeed() {
        // Used by the floating packet and by the button when it is in the NORMAL state.
        openRedPacketFeedDialog();
    }
    /**
     * 响应返回键
     *
     * @return 是否拦截
     */
    @Override
    public boolean interceptsBackKey() {
        // The back key is intercepted only while the fragment is visible, something is queued and
        // no feed is running. Otherwise queueState is reset before returning false.
        if (visible && pendingTasks.size() > 0 && !feeding) {
            return true;
        }
        queueState = 0;
        return false;
    }
    /**
     * 打开领饲料页面
     */
    public void openGetFeedDialog() {


        // Used by the mission icon, and by the button during the guide or in the AVAILABLE state.
        // The guide flag goes along as an extra.
        Intent intent = new Intent(getContext(), GetFeedActivityDialog.class);
        intent.putExtra("isGuide", isGuide);
        startActivity(intent);
    }


    /**
     * Uses the test URL resource when the SDK config reports a test environment, and the normal
     * one otherwise. MyWebViewActivity shows the page with its title hidden.
     */
    private void openWithdrawWeb() {
        FragmentActivity activity = getActivity();
        //跳转链接组装
        String url;
        if ( SdkManager.getInstance().getConfig().isTestEnv()) {
            url = getStringSafe(R.string.with_draw_web_url_test);
        } else {
            url = getStringSafe(R.string.with_draw_web_url_normal);
        }
        PageConfig urlBuilder = new PageConfig().setUrl(url).setTitleVisible(false);
        WebViewCallbacks.openPageModel(activity, urlBuilder.setTargetClass(MyWebViewActivity.class));
    }
    /**
     * Same as openWithdrawWeb, but with the red-envelope URLs. It is opened from the red-packet
     * layout.
     */
    private void openRedPacketWeb() {
        FragmentActivity activity = getActivity();
        //跳转链接组装
        String url;
        if ( SdkManager.getInstance().getConfig().isTestEnv()) {
            url = getContext().getResources().getString(R.string.city_welfare_red_envelopes_web_url_test);
        }else {
            url = getContext().getResources().getString(R.string.city_welfare_red_envelopes_web_url_normal);
        }
        PageConfig urlBuilder = new PageConfig().setUrl(url).setTitleVisible(false);
        WebViewCallbacks.openPageModel(activity, urlBuilder.setTargetClass(MyWebViewActivity.class));
    }

    /**
     * Redraws the chick area from chickBean and returns at once when there is no chick. The
     * floating packet follows the guide flag. Then the weight picks the layout: the withdraw
     * layout at or above the award weight, the progress layout below it. Both cases animate the
     * bar toward the weight over 3 s.
     */
    private void updateFeedView() {
        if (chickBean == null) {
            return;
        }
        if (isGuide) {
            floatPacketView.pauseFloat();
            constraintSet.setVisibility(R.id.qfq_float_packet_view, View.GONE);
        } else {
            floatPacketView.resumeFloat();
            constraintSet.setVisibility(R.id.qfq_float_packet_view, View.VISIBLE);
        }
        // Example: an award weight of 300 with a weight of 300 or more shows the withdraw group,
        // while 299.9 keeps the progress group.
        if (chickBean.getWeight() >= chickBean.getAwardweight()) {
            //重量达到提现重量，显示提现布局
            constraintSet.setVisibility(R.id.group_progress, View.GONE);
            constraintSet.setVisibility(R.id.group_had_withdraw, View.VISIBLE);
            // With isaward set, the amount and the withdraw button show. Without it, the text for
            // a withdrawal already made replaces the amount and the button is hidden.
            if (chickBean.isIsaward()) {
                // Divided by ten at two places. An award weight of 300 shows "30.00元", and 305
                // shows "30.50元".
                String amount = new BigDecimal(chickBean.getAwardweight()).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                // The integer part gets the large bold span and the rest the smaller one. The
                // amount always contains a dot because it is scaled to two places.
                String prefix = amount.substring(0, amount.indexOf('.'));
                String totalStr = amount + "元";


                SpannableString spannableString = new SpannableString(totalStr);
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), prefix.length(), totalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                moneyView.setText(spannableString);
                constraintSet.setVisibility(R.id.tv_money, View.VISIBLE);
                constraintSet.setVisibility(R.id.tv_withdraw, View.VISIBLE);
            } else {
                //显示已经提现
                moneyView.setText(getStringSafe(R.string.hadWithdrawal));
                constraintSet.setVisibility(R.id.tv_withdraw, View.GONE);
            }
            constraintSet.applyTo(parentLayout);

            // The bar still animates here even though its group is hidden, so progressValue and
            // the weight texts stay up to date.
            animateProgress(progressValue, (float) chickBean.getWeight(), 3000);
        } else {
            constraintSet.setVisibility(R.id.group_progress, View.VISIBLE);
            constraintSet.setVisibility(R.id.group_had_withdraw, View.GONE);
            constraintSet.applyTo(parentLayout);
            //显示进度加载动画
            progressBar.setMax(chickBean.getAwardweight());
            animateProgress(progressValue, (float) chickBean.getWeight(), 3000);
            //重量除以10得到金额
            BigDecimal bigDecimal = new BigDecimal(chickBean.getWeight());
            String showMsg = bigDecimal.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
            if (!TextUtils.isEmpty(showMsg) && showMsg.contains(".")) {
                String[] split = showMsg.split("\\.");
                if (split.length == 2) {
                    String prefix = "" + split[0];
                    String suffix = "." + split[1] + "元";
                    String totalStr = prefix + suffix;
                    SpannableString spannableString = new SpannableString(totalStr);
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), prefix.length(), totalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    moneyView.setText(spannableString);
                }
            }
        }
    }


    /**
     * 进度条动画
     * @param start 起始值，对应progressValue
     * @param progress 目标值
     * @param duration 时长
     */
    private void animateProgress(float start, float progress, long duration) {
        // Each frame stores the value in progressValue, moves the bar, resizes its shadow and
        // rewrites the progress and weight texts. chickBean must be set, because the frame reads
        // its award weight.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
        }
        // The start value is normally progressValue, so a new animation continues from where the
        // bar stands, even if the old one was cut off partway.
        progressAnimator = ValueAnimator.ofFloat(start, progress);
        progressAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();

            if (progressBar != null) {
                progressValue = value;
                progressBar.setProgress((int) value);
            }

            //根据进度设置进度条阴影的宽度
            int pbWidth = progressBar.getMeasuredWidth();
            // This is integer math on the truncated value. A value of 150 on a bar 600 px wide
            // with a maximum of 300 gives 300 px minus 10 dp. A width of zero or less leaves the
            // shadow as it was.
            int lineWidth = (int) value * pbWidth / progressBar.getMax() - SizeUtils.dp2px(10);
            if (lineWidth > 0) {
                constraintSet.constrainWidth(R.id.pb_iv_shadow, lineWidth);
                progressShadowView.setImageResource(R.drawable.pb_shadow);
                constraintSet.applyTo(parentLayout);
            }

            //保留两位小数
            BigDecimal bigDecimal = new BigDecimal(value);
            String viewProgress = bigDecimal.setScale(2,  RoundingMode.HALF_UP).toPlainString();
            if (!TextUtils.isEmpty(viewProgress) && viewProgress.contains(".")) {
                String[] split = viewProgress.split("\\.", 2);
                if (split.length == 2) {
                    if (!TextUtils.isEmpty(split[1]) && Integer.parseInt(split[1])<=0) {
                        //不带小数
                        viewProgress = split[0];
                    }
                }
            }
            chickBean.getWeight();
            int deducted = chickBean.getAwardweight();

            // The tip string is filled with the shown weight and the award weight.
            String totalStr = String.format(getStringSafe(R.string.withdrawalTips2), viewProgress, "" + deducted);
            SpannableString spannableString = new SpannableString(totalStr);
            //金色
            int yellowColor = getColorSafe(R.color.fffff500);
            // -1 is the no-colour result of getColorSafe. In that case the text is shown without
            // colour.
            if (yellowColor != -1) {
                try {
                    // The colour offsets assume four characters before the first argument and four
                    // between the two arguments. The last span runs from four characters before
                    // the end to one before the end. If an index falls outside the text, setSpan
                    // throws, and the catch still shows the uncoloured text.
                    spannableString.setSpan(new ForegroundColorSpan(yellowColor), 4, viewProgress.length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(yellowColor), viewProgress.length() + 4 + 4, viewProgress.length() + 4 + 4 + ("" + deducted).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(yellowColor), spannableString.length() - 4, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    currentProgressView.setText(spannableString);
                    chickenWeightView.setText(String.format(getStringSafe(R.string.ckWeight), viewProgress));
                    return;
                }
            }
            currentProgressView.setText(spannableString);
            chickenWeightView.setText(String.format(getStringSafe(R.string.ckWeight), viewProgress));
        });
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }

    /**
     * 显示红包文本
     */
    private void showRandomRedPacketText() {
        // nextInt(6) returns 0 to 5, one index for each entry, so each of the six amounts is
        // equally likely. The chosen amount is formatted into the red-packet string.
        Random random = new Random();
        int[] moneyArray = new int[]{20, 30, 50, 80, 100, 200};
        int index = random.nextInt(6);
        String indexMsg = "index--->" + index+",moneyValue="+moneyArray[index];
        redPacketContentView.setText(getStringSafe(R.string.red_packet_content,moneyArray[index]));
    }

    /**
     * 红包消失动画
     */
    private void animateRedPacketOut() {
        //上移并变透明
        TranslateAnimation trans = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_PARENT, -0.4f);
        // Slide-out half of the red-packet cycle. The packet rises by 40% of the parent's height
        // and fades to 0.2 alpha over one second. When that ends, it is hidden at full alpha, gets
        // a new amount and slides back in.
        trans.setDuration(1000);
        trans.setFillAfter(true);
        trans.setInterpolator(new LinearInterpolator());

        Animation alphaAnimation = new AlphaAnimation(1, 0.2f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(trans);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the packet and restoring its alpha here gives the slide-in a known
                // starting state, while its own animation fades it in from 0.2.
                constraintSet.setVisibility(redPacketLayout.getId(),View.INVISIBLE);
                constraintSet.setAlpha(redPacketLayout.getId(),1f);
                constraintSet.applyTo(parentLayout);
                //换一个金额后再滑入
                showRandomRedPacketText();
                slideInRedPacket();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        redPacketLayout.startAnimation(animationSet);


    }

    /**
     * 红包滑入
     */
    private void slideInRedPacket() {
        //划入的动画
        TranslateAnimation trans = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.8f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        // Slide-in half of the cycle. The packet rises from 80% of its own height below its place
        // and fades from 0.2 to full alpha over one second. Its end posts the next slide-out.
        trans.setDuration(1000);
        trans.setFillAfter(true);
        trans.setInterpolator(new LinearInterpolator());

        Animation alphaAnimation = new AlphaAnimation(0.2f, 1f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(trans);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (uiHandler == null) {
                    uiHandler = new Handler(Looper.getMainLooper());
                }
                Random random = new Random();
                // nextInt(31) returns 0 to 30, so the pause lasts 30 to 60 s, both ends included.
                int randomSecondsValue = random.nextInt(31)+30;
                String messageStr = "randomSecondsValue--->"+randomSecondsValue;
                //30到60秒后再次播放消失动画
                uiHandler.postDelayed(refreshRunnable, randomSecondsValue * 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        redPacketLayout.startAnimation(animationSet);
        // Made visible right after the animation starts, which undoes the INVISIBLE set at the end
        // of the slide-out.
        constraintSet.setVisibility(redPacketLayout.getId(), View.VISIBLE);
        constraintSet.applyTo(parentLayout);


    }

    /**
     * 加载任务数据
     *
     * @param isFirst 是否按按钮状态执行对应操作
     */
    private void loadMissionData(boolean isFirst) {
        // Fetches the daily missions and recomputes the feed count and button state. A null result
        // resets the count to 0 and the state to NORMAL. Only with isFirst does the state also
        // trigger its action. Errors show the message as a toast when there is one.
        QuaraNexApi.getInstance().fetchMission(new ObserverHub<MissionBean>() {
            @Override
            public void onSuccess(MissionBean data) {
                missionBean = data;
                refreshMissionState();
                if (isFirst) {
                    switch (iconState) {
                        case ICON_STATE_AVAILABLE: {
                            openGetFeedDialog();

                            break;
                        }
                        case ICON_STATE_COUNTDOWN: {
                            // Only one ad at a time. The flag stays set until the ad callback in
                            // showFeedDialog clears it.
                            if (!feedLoadingShown) {
                                feedLoadingShown = true;

                                if (feedLoadingDialog == null) {
                                    feedLoadingDialog = new FeedLoadingDialogFragment();
                                }
                                if (!feedLoadingDialog.isAdded() && !getChildFragmentManager().isDestroyed()) {
                                    feedLoadingDialog.show(getChildFragmentManager(), "feedLoading");
                                }
                                // While the FIRST_LOAD_MISSION_TYPE_3_AD flag is missing or true,
                                // the A/B path is tried first. Once an A/B variant succeeds the
                                // flag becomes false, and later taps go straight to the default
                                // reward ad.
                                if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true)) {
                                    //先获取ABTest
                                    loadMissionAd(AD_ID_CHICKEN_GETFODDERNOW_REWARD);
                                } else {
                                    showFeedDialog(AD_ID_CHICKEN_GETFODDERNOW_REWARD, false, false);
                                }
                            }
                            break;
                        }
                        case ICON_STATE_NORMAL: {
                            openRedPacketFeed();
                            break;
                        }
                    }

                }


            }

            @Override
            public void onError(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }


    /**
     * 根据ABTest配置选择广告方式
     *
     * @param positionId 广告位id
     */
    private void loadMissionAd(String positionId) {
        // Only an Integer A/B value other than -1 starts the query. A parameters value of
        // "feednpreward" picks the reward placement and "feednpfullscreen" the full-screen
        // placement, both with payFirst set. Any other answer, including a null response, uses the
        // placement passed in.
        AbTestRequest abTestRequest = new AbTestRequest();
        Object abData = AbTestManager.getInstance().getValue("ABTEST_MISSION_TYPE_3");
        if (abData instanceof Integer && (Integer) abData != -1) {
            Integer adId = (Integer) abData;
            abTestRequest.query(adId, new Listener() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        String jsonObjectStr = "jsonObject--->" + jsonObject.toString();
                        //解析返回的数据，进入对应的方案
                        String parametersStr = jsonObject.optString("parameters");
                        if (!TextUtils.isEmpty(parametersStr)) {
                            if (parametersStr.equals("feednpreward")) {
                                showFeedDialog(AD_ID_CHICKEN_NPGETFODDERNOW_REWARD, false, true);
                                return;
                            } else if (parametersStr.equals("feednpfullscreen")) {
                                showFeedDialog(AD_ID_CHICKEN_NPGETFODDERNOW_FULLSCREEN, true, true);
                                return;
                            }
                        }
                    }
                    //走默认逻辑
                    showFeedDialog(positionId, false, false);
                }
            });
        } else {
            showFeedDialog(positionId, false, false);
        }
    }

    /**
     * Loads and shows one ad for feed, then claims the feed. Both branches clear feedLoadingShown
     * and dismiss the loading dialog whatever the outcome. Only a successful ad calls submitFeed
     * with reportAd 3, and a failure shows a retry toast.
     */
    private void showFeedDialog(String positionId, boolean fullscreen, boolean payFirst) {
        if (fullscreen) {
            AdLoaderManager.loadFullScreenVideo(getActivity(), positionId, new ResponseCallback() {
                //onError回调的数据，加密后随领取请求提交
                public String extraData;

                @Override
                public void onResponse(boolean success, String jsonString) {
                    feedLoadingShown = false;
                    if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                        feedLoadingDialog.dismiss();
                    }
                    if (success) {
                        // Full-screen ads use page id 5 and the matching slot. The rewarded branch
                        // below uses 4.
                        int adSlot = AdConfigProvider.getAdSlot(5);
                        // The token is the AES-encrypted payload from onError when onError fired
                        // before this response, and null otherwise.
                        String token = extraData == null ? null : QfqAESUtil.encrypt(extraData);

                        submitFeed(jsonString, adSlot, 5, token, 3);

                        // Only the A/B variants clear the first-load flag and send the member
                        // flag. The default placement leaves the flag as it was.
                        if (payFirst) {
                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                            QuaraNexApi.getInstance().setMemberFlag(jsonString, extraData);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }

                @Override
                public void onError(String jsonStrings) {
                    extraData = jsonStrings;
                }
            });
        } else {
            AdLoaderManager.loadRewardedVideoSimple(getActivity(), positionId, new ResponseCallback() {
                //onError回调的数据，加密后随领取请求提交
                public String extraData;

                @Override
                public void onResponse(boolean success, String jsonString) {
                    feedLoadingShown = false;

                    if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                        feedLoadingDialog.dismiss();
                    }
                    if (success) {

                        int adSlot = AdConfigProvider.getAdSlot(4);
                        String token = extraData == null ? null : QfqAESUtil.encrypt(extraData);
                        // Rewarded views are also recorded with AdRecorder, which the full-screen
                        // branch does not do.
                        AdRecorder.record(jsonString, adSlot, 4, token);

                        submitFeed(jsonString, adSlot, 4, token, 3);
                        if (payFirst) {
                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                            QuaraNexApi.getInstance().setMemberFlag(jsonString, extraData);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }

                @Override
                public void onError(String jsonStrings) {
                    extraData = jsonStrings;
                }
            });
        }


    }

    /**
     * 广告结束后提交领取饲料
     */
    public void submitFeed(String adJson, Integer adId, Integer pageId, String token, int reportAd) {
        // Claims the day's mission award after an ad. reportAd picks the statistics source label:
        // 1 and 2 for the daily red packets, 3 for watching an ad, 4 for no ad. Any other value
        // sends no statistic. A true result shows the feed gained and posts FEED_COUNT, which this
        // fragment receives to add the feed to the chick and lower the claimable count.
        QuaraNexApi.getInstance().fetchTodayMissionAward(adJson, adId, pageId, token, reportAd, new ObserverHub<GetFeedResultBean>() {
            @Override
            public void onSuccess(GetFeedResultBean data) {
                if (data != null) {
                    String source;
                    switch (reportAd) {
                        case 1:
                            source = "每日领1次红包";
                            break;
                        case 2:
                            source = "每日领3次红包";
                            break;
                        case 3:
                            source = "看广告领取";
                            break;
                        case 4:
                            source = "免广告领取";
                            break;
                        default:
                            source = "";
                            break;
                    }
                    if (!TextUtils.isEmpty(source)) {
                        QfqStatistics.create("chickenGetFodder")
                                .params("chicken_getfodder_number", data.getFeed())
                                .params("chicken_getfodder_source", source)
                                .send();
                    }
                }
                if (data != null && data.isResult()) {
                    // A result with zero feed skips the dialog but still posts FEED_COUNT with 0.
                    // Closing the dialog feeds the chick through the throttle.
                    if (data.getFeed() > 0 && getChildFragmentManager() != null) {
                        FeedTipDialogFragment dialogFragment = new FeedTipDialogFragment(data.getFeed(),false);
                        dialogFragment.setCloseListener(new FeedTipDialogFragment.CloseListener() {
                            @Override
                            public void close() {
                                throttleFeed();
                            }

                        });
                        if (!dialogFragment.isAdded() && !getChildFragmentManager().isDestroyed()) {
                            dialogFragment.show(getChildFragmentManager(), "getFeedTipsDialogFragment");
                        }
                    }

                    EventBus.getDefault().post(new BusEvent("FEED_COUNT", data.getFeed()));
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort("" + msg);

            }
        });
    }



    /**
     * 防抖喂鸡
     */
    private void throttleFeed() {
        // Keyed by the string "feed" rather than by a view, so feed requests from events, dialog
        // closes and index loads all share the same 1000 ms throttle.
        QfqFunctionUtil.throttle("feed", () -> {
            tryFeed();
        }, 1000);
    }

    /**
     * 有饲料时喂鸡
     */
    private void tryFeed() {
        // Feeds only when the chick has feed left. Otherwise, including when there is no chick at
        // all, guide mode ends.
        if (chickBean != null) {
            if (chickBean.getFeed() > 0) {
                // The device vibrates for 500 ms only when the VIBRATE permission has been
                // granted.
                if (PermissionUtils.isGranted(Manifest.permission.VIBRATE)) {
                    //震动0.5s
                    VibrateUtils.vibrate(500);
                }
                feedChicken();
            } else {
                isGuide = false;
            }
        } else {
            isGuide = false;

        }
    }

    /**
     * 喂鸡API
     */
    public void feedChicken() {
        // Sends the feed request and then plays the feeding sequence. The food animation starts at
        // once, the eating chick replaces the idle one 1.4 s later, and the feed-success page
        // opens when the eating animation ends. On success, feeding stays true until
        // REFRESH_FEEDING_STATUS arrives.
        feeding = true;
        QuaraNexApi.getInstance().fetchFeedChick(new ObserverHub<FeedResultBean>() {
            @Override
            public void onSuccess(FeedResultBean data) {
                // The feed count is read before it is set to 0, so the statistic reports how much
                // was fed.
                int fedCount = chickBean != null ? chickBean.getFeed() : 0;
                if (data != null) {
                    feedResult = data;
                    if (chickBean != null) {
                        // Each call uses all the feed. The server returns the new weight, and the
                        // local feed drops to 0.
                        chickBean.setFeed(0);
                        chickBean.setWeight(data.getWeight());
                        updateFeedView();
                    }
                }
                if (chickBean != null) {

                    QfqStatistics.create("chickenFeeding")
                            .params("chicken_feeding_number", fedCount)
                            .params("chicken_weight", chickBean.getWeight()).send();
                }
                //刷新提现任务的鸡重量
                if (missionList != null) {
                    for (int i = 0; i < missionList.size(); i++) {
                        IndexMissionBean missionBean = missionList.get(i);
                        // Only weight-based withdraw rows, whose min coin is 0, take the new
                        // weight. Coin-based rows keep their coin progress.
                        if (missionBean.getType() == 1 && missionBean.getMinCoin() == 0) {
                            missionBean.setCurrentWeight(chickBean.getWeight());
                            if (missionAdapter != null) {
                                missionAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                if (foodLayout != null) {
                    foodLayout.start();
                }
                // The 1400 ms delay lets the food animation run before the chick starts eating.
                uiHandler.postDelayed(()->{

                            showEatAnimation();

                }, 1400);

            }

            // Shows the eating animation and hides the idle chick in one applyTo. When the eating
            // animation ends, the swap is undone and the feed-success page opens with the new
            // weight, the added weight, the award weight and the guide flag.
            private void showEatAnimation() {
                if (chickenEatLottieView != null) {
                    constraintSet.setVisibility(R.id.lottie_chicken_eat, View.VISIBLE);
                    if (!chickenEatLottieView.isAnimating()) {
                        chickenEatLottieView.playAnimation();
                    }

                    // Built only once, but attached again on every feed. Its end callback needs
                    // feedResult and chickBean to still be set.
                    if (feedAnimatorListener == null) {
                        feedAnimatorListener = new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (chickenLottieView != null) {
                                    constraintSet.setVisibility(R.id.lottie_chicken, View.VISIBLE);
                                }
                                constraintSet.setVisibility(R.id.lottie_chicken_eat, View.INVISIBLE);
                                constraintSet.applyTo(parentLayout);


                                //打开喂食成功提示框
                                if (feedResult != null) {
                                    Intent intent = new Intent(getContext(), FeedSuccessActivityDialog.class);
                                    intent.putExtra("weight", feedResult.getWeight());
                                    intent.putExtra("addWeight", feedResult.getAddweight());
                                    intent.putExtra("awardWeight", chickBean.getAwardweight());
                                    intent.putExtra("isGuide", isGuide);
                                    startActivity(intent);
                                }


                            }
                        };
                    }
                    chickenEatLottieView.addAnimatorListener(feedAnimatorListener);
                }

                if (chickenLottieView != null) {
                    constraintSet.setVisibility(R.id.lottie_chicken, View.INVISIBLE);
                }
                constraintSet.applyTo(parentLayout);
            }


            @Override
            public void onError(String msg) {
                // An error clears feeding at once, whereas success waits for an event.
                feeding = false;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort("" + msg);
                }
            }
        });
    }

    /**
     * 加载首页数据
     *
     * @param isLoadMission 为true时不自动喂鸡
     */
    private void loadIndexData(boolean isLoadMission) {
        // Fetches the index and rebuilds the chick display, the danmaku records and the mission
        // rows. It then restarts any answer freeze, watches the coin balance, auto-feeds leftover
        // feed, and reloads the missions for the corner marks. timerEnabled stays false until a
        // withdraw row is rebuilt. Errors are only shown as a toast.
        timerEnabled = false;
        QuaraNexApi.getInstance().fetchIndex(new ObserverHub<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean data) {
                if (data != null) {
                    // The withdraw records scroll over the page as danmaku.
                    ThreadUtils.runOnUiThread(() -> {
                        // Skipped when the fragment is detached before the UI thread runs it.
                        if (isAdded()) {
                            showDrawList(data.getDrawlist());
                        }
                    });
                    if (data.getChick() != null) {
                        chickBean = data.getChick();
                        ThreadUtils.runOnUiThread(() -> {
                            if (isAdded()) {
                                updateFeedView();
                            }
                        });
                        if (missionAdapter != null) {
                            missionAdapter.setChickBean(chickBean);
                        }
                        // The list object is kept and refilled, so the adapter's rows are rebuilt
                        // on every load.
                        if (missionList == null) {
                            missionList = new ArrayList<>();
                        } else {
                            missionList.clear();
                        }
                        //提现任务
                        if (chickBean.getAddtiondraw() != null && chickBean.getAddtiondraw().getMinidraw() != null && chickBean.getAddtiondraw().getMinidraw().getRemain() > 0) {
                            // A mini draw with uses left makes a coin-based withdraw row, holding
                            // the min coin and the current coin. Otherwise the isaward flag makes
                            // a weight-based row, holding the award weight and the current weight.
                            IndexMissionBean missionBean = new IndexMissionBean();
                            missionBean.setType(1);
                            missionBean.setResIcon(R.drawable.withdraw_mission_icon);
                            missionBean.setRemain(chickBean.getAddtiondraw().getRemain());
                            missionBean.setMinCoin(chickBean.getAddtiondraw().getMinidraw().getCoin());
                            missionBean.setCurrentCoin(CoinViewModel.getInstance().getCoin());
                            missionList.add(missionBean);
                        } else if (chickBean.isIsaward()) {
                            IndexMissionBean missionBean = new IndexMissionBean();
                            missionBean.setType(1);
                            missionBean.setResIcon(R.drawable.withdraw_mission_icon);
                            missionBean.setRemain(chickBean.getAddtiondraw() != null ? chickBean.getAddtiondraw().getRemain() : 0);
                            missionBean.setAwardWeight(chickBean.getAwardweight());
                            missionBean.setCurrentWeight(chickBean.getWeight());
                            missionList.add(missionBean);
                        }

                        // At this point the list can hold only the withdraw row, so a size of 1
                        // means it exists and the tip timer may run.
                        if (missionList.size() == 1 && missionList.get(0).getType() == 1) {
                            timerEnabled = true;
                        }

                        //答题任务，冻结中需要开启倒计时
                        boolean needResume = false;
                        // A freeze received from the server restarts the per-second countdown, so
                        // the row counts down and the answer popup appears when it ends.
                        if (chickBean.getAnswer() != null) {
                            IndexMissionBean missionBean = new IndexMissionBean();
                            missionBean.setType(2);
                            missionBean.setResIcon(R.drawable.answer_mission_icon);
                            missionBean.setRemain(chickBean.getAnswer().getRemain());
                            missionBean.setFreezeseconds(chickBean.getAnswer().getFreezeseconds());
                            if (chickBean.getAnswer().getFreezeseconds() > 0) {
                                needResume = true;
                            }

                            missionList.add(missionBean);
                        }

                        if (missionAdapter != null) {
                            missionAdapter.setMissions(missionList);

                        }

                        if (needResume) {
                            startMissionCountdown();
                        }

                        //监听金币变化
                        observeCoinChanges();
                    }
                    // dataLoaded is set even when the response has no chick, which lets later
                    // refreshes on becoming visible run.
                    dataLoaded = true;
                    if (!isGuide && chickBean != null) {
                        // Leftover feed is fed automatically only for loads with isLoadMission
                        // false, such as the reload after WITHDRAW_SUCCESS. The resetCoin path
                        // passes true.
                        if (chickBean.getFeed() > 0 && !isLoadMission) {
                            throttleFeed();
                        }
                    }

                    // Refreshes the corner marks and the button state without acting on them.
                    loadMissionData(false);


                }
            }

            @Override
            public void onError(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);

                }
            }
        });
    }

    /**
     * 监听金币变化，刷新金币和提现任务
     */
    private void observeCoinChanges() {
        // Registers a single wallet observer for the current view. Each change shows the coin
        // count in the balance marquee and copies it to every withdraw row. A failure while
        // handling a change is logged, and that update is skipped.
        if (!observingCoin) {
            observingCoin = true;
            try {
                CoinViewModel.getInstance().observeWallet(getViewLifecycleOwner(), new Observer<ApiResponse<RewardPanel>>() {
                    @Override
                    public void onChanged(ApiResponse<RewardPanel> response) {
                        try {
                            int coin = response.ext.getCoin();
                            accountBalanceView.setText("" + coin);
                            String coinMsg = "金币数发生变化--->" + coin;
                            if (missionList != null) {
                                for (int i = 0; i < missionList.size(); i++) {
                                    IndexMissionBean missionBean = missionList.get(i);
                                    if (missionBean.getType() == 1) {
                                        missionBean.getCurrentCoin();
                                        response.ext.getCoin();
                                        missionBean.setCurrentCoin(response.ext.getCoin());
                                        if (missionAdapter != null) {
                                            missionAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e("TAG", "errorMessage--->" + e.getMessage());
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Brings focus back to the balance view so its marquee keeps scrolling. Nothing happens when
     * the view is not bound or already has focus.
     */
    private void requestBalanceFocus() {
        if (accountBalanceView != null) {
            if (!accountBalanceView.isFocused()) {
                Log.e("TAG", "requestFocus");
                accountBalanceView.requestFocus();
            }
        }
    }

    /**
     * 任务冻结时间的倒计时
     */
    private void startMissionCountdown() {
        // A duration of Long.MAX_VALUE means the timer does not finish on its own. It ticks every
        // second until the next call or onDestroy cancels it. Each tick takes one second off every
        // row that has a freeze, and off the chick's answer freeze once for each such row. Only
        // answer rows get a freeze in this class.
        if (missionCountDownTimer != null) {
            missionCountDownTimer.cancel();
        }
        missionCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {


                if (missionList != null) {
                    for (int i = 0; i < missionList.size(); i++) {
                        IndexMissionBean missionBean = missionList.get(i);
                        if (missionBean.getFreezeseconds() > 0) {
                            if (chickBean != null && chickBean.getAnswer() != null) {
                                chickBean.getAnswer().setFreezeseconds(chickBean.getAnswer().getFreezeseconds() - 1);
                            }
                            missionBean.setFreezeseconds(missionBean.getFreezeseconds() - 1);
                            // When a row reaches 0, it gets status 1 and queues the answer popup.
                            // The popup opens only if answers remain and the chick's own answer
                            // freeze is also at 0.
                            if (missionBean.getFreezeseconds() <= 0) {
                                missionBean.setStatus(1);
                                //冻结结束，弹出答题
                                enqueueTask(() -> {
                                    showAnswerAwardDialog();
                                    scheduleNextTask();
                                });
                            }
                            if (missionAdapter != null) {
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
     * 根据任务数据计算可领取饲料数量和按钮状态
     */
    private void refreshMissionState() {
        // Starts from a count of 0 and the NORMAL state, then adds the unclaimed check-in feed and
        // the daily missions. Example: 5 unclaimed check-in feed plus an unfrozen type 3 gives 6
        // and AVAILABLE. The type 3 alone gives 1 and COUNTDOWN. Finally it sets the button icon,
        // the corner-mark visibility and both counts.
        availableFeedCount = 0;
        iconState = ICON_STATE_NORMAL;
        if (missionBean != null) {
            if (missionBean.getCheckin() != null) {
                //今日未签到时计入签到饲料
                int signDay = missionBean.getCheckin().getDay() - 1;
                // The check-in day counts from 1, so day 3 reads list index 2. A day outside the
                // list adds nothing.
                if (signDay >= 0 && missionBean.getCheckin().getList() != null && signDay < missionBean.getCheckin().getList().size()) {
                    MissionBean.CheckinBean.ListBean listBean = missionBean.getCheckin().getList().get(signDay);
                    if (listBean != null && !listBean.isIscheckin()) {
                        availableFeedCount += listBean.getFeed();
                        iconState = ICON_STATE_AVAILABLE;
                    }
                }
            }
            if (missionBean.getDaymissionlist() != null) {
                for (MissionBean.DaymissionlistBean daymissionlistBean : missionBean.getDaymissionlist()) {
                    // Types 3 to 6 count unless their status is 3. Type 5 adds its award count
                    // only at status 2, frozen or not. Types 3, 4 and 6 count only when not
                    // frozen.
                    if ((daymissionlistBean.getType() == 3 || daymissionlistBean.getType() == 4 || daymissionlistBean.getType() == 5 || daymissionlistBean.getType() == 6)
                            && daymissionlistBean.getStatus() != 3) {
                        if (daymissionlistBean.getType() == 5) {
                            if (daymissionlistBean.getStatus() == 2) {
                                if (daymissionlistBean.getData()!=null) {
                                    availableFeedCount += daymissionlistBean.getData().getAwardcount();
                                }
                            }
                        }else if (daymissionlistBean.getFreezeseconds() <= 0) {
                            // Type 3 adds 1 and switches to COUNTDOWN unless the state is already
                            // AVAILABLE. Type 4 adds 1 and forces AVAILABLE. Type 6 adds its award
                            // count without changing the state.
                            if (daymissionlistBean.getType() == 3) {
                                if (iconState != ICON_STATE_AVAILABLE) {
                                    iconState = ICON_STATE_COUNTDOWN;
                                }
                                availableFeedCount++;
                            } else if (daymissionlistBean.getType() == 4) {

                                availableFeedCount++;
                                iconState = ICON_STATE_AVAILABLE;

                            } else {
                                if (daymissionlistBean.getType() == 6 && daymissionlistBean.getData()!=null) {
                                    availableFeedCount += daymissionlistBean.getData().getAwardcount();
                                }


                            }
                        }
                    }
                }
            }
        }
        // The COUNTDOWN state shows the play icon, and the other states show the feed icon. A
        // drawable that fails to load leaves the old icon in place.
        if (iconState == ICON_STATE_COUNTDOWN) {
            Drawable drawable = getDrawableSafe(R.drawable.index_play_icon);
            if (drawable != null) {
                btnIconView.setImageDrawable(drawable);
            }
        } else {
            Drawable drawable = getDrawableSafe(R.drawable.index_feed_icon);
            if (drawable != null) {
                btnIconView.setImageDrawable(drawable);
            }
        }
        if (constraintSet != null) {
            if (availableFeedCount > 0) {
                constraintSet.setVisibility(missionCornerMarkView.getId(), View.VISIBLE);
                // In COUNTDOWN, the count on the button itself is hidden while the mission mark
                // still shows it.
                if (iconState == ICON_STATE_COUNTDOWN) {
                    constraintSet.setVisibility(cornerMarkView.getId(), View.INVISIBLE);
                } else {
                    constraintSet.setVisibility(cornerMarkView.getId(), View.VISIBLE);
                }

            } else {
                constraintSet.setVisibility(missionCornerMarkView.getId(), View.INVISIBLE);
                constraintSet.setVisibility(cornerMarkView.getId(), View.INVISIBLE);

            }
            constraintSet.applyTo(parentLayout);
        }
        //可领取饲料数量
        cornerMarkView.setText(availableFeedCount + "");
        missionCornerMarkView.setText(String.format(getStringSafe(R.string.can_get_feed_count), availableFeedCount));

    }

    /**
     * 重置鸡币后刷新首页数据
     */
    private void refreshIndexData() {
        // Both outcomes reload with isLoadMission true, so this reload does not auto-feed. A
        // failure also shows its message, or "resetCoin error" when there is none.
        QuaraNexApi.getInstance().resetCoin(new ObserverHub() {
            @Override
            public void onSuccess(Object data) {
                loadIndexData(true);
            }

            @Override
            public void onError(String msg) {
                loadIndexData(true);
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort("resetCoin error");
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 启动额外任务的提示定时器
     */
    private void startTipCountdown() {
        // Returns without starting when the timer is not enabled, is already running, or has
        // finished and not been cleared. Otherwise it counts down the stored remainder, which is
        // five minutes on a fresh start.
        if (!timerEnabled) {
            return;
        }
        if (tipTimerRunning) {
            return;
        }
        if (tipTimerFinished) {
            return;
        }
        tipCountDownTimer = new CountDownTimer(tipDurationMillis, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remainder on every tick is what lets a stopped timer resume, to
                // within a second.
                tipDurationMillis = millisUntilFinished;
            }


            @Override
            public void onFinish() {
                // When the time runs out, it resets to five minutes, the finished flag blocks
                // restarts, and a queued task checks the extra withdraw with showDraw true. If
                // nothing can be offered, the flag is cleared and a fresh five-minute count
                // starts. Otherwise the flag stays set.
                tipDurationMillis = 5* 60 * 1000;
                tipTimerFinished = true;
                enqueueTask(()-> {
                    boolean canWithdrawExtra = checkAdditionDraw(true);
                    if (!canWithdrawExtra) {
                        tipTimerFinished = false;
                        startTipCountdown();
                    }
                    scheduleNextTask();
                });
                stopTipTimer();

            }
        };
        try {
            tipCountDownTimer.start();
            // Marked as running only after start returns, so a failed start leaves the flag clear
            // and a later call can try again.
            tipTimerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止提示定时器
     */
    private void stopTipTimer() {
        // Cancels the timer but leaves tipDurationMillis and tipTimerFinished as they are, so the
        // next start resumes from the last tick's remainder.
        tipTimerRunning = false;
        if (tipCountDownTimer != null) {
            tipCountDownTimer.cancel();
            tipCountDownTimer = null;
        }
    }


    /**
     * Reached through openRedPacketFeed, from the floating packet and from the button in the
     * NORMAL state.
     */
    private void openRedPacketFeedDialog() {
        Intent intent = new Intent(getContext(), RedPacketFeedActivityDialog.class);
        startActivity(intent);
    }
    /**
     * 有答题机会且未冻结时打开答题页面
     */
    private void showAnswerAwardDialog() {
        // Opens only when answers remain and the chick's answer freeze is at 0. Otherwise the call
        // does nothing, so callers can queue it without checking first. The page receives the
        // current weight and the award weight.
        if (chickBean != null && chickBean.getAnswer() != null && chickBean.getAnswer().getRemain() > 0 && chickBean.getAnswer().getFreezeseconds() <= 0) {
            Intent intent = new Intent(getContext(), AnswerAwardActivityDialog.class);
            if (chickBean != null) {
                intent.putExtra("currentWeight", chickBean.getWeight());
                intent.putExtra("awardWeight", chickBean.getAwardweight());
            }
            startActivity(intent);
        }
    }

    /**
     * Returns null when the fragment is detached or the lookup fails. Callers then keep the
     * drawable they already had.
     */
    private Drawable getDrawableSafe(int drawableId){
        Drawable drawable = null;
        try {
            if (isAdded()) {
                drawable = getResources().getDrawable(drawableId,null);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
    /**
     * -1 means no colour. Callers compare against it and skip colouring when they get it.
     */
    private int getColorSafe(int colorId){
        int color = -1;
        try {
            if (isAdded()) {
                color = getResources().getColor(colorId,null);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Returns an empty string when the fragment is detached or the lookup fails. With no arguments
     * it uses getString without formatting. With arguments, they fill the resource's format
     * placeholders.
     */
    private String getStringSafe(int messageId,Object... args){
        String message = "";
        try {
            if (isAdded()) {
                if (args != null && args.length != 0) {
                    message = getResources().getString(messageId,args);
                } else {
                    message = getResources().getString(messageId);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
    /**
     * 加载新人配置，决定是否弹新人页面或签到页面
     */
    private void loadUserInfo() {
        // Loads the new-user settings and decides what opens first. A first-status of 1 opens the
        // newcomer page. Failing that, the check-in page may open automatically. Otherwise the
        // chain continues with checkGuideAndLoad. On error, or when the settings are empty, the
        // chain continues directly.
        QuaraNexApi.getInstance().fetchNpSetting(new ObserverHub<NpSettingBean>() {
            @Override
            public void onSuccess(NpSettingBean setting) {
                boolean openMain = true;
                userInfoLoaded = true;
                if (setting != null && setting.getExt() != null) {
                    // The saved config is also what the check-in test below reads.
                    NpSettingBean.saveConfig(setting.getExt());
                    if (setting.getExt().getFirstStatus() == 1) {
                        //需要弹新人页面
                        double npMoney = setting.getNpMoney();
                        double npGold = setting.getNpGold();
                        Intent intent = new Intent(getContext(), NewComerActivity.class);
                        intent.putExtra("chick_np_money",npMoney);
                        intent.putExtra("chick_np_gold",npGold);
                        startActivity(intent);
                    } else {
                        openMain = false;
                    }
                    RewardConfig redPacketConfig = setting.getExt();
                    // The automatic check-in needs all of these: auto-popup on, check-in open,
                    // countdown at 0, uses left, and no newcomer page just opened. It starts
                    // CheckInActivity with request code 20001. When the newcomer page opens,
                    // neither branch runs, and the chain resumes at a later refresh on becoming
                    // visible.
                    if (redPacketConfig.isAutoEjectWindow() && redPacketConfig.isCheckinIsOpen() && redPacketConfig.getCheckinCountdown() == 0 && redPacketConfig.getCheckinRemain() > 0 && !openMain) {
                        //自动弹出签到页面
                        CheckInActivity.launchForResult(getActivity(), 20001);
                    } else if (!openMain) {
                        checkGuideAndLoad();
                    }
                } else {
                    checkGuideAndLoad();
                }
            }

            @Override
            public void onError(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                // Errors still mark the settings as loaded and continue the chain, so a failed
                // request does not stop the page from starting.
                userInfoLoaded = true;
                checkGuideAndLoad();
            }
        });
    }

    private void checkGuideAndLoad() {

        // Until the guide has been recorded under GUIDE_KEY, the decision waits for the response
        // delivered to the registered listener. Once it is recorded, the chain goes straight to
        // handleWithdrawOrFeed.
        boolean isFirstGuideShowFinish = MMKV.defaultMMKV().decodeBool(GUIDE_KEY, false);
        if (!isFirstGuideShowFinish) {
            ListenerRegistry.getInstance().addListener(data -> handleGuideResponse(data));
        } else {
            handleWithdrawOrFeed();
        }
    }

    private void handleGuideResponse(JSONObject data) {
        // A null response counts as no guide page. A true isHaveFirstPage enters guide mode and
        // records it in MMKV, so later calls skip the listener.
        boolean isGuideShow = data != null ? data.optBoolean("isHaveFirstPage") : false;
        if (isGuideShow) {
            isGuide = true;
            //本地记录，只弹一次
            MMKV.defaultMMKV().encode(GUIDE_KEY, true);
            Intent intent = new Intent(getContext(), ChickenGuideActivity.class);
            getContext().startActivity(intent);
        } else {
            handleWithdrawOrFeed();
        }
    }

    private void handleWithdrawOrFeed() {
        if (withdrawPending) {
            // The first call opens the withdraw page and ends this pass. Later calls feed any
            // leftover feed, which also ends the pass, or otherwise go on to continueInitFlow.
            withdrawPending = false;
            Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
            startActivity(intent);
        } else if (chickBean != null && chickBean.getFeed() > 0) {
            throttleFeed();
            return;
        } else {
            continueInitFlow();
        }
    }

    /**
     * 继续初始化流程
     */
    private void continueInitFlow() {
        if (initialLoad) {
            initialLoad = false;
            // On the first pass only, a queued extra withdraw ends the pass before
            // handleFirstShow, which leaves firstShow set for the next pass. When nothing was
            // queued, the tip timer starts instead.
            if (checkAdditionDraw(false)) {
                return;
            } else {
                //开启定时器
                startTipCountdown();
            }
        }
        handleFirstShow();
    }

    /**
     * 第一次展示时弹出答题
     */
    private void handleFirstShow() {
        if (firstShow) {
            firstShow = false;
            enqueueTask(this::showAnswerAwardLater);
        } else if (visible) {
            // After the first show, later passes only run the tasks already queued, and only while
            // the page is visible.
            runPendingTasks();
        }
    }

    /**
     * 饲料用完后的新手引导
     */
    public void showFeedGuide() {
        // Hides the page's own finger animation while the guide draws its finger, and GUIDE_CLOSE
        // shows it again. The overlay points at the bottom-right button with the text for running
        // out of feed and is added to the activity's content root.
        constraintSet.setVisibility(R.id.lottie_finger, View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
        GuideView guideView = new GuideView(getContext());
        guideView.setTargetView(indexButton).setContentText(getStringSafe(R.string.runOutOfFodder))
                .setArrowTarget(indexButton).setHighlightView(indexButton).setShowFinger(true)
                .setTopOffset(-SizeUtils.dp2px(8))
                .setContentLocation(GuideView.ContentLocation.CENTER).setTextMarginBottom(-SizeUtils.dp2px(10));
        guideView.setLottieViewSize(SizeUtils.dp2px(120), SizeUtils.dp2px(150));
        guideView.setLottieRes("lottie/index/index_finger.json", null, true, true);
        List<GuideViewBean> list = new ArrayList<>();
        // The first entry highlights the button and carries the dimming colour when that colour
        // resolves. The second entry covers the corner mark.
        GuideViewBean bean = new GuideViewBean(indexButton, true, 0, new Rect());
        int bgColor = getColorSafe(R.color.cc000000);
        if (bgColor != -1) {
            bean.setBgColor(bgColor);
        }
        list.add(bean);
        list.add(new GuideViewBean(cornerMarkView, false, 0, new Rect()));
        guideView.show((ViewGroup) getActivity().findViewById(android.R.id.content), list);
    }


    /**
     * MMKV key that records that the first guide has been shown, so checkGuideAndLoad skips the
     * guide listener afterwards.
     */
    private static final String GUIDE_KEY = "guide_key";

    /**
     * Puts the withdraw records of the index ("nickname text") on the danmaku view, each once,
     * scrolling right to left in white on the page.
     */
    private void showDrawList(List<IndexDataBean.DrawlistBean> drawList) {
        // A null or empty list leaves the view as it was. Null records are skipped.
        if (danMuView == null || drawList == null || drawList.isEmpty()) {
            return;
        }
        List<LayoutItem> items = new ArrayList<>();
        for (IndexDataBean.DrawlistBean record : drawList) {
            if (record == null) {
                continue;
            }
            LayoutItem item = new LayoutItem();
            // A record with a nickname becomes the nickname, a space and the text. A record
            // without one is the text alone.
            item.text = (TextUtils.isEmpty(record.getNickname()) ? "" : record.getNickname() + " ") + record.getText();
            item.weight = SizeUtils.sp2px(13);
            item.gravity = 0xFFFFFFFF;
            item.enabled = false;
            item.setScale(2f);
            item.setContentHeight(1);
            items.add(item);
        }
        danMuView.setItems(items);
    }


    /**
     * Ad placement ids. The first is the default reward ad for feed. The next two are the reward
     * and full-screen variants chosen by the A/B answer. The last two are preloaded on the first
     * resume and in onCreateView.
     */
    private static final String AD_ID_CHICKEN_GETFODDERNOW_REWARD = "chicken_getfoddernow_reward";
    private static final String AD_ID_CHICKEN_NPGETFODDERNOW_REWARD = "chicken_npgetfoddernow_reward";
    private static final String AD_ID_CHICKEN_NPGETFODDERNOW_FULLSCREEN = "chicken_npgetfoddernow_fullscreen";
    private static final String AD_ID_CHICKEN_TASKREDPACKET_NATIVEFEED = "chicken_taskredpacket_nativefeed";
    private static final String AD_ID_CHICKEN_FEEDING_FEED = "chicken_feeding_feed";
}
