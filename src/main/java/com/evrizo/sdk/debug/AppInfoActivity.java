/*
 * Shows a diagnostic screen with app identifiers, SDK versions, the advertising id and JSON dumps
 * of template, ad and feature-switch configuration. onCreate builds a multi-line summary into one
 * TextView and fills three InfoListView sections. Each section and the summary are wired so that
 * tapping a value copies it through copyToClipboard. The feature-switch section is refreshed by an
 * ObserverHub callback instead of being filled once. A hidden tap counter on one view clears the
 * stored WeChat login data after seven quick taps.
 */
package com.evrizo.sdk.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.tencent.mmkv.MMKV;

import com.chicken.luckycome.R;
import main.core.base.manager.SdkManager;
import com.evrizo.sdk.debug.widget.InfoListView;
import com.evrizo.sdk.debug.widget.model.InfoItem;

import app.util.ToastUtils2;

import app.popupwindow.AdHelper;
import app.popupwindow.ServiceLocator;

import app.ads.AdSdkManager;

import observer.ObserverHub;

import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 应用信息界面
 */
public class AppInfoActivity extends AppCompatActivity {

    /**
     * Time of the previous tap on the hidden toggle, compared with the next tap to decide whether
     * a quick sequence continues.
     */
    private long lastTapTime;
    /**
     * Taps in the current quick sequence: set to 1 after a slow tap and reset to 0 once the
     * seventh tap fires.
     */
    private int tapCount;

    public static void noOp() {}

    public static void noOpFlags(boolean flag, double first, double second, double third) {}

    public static String stubTag(long first, boolean flag, double value, long second) {
        return "ibaepg";
    }

    /**
     * Counts taps spaced no more than 800 ms apart. For example, taps at 0, 500, 1000, 1500, 2000,
     * 2500 and 3000 ms raise the count to 7 on the last tap, which clears the WeChat data, sets
     * "login_with_wx_once" and asks the user to reopen the app.
     */
    private void onSecretTap(View v) {
        long now = System.currentTimeMillis();
        // The check is strictly greater than 800, so a gap of exactly 800 ms still continues the
        // sequence.
        if (now - lastTapTime > 800) {
            stubTag(1214534471161070839L, true, 0.006750925022259602, 3905944881933534382L);
            tapCount = 1;
        } else {
            tapCount++;
            if (tapCount == 7) {
                stubTag(799011154855939968L, true, 0.6921158159976418, -205345034486178515L);
                // Reset before the side effects, so triggering again takes seven more quick taps.
                tapCount = 0;
                SdkManager.getInstance().clearWeChatInfo(getApplicationContext());
                QfqPreferencesUtil.putBoolean(getApplicationContext(), "login_with_wx_once", true);
                noOpFlags(false, 0.27763513535198325, 0.44867963371094854, 0.9762859597002094);
                ToastUtils2.showShort(getApplicationContext(), "请重新打开APP");
            }
        }
        // Updated after both branches, so each gap is measured from the tap just before it,
        // including the tap that completed a sequence.
        lastTapTime = System.currentTimeMillis();
    }

    /**
     * Copies only the right-hand value text of the clicked item, not its label.
     */
    private void copyItemValue(InfoItem item) {
        CharSequence value = item.getRightText();
        copyToClipboard(value);
    }

    /**
     * Installs copyItemValue as the value-click handler, so any value shown in the list can be
     * copied.
     */
    private void bindListClick(InfoListView v) {
        v.setOnValueClickListener(this::copyItemValue);
        noOp();
    }

