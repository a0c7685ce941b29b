package app.util;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Util {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static int decodeChar(char paramChar) {
        if (paramChar >= 'A' && paramChar <= 'Z')
            return paramChar - 65;
        if (paramChar >= 'a' && paramChar <= 'z')
            return paramChar - 97 + 26;
        if (paramChar >= '0' && paramChar <= '9')
            return paramChar - 48 + 26 + 26;
        switch (paramChar) {
            default:
                throw new RuntimeException("unexpected code: " + paramChar);
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                break;
        }
        return 0;
    }

    public static String encode(byte[] paramArrayOfbyte) {
        int b3;
        int i = paramArrayOfbyte.length;
        StringBuilder stringBuilder = new StringBuilder(paramArrayOfbyte.length * 3 / 2);
        i -= 3;
        int k = 0;
        label47:
        while (true) {
            int j = 0;
            while (k <= i) {
                int b7 = (paramArrayOfbyte[k] & 0xFF) << 16 | (paramArrayOfbyte[k + 1] & 0xFF) << 8 | paramArrayOfbyte[k + 2] & 0xFF;
                stringBuilder.append(ALPHABET[b7 >> 18 & 0x3F]);
                stringBuilder.append(ALPHABET[b7 >> 12 & 0x3F]);
                stringBuilder.append(ALPHABET[b7 >> 6 & 0x3F]);
                stringBuilder.append(ALPHABET[b7 & 0x3F]);
                k += 3;
                int m = j + 1;
                // a space after every 15 groups
                if (j >= 14) {
                    stringBuilder.append(" ");
                    continue label47;
                }
                j = m;
            }
            break;
        }
        int n = 0 + paramArrayOfbyte.length;
        if (k == n - 2) {
            b3 = (paramArrayOfbyte[k] & 0xFF) << 16 | (paramArrayOfbyte[k + 1] & 0xFF) << 8;
            stringBuilder.append(ALPHABET[b3 >> 18 & 0x3F]);
            stringBuilder.append(ALPHABET[b3 >> 12 & 0x3F]);
            stringBuilder.append(ALPHABET[b3 >> 6 & 0x3F]);
            stringBuilder.append("=");
        } else if (k == n - 1) {
            b3 = (paramArrayOfbyte[k] & 0xFF) << 16;
            stringBuilder.append(ALPHABET[b3 >> 18 & 0x3F]);
            stringBuilder.append(ALPHABET[b3 >> 12 & 0x3F]);
            stringBuilder.append("==");
        }
        return stringBuilder.toString();
    }

    public static void decode(String paramString, OutputStream paramOutputStream) throws IOException {
        int j = paramString.length();
        int i = 0;
        int k;
        while (i < j) {
            k = i;
            if (paramString.charAt(i) > ' ') {
                k = i;
                if (i == j)
                    return;
            } else {
                // skip whitespace and control characters
                i++;
                continue;
            }
            int n = i + 1;
            n = (decodeChar(paramString.charAt(n)) << 12) + (decodeChar(paramString.charAt(i)) << 18);
            int i1 = n + (decodeChar(paramString.charAt(k + 2)) << 6);
            i = decodeChar(paramString.charAt(k + 3));
            paramOutputStream.write(i1 + i >> 16 & 0xFF);
            if (paramString.charAt(k + 2) == '=')
                return;
            paramOutputStream.write(i1 + i >> 8 & 0xFF);
            if (paramString.charAt(k + 3) == '=')
                return;
            paramOutputStream.write(i1 + i & 0xFF);
            i = k + 4;
        }
    }
}
