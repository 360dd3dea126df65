/*
 * Shows a seven-day check-in page, fills it from the RewardConfig held in CoinViewModel's check-in
 * LiveData, and runs two check-in paths against the server. onCreate builds the views and starts a
 * self-rescheduling banner of randomly generated reward lines. Each value the LiveData delivers
 * goes through onCheckinDataChanged into refreshCheckinView, which redraws the day cells, both
 * buttons and the countdown, and may schedule a five-second auto check-in. The normal path posts
 * checkinType 0 and shows a result dialog; if the user picks double, it plays a rewarded video and
 * calls Charge/MultipleDo. The red-packet path opens RewardVideoActivity, plays a rewarded video
 * two seconds later and posts checkinType 1 with the video's ecpm. One Handler carries the auto
 * check-in, banner and delayed video tasks, and onDestroy clears it along with the CountDownTimer.
 */
package com.sdk.app.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ui.rewardtip.corner.CornerFrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import app.reward.client.R;
import app.reward.sdk.model.RewardConfig;
import app.reward.sdk.dialog.RewardResultDialog;
import com.sdk.core.http.HttpRequest;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.DisplayUtils;
import app.util.AdCacheUtil;
import app.util.AppContext;
import app.util.ToastUtils2;
import app.util.StringUtils2;

import app.popupwindow.ServiceLocator;
import app.popupwindow.WebBridge;
import app.popupwindow.AdHelper;

import app.usercoin.ServerUrls;
import app.usercoin.CoinViewModel;

