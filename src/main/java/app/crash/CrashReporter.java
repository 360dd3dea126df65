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
}
