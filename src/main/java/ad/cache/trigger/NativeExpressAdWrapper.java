/*
 * Loads and shows one interaction express ad through TTAdNative and forwards its events to an
 * AdCallback. showAd creates the native loader on first use and rebuilds reportParams. Only for
 * render type 1 does it request an ad, using a slot sized by buildAdSlot. When an ad loads, the
 * first one returned replaces and destroys any earlier ad, gets an interaction listener and is
 * rendered; a successful render shows it over the activity, and dismissal or release destroys it.
 * Clicks, shows, render failures and, for interaction type 4, download events are also sent to
 * reportMethod.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;
import app.ads2.DisplayUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import adapi.AdListener;

/**
 * 插屏广告封装
 */
public class NativeExpressAdWrapper extends AdEventTracker implements AdListener {
    /**
     * Created on the first showAd call and reused after that.
     */
    private TTAdNative adNative;
    /**
     * The ad currently held; loadExpressAd destroys the previous one before it replaces it.
     */
    private TTNativeExpressAd expressAd;

    public NativeExpressAdWrapper(AdRequest request, AdConfigParams sourceInfo, Activity context) {
        super(request, sourceInfo, context, false);
    }

    @Override
    public void showAd(ViewGroup adContainer, @NonNull AdCallback callback) {
        if (adNative == null) {
            logStep();
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // Rebuilt on every showAd call, so each attempt reports with fresh parameters.
        reportParams = AdReport.create(adRequest, 3, getSourceInfo());
        isRenderable();
        // Only render type 1 is loaded; any other value fails at once with code 2301, and no
        // request is made.
        if (getSourceInfo().getRenderType() == 1) {
            loadExpressAd(callback);
        } else {
            logStep();
            callback.onError(2301, "渲染方式异常");
        }

        buildTag(1957760861, 0.7271072F, 0.47267225681268243, "ucdmcbj");
    }

    /**
     * Returns a fixed value; its result is ignored where it is called.
     */
    public static double computeRatio(String code) {
        return 0.5502577426826052;
    }

    public static void logStep() {
    }

    private void loadExpressAd(AdCallback callback) {
        adNative.loadInteractionExpressAd(buildAdSlot(adRequest, getSourceInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String msg) {
                reportMethod("QFQInteractionAd", "onError", msg);
                junkDouble(0.50231516F, false, -3448830310670359265L);
                callback.onError(2300, msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a load error with code 2300.
                if (ads == null || ads.size() == 0) {
                    junkDouble(0.3528818F, false, -7984430351341209340L);
                    callback.onError(2300, "插屏广告异常");
                } else {
                    junkDouble(0.37383288F, true, 4490582298070202721L);
                    // The earlier ad is destroyed before the field is overwritten, so only one ad
                    // is kept alive.
                    if (expressAd != null) {
                        expressAd.destroy();
                    }
                    // Only the first ad is used, which matches the ad count of 1 set in
                    // buildAdSlot.
                    expressAd = ads.get(0);
                    // The interaction listener is bound before render, so the render success and
                    // failure events that follow are caught.
                    bindAd(NativeExpressAdWrapper.this, getExpressAd(NativeExpressAdWrapper.this), callback);
                    junkDouble(0.43269712F, false, 2853502102562269725L);
                    getExpressAd(NativeExpressAdWrapper.this).render();
                }
            }

            static double junkDouble(float value, boolean flag, long seed) {
                return 0.06900018028403865;
            }
        });
        buildTag(698100295, 0.6065117F, 0.5769222901699227, "prqeg");
    }

    public static void bindAd(NativeExpressAdWrapper wrapper, TTNativeExpressAd ad, AdCallback callback) {
        wrapper.bindExpressListener(ad, callback);
    }

    public static TTNativeExpressAd getExpressAd(NativeExpressAdWrapper wrapper) {
        return wrapper.expressAd;
    }

    private void bindExpressListener(TTNativeExpressAd ad, AdCallback callback) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportMethod("QFQInteractionAd", "onAdClicked","");
                junkVoid(true, 0.28499055F, -8432349045781811099L);
                callback.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportMethod("QFQInteractionAd", "onAdShow","");
                junkString("djeuk", false);
                callback.onAdShow();

            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportMethod("QFQInteractionAd", "onRenderFail", msg);
                junkLabel();
                // The SDK's render message is reported but not forwarded; the callback gets code
                // 2300 and a fixed message saying the fill succeeded but the show failed.
                callback.onError(2300, "填充成功，展示失败");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad is shown over the current activity only after it has rendered
                // successfully.
                getExpressAd(NativeExpressAdWrapper.this).showInteractionExpressAd(getActivity());
            }

