/*
 * Handles the two button actions of the export screen, chosen by the action code given at
 * construction, with owner always cast to ExportDataActivity. Code 0 closes the screen. Code 1
 * first checks that both times are set. When a task summary is also present, it shows a progress
 * message and subscribes to the export request, whose result goes to an ActionCallback on the
 * activity's presenter.
 */
package com.zx.core.code.activity;

import android.view.View;

import app.net.api.TaskApi;
import app.actions.ActionCallback;
import app.actions.ActionPresenter;
import app.actions.ActionView;
import app.util2.AppUtils;
import app.util2.DateUtil;

/** 返回与导出按钮的点击事件 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ActionClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Any code other than 0 or 1 reaches default, where throw null raises a
        // NullPointerException.
        switch (action) {
            case 0: ((ExportDataActivity) owner).finish(); break;
            case 1: {
                if (((ExportDataActivity) owner).startTime == null || ((ExportDataActivity) owner).endTime == null) {
                    AppUtils.showToast("请先选择时间范围！");
                    return;
                }
                if (((ExportDataActivity) owner).managerTask != null) {
                    ActionPresenter presenter = (ActionPresenter) ((ExportDataActivity) owner).presenter;
                    int id = ((ExportDataActivity) owner).managerTask.getTask().getId();
                    String start = DateUtil.formatDateTime(((ExportDataActivity) owner).startTime);
                    String end = DateUtil.formatDateTime(((ExportDataActivity) owner).endTime);
                    ActionView view = presenter.view;
                    if (view != null) {
                        view.showMessage("正在处理...");
                    }
                    AppUtils.subscribe(((TaskApi) presenter.model).exportData(id, start, end), new ActionCallback(presenter));
                }
            } break;
            default: throw null;
        }
    }
}
