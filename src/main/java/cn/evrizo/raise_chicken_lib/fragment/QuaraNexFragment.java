/*
 * Shows a chicken-raising screen: a coin balance, a withdraw progress bar or chicken weight, feed
 * counters, a feeding animation and a mission list. The fragment builds a ZalsaRoPresenter with
 * itself and its activity, and asks it for coins, missions and reward ads. The overridden methods
 * such as updateWithdrawState, updateProgress, updateFeedState and onIndexDataLoaded take values
 * and redraw the views. A single ConstraintSet, cloned from the root layout, holds all visibility
 * and constraint changes, and each change is pushed with applyTo. View lookup must run before
 * listeners are set or data is requested, because both use the found views.
 */
package cn.evrizo.raise_chicken_lib.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.adapter.IndexMissionNewAdapter;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.raise_chicken_lib.view.FoodLayout;
import cn.evrizo.raise_chicken_lib.view.MarqueeTextView;
import cn.evrizo.raise_chicken_lib.view.QfqFloatPacketView;
import cn.evrizo.raise_chicken_lib.web.MyWebViewActivity;
import cn.evrizo.z_common.base_abstract.BaseFragment;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import main.core.base.manager.SdkManager;

import app.util.WebViewCallbacks;

import annotation.NotNull;

import app.usercoin.CoinViewModel;

import app.zalsaro.ZalsaRoPresenter;
import zalsaro.LockHolder;
import zalsaro.StatusBarUtils;

import web.config.PageConfig;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The overridden callbacks below come from StatusBarUtils or BaseFragment. Each one writes its
 * result into the shared constraintSet or straight into views.
 */
public class QuaraNexFragment extends BaseFragment implements StatusBarUtils {
    private static final String TAG = "QuaraNexFragment";

    public QuaraNexFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle. No values are passed in; all data comes
     * from the presenter and LockHolder.
     */
    public static QuaraNexFragment newInstance() {
        Bundle args = new Bundle();
        QuaraNexFragment fragment = new QuaraNexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ConstraintLayout parentLayout;
    private TextView moneyText;
    private TextView withdrawText;
    private TextView withdraw2Text;
    private LottieAnimationView fingerAnimation;
    private com.airbnb.lottie.LottieAnimationView chickenAnimation;
    private com.airbnb.lottie.LottieAnimationView chickenEatAnimation;
    private ImageView missionIcon;
    private TextView missionCornerMarkText;
    private ProgressBar progressBar;
    private CustomRoundImageView progressShadowImage;
    private TextView currentProgressText;
    private androidx.constraintlayout.widget.Group progressGroup;
    private TextView chickenWeightText;
    private Group hadWithdrawGroup;
    private ImageView indexButton;
    private ImageView btnIcon;
    private TextView cornerMarkText;
    private QfqFloatPacketView floatPacketView;
    private RecyclerView contentRecyclerView;
    private IndexMissionNewAdapter missionAdapter;
    private Button mainButton;
    private Button feedButton;
    private FoodLayout foodLayout;
    /**
     * Cloned from parentLayout in initView and kept for the fragment's life, so edits pile up.
     * Each applyTo writes every stored visibility and constraint back to the layout. Visibility of
     * views held in the set should be changed through it, or the next applyTo puts the stored
     * value back.
     */
    private ConstraintSet constraintSet;
    private ValueAnimator animator;
    private CountDownTimer countDownTimer;
    private ZalsaRoPresenter presenter;
    private FeedLoadingDialogFragment feedLoadingDialog;
    private MarqueeTextView accountBalanceText;
    //首次加载标记
    private boolean isFirstLoad = true;

    @Override
    public boolean isBackPressEnabled() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_raise_chicken;
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        Log.e(TAG, "onAttach");
    }

    /**
     * The presenter is created only when null, so it survives a view rebuild while this fragment
     * instance lives. initView must come first: setListeners and initData both use the views it
     * finds.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        if (presenter == null) {
            presenter = new ZalsaRoPresenter(this, getActivity());
        }
        initView();
        setListeners();
        initData();

    }

    private void setListeners() {
        mainButton.setOnClickListener(view -> onMainButtonClicked(view));
        feedButton.setOnClickListener(v -> onFeedButtonClicked(v));
        QfqFunctionUtil.setClickEvent(indexButton, () -> onIndexButtonClicked());
        QfqFunctionUtil.setClickEvent(missionIcon, () -> onMissionIconClicked());
        QfqFunctionUtil.setClickEvent(withdrawText, this::onWithdrawClicked);
        QfqFunctionUtil.setClickEvent(withdraw2Text, this::openWithdrawWeb);
    }

    /**
     * Does the same resetCoin call that initData makes on view creation.
     */
    private void onMainButtonClicked(View view) {
        presenter.resetCoin();
    }

