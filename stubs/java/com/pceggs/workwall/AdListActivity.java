// Stand-in for the PCEggs work-wall SDK (com.pceggs.workwall, obfuscated c.q.a.l), not served: the wall's pages
// are not reachable here. The JavaScript callback names below are this stand-in's own.
package com.pceggs.workwall;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The wall's list page; reads pid, key, userId, deviceId, xwdeviceid and authorities extras. */
public class AdListActivity extends Activity {

    /** Permissions the wall asks for. */
    public static String[] t = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setText("任务墙暂不可用");
        setContentView(notice);
    }
}
