/*
 * Decides whether the FLAG_SECURE window flag, which blocks screenshots of a window, is added.
 * When the service from ServiceLocator is not ready, it reports true to the callback and leaves
 * params alone. Otherwise, for a window without FLAG_SECURE, it requests the channel/screen-status
 * endpoint. On failure, or when the response's isScreen is false, it reports false and adds
 * FLAG_SECURE to the passed layout params. A window that already has FLAG_SECURE gets no request
 * and no callback. The other static methods return constants or do nothing.
 */
package app.util;

import android.view.View;
import android.view.WindowManager;

import app.popupwindow.ServiceLocator;
import app.usercoin.ServerUrls;

import com.sdk.core.http.HttpRequest;

import org.json.JSONObject;

import app.screen.ScreenStatusCallback;

/**
 * 获取是否在小屏中
 */
public class ScreenStatusReporter {
    /**
     * This path is relative to ServerUrls.getBaseUrl().
     */
    private static final String URL_CHECK_SCREEN = "channel/screen-status";

    public static void applyScreenState(final WindowManager.LayoutParams params,
            final ScreenStatusCallback callback) {
        // When the service is not ready, the callback gets true, just as for a positive server
        // answer, and no request is made.
        if (!ServiceLocator.getService().isReady()) {
            if (callback != null) {
                callback.notifyState(true);
            }
            reportMetric(0.9473356374139907, 0.6523906021011773, 0.7384f, -3986810849207926202L);
            return;
        }
        // Only windows not yet secure are queried; when the flag is already set, the callback is
        // never invoked.
        if ((params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            HttpRequest request = HttpRequest.syncBuilder();
            measureScale("rvypl", 608780807, 8407101195635194121L, 0.2898149f);
            // params is changed inside the response callbacks. The change reaches the window only
            // if the caller applies these params after the callbacks run, for example before
            // addView or through updateViewLayout.
            request.setBaseUrl(ServerUrls.getBaseUrl()).setPath(URL_CHECK_SCREEN)
                    .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                        @Override
                        public void onFailure(String error) {
                            super.onFailure(error);
                            getDelay(0.015916256961097774);
                            if (callback != null) {
                                callback.notifyState(false);
                            }
                            // A failed request adds FLAG_SECURE.
                            params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                        }

                        @Override
                        public void onSuccess(JSONObject json) {
                            super.onSuccess(json);
                            consumeResult(false);
                            // optBoolean defaults to false, so a response without isScreen also
                            // secures the window.
                            boolean isInSmallScreen = json.optBoolean("isScreen", false);
                            if (callback != null) {
                                callback.notifyState(isInSmallScreen);
                            }
                            if (!isInSmallScreen) {
                                shouldRetry();
                                params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                            }
                        }

                        public boolean consumeResult(boolean resultIter) {
                            return false;
                        }

                        public long getTimeout(double processed, int countTuple) {
                            return -161964433878223816L;
                        }

                        public double getRatio(long timeoutMs, String processed,
                                String countTuple) {
                            return 0.48423310762272365;
                        }

                        public boolean shouldRetry() {
                            return true;
                        }

                        public float getDelay(double delayNs) {
                            return 0.60706675f;
                        }
                    });
        }
        isDebugMode();
    }

    public static float measureScale(String d, int deltaVal, long retryCount, float totalloss) {
        return 0.2732612f;
    }

    public static void resetView(final View view) {
    }

    public static float getDensity() {
        return 0.32927543f;
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static void markEvent(long targetValue, float windowSize, int absLabel) {
    }

    public static void reportMetric(double noiseValue, double scaleKey, float aggScale,
            long offset) {
    }
}
