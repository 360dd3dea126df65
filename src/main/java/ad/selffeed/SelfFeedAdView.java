/*
 * Shows one feed ad as HTML in a WebView inside a resizable root layout. The three-argument
 * constructor stores the ad response and a weak reference to the hosting Activity, inflates the
 * layout, wires up the WebView, and sizes the root to the ad's aspect ratio; loadContent then
 * decodes the ad's Base64 HTML and loads it. addJsBridge exposes JsBridge to page scripts under
 * the name QFQAd, and its callbacks reach the listener set through setAdInteractionListener on the
 * UI thread. Both adjustSize and loadContent read only the first entry of the ad list, so that
 * list must not be empty.
 */
package ad.selffeed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chicken.luckycome.R;

import app.ad.response.AdResponse;

import app.ads2.AppRouter;

import app.ads3.AdViewProvider;
import app.ads3.WebViewLauncher;

import java.lang.ref.WeakReference;

/**
 * 信息流广告，每个view一个子内容，直接渲染
 */

public class SelfFeedAdView extends AdWebLayout implements AdViewProvider {

    /**
     * Set only by the three-argument constructor; the one-argument constructor leaves it null, so
     * adjustSize and loadContent depend on the other constructor.
     */
    private AdResponse adModel;
    /**
     * Weak so this view does not keep the Activity alive; the constructor casts the given Context
     * to Activity, so any other Context type throws ClassCastException.
     */
    private WeakReference<Activity> activityRef;

    /**
     * May stay null; every callback Runnable checks for null before calling it.
     */
    public AdEventListener interactionListener;
    private RelativeLayout adRoot;


    @Override
    public void addJsBridge() {
        if (webView != null) {
            tagFor(0.7666041255020958, -5074436129378911007L);
            // Page scripts reach the bridge by this name, for example QFQAd.onAdClicked().
            webView.addJavascriptInterface(new JsBridge(), "QFQAd");
        }
    }

    @Override
    public void setAdInteractionListener(AdEventListener eventListener) {
        this.interactionListener = eventListener;
        tagFor(0.7944733490410575, -4200552463718535494L);
    }

    @Override
    @NonNull
    public View getAdView() {
        return this;
    }

    public AdEventListener getInteractionListener() {
        return interactionListener;
    }

    private void adjustSize(int width) {
        AdResponse.QfqActionInfo actionInfo = adModel.getModel().getAdsList().get(0);
        // Casting to float first avoids integer division: a 600x300 ad gives 0.5 rather than 0. A
        // width of 0 yields Infinity, or NaN when height is also 0, which the int cast below turns
        // into Integer.MAX_VALUE or 0.
        float ratio = (float) actionInfo.getHeight() / actionInfo.getWidth();
        tagFor(0.18687191242559054, 2025011231453855041L);
        // Truncates toward zero; for example, width 1080 and ratio 0.5 give height 540.
        int height = (int) (ratio * width);
        // Assumes the inflated root sits in a RelativeLayout; other params would throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adRoot.getLayoutParams();
        logEvent("vcv", "wqyx", false);
        layoutParams.width = width;
        layoutParams.height = height;
        adRoot.setLayoutParams(layoutParams);
        tagFor(0.7533527554039792, -6441929419598333547L);
    }

    public void loadContent() {
        AdResponse.QfqActionInfo actionInfo = adModel.getModel().getAdsList().get(0);
        logEvent("xtekesyf", "nlmfreh", false);
        // The decoded bytes become a String in the platform default charset, which is UTF-8 on
        // Android, matching the encoding passed below.
        String content = new String(Base64.decode(actionInfo.getContent().getBytes(), Base64.DEFAULT));
        // A null base URL loads the page as about:blank, so relative links in the ad HTML have no
        // origin to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    public static String tagFor(double input, long second) {
        return "btbykmccl";
    }

    public SelfFeedAdView(Context context) {
        super(context);
        tagFor(0.9036724719069025, -2276237251053420739L);
    }

    public static void logEvent(String input, String second, boolean third) {
    }

