/*
 * Listens to app download events of a template ad that ExpressLoadListener found to be
 * download-type. It reports only failure, finish and install through the shared provider; idle,
 * progress and pause events are ignored.
 */
package ad.cache.trigger;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class DownloadListener2 implements TTAppDownloadListener {

    public final ExpressLoadListener loadListener;

    public DownloadListener2(ExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Each report carries the file name and app name joined by a comma, so fileName a.apk with
        // appName Demo is sent as a.apk,Demo.
        loadListener.provider.reportMethod("QFQFeedAd", "onDownloadFailed",
                String.format("%s,%s", fileName, appName));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        loadListener.provider.reportMethod("QFQFeedAd", "onDownloadFinished",
                String.format("%s,%s", fileName, appName));
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        loadListener.provider.reportMethod("QFQFeedAd", "onInstalled",
                String.format("%s,%s", fileName, appName));
    }

}
