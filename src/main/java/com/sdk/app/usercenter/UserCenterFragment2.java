/*
 * Base fragment for a user-center screen that inflates the subclass layout and fills a menu list
 * from local items or a shared view model. It also shows a feed ad and an interaction (dialog) ad
 * under separate cooldowns, and loads up to two server task entries into a panel. onCreateView
 * fixes the order: inflate, resolve ad settings, build the list, let the subclass init, show ads,
 * load tabs. The ad flags are shared between showAds and Handler callbacks that turn them back on
 * after the gap times. showAds runs again each time the fragment becomes visible, so those flags
 * are what stop repeated loads.
 */
package com.sdk.app.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.sdk.app.R;
import base.module.core.ui.PermissionActivity;
import base.module.core.ui.SettingsActivity;
import app.reward.sdk.model.MenuEntry;
import renbezo.sdk.core.manager.AdLoaderManager;
import com.evrizo.sdk.ui.holder.InfoViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.WebViewCallbacks;

import launch.AdLauncher;

import app.popupwindow.ServiceLocator;
import app.popupwindow.AdHelper;
import app.popupwindow.WebBridge;

import app.usercoin.MenuItem;
import app.usercoin.ServerUrls;
import app.usercoin.CoinViewModel;
import app.usercoin.ImageLoader;

import adloader.AdListener;

import vch.qqf.common.base.QfqBaseFragment;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 个人中心 - 基类
 */
public abstract class UserCenterFragment2 extends QfqBaseFragment {

    /**
     * These keys are used both in the fragment arguments, where gap times are in seconds, and in
     * the saved state, where they are already in milliseconds.
     */
    public static final String DIALOG_AD_GAP_TIME_KEY = "dialogAdGapTime";
    public static final String INTERACTION_AD_CODE_KEY = "interationAdCode";
    public static final String FEED_AD_CODE_KEY = "feedAdCode";
    public static final String FEED_AD_GAP_TIME_KEY = "feedAdGapTime";

    private View contentView;
    private RecyclerView.Adapter<InfoViewHolder> adapter;
    /**
     * lastClickTime and clickCount track rapid taps on the version item; see the version case in
     * the click handler.
     */
    private long lastClickTime = 0L;
    private long clickCount = 0L;
    /**
     * Replaced wholesale by local items or LiveData updates; the adapter reads it by position.
     */
    private List<MenuItem> items = new ArrayList<>();

    private String feedAdCode;
    private String interactionAdCode;
    /**
     * Gap times are milliseconds once onCreateView has resolved them; a dialogAdGapTime of -1
     * means the dialog ad is off.
     */
    private int feedAdGapTime = 0 * 1000;
    private int dialogAdGapTime = 0 * 1000;
    /**
     * Cleared while an ad is loading or in its cooldown, and set back by the Handler callbacks.
     */
    private boolean canShowFeedAd = true;
    private boolean canShowDialogAd = true;
    private Handler handler = new Handler();

    public abstract int getContentLayoutId();

    public abstract void initView();

    public abstract ArrayList<MenuItem> getLocalItems();

    /**
     * 添加自定义Item MenuItem处理
     */
    public void onBindItem(InfoViewHolder holder, MenuItem item) {

    }

    public void onUnknownAction(String key) {
    }

