/*
 * Fetches, caches and uses a per-app secret for AES/CBC string encryption. init loads the secret
 * and timestamp kept in Preferences and starts a fetch. requestKeyIfNeeded runs each fetch on
 * ThreadManager, stops overlapping fetches, and retries up to three attempts in total. When a
 * fetch succeeds, or when the attempts are used up, the callbacks queued through addCallback are
 * answered and the list is cleared. encrypt and decrypt derive the key and the IV from the
 * in-memory secret and timestamp on every call.
 */
package app.secure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import net.jalvovia.HttpResponse;
import app.core.HttpClient;
import app.crash.CrashReporter;
import app.thread.ThreadManager;

import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class EncryptUtils {
    /**
     * Created lazily by getInstance and holds the Context given to init, which the fetch URL
     * needs.
     */
    @SuppressLint({"LINT_TYPE", "StaticFieldLeak"})
    private static EncryptUtils instance;
    private String appId;
    private Context context;
    /**
     * Waiters queued by addCallback; notifyCallbacks answers each one once and then clears the
     * list.
     */
    private final ArrayList<ResultCallback> callbacks = new ArrayList<>();
    /**
     * An empty secret or a zero timestamp means no key is loaded; see isKeyExpired.
     */
    private String secretKey = "";
    private long timeStamp = 0;
    /**
     * Never reset, so after three failed fetches every later waiter gets false at once.
     */
    private int requestCount = 0;
    /**
     * True while a fetch is running; set and read only under the instance lock.
     */
    private boolean requesting = false;
    /**
     * Set once a fetch succeeds and never cleared, so from then on waiters get true and the stored
     * key is reloaded.
     */
    private boolean newestEncrypt = false;

    /**
     * Writes to Preferences only; the fields change later, when notifyCallbacks calls loadKey.
     */
    private void saveKey(String key, long time) {
        Preferences.getInstance().putString("encryptKey", key);
        Preferences.getInstance().putLong("encryptTimeStamp", time);
    }

    // AES key: first 16 hex chars of MD5(secretKey + timeStamp), lower-cased
    private SecretKeySpec buildAesKey() {
        // Sixteen hex chars become 16 UTF-8 bytes, an AES-128 key; e.g. secret "abc" with
        // timestamp 1700 hashes "abc1700".
        String key = HashUtils.md5String(secretKey + timeStamp).substring(0, 16).toLowerCase();
        return new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES");
    }

    // AES IV: first 16 hex chars of MD5(timeStamp + secretKey), lower-cased
    private IvParameterSpec buildAesIv() {
        // Sixteen bytes matches the AES block size that CBC requires for the IV; the example above
        // hashes "1700abc".
        String iv = HashUtils.md5String(timeStamp + secretKey).substring(0, 16).toLowerCase();
        return new IvParameterSpec(iv.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Runs on a worker thread. It reports false on a non-200 status or on any exception, and true
     * only after the key has been saved.
     */
    private void requestKey(ResultCallback callback) {
        try {
            final String url = "https://ssp.adserver.example/api/secret?app_id=" + appId + "&app_bundle_id=" + this.context.getPackageName();
            final HttpResponse response = HttpClient.create(appId).get(url, 500);
            if (response.getStatus() == 200) {
                // The outer "data" field is itself a JSON string, so it is parsed a second time; a
                // missing field parses "" and throws, which ends in the false path.
                JSONObject data = new JSONObject(new JSONObject(response.getResult()).optString("data", ""));
                // Missing fields are stored as "" and 0, which isKeyExpired then treats as no key.
                saveKey(data.optString("key", ""), data.optLong("ts", 0));
                callback.onResult(true);
                return;
            }
        } catch (Exception e) {
            // ignore
        }
        callback.onResult(false);
    }

    private void loadKey() {
        this.secretKey = Preferences.getInstance().getString("encryptKey", "");
        this.timeStamp = Preferences.getInstance().getLong("encryptTimeStamp", 0L);
    }

    /**
     * Created on first call; init must run before a fetch so that context and appId are set.
     */
    public static EncryptUtils getInstance() {
        if (instance == null) {
            instance = new EncryptUtils();
        }
        return instance;
    }

    /**
     * Runs under the lock, on the caller's thread when reached from addCallback, or on the worker
     * thread after a fetch.
     */
    private synchronized void notifyCallbacks(boolean result) {
        // reload the persisted key once a fresh one has been fetched
        if (this.newestEncrypt) {
            loadKey();
        }
        for (ResultCallback callback : callbacks) {
            callback.onResult(result);
        }
        callbacks.clear();
    }

    /**
     * The callback may be answered inside this call if a fetch already succeeded or the attempts
     * are used up; otherwise it waits for the fetch in progress.
     */
    public synchronized void addCallback(ResultCallback callback) {
        callbacks.add(callback);
        requestKeyIfNeeded();
    }

    /**
     * A fetch starts even when a stored key was loaded; until it finishes, encrypt and decrypt use
     * the stored key.
     */
    public void init(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        loadKey();
        requestKeyIfNeeded();
    }

    public boolean isKeyExpired() {
        // Checks only for presence; the timestamp is never compared with the clock.
        return TextUtils.isEmpty(secretKey) || timeStamp == 0L;
    }

    /**
     * Reverses encrypt: URL-safe Base64 decode, AES with the derived key and IV, then UTF-8 and
     * trim; any failure is reported and yields null.
     */
    public String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, this.buildAesKey(), this.buildAesIv());
            return new String(cipher.doFinal(Base64.decode(data, Base64.URL_SAFE)), Charset.forName("UTF-8")).trim();
        } catch (Exception e) {
            Logger.e("EncryptUtils", "Key parsing failed !!!!!!");
            CrashReporter.getInstance().report(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears memory only; Preferences keep the key, and the next notifyCallbacks after a
     * successful fetch reloads it.
     */
    public void reset() {
        this.secretKey = "";
        this.timeStamp = 0L;
    }

    public String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, this.buildAesKey(), this.buildAesIv());
            // Without NO_WRAP the encoder adds line breaks, and trim removes the trailing one.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.URL_SAFE).trim();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            e.printStackTrace();
        }
        return null;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Checks run in order: a running fetch, then the attempt limit, then an earlier success; only
     * then does a new fetch start. E.g. three failures go count 1, 2, 3, and then all waiters get
     * false.
     */
    public synchronized void requestKeyIfNeeded() {
        Logger.d("EncryptUtils", "requestEncryptKey");

        if (requesting) {
            return;
        }
        if (requestCount >= 3) {
            Logger.d("EncryptUtils", "needRequest");
            notifyCallbacks(false);
            return;
        }

        if (newestEncrypt) {
            Logger.d("EncryptUtils", "isNewestEncrypt");
            notifyCallbacks(true);
            return;
        }

        // Both are set under the lock before the task is submitted, so calls made meanwhile return
        // early.
        requesting = true;
        this.requestCount++;
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                requestKey(new ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // The callback runs on the worker thread, so it takes the lock again
                        // before the re-check either answers the waiters or retries.
                        synchronized (EncryptUtils.this) {
                            requesting = false;
                            if (result) {
                                newestEncrypt = true;
                            }
                            requestKeyIfNeeded();
                        }
                    }
                });
            }
        });
    }
}
