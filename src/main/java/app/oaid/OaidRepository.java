/*
 * Caches the OAID in memory and in Preferences under identifier_oaid, and gets it from OaidManager
 * when neither holds it. init registers a callback so an ID the supplier delivers later is saved
 * to preferences. getOaid checks the field, then preferences, then makes at most one synchronous
 * fetch, and only off the main thread.
 */
package app.oaid;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import app.oaid.supplier.OaidCallback;

import app.secure.Preferences;

/**
 * <p>description：设备Id仓库</p>
 */
public class OaidRepository {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile OaidRepository instance;
    /**
     * Cleared before the first synchronous fetch, so later calls never fetch again even if that
     * fetch returned nothing.
     */
    private boolean needsFetch = true;
    private volatile String oaid;

    private OaidRepository() {
    }

    private void saveOaid(String oaid) {
        // Null or empty IDs are not stored, so a failed lookup leaves a saved value in place.
        if (TextUtils.isEmpty(oaid))
            return;
        Preferences.getInstance().putString("identifier_oaid", oaid);
    }

    public static OaidRepository getInstance() {
        if (instance == null) {
            synchronized (OaidRepository.class) {
                if (instance == null) {
                    instance = new OaidRepository();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        OaidManager.getInstance().init(context, new OaidCallback() {
            @Override
            public void onIdResult(String oaid) {
                // The callback writes only to preferences; the oaid field picks the value up on
                // the next getOaid through the preferences read.
                OaidRepository.this.saveOaid(oaid);
            }
        });
    }

    public String getOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        oaid = Preferences.getInstance().getString("identifier_oaid", "");
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        // On the main thread, or after the one fetch has run, this returns an empty string,
        // because getOaidSync can block for about 100 ms.
        if (needsFetch && (Looper.getMainLooper() != Looper.myLooper())) {
            needsFetch = false;
            oaid = OaidManager.getInstance().getOaidSync();
            if (!TextUtils.isEmpty(oaid)) {
                this.saveOaid(oaid);
            }
        } else {
            return "";
        }
        return oaid;
    }
}
