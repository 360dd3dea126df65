package vch.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Click helpers: a click listener that ignores repeated taps, and a keyed throttle that runs an
 * action at most once per time window.
 */
public final class QfqFunctionUtil {

    /** Taps on one view closer together than this are ignored by {@link #setClickEvent}. */
    public static final long CLICK_INTERVAL_MS = 500L;

    /** Last run per text key. */
    private static final Map<Object, Long> LAST_RUN = new HashMap<>();
    /** Last run per object key (a view): held weakly so a closed screen is not kept. */
    private static final Map<Object, Long> LAST_RUN_BY_OBJECT = new WeakHashMap<>();

    private QfqFunctionUtil() {
    }

    /**
     * Sets a click listener on the view that runs the action, ignoring a tap that follows the
     * previous accepted tap on the same view within {@link #CLICK_INTERVAL_MS}. A null view is
     * ignored.
     */
    public static void setClickEvent(View view, Runnable action) {
        if (view == null) {
            return;
        }
        if (action == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                action.run();
            }
        });
    }

    /**
     * Runs the action now unless an action under the same key ran less than windowMs ago; in
     * that case the call is dropped.
     *
     * @return true when the action ran
     */
    public static boolean throttle(Object key, Runnable action, long windowMs) {
        if (action == null) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        Map<Object, Long> runs = key instanceof CharSequence || key == null ? LAST_RUN : LAST_RUN_BY_OBJECT;
        Object k = key instanceof CharSequence ? key.toString() : key;
        synchronized (QfqFunctionUtil.class) {
            Long last = runs.get(k);
            if (last != null && now - last < windowMs) {
                return false;
            }
            runs.put(k, now);
        }
        action.run();
        return true;
    }
}
