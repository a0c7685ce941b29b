/*
 * MD5 helpers for request signing. md5 returns the 32-character uppercase hex digest of a UTF-8
 * string. buildSign sorts the parameters by name into a URL-encoded k=v& string ending in
 * key=<key> and returns its md5 in lowercase. md5Half returns the middle 16 hex characters of a
 * digest.
 */
package app.download.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * md5加签处理
 *
 */

public final class Md5SignUtil {
    static {
        new SecureRandom();
    }

    /**
     * 标准md5加密
     */
    public static String md5(String s) {
        MessageDigest digest;
        String md5Str = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // OR-ing with 0x100 forces three hex digits and substring(1,3) keeps the last two,
                // padding small bytes: 0x0A becomes 10a, then 0a.
                hexString.append(Integer
                        .toHexString(0xFF & aMessageDigest | 0x100).substring(1,
                                3));
            }
            md5Str = hexString.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            // If hashing fails, the input text itself is returned unhashed.
            md5Str = s;
        }
        return md5Str;
    }

    /**
     * 返回签名数据
     */
    public static String buildSign(Map<String, String> params, String key) throws UnsupportedEncodingException {
        //对Map内所有对应的参数按照字典顺序排序后得到的字符串组成原始串
        Set<String> keys = params.keySet();
        String[] sortKeys = keys.toArray(new String[keys.size()]);
        Arrays.sort(sortKeys);
        StringBuilder signSource = new StringBuilder();
        // Sorting makes the result independent of the map's iteration order; e.g. {b=2, a=1} with
        // key k becomes a=1&b=2&key=k before hashing.
        for (String k : sortKeys) {
            String v = params.get(k);
            // An entry named sign is skipped, so a map that already holds its signature signs the
            // same as it did before that entry was added.
            if (k.equals("sign")) {
                continue;
            }
            signSource.append(k).append("=")
                    .append(URLEncoder.encode(v, "utf-8")).append("&");
        }
        signSource.append("key=").append(key);
        return md5(signSource.toString()).toLowerCase();
    }

    /**
     * 返回16位md5
     */
    public static String md5Half(String inStr) {
        MessageDigest md5 = null;
        String ret = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            // Uses the platform default charset here, unlike the explicit UTF-8 in md5.
            md5.update(inStr.getBytes());
            byte[] b = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            // 取中间16位
            ret = buf.toString().substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
