/*
 * Forwards a tap on a friend row's state control to the adapter's item action listener, with the
 * tag "state", the row index and that row's data element.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseViewHolderAdapter;

public final class StateClickListener implements View.OnClickListener {

    public final FriendListAdapter adapter;

    public final int position;

    public StateClickListener(FriendListAdapter friendListAdapter, int i) {
        this.adapter = friendListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FriendListAdapter friendListAdapter = adapter;
        BaseViewHolderAdapter.OnItemActionListener onItemActionListener = friendListAdapter.listener;
        // Nothing happens unless a listener is set, and the element is read from the list at click
        // time.
        if (onItemActionListener != null) {
            int i = position;
            onItemActionListener.onChildClick(view, "state", i, friendListAdapter.data.get(i));
        }
    }
}
