package app.crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects caught exceptions the code reports (logged, and kept for inspection).
 */
public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();
    private final List<Throwable> reported = Collections.synchronizedList(new ArrayList<>());

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        if (throwable == null) return;
        reported.add(throwable);
        Log.w("CrashReporter", "reported", throwable);
    }

    public List<Throwable> getReported() {
        return new ArrayList<>(reported);
    }

    private final Config config = new Config();

    /** Upload limits per crash type (1 crash, 2 anr, 3 wrong, 4 xlog). */
    public Config getConfig() {
        return config;
    }

    /** Today's upload use per crash type. */
    public quota.Quota getQuota() {
        return new quota.Quota();
    }

    /**
     * How often a crash type may be uploaded: at most {@link #getDailyMax} times a day and not
     * twice for one tag within {@link #getMinInterval} ms.
     */
    public static class Config {
        public int getDailyMax(int type) {
            return type == 4 ? 1 : 3;
        }

        public long getMinInterval(int type) {
            return type == 4 ? 24 * 60 * 60 * 1000L : 10 * 60 * 1000L;
        }
    }
}
