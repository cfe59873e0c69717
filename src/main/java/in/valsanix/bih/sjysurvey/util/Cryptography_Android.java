package in.valsanix.bih.sjysurvey.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the parts of a login QR code: Base64 text of a 16-byte IV followed by AES/CBC/PKCS5Padding
 * cipher text, keyed by the SHA-256 of the key string.
 */
public class Cryptography_Android {

    public String decrypt(String cipherText, String key) throws Exception {
        byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                new IvParameterSpec(Arrays.copyOf(data, 16)));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
