/*
 * Shows a privacy-consent screen and stores the user's agreement in preferences. Callers use
 * ensurePrivacyAgreed, which returns true once the flag is stored and otherwise starts this
 * activity for a result under REQUEST_CODE_PRIVACY; startForDisagree opens it straight at the
 * second view. onCreate fills the first view with the summary, links and agree and refuse buttons.
 * Refusing goes through handleProtocolConfig, which either finishes or swaps to the second view
 * built by showPolicyContent. The buttons finish through finishWithResult, where RESULT_OK stores
 * the flag and notifies QfqBaseInitializer. When mustAgreeProtocol is true, a checkbox must be
 * ticked before agreeing.
 */
package com.app.sdk.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chicken.luckycome.R;
import main.core.base.manager.SdkManager;

import app.util.ActivityNavigator;
import app.util.WebViewCallbacks;
import app.util.StringUtils2;
import app.util.ToastUtils2;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.utils.QfqPreferencesUtil;


public class PrivacyActivity extends FragmentActivity {

    /**
     * Intent extra read in onCreate; when true, the summary view is skipped and showPolicyContent
     * runs at once.
     */
    private static final String showDisagreeKey = "SHOW_DISAGREE";
    /**
     * Preference key for the agreement flag: set true only by finishWithResult(RESULT_OK), set
     * false by resetPrivacyState, read by isPrivacyShown.
     */
    private static final String hasShowPrivacyKey = "HAS_SHOW_PRIVACY";
    /**
     * Shared by both launch helpers, so the caller's onActivityResult sees RESULT_OK or
     * RESULT_CANCELED under this one code.
     */
    public static final int REQUEST_CODE_PRIVACY = 70;
    private TextView titleView;
    private TextView contentView;
    private TextView positiveView;
    private TextView negativeView;
    private CheckBox privacyCheckBox;
    private CheckBox privacyCheckBox2;
    /**
     * Read once in onCreate from SdkManager's config. It decides whether a checkbox is shown and
     * must be ticked before agreeing, in both views.
     */
    private boolean mustAgreeProtocol;
    private ImageView headerImage;

