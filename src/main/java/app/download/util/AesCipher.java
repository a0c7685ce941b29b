/*
 * Wraps AES in CBC mode with PKCS5 padding. Both the key and the IV are the MD5 digest of a
 * string, so any seed text yields a 16-byte AES-128 key. Instances decrypt Base64 text. The static
 * encrypt and decryptDefault each build a fresh instance from the same built-in seed and IV
 * strings, so output from encrypt can be read back by decryptDefault. Failures are rethrown as
 * RuntimeException keeping only the message, except in decryptDefault, which logs them and returns
 * null.
 */
package app.download.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    /**
     * Each use calls init before doFinal, so the mode set by an earlier call never carries over.
     */
    public Cipher cipher;
    public Key key;
    public IvParameterSpec iv;

    static {
        // 零向量，未被使用
        new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    }

    /**
     * @param seed  用于初始化密钥key
     * @param vi    用于初始化iv
     */
    public AesCipher(String seed, String vi) {
        // MD5 yields 16 bytes, which is both a valid AES-128 key length and the IV length that CBC
        // requires.
        key = new SecretKeySpec(digest("MD5", seed), "AES");
        iv = new IvParameterSpec(digest("MD5", vi));
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Hashes the UTF-8 bytes of value with the named algorithm; an unknown algorithm or a null
     * value ends in a RuntimeException.
     */
    public static byte[] digest(String algorithm, String value) {
        try {
            byte[] bytes = value.getBytes("UTF-8");
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(bytes);
                return messageDigest.digest();
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 解密
     */
    public String decrypt(String text) {
        try {
            // Expects Base64 in the form encrypt produces; a wrong key, IV or padding makes
            // doFinal throw, which surfaces as a RuntimeException.
            byte[] result = Base64.decode(text, Base64.DEFAULT);
            try {
                // 解密
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                byte[] bytes = cipher.doFinal(result);
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
            	throw new RuntimeException(e.getMessage());
            }
        } catch (Exception e) {
        	throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 加密
     */
    public static String encrypt(String text) {
        AesCipher aesCipher = new AesCipher("AES_KEY_SEED_PLACEHOLDER","################");
        try {
            byte[] bytes = text.getBytes("UTF-8");
            try {
                // 加密
                aesCipher.cipher.init(Cipher.ENCRYPT_MODE, aesCipher.key, aesCipher.iv);
                byte[] result = aesCipher.cipher.doFinal(bytes);
                // Base64.DEFAULT inserts line breaks and a trailing newline; decoding with DEFAULT
                // in decrypt accepts them.
                return new String(Base64.encode(result, Base64.DEFAULT), "UTF-8");
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 用默认的密钥解密
     */
    public static String decryptDefault(String text) {
        // Empty or null input gives an empty string without decrypting, while a failed decrypt
        // gives null, so callers must handle both.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String ret = null;
        try {
            AesCipher aesCipher = new AesCipher("AES_KEY_SEED_PLACEHOLDER","################");
            ret = aesCipher.decrypt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
