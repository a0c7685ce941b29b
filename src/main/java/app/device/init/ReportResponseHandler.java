/*
 * Handles the outcome of a report request. On success it logs the body and, when there is a
 * listener, stores the owning ReportManager's last report id. On failure it only logs the code and
 * message.
 */
package app.device.init;

import app.common.CommonUtils;
import c.k.a.a.b.config.PluginMarker;
import c.k.a.a.b.http.ResponseCallback;
import app.prefs.PrefsUtils;
import app.text.MsgUtils;

public class ReportResponseHandler implements ResponseCallback {

    public final PluginMarker listener;

    public ReportResponseHandler(PluginMarker listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess3(String response) {
        CommonUtils.logDebug("FullReportTool", MsgUtils.concat("onSuccess() -> response: ", response));
        if (listener != null) {
            // Remember the id of the report that was sent successfully
            ReportManager parent = ((ReportManager.Listener) listener).outer;
            PrefsUtils.putInt2(parent.context, "report_id", parent.dbHelper.lastReportId);
        }
    }

    @Override
    public void onFailure2(int errCode, String msg) {
        CommonUtils.logError("FullReportTool",
                "onFailure() -> code: " + errCode + ",response: " + msg);
        if (listener == null) return;
    }
}
