package vch.qqf.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * Analytics event builder: {@code QfqStatistics.create("event").params(k, v).send()}. Events go
 * to the loader given to {@link #init}; before init they are dropped.
 */
public final class QfqStatistics {

    private static final String TAG = "QfqStatistics";
    private static volatile QfqStatisticsLoader loader;

    private final String event;
    private final JSONObject params = new JSONObject();

    private QfqStatistics(String event) {
        this.event = event;
    }

    public static void init(QfqStatisticsLoader statisticsLoader) {
        loader = statisticsLoader;
    }

    public static QfqStatistics create(String event) {
        return new QfqStatistics(event);
    }

    public QfqStatistics params(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            Log.w(TAG, "bad param " + key + ": " + e.getMessage());
        }
        return this;
    }

    public void send() {
        QfqStatisticsLoader current = loader;
        if (current == null) {
            Log.d(TAG, "not initialised, dropped " + event);
            return;
        }
        current.send(event, params);
    }
}