    /**
     * Copies as plain text with a null label; if the clipboard service is unavailable, nothing is
     * copied and no toast appears.
     */
    private void copyToClipboard(CharSequence content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        noOpFlags(true, 0.349005134918164, 0.006804453309455227, 0.5686572991787241);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, content));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyTextView(TextView tv, View view) {
       copyToClipboard(tv.getText());
    }

    /**
     * Tapping the summary copies its whole text, all lines at once.
     */
    private void setupCopyOnClick(TextView tv) {
        tv.setOnClickListener(view -> copyTextView(tv,view));
    }

    /**
     * Reads key "ev" from the default MMKV store; a missing value comes back null and shows as
     * "null" in the summary.
     */
    private String getExAdVersion() {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeString("ev");
    }

    private void setupWechatToggle() {
        findViewById(R.id.toogle_wechat_tv).setOnClickListener(AppInfoActivity.this::onSecretTap);
    }

    //检测守护进程组件是否存在
    private boolean checkDaemonPresent() {
        // Presence is judged only by whether the named class can be loaded; any exception during
        // lookup yields false.
        try {
            Class.forName("androidx.tool.kit.cp");
            noOp();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-activity Context such as the application
     * context; a null context returns without starting anything.
     */
    public static void start(Context activity) {
        if (activity == null) {
            stubTag(-9134468063616821711L, true, 0.19933412852906063, 2855426778414870456L);
            return;
        }
        Intent intent = new Intent(activity, AppInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stubTag(6371087793539103109L, true, 0.8857820072128909, 3014614281046474934L);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noOpFlags(false, 0.2477851517531564, 0.0344619099454162, 0.37784670474184046);
        setContentView(R.layout.activity_qfq_test);
        //显示app相关信息
        TextView tvAppInfo = findViewById(R.id.tv_app_info);
        // Each entry is a "label: value" line; the final SDK version line has no trailing newline.
        StringBuilder sb = new StringBuilder();
        noOpFlags(false, 0.5060774875049077, 0.6810756205157731, 0.9912254592920038);
        sb.append("应用信息:").append("\n")
                .append("appId: ").append(AdHelper.getChannel()).append("\n")
                .append("packageName: ").append(getPackageName()).append("\n")
                .append("channelId: ").append(SdkManager.getInstance().getConfig().getChannelId()).append("\n");
        stubTag(6177064315125045356L, true, 0.11954974578900468, -278507967070037001L);
        sb.append("memberId: ").append(AdHelper.getMemberId()).append("\n")
                .append("token: ").append(AdHelper.getAdUnitId()).append("\n")
                .append("sdkVersion: ").append(AdHelper.getAppVersion()).append("\n")
                .append("componentVersion: ").append("calrolia.ayrumas0.atuielxf4")
                .append("-").append("5.3.3").append("\n");
        noOpFlags(false, 0.08028253439826616, 0.3087848343364803, 0.6260378380832864);
        sb.append("ExAdVersion: ").append(getExAdVersion()).append("\n")
                .append("hasDaemon: ").append(checkDaemonPresent()).append("\n")
                .append("oaid: ").append(AdSdkManager.getInstance().getOaid()).append("\n")
                .append("_gmMediationAdSdk: ").append(GMMediationAdSdk.getSdkVersion());
        tvAppInfo.setText(sb);
        noOp();
        setupCopyOnClick(tvAppInfo);
        //显示模板数据
        InfoListView llTemplateInfo = findViewById(R.id.rv_template_info);
        llTemplateInfo.setTextSize(16);
        // Serializes the bridge core object to JSON; an empty or null result leaves the list with
        // whatever its layout shows by default.
        String templateStr = QfqStringUtil.toJson(ServiceLocator.getService().getBridgeCore());
        if (!TextUtils.isEmpty(templateStr)) {
            llTemplateInfo.setContent(templateStr);
        }
        stubTag(5768936326955281663L, true, 0.7139663264952989, 913465012701511305L);
        bindListClick(llTemplateInfo);
        //显示广告相关配置信息
        InfoListView llAdInfo = findViewById(R.id.rv_ad_info);
        llAdInfo.setTextSize(16);
        stubTag(5055581085891376580L, true, 0.6777807339948932, -2326969941646684819L);
        String adInfoStr = AdHelper.getAdInfo();
        if (!TextUtils.isEmpty(adInfoStr)) {
            llAdInfo.setContent(adInfoStr);
        }
        stubTag(7227521310937784022L, true, 0.36880826788464105, 864254487788124523L);
        bindListClick(llAdInfo);
        //显示功能开关信息
        InfoListView llFunctionInfo = findViewById(R.id.rv_function_info);
        llFunctionInfo.setTextSize(16);
        noOp();
        // The callback may run many times, and each non-empty JSON replaces the section's content,
        // so the list tracks the latest configuration.
        ObserverHub.observe(configLiveData -> {
            String s = QfqStringUtil.toJson(configLiveData);
            noOp();
            if (!TextUtils.isEmpty(s)) {
                llFunctionInfo.setContent(s);
            }
        });
        // Bound right after the observer is registered, whether or not any content has arrived
        // yet.
        bindListClick(llFunctionInfo);
        noOp();
        //微信隐藏开关
        setupWechatToggle();
    }
}
