/*
 * Forwards a tap on a follow-list row to the adapter's listener as a child click tagged "关注", with
 * the bound position and UserFollow. If no listener is set, the tap does nothing.
 */
package app.adapter;

import android.view.View;

import com.zx.core.code.adapter.FollowAdapter;

import app.model.UserFollow;

public class FollowClickListener implements View.OnClickListener{
    public final FollowAdapter adapter;
    public final int position;
    public final UserFollow follower;

    public FollowClickListener(FollowAdapter adapter, int position, UserFollow follower) {
        this.adapter = adapter;
        this.position = position;
        this.follower = follower;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChildClick(v, "关注", position, follower);
        }
    }
}
