/*
 * Shows a full-screen withdrawal panel whose grid of options is built from the server's withdrawal
 * list: a timed type 1 item, a regular coin item and an award item, with default selection in that
 * order. Selecting an option redraws the two action buttons through a shared ConstraintSet. A
 * click then leads to a direct withdrawal, to a rewarded video followed by a withdrawal or
 * ad-award request, or to WeChat login when the user is not logged in. Success paths open a
 * follow-up dialog activity and finish this one, optionally posting an event so the caller
 * restarts its timer. A one-second countdown reloads the list when the timed item expires, and the
 * back key is swallowed so only the close button leaves.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.WithDrawAdapter;
import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithDrawRuleDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithdrawFailDialogFragment;
import cn.evrizo.z_common.base_abstract.BaseActivity;
import cn.evrizo.z_common.divider.MGridDecoration;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import app.reward.sdk.model.ApiResponse;
import app.reward.sdk.model.RewardPanel;
import app.reward.sdk.model.UserSession;
import main.core.base.manager.SdkManager;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONObject;

import config.ListenerRegistry;

import app.util.ToastUtils2;

import app.share.ObservableFlag;

import app.usercoin.CoinViewModel;

import org.greenrobot.eventbus.EventBus;

import app.ads2.AdConfigProvider;

import event.BusEvent;

import app.share.WxApiHelper;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import adcallback.JsonUtils;

import listeners.Listener;

import report.AdRecorder;

import annotation.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawActivityDialog extends BaseActivity {
    private LottieAnimationView lottieFinger;
    private LinearLayout llWechatWithdraw;
    private LinearLayout llBalance;
    private ImageView ivBalanceTips;

    private ImageView ivClose;
    private TextView tvWithdrawRule;
    private TextView tvMoney;
    private RecyclerView rvWithdraw;
    private NativeFeedAdView nativeFeedAd;
    private TextView tvEmpty;

    private ConstraintLayout clContent;

    private ConstraintSet constraintSet;
    /**
     * Read once from the launching intent; passed on to follow-up dialogs and decides whether
     * closing posts NOTIFY_START_TIMER.
     */
    private boolean notifyClose;
    private CoinLoadDialogFragment coinLoadDialog;
    /**
     * Set when a rewarded video for the extra reward starts loading and cleared when the ad fails
     * or the award request returns, so repeated clicks cannot start a second load.
     */
    private boolean rewardLoading = false;
    /**
     * Set once a full-screen video on close has been requested and never cleared here, so a second
     * close click while the video is loading does nothing.
     */
    private boolean loginBinding = false;

    /**
     * Rebuilt on each successful list load; indices here match adapter positions and
     * selectedIndex.
     */
    private List<WithDrawItemBean> withdrawList;
    private WithDrawAdapter adapter;
    private WithDrawRuleDialogFragment ruleFragment;
    private WithdrawFailDialogFragment withdrawFailFragment;

    /**
     * Position of the selected option in withdrawList, or -1 after a reload that produced no
     * selectable option.
     */
    private int selectedIndex;
    /**
     * Coin count captured when the regular item was built; the wallet observer compares incoming
     * coin values against it.
     */
    private int currentCoin;
    /**
     * Weight from the list response, shown as the balance; type 3 items compare it with their
     * award weight.
     */
    private double balance;
    /**
     * Remaining extra-reward count from the index data; stays 0 until fetchIndex succeeds.
     */
    private int remainCount;

    /**
     * Records which item type took the default selection in the last load: 0 none, 1 timed, 2
     * regular, 3 award.
     */
    private int bonusType = 0;
    /**
     * Last value read from the withdrawNow ad switch; kept unchanged when the config omits the
     * switch.
     */
    private boolean withdrawNowEnabled = false;
    private CountDownTimer countDownTimer;
    /**
     * Guards against starting a second countdown while one is running.
     */
    private boolean timerStarted = false;
    /**
     * Once true, later reloads leave out the timed item, so an expired timed offer does not come
     * back for the rest of this activity's life.
     */
    private boolean countdownFinished = false;

    @Override
    public int getNavBarHeight() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_with_draw;
    }

    /**
     * Reads notifyClose first, then binds views before the click handlers and the recycler,
     * because both use the bound views; setupRecycler also starts the index and list requests.
     * Users not yet logged in get an observer on the WeChat bind flag, so a bind reported as ready
     * continues straight into withdrawing the selected item. Any exception from the login check is
     * printed, and the screen stays usable without that observer.
     */
    @Override
    public void onCreate3(@Nullable @NotNull Bundle savedInstanceState) {
        if (getIntent() != null) {
            notifyClose = getIntent().getBooleanExtra("notifyClose", false);
        }
        bindViews();
        bindClickListeners();
        setupRecycler();

        try {
            if (!CoinViewModel.getInstance().getSelectListener().isLoggedIn()) {
                observeWechatBind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindViews() {
        clContent = findViewById(R.id.cl_content);
        ivClose = findViewById(R.id.iv_close);
        tvMoney = findViewById(R.id.tv_money);
        tvWithdrawRule = findViewById(R.id.tv_withdraw_rule);
        rvWithdraw = findViewById(R.id.rv_withdraw);
        ivBalanceTips = findViewById(R.id.iv_balance_tips);
        llWechatWithdraw = findViewById(R.id.ll_wechat_withdraw);
        llBalance = findViewById(R.id.ll_balance);
        lottieFinger = findViewById(R.id.lottie_finger);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        tvEmpty = findViewById(R.id.tv_empty);

        // Cloning captures the layout's current constraints, so later setVisibility and applyTo
        // calls only toggle the visibility of the buttons, tips and empty text while keeping their
        // positions.
        constraintSet = new ConstraintSet();
        constraintSet.clone(clContent);
        // The native feed ad starts loading as soon as its view is bound.
        nativeFeedAd.load();
    }

    /**
     * The WeChat button runs the immediate-withdraw path, and the balance button runs the
     * extra-reward path, which needs a remaining count.
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(tvWithdrawRule, this::showWithdrawRule);
        QfqFunctionUtil.setClickEvent(llWechatWithdraw, this::onWithdrawNowClicked);
        QfqFunctionUtil.setClickEvent(llBalance, this::onWithdrawClicked);
    }

    /**
     * The fragment is created once and reused; the isAdded and destroyed-manager checks stop a
     * double show or a show after the activity is torn down.
     */
    private void showWithdrawRule() {
        if (ruleFragment == null) {
            ruleFragment = new WithDrawRuleDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !ruleFragment.isAdded()) {
            ruleFragment.show(getSupportFragmentManager(), "withdraw_rule");
        }
    }

    /**
     * Closing is gated by the MMKV flag isFirst, which defaults to true: the very first close on
     * this install stores false and closes at once. Later closes pass a listener whose callback
     * reads ad_config.afterWithdrawWindowClosed.onoff; when that is true it plays a full-screen
     * video before finishing, and otherwise it finishes immediately.
     */
    private void onCloseClicked() {
        boolean isFirst = MMKV.defaultMMKV().decodeBool("isFirst", true);
        if (isFirst) {
            MMKV.defaultMMKV().encode("isFirst", false);
            sendStartTimerEvent();
            finish();
        } else {
            // 提现窗口关闭后全屏视频开关
            ListenerRegistry.getInstance().removeListener(new Listener() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        JSONObject ad_config = jsonObject.optJSONObject("ad_config");
                        if (ad_config != null) {
                            JSONObject nextConfig = ad_config.optJSONObject("afterWithdrawWindowClosed");
                            if (nextConfig != null) {
                                boolean next = nextConfig.optBoolean("onoff");
                                // launchWithdrawPage closes the screen itself after the video, so
                                // this branch returns before the plain close below.
                                if (next) {
                                    launchWithdrawPage("chicken_wdpopup_fullscreen");
                                    return;
                                }
                            }
                        }
                    }
                    sendStartTimerEvent();
                    finish();
                }
            });
        }
    }

    /**
     * Only callers that launched with notifyClose true receive the timer restart event.
     */
    private void sendStartTimerEvent() {
        if (notifyClose) {
            EventBus.getDefault().post(new BusEvent("NOTIFY_START_TIMER", null));
        }
    }

    /**
     * Example: with remainCount 0, which includes any click before fetchIndex has answered, the
     * click only shows the rest-for-today toast; with 3 it starts the rewarded video.
     */
    private void onWithdrawClicked() {
        if (remainCount <= 0) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        requestWithdrawReward();
    }

    /**
     * Logged-in users go through the withdrawNow switch: when it is on, a rewarded video must
     * finish before withdrawSelectedItem runs; when it is off, the withdrawal runs directly. Users
     * who are not logged in are sent to WeChat login, and observeWechatBind resumes the withdrawal
     * if binding later reports ready.
     */
    private void onWithdrawNowClicked() {
        if (CoinViewModel.getInstance().getSelectListener().isLoggedIn()) {
            // 现在提现弹窗广告开关
            ListenerRegistry.getInstance().removeListener(new Listener() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        JSONObject ad_config = jsonObject.optJSONObject("ad_config");
                        if (ad_config != null) {
                            JSONObject nextConfig = ad_config.optJSONObject("withdrawNow");
                            if (nextConfig != null) {
                                boolean next = nextConfig.optBoolean("onoff");
                                withdrawNowEnabled = next;
                            }
                        }
                    }

                    if (withdrawNowEnabled) {
                        requestRightNowReward();
                    } else {
                        withdrawSelectedItem();
                    }
                }
            });
        } else {
            startWechatLogin();
        }
    }

    /**
     * Shows the loading dialog and loads a rewarded video on the right-now slot. On success it
     * records the ad result, with the extra info AES-encrypted when onExtraInfo supplied some, and
     * then withdraws the selected option. A failed load only dismisses the dialog and shows a
     * retry toast.
     */
    private void requestRightNowReward() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        AdLoaderManager.loadRewardedVideoSimple(this, "chicken_wdrightnow_reward", new JsonUtils() {
            public String extraInfo;

            @Override
            public void onResponse(boolean success, String result) {
                if (coinLoadDialog != null && coinLoadDialog.isAdded()) {
                    coinLoadDialog.dismiss();
                }
                if (success) {
                    int code = AdConfigProvider.getValue(4);
                    String encrypted = null;
                    if (extraInfo != null) {
                        encrypted = QfqAESUtil.encrypt(extraInfo);
                    }
                    AdRecorder.record(result, code, 4, encrypted);
                    // Exceptions from starting the withdrawal are printed, so they do not
                    // propagate out of the ad callback.
                    try {
                        withdrawSelectedItem();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("进账失败，请重新尝试");
                }
            }

            @Override
            public void onExtraInfo(String info) {
                extraInfo = info;
            }
        });
    }

    /**
     * Used for type 1 options. The coin argument only feeds the amount on the success screen. On
     * error, a message equal to the withdraw_fail_tip string opens the failure dialog, any other
     * non-empty message becomes a toast, and an empty or null message is ignored.
     */
    private void withdrawCoinReward(int coin) {
        QuaraNexApi.getInstance().withdrawAdd(1, 1, 1, new ObserverHub<Object>() {
            @Override
            public void onSuccess(Object data) {
                // 上报提现激励真是ECPM
                MMKV.defaultMMKV().encode("reportRewardEcpm", true);
                showWithdrawSuccess(coin);
            }

            @Override
            public void onError(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    if (msg.equals(getResources().getString(R.string.withdraw_fail_tip))) {
                        if (withdrawFailFragment == null) {
                            withdrawFailFragment = new WithdrawFailDialogFragment();
                        }
                        if (!getSupportFragmentManager().isDestroyed() && !withdrawFailFragment.isAdded()) {
                            withdrawFailFragment.show(getSupportFragmentManager(), "withdrawFail");
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    /**
     * Used for every option type other than 1, sending the option's coin amount and flag; errors
     * are handled the same way as in withdrawCoinReward.
     */
    private void withdrawFlaggedReward(int coin, String type) {
        QuaraNexApi.getInstance().withdraw(coin, type, 1, new ObserverHub<Object>() {
            @Override
            public void onSuccess(Object data) {
                showWithdrawSuccess(coin);
            }

            @Override
            public void onError(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    if (msg.equals(getResources().getString(R.string.withdraw_fail_tip))) {
                        if (withdrawFailFragment == null) {
                            withdrawFailFragment = new WithdrawFailDialogFragment();
                        }
                        if (!getSupportFragmentManager().isDestroyed() && !withdrawFailFragment.isAdded()) {
                            withdrawFailFragment.show(getSupportFragmentManager(), "withdrawFail");
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    /**
     * Starts the extra-reward flow: a rewarded video on the extra slot, then, on success, the ad
     * result goes to both AdRecorder and the ad-award request.
     */
    private void requestWithdrawReward() {
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
            coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        // rewardLoading stays true until the ad fails or doRequestAdAward answers, so taps during
        // that time return here.
        if (rewardLoading) return;
        rewardLoading = true;

        AdLoaderManager.loadRewardedVideoSimple(this, "chicken_ext_reward", new JsonUtils() {
            public String extraInfo;

            @Override
            public void onResponse(boolean success, String result) {
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
                if (success) {
                    int code = AdConfigProvider.getValue(4);
                    String encrypted = null;
                    String info = extraInfo;
                    if (info != null) {
                        encrypted = QfqAESUtil.encrypt(info);
                    }
                    AdRecorder.record(result, code, 4, encrypted);
                    // The same code, type 4 and encrypted extra info go to the award request,
                    // which clears rewardLoading when it answers.
                    doRequestAdAward(result, code, 4, encrypted);
                } else {
                    ToastUtils.showShort("加载失败，请稍后重新");
                    rewardLoading = false;
                }
            }

            @Override
            public void onExtraInfo(String info) {
                extraInfo = info;
            }
        });
    }

    /**
     * Does nothing when the list has not loaded or selectedIndex is -1. Type 1 options go through
     * withdrawAdd, and all others go through withdraw with their flag.
     */
    private void withdrawSelectedItem() {
        if (withdrawList != null && selectedIndex >= 0 && selectedIndex < withdrawList.size()) {
            WithDrawItemBean bean = withdrawList.get(selectedIndex);
            if (bean.getType() == 1) {
                withdrawCoinReward(bean.getMinCoin());
            } else {
                withdrawFlaggedReward(bean.getMinCoin(), bean.getFlag());
            }
        }
    }

    private void showWithdrawSuccess(int coin) {
        EventBus.getDefault().post(new BusEvent("WITHDRAW_SUCCESS", null));
        // Coins convert to money at 10000 coins per unit, rounded half up to two places; for
        // example, 3000 coins give 0.30 and 12345 give 1.23.
        String money = new BigDecimal(coin).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
        Intent intent = new Intent(this, WithDrawSuccessActivityDialog.class);
        intent.putExtra("money", money);
        // Forwarding remainCount and notifyClose lets the success dialog continue the same flow
        // once this activity finishes.
        intent.putExtra("remain", remainCount);
        intent.putExtra("notifyClose", notifyClose);
        startActivity(intent);
        finish();
    }

    /**
     * Each success rebuilds the option list from scratch, resets the selection, and adds at most
     * one option of each type: a timed type 1 item, the first list entry with remain above zero as
     * type 2, and a type 3 award item. The first one added is selected, so the priority is 1, then
     * 2, then 3. It then updates the balance text, the adapter, the button panel, the countdown,
     * the wallet observer and the empty text. Errors leave the previous state untouched.
     */
    private void loadWithdrawList() {
        QuaraNexApi.getInstance().fetchWithdrawList(new ObserverHub<WithDrawListBean>() {
            @Override
            public void onSuccess(WithDrawListBean data) {
                bonusType = 0;
                selectedIndex = -1;
                if (withdrawList == null) {
                    withdrawList = new ArrayList<>();
                }
                withdrawList.clear();
                boolean needTimer = false;
                if (data != null) {
                    // countdownFinished keeps an expired timed offer out of the list after the
                    // countdown's reload.
                    if (!countdownFinished && data.getAdditional() != null) {
                        if (data.getAdditional().getPerwithdraw() != null) {
                            if (data.getAdditional().getPerwithdraw().getRemain() > 0) {
                                bonusType = 1;
                                WithDrawItemBean perBean = new WithDrawItemBean();
                                perBean.setType(1);
                                perBean.setMinCoin(data.getAdditional().getPerwithdraw().getCoin());
                                if (data.getAdditional().getPerwithdraw().getAdditional() != null) {
                                    perBean.setRemainTimeSeconds(data.getAdditional().getPerwithdraw().getAdditional().getEndseconds());
                                    perBean.setFlag(data.getAdditional().getPerwithdraw().getAdditional().getFlag());
                                }
                                perBean.setSelect(true);
                                withdrawList.add(perBean);
                                if (perBean.isSelect()) {
                                    selectedIndex = withdrawList.size() - 1;
                                }
                                // Only a timed item with seconds left needs the countdown.
                                if (perBean.getRemainTimeSeconds() > 0) {
                                    needTimer = true;
                                }
                            }
                        }
                    }

                    int coin = 0;
                    String flag = null;
                    if (data.getList() != null) {
                        // Only the first entry with remain above zero is used; later entries are
                        // skipped even if they also have remain.
                        for (WithDrawListBean.ListBean item : data.getList()) {
                            if (item.getRemain() > 0) {
                                coin = item.getCoin();
                                if (item.getAdditional() != null) {
                                    flag = item.getAdditional().getFlag();
                                }
                                break;
                            }
                        }
                    }
                    // The regular option needs both a positive coin amount and a non-empty flag;
                    // for example, coin 3000 with a null flag adds nothing.
                    if (coin > 0 && !StringUtils.isEmpty(flag)) {
                        WithDrawItemBean baseBean = new WithDrawItemBean();
                        baseBean.setMinCoin(coin);
                        currentCoin = CoinViewModel.getInstance().getCoin();
                        baseBean.setCurrentCoin(currentCoin);
                        baseBean.setFlag(flag);
                        baseBean.setType(2);
                        // bonusType 1 means the timed item already holds the selection.
                        if (bonusType != 1) {
                            baseBean.setSelect(true);
                            bonusType = 2;
                        }
                        withdrawList.add(baseBean);
                        if (baseBean.isSelect()) {
                            selectedIndex = withdrawList.size() - 1;
                        }
                    }
                    if (data.getAdditional() != null) {
                        balance = data.getAdditional().getWeight();
                        if (data.getAdditional().isIsaward()) {
                            int awardWeight = data.getAdditional().getAwardweight();
                            WithDrawItemBean bonusBean = new WithDrawItemBean();
                            bonusBean.setMinCoin(data.getAdditional().getCoin());
                            bonusBean.setAwardWeight(awardWeight);
                            bonusBean.setFlag("chickdraw");
                            bonusBean.setType(3);
                            if (bonusType != 1 && bonusType != 2) {
                                bonusBean.setSelect(true);
                                bonusType = 3;
                            }
                            withdrawList.add(bonusBean);
                            if (bonusBean.isSelect()) {
                                selectedIndex = withdrawList.size() - 1;
                            }
                        } else {
                            // When no award is on offer, a fixed 1000 is subtracted from the
                            // weight before it is displayed.
                            balance -= 1000;
                        }
                    }
                    // The balance is shown divided by ten and rounded half up to two places; for
                    // example, weight 123 shows 12.30, and a value at or below zero shows 0.00.
                    if (balance > 0) {
                        String floatMoney = new BigDecimal(balance).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                        tvMoney.setText("" + floatMoney);
                    } else {
                        tvMoney.setText("0.00");
                    }
                    if (adapter != null) {
                        adapter.setItems(withdrawList);
                    }
                    // With no selection nothing is redrawn here, so the button panel keeps its
                    // previous visibility.
                    if (selectedIndex != -1) {
                        refreshItemPanel(selectedIndex);
                    }
                    if (needTimer) {
                        startCountdownTimer();
                    }
                    // Called on every successful load, including reloads triggered by the
                    // countdown.
                    observeCoinChanges();

                    // The same ConstraintSet already holds the button visibilities set by
                    // refreshItemPanel, so applying it here keeps them while toggling the empty
                    // text.
                    if (withdrawList != null && withdrawList.size() > 0) {
                        constraintSet.setVisibility(tvEmpty.getId(), ConstraintSet.INVISIBLE);
                    } else {
                        constraintSet.setVisibility(tvEmpty.getId(), ConstraintSet.VISIBLE);
                    }

                    constraintSet.applyTo(clContent);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Only remainCount is taken from the index data; a missing chick or addition-draw section
     * leaves its previous value.
     */
    private void loadIndexData() {
        QuaraNexApi.getInstance().fetchIndex(new ObserverHub<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean data) {
                if (data != null) {
                    if (data.getChick() != null && data.getChick().getAddtiondraw() != null) {
                        remainCount = data.getChick().getAddtiondraw().getRemain();
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Sets up a two-column grid with 12dp spacing. The remote loads start only after the adapter
     * exists, because the list callback feeds the adapter directly.
     */
    private void setupRecycler() {
        rvWithdraw.setLayoutManager(new GridLayoutManager(this, 2));
        rvWithdraw.addItemDecoration(new MGridDecoration(SizeUtils.dp2px(12), 2, false));
        adapter = new WithDrawAdapter(this, new WithDrawAdapter.OnItemSelectListener() {
            // Moves the selection: it clears the old item and notifies its row with a partial
            // payload, marks the new item, then redraws the button panel for it. It relies on
            // selectedIndex pointing at a valid item when a row is tapped.
            @Override
            public void onItemSelected(int pos) {
                if (withdrawList != null) {
                    WithDrawItemBean selectBean;

                    selectBean = withdrawList.get(selectedIndex);
                    selectBean.setSelect(false);

                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "取消选中");
                    }
                    selectBean = withdrawList.get(pos);
                    selectBean.setSelect(true);
                    if (adapter != null) {
                        adapter.notifyItemChanged(pos, "选中");
                    }
                    selectedIndex = pos;
                    refreshItemPanel(selectedIndex);
                }
            }
        });
        rvWithdraw.setAdapter(adapter);
        loadIndexData();
        loadWithdrawList();
    }

    /**
     * Registers an observer with this activity as owner; when the session coin differs from
     * currentCoin, every type 2 item gets the new coin and its row is refreshed with a partial
     * payload. The button panel is not redrawn here, so a coin change shows on the item, but the
     * buttons change only on the next selection.
     */
    private void observeCoinChanges() {
        CoinViewModel.getInstance().observeWallet(this, new Observer<ApiResponse<RewardPanel>>() {
            @Override
            public void onChanged(ApiResponse<RewardPanel> response) {
                if (response != null) {
                    try {
                        UserSession session = response.ext;
                        if (session != null && session.getCoin() != currentCoin) {
                            if (withdrawList != null) {
                                for (int i = 0; i < withdrawList.size(); i++) {
                                    WithDrawItemBean item = withdrawList.get(i);
                                    if (item.getType() == 2) {
                                        item.setCurrentCoin(response.ext.getCoin());
                                        if (adapter != null) {
                                            adapter.notifyItemChanged(i, "金币更新");
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows exactly one of the two action buttons: the WeChat button when the option can be
     * withdrawn now, and otherwise the balance button with its tip. Type 1 always shows the WeChat
     * button. Type 2 needs currentCoin to be at least minCoin; for example, 2500 against 3000
     * shows the balance button. Type 3 needs balance to be at least the award weight. Any other
     * type changes nothing but still applies the set.
     */
    private void refreshItemPanel(int pos) {
        if (withdrawList != null) {
            WithDrawItemBean item = withdrawList.get(pos);
            if (item.getType() == 1) {
                constraintSet.setVisibility(llWechatWithdraw.getId(), ConstraintSet.VISIBLE);
                constraintSet.setVisibility(ivBalanceTips.getId(), ConstraintSet.INVISIBLE);
                constraintSet.setVisibility(llBalance.getId(), ConstraintSet.INVISIBLE);
                animateButtons(true);
            } else if (item.getType() == 2) {
                if (item.getCurrentCoin() >= item.getMinCoin()) {
                    constraintSet.setVisibility(llWechatWithdraw.getId(), ConstraintSet.VISIBLE);
                    constraintSet.setVisibility(ivBalanceTips.getId(), ConstraintSet.INVISIBLE);
                    constraintSet.setVisibility(llBalance.getId(), ConstraintSet.INVISIBLE);
                    animateButtons(true);
                } else {
                    constraintSet.setVisibility(llWechatWithdraw.getId(), ConstraintSet.INVISIBLE);
                    constraintSet.setVisibility(ivBalanceTips.getId(), ConstraintSet.VISIBLE);
                    constraintSet.setVisibility(llBalance.getId(), ConstraintSet.VISIBLE);
                    animateButtons(false);
                }
            } else if (item.getType() == 3) {
                if (balance >= item.getAwardWeight()) {
                    constraintSet.setVisibility(llWechatWithdraw.getId(), ConstraintSet.VISIBLE);
                    constraintSet.setVisibility(ivBalanceTips.getId(), ConstraintSet.INVISIBLE);
                    constraintSet.setVisibility(llBalance.getId(), ConstraintSet.INVISIBLE);
                    animateButtons(true);
                } else {
                    constraintSet.setVisibility(llWechatWithdraw.getId(), ConstraintSet.INVISIBLE);
                    constraintSet.setVisibility(ivBalanceTips.getId(), ConstraintSet.VISIBLE);
                    constraintSet.setVisibility(llBalance.getId(), ConstraintSet.VISIBLE);
                    animateButtons(false);
                }
            }
        }
        constraintSet.applyTo(clContent);
    }

    /**
     * Loads a pulsing scale animation, repeated forever in reverse every 500 ms, on the button
     * that is shown, and clears the other button. The getAnimation null check avoids restarting a
     * pulse that is already running on each redraw.
     */
    private void animateButtons(boolean highlightWechat) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500L);
        if (highlightWechat) {
            llBalance.clearAnimation();
            if (llWechatWithdraw.getAnimation() == null) {
                llWechatWithdraw.startAnimation(animation);
            }
        } else {
            llWechatWithdraw.clearAnimation();
            if (llBalance.getAnimation() == null) {
                llBalance.startAnimation(animation);
            }
        }
    }

    /**
     * Ticks once a second with no practical end, since the duration is Long.MAX_VALUE, until some
     * item's seconds reach zero or the activity is destroyed.
     */
    private void startCountdownTimer() {
        if (timerStarted) return;
        timerStarted = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (withdrawList != null) {
                    for (int i = 0; i < withdrawList.size(); i++) {
                        WithDrawItemBean item = withdrawList.get(i);
                        // Each tick subtracts one second from every item still counting and
                        // refreshes its row. When one reaches zero, the timer stops,
                        // countdownFinished is set and the list reloads without the timed item;
                        // for example, 3 seconds left gives two row refreshes, then the reload on
                        // the third tick.
                        if (item.getRemainTimeSeconds() > 0) {
                            item.setRemainTimeSeconds(item.getRemainTimeSeconds() - 1);
                            if (item.getRemainTimeSeconds() <= 0) {
                                countDownTimer.cancel();
                                timerStarted = false;
                                countdownFinished = true;
                                loadWithdrawList();
                            } else if (adapter != null) {
                                adapter.notifyItemChanged(i, "更新时间");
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
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks prerequisites before login. A missing WeChat app id shows a toast, marks the bind
     * flag not ready and logs a statistic; a null WeChat API does the same without the toast.
     * Otherwise a registered listener picks the login route: loginWay xcx opens a mini program
     * page carrying the URL-encoded user id, and any other value or a null JSON starts WeChat
     * authorization.
     */
    private void startWechatLogin() {
        Context context = getApplicationContext();
        String appid = SdkManager.getInstance().getWeChatAppId(context);
        if (TextUtils.isEmpty(appid)) {
            ToastUtils2.showShort(context, "请联系客服绑定微信APPId");
            ObservableFlag.getInstance().setReady(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            return;
        }

        if (WxApiHelper.getWxApi(context, appid) == null) {
            ObservableFlag.getInstance().setReady(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            return;
        }
        ListenerRegistry.getInstance().addListener(new Listener() {
            @Override
            public void onResponse(JSONObject json) {
                if (json != null) {
                    String loginWay = json.optString("loginWay");
                    if (!StringUtils.isEmpty(loginWay) && loginWay.equals("xcx")) {
                        WxApiHelper.launchMiniProgram(context, appid, "MINI_PROGRAM_ORIGINAL_ID", "pages/xnkad2/a?a=1&_token=" + encodeUrl(CoinViewModel.getInstance().getUserId()));
                        return;
                    }
                }
                WxApiHelper.authorize(context, appid);
            }
        });
    }

    /**
     * The observer is tied to this activity, and only a true value triggers the withdrawal, so the
     * false values set by startWechatLogin on failure do nothing here.
     */
    private void observeWechatBind() {
        ObservableFlag.getInstance().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ready) {
                String message = "微信绑定回调--->" + ready;
                if (ready != null && ready) {
                    withdrawSelectedItem();
                }
            }
        });
    }

    /**
     * Encodes in the form-URL style using UTF-8; for example, "a b&c" becomes "a+b%26c". The
     * fallback uses the platform default charset form.
     */
    public String encodeUrl(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(value);
        }
    }

    /**
     * An empty slot closes the screen right away. Otherwise loginBinding blocks a second request,
     * and the full-screen video's result, success or not, ends in the same close with the optional
     * timer event.
     */
    private void launchWithdrawPage(String slot) {
        if (StringUtils.isEmpty(slot)) {
            sendStartTimerEvent();
            finish();
            return;
        }
        if (loginBinding) return;
        loginBinding = true;
        AdLoaderManager.loadFullScreenVideo(this, slot, new JsonUtils() {
            @Override
            public void onResponse(boolean success, String message) {
                sendStartTimerEvent();
                finish();
            }

            @Override
            public void onExtraInfo(String info) {
            }
        });
    }

    /**
     * On success it posts an event lowering the index mission count by one and clears
     * rewardLoading. With feed data, it also posts the new chicken weight, opens the extra-account
     * dialog with the added weight and remainCount minus one, and finishes. Without feed data the
     * screen stays open. Errors clear rewardLoading and toast any non-empty message.
     */
    private void doRequestAdAward(String adCode, int awardCount, int awardType, String extra) {
        QuaraNexApi.getInstance().requestAdAward(adCode, awardCount, awardType, extra, 1, new ObserverHub<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                EventBus.getDefault().post(new BusEvent("REDUCE_INDEX_MISSION_COUNT", 1));
                rewardLoading = false;
                if (data != null && data.getFeed() != null) {
                    Intent intent = new Intent(WithDrawActivityDialog.this, ExtraRPAccountActivityDialog.class);
                    intent.putExtra("addWeight", data.getFeed().getAddWeight());
                    intent.putExtra("remain", remainCount - 1);
                    intent.putExtra("notifyClose", notifyClose);
                    double weight = data.getFeed().getWeight();
                    EventBus.getDefault().post(new BusEvent("UPDATE_CHICKEN_WEIGHT", weight));
                    String message = "weight--->" + weight;
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                rewardLoading = false;
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Cancels the countdown and resets its guard, removes the wallet and bind-flag observers owned
     * by this activity, and clears the endless button animations so nothing keeps firing after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timerStarted = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        try {
            CoinViewModel.getInstance().getWalletData().removeObservers(this);
            ObservableFlag.getInstance().removeObservers(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (llBalance != null && llBalance.getAnimation() != null) {
            llBalance.clearAnimation();
        }
        if (llWechatWithdraw != null && llWechatWithdraw.getAnimation() != null) {
            llWechatWithdraw.clearAnimation();
        }
    }

    /**
     * Returning true consumes the back key, so it never reaches the default handling; all other
     * keys behave normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 只能通过关闭按钮关闭
    }
}
