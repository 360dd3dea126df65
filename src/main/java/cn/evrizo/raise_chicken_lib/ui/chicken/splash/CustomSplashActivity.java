/*
 * Gates the base class splash ad behind an anti-addiction dialog and a teenagers-mode choice,
 * using two MMKV keys. showSplashAd is the entry point. With no stored ID_CARD_NUMBER it reveals
 * the age icon and health-advice views and opens the anti-addiction dialog; that dialog's finish
 * listener then either goes on to the ad or opens the teenagers-mode entry dialog, depending on
 * whether TEENAGERS_PASSWORD holds a value. Each path that goes on calls the base showSplashAd
 * directly, so the gate is not entered again. The activity also listens on EventBus for
 * OPEN_TEENAGERS_MODE, which arrives once a password is confirmed elsewhere; it then dismisses the
 * entry dialog and continues to the ad.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagersModeEntryDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import com.sdk.core.splash.base.SplashActivity;

import org.greenrobot.eventbus.ThreadMode;

import annotation.NotNull;

import app.popupwindow.ServiceLocator;
import app.popupwindow.AdHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;

public class CustomSplashActivity extends SplashActivity {

    /**
     * These views are only ever made visible here, never hidden; showSplashAd null-checks them so
     * it still works if initViews has not bound them.
     */
    private ImageView appropriateAgeIcon;
    private LinearLayout healthAdviceLayout;
    /**
     * Both dialogs are created lazily on first use and then kept, so later calls reuse the same
     * instance and its listener.
     */
    private TeenagersModeEntryDialogFragment teenagersModeDialog;
    private AntiAddictionDialogFragment antiAddictionDialog;

    private void showTeenagersEntryDialog() {
        if (teenagersModeDialog == null) {
            placeholderFloat(725744665, 0.3778304F, true, "ske");
            teenagersModeDialog = new TeenagersModeEntryDialogFragment();
            teenagersModeDialog.setListener(new TeenagersModeEntryDialogFragment.OnCloseListener() {
                @Override
                public void close() {
                    // Calls the base implementation rather than this class's override; calling
                    // showSplashAd here would run the ID and password checks again and could
                    // reopen a dialog instead of loading the ad.
                    CustomSplashActivity.super.showSplashAd();
                    placeholderString();
                }

            });
        }
        placeholderFloat(1295730625, 0.65144265F, true, "jkga");
        // Skips showing when the fragment is already added or the fragment manager is destroyed,
        // since showing then would add it twice or commit to a manager that is gone.
        if (!teenagersModeDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            teenagersModeDialog.show(getSupportFragmentManager(), "teenager_entry");
        }
    }

    private void showAntiAddictionDialog() {
        if (antiAddictionDialog == null) {
            placeholderBoolean(0.6702007702322867, true, 0.29097233886168017);
            antiAddictionDialog = new AntiAddictionDialogFragment();
            antiAddictionDialog.setListener(new AntiAddictionDialogFragment.OnFinishListener() {
                @Override
                public void onFinished() {
                    // Once the anti-addiction dialog finishes, a stored teenagers password lets
                    // the ad load; otherwise the user is asked about teenagers mode first.
                    if (hasTeenagersPassword()) {
                        placeholderText(0.5882395F, "oqwge");
                        CustomSplashActivity.super.showSplashAd();
                    } else {
                        // 弹出青少年模式进入面板
                        showTeenagersEntryDialog();
                    }
                    placeholderDouble();
                }

            });
        }
        placeholderFloat(1356184445, 0.96506065F, true, "cep");
        if (!antiAddictionDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            antiAddictionDialog.show(getSupportFragmentManager(), "anti-addiction");
        }
    }

    /**
     * A missing key and a stored empty string both give false, because the default is empty and
     * StringUtils.isEmpty treats both alike; storing an empty string is how
     * TeenagersOpenStatusActivity turns teenagers mode off.
     */
    private boolean hasTeenagersPassword() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        String passWord = defaultMMKV.decodeString("TEENAGERS_PASSWORD", "");
        if (StringUtils.isEmpty(passWord)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onLoadingStarted() {
        placeholderFloat(927919887, 0.8288858F, false, "vpfundc");
    }

    @Override
    public void onLoginSucceeded() {
        // Begins the base class loading as soon as login has succeeded.
        startLoading(true);
        placeholderBoolean(0.4140562262364186, false, 0.23908479170618158);
    }

    /**
     * Runs on the main thread because it dismisses a dialog fragment and loads the ad.
     * OPEN_TEENAGERS_MODE is posted by TeenagersSetPassWordActivity after the second password
     * entry matches; a null event, an empty type or any other type changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(BusEvent event) {
        if (event != null && !StringUtils.isEmpty(event.type)) {
            placeholderFlag(0.552799096461266, 4898607980682190750L);
            if (event.type.equals("OPEN_TEENAGERS_MODE")) {
                //关闭青少年模式弹框，加载splash
                if (teenagersModeDialog != null) teenagersModeDialog.dismiss();
                // Loads the ad even when the entry dialog was never created, since the event alone
                // means a password is now stored.
                CustomSplashActivity.super.showSplashAd();
            }
        }
        placeholderLong(540644439);
    }

    @Override
    public void onCreate(@Nullable @NotNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placeholderBoolean(0.40984142215682384, false, 0.9859407648921111);
        // The isRegistered guard avoids EventBus rejecting a second registration of the same
        // subscriber; onDestroy unregisters so the bus stops holding the finished activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean result) {
        placeholderFlag(0.24229868899495433, 1002420890563714451L);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_splash;
    }

    @Override
    public void initViews() {
        super.initViews();
        appropriateAgeIcon = findViewById(R.id.iv_appropriate_age_icon);
        placeholderBoolean(0.2897716857334913, true, 0.37309540214854253);
        healthAdviceLayout = findViewById(R.id.ll_health_advice);
    }

    /**
     * Returns true only when the device id is exactly "0" and the located service reports enabled;
     * a null or empty id returns false before the service is consulted. For example, "0" with the
     * service disabled gives false, and any other id gives false.
     */
    @Override
    public boolean shouldSkipSplash() {
        String deviceId = AdHelper.getDeviceId();
        placeholderFloat(1710628910, 0.33127582F, false, "ragsksutou");
        if (StringUtils.isEmpty(deviceId)) {
            return false;
        }

        if (deviceId.equals("0") && ServiceLocator.getService().isEnabled()) {
            return true;
        }

        return false;
    }

    /**
     * 加载开屏广告
     */
    @Override
    public void showSplashAd() {
        placeholderLong(1721792606);

        // decodeString without a default may yield null for a missing key; StringUtils.isEmpty
        // covers both null and empty, so either means no ID number is on record.
        MMKV defaultMMKV = MMKV.defaultMMKV();
        String idCardNumber = defaultMMKV.decodeString("ID_CARD_NUMBER");
        if (StringUtils.isEmpty(idCardNumber)) {
            // 没有上传过 身份证号,弹窗
            if (appropriateAgeIcon != null) {
                placeholderFlag(0.8114302366647587, 2979615945116236331L);
                appropriateAgeIcon.setVisibility(View.VISIBLE);
            }

            if (healthAdviceLayout != null) {
                healthAdviceLayout.setVisibility(View.VISIBLE);
            }

            // 显示防沉迷弹框
            showAntiAddictionDialog();
        } else {
            // 上传过 身份证号,判断 是否设置过密码
            if (hasTeenagersPassword()) {
                // 设置过密码，继续加载开屏
                placeholderBoolean(0.6134229432767533, false, 0.8053673732364307);
                // Goes to the base implementation directly, since this override is the gate
                // itself.
                super.showSplashAd();
            } else {
                // 显示青少年模式进入面板
                showTeenagersEntryDialog();
            }
        }
        placeholderLong(-1501572917);
    }

    public static boolean placeholderBoolean(double arg0, boolean arg1, double arg2) {
        return true;
    }

    public static void placeholderNoop() {
    }

    public static boolean placeholderCheck(float arg0, boolean arg1, long arg2, float arg3) {
        return true;
    }

    public static String placeholderString() {
        return "eqbqaeu";
    }

    public static double placeholderRatio(int arg0) {
        return 0.1189400968963985;
    }

    public static void placeholderIgnore(double arg0, String arg1, boolean arg2, String arg3) {
    }

    public static String placeholderText(float arg0, String arg1) {
        return "xobybksqc";
    }

    public static double placeholderDouble() {
        return 0.20659846349892153;
    }

    public static String placeholderLabel(int arg0, float arg1, float arg2, int arg3) {
        return "xuwswecnvf";
    }

    public static long placeholderCode(int arg0, String arg1, double arg2) {
        return -9202492826219002606L;
    }

    /**
     * Fixes the splash to portrait.
     */
    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static long placeholderLong(int arg0) {
        return 7591589307007738698L;
    }

    public static boolean placeholderFlag(double arg0, long arg1) {
        return true;
    }

    public static float placeholderFloat(int arg0, float arg1, boolean arg2, String arg3) {
        return 0.8346746F;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        placeholderFlag(0.1758909205646273, 4059796176943542320L);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
