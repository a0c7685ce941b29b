/*
 * On a click, requires the user to be logged in, then shows a wait dialog and queries the red
 * packet for this task through the home fragment's RecordsPresenter, with a DetailCallback
 * handling the reply. The home fragment's presenter must be a RecordsPresenter for the cast to
 * hold.
 */
package app.home.handlers;

import android.view.View;

import app.model.RecommendedTask;
import app.net.api.TaskApi;
import app.mvp.records.DetailCallback;
import app.mvp.records.RecordsPresenter;
import app.mvp.records.RecordsView;
import app.share.TextUtil;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.zx.core.code.fragment.HomeFragment;

public class WaitingActionClickListener implements View.OnClickListener {
    public final HomeFragment.TaskAdapter fragment;
    public final RecommendedTask item;

    public WaitingActionClickListener(HomeFragment.TaskAdapter fragment, RecommendedTask item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // If checkLogin returns false, nothing else happens here.
        if (TextUtil.checkLogin(this.fragment.context)) {
            this.fragment.homeFragment.loadingDialog.withMessage("请稍候...").show();
            RecordsPresenter recordsPresenter = (RecordsPresenter) this.fragment.homeFragment.presenter;
            Integer id = this.item.getId();
            ErrorHandler recordsView = recordsPresenter.view;
            // Loading is shown both through the fragment's dialog and, when the presenter still
            // has a view, through its showLoading; a null view skips only the latter.
            if (recordsView != null) {
                ((RecordsView) recordsView).showLoading("请稍候...");
            }
            AppUtils.subscribe(((TaskApi) recordsPresenter.model).queryRedPacket(id), new DetailCallback(recordsPresenter));
        }
    }
}
