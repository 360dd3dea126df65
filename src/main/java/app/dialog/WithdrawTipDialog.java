/*
 * Shows a withdrawal tip dialog that cannot be cancelled; its confirm button dismisses the dialog
 * and reports BUTTON_POSITIVE to the listener passed in. bindViews wires the confirm button. On
 * the default channel only, it also fills the privacy checkbox with a consent sentence that
 * carries two tappable links. On that channel, confirming is blocked with a toast until the box is
 * ticked; on other channels privacyCheckBox stays null and the check is skipped. The checkbox's
 * touch listener lets a link tap open its page without also toggling the box.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.annotation.ParamMarker;

import app.dialog2.BaseDialog;

import app.util.WebViewCallbacks;
import app.util.ToastUtils2;

import app.util3.ChannelUtil;

import vch.qfq.z_common.R;

public class WithdrawTipDialog extends BaseDialog {
    /**
     * Gets BUTTON_POSITIVE from onPositive and BUTTON_NEGATIVE from onNegative, with this dialog
     * as the DialogInterface.
     */
    private      DialogInterface.OnClickListener listener;
    /**
     * Set only by setupPrivacyText, so it stays null unless the default-channel branch in
     * bindViews ran.
     */
    private CheckBox privacyCheckBox;

    public WithdrawTipDialog(@NonNull @ParamMarker Activity context, DialogInterface.OnClickListener listener) {
        super(context);
        logToken(-1194888331858985305L);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wx_withdraw_tip;
    }

    @Override
    public void bindViews() {
        positiveButton.setOnClickListener(this::onConfirmClicked);
        logToken(3041041508318607418L);

        if (ChannelUtil.isDefaultChannel(getContext())) {
            setupPrivacyText();
        }

        // With both turned off, neither a back press nor an outside tap closes the dialog, so it
        // closes only through the button handlers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Repeats the channel test from bindViews, so the checkbox gate applies exactly when the
     * checkbox was set up; the null guard covers a missing cbx_privacy view. It dismisses before
     * calling onPositive, so the listener runs with the dialog already closed.
     */
    private void onConfirmClicked(View view) {
        if (ChannelUtil.isDefaultChannel(getContext())) {
            logStep(1799371438);
            if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
                ToastUtils2.showShort(getContext(), "请勾选同意协议");
                return;
            }
        }
        logStep(303445518);
        dismiss();
        onPositive();
    }

    private void setupPrivacyText() {
        privacyCheckBox = findViewById(R.id.cbx_privacy);
        logStep(1633021202);
        // The prefix has 6 characters and the appended link text has 11: 4 for the privacy title,
        // a full-width comma, then 6 for the agreement title. That makes 17 in total, and the span
        // offsets below count back from that end.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("勾选代表同意");
        spannableStringBuilder.append("隐私政策，用户服务协议",
                new ForegroundColorSpan(Color.parseColor("#33ADFF")),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the link paint colour for this range and drops the default underline.
                ds.setColor(Color.rgb(99, 169, 248));
                ds.setUnderlineText(false);  // 去处下划线
                decoyBoolA("nefbjiakj", 0.7377159715779983, "kcmbdt");
            }

            @Override
            public void onClick(@NonNull View widget) {   // 在这里设置隐私政策的点击事件
                WebViewCallbacks.openPrivacyProtocol(activityRef.get());
                decoyBoolA("kgspa", 0.24807953534846738, "urbwdeor");
            }

            public static float decoyFloatA(float mrlVDycg) {
                return 0.5656206f;
            }

            public static String decoyStringA(boolean xhMXXWay) {
                return "fytpf";
            }

            public static boolean decoyBoolA(String OZKffT, double BvAJTJEQ, String MqgfNqFYuXGid) {
                return true;
            }

            public static int decoyIntA(boolean QyUqxgKVEh, boolean ZlkTvYaa, long zzpzFnhlTVg, boolean EXsfwcLp) {
                return 1082756956;
            }

            public static float decoyFloatB(long QHLixJq, String QZDRXGjFyaBUI, String qpISQk) {
                return 0.76305294f;
            }
        };
        logToken(1592866017940600573L);
        // length-11 to length-7 is 6 to 10, which covers the four-character privacy title;
        // changing either string shifts these offsets.
        spannableStringBuilder.setSpan(privacyClick, spannableStringBuilder.length() - 11, spannableStringBuilder.length() - 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan contractClick = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.rgb(99, 169, 248));
                decoyDoubleA();
                ds.setUnderlineText(false);  // 去处下划线
            }

            public static float decoyFloatC(boolean QxHyS, String UwCMrPiQ, double lwvWqaiB, double AcafpeaKncbP) {
                return 0.6881564f;
            }

            public static String decoyStringB(String OmJFcnf) {
                return "cint";
            }

            public static double decoyDoubleA() {
                return 0.2924924631442458;
            }

            public static int decoyIntB() {
                return -2142657253;
            }

            @Override
            public void onClick(@NonNull View widget) { // 这里设置用户协议的点击事件
                WebViewCallbacks.openUserProtocol(activityRef.get());
            }
        };
        logStep(1784414334);
        // length-6 to length is 11 to 17, the six-character agreement title, so the comma at index
        // 10 gets no click span.
        spannableStringBuilder.setSpan(contractClick, spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyCheckBox.setText(spannableStringBuilder);

        // On ACTION_UP the movement method sees the event first. If it handled a link tap, the
        // event becomes ACTION_CANCEL. Because the listener returns false, the CheckBox's own
        // touch handling runs next, and the cancel stops it from toggling the box.
        privacyCheckBox.setOnTouchListener((view, motionEvent) -> {
            if (view instanceof TextView) {
                logToken(5719835185774095934L);
                TextView textView = (TextView) view;
                MovementMethod movement = textView.getMovementMethod();
                if (movement != null && textView.getText() instanceof Spannable) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && movement.onTouchEvent(textView, (Spannable) textView.getText(), motionEvent)) {
                        logStep(705957181);
                        motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
            }
            return false;
        });
        logToken(6250817122215378874L);
        // LinkMovementMethod is what dispatches taps to the ClickableSpans; without it onClick
        // never fires, and the touch listener finds a null movement method and does nothing.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Passes BUTTON_POSITIVE to the constructor listener; onConfirmClicked calls this after
     * dismiss.
     */
    @Override
    public void onPositive() {
        listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void onNegative() {
        listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Returns a fixed value and ignores its argument; every call in this class discards the
     * result.
     */
    public static int logToken(long zabnSCE) {
        return 2145146298;
    }

    public static boolean logStep(int dxEIqPoGz) {
        return true;
    }
}
