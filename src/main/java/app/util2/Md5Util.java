/*
 * Returns the MD5 of a string's platform-default-charset bytes as 32 hex characters, or an empty
 * string if MD5 is unavailable.
 */
package app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String value) {
        byte[] input = value.getBytes();
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input);
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digest = new byte[0];
        }
        final char[] hexDigits = StringUtils.HEX_DIGITS;
        final char[] out = new char[digest.length << 1];
        for (int i = 0, j = 0; i < digest.length; i++) {
            // Masking before the unsigned shift avoids sign extension: byte 0xAB gives index 10
            // for the high nibble and 11 for the low one.
            out[j++] = hexDigits[(0xF0 & digest[i]) >>> 4];
            out[j++] = hexDigits[0x0F & digest[i]];
        }
        return new String(out);
    }
}
