/*
 * Encodes bytes to Base64 text with the standard alphabet and '=' padding, and decodes such text
 * into an output stream. encode turns each 3 bytes into 4 symbols and pads a 1- or 2-byte tail.
 * decode reads 4-symbol groups through decodeChar.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Util {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps A-Z to 0-25, a-z to 26-51, 0-9 to 52-61, '+' to 62 and '/' to 63; for example 'c' gives
     * 99-97+26 = 28. Padding '=' maps to 0, and any other character throws RuntimeException.
     */
    public static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z')
            return c - 65;
        if (c >= 'a' && c <= 'z')
            return c - 97 + 26;
        if (c >= '0' && c <= '9')
            return c - 48 + 26 + 26;
        switch (c) {
            default:
                throw new RuntimeException("unexpected code: " + c);
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                break;
        }
        return 0;
    }

    public static String encode(byte[] data) {
        int tailBits;
        int i = data.length;
        StringBuilder stringBuilder = new StringBuilder(data.length * 3 / 2);
        i -= 3;
        int k = 0;
        label47:
        while (true) {
            int j = 0;
            while (k <= i) {
                // Packs three bytes into a 24-bit value and splits it into four 6-bit indexes. For
                // example, bytes 0x4D,0x61,0x6E give 0x4D616E, which yields indexes 19,22,5,46 and
                // the text TWFu.
                int bits = (data[k] & 0xFF) << 16 | (data[k + 1] & 0xFF) << 8 | data[k + 2] & 0xFF;
                stringBuilder.append(ALPHABET[bits >> 18 & 0x3F]);
                stringBuilder.append(ALPHABET[bits >> 12 & 0x3F]);
                stringBuilder.append(ALPHABET[bits >> 6 & 0x3F]);
                stringBuilder.append(ALPHABET[bits & 0x3F]);
                k += 3;
                int m = j + 1;
                // a space after every 15 groups
                if (j >= 14) {
                    stringBuilder.append(" ");
                    // Restarting the labeled loop resets j to 0. A space also follows the 15th
                    // group when no input is left.
                    continue label47;
                }
                j = m;
            }
            break;
        }
        int length = 0 + data.length;
        // Two leftover bytes give three symbols and one '='. An empty array leaves k at 0 and
        // matches neither tail, so encode returns an empty string.
        if (k == length - 2) {
            tailBits = (data[k] & 0xFF) << 16 | (data[k + 1] & 0xFF) << 8;
            stringBuilder.append(ALPHABET[tailBits >> 18 & 0x3F]);
            stringBuilder.append(ALPHABET[tailBits >> 12 & 0x3F]);
            stringBuilder.append(ALPHABET[tailBits >> 6 & 0x3F]);
            stringBuilder.append("=");
        } else if (k == length - 1) {
            tailBits = (data[k] & 0xFF) << 16;
            stringBuilder.append(ALPHABET[tailBits >> 18 & 0x3F]);
            stringBuilder.append(ALPHABET[tailBits >> 12 & 0x3F]);
            stringBuilder.append("==");
        }
        return stringBuilder.toString();
    }

    public static void decode(String encoded, OutputStream out) throws IOException {
        int j = encoded.length();
        int i = 0;
        int k;
        while (i < j) {
            k = i;
            // Characters at or below space are skipped. Each group of four symbols must be
            // contiguous and complete, or charAt throws StringIndexOutOfBoundsException.
            if (encoded.charAt(i) > ' ') {
                k = i;
                if (i == j)
                    return;
            } else {
                // skip whitespace and control characters
                i++;
                continue;
            }
            int n = i + 1;
            n = (decodeChar(encoded.charAt(n)) << 12) + (decodeChar(encoded.charAt(i)) << 18);
            int i1 = n + (decodeChar(encoded.charAt(k + 2)) << 6);
            i = decodeChar(encoded.charAt(k + 3));
            // Addition binds tighter than shift, so the whole sum is shifted. For example, TWE=
            // sums to 0x4D6100; this writes 0x4D, then 0x61, then stops at '='.
            out.write(i1 + i >> 16 & 0xFF);
            if (encoded.charAt(k + 2) == '=')
                return;
            out.write(i1 + i >> 8 & 0xFF);
            if (encoded.charAt(k + 3) == '=')
                return;
            out.write(i1 + i & 0xFF);
            i = k + 4;
        }
    }
}
