/*
 * Renders a RecyclerView list of daily feed-claiming missions and turns a tap on a row's button
 * into either a direct claim request or an ad load followed by a claim request. Each row's look
 * comes from the mission's type code, its status (1, 2 or 3) and its remaining freeze seconds. The
 * same rules are applied in three places: the full bind, the payload-only partial bind, and the
 * attach hook that starts or stops the button's pulsing animation. A tap goes through the ad
 * helpers, which share the requesting flag and one loading dialog, and ends in reportFeed.
 * reportFeed writes the server's new status back into the list item, refreshes that row with a
 * payload and notifies the RewardListener.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONObject;

import abtest.AbTestRequest;

import app.util.AdCacheUtil;

import listeners.Listener;

import experiment.AbTestManager;

import app.ads2.AdConfigProvider;

import quaranex.QuaraNexApi;

import quaranex.ObserverHub;

import adcallback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import report.AdRecorder;
import app.util3.TimeUtil;

import annotation.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.MissionViewHolder> {
    /**
     * Mission rows in display order. It stays null until setMissions gets a non-null list, so
     * getItemCount reports 0 before then; reportFeed indexes it by the bind-time position to write
     * back a claim result.
     */
    private List<MissionBean.DaymissionlistBean> missionList;
    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * Set to true when a type-3 mission is tapped while guide mode is on, and passed to
     * FeedTipDialogFragment.setLastStep when a reward dialog is shown; nothing in this class sets
     * it back to false.
     */
    private boolean firstLoad = false;
    /**
     * Guards loadAdReward against starting a second ad load while one is pending; it is set before
     * the load starts and cleared at the start of each ad callback's onResponse.
     */
    private boolean requesting = false;
    /**
     * When true, taps on done or cooling-down missions and failed ad loads post a LAST_GUIDE_END
     * event, a type-3 tap sets firstLoad, and the reward dialog is built with guide mode on.
     */
    private boolean guideActive = false;
    private RewardListener listener;
    /**
     * Created lazily by showLoadingDialog and reused for every ad load that passes the guards; the
     * ad callbacks dismiss it when it is attached.
     */
    private FeedLoadingDialogFragment loadingDialog;

    /**
     * Callbacks to the hosting screen. onClaimRequested fires when a type-1 or type-2 row is
     * tapped at status 1. onCountdownStarted fires when a claim result leaves the mission cooling
     * down. onDataRefreshed fires on every onResponse of the claim request, whatever the result.
     */
    public interface RewardListener {
        void onClaimRequested();

        void onCountdownStarted();

        void onDataRefreshed();
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    /**
     * Starts loading the rewarded video for the type-3 ad code id ahead of the first tap on that
     * row.
     */
    public MissionAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;

        AdCacheUtil.loadVideoAdById(activity, "chicken_getfoddernow_reward");
    }

    /**
     * A null list is ignored and the previous rows stay. Otherwise the given list becomes the
     * adapter's data and every row is rebound.
     */
    public void setMissions(List<MissionBean.DaymissionlistBean> list) {
        if (list != null) {
            this.missionList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Only read when rows are tapped or claim results arrive, so changing it does not rebind
     * anything.
     */
    public void setGuideActive(boolean guideActive) {
        this.guideActive = guideActive;
    }

    @Override
    public int getItemCount() {
        return missionList == null ? 0 : missionList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull MissionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition returns -1 (NO_POSITION) while the adapter is being updated, and
        // missionList can be null; the exception from get is caught and printed, so attaching does
        // not crash.
        try {
            MissionBean.DaymissionlistBean missionBean = missionList.get(holder.getAdapterPosition());

            if (missionBean != null) {
                if (missionBean.getType() == 1 || missionBean.getType() == 2 || missionBean.getType() == 5) {
                    if (missionBean.getStatus() == 2) {
                        playScaleAnimation(holder);
                    } else {
                        clearViewAnimation(holder.llBtn);
                    }
                } else if (missionBean.getType() == 3 || missionBean.getType() == 4 || missionBean.getType() == 6) {
                    if (missionBean.getStatus() == 3 || missionBean.getFreezeseconds() > 0) {
                        clearViewAnimation(holder.llBtn);
                    } else {
                        playScaleAnimation(holder);
                    }
                } else {
                    clearViewAnimation(holder.llBtn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MissionViewHolder holder, int position) {
        MissionBean.DaymissionlistBean bean = missionList.get(position);

        if (bean == null) {
            return;
        }

        // Count badge: types 3 and 4 show 1, types 5 and 6 show the award count from data, and
        // other types hide the badge but keep its space (INVISIBLE).
        holder.tvCount.setVisibility(View.VISIBLE);
        if (bean.getType() == 3) {
            holder.tvCount.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1));
        } else if (bean.getType() == 4) {
            holder.tvCount.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1));
        } else if (bean.getType() == 5 || bean.getType() == 6) {
            if (bean.getData() != null) {
                holder.tvCount.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), bean.getData().getAwardcount()));
            }
        } else {
            holder.tvCount.setVisibility(View.INVISIBLE);
        }

        // The ad icon marks rows whose tap plays an ad. Types 3 and 6 show it while not done and
        // not cooling down; type 5 shows it only at status 2.
        if (bean.getType() == 3 || bean.getType() == 6) {
            if (bean.getStatus() == 3 || bean.getFreezeseconds() > 0) {
                holder.ivAdIcon.setVisibility(View.GONE);
            } else {
                holder.ivAdIcon.setVisibility(View.VISIBLE);
            }
        } else if (bean.getType() == 5) {
            if (bean.getStatus() != 2) {
                holder.ivAdIcon.setVisibility(View.GONE);
            } else {
                holder.ivAdIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivAdIcon.setVisibility(View.GONE);
        }

        // For type 5 at status 2 or 3, the title is overwritten in the bean itself with the award
        // count, so the payload bind and later binds show it too.
        if (bean.getType() == 5) {
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                if (bean.getData() != null) {
                    bean.setTitle("可领" + bean.getData().getAwardcount() + "份");
                }
            }
        }

        // A resource id of 0 leaves the ImageView's current image unchanged.
        if (bean.getResIcon() != 0) {
            holder.ivIcon.setImageResource(bean.getResIcon());
        }
        // A null or empty title or tip is shown as blank text rather than left over from a
        // recycled row.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.tvTitle.setText(bean.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!StringUtils.isEmpty(bean.getTips())) {
            holder.tvTips.setText(bean.getTips());
        } else {
            holder.tvTips.setText("");
        }

        // Resets the percent label to its 5dp start margin on every bind, since a recycled holder
        // may still carry the margin computed below for another row.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvCurrentProgress.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(5);
        holder.tvCurrentProgress.setLayoutParams(layoutParams);

        // Types 2 and 5 show the progress bar group in place of the tips text; all other types
        // hide the group and show the tips.
        if (bean.getType() == 2 || bean.getType() == 5) {
            holder.pbGroup.setVisibility(View.VISIBLE);
            holder.tvTips.setVisibility(View.INVISIBLE);

            // 进度条
            if (bean.getData() != null) {
                holder.pb.setMax(bean.getData().getTotalcount());
                holder.pb.setProgress(bean.getData().getCompeletcount());

                int totalCount = bean.getData().getTotalcount();

                // Percentage is completed/total rounded HALF_UP to two decimals, then multiplied
                // by 100 with no decimals. For 1 of 3, 0.333 becomes 0.33 and then 33; for 2 of 3
                // it is 67. A total of 0 skips the division and leaves the label's text and margin
                // untouched.
                String progress = "0";
                if (totalCount != 0) {
                    BigDecimal cmDecimal = new BigDecimal(bean.getData().getCompeletcount());
                    BigDecimal ctDecimal = new BigDecimal(bean.getData().getTotalcount());
                    String divide = cmDecimal.divide(ctDecimal, 2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal.TEN)
                            .multiply(BigDecimal.TEN)
                            .setScale(0, RoundingMode.HALF_UP)
                            .toPlainString();
                    progress = divide;

                    holder.tvCurrentProgress.setText(progress + "%");
                    // Widths are 0 until layout has run, so both reads are posted to run after the
                    // bar and the label have been measured.
                    holder.pb.post(() -> {
                        int getWidth = holder.pb.getWidth();

                        holder.tvCurrentProgress.post(() -> {
                            int tvCurrentProgressWidth = holder.tvCurrentProgress.getWidth();

                            // Places the label by the filled length of the bar. With a 600px bar
                            // at 67%, a 90px label and 5dp = 15px, marginLR is 402 - 90 = 312 and
                            // the left margin becomes 297. If the result would be 0 or less, the
                            // 5dp default set above stays.
                            int marginLR = (getWidth * Integer.parseInt(divide) / 100) - tvCurrentProgressWidth;
                            if (marginLR-SizeUtils.dp2px(5) > 0){
                                int eachSideMargin = (marginLR-SizeUtils.dp2px(5));
                                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) holder.tvCurrentProgress.getLayoutParams();
                                layoutParams1.leftMargin = eachSideMargin;
                                holder.tvCurrentProgress.setLayoutParams(layoutParams1);
                            }
                        });
                    });
                }

                // An award count of 0 or less is displayed as x10.
                if (bean.getData().getAwardcount() <= 0) {
                    holder.tvAwardCount.setText("x10");
                } else {
                    holder.tvAwardCount.setText("x" + bean.getData().getAwardcount());
                }
            }
            // Only type 2 keeps the award multiplier; type-5 rows always show it blank.
            if (bean.getType() != 2) {
                holder.tvAwardCount.setText("");
            }
        } else {
            holder.pbGroup.setVisibility(View.INVISIBLE);
            holder.tvTips.setVisibility(View.VISIBLE);
        }

        // Type-6 tips color only the award number. The fixed prefix is 8 characters long, so the
        // span runs from 8 to 8 plus the digit count, for example 8 to 10 for an award of 15.
        if (bean.getType() == 6) {
            if (bean.getData() != null) {
                int awardcount = bean.getData().getAwardcount();
                SpannableString ss = new SpannableString("倒计时结束可立领" + awardcount + "份");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.fffb303b));

                ss.setSpan(colorSpan, 8, 8 + String.valueOf(awardcount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvTips.setText(ss);

                // While cooling down, the title becomes the formatted remaining time followed by
                // the award count, replacing the bean's title set above.
                if (bean.getStatus() != 3) {
                    if (bean.getFreezeseconds() > 0) {
                        holder.tvTitle.setText(TimeUtil.formatDuration(bean.getFreezeseconds()) + "后可领" + bean.getData().getAwardcount() + "份");
                    }
                }

                // The type-6 button text is stored in the bean, so it is what the button shows
                // below and in the payload bind.
                if (bean.getStatus() == 3) {
                    bean.setButton("今日已领完");
                } else {
                    bean.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), bean.getData().getAwardcount()));
                }
            }
        }
        // Types 1, 2 and 5 use one drawable per status 1, 2 or 3; any other status keeps the
        // previous background. Types 3, 4 and 6 use the status-3 drawable while cooling down or
        // done, and the status-2 drawable otherwise. Other types keep whatever background the
        // holder had.
        if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5) {
            if (bean.getStatus() == 1) {
                holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
            } else if (bean.getStatus() == 2) {
                holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
            } else if (bean.getStatus() == 3) {
                holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            }
        } else if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6) {
            if (bean.getFreezeseconds() > 0) {
                holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            } else if (bean.getStatus() == 3) {
                holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            } else {
                holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
            }
        }

        // Size and weight are reset on each bind because a cooling-down row switches them to 15
        // and normal, and the holder may be reused for a row that is not cooling down.
        holder.tvBtnContent.setTextSize(17);
        holder.tvBtnContent.setTypeface(Typeface.DEFAULT_BOLD);
        if (!StringUtils.isEmpty(bean.getButton())) {
            holder.tvBtnContent.setText(bean.getButton() + "");
        } else {
            holder.tvBtnContent.setText("");
        }

        // Any mission with freeze seconds left shows the countdown instead of its button text.
        if (bean.getFreezeseconds() > 0) {
            holder.tvBtnContent.setTextSize(15);
            holder.tvBtnContent.setTypeface(Typeface.DEFAULT);
            holder.tvBtnContent.setText(TimeUtil.formatDuration(bean.getFreezeseconds()) + "");
        }

        // Gives press feedback. Pressing stops the pulse and shrinks the button to 80%. Releasing
        // or cancelling restores full size and restarts the pulse under the same rules as
        // onViewAttachedToWindow. It returns false so the event is not consumed and the click
        // handler below still receives the tap.
        holder.llBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clearViewAnimation(holder.llBtn);
                        holder.llBtn.setScaleX(0.8f);
                        holder.llBtn.setScaleY(0.8f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (bean != null) {
                            if ((bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5) && bean.getStatus() == 2) {
                                playScaleAnimation(holder);
                            } else if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6) {
                                if (bean.getStatus() != 3 && bean.getFreezeseconds() <= 0) {
                                    playScaleAnimation(holder);
                                }
                            }
                        }

                        holder.llBtn.setScaleX(1.0f);
                        holder.llBtn.setScaleY(1.0f);
                        break;
                }
                return false;
            }
        });

        // bean and position are captured at bind time, so the handler and reportFeed act on that
        // object and that index. Done missions toast and end the guide, and cooling-down missions
        // toast the remaining time; otherwise the action depends on the type.
        QfqFunctionUtil.setClickEvent(holder.llBtn, () -> {
            if (bean.getStatus() == 3) {
                ToastUtils.showShort("今日已领完");
                if (guideActive) {
                    EventBus.getDefault().post(new BusEvent("LAST_GUIDE_END", null));
                }
            } else {
                if (bean.getFreezeseconds() > 0) {
                    if (guideActive) {
                        EventBus.getDefault().post(new BusEvent("LAST_GUIDE_END", null));
                    }
                    String timeStr = TimeUtil.formatDuration(bean.getFreezeseconds());
                    if (!StringUtils.isEmpty(timeStr)) {
                        // Line breaks in the formatted duration are removed before it is shown as
                        // a toast.
                        timeStr = timeStr.replaceAll("\n", "");
                        ToastUtils.showShort(timeStr);
                    }
                } else {
                    switch (bean.getType()) {
                        // Types 1 and 2 at status 1 hand off to the host through onClaimRequested;
                        // at status 2 they are claimed directly without an ad.
                        case 1:
                        case 2:
                            if (bean.getStatus() == 1) {
                                if (listener != null) {
                                    listener.onClaimRequested();
                                }
                            } else if (bean.getStatus() == 2) {
                                claimMission(position, bean, holder);
                            }
                            break;
                        case 3:
                            // firstLoad is later passed to the reward dialog as its last-step
                            // flag.
                            if (guideActive) {
                                firstLoad = true;
                            }

                            // Type 3 goes through requestRewardByAbTest until an ad load succeeds
                            // on that path. The MMKV flag defaults to true and is set to false in
                            // loadAdReward's success branch when showParentLoginDialog is true.
                            if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true)) {
                                requestRewardByAbTest(position, bean, holder, "chicken_getfoddernow_reward");
                            } else {
                                // 普通广告任务
                                requestNormalReward(position, bean, holder, "chicken_getfoddernow_reward");
                            }

                            break;
                        // Type 4 is claimed without any ad.
                        case 4:
                            claimMission(position, bean, holder);
                            break;
                        case 5:
                            // Type 5 plays an ad only at status 2. At status 1 it toasts how many
                            // more feeds are needed: total 10 and completed 7 gives 3, and nothing
                            // is shown when the difference is 0 or less.
                            if (bean.getStatus() == 2) {
                                // 普通广告任务
                                requestNormalReward(position, bean, holder, "chicken_getfodderafter_reward");
                            } else if (bean.getStatus() == 1) {
                                if (bean.getData() != null) {
                                    int count = bean.getData().getTotalcount() - bean.getData().getCompeletcount();
                                    if (count > 0) {
                                        ToastUtils.showShort("再喂" + count + "份即可领取哦");
                                    }
                                }
                            }
                            break;
                        case 6:
                            // 普通广告任务
                            requestNormalReward(position, bean, holder, "chicken_getfoddertime_reward");
                            break;
                    }
                }
            }
        });
    }

    /**
     * 普通广告获取
     */
    private void requestNormalReward(int position, MissionBean.DaymissionlistBean bean, MissionViewHolder holder, String codeId) {
        // Plain rewarded-video path. showParentLoginDialog is false, so the MMKV flag and member
        // flag are not touched, and isIntersection is false, which selects the rewarded loader.
        loadAdReward(position, bean, holder, codeId, false, false);
    }

    /**
     * 根据AB测试获取广告获取
     */
    private void requestRewardByAbTest(int position, MissionBean.DaymissionlistBean bean, MissionViewHolder holder, String codeId) {
        // Picks the ad for a type-3 claim from an A/B experiment. A non-Integer value or -1 falls
        // back to the plain rewarded ad. Otherwise the group number is sent with AbTestRequest,
        // and the response's parameters field picks a rewarded ad, a full-screen ad or the
        // fallback. Both experiment ads pass showParentLoginDialog true, so a success clears the
        // first-load flag.
        AbTestRequest testApi = new AbTestRequest();

        Object value = AbTestManager.getInstance().getValue(
                "ABTEST_MISSION_TYPE_3");

        if (value instanceof Integer) {
            Integer abTestType = (Integer) value;
            if (abTestType == -1) {
                requestNormalReward(position, bean, holder, codeId);
                return;
            }

            // A null response, empty parameters or an unknown value also falls back to
            // requestNormalReward with the original code id.
            testApi.request(abTestType, new Listener() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        String s = "jsonObject--->" + jsonObject.toString();
                        String parameters = jsonObject.optString("parameters");
                        if (!StringUtils.isEmpty(parameters)) {
                            if (parameters.equals("feednpreward")) {
                                // 奖励
                                loadAdReward(position, bean, holder, "chicken_npgetfoddernow_reward", true, false);
                            } else if (parameters.equals("feednpfullscreen")) {
                                // 插全屏
                                loadAdReward(position, bean, holder, "chicken_npgetfoddernow_fullscreen", true, true);
                            } else {
                                // 普通广告任务
                                requestNormalReward(position, bean, holder, codeId);
                            }
                        } else {
                            // 普通广告任务
                            requestNormalReward(position, bean, holder, codeId);
                        }
                    } else {
                        // 普通广告任务
                        requestNormalReward(position, bean, holder, codeId);
                    }
                }
            });
        } else {
            // 普通广告任务
            requestNormalReward(position, bean, holder, codeId);
        }
    }


    /**
     * Shared ad path for all ad-backed claims. It returns at once for an empty code id or while
     * another load is pending, then shows the loading dialog. It loads either a full-screen video
     * (isIntersection true, getSlotId(5) and ad type 5) or a rewarded video (getSlotId(4) and ad
     * type 4). A loaded ad leads to reportFeed with the callback's code id; a failed load toasts
     * and ends the guide.
     */
    private void loadAdReward(int position, MissionBean.DaymissionlistBean bean, MissionViewHolder holder, String rewardCodeId, boolean showParentLoginDialog, boolean isIntersection) {
        if (StringUtils.isEmpty(rewardCodeId)) {
            return;
        }

        if (requesting) return;
        // Set before the loader starts, so a second tap during loading returns at the check above.
        requesting = true;

        showLoadingDialog();

        if (isIntersection) {
            AdLoaderManager.loadFullScreenVideo(activity, rewardCodeId, new ResponseCallback() {
                // Holds the last message passed to onError before onResponse runs, or null if
                // onError was not called. When present, it is encrypted with QfqAESUtil and sent
                // with the claim.
                String token;

                @Override
                public void onError(String errorMessage) {
                    token = errorMessage;
                }

                @Override
                public void onResponse(boolean isLoaded, String codeId) {
                    // The dialog is dismissed only while it is attached.
                    if (loadingDialog != null && loadingDialog.isAdded()) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    // Cleared here, before the result is examined, so either outcome lets the next
                    // tap start a new load.
                    requesting = false;
                    String s = "FullScreenCodeId--->" + codeId;
                    if (isLoaded) {
                        int list_feed = AdConfigProvider.getSlotId(5);
                        String qfqToken1 = null;
                        if (token != null) {
                            qfqToken1 = QfqAESUtil.encrypt(token);
                        }
                        reportFeed(position, bean, holder, codeId, list_feed, 5, qfqToken1);

                        // 是否是第一次广告
                        if (showParentLoginDialog) {
                            QuaraNexApi.getInstance().setMemberFlag(codeId, token);

                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                        if (guideActive) {
                            EventBus.getDefault().post(new BusEvent("LAST_GUIDE_END", null));
                        }
                    }
                }
            });
        } else {
            AdLoaderManager.loadRewardedVideoSimple(activity, rewardCodeId, new ResponseCallback() {
                String token;

                @Override
                public void onError(String errorMessage) {
                    token = errorMessage;
                }

                @Override
                public void onResponse(boolean isLoaded, String codeId) {
                    if (loadingDialog != null && loadingDialog.isAdded()) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    requesting = false;

                    if (isLoaded) {
                        // Unlike the full-screen branch, a loaded rewarded video is also recorded
                        // through AdRecorder before the claim is reported.
                        int list_feed = AdConfigProvider.getSlotId(4);
                        String qfqToken1 = null;
                        if (token != null) {
                            qfqToken1 = QfqAESUtil.encrypt(token);
                        }
                        AdRecorder.record(codeId, list_feed, 4, qfqToken1);
                        reportFeed(position, bean, holder, codeId, list_feed, 4, qfqToken1);

                        // 是否是第一次广告
                        if (showParentLoginDialog) {
                            QuaraNexApi.getInstance().setMemberFlag(codeId, token);

                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                        if (guideActive) {
                            EventBus.getDefault().post(new BusEvent("LAST_GUIDE_END", null));
                        }
                    }
                }
            });
        }
    }


    /**
     * Sends the claim for one mission to the server with the mission type and, for ad claims, the
     * code id, slot id, ad type and encrypted token; claimMission passes null for all four. The
     * response drives statistics, the reward dialog, a FEED_COUNT event, and the write-back of
     * status, freeze seconds and button text into the list item.
     */
    public void reportFeed(int position, MissionBean.DaymissionlistBean item, MissionViewHolder holder, String seqId, Integer slotId, Integer adType, String qfqReceipt) {
        QuaraNexApi.getInstance().fetchTodayMissionAward(seqId, slotId, adType, qfqReceipt, item.getType(), new ObserverHub<GetFeedResultBean>() {
            @Override
            public void onResponse(GetFeedResultBean data) {
                // The pulse is stopped as soon as a response arrives; the payload refresh below
                // restarts it when the row is still claimable.
                if (holder != null) {
                    clearViewAnimation(holder.llBtn);
                }

                if (data != null) {
                    // Maps the mission type to a statistics source label; an unknown type leaves
                    // it empty and no statistics event is sent.
                    String statisticsFrom = "";
                    switch (item.getType()) {
                        case 1:
                            statisticsFrom = "每日领1次红包";
                            break;
                        case 2:
                            statisticsFrom = "每日领3次红包";
                            break;
                        case 3:
                            statisticsFrom = "看广告领取";
                            break;
                        case 4:
                            statisticsFrom = "免广告领取";
                            break;
                        case 5:
                            statisticsFrom = "再喂n份领m份";
                            break;
                        case 6:
                            statisticsFrom = "a时段后可领b份";
                            break;
                    }

                    if (!StringUtils.isEmpty(statisticsFrom)) {
                        QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", data.getFeed()).params("chicken_getfodder_source", statisticsFrom).send();
                    }
                }

                // Only a true result changes state. The dialog shows when feed is positive and the
                // fragment manager is alive, and FEED_COUNT carries the feed amount to EventBus
                // subscribers.
                if (data != null && data.isResult()) {
                    if (data.getFeed() > 0 && fragmentManager != null) {
                        FeedTipDialogFragment feedTipsDialogFragment = new FeedTipDialogFragment(data.getFeed(), guideActive);
                        feedTipsDialogFragment.setLastStep(firstLoad);

                        if (!feedTipsDialogFragment.isAdded() && !fragmentManager.isDestroyed()) {
                            feedTipsDialogFragment.show(fragmentManager, "getFeedTipsDialogFragment");
                        }
                    }

                    EventBus.getDefault().post(new BusEvent("FEED_COUNT", data.getFeed()));

                    // Status 3 forces freeze seconds to 0, so a done mission does not show a
                    // countdown. Done and claimable rows are refreshed with the payload, so only
                    // the button, ad icon, title and tips are rebound. A row left cooling down
                    // gets empty button text and no refresh here, and the host is told through
                    // onCountdownStarted instead.
                    MissionBean.DaymissionlistBean bean = missionList.get(position);
                    bean.setStatus(data.getStatus());
                    if (bean.getStatus() == 3) {
                        bean.setFreezeseconds(0l);
                    } else {
                        bean.setFreezeseconds(data.getFreezeseconds());
                    }

                    if (bean.getStatus() == 3) {
                        bean.setButton("今日已领完");
                        notifyItemChanged(position, "更新按钮背景");
                    } else {
                        if (bean.getFreezeseconds() > 0) {
                            bean.setButton("");
                            if (listener != null) {
                                listener.onCountdownStarted();
                            }
                        } else {
                            bean.setButton("去完成");
                            notifyItemChanged(position, "更新按钮背景");
                        }
                    }
                }

                // Called for every onResponse, including null data or a false result.
                if (listener != null) {
                    listener.onDataRefreshed();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(message + "");
            }
        });
    }


    /**
     * Claims without an ad, with all ad fields null; it is used for type 4 and for types 1 and 2
     * at status 2.
     */
    public void claimMission(int position, MissionBean.DaymissionlistBean item, MissionViewHolder holder) {
        reportFeed(position, item, holder, null, null, null, null);
    }

    /**
     * Cancels the running animation, then detaches it from the view so the next startAnimation
     * begins fresh; a null view is ignored.
     */
    public void clearViewAnimation(View view) {
        if (view == null) return;
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        view.clearAnimation();
        view.setAnimation(null);
    }

    /**
     * Makes the button pulse without end: the loaded animation repeats infinitely (-1) in REVERSE
     * mode, so it plays forward and back. The current animation is cleared first, so repeated
     * calls do not stack.
     */
    public void playScaleAnimation(MissionViewHolder holder) {
        if (holder.llBtn == null) return;
        clearViewAnimation(holder.llBtn);
        Animation scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_12_to_10);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(-1);
        holder.llBtn.startAnimation(scaleAnim);
    }

    /**
     * Reuses one dialog instance. It is shown only if it is not already added and the fragment
     * manager exists and is not destroyed, so repeated calls do not add it twice.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new FeedLoadingDialogFragment();
        }

        if (!loadingDialog.isAdded()) {
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                loadingDialog.show(fragmentManager, "loading");
            }
        }
    }

    /**
     * Holds the views of one mission row, looked up once from mission_item when the holder is
     * created.
     */
    public class MissionViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvCount;
        private TextView tvTitle;
        private TextView tvTips;
        private TextView tvAwardCount;
        private ImageView ivFeedIcon;
        private LinearLayout llBtn;
        private TextView tvBtnContent;
        private ImageView ivAdIcon;
        private ProgressBar pb;
        private TextView tvCurrentProgress;
        private Group pbGroup;
        private ConstraintLayout clParent;

        public MissionViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTips = (TextView) itemView.findViewById(R.id.tv_tips);
            llBtn = (LinearLayout) itemView.findViewById(R.id.ll_btn);
            ivAdIcon = itemView.findViewById(R.id.iv_ad_icon);
            tvBtnContent = (TextView) itemView.findViewById(R.id.tv_btn_content);
            clParent = (ConstraintLayout) itemView.findViewById(R.id.cl_parent);
            pb = (ProgressBar) itemView.findViewById(R.id.pb);
            tvCurrentProgress = (TextView) itemView.findViewById(R.id.tv_current_progress);
            ivFeedIcon = (ImageView) itemView.findViewById(R.id.iv_feed_icon);
            pbGroup = (Group) itemView.findViewById(R.id.pb_group);
            tvAwardCount = (TextView) itemView.findViewById(R.id.tv_award_count);
        }
    }

    @NonNull
    @NotNull
    @Override
    public MissionViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        MissionViewHolder missionViewHolder = new MissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item, parent, false));
        return missionViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MissionViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        if (payloads != null && payloads.size() > 0) {
            MissionBean.DaymissionlistBean bean = missionList.get(position);

            Object payload;
            for (int i = 0; i < payloads.size(); i++) {
                payload = payloads.get(i);
                // Payloads of any other kind are skipped, so a list holding only such payloads
                // rebinds nothing.
                if (payload instanceof String && payload.equals("更新按钮背景")) {
                    // 更新按钮背景，以及更新标题

                    if (bean == null) return;
                    if (bean.getType() == 3 || bean.getType() == 6) {
                        if (bean.getStatus() == 3 || bean.getFreezeseconds() > 0) {
                            holder.ivAdIcon.setVisibility(View.GONE);
                        } else {
                            holder.ivAdIcon.setVisibility(View.VISIBLE);
                        }
                    } else if (bean.getType() == 5) {
                        if (bean.getStatus() != 2) {
                            holder.ivAdIcon.setVisibility(View.GONE);
                        } else {
                            holder.ivAdIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.ivAdIcon.setVisibility(View.GONE);
                    }

                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5) {
                        if (bean.getStatus() == 1) {
                            holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
                        } else if (bean.getStatus() == 2) {
                            holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                        } else if (bean.getStatus() == 3) {
                            holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                        }
                    } else if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6) {
                        if (bean.getFreezeseconds() > 0) {
                            holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                        } else if (bean.getStatus() == 3) {
                            holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                        } else {
                            holder.llBtn.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                        }
                    }

                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 5) {
                        if (bean.getStatus() == 2) {
                            playScaleAnimation(holder);
                        } else {
                            clearViewAnimation(holder.llBtn);
                        }
                    } else if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 6) {
                        if (bean.getStatus() == 3 || bean.getFreezeseconds() > 0) {
                            clearViewAnimation(holder.llBtn);
                        } else {
                            playScaleAnimation(holder);
                        }
                    } else {
                        clearViewAnimation(holder.llBtn);
                    }

                    if (!StringUtils.isEmpty(bean.getTitle())) {
                        holder.tvTitle.setText(bean.getTitle());
                    } else {
                        holder.tvTitle.setText("");
                    }
                    if (!StringUtils.isEmpty(bean.getTips())) {
                        holder.tvTips.setText(bean.getTips());
                    } else {
                        holder.tvTips.setText("");
                    }

                    // Same type-6 text rule as the full bind: the prefix length of 8 sets where
                    // the colored award number starts, and the cooling-down title replaces the one
                    // set just above.
                    if (bean.getType() == 6) {
                        if (bean.getData() != null) {
                            int awardcount = bean.getData().getAwardcount();

                            SpannableString ss = new SpannableString("倒计时结束可立领" + awardcount + "份");
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.fffb303b));

                            ss.setSpan(colorSpan, 8, 8 + String.valueOf(awardcount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            holder.tvTips.setText(ss);

                            if (bean.getStatus() != 3) {
                                if (bean.getFreezeseconds() > 0) {
                                    holder.tvTitle.setText(TimeUtil.formatDuration(bean.getFreezeseconds()) + "后可领" + bean.getData().getAwardcount() + "份");
                                }
                            }

                            if (bean.getStatus() == 3) {
                                bean.setButton("今日已领完");
                            } else {
                                bean.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), bean.getData().getAwardcount()));
                            }
                        }
                    }

                    holder.tvBtnContent.setTextSize(17);
                    holder.tvBtnContent.setTypeface(Typeface.DEFAULT_BOLD);
                    if (!StringUtils.isEmpty(bean.getButton())) {
                        holder.tvBtnContent.setText(bean.getButton() + "");
                    } else {
                        holder.tvBtnContent.setText("");
                    }

                    // The countdown replaces the button text in the smaller, normal-weight style,
                    // matching the full bind.
                    if (bean.getFreezeseconds() > 0) {
                        holder.tvBtnContent.setTextSize(15);
                        holder.tvBtnContent.setTypeface(Typeface.DEFAULT);
                        holder.tvBtnContent.setText(TimeUtil.formatDuration(bean.getFreezeseconds()) + "");
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull MissionViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        clearViewAnimation(holder.llBtn);
    }
}
