/*
 * Shows answer options labelled A, B, C and so on by position, with at most one marked as
 * selected. selectedPosition decides which row draws in red with its hook view restarted from
 * zero, and setData clears it. Each row's click goes to a SubjectClickListener given this adapter
 * and the position.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.SubjectClickListener;
import app.ui.base.BaseRecyclerAdapter;

import com.sysaro.android.zxlib.view.DrawHookView;

import java.util.List;

public class AA_SubjectAdapter extends BaseRecyclerAdapter {
    public AA_SubjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_subject;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    /**
     * -1 matches no position, so no row is highlighted until this is set to a valid index.
     */
    public int selectedPosition = -1;

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.selected_tv)
        public TextView selectedTv;
        @BindView(R.id.hook)
        public DrawHookView hook;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setData(List data) {
        selectedPosition = -1;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        Holder holder = (Holder) baseHolder;
        // Only the matching row makes the hook visible. Other rows set it INVISIBLE, which hides
        // it but keeps its layout space.
        if (i == selectedPosition) {
            holder.selectedTv.setTextColor(Color.RED);
            holder.hook.setVisibility(View.VISIBLE);
            holder.hook.setColor(Color.RED);
            // restart the hook drawing from the beginning
            holder.hook.progress = 0;
            holder.hook.leftLineX = 0;
            holder.hook.leftLineY = 0;
            holder.hook.rightLineX = 0;
            holder.hook.rightLineY = 0;
            // invalidate requests a redraw so that the zeroed progress takes effect.
            holder.hook.invalidate();
        } else {
            holder.selectedTv.setTextColor(Color.BLACK);
            holder.hook.setVisibility(View.INVISIBLE);
        }
        // Adding 65 to the position gives the letter label, so position 0 gives A and position 2
        // gives C.
        char c = (char) (i + 65);
        // The option text comes from the inherited item field and must be a String, or this cast
        // throws.
        String text = (String) item;
        holder.selectedTv.setText(c + " " + text);
        holder.itemView.setOnClickListener(new SubjectClickListener(this, i));
    }
}
