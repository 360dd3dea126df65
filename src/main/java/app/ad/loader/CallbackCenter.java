package app.ad.loader;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CallbackCenter {
    private static final CallbackCenter instance = new CallbackCenter();
    /**
     * Keys may repeat, because register never replaces an earlier subscription that has the same
     * key.
     */
    private List<Subscription> entries;

    public static CallbackCenter getInstance() {
        return instance;
    }

    public interface ResultCallback {
        public void onResult(String result);
    }

    public class Subscription {
        private String key;
        private ResultCallback callback;

        public Subscription(String key, ResultCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        public ResultCallback getCallback() {
            return callback;
        }

        public void setCallback(ResultCallback callback) {
            this.callback = callback;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public CallbackCenter() {
        entries = Collections.synchronizedList(new ArrayList());
    }

    private DelayHandler handler;
    public static class DelayHandler extends Handler {
        private DelayHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Removes every subscription with this key, not just the first. Stored keys are never null
     * because register rejects them, so a null key removes nothing.
     */
    public synchronized void remove(String key) {
        Iterator<Subscription> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Subscription subscription = iterator.next();
            if (subscription.getKey().equals(key)) {
                iterator.remove();
            }
        }
    }

    /**
     * The removal runs about one second later on the thread whose Looper the handler was built
     * with. The handler is created lazily on the first call.
     */
    public synchronized void removeDelayed(final String key) {
        if (handler == null) {
            handler = new DelayHandler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                remove(key);
            }
        }, 1000);
    }

    /**
     * new Handler() binds to the calling thread's Looper. The caller must have a Looper, and
     * dispatch runs on that thread one second later.
     */
    public void dispatchDelayed(final String key, final String value) {
        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatch(key, value);
            }
        }, 1000);
    }

    public synchronized void register(String key, ResultCallback callback) {
        if (key == null || key.equals("") || callback == null) {
            return;
        }

        Subscription subscription = new Subscription(key, callback);
        entries.add(subscription);
    }

    /**
     * Only the earliest subscription registered under the key receives the result. Later
     * duplicates are skipped. The callback runs while this object's lock is held.
     */
    public synchronized void dispatch(String key, String result) {
        for (Subscription subscription : entries) {
            if (subscription.getKey().equals(key)) {
                subscription.getCallback().onResult(result);
                break;
            }
        }
    }

    /**
     * Matches by prefix, so every per-dialog background key from bindDialog gets a null result.
     */
    public synchronized void notifyBackground() {
        for (Subscription subscription : entries) {
            if (subscription.getKey().startsWith("NOTIFICATION_QFQ_IN_BACKGROUND")) {
                subscription.getCallback().onResult(null);
            }
        }
    }
}