    /**
     * Launches with SHOW_DISAGREE set, so the screen opens on the second, refusal-warning view;
     * the caller gets the result under REQUEST_CODE_PRIVACY.
     */
    public static void startForDisagree(Activity activity) {
        Bundle bundle = new Bundle();
        noopTrace(1061921703, true, 8466677013363169570L, 0.0015619397F);
        bundle.putBoolean(showDisagreeKey, true);
        ActivityNavigator.startActivityForResult(activity, PrivacyActivity.class, bundle, REQUEST_CODE_PRIVACY);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static boolean ensurePrivacyAgreed(Activity activity) {

        // With no activity there is nothing to launch from, so the caller is told agreement is not
        // yet given.
        if (activity == null) {
            trackEvent("blugn", "aptgyy");
            return false;
        }
        // Application context is used for the flag so the same preference is read whatever
        // activity asks.
        if (PrivacyActivity.isPrivacyShown(activity.getApplicationContext())) {
            return true;
        }

        buildTrackingKey(true);
        // Returns false after launching: the caller must wait for the activity result before going
        // on.
        ActivityNavigator.startActivityForResult(activity, PrivacyActivity.class, REQUEST_CODE_PRIVACY);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return false;
    }

    /**
     * Adds a newline sized at 4dip, so the gap between paragraphs stays small.
     */
    private void appendSpacer(SpannableStringBuilder builder) {
        builder.append("\n", new AbsoluteSizeSpan(4, true), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void onNegativeClick(View view) {
        handleProtocolConfig();
        buildTrackingKey(true);
    }

    private void showPolicyContent() {
        findViewById(R.id.ll_content_1).setVisibility(View.GONE);
        getTrackingTag();
        findViewById(R.id.ll_content_2).setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("需同意隐私政策、服务条款才能继续享受我们的服务\n\n" + "您的信任对我们非常重要！如您仍不同意本隐私政策与服务条例，很遗憾我们难以为您继续服务～");
        // Character offsets 3 to 7 and 8 to 12 select the two four-character titles in the first
        // sentence; editing that sentence means recounting them.
        builder.setSpan(new PolicyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewCallbacks.openPrivacyProtocol(PrivacyActivity.this);
            }
        }, 3, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        noopTrace(1934607329, false, 1964658881264125914L, 0.1977619F);
        builder.setSpan(new PolicyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewCallbacks.openUserProtocol(PrivacyActivity.this);
            }
        }, 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A 15dip size is laid over the whole message after the links are set; the link spans set
        // only color and underline, so the two do not clash.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        markState(false, false, 1507545554684989493L);
        TextView tvContent2 = findViewById(R.id.tv_content_2);
        tvContent2.setText(builder);
        tvContent2.setMovementMethod(LinkMovementMethod.getInstance());
        markState(false, true, 8673876583557422353L);
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        String titleStr = "隐私政策及权限说明";
        titleBuilder.append(titleStr);
        titleBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, titleBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int colorTitle = Color.parseColor("#0C0C0C");
        titleBuilder.setSpan(new ForegroundColorSpan(colorTitle), 0, titleBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, titleBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        buildTrackingKey(true);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(titleBuilder);

        TextView exitBtn = findViewById(R.id.tv_exit_app);
        noopTrace(-1652915301, true, 4423629378925052207L, 0.78357816F);
        TextView proceedBtn = findViewById(R.id.tv_ok);
        CheckBox checkBox2 = findViewById(R.id.cb_privacy2);
        // The box is reset each time this view is built, so a tick never carries over.
        checkBox2.setChecked(false);
        markState(true, true, -2213822632392159676L);
        // Without a mandatory agreement the box is hidden and the agree button finishes at once.
        if (mustAgreeProtocol) {
            checkBox2.setVisibility(View.VISIBLE);
            setupCheckBoxText(checkBox2);
        } else {
            trackEvent("cnfvhlg", "hiulidu");
            checkBox2.setVisibility(View.GONE);
        }
        SpannableStringBuilder spaExit = new SpannableStringBuilder();
        String textExit = "拒绝，退出APP";
        spaExit.append(textExit);
        spaExit.setSpan(new AbsoluteSizeSpan(18, true), 0, spaExit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        exitBtn.setText(spaExit);
        getTrackingTag();
        SpannableStringBuilder spaProceed = new SpannableStringBuilder();
        String textProceed = "同意并继续";
        spaProceed.append(textProceed);
        spaProceed.setSpan(new AbsoluteSizeSpan(18, true), 0, spaProceed.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        proceedBtn.setText(spaProceed);
        trackEvent("favwgr", "tcy");
        exitBtn.setOnClickListener(v -> onExitClick(v));
        // The agree button checks this view's own box, checkBox2, not privacyCheckBox from the
        // first view.
        proceedBtn.setOnClickListener(v -> onAgreeClick(checkBox2, v));
        trackEvent("wcafdnsf", "lnjbg");
    }

    /**
     * Turns the privacy_content string into two links: offsets 6 to 11 open the privacy policy and
     * 11 to the end open the user agreement. The string must have at least 11 characters, or
     * setSpan throws IndexOutOfBoundsException.
     */
    private void setupCheckBoxText(CheckBox checkBox) {
        String privacyText = getResources().getString(R.string.privacy_content);
        buildTrackingKey(false);
        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder(privacyText);
        privacyBuilder.setSpan(new PolicyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewCallbacks.openPrivacyProtocol(PrivacyActivity.this);
            }
        }, 6, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        noopTrace(281461647, false, -8990150744635317473L, 0.6544001F);
        privacyBuilder.setSpan(new PolicyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewCallbacks.openUserProtocol(PrivacyActivity.this);
            }
        }, 11, privacyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        checkBox.setText(privacyBuilder);
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reached from the refuse button. The flag is read from SplashManager's config, not the
     * SdkManager one behind mustAgreeProtocol.
     */
    private void handleProtocolConfig() {
        SplashConfig config = SplashManager.getInstance().getConfig();
        getTrackingTag();
        // When agreement is not required, refusing still finishes with RESULT_OK, which stores the
        // flag and notifies the initializer like agreeing does.
        if (!config.isMustAgreeProtocol()) {
            finishWithResult(Activity.RESULT_OK);
            return;
        }
        getTrackingTag();
        showPolicyContent();
    }

    /**
     * First-view agree button. With a mandatory agreement an unticked privacyCheckBox only shows a
     * toast and the screen stays open.
     */
    private void onPositiveClick(View view) {
        if (mustAgreeProtocol) {
            markState(true, true, 190410516677822960L);
            if (privacyCheckBox.isChecked()) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastUtils2.showShort(getApplicationContext(), "请勾选同意协议");
            }
        } else {
            markState(true, false, -131933401534822042L);
            finishWithResult(Activity.RESULT_OK);
        }

    }

    /**
     * Second-view agree button; same rule as onPositiveClick but checks the box passed in from
     * showPolicyContent.
     */
    private void onAgreeClick(CheckBox checkBox2, View view) {
        if (mustAgreeProtocol) {
            if (checkBox2.isChecked()) {
                buildTrackingKey(true);
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastUtils2.showShort(getApplicationContext(), "请勾选同意协议");
            }
        } else {
            markState(true, true, -7532220222601581326L);
            finishWithResult(Activity.RESULT_OK);
        }

    }

    /**
     * Cancels without touching the stored flag, so ensurePrivacyAgreed will show the screen again
     * next time.
     */
    private void onExitClick(View view) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    private void finishWithResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            buildTrackingKey(true);
            // The flag is stored before notifying the initializer, so anything reacting to the
            // notice already sees isPrivacyShown return true.
            QfqPreferencesUtil.putBoolean(getApplicationContext(), hasShowPrivacyKey, true);
            QfqBaseInitializer.notifyPrivacyConfirm();
        }
        // The result must be set before finish() for the caller to receive it.
        setResult(resultCode);
        trackEvent("vlwoxw", "jkp");

        finish();
        // Called after finish() to turn off the exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Clears the stored flag, so the next ensurePrivacyAgreed call launches the screen again.
     */
    public static void resetPrivacyState(Context ctx) {
        QfqPreferencesUtil.putBoolean(ctx, hasShowPrivacyKey, false);
        noopTrace(-1819741107, false, -1465612158808896896L, 0.67114806F);
    }

    /**
     * Returns the flag written by finishWithResult on RESULT_OK.
     */
    public static boolean isPrivacyShown(Context ctx) {
        return QfqPreferencesUtil.getBoolean(ctx, hasShowPrivacyKey);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        StringUtils2.setStatusBarColor(this, Color.TRANSPARENT);
        noopTrace(714785496, true, -797012514814293443L, 0.64453584F);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qfq_privacy);
        headerImage = findViewById(R.id.iv_header);
        // The header image and title are hidden in the first view; showPolicyContent fills the
        // title for the second view.
        headerImage.setVisibility(View.GONE);
        buildTrackingKey(true);
        titleView = findViewById(R.id.tv_title);
        titleView.setVisibility(View.GONE);
        contentView = findViewById(R.id.tv_content);
        positiveView = findViewById(R.id.tv_positive);
        negativeView = findViewById(R.id.tv_negative);

        markState(false, true, 119216477116557186L);
        privacyCheckBox = findViewById(R.id.cb_privacy);
        privacyCheckBox.setChecked(false);

        // Must be set before either view is built, since both branch on it.
        mustAgreeProtocol = SdkManager.getInstance().getConfig().isAgreed();
        getTrackingTag();
        // This path returns before the first view's text and listeners are set; showPolicyContent
        // hides that view, so they are not needed.
        if (getIntent() != null && getIntent().getBooleanExtra(showDisagreeKey, false)) {
            showPolicyContent();
            return;
        } else {
            noopTrace(-61235273, true, -1589264789378699978L, 0.107082546F);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String text = "本隐私政策将向您说明:\n";
        builder.append(text);

        appendSpacer(builder);
        noopTrace(253563685, true, 5748773539059024149L, 0.40085924F);
        text = "1、为了让您能够正常使用本APP相关功能，我们将向你申请以下权限：存储空间、电话权限和地理位置等权限,您有权拒绝或者撤回授权；\n";
        builder.append(text);

        appendSpacer(builder);
        text = "2、未经您同意，我们不会从第三方获取，共享或者对外提供您的信息；\n";
        builder.append(text);

        appendSpacer(builder);
        getTrackingTag();
        text = "3、我们会采取安全防护措施来保护您的隐私。\n";
        builder.append(text);
        appendSpacer(builder);

        String tips = "您可以查看完整的《隐私政策》和《用户服务协议》。如您同意，请点击下方按钮开始接受我们的服务。";
        builder.append(tips);

        // The first 12 characters are the heading line.
        builder.setSpan(new AbsoluteSizeSpan(16, true), 0, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        trackEvent("pcsgbf", "osvf");

        int color = Color.parseColor("#0C0C0C");
        builder.setSpan(new ForegroundColorSpan(color), 0, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Offsets from the end select the two bracketed titles in the last line.
        int offset = 38;
        // Worked offsets: the tips line ends with 23 characters after the last closing bracket, so
        // length-31 to length-23 covers the 8-character bracketed user-agreement title and
        // length-38 to length-32 the 6-character bracketed privacy title. Changing the tips text
        // means recounting both pairs.
        builder.setSpan(new PolicyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewCallbacks.openPrivacyProtocol(PrivacyActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, builder.length() - offset, builder.length() - 32, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        buildTrackingKey(false);

        builder.setSpan(new PolicyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewCallbacks.openUserProtocol(PrivacyActivity.this);
            }
        }, builder.length() - 31, builder.length() - 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        trackEvent("mgliewelg", "ewbvtjw");

        // Set over the whole text with a raised priority, so it is applied before the heading's
        // 16dip span and the 4dip spacers, which keep their sizes.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE | (1 << Spanned.SPAN_PRIORITY_SHIFT));
        contentView.setText(builder);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        trackEvent("bdck", "arxlwvnpd");

        SpannableStringBuilder onBuilder = new SpannableStringBuilder();
        String onAgree = "同意并继续";
        onBuilder.append(onAgree);
        onBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, onBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        positiveView.setText(onBuilder);
        markState(false, false, 6464636393887751887L);

        SpannableStringBuilder spaRefuse = new SpannableStringBuilder();
        String refuseText = "拒绝";
        spaRefuse.append(refuseText);

        spaRefuse.setSpan(new AbsoluteSizeSpan(15, true), 0, spaRefuse.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        negativeView.setText(spaRefuse);

        // Listeners are attached only on this path; the SHOW_DISAGREE path wires the second view's
        // buttons instead.
        positiveView.setOnClickListener(v -> onPositiveClick(v));
        trackEvent("cscaynqqng", "qcd");
        negativeView.setOnClickListener(v -> onNegativeClick(v));
        getTrackingTag();
        // Checkbox shown and linked only when agreement is mandatory; otherwise it is removed from
        // layout.
        if (mustAgreeProtocol) {
            privacyCheckBox.setVisibility(View.VISIBLE);
            setupCheckBoxText(privacyCheckBox);
        } else {
            markState(false, true, -307229688734457124L);
            privacyCheckBox.setVisibility(View.GONE);
        }
    }


    /**
     * Returning true consumes the key, so the screen stays until a button finishes it; other keys
     * go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so the dialog cannot be dismissed.
        if (keyCode == 4) {
            noopTrace(109004140, false, -3917516453284550409L, 0.5180362F);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static boolean trackEvent(String eventCategory, String eventName) {
        return true;
    }

    public static String getTrackingTag() {
        return "psj";
    }

    public static String buildTrackingKey(boolean buildFinalValue) {
        return "nairsxs";
    }

    public static void noopTrace(int i, boolean z, long l, float f) {
    }

    public static int markState(boolean z, boolean z2, long id) {
        return 7491594;
    }

    // Link span drawn in blue without an underline.
    public abstract static class PolicyLinkSpan extends ClickableSpan {
        /**
         * Private constructor: only classes nested in PrivacyActivity, such as the anonymous link
         * spans here, can extend it.
         */
        private PolicyLinkSpan() {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Sets a fixed blue for link text; nothing else in this span changes the paint.
            ds.setColor(Color.rgb(99, 169, 248));
            ds.setUnderlineText(false);
        }
    }
}
