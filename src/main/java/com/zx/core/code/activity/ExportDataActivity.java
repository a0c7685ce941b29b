/*
 * Lets the user pick a start and end time for one task and export its data, with earlier export
 * files listed below. The task summary arrives as an intent extra in initView. initListener wires
 * the two time pickers and hands back and export clicks to ActionClickListener, which reads
 * startTime, endTime and managerTask straight from the public fields. onInitData requests the
 * export records through the ActionPresenter, and the view callbacks drive the shared progress
 * dialog, the list and the remaining-count label.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.adapter.FileAdapter;
import app.model.Task;
import app.model.TaskSummary;
import app.model.UploadedFile;
import app.net.api.TaskApi;
import app.actions.ActionPresenter;
import app.actions.ActionView;
import app.actions.ExportCallback;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.DateUtil;
import app.ui.ids.ResourceIds;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 任务数据导出
 */
public final class ExportDataActivity extends BaseActivity implements ActionView {
    /**
     * Both times start null; choosing a new start resets endTime to null, so an export needs the
     * end picked after the current start.
     */
    public Date startTime;
    public Date endTime;
    public TaskSummary managerTask;
    /**
     * This is the same list instance the adapter reads from, so showActions refills it in place
     * rather than replacing it.
     */
    public final ArrayList<UploadedFile> exportList = new ArrayList<>();
    public FileAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_data;
    }

    @Override
    public ApiProxy createPresenter() {
        return new ActionPresenter(this);
    }

    @Override
    public void initView() {
        // Without this extra, the title keeps its layout text and onInitData requests nothing.
        managerTask = (TaskSummary) getIntent().getSerializableExtra("managerTask");
        if (managerTask != null && managerTask.getTask() != null) {
            TextView title_tv = (TextView) findViewCached(ResourceIds.title_tv);
            Task task = managerTask.getTask();
            title_tv.setText("数据导出（"+task.getName()+"）");
        }
        EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) findViewCached(ResourceIds.emptyRecyclerView);
        emptyRecyclerView.setEmptyView(findViewCached(ResourceIds.layout_empty));
        adapter = new FileAdapter(this);
        if (adapter != null) {
            adapter.data = exportList;
            emptyRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void initListener() {
        findViewCached(ResourceIds.back).setOnClickListener(new ActionClickListener(0, this));
        // Type 1 opens the picker preset to the current start time, or to now when none is set.
        findViewCached(ResourceIds.start_time_ll).setOnClickListener(v -> showDatePicker(ExportDataActivity.this, (timeNet, timeView) -> {
            startTime = timeNet;
            TextView start_time_tv = (TextView) findViewCached(ResourceIds.start_time_tv);
            start_time_tv.setText(DateUtil.formatTime(timeNet.getTime(), "yyyy年MM月dd日 HH:mm"));
            endTime = null;
            TextView end_time_tv = (TextView) findViewCached(ResourceIds.end_time_tv);
            end_time_tv.setText("请选择时间段的结束时间");
        }, startTime, 1));
        findViewCached(ResourceIds.end_time_ll).setOnClickListener(v -> {
            // The end picker is refused until a start exists, since type 2 builds its lower bound
            // from startTime.
            final Date startUnNull = startTime;
            if (startUnNull == null) {
                AppUtils.showToast("请先选择开始时间！");
                return;
            }
            showDatePicker(ExportDataActivity.this, (timeNet, timeView) -> {
                endTime = timeNet;
                TextView end_time_tv = (TextView) findViewCached(ResourceIds.end_time_tv);
                end_time_tv.setText(DateUtil.formatTime(timeNet.getTime(), "yyyy年MM月dd日 HH:mm"));
            }, startUnNull, 2);
        });
        findViewCached(ResourceIds.addTimer_tv).setOnClickListener(new ActionClickListener(1, this));
    }

    @Override
    public void onInitData() {
        if (managerTask != null) {
            Task t = managerTask.getTask();
            if (t != null) {
                Integer id = t.getId();
                if (id != null) {
                    int intValue = id.intValue();
                    ActionPresenter actionPresenter = (ActionPresenter) presenter;
                    ActionView view = actionPresenter.view;
                    if (view != null) {
                        view.showMessage("请稍候...");
                    }
                    AppUtils.subscribe(((TaskApi) actionPresenter.model).getExportRecords(intValue), new ExportCallback(actionPresenter));
                }
            }
        }
    }

    /** @param type  1:选择开始时间（最近30天内）  2:选择结束时间（从开始时间起）  */
    public static final void showDatePicker(ExportDataActivity activity, final c.d.a.g.b listener, final Date selectTime, int type) {
        // Type 1 moves rangStartCalendar back 30 days from now, type 2 sets it to
        // activity.startTime rather than to selectTime, and any other type leaves it at now;
        // endCalendar stays at the current moment.
        Calendar endCalendar = Calendar.getInstance();
        Calendar rangStartCalendar = Calendar.getInstance();
        switch (type) {
            default: break;
            case 1:
                rangStartCalendar.add(Calendar.DAY_OF_MONTH, -30);
                break;
            case 2:
                rangStartCalendar.setTime(activity.startTime);
                break;
        }
        c.d.a.f.a option = new c.d.a.f.a(2);
        option.i = activity;
        option.a = listener;
        option.b_3 = new boolean[]{true, true, true, true, true, false};
        option.k = AppUtils.getThemeColor();
        option.j = AppUtils.getThemeColor();
        option.d = rangStartCalendar;
        option.e = endCalendar;
        option.f = true;
        c.d.a.i.c_2 dialog = new c.d.a.i.c_2(option);
        Calendar cc = Calendar.getInstance();
        // The preselected moment is selectTime when given, otherwise the current time.
        cc.setTime(selectTime != null ? selectTime : new Date());
        dialog.d_3.c_4 = cc;
        dialog.g();
        dialog.e();
    }

    @Override
    public void showStatus(int num) {
        // The count is located by indexOf in the built message and colored red; for num 3 no digit
        // comes before the 3, so indexOf returns 9 and the span covers index 9 to 10.
        final String msg =  "今日剩余导出次数:" + num + "次";
        final String ctStr = String.valueOf(num);
        final int start = msg.indexOf(ctStr);
        TextView numTv = (TextView) findViewCached(ResourceIds.numTv);
        numTv.setText(AppUtils.setColorSpan(msg, start, start + ctStr.length(), Color.RED));
    }

    @Override
    public void showActions(ArrayList<UploadedFile> list) {
        // Replaces the records in place, so the adapter, which holds exportList itself, sees the
        // new list once notified.
        exportList.clear();
        exportList.addAll(list);
        progressDialog.cancel();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError2(int code, String msg) {
        progressDialog.cancel();
        AppUtils.showToast(msg);
    }

    @Override
    public void showMessage(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Re-runs onInitData so the record list is fetched again after the operation.
        progressDialog.cancel();
        onInitData();
        AppUtils.showToast("操作成功！");
    }

    public HashMap<Integer, View> viewCache;

    /**
     * Looks each id up once and reuses the result. Entries are never removed, and a null lookup is
     * stored but tried again on the next call, since get returns null.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View v = viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            viewCache.put(id, v);
        }
        return v;
    }
}
