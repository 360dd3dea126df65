/*
 * Hosts the red packet web page as a child fragment, with a money box panel that opens
 * MoneyBoxActivity. On the first onResume it adds RedPacketGroupWebViewFragment with this
 * fragment's own arguments, wires the panel, subscribes to LocationHolder and asks for the pot
 * detail. Each update restarts a per-second countdown on the panel label. When the pot can be
 * claimed and the daily key has expired, the key is saved again and the panel is clicked in code,
 * so the money box opens by itself until the key holds it back.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util3.TimeUtil;

import cn.evrizo.z_common.base_abstract.BaseFragment;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;

import location.LocationHolder;

import model.LocationInfo;

import vch.qfq.red_packet_group_lib.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * red_packet_group_module 容器
 */
public class RPGParentFragment extends BaseFragment {

    /**
     * Seconds left when the last countdown started.
     */
    private long countDownTime;
    /**
     * elapsedRealtime in milliseconds at that start.
     */
    private long countDownStartTime = 0;
    private Runnable countDownTask;
    private LinearLayout moneyBoxPanel;
    /**
     * Guards loadWebFragment, so later resumes neither add the web fragment again nor register a
     * second observer.
     */
    private boolean hasLoaded;

    /**
     * The URL is always put in the arguments; the page config key is set only when ext serialises
     * to a non-empty string, so the web fragment may find it absent.
     */
    public static RPGParentFragment newInstance(QfqModuleConfig moduleConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", moduleConfig.getUrl());

        String script = QfqStringUtil.toJson(moduleConfig.getExt());
        if (!TextUtils.isEmpty(script)) {
            bundle.putString("ext_webView_pageconfig", script);
        }

        RPGParentFragment fragment = new RPGParentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openMoneyBox() {
        startActivity(new Intent(getContext(), MoneyBoxActivity.class));

    }

    //region countDown

    private void updateCountDownState(LocationInfo locationInfo) {
        // Old ticks are removed first, and one Runnable is reused so removeCallbacks can find it;
        // a non-positive time shows the claimable label at once.
        if (countDownTask != null) {
            uiHandler.removeCallbacks(countDownTask);
        }

        this.countDownTime = locationInfo.countDownTime;
        this.countDownStartTime = SystemClock.elapsedRealtime();
        if (this.countDownTime > 0) {
            if (countDownTask == null) {
                countDownTask = this::tickCountDown;
            }

            uiHandler.post(countDownTask);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
        }
    }

    private void tickCountDown() {
        // Seconds left are the start value minus whole seconds elapsed; e.g. 90 with 30.5 s
        // elapsed gives 90 - 30 = 60.
        long restTime = countDownTime - (SystemClock.elapsedRealtime() - countDownStartTime) / 1000;
        if (restTime > 0) {
            setTextView(R.id.money_box_countdown_tv, TimeUtil.formatDuration(restTime));
            uiHandler.postDelayed(countDownTask, 1000);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
            uiHandler.removeCallbacks(countDownTask);
        }
    }

    //endregion

    private void onSavingPotUpdated(LocationInfo location) {
        if (location != null) {
            if (location.isCanAward) {
                //今天的“钱罐子红包”没有打开
                if (TimeUtil.isExpired("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME")) {
                    TimeUtil.saveTodayEnd("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME");
                    moneyBoxPanel.performClick();
                }
            }

            updateCountDownState(location);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_rpg_parent;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!hasLoaded) {
            hasLoaded = true;

            loadWebFragment();
        }
    }

    public void loadWebFragment() {
        Bundle bundle = getArguments();

        Fragment rpgFragment = new RedPacketGroupWebViewFragment();
        rpgFragment.setArguments(bundle);
        try {
            // The tag check keeps a restored child fragment from being added twice.
            // executePendingTransactions attaches the child now, and any failure is only printed,
            // so the panel setup below still runs.
            if (getChildFragmentManager().findFragmentByTag("rpgFragment") == null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, rpgFragment, "rpgFragment");
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        moneyBoxPanel = (LinearLayout) findViewById(R.id.money_box_pnl);
        QfqFunctionUtil.setClickEvent(moneyBoxPanel, this::openMoneyBox);

        LocationHolder.getInstance().observeLocation(this, this::onSavingPotUpdated);
        LocationHolder.getInstance().loadSavePotDetail();
        // The panel is shown only after its click handler and observer are in place.
        moneyBoxPanel.setVisibility(View.VISIBLE);
    }
}
