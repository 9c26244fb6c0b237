package com.dravevel.android.emergency.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over the app's key; the cipher bytes are given as Base64 without line breaks.
 * Passwords go to the server encrypted twice (encryptTwiceStr).
 */
public class DesUtils {
    private static final String KEY = "sem@2019";

    public static String encrypt(String s) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String encryptTwiceStr(String s) throws Exception {
        return encrypt(encrypt(s));
    }
}
