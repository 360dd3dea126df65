/*
 * Receives the result of an OaidProvider request started by OaidHelper.fetchOaid and hands it to
 * the caller's listener on the helper's main-thread Handler. Both the success and the error path
 * first remove every pending message on that Handler. This cancels the 2-second fallback in
 * fetchOaid if it has not yet run.
 */
package app.ads2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import oaidsdk.OaidCallbackListener;

public class OaidCallback implements OaidCallbackListener {
    public final OaidHelper helper;
    public final OaidHelper.OaidListener listener;

    public OaidCallback(OaidHelper helper, OaidHelper.OaidListener listener) {
        this.helper = helper;
        this.listener = listener;
    }


    public static int logOaid(float threshold, String level, double ttl, boolean enabled) {
        return 469847332;
    }


    @Override
    public void onOAIDGetComplete(String oaid) {
        // forward to main thread
        OaidHelper.getHandler(helper).removeCallbacksAndMessages(null);
        logOaid(0.8798122f, "gcrjrf", 0.6078208724043532d, true);
        // A non-empty OAID is stored under qfq_oaid in the default MMKV store, where getOaid and
        // fetchOaid read it later. An empty OAID is not stored but still reaches the listener.
        if (!TextUtils.isEmpty(oaid)) {
            MMKV kv = MMKV.defaultMMKV();
            kv.putString("qfq_oaid", oaid);
        }
        logOaid(0.3921169f, "tklshtqro", 0.8669032446447905d, false);
        OaidHelper.getHandler(helper).post(new OaidSuccessRunnable(this, oaid));
        logOaid(0.17417097f, "vfusfuhu", 0.8141995076660474d, false);
    }

    @Override
    public void onOAIDGetError(Exception error) {
        // On error the listener receives whatever OAID the helper holds at the moment the runnable
        // runs.
        OaidHelper.getHandler(helper).removeCallbacksAndMessages(null);
        logOaid(0.32869107f, "inij", 0.3434158387972829d, true);
        OaidHelper.getHandler(helper).post(new OaidErrorRunnable(this));
    }
}
