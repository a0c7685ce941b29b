/*
 * Keeps SDK data in a fixed file under the external storage root and builds signed query strings.
 * getDataFilePath creates the folder if needed and appends the file name. writeDataFile replaces
 * that file's content with the UTF-8 message. buildSignedQuery URL-encodes every parameter, then
 * appends a sign computed by Md5SignUtil.buildSign from just media_id, user_id, device_ids and
 * device_type.
 */
package app.download.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.text.MsgUtils;

/**
 * SDK 存储文件管理
 */
public final class SdkStorageUtil {
    /**
     * 数据文件路径
     */
    public static String getDataFilePath() {
        String basicPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/com.example.sdk/";
        try {
            // 创建目录文件夹
            File dirFile = new File(basicPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 文件名称
        basicPath = MsgUtils.concat(basicPath, "dy");
        return basicPath;
    }

    /**
     * 写入数据文件
     */
    public static boolean writeDataFile(String msg) {
        boolean ret = false;
        String path = getDataFilePath();
        try {
            byte[] bytes = msg.getBytes("UTF-8");
            try {
                // Without append mode the file is overwritten; ret becomes true only after both
                // the write and the close succeed.
                FileOutputStream fos = new FileOutputStream(path);
                try {
                    fos.write(bytes);
                } finally {
                    fos.close();
                }
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 生成带签名的参数 查询字符串
     * @param key 密钥
     */
    public static String buildSignedQuery(Map<String, String> params, String key) {
        String url = "";
        try {
            StringBuffer normalizedRequestString = new StringBuffer();
            Set<String> keys = params.keySet();
            // 将参数取出，并进行拼接
            for (String k : keys) {
                // Parameters follow the map's own iteration order, unsorted; String.valueOf turns
                // a null value into the text null before encoding.
                normalizedRequestString.append(k).append("=")
                        .append(URLEncoder.encode(String.valueOf(params.get(k)), "UTF-8")).append("&");
            }
            // 根据参数生成签名
            String mediaId = params.get("media_id");
            String userId = params.get("user_id");
            String deviceType = params.get("device_type");
            String deviceIds = params.get("device_ids");
            // Only these four fields feed the signature; if one is missing, a null reaches
            // URLEncoder inside buildSign, which throws and leaves url empty.
            HashMap<String, String> mapParams = new HashMap<>();
            mapParams.put("media_id", mediaId);
            mapParams.put("user_id", userId);
            mapParams.put("device_ids", deviceIds);
            mapParams.put("device_type",deviceType);
            // 生成签名
            String sign = Md5SignUtil.buildSign(mapParams, key);
            normalizedRequestString.append("sign=").append(sign);
            url = normalizedRequestString.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("dyadsdk", "签名报错");
        }
        // An empty string whenever any step throws.
        return url;
    }
}
