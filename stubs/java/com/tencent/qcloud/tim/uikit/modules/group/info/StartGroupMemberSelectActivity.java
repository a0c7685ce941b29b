// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Picks the member to mention in a group ("groupInfo" extra). The members known here are the
 * chat's own id; the pick is returned as "user_id_select" and "user_namecard_select".
 */
public class StartGroupMemberSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        ListView list = new ListView(this);
        setContentView(list);
        if (groupInfo == null || groupInfo.getId() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String name = groupInfo.getChatName() == null ? groupInfo.getId() : groupInfo.getChatName();
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{name}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.putExtra("user_id_select", groupInfo.getId());
            result.putExtra("user_namecard_select", name);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