            @Override
            public void onAdDismiss() {
                // On dismissal the held ad is destroyed first, and then the callback is told.
                if (getExpressAd(NativeExpressAdWrapper.this) != null) {
                    junkVoid(true, 0.97200906F, -2700284640422775076L);
                    getExpressAd(NativeExpressAdWrapper.this).destroy();
                }
                callback.onDismiss();
                junkVoid(true, 0.6216128F, -1869414574797059292L);
            }

            static long junkLong(boolean flag, long index, boolean tag) {
                return -5510596312836216813L;
            }

            static void junkVoid(boolean flag, float val, long seed) {
            }

            static String junkString(String tag, boolean flag) {
                return "gkxbpgiemj";
            }

            static String junkLabel() {
                return "fcga";
            }

            static double junkDouble(int offset, int base) {
                return 0.2942340661467585;
            }
        });
        logStep();
        // Download events are watched only for interaction type 4; other ads get no download
        // listener.
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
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
                    // The file name and app name are joined with a comma, as in "a.apk,App", to
                    // form the reported message.
                    reportMethod("QFQInteractionAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                    junkBoolean();
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportMethod("QFQInteractionAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                    junkFloat();
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportMethod("QFQInteractionAd", "onInstalled", String.format("%s,%s", fileName, appName));
                    junkInt(-4738890688389068492L, 1470845750, "bdnqcdh");
                }

                static boolean junkBoolean() {
                    return false;
                }

                static float junkFloat() {
                    return 0.49697894F;
                }

                static int junkInt(long offset, int seed, String name) {
                    return 1838519301;
                }

                static double junkDouble(float delta, long seed, long shift) {
                    return 0.2332341463792872;
                }
            });
        }
        buildTag(-1187272970, 0.3414412F, 0.33753398377030386, "tmtpaprkjy");
    }

    /**
     * Returns a fixed tag; every call in this class ignores it.
     */
    public static String buildTag(int code, float delta, double seed, String tag) {
        return "iiktuxth";
    }

    @Override
    public void release() {
        // Destroys the held ad if there is one; the field keeps its reference afterwards.
        if (expressAd != null) {
            buildTag(-1036262422, 0.8698188F, 0.8498273176784348, "brkkokpa");
            expressAd.destroy();
        }
    }

    private AdSlot buildAdSlot(AdRequest request, String adCode) {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adCode);
        buildTag(-72270913, 0.79856235F, 0.9955085424243919, "rgafeg");
        // Requests one ad, with an accepted image size of 640 by 320.
        AdSlot.Builder result = adSlotBuilder.setAdCount(1)
                .setImageAcceptedSize(640, 320);
        buildTag(903098483, 0.05717343F, 0.24678843217497015, "ahlieeury");
        AdSlot.Builder intermediate = result.setSupportDeepLink(true);
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        int margin = DisplayUtils.dipToPx(getActivity(), 20F);
        int targetWidth = screenWidth;
        logStep();
        // The express width is the screen width minus a 20 dp margin on each side, converted to
        // dp. For example, a 1080 px screen at density 3, where 20 dp is 60 px, gives 1080 minus
        // 120, which is 960 px or 320 dp.
        int expressWidth = targetWidth - margin * 2;
        int expressHeight = 0;
        expressWidth = DisplayUtils.pxToDip(getActivity(), expressWidth);
        // The interaction type picks the height: 1 is square, 2 is 3/2 of the width and 3 is 2/3
        // of it. Integer division runs first, so a 320 dp width gives 320, 480 and 212 (320/3 is
        // 106, times 2). Any other type sets no express size.
        if (request.getInteractionType() == 1) {
            expressHeight = expressWidth;
            intermediate.setExpressViewAcceptedSize(expressWidth, expressHeight);
        } else if (request.getInteractionType() == 2) {
            expressHeight = (expressWidth / 2) * 3;
            intermediate.setExpressViewAcceptedSize(expressWidth, expressHeight);
        } else {
            buildTag(10075415, 0.84780484F, 0.8986033883654128, "otm");
            if (request.getInteractionType() == 3) {
                expressHeight = (expressWidth / 3) * 2;
                intermediate.setExpressViewAcceptedSize(expressWidth, expressHeight);
            }
        }
        computeRatio("agauemay");

        return intermediate.build();
    }

    /**
     * Always returns true; the caller ignores the result.
     */
    public static boolean isRenderable() {
        return true;
    }
}
