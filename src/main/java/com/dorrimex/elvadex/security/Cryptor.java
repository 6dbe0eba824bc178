/*
 * Crypt builds the key through keyBytes on every call and then branches on the mode. Encryption
 * writes a random IV ahead of the ciphertext. Decryption reads that IV back from the front of its
 * input and deciphers only the bytes after it. The key depends only on the package name, so
 * anything encrypted by one install can be decrypted by any run of the same package.
 */
package com.dorrimex.elvadex.security;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric cipher for the values the app keeps on the device (tokens, the stored user). Mode 0
 * encrypts, mode 1 decrypts. AES in CBC mode with a key made from the app's package name; each
 * encryption uses a fresh IV, which leads the output.
 */
public class Cryptor {

    /**
     * The values for crypt's mode argument; any value other than ENCRYPT takes the decrypt branch.
     */
    public static final int ENCRYPT = 0;
    public static final int DECRYPT = 1;

    /**
     * AES works in 16-byte blocks, so CBC needs a 16-byte IV, and decryption strips exactly this
     * many bytes from the front.
     */
    private static final int IV_LENGTH = 16;

    public static byte[] crypt(Context context, byte[] data, int mode) throws Exception {
        SecretKeySpec key = new SecretKeySpec(keyBytes(context), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        if (mode == ENCRYPT) {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            // PKCS5 padding always adds at least one byte. For example, 20 bytes of plaintext
            // become 32 bytes of ciphertext, and the output is 16 + 32 = 48 bytes.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return out;
        } else {
            // The input must be at least 16 bytes long. Shorter input makes the length passed to
            // doFinal negative, and that call throws.
            byte[] iv = Arrays.copyOfRange(data, 0, IV_LENGTH);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        }
    }

    /**
     * 128-bit key: the first half of the SHA-256 of the package name.
     */
    private static byte[] keyBytes(Context context) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        // 16 bytes gives an AES-128 key.
        return Arrays.copyOf(hash, 16);
    }
}
