/*
 * Encrypt() AES-encrypts the UTF-8 text with the UTF-8 bytes of AppUtils.AESKEY in ECB mode with
 * PKCS5 padding and returns the result as single-line Base64.
 */
package com.velvifen.commonlibrary.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the request signature with the app's key (AppUtils.AESKEY).
 */
public class AESUtils {

    public static String Encrypt(String content) throws Exception {
        // The key must be 16, 24 or 32 bytes long or cipher.init throws.
        SecretKeySpec key = new SecretKeySpec(AppUtils.AESKEY.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
