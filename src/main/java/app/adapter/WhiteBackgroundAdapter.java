/*
 * A UserRankAdapter whose rows get a white background after the base binding.
 */
package app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tim.uikit.R;

public class WhiteBackgroundAdapter extends UserRankAdapter {

    public WhiteBackgroundAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set after the super call, so the white color replaces any background the base bind set.
        holder.itemView.setBackgroundResource(R.color.white);
    }
}
