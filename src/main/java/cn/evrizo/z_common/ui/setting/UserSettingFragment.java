/*
 * Builds the settings screen from a fixed list of menu items shown in a RecyclerView, plus a
 * launcher-icon logo. setupList builds the list once, and an inline adapter reads it and routes
 * row taps by item id to WebViewCallbacks helpers, the permission screen or the teenager-mode
 * route. Two separate tap counters with an 800 ms window open hidden pages after seven quick taps:
 * the logo opens the app info page and the version row a debug page, with the version row's first
 * tap also launching an ad.
 */
package cn.evrizo.z_common.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.z_common.base_abstract.BaseFragment;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.popupwindow.AdHelper;
import app.util.WebViewCallbacks;
import app.usercoin.MenuItem;
import router.RouteNavigator;
import base.module.core.ui.PermissionActivity;
import com.evrizo.sdk.ui.holder.InfoViewHolder;
import com.evrizo.sdk.debug.AppInfoActivity;

import launch.AdLauncher;

import vch.qfq.z_common.R;
import vch.qqf.common.utils.QfqFunctionUtil;
import app.util.ResourceUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public class UserSettingFragment extends BaseFragment {
    // taps on the logo
    private long lastClickTime = 0L;
    /**
     * Counts the current run of logo taps; it is reset to 1 after a gap over 800 ms and to 0 when
     * the seventh tap fires.
     */
    private int clickCount = 0;

    // taps on the version item
    private int adapterClickCount = 0;
    private long lastAdapterClickTime = 0L;

    private ArrayList<MenuItem> settingItems;

    public static UserSettingFragment newInstance() {
        Bundle args = new Bundle();
        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_user_setting;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setupList();
        ImageView ivLogo = (ImageView) findViewById(R.id.iv_logo);
        // The logo is looked up by the mipmap name ic_launcher at runtime.
        ivLogo.setImageResource(ResourceUtil.getMipmapId(getApplicationContext(), "ic_launcher"));
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seven quick taps open the app info page
                if (System.currentTimeMillis() - lastClickTime > 800) {
                    // A tap more than 800 ms after the previous one starts a new run as tap one;
                    // taps at 0, 500, 1000, 1500, 2000, 2500 and 3000 ms reach 7 on the last.
                    clickCount = 1;
                } else {
                    clickCount++;
                    if (clickCount == 7) {
                        clickCount = 0;
                        AppInfoActivity.start(getActivity());
                    }
                }
                // Stamped after every tap, so the window is measured between consecutive taps, not
                // from the first.
                lastClickTime = System.currentTimeMillis();
            }
        });
    }

    private void setupList() {
        settingItems = new ArrayList<>();

        settingItems.add(new MenuItem("联系客服", "feedback", R.drawable.user_coin_feedback, ""));
        // Only this item has a label, the version name prefixed with V, which onBindViewHolder
        // shows in place of the arrow.
        settingItems.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, "V" + QfqSystemUtil.getVersionName(getActivity())));
        settingItems.add(new MenuItem("隐私权限管理", "permission", R.drawable.user_permission, ""));
        settingItems.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        settingItems.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));

        // The teenager-mode item is appended only when AdHelper.getDeviceId() returns exactly "0";
        // a null or empty value adds nothing.
        String channel = AdHelper.getDeviceId();
        if (!StringUtils.isEmpty(channel)){
            if (channel.equals("0")){
                settingItems.add(new MenuItem("青少年模式", "teenagers_mode",R.drawable.user_teenagers_icon, ""));
            }
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<InfoViewHolder>() {
            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_usercenter_setting_item, parent, false);
                return new InfoViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                MenuItem item = settingItems.get(position);
                holder.bindInfo(item.title, item.iconRes);

                // An empty label shows the arrow icon and blank text; a non-empty label hides the
                // arrow and shows the label.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.label) ? View.VISIBLE : View.GONE);
                holder.setInfoText(R.id.moreTv, TextUtils.isEmpty(item.label) ? "" : item.label);

                // The version row gets a plain listener so every tap reaches the counter in
                // onAdapterClick; other rows go through QfqFunctionUtil.setClickEvent.
                if ("version".equals(item.id)) {
                    holder.itemView.setOnClickListener(v1 -> onAdapterClick(v1));
                } else {
                    QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
                }
            }

            @Override
            public int getItemCount() {
                return settingItems.size();
            }

            // a single tap launches the ad, seven quick taps open the debug page
            private void onAdapterClick(View v) {
                if (System.currentTimeMillis() - lastAdapterClickTime > 800) {
                    // Only the first tap of a run launches the ad, so the six further quick taps
                    // needed for the debug page launch nothing.
                    adapterClickCount = 1;

                    AdLauncher.getInstance().launch(getActivity(),true);
                } else {
                    adapterClickCount++;
                    if (adapterClickCount == 7) {
                        adapterClickCount = 0;
                        WebViewCallbacks.openDebugPage(getActivity());
                    }
                }
                // As with the logo, the gap is measured from the previous tap.
                lastAdapterClickTime = System.currentTimeMillis();
            }

            private void onItemClick(MenuItem item) {
                // The version id never arrives here, and ids not listed are ignored.
                switch (item.id) {
                    case "feedback":
                        WebViewCallbacks.openFeedback(getActivity());
                        break;
                    case "privacy":
                        WebViewCallbacks.openPrivacyProtocol(getActivity());
                        break;
                    case "permission":
                        startActivity(new Intent(getContext(), PermissionActivity.class));
                        break;
                    case "agreement":
                        WebViewCallbacks.openUserProtocol(getActivity());
                        break;
                    case "teenagers_mode":
                        // Status 1 is passed when a teenager-mode password is stored in the
                        // default MMKV under TEENAGERS_PASSWORD, and 0 when it is missing or
                        // empty.
                        String passWord = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
                        RouteNavigator.getInstance().build("/z_common/teenagers_mode_open_status/activity")
                                .withInt("status",StringUtils.isEmpty(passWord)?0:1)
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
