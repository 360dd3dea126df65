/*
 * Decrypts RSA ciphertext with a Base64-encoded PKCS#8 private key, one block at a time, and
 * decodes the joined plaintext as UTF-8. Every failure, from parsing the key to checking the
 * padding, is thrown to the caller.
 */
package app.ads2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密工具类：使用私钥按 128 字节分段解密。
 */
public class RsaDecryptor {

    public static String decryptWithPrivateKey(byte[] encryptedBytes, String privateKeyStr) throws Exception {
        byte[] keyBytes = Base64.decode(privateKeyStr, Base64.DEFAULT);

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        // Each 128-byte slice is decrypted on its own, so the key's modulus must be 128 bytes and
        // the input a whole number of such blocks. For 256 input bytes, slices start at 0 and 128,
        // and the loop ends when offSet reaches 256.
        int blockSize = 128;
        int inputLen = encryptedBytes.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > blockSize) {
                cache = cipher.doFinal(encryptedBytes, offSet, blockSize);
            } else {
                cache = cipher.doFinal(encryptedBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * blockSize;
        }

        byte[] decryptedBytes = out.toByteArray();
        out.close();

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
}
