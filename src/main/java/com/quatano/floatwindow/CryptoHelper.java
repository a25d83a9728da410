/*
 * Encrypts and decrypts service bodies with AES in ECB mode, PKCS5 padding and Base64 text.
 * buildKey derives the key string from the app id and key, and the same string must be passed to
 * both encrypt and decrypt. Each method catches every failure, prints it and returns "".
 */
package com.quatano.floatwindow;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the request and reply bodies of the config service, keyed by the app id and key.
 */
public class CryptoHelper {

    public static String buildKey(int appId, String appKey) {
        try {
            // The id is written as decimal text with the key appended; a null key counts as none.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appId + (appKey == null ? "" : appKey)).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            // Keeps the first 16 of the 32 hex digits. Those 16 characters, as UTF-8 bytes, make a
            // 128-bit AES key.
            return sb.substring(0, 16);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the Base64 output on one line.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "" when the data can't be decrypted with the key.
     */
    public static String decrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // DEFAULT decoding also accepts the line breaks that wrapped Base64 would contain.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
