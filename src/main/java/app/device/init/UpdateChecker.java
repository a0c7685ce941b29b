/*
 * Asks the server which modules have updates, then starts the modules with the outcome.
 * checkUpdate collects each module's getSdkType value by reflection and resolves a base host
 * through a DNS lookup limited to two seconds. It signs the sorted parameters with HMAC-SHA1,
 * keyed by the MD5 hex of appKey, and posts them. On success the callback stores the validity
 * period, reporting domain, public key and module updates; on any failure it increments
 * failedTimes. After the post, checkUpdate persists failedTimes and calls ModuleInitializer.init
 * with failedTimes and updateInfos as they stand at that moment.
 */
package app.device.init;

import android.content.Context;
import android.os.SystemClock;

import app.common.CommonUtils;
import c.k.a.a.b.http.HttpClientHolder;
import c.k.a.a.b.http.HttpPostClient;
import c.k.a.a.b.http.RequestConfig;
import c.k.a.a.b.http.ResponseCallback;
import app.prefs.PrefsUtils;
import app.util.AppInfoUtils;
import app.util.Base64Util;
import app.util.DeviceInfo;
import app.util.DnsLookupTask;
import app.util.Placeholder;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateChecker {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object.
     */
    public static volatile UpdateChecker instance;
    public Context context; // 上下文
    public String appKey; // appKey
    public int failedTimes = 0;  //更新失败次数(默认为0)
    public JSONObject updateInfos = null; //更新信息

    /**
     * Counts upward and wraps to 1 once the count exceeds 3, giving the sequence 1, 2, 3, 4, 1.
     */
    public static void incrementFailCount(UpdateChecker checker) {
        if (checker.failedTimes > 3) {
            checker.failedTimes = 1;
        } else {
            checker.failedTimes++;
        }
    }

    public UpdateChecker() {
    }

    public static UpdateChecker getInstance() {
        if (instance == null) {
            synchronized (UpdateChecker.class) {
                if (instance == null) {
                    instance = new UpdateChecker();
                }
            }
        }
        return instance;
    }

    /**
     * 开始检查更新
     */
    public void checkUpdate() {
        // 请求检查更新接口
        String packageName = AppInfoUtils.getPackageName(context);
        String packageSign = AppInfoUtils.getPackageSign(context);

        CommonUtils.logMessage("PROCESS_LOGTAG", "startUpdate packageSign", packageSign, "packageName", packageName);
        HttpClientHolder clientHolder = HttpClientHolder.getInstance();
        String appKey = this.appKey;
        Objects.requireNonNull(clientHolder);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("appKey", appKey);
        requestParams.put("sdkPlatform", 2);
        requestParams.put("packageName", packageName);       //sdk宿主应用包名
        requestParams.put("packageSign", packageSign);       //sdk宿主应用签名
        requestParams.put("client", 2);
        requestParams.put("randoms", DeviceInfo.randomUuid());

        // moduleClasses must be set first. A null array makes the loop throw, and the catch then
        // leaves sdkKeyList empty.
        Class<?>[] initMethodClasses = ModuleInitializer.getInstance().moduleClasses;

        // 通过反射获取各模块的 sdkType
        JSONArray list = new JSONArray();
        try {
            // A failure on any module stops collection for the remaining modules but keeps the
            // values already gathered.
            for (Class<?> moduleClass : initMethodClasses) {
                Object moduleInstance = CommonUtils.createInstance(moduleClass);
                if (moduleInstance != null) {
                    // getDeclaredMethod finds only methods declared on the class itself, not
                    // inherited ones. setAccessible allows a private method to be invoked.
                    Method method = moduleClass.getDeclaredMethod("getSdkType");
                    method.setAccessible(true);
                    list.put(method.invoke(moduleInstance));
                } else {
                    CommonUtils.logMessage("PROCESS_LOGTAG", "instanceObject is null", moduleClass);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logException("PROCESS_LOGTAG", "getModuleMethodValue Exception:", e);
        }
        requestParams.put("sdkKeyList", list);

        /* 预请求域名 */
        String baseUrl = null;
        // Candidate hosts; the first one is used whenever the lookup times out or fails.
        String[] hosts = {"apisdk.vendor.example" , "apisdk1.vendor.example"};
        Placeholder placeholder = new Placeholder();
        try {
            FutureTask<?> futureTask = new FutureTask<>(new DnsLookupTask(placeholder, hosts));
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
            executor.execute(futureTask);
            // shutdown lets the queued lookup finish while the pool accepts no further tasks.
            executor.shutdown();
            // Waits at most two seconds, and the lookup's result becomes the host. A null result
            // falls through to the default URL below.
            baseUrl = (String) futureTask.get(2, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            CommonUtils.logException("PROCESS_LOGTAG", "preFetchDnsMethod  TimeoutException=", e);
            baseUrl = hosts[0];
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logException("PROCESS_LOGTAG", "preFetchDnsMethod  Exception_e=", e);
            baseUrl = hosts[0];
        }

        String url = null;
        if(baseUrl!=null){
            url = "https://" + baseUrl +"/plat_app/" + "platform/app/commonSdk/querySdkUpdates";
        }else{
            url = "https://apisdk.vendor.example/plat_app/platform/app/commonSdk/querySdkUpdates";
        }

        HttpPostClient httpClient = new HttpPostClient(url);
        Map<String, Object> headers = new HashMap<>(1);
        headers.put("Content-Type", "application/json");

        /**
         * header中新增sign字段，sign字段的生成规则如下：
         * 1.排序：将所有请求参数的key采用字典升序排列
         * 2.拼接字符串：将key和value遵循“key1value1key2value2”形式拼接（参数中不包括sign字段）
         * 3.加密：使用HmacSHA1算法加密，密钥为 appKey 的MD5加密后结果（MD5加密后为32位16进制字符串）
         */
        String sign = null;
        // Stays empty when appKey is empty or MD5 fails. SecretKeySpec then rejects the empty key,
        // the catch runs and the sign header is null.
        String encryptKey = "";
        if (!CommonUtils.isEmpty(appKey)) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] secretBytes = md.digest(appKey.getBytes());
                StringBuilder md5code = new StringBuilder();
                for (byte secretByte : secretBytes) {
                    // Masking with 0xff maps a negative byte into 0–255, so -1 becomes "ff". The
                    // padding below turns "a" into "0a", giving 32 hex characters in total.
                    String temp = Integer.toHexString(0xff & secretByte);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    md5code.append(temp);
                }
                encryptKey = md5code.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // TreeSet sorts the keys in String order: appKey, client, packageName, packageSign,
        // randoms, sdkKeyList, sdkPlatform.
        Set<String> mapKeySet = new TreeSet<>(requestParams.keySet());
        StringBuilder stringSet = new StringBuilder();

        for (String key : mapKeySet) {
            if (!"sign".equals(key)) {
                // Each value is appended as its string form, so sdkPlatform contributes
                // "sdkPlatform2" and sdkKeyList contributes its JSON text. A null appKey
                // contributes "null".
                stringSet.append(key).append(requestParams.get(key));
            }
        }

        try {
            String text = stringSet.toString();
            //使用HmacSHA1算法加密
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes("UTF-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);
            // The sign header carries the Base64 form of the raw HMAC bytes.
            sign = Base64Util.encode(mac.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        headers.put("sign", sign);

        RequestConfig requestConfig = new RequestConfig();
        requestConfig.connectTimeout = 5000;
        requestConfig.readTimeout = 5000;
        // Loaded from preferences with a default of 1 before the post. The callback's
        // incrementFailCount changes this field.
        failedTimes = PrefsUtils.getInt2(context, "failedTimes", 1);
        httpClient.post(requestParams, headers, requestConfig, new ResponseCallback() {
            @Override
            public void onSuccess3(String response) {
                try {
                    CommonUtils.logValue("PROCESS_LOGTAG", "update response", response);
                    if (CommonUtils.isNotEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.optString("code");
                        // Only this code together with a non-null data object counts as success;
                        // every other outcome increments the failure count.
                        if ("000000".equals(code)) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                // 设置成功标志为1，以及更新开始时间
                                PrefsUtils.putInt2(context, "failedTimes", 1);
                                PrefsUtils.putLong2(context, "lastInitTimestamp", SystemClock.uptimeMillis());

                                // 获取更新间隔时间-有效期
                                long validityPeriod = data.optLong("validityPeriod");
                                PrefsUtils.putLong2(context, "validityPeriod", validityPeriod);

                                // 设置请求域名
                                JSONObject report = data.optJSONObject("report");
                                if (report != null) {
                                    String domain = report.optString("domainName");
                                    if (CommonUtils.isNotEmpty(domain)) {
                                        PrefsUtils.putString2(context, "report", domain);
                                    }

                                    String pks = report.optString("pks");
                                    if (CommonUtils.isNotEmpty(pks)) {
                                        PrefsUtils.putString2(context, "pks", pks);
                                    }
                                }

                                // 获取有更新的模块信息，并存贮
                                updateInfos = data.optJSONObject("updatesInfos");

                            } else {
                                incrementFailCount(UpdateChecker.this);
                                CommonUtils.logMessage("PROCESS_LOGTAG", "update code ", response);
                            }
                        } else {
                            incrementFailCount(UpdateChecker.this);
                            CommonUtils.logMessage("PROCESS_LOGTAG", "update json ", response);
                        }
                    } else {
                        incrementFailCount(UpdateChecker.this);
                        CommonUtils.logMessage("PROCESS_LOGTAG", "update response is empty");
                    }
                } catch (Exception e) {
                    incrementFailCount(UpdateChecker.this);
                    e.printStackTrace();
                    CommonUtils.logException("PROCESS_LOGTAG", "onSuccess Exception", e);
                }
            }

            @Override
            public void onFailure2(int code, String message) {
                incrementFailCount(UpdateChecker.this);
                CommonUtils.logMessage("PROCESS_LOGTAG", "update onFailure code", code, "response", message);
            }
        });
        // Persists failedTimes as it stands when post returns, and the same value goes to every
        // module's init.
        PrefsUtils.putInt2(context, "failedTimes", failedTimes);
        ModuleInitializer.getInstance().init(failedTimes, updateInfos);
    }

}
