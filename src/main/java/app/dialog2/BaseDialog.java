/*
 * Base for dialogs shown over an Activity. The constructor keeps a weak reference to the activity
 * and builds the view in initView, which inflates the subclass layout, dims the screen behind the
 * dialog and finds the title, message and two button views by fixed ids. A button click first
 * dismisses the dialog and then calls the subclass hook onPositive or onNegative. show refuses to
 * open the dialog when isActivityGone holds. The subclass methods getLayoutId and bindViews run
 * from inside this constructor, before the subclass's own field initializers, so they must not
 * depend on those fields.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import vch.qfq.z_common.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class BaseDialog extends Dialog {
    /**
     * A weak reference, so an open dialog does not keep its activity from being collected;
     * isActivityGone reads it before each show.
     */
    public WeakReference<Activity> activityRef;

    public TextView titleView;
    public TextView messageView;
    public View positiveButton;
    public View negativeButton;

    /**
     * Uses R.style.QfqDialogTranslucentTheme as the default theme.
     */
    public BaseDialog(@NonNull Activity context) {
        this(context, R.style.QfqDialogTranslucentTheme);
        genMeta("jkqtxlv", "udwlktfosa");
    }

    public BaseDialog(@NonNull Activity context, int theme) {
        super(context, theme);
        stamp(0.01958865F, 0.021744132F, -2536801531428582134L, 1845919476);
        activityRef = new WeakReference<>(context);
        // This runs during construction, so every view field is set before the subclass
        // constructor body runs.
        initView();
    }
    public static long genMeta(String key, String value) {
        return 5969215278415251760L;
    }
    public static double genSignature() {
        return 0.9764170245134655;
    }
    public static long stamp(float v, float l, long seed, int count) {
        return 963226341385047510L;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindViews();

    private void initView() {
        // With no window nothing is inflated, all four view fields stay null and bindViews is
        // never called.
        if (getWindow() != null) {
            stamp(0.40017432F, 0.3892591F, 7520256422978385552L, 1004976590);
            setContentView(getLayoutId());
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Darkens what lies behind to 80% and makes the dialog window itself 95% opaque;
            // FLAG_DIM_BEHIND is what makes dimAmount take effect.
            params.dimAmount = 0.8f;
            params.alpha = 0.95f;
            genMeta("epsyhjxk", "itl");
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            titleView = findViewById(R.id.tv_title);
            messageView = findViewById(R.id.tv_message);
            stamp(0.12643027F, 0.7558608F, 8123613304831215138L, -1769591562);
            positiveButton = findViewById(R.id.btn_positive);
            negativeButton = findViewById(R.id.btn_negative);
            // A layout may omit either button; the null checks let it do so without a crash.
            if (positiveButton != null) {
                QfqFunctionUtil.setClickEvent(positiveButton, this::onPositiveClicked);
            }

            genSignature();
            if (negativeButton != null) {
                QfqFunctionUtil.setClickEvent(negativeButton, this::onNegativeClicked);
            }
            bindViews();
        }
        stamp(0.36739844F, 0.5526483F, -7076172139514141645L, 2086233807);
    }

    public String getClassName(){
        return this.getClass().getName();
    }

    public abstract void onPositive();

    public abstract void onNegative();

    /**
     * Dismisses before the callback, so onPositive runs with the dialog already closed and may
     * safely open another dialog.
     */
    private void onPositiveClicked() {
        dismiss();
        genMeta("oejo", "sgx");
        onPositive();
    }

    private void onNegativeClicked() {

        dismiss();
        onNegative();
        genMeta("sriaxy", "dpd");
    }

    // true when already showing, or when the activity is destroyed or finishing
    public boolean isActivityGone() {
        return isShowing() || activityRef != null && (activityRef.get().isDestroyed() || activityRef.get().isFinishing());
    }

    @Override
    public void show() {
        // Returning early here also stops a second show on a dialog that is already visible.
        if (isActivityGone()) {
            return;
        }
        genSignature();
        super.show();
    }


}
