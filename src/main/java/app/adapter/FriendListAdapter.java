/*
 * Binds V2TIMUserFullInfo friend entries from the base adapter's data list into my_friends_item
 * rows, using CachedViewHolder to look up views by id. Each bind loads the avatar, picks a display
 * name and puts a click listener on the status view that carries this adapter and the row
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.fenberel.android.kuaibang.R;

import app.ui.base.BaseViewHolderAdapter;

public final class FriendListAdapter extends BaseViewHolderAdapter {
    public FriendListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.my_friends_item;
    }

    @Override
    public CachedViewHolder createViewHolder(@Nullable View v) {
        // A null view is rejected with an explicit NullPointerException naming the parameter.
        if(v==null) throw new NullPointerException("v");
        return new CachedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder1, int position) {
        CachedViewHolder holder=(CachedViewHolder)holder1;
        if(holder==null)throw new NullPointerException("holder");
        V2TIMUserFullInfo friendInfo=(V2TIMUserFullInfo)data.get(position);
        ImageView icon_iv=(ImageView)holder.findView(R.id.avatar_iv);
        // The default user icon covers both the loading time and a failed load.
        Glide.with(context)
                .load(friendInfo.getFaceUrl())
                .placeholder(R.mipmap.default_user_icon)
                .error(R.mipmap.default_user_icon)
                .into(icon_iv);
        // The name falls back to the user ID when the nickname is null as well as when it is
        // empty.
        TextView name_tv=(TextView)holder.findView(R.id.name_tv);
        // 昵称为空时显示用户ID
        name_tv.setText(friendInfo.getNickName()!=null&&!friendInfo.getNickName().equals("")?friendInfo.getNickName():friendInfo.getUserID());
        TextView chat_tv=(TextView)holder.findView(R.id.status_tv);
        // A new listener is created on every bind, so it carries the position currently bound to
        // this row.
        chat_tv.setOnClickListener(new StateClickListener(this,position));
    }
}
