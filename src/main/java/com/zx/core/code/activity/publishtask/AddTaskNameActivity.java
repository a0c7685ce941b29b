/*
 * Lets the user search for a project by name, pick an existing one from the results list, or
 * request a new one, then returns the choice to the calling screen. Typing into the search box
 * strips whitespace, stores the text in searchName and sends a name query through the
 * HomePresenter's api. The add button and each list item open the same confirmation dialog, whose
 * listener receives this activity and the chosen item, or null for a new name. The cancel button
 * finishes with the failure result code through finishWithResult.
 */
package com.zx.core.code.activity.publishtask;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolderAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.tag.ui.OptionDialog;
import app.account.adapter.ProjectListAdapter;
import app.user.api.UserApi;
import app.presenter.common.HomePresenter;
import app.presenter.common.TaskListCallback;
import app.publishtask.ProjectNameConfirmListener;
import app.publishtask.TaskNameLoadCallback;
import app.text.SimpleTextWatcher;
import app.ui.ids.ResourceIds;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.BaseActivity;

import k.d.a.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.HashMap;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 新增项目
 */
public final class AddTaskNameActivity extends BaseActivity {
    /**
     * HTML notes passed in by the caller under "taskProjectMatters"; null when the extra is
     * absent, in which case onInitData shows nothing.
     */
    public String projectMatters;
    /**
     * Handed to the adapter as its data in initView, so the list must be updated in place rather
     * than replaced; the add button also checks new names against it.
     */
    public final ArrayList<JSONObject> projectList = new ArrayList<>();
    public ProjectListAdapter adapter;
    /**
     * Last whitespace-free search text; null or empty means the add button refuses to continue.
     */
    public String searchName;
    /**
     * Created lazily by getCachedView on first use.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public ApiProxy createPresenter() {
        // The TaskNameLoadCallback receives this activity.
        return new HomePresenter(new TaskNameLoadCallback(this));
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return R.layout.activity_add_task_name;
    }

    @Override
    public void initView() {
        setStatusBarDark(true);
        this.projectMatters = getIntent().getStringExtra("taskProjectMatters");
        this.adapter = new ProjectListAdapter(this);
        if (adapter != null) {
            // Shares the same list instance, so the adapter shows whatever projectList holds.
            adapter.data = projectList;
        }
        RecyclerView recyclerView = (RecyclerView) getCachedView(ResourceIds.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(ResourceIds.recyclerView);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
    }

    @Override
    public void initListener() {
        EditText editText = (EditText) getCachedView(ResourceIds.search_et);
        if (editText != null) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    Intrinsics.checkParameterIsNotNull(charSequence, "s");
                    // The listener is removed before setText and re-added after it, because
                    // setText would otherwise call onTextChanged again from inside itself. For
                    // example, typing "ab c" sets the text to "abc". setText resets the cursor, so
                    // it is moved to the end.
                    try {
                        EditText editText2 = (EditText) getCachedView(ResourceIds.search_et);
                        if (editText2 != null) {
                            editText2.removeTextChangedListener(this);
                        }
                        EditText textView = (EditText) getCachedView(ResourceIds.search_et);
                        if (textView != null) {
                            textView.setText(new Regex("\\s").replace(charSequence.toString(), ""));
                        }
                        EditText editText4 = (EditText) getCachedView(ResourceIds.search_et);
                        if (editText4 != null) {
                            editText4.setSelection(editText4.getText().length());
                        }
                        EditText editText5 = (EditText) getCachedView(ResourceIds.search_et);
                        if (editText5 != null) {
                            editText5.addTextChangedListener(this);
                        }
                        EditText editText6 = (EditText) getCachedView(ResourceIds.search_et);
                        searchName = (editText6 == null || editText6.getText() == null) ? null : editText6.getText().toString();
                        // Empty text sends no query, and searchName stays empty, so the add button
                        // shows its toast.
                        if (TextUtils.isEmpty(searchName)) {
                            return;
                        }
                        HomePresenter homePresenter = (HomePresenter) presenter;
                        if (homePresenter == null) {
                            return;
                        }
                        if (searchName != null) {
                            UserApi api = homePresenter.api;
                            if (api != null) {
                                // The query result is handled by TaskListCallback, which is given
                                // the presenter and the searched name.
                                AppUtils.subscribe(api.queryProjectByName(searchName), new TaskListCallback(homePresenter, searchName));
                            }
                        } else {
                            // Not reached in practice, since searchName was just checked to be
                            // non-empty.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } catch (Exception e) {
                        // errors while reformatting the input or searching are ignored
                    }
                }
            });
        }

        TextView addView = (TextView) getCachedView(ResourceIds.add_tv);
        if (addView != null) {
            AppUtils.setSingleClickListener(addView, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    Intrinsics.checkParameterIsNotNull(view, "it");
                    // The name must be non-empty and must not exactly match any projectName in
                    // projectList. Because spaces were already stripped, "my project" typed by the
                    // user is compared as "myproject".
                    if (TextUtils.isEmpty(searchName)) {
                        AppUtils.showToast("请先填写项目名");
                        return Unit.INSTANCE;
                    }
                    for (JSONObject item : projectList) {
                        if (Intrinsics.areEqual(item.getString("projectName"), searchName)) {
                            AppUtils.showToast("该项目已存在，无需新增");
                            return Unit.INSTANCE;
                        }
                    }
                    // A null item marks the request as a new project rather than a selection.
                    showTipDialog(AddTaskNameActivity.this, "新增项目要严格审核，须耐心等待，请确认是否新增项目？", null);
                    return Unit.INSTANCE;
                }
            }, 1);
        }
        if (adapter != null) {
            adapter.listener = new BaseViewHolderAdapter.OnItemActionListener() {
                @Override
                public void onItemClick(int position, Object itemData) {
                    String html;
                    JSONObject item = (JSONObject) itemData;
                    // Falls back to a generic confirmation text when the item or its
                    // projectExplain is missing.
                    if (item == null || (html = item.getString("projectExplain")) == null) {
                        html = "确认选择该项目发布任务吗？";
                    }
                    // Drops "<p>" and turns "</p>" into "<br>", so "<p>A</p><p>B</p>" becomes
                    // "A<br>B<br>" and the paragraphs display as line breaks in the dialog.
                    html = AppUtils.replaceText(AppUtils.replaceText(html, "<p>", "", false, 4), "</p>", "<br>", false, 4);
                    showTipDialog(AddTaskNameActivity.this, html, item);
                }

                @Override
                public void onChildClick(View childView, String action, int position, Object itemData) {
                    JSONObject item = (JSONObject) itemData;
                }
            };
        }

        ImageView cancelView = (ImageView) getCachedView(ResourceIds.cancel_iv);
        if (cancelView != null) {
            AppUtils.setSingleClickListener(cancelView, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    Intrinsics.checkParameterIsNotNull(view, "it");
                    // Cancelling returns result 7002 with no name or remark.
                    finishWithResult(AddTaskNameActivity.this, false, null, null);
                    return Unit.INSTANCE;
                }
            }, 1);
        }
    }

    // 缓存 findViewById 的结果
    public View getCachedView(int id) {
        // A missing view is stored as null, and a null lookup falls through to findViewById again,
        // so absent ids are searched on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onInitData() {
        HtmlTextView htmlTextView2;
        // Renders only when both the caller's notes and the tips view exist.
        if (projectMatters != null && (htmlTextView2 = (HtmlTextView) getCachedView(ResourceIds.tips_tv)) != null) {
            htmlTextView2.setHtml(this.projectMatters, new e_2(htmlTextView2));
        }
    }

    // 显示提示对话框和处理确认
    public static final void showTipDialog(AddTaskNameActivity activity, String message, final JSONObject item) {
        // The message is parsed as HTML. The dialog, the activity and the item go to
        // ProjectNameConfirmListener, which handles the user's answer.
        final OptionDialog dialog = new OptionDialog(activity);
        dialog.titleTv.setText("温馨提示");
        dialog.messageTv.setText(Html.fromHtml(message));
        dialog.listener = new ProjectNameConfirmListener(activity, item, dialog);
        dialog.show();
    }

    /**
     * On success, sets result 7001 with "taskName" and "remark" extras. Otherwise it sets 7002
     * without data. The activity finishes in both cases.
     */
    public static final void finishWithResult(AddTaskNameActivity activity, boolean success, String taskName, String remark) {
        if (success) {
            Intent intent = new Intent();
            intent.putExtra("taskName", taskName);
            intent.putExtra("remark", remark);
            activity.setResult(7001, intent);
        } else {
            activity.setResult(7002);
        }
        activity.finish();
    }
}
