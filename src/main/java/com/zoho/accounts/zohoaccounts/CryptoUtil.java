/*
 * Encryption helpers for the sign-in SDK. AES-GCM output is URL-safe Base64 of the IV followed by
 * the ciphertext, using a given key or the one returned by native getkey. RSA PKCS#1 encryption
 * and decryption use a 2048-bit key pair that ensureKeys generates once and stores as Base64 under
 * publickey and privatekey. ensureKeys must run before encryptRsa or decryptRsa, which read those
 * stored keys. decodeBase64 accepts both the URL-safe and the standard alphabet.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.content.SharedPreferences;

public abstract class CryptoUtil {
    private static native String getkey();

    public static String encryptAes(String key, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key string's bytes in the platform charset become the AES key directly, so they must
        // be 16, 24 or 32 bytes long.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecureRandom secureRandom = new SecureRandom();
        // A fresh random 12-byte IV is drawn on each call, so encrypting the same data twice gives
        // different output.
        byte[] iv = new byte[12];
        secureRandom.nextBytes(iv);
        // Mode 1 is ENCRYPT_MODE; doFinal appends the 128-bit tag to the ciphertext.
        cipher.init(1, secretKeySpec, new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(data);
        // Output is the IV followed by the ciphertext
        ByteBuffer buffer = ByteBuffer.allocate(encrypted.length + 12);
        buffer.put(iv);
        buffer.put(encrypted);
        // Flags 10 are URL_SAFE and NO_WRAP. For example, 20 data bytes give 12 + 20 + 16 = 48
        // bytes, which encode to 64 characters with no padding.
        return Base64.encodeToString(buffer.array(), 10);
    }

    public static String encryptWithKey(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptAes(getkey(), data);
    }

    public static String decryptRsa(Context context, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Uses the PKCS#8 private key stored by ensureKeys; mode 2 is DECRYPT_MODE, and the
        // plaintext is read as UTF-8.
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decodeBase64(Util.getFromStoredPref(context, "privatekey"))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(2, privateKey);
        return new String(cipher.doFinal(decodeBase64(encrypted)), StandardCharsets.UTF_8);
    }

    public static String encryptRsa(Context context, String plainText) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodeBase64(Util.getFromStoredPref(context, "publickey"))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(1, publicKey);
        // With a 2048-bit key and PKCS#1 padding, the UTF-8 plaintext can be at most 256 - 11 =
        // 245 bytes.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), 10);
    }

    public static void ensureKeys(Context context) {
        // Any failure here is swallowed, leaving the stored keys as they were.
        try {
            // A new pair is generated when either entry is missing, and both entries are then
            // written together so they match.
            if (Util.getFromStoredPref(context, "publickey") == null || Util.getFromStoredPref(context, "privatekey") == null) {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                keyPairGenerator.initialize(2048);
                KeyPair keyPair = keyPairGenerator.generateKeyPair();
                String publicKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), 10);
                String privateKey = Base64.encodeToString(keyPair.getPrivate().getEncoded(), 10);
                // Store in the preferences wrapper, falling back to plain preferences on failure
                try {
                    SharedPreferences prefs = Util.getPreferences(context);
                    publicKey.getClass();
                    // apply writes in the background, so the stored value may not yet be on disk
                    // when this method returns.
                    prefs.edit().putString("publickey", publicKey).apply();
                } catch (Exception e) {
                    // If the direct preference write throws, the Util helper stores the value
                    // instead.
                    Util.putPref(context, "publickey", publicKey);
                }
                try {
                    SharedPreferences prefs2 = Util.getPreferences(context);
                    privateKey.getClass();
                    prefs2.edit().putString("privatekey", privateKey).apply();
                } catch (Exception e) {
                    Util.putPref(context, "privatekey", privateKey);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null value throws NullPointerException at the first contains check.
     */
    public static byte[] decodeBase64(String value) {
        // URL-safe characters suggest URL-safe encoding; the other form is the fallback
        if (value.contains("-") || value.contains("_")) {
            try {
                return Base64.decode(value, 10);
            } catch (IllegalArgumentException e) {
                // If URL-safe decoding rejects the input, standard decoding with NO_WRAP is tried,
                // and any error from that attempt propagates to the caller.
                return Base64.decode(value, 2);
            }
        }
        try {
            // Input without URL-safe characters is tried as standard Base64 first, with URL-safe
            // decoding as the fallback.
            return Base64.decode(value, 2);
        } catch (IllegalArgumentException e) {
            return Base64.decode(value, 10);
        }
    }
}
