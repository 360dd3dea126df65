package app.ad.loader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import ad.config.model.ConfigBean;
import app.ad.config.PkgDownloadInfo;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.ads2.StringUtils2;
import vendor.ad.sdk.core.download.DownloadManager2;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class GuideManager {
    private Handler handler;
    private static volatile GuideManager instance;
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * new Handler() needs a Looper, so the first getInstance call must come from a thread that has
     * one.
     */
    public GuideManager() {
        handler = new Handler();
    }

    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a partly
     * constructed instance.
     */
    public static GuideManager getInstance() {
        if (instance == null) {
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
            }
        }
        return instance;
    }

    private boolean isGuideEnabled() {
        // Returns false if config, template or download is missing, or if adTurn is zero or
        // negative. Only then is onoff read.
        if (AdSdkManager.getInstance().getAdConfig() == null || AdSdkManager.getInstance().getAdConfig().getTemplate() == null || null == AdSdkManager.getInstance().getAdConfig().getTemplate().getDownload() || AdSdkManager.getInstance().getAdConfig().getAdTurn() <= 0) {
            return false;
        }
        return AdSdkManager.getInstance().getAdConfig().getTemplate().getDownload().isOnoff();
    }

    /**
     * Whether the guide interval has passed and the guide was shown fewer times than allowed.
     *
     * @return
     */
    private boolean shouldShowGuide() {
        if (!isGuideEnabled()) {
            return false;
        }

        ConfigBean.Download download = AdSdkManager.getInstance().getAdConfig().getTemplate().getDownload();

        if (isIntervalExpired(download.getInterval())) {
            // A missing key decodes as 0, so a device with no stored count starts at zero shows.
            // With ejectCount 3, counts 0 to 2 pass.
            int currentIndex = MMKV.defaultMMKV().decodeInt("GUIDE_TIME_COUNT");

            return currentIndex < download.getEjectCount();
        }

        return false;
    }

    /**
     * Returns the first guide entry whose app is not installed: with checkDownload one whose APK
     * is not downloaded yet, otherwise one whose APK is already downloaded.
     *
     * @param attachedContext
     * @param checkDownload
     * @return
     */
    private ConfigBean.GuideInfo findGuideInfo(Context attachedContext, boolean checkDownload) {
        // The chain is dereferenced before any check, so callers must call isGuideEnabled first.
        // The null check below cannot catch a missing config or template.
        ConfigBean.Download download = AdSdkManager.getInstance().getAdConfig().getTemplate().getDownload();
        if (download == null || download.getList() == null || download.getList().size() == 0) {
            return null;
        }
        for (ConfigBean.GuideInfo info : download.getList()) {
            // Entries with an empty package name and installed apps are skipped in both modes.
            if (!TextUtils.isEmpty(info.getPackageName())) {
                if (!AppHelper.isAppInstalled(attachedContext, info.getPackageName())) {
                    if (checkDownload) {
                        if (isApkDownloaded(attachedContext, info.getPackageName())) {
                            continue;
                        } else {
                            return info;
                        }
                    } else {
                        if (isApkDownloaded(attachedContext, info.getPackageName())) {
                            return info;
                        } else {
                            continue;
                        }
                    }
                } else {
                    continue;
                }

            }
        }

        return null;
    }

    /**
     * Starts downloading the first guide app that is neither installed nor downloaded.
     */
    private void showGuide(Context attachApplication) {

        if (!isGuideEnabled()) {
            return;
        }

        ConfigBean.GuideInfo info = findGuideInfo(attachApplication, true);
        if (info == null) {
            return;
        }

        if (TextUtils.isEmpty(info.getUrl())) {
            return;
        }

        if (TextUtils.isEmpty(info.getPackageName())) {
            return;
        }

        // The URL is passed as both the first and third arguments.
        PkgDownloadInfo pkgDownloadInfo = new PkgDownloadInfo(info.getUrl(), info.getPackageName(), info.getUrl(), null, 0, 1);
        // The application context is used, so the download does not keep the caller's context.
        DownloadManager2.startDownload(attachApplication.getApplicationContext(), pkgDownloadInfo);
    }

    private static boolean isIntervalExpired(int interval) {

        long lastGuideRunTimeStamp = MMKV.defaultMMKV().decodeLong("GUIDE_INTERVAL_TIMEOUT");
        long currentTimeStamp = System.currentTimeMillis();
        // A missing timestamp decodes as 0, so the first check passes. With interval 3600, the
        // guide becomes eligible 3,600,000 ms after the stored time. The comparison is strict.
        return currentTimeStamp > (lastGuideRunTimeStamp + interval * 1000);
    }

    private boolean isApkDownloaded(Context attachedContext, String packageName) {
        // The APK is expected at <app external files>/Download/<packageName>.apk.
        File file = new File(attachedContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), packageName + ".apk");
        boolean b = StringUtils2.isValidFile(file.getAbsolutePath());
        return b;
    }

    /**
     * Runs the guide on a background thread after a 10 second delay.
     */
    public void startGuideDelayed(final Context attachedContext) {
        // Each call starts its own thread. showGuide, including the installed-app and file checks,
        // runs on this thread rather than the main thread. An interrupt during the sleep skips the
        // guide.
        final Thread delayedShowThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(10 * 1000);
                    showGuide(attachedContext);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        delayedShowThread.start();
    }
}
