/*
 * A full-screen activity shown as a dialog: it loads a native feed ad, lists daily missions
 * fetched from the network, and lets the user claim through a web page. setup calls initViews,
 * bindListeners and loadMissions in that order. initViews has to run first, because it creates the
 * adapter and the close view that the other two steps use. Successful mission responses are
 * filtered into one reused list and passed to the adapter. The back key is consumed, so the user
 * can leave only through the close button (shown after a delay) or by claiming.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.z_common.base_abstract.BaseActivity;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import calrolia.ayrumas0.atuielxf4.banner.NativeFeedAdView;
import main.core.base.manager.SdkManager;

import annotation.NotNull;

import web.config.PageConfig;

import router.RouteNavigator;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPacketFeedActivityDialog extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Created on the first usable response, then cleared and refilled on each later one; the same
     * instance is always passed to the adapter.
     */
    private List<MissionBean.DaymissionlistBean> dayMissionList;
    private ImageView closeView;
    private ConstraintLayout contentLayout;
    /**
     * Snapshot of contentLayout's constraints taken in initViews; revealCloseButton changes the
     * close view's visibility through it and reapplies it to the layout.
     */
    private ConstraintSet constraintSet;
    private NativeFeedAdView nativeFeedAd;
    private MissionAdapter missionAdapter;


    /**
     * Left empty so a back press does nothing; onKeyDown also consumes KEYCODE_BACK.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity_red_packet_feed;
    }


    @Override
    public void setup(@Nullable @NotNull Bundle bundle) {
        initViews();
        bindListeners();
        loadMissions();
    }

    @Override
    public int getThemeRes() {
        return 0;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_content);
        closeView = findViewById(R.id.iv_close);
        contentLayout = findViewById(R.id.cl_content);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        // The ad starts loading as soon as its view is found, before the list is set up.
        nativeFeedAd.load();
        missionAdapter = new MissionAdapter(this, getSupportFragmentManager());
        recyclerView.setAdapter(missionAdapter);
        missionAdapter.setListener(new MissionAdapter.RewardListener() {
            @Override
            public void onDataRefreshed() {

            }

            @Override
            public void onClaimRequested() {
                // The claim path turns tracking off in the page config and passes its toString
                // form as a route extra.
                PageConfig pageConfig = new PageConfig();
                pageConfig.setTrackingEnabled(false);
                String config = pageConfig.toString();
                // When the SDK's extra-config flag is true the test URL resource is used,
                // otherwise the normal one.
                RouteNavigator.getInstance().build("/red_packet_group_module/rp/web")
                        .withString("ext_webView_from_url", SdkManager.getInstance().getConfig().getExtraConfig() ? getString(R.string.red_packet_group_inner_web_url_test) : getString(R.string.red_packet_group_inner_web_url_normal))
                        .withString("ext_webView_pageconfig", config)
                        .navigation();
                // Closing after navigating keeps this dialog from staying under the web page.
                finish();
            }

            @Override
            public void onCountdownStarted() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp spacing between vertical items.
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), RecyclerView.VERTICAL, false));
        constraintSet = new ConstraintSet();
        // Cloning copies the current constraints, including the close view's starting visibility
        // from the layout.
        constraintSet.clone(contentLayout);
        // handler comes from BaseActivity; if it is null, this delayed reveal after 2000 ms never
        // happens.
        if (handler != null) {
            handler.postDelayed(this::revealCloseButton, 2000);
        }
    }

    private void bindListeners() {
        // The close view only finishes the activity; no result is sent back.
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);
    }

    private void loadMissions() {
        requestMissions();
    }

    /**
     * Uses the constraint snapshot when one exists; otherwise it sets the view's visibility
     * directly.
     */
    private void revealCloseButton() {
        if (constraintSet != null) {
            constraintSet.setVisibility(closeView.getId(), View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    private void onCloseClicked() {
        finish();
    }

    /**
     * 获取任务列表
     */
    private void requestMissions() {
        QuaraNexApi.getInstance().fetchHongBaoMission(new ObserverHub<MissionBean>() {
            @Override
            public void onSuccess(MissionBean data) {
                // A null response or a null mission list leaves the list the adapter already shows
                // unchanged.
                if (data != null && data.getDaymissionlist() != null) {
                    if (dayMissionList == null) {
                        dayMissionList = new ArrayList<>();
                    }
                    dayMissionList.clear();
                    for (MissionBean.DaymissionlistBean daymiss : data.getDaymissionlist()) {
                        // Only types 1 and 2 are kept; for example, types [1, 3, 2] become two
                        // rows.
                        if (daymiss.getType() == 1 || daymiss.getType() == 2) {
                            dayMissionList.add(daymiss);
                        }
                    }
                    if (missionAdapter != null) {
                        missionAdapter.setMissions(dayMissionList);
                    }
                }
            }

            @Override
            public void onError(String message) {
                // An error shows a toast only when the message is non-empty and never changes the
                // list.
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so only other keys reach the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
