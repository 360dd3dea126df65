package app.ads2;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.ads.AdSdkManager;

/**
 * Encryption of request bodies and JS parameters for the app's server: AES/CBC/PKCS5Padding with
 * the key the app shares with its server, the signing secret (AdSdkManager.getAppId(), meta-data
 * QFQ_APP_MD5): key = first 16 hex chars of MD5(secret), IV = last 16. Output is Base64 without
 * line breaks. Returns "" when the text is empty or encryption fails.
 */
public final class CryptoUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CryptoUtil() {
    }

    public static String encrypt(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            Cipher cipher = newCipher(Cipher.ENCRYPT_MODE);
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The server's side of encrypt: Base64 text back to the plain text; null when it cannot be
     * decrypted with the shared key.
     */
    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }
        try {
            Cipher cipher = newCipher(Cipher.DECRYPT_MODE);
            byte[] out = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher newCipher(int mode) throws Exception {
        String secret = AdSdkManager.getInstance().getAppId();
        String digest = RequestSigner.md5(secret == null ? "" : secret);
        SecretKeySpec key = new SecretKeySpec(digest.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec iv = new IvParameterSpec(digest.substring(16, 32).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key, iv);
        return cipher;
    }
}
