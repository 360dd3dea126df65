/*
 * Shows toasts built from plain text, string resources or format strings, either short or with a
 * duration the caller picks. Every method ends in makeAndShow, which creates the toast and shows
 * it at once. Callers therefore need to be on a thread with a Looper, normally the main thread.
 */
package app.ads2;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 显示工具类
 */
public class ToastUtils2 {

    public static void showToast(final Context context, final CharSequence text) {
        makeAndShow(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastResId(final Context context, final int resid) {
        // getText keeps any styling in the resource, whereas the formatted variants use getString
        // and lose it.
        final CharSequence text = context.getResources().getText(resid);
        makeAndShow(context, text, Toast.LENGTH_SHORT);
    }

    public static void showFormattedResToast(final Context context, final int res, final Object... args) {
        // String.format uses the default locale, so numbers in the message follow the device's
        // locale settings.
        final String text = String.format(context.getResources().getString(res), args);
        makeAndShow(context, text, Toast.LENGTH_SHORT);
    }

    public static void showFormattedToast(final Context context, final String toast, final Object... args) {
        final String text = String.format(toast, args);
        makeAndShow(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The duration goes to Toast unchanged, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToastResDuration(final Context context, final int resid, final int duration) {
        final CharSequence text = context.getResources().getText(resid);
        makeAndShow(context, text, duration);
    }

    public static void showFormattedResToastDuration(final Context context, final int res, final int duration, final Object... args) {
        final String text = String.format(context.getResources().getString(res), args);
        makeAndShow(context, text, duration);
    }

    public static void showFormattedToastDuration(final Context context, final String toast, final int duration, final Object... args) {
        final String text = String.format(toast, args);
        makeAndShow(context, text, duration);
    }

    public static void makeAndShow(final Context context, final CharSequence text, final int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
