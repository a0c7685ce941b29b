// Stand-in for the PCEggs work-wall SDK (com.pceggs.workwall, obfuscated c.q.a.l), not served: the wall's pages
// are not reachable here. The JavaScript callback names below are this stand-in's own.
package c.q.a.l;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** Download listener of an ad's APK: reports start and end to the page and installs a finished APK. */
public final class b extends DownloadListener2 {

    public final WebView webView;
    public final String typeWid;
    public final String url;
    public final String path;
    public final String fileName;
    public final Activity activity;
    public final String adid;

    public b(WebView webView, String typeWid, String url, String path, String fileName, Activity activity, String adid) {
        this.webView = webView;
        this.typeWid = typeWid;
        this.url = url;
        this.path = path;
        this.fileName = fileName;
        this.activity = activity;
        this.adid = adid;
    }

    @Override
    public void taskStart(DownloadTask task) {
        post("start");
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        if (cause == EndCause.COMPLETED) {
            post("completed");
            install(new File(path, fileName));
        } else {
            post("failed");
        }
    }

    private void post(String state) {
        if (webView == null) {
            return;
        }
        JSONObject status = new JSONObject();
        try {
            status.put("adid", adid);
            status.put("type", typeWid);
            status.put("state", state);
        } catch (JSONException e) {
            return;
        }
        webView.post(() -> webView.evaluateJavascript("javascript:onDownloadState(" + status + ")", null));
    }

    private void install(File apk) {
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