import app.reward.RewardDialogInfo;
import adcallback.AdSlotConfig;
import adcallback.VideoShowListener;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckInActivity extends AppCompatActivity {

    //签到布局
    private LinearLayout parentLayout;

    /**
     * 签到数据对象，包含签到相关的所有信息
     */
    private RewardConfig checkinData;
    
    /**
     * 签到广播文本显示组件，用于显示签到相关的广播信息
     */
    private TextView broadcastView;
    
    /**
     * 关闭按钮，点击后关闭签到页面
     */
    private ImageButton closeButton;
    
    /**
     * 每天状态图片背景数组，用于显示每天的签到状态
     */
    private ImageView[] dayBgViews;
    
    /**
     * 每天状态图片Lottie动画数组，用于显示每天的签到动画效果
     */
    private LottieAnimationView[] dayLottieViews;
    
    /**
     * 每天状态文本显示组件数组，用于显示每天的签到状态文本
     */
    private TextView[] dayStateViews;
    
    /**
     * 红包按钮，点击后触发红包签到流程
     */
    private ImageButton redPacketButton;
    
    /**
     * 普通按钮，用于非红包签到流程
     */
    private Button normalButton;
    
    /**
     * 倒计时文本显示组件，显示签到倒计时
     */
    private TextView countdownView;
    
    /**
     * 广告容器，用于展示签到相关广告
     */
    private CornerFrameLayout adContainer;
    
    /**
     * 控制红包按钮是否显示的标志位
     */
    private boolean displayRPBtn;

    /**
     * Handler用于执行延迟任务和定时器
     */
    private Handler handler = new Handler();
    
    /**
     * 自动签到倒计时Runnable任务
     */
    private Runnable autoCheckinRunnable;
    
    /**
     * 红包提示倒计时Runnable任务
     */
    private Runnable tipRunnable;
    
    /**
     * 红包提示轮询时间间隔（秒）
     */
    private int tipIntervalSeconds = 0;
    
    /**
     * 弱引用持有的Activity实例
     */
    private WeakReference<Activity> activityRef;
    
    /**
     * 倒计时定时器
     */
    private CountDownTimer countDownTimer;
    
    /**
     * 判断当前Activity是否处于活跃状态的静态标志位
     */
    private static boolean sActive = false;
    
    /**
     * 数据是否为最新的标志位
     */
    private boolean isLatestData = false;
    
    /**
     * 普通签到广告事件名
     */
    private final String feedEventName = "checkin_multiple_feed";
    
    /**
     * 普通红包广告请求事件名
     */
    private final String rewardEventName = "checkin_multiple_reward";

    /**
     * 启动签到Activity的静态方法
     * @param context 上下文环境
     */
    public static void launchForResult(Activity context, int reqCode) {
        // sActive is set in onCreate and cleared in onDestroy, so a launch is ignored while a
        // check-in page is open.
        if (sActive) {
            // 如果已经在前台，不再重复启动
            return;
        }
        Intent intent = new Intent(context, CheckInActivity.class);
        // launchForResult always sets this extra to true, so onCheckinDataChanged handles the
        // first value the LiveData delivers instead of skipping it.
        intent.putExtra("isLatestData", true);
        // Paired with the overridePendingTransition(0, 0) call in finish, so the page opens and
        // closes with no transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivityForResult(intent, reqCode);
    }
    
    /**
     * 组件初始化方法，在Activity创建时调用
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StringUtils2.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        // Ad, HTTP and dialog callbacks reach the activity through this reference; get() returns
        // null once the activity has been collected.
        activityRef = new WeakReference<>(this);
        
        initViews();
        // Starts the banner loop before any check-in data arrives. It keeps rescheduling itself on
        // handler until onDestroy or onCloseClick clears the queue.
        showRandomRedPacketTip();

        sActive = true;
        Intent intent = getIntent();
        if (intent != null) {
            isLatestData = intent.getBooleanExtra("isLatestData", isLatestData);
        }
        // Without the extra, checkinForResult(null, 0) asks CoinViewModel for fresh data.
        // onCheckinDataChanged then drops the first value delivered, so the page is drawn from a
        // later emission.
        if (!isLatestData) {
            CoinViewModel.getInstance().checkinForResult(null, 0);
        }
        // observe is bound to this activity's lifecycle, so onCheckinDataChanged runs on the main
        // thread only while the activity is started, and the observer is removed on destroy.
        CoinViewModel.getInstance().getCheckinLiveData().observe(this, this::onCheckinDataChanged);

        trackEvent("uvigm", false, "iho");
    }
    
    /**
     * 初始化UI组件和事件监听器
     */
    private void initViews() {
        // 顶部公告栏组件
        broadcastView = findViewById(R.id.broastTv);

        
        // 关闭按钮组件
        closeButton = findViewById(R.id.iv_close);
        // 每天背景位图
        dayBgViews = new ImageView[]{
                findViewById(R.id.iv_day1_bg),
                findViewById(R.id.iv_day2_bg),
                findViewById(R.id.iv_day3_bg),
                findViewById(R.id.iv_day4_bg),
                findViewById(R.id.iv_day5_bg),
                findViewById(R.id.iv_day6_bg),
                findViewById(R.id.iv_day7_bg)
        };
        // 特效位置
        dayLottieViews = new LottieAnimationView[]{
                findViewById(R.id.lv_day1),
                findViewById(R.id.lv_day2),
                findViewById(R.id.lv_day3),
                findViewById(R.id.lv_day4),
                findViewById(R.id.lv_day5),
                findViewById(R.id.lv_day6),
                findViewById(R.id.lv_day7)
        };
        // 状态文本
        dayStateViews = new TextView[]{
                findViewById(R.id.tv_day1_state),
                findViewById(R.id.tv_day2_state),
                findViewById(R.id.tv_day3_state),
                findViewById(R.id.tv_day4_state),
                findViewById(R.id.tv_day5_state),
                findViewById(R.id.tv_day6_state),
                findViewById(R.id.tv_day7_state)
        };
        // 倒计时文本
        countdownView = findViewById(R.id.tv_check_in_info);
        // The countdown label starts hidden; updateCountdownText shows it only when canCheckin is
        // false.
        countdownView.setVisibility(View.GONE);
        
        // 红包按钮组件
        redPacketButton = findViewById(R.id.btn_red_packet);
        
        // 普通签到按钮组件
        normalButton = findViewById(R.id.btn_normal);

        // 广告容器
        adContainer = findViewById(R.id.ad_container);

        // This block is set to INVISIBLE once a check-in starts: in checkInPacket, and after a
        // normal check-in succeeds (through getParentLayout).
        parentLayout = findViewById(R.id.ll_parent);

    }
    
    /**
     * 节流发起红包签到请求，并隐藏签到布局
     */
    private void checkInPacket() {
        // The request goes to QfqFunctionUtil.throttle under the key doCheckInPacket with a 2000
        // ms window. The hiding below sits outside the lambda, so it happens on every call.
        QfqFunctionUtil.throttle("doCheckInPacket", () -> {
            requestCheckInPacket();
        }, 2000);
        //签到布局隐藏，防止再次点击触发签到
        if (parentLayout != null) {
            parentLayout.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * 自动签到计时结束时调用
     */
    private void onAutoCheckinTimeout() {
        // The auto timer starts the red-packet flow only when the countdown is zero and a
        // check-in remains, as canCheckin reports.
        if (canCheckin()) {
            reportStatistics(0, "红包签到点击");
            checkInPacket();
        } else {
            // When no check-in is possible, the timer only reports the event and the page stays
            // open.
            reportStatistics(0, "赚取更多金币点击");
        }
        
        trackEvent("sxpkqwtjn",true,"joyjgjq");
    }
    
    // ==================== 签到相关逻辑处理方法 ====================
    
    /**
     * 更新签到天数显示
     * @param checkinDays 连续签到天数
     */
    private void updateCheckinDays(int checkinDays) {
        // Returns before any cell is touched when no data is stored yet. Coin texts are written
        // before the day states.
        if (checkinData == null) return;

        setDayCoinValues();
        updateDayStates(checkinDays);
    }
    
    /**
     * 更新每日签到状态
     * @param checkinDays 连续签到天数
     */
    private void updateDayStates(int checkinDays) {
        // 今日签到次数是否已用完
        boolean checkinCountdown = checkinData.getCheckinRemain() == 0;

        // size is min(checkinDays, 7): checkinDays 9 draws all seven cells, 0 draws none. Cells
        // past checkinDays are not touched here.
        int size = checkinDays > dayStateViews.length? dayStateViews.length : checkinDays;
        // 最多显示七天
        for (int i = 0; i < size; i++) {
            // 当前天数
            int day = i + 1;
            boolean isTheLastDay = day == 7;
            TextView stateView = dayStateViews[i];

            // Example with checkinDays 4 and remain 2: days 1 to 3 turn grey with 已领取, and day 4
            // gets the green bottom, 可领2次 and a looping Lottie. With remain 0, day 4 is drawn grey
            // as 已领取 like the others.
            boolean today = day == checkinDays;

            // 今天的签到
            if (today && !checkinCountdown) {
                // 设置今天的背景 isTheLastDay 第七天
                stateView.setBackgroundResource(isTheLastDay ? R.drawable.ten_green_big : R.drawable.tian_green_bottom);

                stateView.setText("可领" + checkinData.getCheckinRemain() + "次");
                LottieAnimationView lottieAnimationView = dayLottieViews[i];
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                // A repeat count of -1 means infinite, so the Lottie keeps looping.
                lottieAnimationView.setRepeatCount(-1);
                continue;
            }

            // Past days reach this branch, and so does today when no check-ins remain. The
            // background image and the state label are set separately.
            ImageView imageView = dayBgViews[i];


            // 第三天的背景特殊处理
            if (day == 3) {

                // Day 3 uses five_gray, day 7 uses ten_gray, and every other day uses tian_dark.
                imageView.setBackgroundResource(R.drawable.five_gray);
            } else  {
                // isTheLastDay 第七天
                imageView.setBackgroundResource(isTheLastDay ? R.drawable.ten_gray : R.drawable.tian_dark);
            }

            stateView.setBackgroundResource(isTheLastDay ? R.drawable.ten_gray_big : R.drawable.tian_gray_bottom);

            stateView.setText("已领取");

        }
    }
    
    /**
     * 设置每天可获得的金币
     */
    private void setDayCoinValues() {
        //金币列表
        List<Integer> checkinCoinList = checkinData.getCheckinCoinList();
        
        // Coins are written only when the list has exactly seven entries, one per day. A null list
        // or any other size leaves the coin labels as they are.
        if (checkinCoinList != null  && checkinCoinList .size() == 7) {

            trackEvent("buvwoayav",true,"fpm");

            // 第三天和第七天的金币不在此设置
            setTextById(R.id.tv_day1_coin,String.valueOf( checkinData.getCheckinCoinList().get(0)));
            setTextById(R.id.tv_day2_coin,String.valueOf( checkinData.getCheckinCoinList().get(1)));
            setTextById(R.id.tv_day4_coin,String.valueOf( checkinData.getCheckinCoinList().get(3)));
            setTextById(R.id.tv_day5_coin,String.valueOf( checkinData.getCheckinCoinList().get(4)));
            setTextById(R.id.tv_day6_coin,String.valueOf( checkinData.getCheckinCoinList().get(5)));
        }
    }



    /**
     * Looks the view up on every call and returns it after setting the text. The id must name a
     * TextView in this layout, or the cast or setText fails.
     */
    private TextView setTextById(@IdRes int id , CharSequence value)  {
        TextView textView = findViewById(id);
        textView.setText(value);
        return textView;
    }


    // ==================== 统计
    
    /**
     * 上报签到统计数据
     * @param goldEarned 获得的金币数量
     */
    private void reportStatistics(int goldEarned, String checkinEvent) {
        // Reads checkinData without a null check, so it must run after onCheckinDataChanged has
        // stored data. The timer and listeners that call it are all set up in refreshCheckinView
        // or later.
        QfqStatistics builder = QfqStatistics.create("checkinWindows")
                .params("checkin_times", checkinData.getCheckinTimes())
                .params("continuous_checkin_days", checkinData.getCheckinKeepDays())
                .params("account_coins", CoinViewModel.getInstance().getCoin())
                .params("windows_type", checkinData.getCheckinCountdown() == 0 ? "可签到" : "不可签到");
        
        // Zero means no reward here, so a coin value of 0 from the server leaves out
        // checkin_goldearned_number.
        if (goldEarned != 0) {
            builder.params("checkin_goldearned_number", goldEarned);
        }

        // When QfqStringUtil reports the event empty, checkin_event is left out.
        if (!QfqStringUtil.isStringEmpty(checkinEvent)) {
            trackEvent("lcuhbx",false,"jorr");
            builder.params("checkin_event", checkinEvent);
        }

        builder.send();
    }
    
    // ==================== 按钮相关方法 ====================
    
    /**
     * 更新普通按钮状态
     */
    private void updateNormalButton() {
        // Returns before the click handler is attached, so with isIscheckin false the normal
        // button stays hidden and has no handler from this call.
        if (!checkinData.isIscheckin()) {
            normalButton.setVisibility(View.GONE);
            return;
        }
        
        // With the red-packet button shown, the normal button is a plain text link, visible only
        // while canCheckin is true. The text includes the general coin amount when it is above 0,
        // e.g. 普通签到(50金币).
        if (displayRPBtn) {
            if (canCheckin()) {
                // 设置按钮可用状态
                normalButton.setBackground(null);
                if (checkinData.getCheckinFromGeneral() > 0) {
                    normalButton.setText("普通签到(" + checkinData.getCheckinFromGeneral() + "金币)");
                } else {
                    normalButton.setText("普通签到");
                }
                normalButton.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
                // The top margin is 2 dp in this mode and 18 dp in the other, converted to pixels
                // for the screen density.
                lp.topMargin = DisplayUtils.dipToPx(this, 2);
                normalButton.setLayoutParams(lp);
            } else {
                // 设置按钮不可用状态
                normalButton.setVisibility(View.GONE);
            }
        } else {
            // Without the red-packet button, the normal button becomes the main image button with
            // no text: normal_btn with a pulse when check-in is possible, otherwise sign_more_btn.
            if (canCheckin()) {
                // 设置按钮可用状态
                animScaleIn(normalButton);
                normalButton.setBackgroundResource(R.drawable.normal_btn);
            } else {
                normalButton.setBackgroundResource(R.drawable.sign_more_btn);
            }
            // 按钮样式改变，布局样式也应该相应调整
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
            lp.topMargin = DisplayUtils.dipToPx(this, 18);
            normalButton.setLayoutParams(lp);
            normalButton.setVisibility(View.VISIBLE);
            normalButton.setText(null);
        }
        
        // 设置点击事件
        QfqFunctionUtil.setClickEvent(normalButton, () -> {
            
            doNormalCheckin();
        });
    }
    
    /**
     * 更新红包按钮状态
     */
    private void updateRedPacketButton() {
        // The button is never set VISIBLE here. When displayRPBtn is true it keeps its layout
        // visibility, and only its background and pulse change.
        if (displayRPBtn) {
            if (canCheckin()) {
                //红包按钮缩放动画
                animScaleIn(redPacketButton);
                redPacketButton.setBackgroundResource(R.drawable.sign_red_btn_bg);
            } else {
                redPacketButton.setBackgroundResource(R.drawable.sign_more_btn);
            }
        } else {
            redPacketButton.setVisibility(View.GONE);
        }
        
        // 一直设置点击事件，在具体逻辑中处理不同情况
        redPacketButton.setOnClickListener(this::onRedPacketClick);
    }
    
    /**
     * 执行普通签到
     */
    private void doNormalCheckin() {
        // Proceeds when the red-packet button is shown (even if canCheckin is false) or when
        // check-in is possible; otherwise the click just closes the page.
        if (displayRPBtn || canCheckin()) {
            if (autoCheckinRunnable != null) {
                // Cancels the pending five-second auto check-in so it cannot start the red-packet
                // flow while this request runs.
                handler.removeCallbacks(autoCheckinRunnable);
            }

            trackEvent("pulwath",true,"cawsaafmhn");
            QfqPreferencesUtil.putBoolean(this, "normal_red_package", true);
            
            reportStatistics(0,"普通签到点击");

            
            // Preloads the rewarded video for rewardEventName, the slot requestVideoAd plays if
            // the user picks double.
            AdCacheUtil.loadVideoAdById(activityRef.get(), rewardEventName);
            // Posts checkinType 0 to Home/Checkin. The callback shows the result dialog on
            // success, and closes the page on null data or failure.
            HttpRequest.syncWithUrl(ServerUrls.getBaseUrl(), "Home/Checkin").putParam("checkinType", 0).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                // Handles the dialog's choice. double plays the rewarded video and, on success,
                // claims the multiplied reward through requestMultipleDo with the server's key;
                // any other choice closes the page.
                private void onDoubleRewardSelected(String ecpm, int coin, String which) {
                    if ("double".equals(which)) {

                        // 去看视频
                        callRequestVideoAd(CheckInActivity.this, ecpm, rewardEventName, feedEventName);

                        CheckInActivity.callReportStatistics(CheckInActivity.this, coin, "普通签到-翻倍奖励点击");
                    } else {
                        finish();
                    }
                }

                @Override
                public void onSuccess(JSONObject data) {
                    if (data != null) {

                        int coin = data.optInt("coin");

                        JSONObject mutiple = data.optJSONObject("mutiple");
                        // A missing mutiple object gives a count of 0 and an empty key, and the
                        // dialog still shows its 奖励翻倍 button.
                        int multiple = mutiple != null ? mutiple.optInt("mutiple") : 0;
                        String ecpm = mutiple != null ? mutiple.optString("key") : "";

                        reportStatistics(coin, "签到成功");



                        // 签到成功，弹出奖励弹窗
                        RewardResultDialog.launchFrom(activityRef.get(), new RewardDialogInfo()
                                .setTitle("获得奖励")
                                .setCoin(coin)
                                .setKey(feedEventName)
                                .setDesc(String.format("%d≈%.2f元", CoinViewModel.getInstance().getCoin(), CoinViewModel.getInstance().getCash()))
                                .setButtonText("奖励翻倍")
                                .setCount(multiple)
                                .setType("double")
                                .setCloseable(true)
                                .setAutoClose(true), CheckInActivity.this.getTag(), which -> onDoubleRewardSelected(ecpm, coin, which));

                        // 清除信息流缓存标记
                        MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);

                        // Hides the check-in block behind the dialog, as checkInPacket does on the
                        // red-packet path.
                        if (CheckInActivity.getParentLayout(CheckInActivity.this) != null) {
                            CheckInActivity.getParentLayout(CheckInActivity.this).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ToastUtils2.showShort(getApplicationContext(), "签到失败，请稍后再试");
                        finish();
                    }
                }
                
                @Override
                public void onFailure(String errorMessage) {
                    // Shows the server message when it is non-empty, otherwise the default text;
                    // either way the page closes.
                    ToastUtils2.showShort(getApplicationContext(), TextUtils.isEmpty(errorMessage) ? "签到失败，请稍后再试" : errorMessage);
                    finish();
                }
                
                @Override
                public void onComplete(boolean success) {
                    super.onComplete(success);

                }
            });
        } else {
            finish();
        }
    }
    
    /**
     * 红包签到按钮点击事件处理
     * @param view 被点击的视图
     */
    private void onRedPacketClick(View view) {
        // 处理当前按钮的点击逻辑
        if (canCheckin()) {
            // 如果有自动签到倒计时任务，则移除
            if (autoCheckinRunnable != null) {
                trackEvent("yhxi",false,"akxlkvd");
                handler.removeCallbacks(autoCheckinRunnable);
            }
        } else {
            // With no check-in possible, the button only closes the page.
            finish();
            trackEvent("qcxbjxefbi",false,"iqqwyxj");
            return;
        }

         if (canCheckin()) {
            reportStatistics(0, "红包签到点击");
            checkInPacket();
        } else {
            reportStatistics(0, "赚取更多金币点击");
            finish();
        }
    }

    // 关闭按钮点击
    private void onCloseClick(View view) {

        // Clears every pending task before reporting and closing: the auto check-in, the banner
        // loop and any delayed requestRewardVideo.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        reportStatistics(0, "关闭按钮点击");
        finish();
    }
    
    /**
     * 处理签到数据变化
     * @param newCheckinData 新的签到数据
     */
    private void onCheckinDataChanged(@Nullable RewardConfig newCheckinData) {
        // Drops exactly one value when the page was opened without isLatestData, treating it as
        // stale while the refresh asked for in onCreate is pending. Every later value is handled.
        if (!isLatestData) {
            isLatestData = true;
            return;
        }
        // A null value leaves the stored data and the view unchanged.
        if (newCheckinData != null) {
            this.checkinData = newCheckinData;

            if (checkinData.isCheckinIsOpen()) {
                // displayRPBtn is copied before the refresh because both button updaters and
                // doNormalCheckin read it.
                displayRPBtn = checkinData.isDisplayRPBtn();

                refreshCheckinView();
            } else {
                // 签到未开放，关闭页面
                finish();
            }

        }
    }
    
    /**
     * 刷新签到界面
     * 当签到数据发生变化时调用
     */
    private void refreshCheckinView() {
        if (checkinData == null) {
            return;
        }

        // Every refresh loads the checkin_feed ad into adContainer again, including refreshes
        // triggered by the countdown timer.
        AdLoaderManager.loadFeed(activityRef.get(), adContainer, "checkin_feed",null);
        // The close button shows only when getCheckinCloseAble() is exactly 1; any other value
        // hides it.
        closeButton.setVisibility(checkinData.getCheckinCloseAble() ==  1 ? View.VISIBLE : View.GONE);
        trackEvent("vfsmb",false,"aedc");
        // 设置关闭按钮的点击监听器
        closeButton.setOnClickListener(this::onCloseClick);
        // 更新签到天数显示
        updateCheckinDays(checkinData.getCheckinKeepDays());
        // 更新红包按钮状态
        updateRedPacketButton();
        // 更新倒计时显示
        updateCountdownText();
        // 更新普通按钮状态
        updateNormalButton();
        
        // Any earlier timer is removed first, so only one auto check-in is pending. After 5000 ms
        // onAutoCheckinTimeout runs, unless a click or close has removed it.
        if (checkinData.isIsautocheckin()) {
            if (autoCheckinRunnable != null) {
                handler.removeCallbacks(autoCheckinRunnable);
            }

            handler.postDelayed(
                    autoCheckinRunnable = this::onAutoCheckinTimeout,
                    5 * 1000
            );
        }

        // Reported on every refresh, so a countdown reaching zero reports the display event again.
        reportStatistics(0, "签到弹窗展示");
        AdCacheUtil.loadFeedAdById(activityRef.get(), feedEventName);

        trackEvent("kyw",true,"ykoltavw");
    }
    
    /**
     * 更新倒计时文本
     */
    private void updateCountdownText() {
        // Three cases: check-in possible hides the label; no check-ins left shows 明日再来吧; otherwise
        // a live countdown runs.
        if (canCheckin()) {
            countdownView.setVisibility(View.GONE);
        } else {
            countdownView.setVisibility(View.VISIBLE);

            //当前不可领取
            if (checkinData.getCheckinRemain() == 0) {
                //已领完，提示明天再来。
                countdownView.setText("明日再来吧");
            } else {
                countdownView.setText("距离下次签到：" + AppContext.getInstance(getApplicationContext()).formatTime(checkinData.getCheckinCountdown()));

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // getCheckinCountdown is in seconds: 90 gives a 90000 ms timer that ticks every
                // 1000 ms. Any previous timer is cancelled above, so only one updates the label.
                countDownTimer = new CountDownTimer(checkinData.getCheckinCountdown()*1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The cast binds before the division, so the fraction is dropped: 89500 ms
                        // shows as 89 seconds.
                        countdownView.setText("距离下次签到：" + AppContext.getInstance(getApplicationContext()).formatTime((int) millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Zeroing the countdown locally lets canCheckin turn true if check-ins
                        // remain. The whole page is then redrawn without a server call.
                        checkinData.setCheckinCountdown(0);
                        refreshCheckinView();
                    }
                };
                countDownTimer.start();
                
            }
        }
    }
    
    // ==================== 红包播报方法 ====================
    
    /**
     * 显示随机红包提示信息
     */
    private void showRandomRedPacketTip() {
        // Draws one banner line and reschedules itself. Each call replaces the pending runnable,
        // so only one loop runs.
        Random random = new Random();

        // 生成随机用户名（6位小写英文字母 + 100-998的随机数字）
        StringBuilder usernameBuilder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Math.random() is below 1, so the offset is 0 to 25 and the char is a to z.
            char randomChar = (char) ('a' + Math.random() * ('z' - 'a' + 1));
            usernameBuilder.append(randomChar);
        }
        String username = usernameBuilder.toString();
        // nextInt(899) gives 0 to 898, so the suffix is 100 to 998.
        int numberPart = 100 + random.nextInt(899); // 100-998的范围
        
        // 根据概率生成对应的红包金额
        String amountStr;
        // probability is an int from 0 to 99, so the fractional bounds act as integer cuts: 0-15
        // gives 6 (16 in 100), 16-23 gives 5.25, 24-32 gives 4.12, 33-41 gives 3.88, 42-61 gives
        // 2.16, 62-70 gives 2.24, 71-80 gives 1.88, and 81-99 gives 1.
        int probability = random.nextInt(100); // 0-99的随机数

        if (probability <= 15) {
            amountStr = "6";
        } else if (probability <= 23.75) {
            amountStr = "5.25";
        } else if (probability <= 32.5) {
            amountStr = "4.12";
        } else if (probability <= 41.25) {
            amountStr = "3.88";
        } else if (probability <= 61.25) {
            amountStr = "2.16";
        } else if (probability <= 70.0) {
            amountStr = "2.24";
        } else if (probability <= 80.0) {
            amountStr = "1.88";
        } else {
            amountStr = "1";
        }

        trackEvent("igmqlfg",true,"ahpmuuvk");
        // 构建完整的消息内容
        String messageText = "趣友" + username + numberPart + " 获得" + amountStr + "元红包";
        
        // 创建可变的SpannableString以设置不同颜色
        SpannableStringBuilder spannableString = new SpannableStringBuilder(messageText);
        
        // 设置"获得"后面的金额文字颜色为金色
        // 找到金额数字在字符串中的位置
        String prefixText = "趣友" + username + numberPart + " 获得";
        // With a six-letter name and a three-digit suffix, the prefix is 2 + 6 + 3 + 3 = 14 chars,
        // so an amount of 5.25 is colored over indexes 14 to 18.
        int amountStartIndex = prefixText.length();
        int amountEndIndex = amountStartIndex + amountStr.length();

        // 设置金额数字的颜色为金色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB821")),
                amountStartIndex, amountEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置文本内容
        broadcastView.setText(spannableString);

        trackEvent("mxtqbp",true,"sirkedm");

        // 随机生成下次更新的时间间隔（2-5秒），用整数表达
        tipIntervalSeconds = 2 + random.nextInt(4); // 2-5秒的随机间隔
        
        // 移除之前的定时任务
        if (tipRunnable != null) {
            handler.removeCallbacks(tipRunnable);
        }

        // 安排下一次更新
        tipRunnable = () -> showRandomRedPacketTip();
        handler.postDelayed(tipRunnable, tipIntervalSeconds * 1000); // 将秒转换为毫秒
    }


    @Override
    protected void onDestroy() {
        // Clearing sActive lets launchForResult open the page again. The timer and all handler
        // tasks are stopped so none of them touch the destroyed views.
        sActive = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * This accessor and the static call* methods below let anonymous callbacks and other classes
     * reach private members of a given instance.
     */
    public static LinearLayout getParentLayout(CheckInActivity activity) {
        return activity.parentLayout;
    }
    
    @Override
    public void finish() {
        // Zero animation ids remove the exit transition, matching the no-animation flag used when
        // opening.
        super.finish();
        // 去除退场动画
        overridePendingTransition(0, 0);
    }

    public static void callReportStatistics(CheckInActivity activity, int coin, String event) {
        activity.reportStatistics(coin, event);
    }

    /**
     * 请求签到红包
     */

    private void requestCheckInPacket() {
        // Reads the LiveData value directly instead of checkinData, and does nothing if no value
        // exists yet.
        RewardConfig rewardConfig = CoinViewModel.getInstance().getCheckinLiveData().getValue();

        if (rewardConfig == null) return;

        // Preloads the checkin_RP_reward video; requestRewardVideo plays it 2000 ms later through
        // handler. A close or destroy in between drops that request.
        AdCacheUtil.loadVideoAdById(activityRef.get(), "checkin_RP_reward");

        // 2秒后再请求激励视频
        handler.postDelayed(()-> requestRewardVideo(), 2000);

        // 根据连续签到天数确定提示文案
        int keepDays = rewardConfig.getCheckinKeepDays();
        String rp;

        // Days 3 and 7 get fixed texts. Otherwise the coin at index keepDays is shown, which is
        // the next day's entry: keepDays 2 reads index 2, day 3. A short list, or a coin of 0 or
        // less, gives "最高1元".
        switch (keepDays) {
            case 3:
                rp = "最高5元";
                break;
            case 7:
                rp = "最高15元";
                break;
            default:
                List<Integer> checkinCoinList = rewardConfig.getCheckinCoinList();
                int coin;
                if (checkinCoinList != null && checkinCoinList.size() > keepDays) {
                    coin = checkinCoinList.get(keepDays);
                } else  {
                    coin = 0;
                }
                if (coin > 0) {
                    rp = String.format("最高%d金币", coin);
                } else {
                    rp = "最高1元";
                }
                break;
        }

        // RewardVideoActivity receives the text under data, and opens right away, before the
        // delayed video request runs.
        Intent intent = new Intent(activityRef.get(), RewardVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", rp);
        startActivity(intent);
    }


    public static void callRefreshCheckinView(CheckInActivity activity) {
        activity.refreshCheckinView();
    }

    public static void callStartCheckinWithAdCode(CheckInActivity activity, String adCode) {
        activity.requestCheckinWithAdCode(adCode);
    }

    /**
     * Used by the double-reward choice: code is the server's key, position is the video slot, and
     * feedKey becomes the result dialog's key.
     */
    public static void callRequestVideoAd(CheckInActivity activity, String code, String position, String feedKey) {
        activity.requestVideoAd(code, position, feedKey);
    }

    /**
     * 播放翻倍奖励视频，成功后领取翻倍奖励
     */
    private void requestVideoAd(String code, String position, String feedKey) {
        // Plays the rewarded video for slot position without autoplay. On success
        // requestMultipleDo claims the multiplied reward with code; otherwise the page closes.
        AdLoaderManager.loadRewardedVideo(activityRef.get(), new AdSlotConfig()
                .setAdCode(position)
                .setAutoPlay(false), new VideoShowListener() {
            @Override
            public void onResponse(boolean isSuccess, String ecpm) {
                if (isSuccess) {
                    requestMultipleDo(code, feedKey);
                } else {
                    finish();
                }
            }

            @Override
            public void onVideoShow() {
                // Preloads the feed ad under feedKey once the video starts showing.
                AdCacheUtil.loadFeedAdById(activityRef.get(), feedKey);
            }
        });
    }

    private void requestRewardVideo() {
        // 先请求激励视频广告
        AdLoaderManager.loadRewardedVideo(activityRef.get(), new AdSlotConfig()
                .setAdCode("checkin_RP_reward")
                .setAutoPlay(false), new VideoShowListener() {
            @Override
            public void onResponse(boolean isSuccess, String ecpm) {
                if (isSuccess) {

                    // The ecpm string reported by the video becomes the ad code for the
                    // checkinType 1 request.
                    callStartCheckinWithAdCode(CheckInActivity.this, ecpm);
                } else {
                    finish();
                }
            }

            @Override
            public void onVideoShow() {

                // The same slot name as feedEventName, which the success dialog uses as its key.
                AdCacheUtil.loadFeedAdById(activityRef.get(), "checkin_multiple_feed");

            }
        });
    }

    private void requestCheckinWithAdCode(String adCode) {
        String codeInfo = "codeId:" + adCode;
        trackEvent("lvo",false,"cvbucu");

        // checkinType 1 marks the red-packet check-in. Ad parameters are added only for a
        // non-empty code, so an empty ecpm posts the check-in alone.
        HttpRequest httpRequest = HttpRequest.syncWithUrl(ServerUrls.getBaseUrl(), "Home/Checkin").putParam("checkinType", 1);

        if (!TextUtils.isEmpty(adCode)) {
            httpRequest.putParam("adcode", adCode);
            httpRequest.putParam("adtype", 4);
            httpRequest.putParam("tadc", AdHelper.mapTurnIndex(4));
        }

        httpRequest.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    int coin = data.optInt("coin");

                    CheckInActivity.callReportStatistics(CheckInActivity.this, coin, "签到成功");
                    // 成功弹窗
                    RewardResultDialog.start(activityRef.get(), new RewardDialogInfo().setCoin(coin)
                            .setKey(feedEventName)
                            .setDesc(String.format("%d≈%.2f元", CoinViewModel.getInstance().getCoin(), CoinViewModel.getInstance().getCash()))
                            .setAutoClose(true));

                } else {
                    ToastUtils2.showShort(getApplicationContext(), "签到失败，请稍后再试");
                }
                // Unlike the normal path, the page closes right after the dialog starts on
                // success, and null data shows a toast and closes too.
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils2.showShort(getApplicationContext(), TextUtils.isEmpty(errorMessage) ? "签到失败，请稍后再试" : errorMessage);
                finish();
            }
        });

    }

    public static WeakReference getActivityRef(CheckInActivity activity) {
        return activity.activityRef;
    }

    /**
     * ecpm is sent as code, and which becomes the dialog key. Callers pass the check-in response's
     * key and feedEventName.
     */
    private void requestMultipleDo(String ecpm, String which) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("code", ecpm);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Sends a GET to Charge/MultipleDo. Every outcome ends in finish, including errors and a
        // null response.
        ServiceLocator.getService().requestGet(ServerUrls.getBaseUrl(), "Charge/MultipleDo", jsonObject, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    finish();
                    return;
                }

                int status = response.optInt("status");

                JSONObject model = response.optJSONObject("model");

                int coin = 0;
                if (model != null) {
                    coin = model.optInt("coin");
                }

                // Success needs status 0, a model object and a coin value above 0; status 0 with
                // coin 0 just closes the page.
                if (status == 0 && model != null && coin > 0) {

                    try {

                        JSONObject ext = response.optJSONObject("ext");

                        // The description takes coin and cash from ext, not from CoinViewModel.
                        // Any exception while building the dialog is printed, and finally still
                        // closes the page.
                        RewardResultDialog.start(activityRef.get(), new RewardDialogInfo()
                                .setTitle("获得奖励")
                                .setCoin(coin)
                                .setKey(which)
                                .setDesc(String.format("%d≈%.2f元", ext.getInt("coin"),
                                        ext.optDouble("cash")))
                                .setAutoClose(true));

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        finish();
                    }

                } else {
                    finish();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                finish();
            }
        });
    }

    /**
     * Preloads the checkin_feed ad for any given activity without opening this page.
     */
    public static void openCheckinFeed(Activity activity) {
        AdCacheUtil.loadFeedAdById(activity, "checkin_feed");
    }

    /**
     * Pulses a view: scale from 1.0 to 1.1 around its center and alpha from 1.0 to 0.9, each over
     * 500 ms, reversing forever. A null view gets no animation.
     */
    public static void animScaleIn(View bindView){

        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1F, 1.1F, 1F, 1.1F, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);

        //淡化动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.9f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE); // 设置循环模式为反向（即先淡化后复原）
        alphaAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        alphaAnimation.setFillAfter(true); // 保持动画结束后的状态

        //融合动画
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        if (bindView != null){
            bindView.startAnimation(animationSet);
        }
    }


    // 奖励弹窗使用的标签
    private String getTag() {
        // Returns the runtime class's simple name, which is passed as the tag to
        // RewardResultDialog.launchFrom.
        return this.getClass().getSimpleName();
    }

    /**
     * 当前是否可以签到：倒计时已结束且还有剩余次数
     */
    public boolean canCheckin() {
        RewardConfig config = checkinData;
        // Example: countdown 0 with remain 2 gives true; countdown 30, remain 0, or no data yet
        // gives false.
        return config != null && config.getCheckinCountdown() == 0 && checkinData.getCheckinRemain() > 0;
    }

    // 不执行任何操作，仅返回固定值
    public static float trackEvent(String name, boolean flag, String extra) {
        return 0.89012897F;
    }
}
