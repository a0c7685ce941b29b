/*
 * Holds the shared context and database helper for device reporting, and uploads rows that have
 * not been reported yet. uploadReports reads the device_info rows whose id is above the stored
 * report_id and turns each one into a JSON object. It then posts the whole array as a single
 * request to the reporting endpoint. A fresh random key is encrypted with a stored public key and
 * sent in the Data-Key header, and the same key is set on RequestConfig with encrypt enabled. The
 * response is handed to ReportResponseHandler together with a Listener that carries this manager.
 */
package app.device.init;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.common.CommonUtils;
import c.k.a.a.b.config.PluginMarker;
import app.device.db.DbHelper;
import c.k.a.a.b.http.HttpClientHolder;
import c.k.a.a.b.http.HttpPostClient;
import c.k.a.a.b.http.RequestConfig;
import app.prefs.PrefsUtils;
import app.util.AppInfoUtils;
import app.util.DeviceInfo;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备信息管理类
 */
public class ReportManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object.
     */
    public static volatile ReportManager instance;

    public Context context;
    public ExecutorService executor;
    public DbHelper dbHelper;

    /**
     * Upload marker handed to ReportResponseHandler, which reaches this manager through outer.
     */
    public static final class Listener implements PluginMarker {
        public final ReportManager outer;

        public Listener(ReportManager outer) {
            this.outer = outer;
        }
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * 上传设备相关数据
     */
    public final void uploadReports() {
        DbHelper dbHelper = this.dbHelper;
        Context context = this.context;
        // dbHelper must already be set, for example by DeviceInfoTask; a null helper throws here
        // before any query runs.
        Objects.requireNonNull(dbHelper);

        // 获取增量数据
        JSONArray array = null;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            // Opening the database is serialized on the helper, so concurrent callers do not race
            // inside the open helper.
            synchronized (dbHelper) {
                database = dbHelper.openHelper.getWritableDatabase();
            }
            // Incremental read: only rows with id above the stored report_id, where the default 0
            // selects every row, ordered by tableId.
            cursor = database.query("device_info", null, "id > ?",
                    new String[]{String.valueOf(PrefsUtils.getInt2(context, "report_id", 0))}, null,
                    null, "tableId ASC", null);
            JSONArray rows = new JSONArray();
            while (cursor.moveToNext()) {
                JSONObject object = new JSONObject();
                object.put("DID", cursor.getString(cursor.getColumnIndex("DID")));
                object.put("OAID", cursor.getString(cursor.getColumnIndex("OAID")));
                object.put("IMEI", cursor.getString(cursor.getColumnIndex("IMEI")));
                object.put("IMSI", cursor.getString(cursor.getColumnIndex("IMSI")));
                object.put("ICCID", cursor.getString(cursor.getColumnIndex("ICCID")));
                object.put("appPlatform", cursor.getString(cursor.getColumnIndex("appPlatform")));
                object.put("device", cursor.getString(cursor.getColumnIndex("device")));
                object.put("deviceName", cursor.getString(cursor.getColumnIndex("deviceName")));
                object.put("phoneName", cursor.getString(cursor.getColumnIndex("phoneName")));
                object.put("osVersion", cursor.getString(cursor.getColumnIndex("osVersion")));
                object.put("romVersion", cursor.getString(cursor.getColumnIndex("romVersion")));
                object.put("deviceHight", cursor.getString(cursor.getColumnIndex("deviceHight")));
                object.put("deviceWidth", cursor.getString(cursor.getColumnIndex("deviceWidth")));
                object.put("memorySize", cursor.getString(cursor.getColumnIndex("memorySize")));
                object.put("tableId", cursor.getString(cursor.getColumnIndex("tableId")));
                // Overwritten on each row, so after the loop it holds the id of the last row in
                // tableId order, which is not necessarily the largest id.
                dbHelper.lastReportId = cursor.getInt(cursor.getColumnIndex("id"));
                rows.put(object);
            }
            // Assigned only after every row has been read, so a failure partway through leaves
            // array null and nothing is uploaded.
            array = rows;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs on every path, including failures, and receives null if the database never
            // opened.
            dbHelper.closeDatabase(database);
        }

        // 把增量数据上传到服务器
        if (array != null && array.length() > 0) {
            ReportState reportState = ReportState.getInstance();
            Context reportContext = this.context;
            String content = array.toString();
            PluginMarker marker = new Listener(this);
            Objects.requireNonNull(reportState);
            String domain = PrefsUtils.getString2(reportContext, "report", "");
            String url = CommonUtils.isNotEmpty(domain) ? "https://" + domain + "/sdk-log/" + "sdk/log/appLogReport"
                    : "https://apisdk.vendor.example/sdk-log/sdk/log/appLogReport";
            // A fresh value for each upload, used both as the request key in RequestConfig and as
            // the randoms parameter.
            String randoms = DeviceInfo.randomUuid();
            HttpPostClient httpClient = new HttpPostClient(url);
            HashMap<String, Object> headers = new HashMap<>();
            // This default applies until UpdateChecker stores a pks value sent by the server.
            String pks = PrefsUtils.getString2(reportContext, "pks",
                    "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAL6Sc6mlIB4hNSdRdleMJmKK+ylNS1zv9fZxDjjaTGUUr/ozjdgFBCz75SKI+dxAZDlCN3OokxJGEPqj1CSR0KMCAwEAAQ==");
            // 第一个字符为前缀，其余为公钥
            String publicKey = pks.substring(1);
            // For a value "0XYZ", the prefix is "0" and the key text is "XYZ". The prefix is
            // prepended unchanged to the encrypted key in Data-Key.
            String keyPrefix = pks.substring(0, 1);
            String encryptedKey = CommonUtils.encrypt(randoms.getBytes(), CommonUtils.decodeKey(publicKey));
            headers.put("Content-Type", "application/json");
            headers.put("Content-Encoding", "gzip");
            headers.put("Data-Key", keyPrefix + encryptedKey);
            headers.put("sdkVersion", "1.0.0.5");
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.connectTimeout = 5000;
            requestConfig.readTimeout = 25000;
            requestConfig.encrypt = true;
            requestConfig.key = randoms;
            String packageName = AppInfoUtils.getPackageName(reportContext);
            String packageSign = AppInfoUtils.getPackageSign(reportContext);
            HttpClientHolder clientHolder = HttpClientHolder.getInstance();
            String appKey = reportState.appKey;
            Objects.requireNonNull(clientHolder);
            HashMap<String, Object> params = new HashMap<>();
            params.put("appKey", appKey);
            params.put("randoms", randoms);
            params.put("content", content);
            params.put("packageName", packageName);
            params.put("packageSign", packageSign);
            params.put("client", "2");
            params.put("reportType", 1);
            params.put("sdkType", "core");
            // Every row read goes out in this single request, with the JSON array text carried in
            // the content parameter.
            httpClient.post(params, headers, requestConfig, new ReportResponseHandler(marker));
        }
    }
}
