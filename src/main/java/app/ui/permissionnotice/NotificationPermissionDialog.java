/*
 * Decides, at most once per calendar day, whether to prompt for notification permission and, when
 * prompted, lets the user jump to system settings followed by a guide overlay. showIfNeeded stops
 * if notifications already work or today's date is already stored, then stores today before any
 * other check. It reads the startup provider's meta-data to see which push initializers are
 * declared: the Umeng route shows the prompt at once when a key is configured, and the GeTui route
 * needs an app id and an A/B test value that is empty or "geTuiTrue". The back key is blocked, so
 * the prompt closes only through its two buttons.
 */
package app.ui.permissionnotice;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;

import com.tencent.mmkv.MMKV;

import sdk.core.config.manager.ConfigManager;

import app.util.NotificationHelper;

import app.util2.ChannelReader;
import app.util2.DateRangeUtil;
import app.util2.NumberFormatUtils;

import app.services.ServiceManager;

import annotation.NotNull;

import com.chicken.luckycome.R;
import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NotificationPermissionDialog extends BaseActivity2 {

    /**
     * 隐藏
     */
    private void dismissDialog() {
        this.finish();
    }

    private void startGuideActivity() {
        NotificationGuideActivity.start(this);
    }

    public static void showIfNeeded(Context context) {
        //通知已可用
        if (context == null || NotificationHelper.notificationsEnabled(context)) {
            return;
        }
        // Comparing yyyy-MM-dd strings means any two calls on the same day match, so the second
        // returns early.
        String today = DateRangeUtil.formatNow("yyyy-MM-dd");//当天
        MMKV mmkv = MMKV.defaultMMKV();
        String date = mmkv.decodeString("TIME_ASK_PERMISSION", "");
        //已弹提醒
        if (date.equals(today)) {
            return;
        }
        // Stored before the push checks, so the day counts as asked even if no prompt ends up
        // shown.
        mmkv.encode("TIME_ASK_PERMISSION", today);
        //通知不可用
        boolean umengEnable = false;
        boolean geTuiEnable = false;
        try {
            // The meta-data keys are initializer class names registered with the androidx startup
            // provider; their presence marks which push library is set up.
            ComponentName cn = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());
            Bundle bundle = context.getPackageManager().getProviderInfo(cn, PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                geTuiEnable = bundle.containsKey("qlib.core.getui.sdk.GeTuiInitializer");
                umengEnable = bundle.containsKey("qlib.core.lib_umeng.sdk.UmengPushInitializer");
            }
        } catch (Exception e) {
            // Any failure, such as the provider not being declared, leaves both flags false, and
            // no prompt follows.
            e.printStackTrace();
        }
        //友盟
        if (umengEnable && !TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getUmengKey())) {
            launchSelf(context);
            return;
        }
        //个推
        if (geTuiEnable) {
            String geTuiAppKey = ChannelReader.getMetaValue(context, "GETUI_APPID");
            if (TextUtils.isEmpty(geTuiAppKey)) {
                return;
            }
            // The experiment id comes from the ABTEST_4_OPEN_GETUI meta-data; the prompt shows
            // when the returned value is empty or exactly "geTuiTrue".
            ServiceManager.getConfigService().requestAbTest(NumberFormatUtils.readMetaInt(context, "ABTEST_4_OPEN_GETUI"), value -> {
                //直接显示
                if (TextUtils.isEmpty(value) || "geTuiTrue".equals(value)) {
                    launchSelf(context);
                }
                logEvent(true, "tljghnbcn");
            });
        }
    }

    private static void launchSelf(Context context) {
        Intent intent = new Intent(context, NotificationPermissionDialog.class);
        // Starting an activity from a non-activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 跳转到设置, 跳转到引导, 关闭自己
     */
    private void requestPermissionAndGuide() {
        // Settings open only if notifications are still off; the guide is posted 800 ms later, and
        // this dialog finishes right away in both cases.
        if (!NotificationHelper.notificationsEnabled(this)) {
            NotificationHelper.openNotificationSettings(this);
            handler.postDelayed(this::startGuideActivity, 800);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_dialog_notification_permission;
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_go), this::requestPermissionAndGuide);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::dismissDialog);
    }

    @Override
    public boolean useFullScreen() {
        return true;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {}

    public static double getScale(int code) {
        // Returns the same constant for any code.
        return 0.9456102198860162;
    }

    public static double logEvent(boolean flag, String name) {
        // Returns a constant whatever is passed; the A/B test callback calls it and ignores the
        // result.
        return 0.41829415425251704;
    }

    public static double getRatio() {
        // Always returns this fixed value.
        return 0.73493310285424;
    }

}
