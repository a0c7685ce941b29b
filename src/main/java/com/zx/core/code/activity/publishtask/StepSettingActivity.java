/*
 * Screen for editing the ordered steps of a task passed in as a serialized TaskWithSteps under
 * "addTask", together with an int edit mode. Steps are shown in a swipe list where long-press
 * dragging swaps them and swiping removes them, and both changes act directly on the shared steps
 * list. Taps on tagged views open the step dialog for one of seven step types. Leaving with back
 * stores the steps in the database for edit modes 0 and 2. The upload presenter reports progress,
 * success and errors through the UploadView callbacks, and success writes the records and posts a
 * publish event.
 */
package com.zx.core.code.activity.publishtask;

import com.fenberel.android.kuaibang.R;
import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.text.MsgUtils;
import app.adapter.StepAdapter;
import app.tag.ui.OptionDialog;
import app.model.Task;
import app.model.TaskStep;
import app.model.TaskWithSteps;
import app.presenter.task.UploadPresenter;
import app.presenter.task.UploadView;
import app.share.AppHelper;
import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.util2.AppGlobal;
import app.util2.AppUtils;
import app.util2.DatabaseHelper;
import app.util2.Logger;
import com.j256.ormlite.dao.DaoManager;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.dialog.AA_PublishStepDialog;

