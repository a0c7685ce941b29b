/*
 * When the newcomer welfare countdown ends, sets welfareEnabled on the activity's adapter. It then
 * calls notifyDataSetChanged so the list rebinds with the new flag.
 */
package app.activity.callback;

import cn.iwgang.countdownview.CountdownView;

import com.zx.core.code.activity.NewcomerWelfareActivity;
import com.zx.core.code.adapter.AA_NewcomerWelfareAdapter;

public class NewcomerCountdownListener implements CountdownView.OnCountdownEndListener {
    public final NewcomerWelfareActivity activity;

    public NewcomerCountdownListener(NewcomerWelfareActivity activity2) {
        this.activity = activity2;
    }

    @Override // cn.iwgang.countdownview.CountdownView.OnCountdownEndListener
    public void onEnd(CountdownView countdownView) {
        AA_NewcomerWelfareAdapter adapter = this.activity.adapter;
        adapter.welfareEnabled = true;
        adapter.notifyDataSetChanged();
    }
}
