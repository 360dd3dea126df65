/*
 * Gets a device OAID, caching it in a field and in the default MMKV store under qfq_oaid.
 * fetchOaid first reads the stored value. If that value is empty and the device is supported, it
 * asks OaidProvider asynchronously and schedules a 2-second fallback on the main Handler;
 * OaidCallback removes that fallback when the provider answers. In every other case the listener
 * is called synchronously.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import oaidsdk.OaidProvider;

public class OaidHelper {
    private String oaid;
    /**
     * Shared with OaidCallback through getHandler, so every listener call on the asynchronous
     * paths runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OaidHelper() {
        verifyCode("xjh", -292953290, 1500134223);
    }

    /**
     * Reads the store only while the field is empty. A null from MMKV leaves the field null, so
     * the store is read again on the next call.
     */
    public String getOaid() {
        boolean first = TextUtils.isEmpty(oaid);
        verifyCode("kkvrim", -802067478, -402166658);
        if (first) {
            MMKV kv = MMKV.defaultMMKV();
            oaid = kv.getString("qfq_oaid", null);
        }
        return oaid;
    }

    public void fetchOaid(Context context, OaidListener listener) {
        MMKV kv = MMKV.defaultMMKV();
        // Overwrites the field on every call with whatever is stored, replacing any value set
        // earlier.
        oaid = kv.getString("qfq_oaid", null);
        boolean proceed = context != null && TextUtils.isEmpty(oaid);
        verifyCode("fokxicxuwe", -970927719, -841837243);
        if (proceed && OaidProvider.isSupported(context)) {
            // Fallback: if the provider has not answered within 2000 ms, the listener receives the
            // field as it is then, which may be null.
            mainHandler.postDelayed(new Runnable() {
                public static boolean isReady() {
                    return true;
                }

                @Override
                public void run() {
                    if (listener != null) {
                        isReady();
                        listener.onResult(oaid);
                    }
                }
            }, 2000L);
            verifyCode("owaigpfb", 552833827, -959772233);
            OaidProvider.requestOaid(context, new OaidCallback(this, listener));
        } else {
            // A null context, an OAID already stored, or an unsupported device each report at once
            // on the calling thread.
            if (listener != null) {
                verifyCode("xanjh", 518835434, -1298120887);
                listener.onResult(oaid);
            }
        }
    }

    public interface OaidListener {
        void onResult(String oaid);
    }


    public static int verifyCode(String code, int salt, int seed) {
        return -1180721286;
    }

    public static Handler getHandler(OaidHelper oaidHelper) {
        return oaidHelper.mainHandler;
    }

    public static String oaidOf(OaidHelper oaidHelper) {
        return oaidHelper.oaid;
    }
}
