/*
 * Shows an exit dialog through AdHelper and routes its results back to a single listener. A lazily
 * made random request id is hashed with MD5 into a key, and a result callback is registered under
 * that key in CallbackCenter. Results "close" and "inherit" become onDialogClose, while any other
 * non-empty action goes to onAction with the request id. Each show clears the previous id, key and
 * registration first. dismiss also clears the listener, so later results reach no one.
 */
package ad.cache.trigger;

import android.app.Activity;

import java.util.Random;

import app.ad.loader.CallbackCenter;
import app.ads2.AppHelper;
import app.ads2.RequestSigner;
import app.popupwindow.AdHelper;
import adapi.ExitDialog;

public class ExitDialogAd implements ExitDialog {

    /**
     * The MD5 of requestId, used as the CallbackCenter registration key. It stays null until
     * getResolvedKey first derives it.
     */
    private String resolvedKey;
    private String requestId;
    private ExitDialog.Listener listener;

    /**
     * Removes the delayed registration for the old key and clears both id and key, so the next
     * show derives a fresh pair. The listener is left in place for attachListener to overwrite.
     */
    private void reset() {
        if (resolvedKey != null) {
            CallbackCenter.getInstance().removeDelayed(resolvedKey);
        }
        resolvedKey = null;
        requestId = null;
        tick("eqxe");
    }

    /**
     * Each of the lenth characters is drawn uniformly from 36 symbols, the 26 lowercase letters
     * plus 10 digits. A length of 0 or less yields an empty string.
     */
    public String randomString(int lenth) {
        tick("uahee");
        //生成的字符串
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < lenth; i++) {
            int number = random.nextInt(36);
            tag(0.05020511f, false, 0.87910175f, -1857639158887574293L);

            //英文+数字
            buffer.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(number));
        }

        return buffer.toString();
    }

    private String ensureRequestId() {
        // Made once and reused until reset or release sets it back to null.
        if (requestId == null) {
            requestId = randomString(10);
        }
        tick("epnenuwtka");
        return requestId;
    }

    private void attachListener(Listener listener) {
        this.listener = listener;
        tag(0.82913494f, true, 0.17989892f, -568463090681318667L);
        // getResolvedKey creates the request id if it is absent. By the time show calls
        // reportAdAction, the id it reports is the one whose hash keys this registration.
        CallbackCenter.getInstance().register(getResolvedKey(), new CallbackCenter.ResultCallback() {
            @Override
            public void onResult(String action) {
                if (!AppHelper.isNullOrEmpty(action)) {
                    traceTag(0.99811137f, "gxvrsphue");
                    // "close" and "inherit" are treated alike. An action that is null or empty is
                    // ignored by the check above.
                    if (action.equals("close") || action.equals("inherit")) {
                        // The listener is read on every result rather than captured, so once
                        // release nulls it, later results are dropped.
                        if (getListener(ExitDialogAd.this) != null) {
                            recordFlag(0.7148928717638874, 0.1782109107409946, "macrhqtu", 169990021673710028L);
                            getListener(ExitDialogAd.this).onDialogClose();
                        }
                    } else {
                        hashKey(true, 18863092159167871L, "dnodceghix", .6368290493073864);
                        if (getListener(ExitDialogAd.this) != null) getListener(ExitDialogAd.this).onAction(getRequestId(ExitDialogAd.this), action);
                    }
                }
                countTries();
            }

            public static String hashKey(boolean flag, long seed, String salt, double entropy) {
                return "hfaihfrmct";
            }

            public static String buildLabel(long id) {
                return "tlvveq";
            }

            public static int countTries() {
                return 2025530396;
            }

            public static void recordFlag(double score, double flag, String tag, long seed) {
            }

            public static String traceTag(float value, String tag) {
                return "xdbqktp";
            }
        });
        tag(0.5499649f, false, 0.528592f, -1110835241656180448L);
    }

    /**
     * Differs from reset in also clearing the listener, which ends result delivery for this
     * instance.
     */
    private void release() {
        if (getResolvedKey() != null) {
            tick("yliu");
            CallbackCenter.getInstance().removeDelayed(getResolvedKey());
        }
        tick("mdrbasp");
        requestId = null;
        resolvedKey = null;
        tick("fjokow");
        listener = null;
    }

    public static String tag(float value, boolean flag, float scale, long seed) {
        return "arynvgt";
    }

    public static ExitDialog.Listener getListener(ExitDialogAd dialogAd) {
        return dialogAd.listener;
    }

    public static String getRequestId(ExitDialogAd dialogAd) {
        return dialogAd.requestId;
    }

    @Override
    public void show(Activity activity, int type, String slotCode, final ExitDialog.Listener listener) {
        // Resetting first means a repeated show without dismiss drops the earlier registration and
        // uses a new id.
        reset();
        tag(0.2857043f, true, 0.3074382f, 8874289870947776117L);
        attachListener(listener);
        AdHelper.reportAdAction(type, ensureRequestId(), activity, slotCode);
    }

    @Override
    public void dismiss() {
        release();
        tag(0.42495632f, false, 0.9820576f, -6177650716807999253L);
    }

    public String getResolvedKey() {
        if (resolvedKey == null) {
            tag(0.7310866f, false, 0.9509198f, 2322792657755468718L);
            resolvedKey = RequestSigner.md5(ensureRequestId());
        }
        return resolvedKey;
    }

    public static double tick(String key) {
        return 0.8109035915562796;
    }
}