import io.reactivex.functions.Consumer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepSettingActivity extends BaseActivity implements OnItemMoveListener, OnItemStateChangedListener, View.OnClickListener, AA_PublishStepDialog.StepSettingCallback, StepAdapter.StepListener, UploadView {
    /**
     * Null when the intent carries no "addTask"; initView then shows a warning and finishes after
     * a delay.
     */
    public TaskWithSteps task;
    /**
     * The list returned by getSteps, cast rather than copied here, and also set as the adapter's
     * data, so drags and swipes change one shared list. The cast fails if getSteps returns a List
     * that is not an ArrayList.
     */
    public ArrayList<TaskStep> steps;

    @BindView(R.id.swipe_recyclerview)
    public SwipeRecyclerView swipe_recyclerview;

    @BindView(R.id.check_iv)
    public ImageView check_iv;

    public StepAdapter stepAdapter;

    /**
     * Read from "editMode", with 0 when the extra is missing; modes 1 and 2 pre-select the check,
     * and modes 0 and 2 save steps on back.
     */
    public int editMode;

    public OptionDialog pickerHelper;

    public AA_PublishStepDialog stepDialog;

    public static final int defaultValue = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_setting;
    }

    @Override
    public void initView() {
        task = (TaskWithSteps) getIntent().getSerializableExtra("addTask");
        editMode = getIntent().getIntExtra("editMode", defaultValue);

        // The return skips all later setup, so the adapter and dialogs stay unset while the
        // delayed finish is pending.
        if (task == null) {
            AppUtils.showWarningToast("\u627e\u4e0d\u5230\u4efb\u52a1\uff01");
            AppGlobal.getInstance().mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }

        steps = (task.getSteps() != null) ? (ArrayList<TaskStep>) task.getSteps() : new ArrayList<>();

        // The check image is chosen from the selected state right after, so it shows selected for
        // modes 1 and 2 and normal otherwise.
        if (editMode == 2 || editMode == 1) {
            check_iv.setSelected(true);
        }
        check_iv.setImageResource(check_iv.isSelected() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal);

        swipe_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipe_recyclerview.setLongPressDragEnabled(true); // 长按拖拽
        swipe_recyclerview.setItemViewSwipeEnabled(true); // 侧滑删除

        stepAdapter = new StepAdapter(this);
        stepAdapter.data = steps;
        swipe_recyclerview.setAdapter(stepAdapter);

        pickerHelper = new OptionDialog(this);

        stepDialog = new AA_PublishStepDialog(this, 1);
    }

    @Override
    public ApiProxy createPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {
        swipe_recyclerview.setOnItemMoveListener(this); // 监听拖拽
        swipe_recyclerview.setOnItemStateChangedListener(this); // 监听滑动

        stepAdapter.listener2 = this;

        stepDialog.callback = this;
    }

    /**
     * The view's tag text is compared with step-type string resources and mapped to dialog types 1
     * to 7, each with a null step. Untagged views do nothing; a tag matching none of them opens no
     * dialog but still dismisses the popup.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            String stepAction = v.getTag().toString();

            if (stepAction.equals(getString(R.string.step_type_url))) {
                stepDialog.setupStep(1, null);
            } else if (stepAction.equals(getString(R.string.step_type_qrcode))) {
                stepDialog.setupStep(2, null);
            } else if (stepAction.equals(getString(R.string.step_type_image_text))) {
                stepDialog.setupStep(3, null);
            } else if (stepAction.equals(getString(R.string.step_type_text))) {
                stepDialog.setupStep(4, null);
            } else if (stepAction.equals(getString(R.string.step_type_copy_data))) {
                stepDialog.setupStep(5, null);
            } else if (stepAction.equals(getString(R.string.step_type_collect_screenshot))) {
                stepDialog.setupStep(6, null);
            } else if (stepAction.equals(getString(R.string.step_type_collect_info))) {
                stepDialog.setupStep(7, null);
            }

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    public PopupWindow popupWindow;

    /**
     * Creates the publish confirmation dialog when it does not exist yet; the binding sets its
     * texts and listener on every publish tap.
     */
    public final void initConfirmDialog() {
        if (pickerHelper == null) {
            pickerHelper = new OptionDialog(this);
        }
    }

    /**
     * Makes each step's sort equal its current list position; for example three steps after a swap
     * get 0, 1 and 2 in their new order.
     */
    public final void updateSort() {
        for (int i = 0; i < steps.size(); i++) {
            TaskStep entity = steps.get(i);
            entity.setSort(i);
        }
    }

    /**
     * Synchronizes on the database helper so the batch create does not interleave with other code
     * locking on the same helper. A null list skips only the create; the two calls before it still
     * run. An SQLException is reported and swallowed, so the caller carries on.
     */
    public final void saveSteps(List<TaskStep> entitys) {
        DatabaseHelper.getInstance().insert(TaskStep.class, "dbId", task.getTask().getDbId());
        DatabaseHelper.getInstance().count(Task.class);
        com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper api = DatabaseHelper.getInstance();
        synchronized (api) {
            if (entitys != null) {
                try {
                    DaoManager.createDao(api.getConnectionSource(), TaskStep.class).create(entitys);
                } catch (SQLException e) {
                    Logger.reportError(e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed on whatever its request code, including the picker started with
        // 188 in onMsg.
        AppHelper.handleImagePickResult(requestCode, resultCode, data);
    }

    /**
     * Mode 1 leaves without saving; every mode returns 2001, which the publishing screen started
     * with request code 1.
     */
    @Override
    public void onBackPressed() {
        if (editMode == 0 || editMode == 2) {
            saveSteps(steps);
        }

        setResult(2001);
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue event) {
        // Only this key is handled; once the permission request emits, the picker opens with
        // request code 188.
        if ("request_select_img".equals(event.key)) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            AppHelper.openPictureSelector(StepSettingActivity.this, 1).forResult(188);
                        }
                    });
        }
    }

    @Override
    public void showProgress() {
        progressDialog.setMessage("\u56fe\u7247\u4e0a\u4f20\u4e2d...");
    }

    @Override
    public void onSuccess(String object) {
        String goodPic = (String) object;
        onSuccess();
    }

    /**
     * Reached through onSuccess(String), whose argument is not used further.
     */
    public void onSuccess() {
        progressDialog.cancel();
        AppUtils.showToast("\u60ac\u8d4f\u5df2\u63d0\u4ea4\uff0c\u5ba1\u6838\u6210\u529f\u540e\u5c06\u81ea\u52a8\u4e0a\u67b6\uff01");

        // Both inserts are keyed on the task's dbId, so the task and its steps are written under
        // the same id.
        DatabaseHelper.getInstance().insert(Task.class, "dbId", task.getTask().getDbId());
        DatabaseHelper.getInstance().insert(TaskStep.class, "dbId", task.getTask().getDbId());

        setResult(RESULT_OK);
        finish();

        // Posted after finish, which does not stop this method, so listeners still get
        // TASK_PUBLISH_SUCCESS on the default EventBus.
        MsgUtils.post("TASK_PUBLISH_SUCCESS", null, org.greenrobot.eventbus.EventBus.getDefault());
    }

    @Override
    public void onError2(int errorCode, String msg) {
        progressDialog.cancel();

        // Error code 1110 opens the recharge screen; any other code shows the server message
        // appended to the failure text.
        if (errorCode == 1110) {
            AppHelper.openRecharge(this, 2, null, true);
            AppUtils.showToast("\u60a8\u7684\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c\uff01");
        } else {
            AppUtils.showToast("\u60ac\u8d4f\u63d0\u4ea4\u5931\u8d25\uff1a" + msg);
        }
    }

    @Override
    public void showUploading() {
        progressDialog.setMessage("\u6b63\u5728\u63d0\u4ea4..");
    }

    // 长按拖拽: the dragged step swaps places with the one it is moved onto.
    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // The swap writes straight into steps, and notifyItemMoved keeps the adapter's rows
        // matching that list. Step sort fields are not changed here.
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        Collections.swap(steps, fromPosition, toPosition);
        stepAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    // 侧滑删除: the swiped step is removed from the list.
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        int position = srcHolder.getAdapterPosition();
        // Removing from steps also removes the item from the adapter's data, because both hold the
        // same list; the notify call then updates the rows.
        steps.remove(position);
        stepAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    /**
     * The only callback here that shows the progress dialog; showProgress and showUploading only
     * change its message.
     */
    @Override
    public void onStart2() {
        progressDialog.setMessage("\u8bf7\u7a0d\u540e...");
        progressDialog.show();
    }
}