    /**
     * Looks up views only inside the inflated layout and returns null until onCreateView has set
     * contentView, so it must not be used before that.
     */
    public View findViewById(int resId) {
        if (contentView != null) {
            return contentView.findViewById(resId);
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView must be set first because every later step finds its views through
        // findViewById above.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        // Ad codes and gap times are resolved here, before showAds reads them.
        onCreateView(savedInstanceState);
        setupRecyclerView();
        initView();
        showAds();
        loadTabs();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending cooldown callbacks so none of them run after the fragment is gone. A
            // cooldown runs on across a rebuilt view, so its flag is reset when it ends.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        if (isVisible) {
            showAds();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Gap times are saved already in milliseconds, or as -1 when the dialog ad is off, so the
        // restore branch reads them back without scaling.
        outState.putInt(FEED_AD_GAP_TIME_KEY, feedAdGapTime);
        outState.putInt(DIALOG_AD_GAP_TIME_KEY, dialogAdGapTime);
        outState.putString(FEED_AD_CODE_KEY, feedAdCode);
        outState.putString(INTERACTION_AD_CODE_KEY, interactionAdCode);
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the ad settings from saved state, else from arguments, else from built-in defaults.
     * From arguments, gap times are seconds floored at 60 and then scaled: 30 gives 60000 ms and
     * 120 gives 120000 ms. A missing dialog gap reads as -1 and turns the dialog ad off. With no
     * arguments, both gaps are 60000 ms.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_TIME_KEY);
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_TIME_KEY);
            // -1 is saved unscaled, so after a restore it still means the dialog ad was turned
            // off.
            if (dialogAdGapTime == -1) {
                canShowDialogAd = false;
            }
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE_KEY);
            interactionAdCode = savedInstanceState.getString(INTERACTION_AD_CODE_KEY);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                feedAdGapTime = Math.max(arguments.getInt(FEED_AD_GAP_TIME_KEY), 60) * 1000;
                dialogAdGapTime = arguments.getInt(DIALOG_AD_GAP_TIME_KEY, -1);
                feedAdCode = arguments.getString(FEED_AD_CODE_KEY);
                interactionAdCode = arguments.getString(INTERACTION_AD_CODE_KEY);
                if (dialogAdGapTime != -1) {
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60) * 1000;
                } else {
                    canShowDialogAd = false;
                }
            } else {
                feedAdGapTime = 1 * 60 * 1000;
                dialogAdGapTime = 1 * 60 * 1000;
                feedAdCode = "usercenter_feed";
                interactionAdCode = "usercenter_interaction";
            }
        }

    }

    private void setupRecyclerView() {
        // The view model is a shared instance, and both its click listener and its menu LiveData
        // are read through it.
        final CoinViewModel viewModel = CoinViewModel.getInstance();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<InfoViewHolder>() {

            @Override
            public int getItemCount() {
                return items.size();
            }

            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new InfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_usercenter_setting_item, viewGroup, false));
            }

            @Override
            public void onBindViewHolder(@NonNull final InfoViewHolder holder, final int position) {
                final MenuItem item = items.get(position);
                holder.bindInfo(item.title, item.iconRes);
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.label) ? View.VISIBLE : View.GONE);
                holder.setInfoText(R.id.moreTv, TextUtils.isEmpty(item.label) ? "" : item.label);
                holder.itemView.setOnClickListener(view -> {
                    // A listener on the view model gets the first say; if it returns true, the
                    // click is consumed and the built-in actions below are skipped.
                    CoinViewModel.ItemClickListener itemClickListener = viewModel.getItemClickListener();
                    if (itemClickListener != null) {
                        if (itemClickListener.onItemClick(position, item)) {
                            return;
                        }
                    }

                    switch (item.id) {
                        case "beanDetail":
                        case "withdraw":
                            WebViewCallbacks.openCashoutList(getActivity());
                            break;
                        case "feedback":
                            WebViewCallbacks.openFeedback(getActivity());
                            break;
                        case "settings":
                            startActivity(new Intent(getContext(), SettingsActivity.class));
                            break;
                        case "permission":
                            startActivity(new Intent(getContext(), PermissionActivity.class));
                            break;
                        case "person":
                            WebViewCallbacks.openPersonalInfo(getActivity());
                            break;
                        case "agreement":
                            WebViewCallbacks.openUserProtocol(getActivity());
                            break;
                        case "privacy":
                            WebViewCallbacks.openPrivacyPolicy(getActivity());
                            break;
                        // A tap more than 800 ms after the previous one starts a new count at 1
                        // and runs the launcher. Each quicker tap adds one, and the seventh in a
                        // row opens the debug page and resets the count to 0. Taps at 0, 300, 600,
                        // 900, 1200, 1500 and 1800 ms reach 7 on the last.
                        case "version":
                            if (System.currentTimeMillis() - lastClickTime > 800) {
                                clickCount = 1;
                                AdLauncher.getInstance().launch(getActivity(), true);
                            } else {
                                clickCount++;
                                if (clickCount == 7) {
                                    clickCount = 0;
                                    WebViewCallbacks.openDebugPage(getActivity());

                                }
                            }
                            // Stored after every tap so the next tap's gap is measured from this
                            // one.
                            lastClickTime = System.currentTimeMillis();
                            break;
                        default:
                            // Ids not handled here go to subclasses through onUnknownAction.
                            onUnknownAction(item.id);
                            break;
                    }
                });

                // Called after the default binding, so subclasses can override what was set above.
                onBindItem(holder, item);
            }
        };
        recyclerView.setAdapter(adapter);

        // 读取本地菜单项
        ArrayList<MenuItem> localItems = getLocalItems();
        // Non-empty local items win and the LiveData is never observed; otherwise the list stays
        // empty until the view model publishes items.
        if (localItems != null && !localItems.isEmpty()) {
            items = localItems;
            adapter.notifyDataSetChanged();
        } else { // 无本地数据，等待更新
            // Observing with the view lifecycle owner stops updates once the view is destroyed.
            viewModel.getMenuItemsLiveData().observe(getViewLifecycleOwner(), this::updateItems);
        }
    }

    private void updateItems(List<MenuItem> menuItems) {
        // A null emission keeps the current list.
        if (menuItems == null) {
            return;
        }
        items = menuItems;
        adapter.notifyDataSetChanged();
    }

    /**
     * Blocks the feed ad for feedAdGapTime ms; with the default 60000, any showAds call within a
     * minute skips reloading the feed.
     */
    private void startFeedAdCooldown() {
        canShowFeedAd = false;
        handler.postDelayed(() -> endFeedAdCooldown(), feedAdGapTime);
    }

    private void endFeedAdCooldown() {
        canShowFeedAd = true;
    }

    /**
     * Runs on creation and each time the fragment becomes visible. Nothing happens unless the
     * fragment is added, the layout has the ad container and the service reports enabled. Any
     * exception is printed and dropped, leaving each flag as it was when the exception was thrown.
     */
    private void showAds() {
        if (!this.isAdded()) {
            return;
        }

        try {
            if (contentView != null && null != findViewById(R.id.advertIv)) {
                if (!ServiceLocator.getService().isEnabled()) {
                    return;
                }
                if (canShowFeedAd) {
                    FrameLayout adLayout = (FrameLayout) findViewById(R.id.advertIv);
                    adLayout.setVisibility(View.VISIBLE);
                    AdLoaderManager.loadFeed(getActivity(), adLayout, feedAdCode, null);
                    startFeedAdCooldown();
                }

                // The flag is cleared before loading, so visibility changes during a pending
                // dialog ad do not start another. It is set again only through scheduleDialogAd,
                // after the ad is dismissed or fails.
                if (this.isVisible && canShowDialogAd) {
                    canShowDialogAd = false;
                    AdLoaderManager.loadInteractionInternal(getActivity(),
                            2, interactionAdCode, true, new AdListener.AdCallback() {
                                @Override
                                public void onDismiss() {
                                    scheduleDialogAd();
                                }

                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onError(int code, String message) {
                                    scheduleDialogAd();
                                }

                                @Override
                                public void onAdClicked() {

                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A negative gap (-1 when turned off) returns early and leaves canShowDialogAd false, so no
     * further dialog ad loads.
     */
    private void scheduleDialogAd() {
        int gapTime = dialogAdGapTime;
        if (gapTime < 0) {
            // 小于 0 的时候表示不显示弹窗广告
            return;
        }

        canShowDialogAd = false;
        handler.postDelayed(() -> allowDialogAd(), gapTime);
    }

    private void allowDialogAd() {
        canShowDialogAd = true;
    }

    /**
     * Requests the task tabs with flags "usercenter" and fills taskPnl from model.tabs.usercenter
     * in the response. It does nothing when the service is disabled, and error responses are
     * ignored.
     */
    private void loadTabs() {
        if (!ServiceLocator.getService().isEnabled()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flags", "usercenter");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getService().requestPost(ServerUrls.getBaseUrl(), "v1/OtherTabs", jsonObject, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONObject moduleTabs = null;
                    if (null != jsonObject) {
                        JSONObject objModel = jsonObject.optJSONObject("model");
                        moduleTabs = objModel.optJSONObject("tabs");
                    }
                    if (null != moduleTabs && moduleTabs.has("usercenter")) {
                        Type type = new TypeToken<ArrayList<MenuEntry>>() {
                        }.getType();
                        // The TypeToken carries the generic list type, so Gson builds MenuEntry
                        // objects rather than maps.
                        ArrayList<MenuEntry> menuEntries = (ArrayList<MenuEntry>) QfqStringUtil.fromJson(moduleTabs.opt("usercenter").toString(), type);
                        if (menuEntries != null && !menuEntries.isEmpty()) {
                            LinearLayout taskPnl = (LinearLayout) findViewById(R.id.taskPnl);
                            // Cleared on each response, so a reload replaces the previous entries
                            // instead of appending to them.
                            taskPnl.removeAllViews();
                            for (MenuEntry menuEntry : menuEntries) {
                                // At most two entries are shown, and skipped entries do not count:
                                // if the first of three entries is an installed download, the
                                // second and third fill the panel.
                                if (taskPnl.getChildCount() >= 2) {
                                    break;
                                }
                                // action 4 is a download task; its button text and click behaviour
                                // differ from the other actions.
                                int action = menuEntry.action;
                                // 下载类任务的应用已安装时跳过
                                if (action == 4
                                        && menuEntry.actionSetting != null
                                        && AdHelper.isAppInstalled(getActivity(), menuEntry.actionSetting.packageName, "{}")) {
                                    continue;
                                }
                                View item = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                                ((TextView) item.findViewById(R.id.titleTv)).setText(menuEntry.title);
                                ((TextView) item.findViewById(R.id.descTv)).setText(menuEntry.desc);
                                ((TextView) item.findViewById(R.id.moreTv)).setText(action == 4 ? "下载领取" : "立即查看");
                                ImageLoader.loadImage(getActivity(), menuEntry.icon, (ImageView) item.findViewById(R.id.imageIv));
                                // Entries without actionSetting do nothing on click, not even the
                                // statistic; actions other than 4, 7 and 6 only report the
                                // statistic.
                                item.setOnClickListener(v -> {
                                    if (menuEntry.actionSetting == null) {
                                        return;
                                    }
                                    switch (action) {
                                        case 4:
                                            AdHelper.startDownload(getActivity(), menuEntry.actionSetting.url, menuEntry.actionSetting.name, "", "{}");
                                            break;
                                        case 7:
                                            AdHelper.openRewardPage(1, menuEntry.actionSetting.url, null, getActivity());
                                            break;
                                        case 6:
                                            WebViewCallbacks.openTitledPage(getActivity(), menuEntry.actionSetting.url, menuEntry.title);
                                            break;
                                    }
                                    // The statistic id is the entry id prefixed with
                                    // "usercenter_", sent with an empty event name.
                                    reportStatistic("usercenter_" + menuEntry.id, "");
                                });
                                taskPnl.addView(item);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String s) {

            }
        });
    }

    /**
     * Posts a statistic id and an event name; an empty id sends nothing, and the response is
     * ignored.
     */
    private void reportStatistic(String statisticId, String action) {
        if (TextUtils.isEmpty(statisticId)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("statisticid", statisticId);
            jsonObject.put("eventName", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServiceLocator.getService().requestPost(ServerUrls.getBaseUrl(), "home/Recommend2Summary0602", jsonObject, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject jsonObject) {

            }

            @Override
            public void onErrorResponse(String s) {

            }
        });
    }
}