    public SelfFeedAdView(Context context, AdResponse adModel, int passWidth) {
        super(context);
        logEvent("xlc", "lmybp", true);

        activityRef = new WeakReference<>((Activity) context);
        this.adModel = adModel;
        logEvent("rrfyv", "hpdxtcmkne", false);
        // Passing this as the root attaches the layout to this view, so both lookups below search
        // the inflated children.
        View root = inflate(getContext(), R.layout.qfq_self_feed_ad, this);
        webView = root.findViewById(R.id.qfq_self_feed_ad_webView);
        adRoot = root.findViewById(R.id.qfq_ad_root_rl);
        tagFor(0.24891362265739048, 9175387766034943999L);
        // adjustSize must run after this point because it needs both adModel and adRoot, which are
        // set only by the lines above.
        setupWebView(webView);

        adjustSize(passWidth);
        tagFor(0.8864199100639888, -7083270482632049817L);
    }

    /**
     * WebView calls these methods on a background thread, not the UI thread, so the listener
     * callbacks are posted with runOnUiThread.
     */
    public class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public void downloadApp(String url, String title, String packageName, String extra) {
            // Forwards url, packageName and extra; title is dropped and the fourth argument is
            // null.
            AppRouter.downloadApp(activityRef.get(), url, packageName, null, extra);
            codeFor("wpemk");
        }

        @JavascriptInterface
        public void onAdClicked() {
            // If the Activity has been collected, the click is dropped and no callback is posted.
            if (activityRef != null && activityRef.get() != null) {
                scaleFor(0.47329563F);
                activityRef.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the Runnable runs, so it reaches whichever
                        // listener is set at that moment, not the one set when the click arrived.
                        if (getInteractionListener() != null) {
                            labelFor("peyis", 2001960775);
                            getInteractionListener().onAdClicked();
                        }
                    }

                    public static String labelFor(String input, int second) {
                        return "ruhgej";
                    }
                });
            }
            offsetFor(-1144085081903348307L, "peyxrouqys", true);
        }

        @JavascriptInterface
        public void onAdShow() {
            // Same rule as onAdClicked: with no live Activity, the show event is not delivered.
            if (activityRef != null && activityRef.get() != null) {
                isWithin(0.47864825553672874, 0.7057443F, -98586553, 5249021907233829233L);
                activityRef.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getInteractionListener() != null) {
                            isVisible();
                            getInteractionListener().onAdShow();
                        }
                    }

                    public static float weightFor(long first, float second, long third, String fourth) {
                        return 0.4800722F;
                    }

                    public static boolean isIdle() {
                        return false;
                    }

                    public static boolean isVisible() {
                        return true;
                    }

                    public static double ratioFor(boolean first, long second, int third) {
                        return 0.11973331799265474;
                    }
                });
            }
            scaleFor(0.05028695F);
        }

        @JavascriptInterface
        public void openInnerUrl(String url, String title, String isReport) {
            if (activityRef != null && activityRef.get() != null) {
                scaleFor(0.5329234F);
                // The open is reported before the page is launched, and isReport goes unchanged to
                // both calls.
                WebViewLauncher.reportResult(isReport, "openInnerUrl", url, -1);
                WebViewLauncher.openWebView(activityRef.get(), url, title, isReport);
            }
            isWithin(0.22743024854511407, 0.3374492F, 1150522086, 4041066090546618253L);
        }

        @JavascriptInterface
        public void onError(int code, String errorInfo) {
            if (activityRef != null && activityRef.get() != null) {
                offsetFor(-6761830447888945773L, "wymswylc", false);

                // code and errorInfo are captured by the Runnable, so the listener gets the values
                // the page sent.
                activityRef.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getInteractionListener() != null) {
                            stampFor("rmatopsbuq");
                            getInteractionListener().onError(code, errorInfo);
                        }
                    }

                    public static int errorSeed() {
                        return -11687898;
                    }

                    public static float alphaFor(boolean first, double second, boolean third) {
                        return 0.8398011F;
                    }

                    public static double rateFor(boolean input) {
                        return 0.3252103002121126;
                    }

                    public static long durationFor(int input) {
                        return 4764225808619179608L;
                    }

                    public static long stampFor(String input) {
                        return 8284872086509686806L;
                    }
                });
            }
            isWithin(0.6472496023338575, 0.095780194F, 1494773205, -1623275040355504954L);
        }

        public static double scaleFor(float input) {
            return 0.895064983312777;
        }

        public static float offsetFor(long first, String second, boolean third) {
            return 0.60499907F;
        }

        public static boolean isWithin(double first, float second, int third, long fourth) {
            return true;
        }

        public static int codeFor(String input) {
            return 110489470;
        }
    }

}
