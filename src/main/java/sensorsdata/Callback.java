package sensorsdata;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A request's result to wait for: it is the request's listener and error listener, and
 * {@link #get()} blocks (at most {@value #TIMEOUT_SECONDS} s) until one of them has been called.
 */
public class Callback implements TrackRequest.Listener, TrackRequest.ErrorListener {
    public static final int TIMEOUT_SECONDS = 30;

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile JSONObject result;
    private volatile Exception error;

    public static Callback create() {
        return new Callback();
    }

    @Override
    public void onResponse(JSONObject response) {
        result = response;
        done.countDown();
    }

    @Override
    public void onErrorResponse(Exception e) {
        error = e;
        done.countDown();
    }

    /** The reply's JSON; throws the request's error, or a timeout. */
    public Object get() throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new TimeoutException("no reply within " + TIMEOUT_SECONDS + " s");
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