    /**
     * Picks the test or normal withdraw URL string by the SDK's test-mode flag. It then opens it
     * in MyWebViewActivity with the title bar hidden.
     */
    private void openWithdrawWeb() {
        String url;
        if (SdkManager.getInstance().getConfig().isTestMode()) {
            url = getResources().getString(R.string.with_draw_web_url_test);
        } else {
            url = getResources().getString(R.string.with_draw_web_url_normal);
        }
        WebViewCallbacks.openPageModel(getActivity(), new PageConfig().setUrl(url).setTitleVisible(false).setTargetClass(MyWebViewActivity.class));
    }

    /**
     * The feed count comes from the IndexData cached in LockHolder by onIndexDataLoaded. Before
     * the first load, or when the count is zero or negative, a tap does nothing.
     */
    private void onFeedButtonClicked(View v) {
        IndexData indexData = LockHolder.getInstance().getIndexData();
        if (indexData == null || indexData.getFeed() <= 0) {
            return;
        }
        playFeedAnimation();
    }

    /**
     * Runs in order: vibrate for 500 ms if the VIBRATE permission is granted, drop the food, swap
     * the idle chicken for the eating chicken when the food ends, and swap back when the eating
     * animation ends.
     */
    private void playFeedAnimation() {
        if (PermissionUtils.isGranted(Manifest.permission.VIBRATE)) {
            VibrateUtils.vibrate(500);
        }
        if (foodLayout != null) {
            foodLayout.setEndListener(new FoodLayout.EndListener() {
                @Override
                public void onEnd() {
                    constraintSet.setVisibility(chickenAnimation.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(chickenEatAnimation.getId(), View.VISIBLE);
                    constraintSet.applyTo(parentLayout);
                    // This check keeps a second tap from restarting an eating animation that is
                    // already playing.
                    if (!chickenEatAnimation.isAnimating()) {
                        chickenEatAnimation.playAnimation();
                    }
                }
            });
            foodLayout.startDropping();
        }


        // Listeners are cleared before adding, so repeated feeding does not stack end listeners.
        // Without this, each tap would add one more swap-back that fires on every later end.
        chickenEatAnimation.removeAllAnimatorListeners();
        chickenEatAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                constraintSet.setVisibility(chickenAnimation.getId(), View.VISIBLE);
                constraintSet.setVisibility(chickenEatAnimation.getId(), View.INVISIBLE);
                constraintSet.applyTo(parentLayout);
            }
        });
    }

    /**
     * Finds every view from the inflated layout. constraintSet.clone must come after parentLayout
     * is found, since it copies that layout's current constraints.
     */
    private void initView() {
        Log.e(TAG, "initView");

        parentLayout = findViewById(R.id.cl_parent);
        moneyText = findViewById(R.id.tv_money);
        withdrawText = findViewById(R.id.tv_withdraw);
        withdraw2Text = findViewById(R.id.tv_withdraw2);
        chickenAnimation = findViewById(R.id.lottie_chicken);
        chickenEatAnimation = findViewById(R.id.lottie_chicken_eat);
        missionIcon = findViewById(R.id.iv_mission_icon);
        missionCornerMarkText = findViewById(R.id.tv_mission_corner_mark);
        progressBar = findViewById(R.id.pb);
        progressShadowImage = findViewById(R.id.pb_iv_shadow);
        currentProgressText = findViewById(R.id.tv_current_progress);
        progressGroup = findViewById(R.id.group_progress);
        chickenWeightText = findViewById(R.id.tv_chicken_weight);
        hadWithdrawGroup = findViewById(R.id.group_had_withdraw);
        foodLayout = findViewById(R.id.food_layout);
        indexButton = findViewById(R.id.iv_index_btn);
        btnIcon = findViewById(R.id.iv_btn_icon);
        cornerMarkText = findViewById(R.id.tv_corner_mark);
        floatPacketView = findViewById(R.id.qfq_float_packet_view);
        contentRecyclerView = findViewById(R.id.rv_content);
        fingerAnimation = findViewById(R.id.lottie_finger);
        accountBalanceText = findViewById(R.id.tv_account_balance);
        accountBalanceText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The balance text is set to marquee ellipsizing and given focus, so a long balance can
        // scroll instead of being cut.
        accountBalanceText.requestFocus();
        mainButton = findViewById(R.id.btn);
        feedButton = findViewById(R.id.feed);
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        missionAdapter = new IndexMissionNewAdapter(getContext());
        // Adds 13 dp of vertical spacing between mission items.
        contentRecyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(13), RecyclerView.VERTICAL, false));
        contentRecyclerView.setAdapter(missionAdapter);
    }

    private void initData() {
        presenter.resetCoin();
        // Observes with the view lifecycle owner, so observation stops with the view.
        // onDestroyView also removes the wallet observers for that owner.
        presenter.observeCoin(getViewLifecycleOwner());
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
    }

    /**
     * withdrawProgressGoneFlag true shows the progress group and hides the already-withdrawn
     * group. False does the reverse. The index button's top is cleared and reattached below
     * whichever text is shown, with a 14 dp margin in both cases.
     */
    @Override
    public void updateWithdrawState(CharSequence moneyText, boolean withdrawProgressGoneFlag, boolean withdrawGoneFlag) {
        if (moneyText != null) {
            this.moneyText.setText(moneyText);
        }
        if (withdrawProgressGoneFlag) {
            constraintSet.setVisibility(R.id.group_progress, View.VISIBLE);
            constraintSet.setVisibility(R.id.group_had_withdraw, View.GONE);

            // The old top constraint is cleared first, so the button is not left tied to both
            // anchors.
            constraintSet.clear(indexButton.getId(), ConstraintSet.TOP);
            constraintSet.connect(indexButton.getId(), ConstraintSet.TOP, currentProgressText.getId(), ConstraintSet.BOTTOM);
        } else {
            constraintSet.setVisibility(R.id.group_progress, View.GONE);
            constraintSet.setVisibility(R.id.group_had_withdraw, View.VISIBLE);

            constraintSet.clear(indexButton.getId(), ConstraintSet.TOP);
            constraintSet.connect(indexButton.getId(), ConstraintSet.TOP, chickenWeightText.getId(), ConstraintSet.BOTTOM);
        }
        constraintSet.setMargin(indexButton.getId(), ConstraintSet.TOP, SizeUtils.dp2px(14));
        // withdrawGoneFlag controls only the withdraw text; the balance text and the groups are
        // set above.
        if (withdrawGoneFlag) {
            constraintSet.setVisibility(withdrawText.getId(), View.GONE);
        } else {
            constraintSet.setVisibility(withdrawText.getId(), View.VISIBLE);
        }
        constraintSet.applyTo(parentLayout);
    }

    private void onWithdrawClicked() {
        startWithdrawDialog();
    }


    private void startWithdrawDialog() {
        Intent intent = new Intent(getContext(), WithDrawActivityDialog.class);
        startActivity(intent);
    }

    private void onMissionIconClicked() {
        startGetFeedDialog();
    }

    private void onIndexButtonClicked() {
        presenter.loadMissions(true);
    }


    private void startGetFeedDialog() {
        Intent intent = new Intent(getContext(), GetFeedActivityDialog.class);
        startActivity(intent);
    }

    private void startRedPacketDialog() {
        Intent intent = new Intent(getContext(), RedPacketFeedActivityDialog.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();
    }


    /**
     * withdrawGoneFlag true updates the progress bar, its text and its shadow. False only writes
     * progressText into the chicken weight text. A null progressText leaves the old text in both
     * paths.
     */
    @Override
    public void updateProgress(CharSequence progressText, boolean withdrawGoneFlag, int progress, int progressMax) {
        if (withdrawGoneFlag) {
            progressBar.setMax(progressMax);
            if (progressText != null) {
                currentProgressText.setText(progressText);
            }
            progressBar.setProgress(progress);
            // The shadow width is the filled share of the bar's measured width. Multiplying before
            // dividing keeps integer precision. Example: progress 30, max 100, measured width 600
            // px gives 180. Less 10 dp (30 px at density 3), that gives 150 px.
            int width = (progress * progressBar.getMeasuredWidth()) / progressBar.getMax();
            width = width - SizeUtils.dp2px(10);
            // If the bar is not measured yet, its width is 0 and the result is negative. Tiny
            // progress can also give zero or less. In both cases the shadow keeps its previous
            // width.
            if (width > 0) {
                constraintSet.constrainWidth(R.id.pb_iv_shadow, width);
                progressShadowImage.setImageResource(R.drawable.pb_shadow);
                constraintSet.applyTo(parentLayout);
            }
        } else {
            if (progressText != null) {
                chickenWeightText.setText(progressText);
            }
        }
    }

    /**
     * A new tip dialog is built on each call with a positive count; zero or less shows nothing.
     * The show is skipped once the child fragment manager is destroyed.
     */
    @Override
    public void showFeedTip(int feedTip) {
        if (feedTip > 0) {
            FeedTipDialogFragment getFeedTipsDialogFragment = new FeedTipDialogFragment(feedTip, false);
            getFeedTipsDialogFragment.setCloseListener(new FeedTipDialogFragment.CloseListener() {
                @Override
                public void close() {
                }
            });
            if (!getFeedTipsDialogFragment.isAdded() && !getChildFragmentManager().isDestroyed()) {
                getFeedTipsDialogFragment.show(getChildFragmentManager(), "getFeedTipsDialogFragment");
            }
        }
    }

    /**
     * Shows both feed badges when the count is above zero and hides them otherwise. Type 2 always
     * hides the button badge and uses the play icon. Example: count 3 and type 2 sets both badges
     * visible, then hides the button badge before applyTo, so only the mission badge shows.
     */
    @Override
    public void updateFeedState(int newCanGetFeedCount, int adTaskType, boolean sync) {
        if (newCanGetFeedCount > 0) {
            cornerMarkText.setText("" + newCanGetFeedCount);
            missionCornerMarkText.setText(String.format(getString(R.string.can_get_feed_count), newCanGetFeedCount));
            constraintSet.setVisibility(cornerMarkText.getId(), View.VISIBLE);
            constraintSet.setVisibility(missionCornerMarkText.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(cornerMarkText.getId(), View.INVISIBLE);
            constraintSet.setVisibility(missionCornerMarkText.getId(), View.INVISIBLE);
        }
        Drawable drawable = null;
        if (adTaskType == 2) {
            drawable = ResourceUtils.getDrawable(R.drawable.index_play_icon);
            constraintSet.setVisibility(cornerMarkText.getId(), View.INVISIBLE);
        } else {
            drawable = ResourceUtils.getDrawable(R.drawable.index_feed_icon);
        }
        if (drawable != null) {
            btnIcon.setImageDrawable(drawable);
        }
        constraintSet.applyTo(parentLayout);

        // Only when sync is true does the feed type open something. Type 1 opens the get-feed
        // dialog, 2 opens a reward ad, 3 opens the red-packet dialog, and other types do nothing.
        if (sync) {
            switch (adTaskType) {
                case 1:
                    startGetFeedDialog();
                    break;
                case 2:
                    // The loading dialog is shown before the ad request. dismissFeedLoading is the
                    // matching close.
                    showFeedLoading();
                    // The MMKV flag is read with default true, so with no stored value the A/B
                    // mission path runs. Once it is stored as false, the reward ad is shown
                    // directly. No code here writes the flag.
                    if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true)) {
                        presenter.openMissionByAbTest("chicken_getfoddernow_reward");
                    } else {
                        presenter.showRewardAd("chicken_getfoddernow_reward", false, false);
                    }
                    break;
                case 3:
                    startRedPacketDialog();
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Non-null data is cached in LockHolder, which the feed button reads, and fills the mission
     * list. Null data changes nothing but still counts as the first load.
     */
    @Override
    public void onIndexDataLoaded(IndexData indexData) {
        if (indexData != null) {
            LockHolder.getInstance().setIndexData(indexData);
            Log.e(TAG, "indexData--->" + indexData.toString());
            missionAdapter.setMissions(indexData.getIndexMissionDataList());
        }
        // isFirstLoad is cleared before the request, so loadMissions(false) is asked for once per
        // fragment instance. Later reloads come from the index button, which passes true.
        if (isFirstLoad) {
            isFirstLoad = false;
            presenter.loadMissions(false);
        }
    }

    /**
     * An empty or null payload rebinds the whole item. Otherwise the payload goes to the adapter
     * for a partial bind.
     */
    @Override
    public void onMissionChanged(int missionPosition, String payload) {
        if (missionAdapter != null) {
            if (StringUtils.isEmpty(payload)) {
                missionAdapter.notifyItemChanged(missionPosition);
            } else {
                missionAdapter.notifyItemChanged(missionPosition, payload);
            }
        }
    }

    /**
     * One loading dialog instance is reused. The isAdded check keeps it from being shown twice,
     * and the show is skipped once the child fragment manager is destroyed.
     */
    private void showFeedLoading() {
        if (feedLoadingDialog == null) {
            feedLoadingDialog = new FeedLoadingDialogFragment();
        }
        if (!feedLoadingDialog.isAdded() && !getChildFragmentManager().isDestroyed()) {
            feedLoadingDialog.show(getChildFragmentManager(), "feedLoading");
        }
    }

    /**
     * Dismisses only while the dialog is attached. Before any show, or after it is gone, the call
     * does nothing.
     */
    @Override
    public void dismissFeedLoading() {
        if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
            feedLoadingDialog.dismiss();
        }
    }

    /**
     * Removes the wallet-data observers before super runs, while the view lifecycle owner can
     * still be read. Any exception is printed and swallowed, so super.onDestroyView always runs.
     */
    @Override
    public void onDestroyView() {
        try {
            CoinViewModel.getInstance().getWalletData().removeObservers(getViewLifecycleOwner());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Writes the coin count as plain decimal text, with no unit or formatting.
     */
    @Override
    public void setBalance(int coin) {
        accountBalanceText.setText("" + coin);
    }
}
