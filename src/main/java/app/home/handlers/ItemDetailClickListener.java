/*
 * Opens the detail screen of one recommended task, through openTaskDetailsForEdit, when the bound
 * view is clicked. It uses the owning HomeFragment's context reached through the TaskAdapter, and
 * each listener is tied to the single task given at construction.
 */
package app.home.handlers;

import android.view.View;

import app.model.RecommendedTask;
import app.share.TextUtil;

import com.zx.core.code.fragment.HomeFragment;

public class ItemDetailClickListener implements View.OnClickListener {
    public final HomeFragment.TaskAdapter fragment;
    public final RecommendedTask item;

    public ItemDetailClickListener(HomeFragment.TaskAdapter fragment, RecommendedTask item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TextUtil.openTaskDetailsForEdit(this.fragment.homeFragment.getContext(), this.item.getId(), null);
    }
}
