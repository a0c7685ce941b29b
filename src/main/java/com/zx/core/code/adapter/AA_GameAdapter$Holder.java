/*
 * A RecyclerView view holder with no view fields and only a protected no-argument constructor.
 */
package com.zx.core.code.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class AA_GameAdapter$Holder extends RecyclerView.ViewHolder {

    protected AA_GameAdapter$Holder() {
        super(null);
    }
}
