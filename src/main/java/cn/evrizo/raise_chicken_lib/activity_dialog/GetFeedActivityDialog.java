/*
 * Shows a full-screen, dialog-style activity that lists daily check-in days and feed missions and
 * points the user at the next thing to claim. initData reads the guide flag and builds both lists.
 * loadMissionData then fetches missions, fills the check-in adapter, filters and orders the
 * missions, and starts a one-second countdown while any mission is frozen. findCheckinGuide and
 * pickGuideTarget choose one target: today's unchecked sign-in comes first unless a free type 4
 * mission is claimable. They either place a Lottie finger over that target or, in guide mode, show
 * GuideView overlays driven by EventBus events. guideType, guideItemIndex and visibleRect are
 * shared state that these steps overwrite on each pass.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.adapter.SignAdapter;
import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.SignDecoration;
import cn.evrizo.raise_chicken_lib.view.GuideView;
import cn.evrizo.z_common.base_abstract.BaseActivity;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import main.core.base.manager.SdkManager;

import org.greenrobot.eventbus.ThreadMode;

import annotation.NotNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import router.RouteNavigator;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import vch.qfq.raise_chicken_lib.R;

/**
 * 领取饲料弹窗
 */
public class GetFeedActivityDialog extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private ImageView ivClose;
    private LottieAnimationView fingerView;
    private RecyclerView signRv, taskRv;
    private ConstraintLayout clParent;
    private RelativeLayout rlParent;
    private SignAdapter signAdapter;
    private MissionAdapter adapter;
    private CountDownTimer timer;
    private MissionBean missionBean;

    /**
     * missionList is what the adapter shows after filtering and ordering. allMissionData is a
     * scratch list holding the server order with type 4 moved to the front. Both are reused and
     * cleared on each load.
     */
    private List<MissionBean.DaymissionlistBean> missionList, allMissionData;
    /**
     * Set before the timer starts and cleared in onDestroy or onFinish. Repeated startCountdown
     * calls, from the load and from the adapter, therefore create only one timer.
     */
    private boolean isTimerRunning = false;
    private LinearLayoutManager layoutManager;

    /**
     * Read from the "isGuide" intent extra in initData. When true, step-by-step GuideView overlays
     * are shown and the Lottie finger is not positioned.
     */
    private boolean isGuide = false;

    // 引导的类型，0 为签到，其余为任务类型
    public int guideType = -1; // 引导的类型
    /**
     * Reset to -1 together with guideType at the start of each findCheckinGuide pass and set by
     * pickGuideTarget. It indexes missionList, not the server list.
     */
    public int guideItemIndex = -1; // 引导项的索引



    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_get_feed;
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        ivClose = findViewById(R.id.iv_close);
        signRv = findViewById(R.id.rv_sign);
        taskRv = findViewById(R.id.rv_task);
        clParent = findViewById(R.id.cl_parent);
        rlParent = findViewById(R.id.rl_parent);
        fingerView = findViewById(R.id.sign_finger);
        ivClose.setOnClickListener(view -> {
            onCloseClick(view);
        });
        // 设置签到数据
        signRv.setLayoutManager(new LinearLayoutManager(GetFeedActivityDialog.this, LinearLayoutManager.HORIZONTAL, false));
        signRv.addItemDecoration(new SignDecoration(GetFeedActivityDialog.this, SizeUtils.dp2px(12)));
        signAdapter = new SignAdapter(GetFeedActivityDialog.this, getSupportFragmentManager());
        // The click callback does nothing here. Dismissing a sign-in dialog re-runs the target
        // search.
        signAdapter.setListener(new SignAdapter.SignListener() {

            @Override
            public void onSignClick(Rect rect, boolean isSign) {
            }

            @Override
            public void onSignDismiss() {
                findCheckinGuide();
            }
        });
        signRv.setAdapter(signAdapter);
        //更新手指
        fingerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        layoutManager = new LinearLayoutManager(this);
        taskRv.setLayoutManager(layoutManager);
        adapter = new MissionAdapter(GetFeedActivityDialog.this, getSupportFragmentManager());
        // Needs isGuide to be read already, which is why initData reads the extra before calling
        // initViews.
        adapter.setGuideActive(isGuide);
        adapter.setListener(new MissionAdapter.RewardListener() {
            @Override
            public void onCountdownStarted() {
                startCountdown();
            }

            @Override
            public void onClaimRequested() {
                // Picks the test or normal web URL string from the SDK extra-config flag, opens
                // the route, and then closes this screen.
                RouteNavigator.getInstance().build("/red_packet_group_module/rp/web")
                        .withString("ext_webView_from_url",
                                SdkManager.getInstance().getConfig().getExtraConfig() ?
                                        getString(R.string.red_packet_group_inner_web_url_test) :
                                        getString(R.string.red_packet_group_inner_web_url_normal))
                        .navigation();
                finish();
            }

            @Override
            public void onDataRefreshed() {
                // Re-runs the target search whenever the adapter reports refreshed data.
                findCheckinGuide();
            }
        });
        taskRv.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), 1, false));
        taskRv.setAdapter(adapter);

        // Loading starts only after both adapters exist, because onSuccess writes into them.
        loadMissionData();

    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void initData(@Nullable @NotNull Bundle savedInstanceState) {
        // The intent extra must be read before initViews, since the mission adapter receives the
        // guide flag there.
        if (getIntent() != null) {
            isGuide = getIntent().getBooleanExtra("isGuide", false);
        }
        initViews();
    }

    /**
     * Registered on the finger view's tree observer. Each layout pass re-applies the finger
     * bounds, because updateFingerPosition sets them directly rather than through layout params.
     */
    @Override
    public void onGlobalLayout() {
        updateFingerPosition();
    }

    /**
     * Consumes the back key, and onBackPressed is empty as well, so back does not close this
     * screen. Leaving goes through the close button or the claim callback.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Fetches missions asynchronously. A null result is ignored, and an error shows a toast only
     * when its text is non-empty.
     */
    public void loadMissionData() {
        QuaraNexApi.getInstance().fetchMission(new ObserverHub<MissionBean>() {
            @Override
            public void onSuccess(MissionBean data) {
                if (null == data) {
                    return;
                }
                missionBean = data;
                // 签到部分
                if (missionBean.getCheckin() != null && missionBean.getCheckin().getList() != null && signAdapter != null) {
                    // The check-in day is passed along with the list. findCheckinGuide later
                    // treats that day as one-based.
                    signAdapter.setCheckinData(data.getCheckin().getDay(), data.getCheckin().getList());
                    // 更新签到状态
                }
                // 任务部分
                if (data.getDaymissionlist() != null) {
                    if (null == missionList) {
                        missionList = new ArrayList<>();
                    }
                    missionList.clear();
                    // 类型4的放在第一位
                    if (allMissionData == null) {
                        allMissionData = new ArrayList<>();
                    }
                    allMissionData.clear();
                    // Each type 4 mission is inserted at the front, so several of them end up
                    // ahead of all others in reverse server order.
                    for (int i = 0; i < data.getDaymissionlist().size(); i++) {
                        MissionBean.DaymissionlistBean mission = data.getDaymissionlist().get(i);
                        if (mission.getType() == 4) {
                            allMissionData.add(0, mission);
                        } else {
                            allMissionData.add(mission);
                        }
                    }
                    // 反向遍历 保证排序
                    for (int i = allMissionData.size() - 1; i >= 0; i--) {
                        // Only types 3 to 6 are kept. Walking backward while inserting at the
                        // front keeps the order of missions not in status 3. Status 3 missions are
                        // appended and end up reversed: for [A s1, B s3, C s1, D s3] the result is
                        // [A, C, D, B].
                        MissionBean.DaymissionlistBean dayMissionBean = allMissionData.get(i);
                        if (dayMissionBean.getType() == 3 || dayMissionBean.getType() == 4 || dayMissionBean.getType() == 5 || dayMissionBean.getType() == 6) {
                            if (dayMissionBean != null) {
                                switch (dayMissionBean.getType()) {
                                    case 3:  // 看视频领饲料
                                        dayMissionBean.setResIcon(R.drawable.mission_type_3);
                                        break;
                                    case 4:  // 免费的饲料
                                        dayMissionBean.setResIcon(R.drawable.mission_type_4);
                                        break;
                                    case 5:
                                        dayMissionBean.setResIcon(R.drawable.mission_type_5);
                                        break;
                                    case 6:
                                        dayMissionBean.setResIcon(R.drawable.mission_type_6);
                                        break;
                                }
                                // 状态3的放到最后一位
                                if (dayMissionBean.getStatus() == 3) {
                                    missionList.add(dayMissionBean);
                                } else {
                                    missionList.add(0, dayMissionBean);
                                }
                                // Any remaining freeze time means the per-second countdown is
                                // needed to unfreeze the mission.
                                if (dayMissionBean.getFreezeseconds() > 0) {
                                    freezeMissionFound = true;
                                }
                            }
                        }
                    }
                    if (freezeMissionFound) {
                        // 至少有一个任务有冻结时间 开始倒计时
                        startCountdown();
                    }

                    adapter.setMissions(missionList);
                    // 查找type 为3或者4的任务
                    if (isGuide) {
                        // In guide mode, the last type 3 and last type 4 positions in displayed
                        // order are remembered. The free mission is guided first, and the video
                        // mission waits for a NEXT_GUIDE_STEP event.
                        for (int i = 0; i < missionList.size(); i++) {
                            MissionBean.DaymissionlistBean dayMissionBean = missionList.get(i);
                            if (dayMissionBean != null) {
                                if (dayMissionBean.getType() == 3) {
                                    adIndex = i;
                                } else if (dayMissionBean.getType() == 4) {
                                    freeIndex = i;
                                }
                            }
                        }
                        showGuideAt(freeIndex);
                    }
                    // Runs in both modes. In guide mode updateFingerPosition returns early, so
                    // only scrolling and measuring take effect.
                    findCheckinGuide();
                }
            }

            @Override
            public void onError(String error) {
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showShort("" + error);
                }
            }
        });
    }

    /**
     * 查找签到引导类型
     */
    private void findCheckinGuide() {
        // 找签到
        guideType = -1;
        guideItemIndex = -1;
        if (missionBean != null && missionBean.getCheckin() != null && missionBean.getCheckin().getList() != null) {
            // 今天是第一天 数据排列在index0 上
            int todayIndex = missionBean.getCheckin().getDay() - 1;
            // The day is one-based, so day 1 maps to index 0. A day of 0, or one past the list
            // end, skips guidance entirely and leaves the finger where it was.
            if (todayIndex >= 0 && todayIndex < missionBean.getCheckin().getList().size()) {
                MissionBean.CheckinBean.ListBean todayCheckinBean = missionBean.getCheckin().getList().get(todayIndex);
                // A missing or already checked-in entry for today sends the search straight to the
                // task list.
                if (null == todayCheckinBean || todayCheckinBean.isIscheckin()) {
                    pickGuideTarget();
                } else {
                    if (null != signRv) {
                        int finalTodayIndex = todayIndex;
                        // Posted so the sign list has laid out its children before showSignGuide
                        // looks one up by index.
                        signRv.post(() -> showSignGuide(finalTodayIndex));
                    }
                }
            }
        }
    }

    /**
     * 显示签到引导
     *
     * @param index
     */
    private void showSignGuide(int index) {
        // Looks the day up among the currently attached children. If no child is at that index,
        // nothing is measured and no target is picked.
        View child = signRv.getChildAt(index);
        if (null != child) {
            SignAdapter.SignViewHolder holder = (SignAdapter.SignViewHolder) signRv.getChildViewHolder(child);
            TextView tvGetFeed = holder.itemView.findViewById(R.id.tv_get_feed);
            if (null != tvGetFeed) {
                // Posting once more waits for the button's own layout, so its on-screen rectangle
                // is measured with real bounds.
                tvGetFeed.post(() -> {
                    measureTargetRect(tvGetFeed);
                });
            }
        }
    }

    /**
     * Screen-space rectangle of the current finger target, filled by getGlobalVisibleRect. Null
     * hides the finger.
     */
    private Rect visibleRect;
    /**
     * adIndex and freeIndex are set only in guide mode by loadMissionData. They choose both the
     * guided row and the GuideView text.
     */
    private int adIndex = -1; // 广告位置索引
    private int freeIndex = -1; // 免费位置索引
    private boolean freezeMissionFound = false; // 是否有冻结任务

    /**
     * Scans every displayed mission and keeps one target by priority. A claimable type 4 always
     * wins, then check-in (guideType 0, set by measureTargetRect), then types 6, 5 and 3. Types 3,
     * 4 and 6 count when not in status 3 and not frozen; type 5 counts only in status 2. Within
     * one type the last match wins, because a same-type hit is never skipped.
     */
    public void pickGuideTarget() {
        if (missionList == null) {
            return;
        }
        for (int i = 0; i < missionList.size(); i++) {
            MissionBean.DaymissionlistBean mission = missionList.get(i);
            if (mission.getType() == 4) {
                if (mission.getStatus() != 3) {
                    if (mission.getFreezeseconds() <= 0) {
                        guideType = 4;
                        guideItemIndex = i;
                        continue;
                    }
                }
            } else if (mission.getType() == 6) {
                if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                    if (guideType == 4 || guideType == 0) {
                        continue;
                    }
                    guideType = 6;
                    guideItemIndex = i;
                    continue;
                }
            } else if (mission.getType() == 5) {
                if (mission.getStatus() == 2) {
                    if (guideType == 4 || guideType == 0 || guideType == 6) {
                        continue;
                    }
                    guideType = 5;
                    guideItemIndex = i;
                    continue;
                }
            } else if (mission.getType() == 3) {
                if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                    if (guideType == 4 || guideType == 0 || guideType == 6 || guideType == 5) {
                        continue;
                    }
                    guideType = 3;
                    guideItemIndex = i;
                    continue;
                }
            }
        }
        // With no target, the rectangle is cleared so the finger hides. A check-in target already
        // has its rectangle, while a task target must first be scrolled into view and measured.
        if (guideType == -1) {
            visibleRect = null;
            updateFingerPosition();
        } else {
            if (guideType == 0) {
                updateFingerPosition();
            } else {
                if (guideItemIndex != -1) {
                    scrollToGuide(guideItemIndex);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so it may touch views. The subscription lives from onCreate to
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(BusEvent busEvent) {
        if (null == busEvent || StringUtils.isEmpty(busEvent.type)) {
            return;
        }

        if (busEvent.type.equals("NEXT_GUIDE_STEP")) {
            Object data = busEvent.data;
            if (data instanceof Integer) {
                Integer fromType = (Integer) data;
                // Only a step coming from type 7 advances to the video mission. Other values and
                // event types fall through.
                if (fromType == 7) {
                    // 下一步 广告
                    showGuideAt(adIndex);
                    return;
                }
            }
        }

        // The end of the last guide step is answered by broadcasting GUIDE_CLOSE.
        if (busEvent.type.equals("LAST_GUIDE_END")) {
            postGuideClose();
            return;
        }
    }

    /**
     * 引导关闭
     */
    public void postGuideClose() {
        // Also called by showTaskGuide when the target row can't be found, so listeners close the
        // guide instead of waiting.
        EventBus.getDefault().post(new BusEvent("GUIDE_CLOSE", null));
    }

    @Override
    public void onCreate(@Nullable @NotNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so ticks no longer touch the adapter after the screen is gone. Also
        // removes the layout listener that refers to this activity.
        isTimerRunning = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (EventBus.getDefault().isRegistered(GetFeedActivityDialog.this)) {
            EventBus.getDefault().unregister(GetFeedActivityDialog.this);
        }
        if (null != fingerView) {
            fingerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }

    /**
     * 引导选择目标
     */
    private void measureTargetRect(TextView textView) {
        // Marks check-in as the current candidate before the task scan. pickGuideTarget can then
        // replace it only with a claimable type 4 mission.
        guideType = 0;
        visibleRect = new Rect();
        textView.getGlobalVisibleRect(visibleRect);
        pickGuideTarget();
    }

    /**
     * 更新手指位置
     */
    public void updateFingerPosition() {
        // In guide mode GuideView draws its own pointer, so the Lottie finger is neither moved nor
        // started here.
        if (isGuide) {
            return;
        }
        if (visibleRect != null) {
            // 获取手指动画的大小
            int fingerWidth = fingerView.getMeasuredWidth();
            int fingerHeight = fingerView.getMeasuredHeight();
            // 目标视图的右下角坐标
            int targetCenterX = visibleRect.right;
            int targetCenterY = visibleRect.bottom;
            // 调整手指动画的位置，使其中心与目标视图的中心重叠
            int offsetX = 20;
            // Right minus half the width is the horizontal center, and bottom minus half the
            // height is the vertical center. The finger is therefore centered on the target and
            // shifted 20 px left. For a rect spanning 100..300 by 500..560 and an 80x80 finger:
            // top 560-30-40=490, left 300-100-40-20=140, right 220, bottom 570.
            fingerView.setTop(targetCenterY - visibleRect.height() / 2 - fingerHeight / 2);
            fingerView.setLeft(targetCenterX - visibleRect.width() / 2 - fingerWidth / 2 - offsetX);
            // Right and bottom follow from the new left and top, so the finger keeps its measured
            // size.
            fingerView.setRight(fingerView.getLeft() + fingerWidth);
            fingerView.setBottom(fingerView.getTop() + fingerHeight);
            fingerView.setVisibility(View.VISIBLE);
            // 开始播放动画
            if (!fingerView.isAnimating()) {
                fingerView.playAnimation();
            }
        } else {
            // 隐藏手指动画
            fingerView.setVisibility(View.INVISIBLE);
            if (fingerView.isAnimating()) {
                fingerView.cancelAnimation();
            }
        }
    }

    /**
     * Starts a single repeating one-second ticker that lives with the screen. Its duration is
     * Long.MAX_VALUE, so onFinish is not expected in practice.
     */
    public void startCountdown() {
        // 如果已经在倒计时，不重复启动
        if (isTimerRunning) {
            return;
        }
        isTimerRunning = true;
        timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null == missionList || missionList.isEmpty()) {
                    return;
                }
                // 倒计时进行中
                for (int i = 0; i < missionList.size(); i++) {
                    MissionBean.DaymissionlistBean mission = missionList.get(i);
                    // Each tick lowers every frozen mission by one second. A mission with 3
                    // seconds left unfreezes on the third tick.
                    if (mission.getFreezeseconds() > 0) {
                        long remainingSeconds = mission.getFreezeseconds();
                        mission.setFreezeseconds(remainingSeconds - 1);
                        if (mission.getFreezeseconds() <= 0L) {
                            // Reaching zero makes the mission claimable: status becomes 2 and the
                            // button text is set by type, with type 6 formatting its award count.
                            // A fresh target search follows, since a type 3, 4 or 6 may now
                            // qualify.
                            mission.setStatus(2);
                            if (mission.getType() == 3) {
                                mission.setButton("领1份");
                            } else if (mission.getType() == 4) {
                                mission.setButton("领1份");
                            } else if (mission.getType() == 6) {
                                if (mission.getData() != null) {
                                    mission.setButton(String.format(getResources().getString(R.string.getNumberPart), mission.getData().getAwardcount()));
                                }
                            } else {
                                mission.setButton("");
                            }
                            //此时调用查找一次签到引导
                            findCheckinGuide();
                        }
                        // Passing a payload lets the adapter do a partial bind of this row on
                        // every tick.
                        adapter.notifyItemChanged(i, "更新按钮背景");
                    }
                }
            }
            @Override
            public void onFinish() {
                // 全部冻结结束
                isTimerRunning = false;
            }
        };
        try {
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Used for targets outside guide mode. If the row is already visible, its button is measured
     * for the finger. Otherwise the list scrolls and checks again after a post, doing nothing if
     * the row is still out of view. A row counts as visible from the first fully visible position
     * to the last partly visible one.
     */
    public void scrollToGuide(int position) {
        if (null == taskRv || null == layoutManager) {
            return;
        }
        taskRv.post(() -> {
            // 获取可见位置
            int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            // 检查项目是否在可见区域
            boolean isVisible = position >= firstVisible && position <= lastVisible;
            if (isVisible) {
                // 项目已经可见，直接引导
                guideTaskItem(position);
            } else {
                // 滚动到目标位置
                if (position < taskRv.getAdapter().getItemCount()) {
                    // Positions at or beyond the adapter's item count are ignored.
                    taskRv.scrollToPosition(position);
                    // Posting lets the scroll's layout pass finish before visibility is rechecked.
                    taskRv.post(() -> {
                        // 再次检查可见位置
                        showGuideIfVisible(position);
                    });
                }
            }
        });
    }

    /**
     * 显示引导 需要滚动
     */
    public void showGuideAt(int position) {
        // Follows the same visibility and scroll steps as scrollToGuide but ends in a GuideView
        // overlay. The label is chosen by comparing the position with freeIndex and adIndex.
        taskRv.post(() -> {
            // 获取可见位置
            int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            // 检查项目是否在可见区域
            if (position >= firstVisible && position <= lastVisible) {
                // 项目已经可见，直接引导
                showTaskGuide(position, position == freeIndex ? "点击免费领1份" : (position == adIndex ? "点击看视频领1份" : null));
            } else {
                // 滚动到目标位置
                if (position < taskRv.getAdapter().getItemCount()) {
                    taskRv.scrollToPosition(position);
                    taskRv.post(() -> {
                        // 再次检查可见位置
                        guideVisibleItem(position);
                    });
                }
            }
        });
    }

    /**
     * 再次检查可见位置
     *
     * @param position
     */
    private void showGuideIfVisible(int position) {
        // 再次检查可见位置
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (position >= firstVisible && position <= lastVisible) {
            guideTaskItem(position);
        }
    }

    /**
     * Counterpart of showGuideIfVisible for guide mode, run once the scroll has been laid out.
     */
    private void guideVisibleItem(int position) {
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (position >= firstVisible && position <= lastVisible) {
            showTaskGuide(position, position == freeIndex ? "点击免费领1份" : (position == adIndex ? "点击看视频领1份" : null));
        }
    }

    /**
     * 显示任务引导
     *
     * @param pos   任务项位置
     * @param align 引导文字
     */
    private void showTaskGuide(int pos, String align) {
        // A row that is not laid out ends the guide through GUIDE_CLOSE rather than leaving it
        // waiting.
        View childViewAtPosition = layoutManager.findViewByPosition(pos);
        if (null == childViewAtPosition) {
            postGuideClose();
            return;
        }
        MissionAdapter.MissionViewHolder holder = (MissionAdapter.MissionViewHolder) taskRv.getChildViewHolder(childViewAtPosition);
        if (null == holder) {
            postGuideClose();
            return;
        }
        // The overlay is anchored on the row's button, with its text placed to the right and
        // shifted by fixed dp offsets.
        GuideView guideView = new GuideView(this);
        guideView.setTargetView(holder.itemView.findViewById(R.id.ll_btn))
                .setContentText("" + align)
                .setArrowTarget(holder.itemView.findViewById(R.id.ll_btn))
                .setShowFinger(false)
                .setIconOffsetY(-SizeUtils.dp2px(34))
                .setContentLocation(GuideView.ContentLocation.RIGHT)
                .setTextMarginBottom(-SizeUtils.dp2px(6))
                .setTextOffsetX(-SizeUtils.dp2px(10));
        // Two areas are handed to the overlay: the whole row and its button.
        List<GuideViewBean> list = new ArrayList<>();
        list.add(new GuideViewBean(childViewAtPosition, false, SizeUtils.dp2px(10), new Rect()));
        list.add(new GuideViewBean(holder.itemView.findViewById(R.id.ll_btn), false, 0, new Rect()));
        // Added to the activity's content root so the overlay covers the full screen.
        guideView.show((ViewGroup) this.findViewById(android.R.id.content), list);
    }

    /**
     * Counterpart of showTaskGuide outside guide mode. It only measures the row's button after
     * layout and lets updateFingerPosition place the finger.
     */
    public void guideTaskItem(int position) {
        View childViewAtPosition = layoutManager.findViewByPosition(position);
        if (null != childViewAtPosition) {
            MissionAdapter.MissionViewHolder holder = (MissionAdapter.MissionViewHolder) taskRv.getChildViewHolder(childViewAtPosition);
            if (null != holder) {
                LinearLayout llBtn = holder.itemView.findViewById(R.id.ll_btn);
                if (null != llBtn) {
                    llBtn.post(() -> {
                        measureGuideTarget(llBtn);
                    });
                }
            }
        }
    }

    /**
     * 引导的目标视图
     *
     * @param ll_btn
     */
    private void measureGuideTarget(LinearLayout ll_btn) {
        // Overwrites any check-in rectangle, so the finger moves to the task button.
        visibleRect = new Rect();
        ll_btn.getGlobalVisibleRect(visibleRect);
        updateFingerPosition();
    }


}
