/*
 * A user-centre screen that shows the wallet's coin total, its estimated cash value and today's
 * coins, and sends taps on the money panel or the withdraw button to the cashout web page.
 * onCreateView wires the click handlers and calls observeUserInfo, which requests a load through
 * refreshData and subscribes to the shared CoinViewModel wallet stream. Each wallet response is
 * drawn by updateUserInfo. refreshData runs again whenever the fragment becomes visible and on
 * every resume after the first. initView shows either the welfare panels or the app icon and name,
 * depending on the service flag.
 */
package com.sdk.app.usercenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;

import com.chicken.luckycome.R;
import app.reward.sdk.model.ApiResponse;
import com.evrizo.sdk.debug.AppInfoActivity;

import app.util.WebViewCallbacks;

import app.popupwindow.ServiceLocator;

import app.usercoin.MenuItem;
import app.usercoin.CoinViewModel;

@SensorsDataFragmentTitle(title = "dsx7")
public class UserCenterFragment extends UserCenterFragment2 {
    public static final String TAG = UserCenterFragment.class.getSimpleName();
    private boolean firstResume;

    public UserCenterFragment() {
        firstResume = true;
    }

    /**
     * Gives the fragment an empty argument Bundle, while newInstanceWithArgs passes the caller's
     * Bundle through unchanged.
     */
    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UserCenterFragment newInstanceWithArgs(Bundle bundle) {
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void updateUserInfo(ApiResponse apiResponse) {
        try {
            // Responses with no ext data are ignored, and any exception while filling the views is
            // printed rather than thrown.
            if (apiResponse != null && apiResponse.ext != null) {
                ((TextView) findViewById(R.id.totalBeanTv)).setText("" + apiResponse.ext.getCoin());
                ((TextView) findViewById(R.id.moneyTv)).setText("约" + apiResponse.ext.getCash() + "元");
                ((TextView) findViewById(R.id.dailyBeanTv)).setText("" + apiResponse.ext.getToday());
                String text = "今日获得" + apiResponse.ext.getToday() + "金币";
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ForegroundColorSpan colorSpan;
                colorSpan = new ForegroundColorSpan(Color.parseColor("#FFF12C"));
                // The colour starts after the four-character prefix and stops before the
                // two-character suffix, so only the number is highlighted. For a value of 35 the
                // text is "今日获得35金币", which has length 8, so span 4 to 6 covers "35".
                ssb.setSpan(colorSpan, 4, text.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) findViewById(R.id.dailyBeanTv)).setText(ssb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeUserInfo() {
        // A load is requested before subscribing, so a fresh wallet response is on its way when
        // observation begins.
        refreshData();
        CoinViewModel.getInstance().observeWallet(this, response -> updateUserInfo(response));
    }

    private void onMoneyInfoClick(View view) {
        WebViewCallbacks.openCashout(getActivity());
    }

    private long lastClickTime;
    private long clickCount;

    // Fifteen quick taps on the coin icon open the app info screen.
    private void onCoinClick(View v) {
        // Any gap over 800 ms starts a new run at 1, and the first tap always does so because
        // lastClickTime starts at 0. Resetting to 0 on the 15th tap means the next run again needs
        // 15 quick taps.
        if (System.currentTimeMillis() - lastClickTime > 800) {
            clickCount = 1;
        } else {
            clickCount++;
            if (clickCount == 15) {
                clickCount = 0;
                AppInfoActivity.start(getContext());
            }
        }
        lastClickTime = System.currentTimeMillis();
    }

    private void onWithdrawClick(View view) {
        WebViewCallbacks.openCashout(getActivity());
    }


    @Override
    public ArrayList<MenuItem> getLocalItems() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_usercenter;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        findViewById(R.id.moneyInfoPnl).setOnClickListener(view -> onMoneyInfoClick(view));
        findViewById(R.id.withdrawBtn).setOnClickListener(view -> onWithdrawClick(view));
        observeUserInfo();
        findViewById(R.id.coin_iv).setOnClickListener(view -> onCoinClick(view));
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        if (isVisible) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped and later ones reload; observeUserInfo already calls
        // refreshData during view setup.
        if (!firstResume) {
            refreshData();
        }
        firstResume = false;
    }

    public boolean isLoggedIn() {
        return true;
    }

    public boolean shouldRefreshWelfare() {
        return false;
    }

    @Override
    public void initView() {
        // isEnabled holds the negation of isWelfareEnabled. When it is true, the money,
        // welfare-title and task panels are hidden and the icon and app name are shown; when
        // false, the reverse.
        boolean isEnabled = !ServiceLocator.getService().isWelfareEnabled();
        findViewById(R.id.moneyInfoPnl).setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        findViewById(R.id.welfareTitleTv).setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        findViewById(R.id.taskPnl).setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        findViewById(R.id.iconIv).setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.appNameTv).setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    public void refreshData() {
        // As written, isLoggedIn always returns true and shouldRefreshWelfare always returns
        // false, so only loadUserExt runs unless a subclass overrides them.
        if (isLoggedIn()) {
            CoinViewModel.getInstance().loadUserExt();
        }
        if (shouldRefreshWelfare()) {
            CoinViewModel.getInstance().loadWithdrawList();
        }
    }
}
