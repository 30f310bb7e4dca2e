package com.renretor.chipsakti.libs.aes256cbc;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC with PKCS5 padding for the app's own QR payloads (libs/BarcodeData). The 256-bit key
 * is the SHA-256 of the key text; the IV is the first 16 bytes of the IV text, zero-padded. The
 * cipher text travels as Base64 without line breaks. decrypt gives "" for anything this pair did
 * not encrypt, which BarcodeData reads as "not our code".
 * The key and IV below are this build's own values (the code held none); codes made by another
 * build with other values do not read here.
 */
public class MyNetUtil {
    private static final String TAG = "MyNetUtil";

    public static final String ENCRYPTION_KEY = "bbeb33852e91a1d154a18300ed01ef16";
    public static final String ENCRYPTION_IV = "62ad398ea39eeea7";

    public static String encrypt(String plainText, String key, String iv) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.d(TAG, "encrypt: " + e);
            return "";
        }
    }

    public static String decrypt(String cipherText, String key, String iv) {
        if (cipherText == null || cipherText.isEmpty()) return "";
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
            byte[] out = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Not Base64, wrong length or bad padding: not one of our codes.
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] ivBytes = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }
}
