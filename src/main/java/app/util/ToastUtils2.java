/*
 * Shows short messages through one shared Toast and posts to the main thread when called from
 * another thread. Each call replaces the text of that same Toast, so a new message takes over from
 * the one showing instead of queuing behind it. Position comes from a gravity given per call plus
 * a static vertical offset that persists once set.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils2 {

    private static Toast toast;
    private static int yOffset;

    private static void showToast(Context context, CharSequence text, int duration, int gravity) {
        try {
            // Gravity and yOffset are applied on every call, so each message uses the requested
            // position.
            if (toast == null) {
                // duration is used only when the Toast is first created; later calls keep that
                // first duration.
                toast = Toast.makeText(context.getApplicationContext(), text, duration);
            }
            toast.setGravity(gravity, 0, yOffset);
            toast.setText(text);
            toast.show();
        } catch (Exception e) {
            // 显示失败时忽略
        }
    }

    public static void showDataError(Context context) {
        // Looks up the text by resource name and uses the built-in text when the id is 0.
        int stringId = ResourceUtil.getStringId(context, "errors_get_data");
        if (stringId != 0) {
            showShort(context, context.getResources().getString(stringId));
        } else {
            showShort(context, "获取数据异常");
        }
    }

    public static void showNetError(Context context) {
        int stringId = ResourceUtil.getStringId(context, "netwrong_str");
        if (stringId != 0) {
            showShort(context, context.getResources().getString(stringId));
        } else {
            showShort(context, "网络好像有点问题");
        }
    }

    public static void showTop(Context context, CharSequence text) {
        // Converts 100 dp to pixels, rounding half up: a density of 1.5 gives 150.5, stored as
        // 150. The offset stays set for every later toast.
        yOffset = (int) (context.getResources().getDisplayMetrics().density * 100 + 0.5F);
        showAt(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        showAt(context, text, duration, Gravity.CENTER);
    }

    public static void showAt(final Context context, final CharSequence text, final int duration, final int gravity) {

        // Null or empty text shows nothing.
        if ((text == null) || (text.length() == 0)) {
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(context, text, duration, gravity);
        } else {
            // A Toast must be shown from a thread with a looper, so other threads hand the call to
            // the main looper.
            new Handler(Looper.getMainLooper()).post(() -> showToast(context,text,duration,gravity));
        }

    }

    public static void showShort(Context context, CharSequence text) {
        showWithDuration(context, text, Toast.LENGTH_SHORT);
    }
}
