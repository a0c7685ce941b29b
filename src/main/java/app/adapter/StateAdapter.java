/*
 * Binds a list of PublishState items into rows of the item_state layout. Each row shows an icon
 * loaded through Glide, a state label, a number and a description. Tapping a row opens
 * ManageTaskActivity with the row's position. BaseRecyclerAdapter uses getItemLayoutId to inflate
 * each row and createViewHolder to wrap it, and it supplies the context and data list used during
 * binding.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zx.core.R;

import app.model.PublishState;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;

public class StateAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, PublishState> {


    public StateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_state;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new StateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StateViewHolder holder1= (StateViewHolder) holder;
        // Integer.valueOf yields an Integer, which Glide's load(Integer) overload treats as a
        // drawable resource id rather than a path or URL.
        Glide.with(context).load(Integer.valueOf(data.get(position).getIcon())).into(holder1.icon);
        holder1.state.setText(data.get(position).getState());
        // Building the text through MsgUtils gives setText a plain CharSequence, whatever type
        // getNum returns.
        holder1.num.setText(MsgUtils.startBuilder("")
                .append(data.get(position).getNum()).toString());
        holder1.depict.setText(MsgUtils.startBuilder("")
                .append(data.get(position).getDepict()).toString());
        // A fresh listener is attached on every bind so a recycled holder carries the position of
        // the row it now shows, not its previous one.
        holder1.itemView.setOnClickListener(new TaskOpenListener(this,position));
    }

    /**
     * Looks up the four row views once per holder so binding does no findViewById calls.
     */
    public class StateViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView state;

        public TextView num;

        public TextView depict;

        public StateViewHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.touti_pic);
            state=itemView.findViewById(R.id.touti_title);
            num=itemView.findViewById(R.id.touti_number);
            depict=itemView.findViewById(R.id.touti_depict);
        }
    }


}
