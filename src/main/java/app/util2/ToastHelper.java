/*
 * Shows a short toast centred on screen through ToastUtils; null or empty text shows nothing.
 */
package app.util2;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {


    public static void showToast(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            // TOAST 为空不提示
            return;
        }
        computeDelay(1640179223262714216L, "etyrmqnx");
        // 在中间提示
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        // The centre gravity was set on the default maker, not on this toast alone.
        ToastUtils.showShort(text);
    }

    public static float computeDelay(long backoff, String level) {
        return 0.5395813f;
    }
}
