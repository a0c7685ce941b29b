/*
 * Lets the user compose a reward task of one type, backed by a draft Task saved in the local
 * database. initView reads taskType, editMode and the task from the intent, and then either reuses
 * or creates a draft (mode 0) or keeps the passed task (mode 2). onInitData copies that task into
 * the form, and the listeners keep fetchType, device and totalPrice in step with the widgets.
 * validateAndFillTask copies the form back into a Task, and onPause uses it without checks to
 * insert or update the draft. The activity is also registered as a database upgrade listener from
 * initView until onDestroy.
 */
package com.zx.core.code.activity.publishtask;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.model.Task;
import app.model.TaskStep;
import app.model.TaskWithSteps;
import app.presenter.common.ConfigPresenter;
import app.ranking.view.DetailView;
import app.share.KeyValue;
import app.share.TextUtil;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.DatabaseHelper;
import app.util2.Logger;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.j256.ormlite.dao.DaoManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import k.d.a.e_2;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PublishActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, DatabaseHelper.UpgradeListener {

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.et_depict)
    public EditText et_depict;

    @BindView(R.id.et_title)
    public EditText et_title;

    @BindView(R.id.tips_tv)
    public HtmlTextView tips_tv;

    @BindView(R.id.tv_total_price)
    public TextView tv_totalPrice;

    @BindView(R.id.et_total_price)
    public EditText et_price;

    @BindView(R.id.et_Stock_total)
    public EditText et_maxStock;

    @BindView(R.id.tv_submissionTime)
    public TextView tv_submissionTime;

    @BindView(R.id.tv_checkTime)
    public TextView tv_checkTime;

    @BindView(R.id.rg_num)
    public RadioGroup rg_num;
    @BindView(R.id.radio1)
    public AppCompatRadioButton radio1;
    @BindView(R.id.radio2)
    public AppCompatRadioButton radio2;
    @BindView(R.id.tv_repeat)
    public TextView tv_repeat;

    @BindView(R.id.rg_device)
    public RadioGroup rg_device;

    @BindView(R.id.remark_layout)
    public LinearLayout remark_layout;

    @BindView(R.id.tv_remark)
    public HtmlTextView tv_remark;

    @BindView(R.id.price_layout)
    public View price_layout;

    /**
     * Loads the "PublicRewardRule" config; its callback fills tips_tv and projectMatters.
     */
    public ConfigPresenter ruleRequest;

    /**
     * Passed through TextUtil.getTaskTypeCode to get the category code used for the draft query,
     * the minimum price, the minimum quota and the stored categoryId.
     */
    public String taskType;
    /**
     * In mode 0 the intent value is replaced by a new TaskWithSteps wrapping the stored or newly
     * created Task.
     */
    public TaskWithSteps publishTask;
    public String taskName;
    /**
     * Read from the intent. Modes 0 and 2 save drafts on pause and keep price, quota and name
     * editable, other values disable them, and mode 1 skips the step reload in onActivityResult.
     */
    public int editMode = 0;

    //任务
    public String projectMatters;
    /**
     * Set by afterTextChanged and null while price or quota is empty; stored as the task's
     * totalMoney.
     */
    public BigDecimal totalPrice;

    /**
     * Hours. Values over 24 are shown as whole days.
     */
    public Integer taskTime = 1;//接单时长
    public Integer auditTime = 24;//审核时长

    /**
     * Taken from the tag of the checked radio button; type 1 forces fetchNum to 1.
     */
    public Integer fetchType = 1;//重复领取
    public Integer fetchNum = 1;//领取次数
    public Integer device = 0; //0 不限 1 安卓  2IOS


    /**
     * HTML remark returned by the project picker and shown in remark_layout after tag rewriting.
     */
    public String otherProjectRemark;



    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        // Two overloads of onCheckedChanged split the work: the RadioGroup one handles device
        // choice and the CompoundButton one handles the fetch-type buttons.
        rg_device.setOnCheckedChangeListener(this);
        radio1.setOnCheckedChangeListener(this);
        radio2.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        try {
            // The activity is both key and value so onUpgrade is reached through the helper;
            // onDestroy removes the same key, and a failure here is only logged.
            databaseHelper.upgradeListeners.put(this, this);
        } catch (Exception e) {
            Logger.reportError(e);
        }
        Intent intent = getIntent();
        taskType = intent.getStringExtra("taskType");
        editMode = intent.getIntExtra("editMode", 0);
        publishTask = (TaskWithSteps) intent.getSerializableExtra("addTask");
        if (editMode == 0) {
            publishTask = new TaskWithSteps();
            // Reuses the stored draft for this category and user, otherwise starts a Task with a
            // 32-character id, a UUID with its dashes removed.
            Task existingTask = findExistingTask();
            if (existingTask == null) {
                existingTask = new Task();
                existingTask.setDbId(UUID.randomUUID().toString().replace("-", ""));
            }
            publishTask.setTask(existingTask);

            // Steps are looked up by the task's dbId, so this has to follow setTask.
            List<TaskStep> steps = loadSteps();
            publishTask.setSteps(steps);
            // For category code 1005 the submit window is set to 3 hours, overriding any stored
            // draft value.
            if (TextUtil.getTaskTypeCode(taskType) == 1005) {
                publishTask.getTask().setTaskTime(3);
            }

        } else if (editMode == 2) {
            // Mode 2 keeps the intent task but gives it an id when it has none, so onPause has a
            // dbId to store it under.
            if (publishTask.getTask().getDbId() == null) {
                String uuid = UUID.randomUUID().toString().replace("-", "");
                publishTask.getTask().setDbId(uuid);
            }
        }
        ruleRequest = new ConfigPresenter(new DetailView() {
            @Override
            public void onInfo(JSONObject info) {
                // A null config leaves the tips and projectMatters unchanged.
                if (info != null) {
                    tips_tv.b(info.getString("rule"), new e_2(tips_tv));
                    projectMatters = info.getString("taskProjectMatters");
                }
            }

            @Override
            public void onList(JSONArray list) {

            }

            @Override
            public void onError2(int code, String msg) {

            }
        });
        ruleRequest.loadConfig("PublicRewardRule");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, com.j256.ormlite.support.ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only the step from version 1 to 2 adds the otherProjectRemark column; other version
        // pairs do nothing here.
        if (oldVersion == 1 && newVersion == 2) {
            try {
                DaoManager.createDao(DatabaseHelper.getInstance().getConnectionSource(), Task.class).executeRaw("ALTER TABLE `task` ADD COLUMN otherProjectRemark STRING;");
            } catch (SQLException e) {
                Logger.reportError(e);
            }
        }
    }

    @Override
    public void onInitData() {
        // Defaults are checked before draft values are applied, so a draft with an unknown device
        // or fetch type still shows one-time fetch and no device limit.
        rg_num.check(R.id.radio1);
        rg_device.check(R.id.rb_device_no);


        if (!TextUtils.isEmpty(taskType)) {
            title_tv.setText("发布悬赏(" + taskType + ")");
        }
        // The hints show the category's minimum unit price and minimum quota.
        et_price.setHint("" + TextUtil.getTaskPrice(TextUtil.getTaskTypeCode(taskType)) + "元起");
        et_maxStock.setHint("最少" + TextUtil.getTaskValidity(TextUtil.getTaskTypeCode(taskType)) + "人");
        if (publishTask != null && publishTask.getTask() != null) {
            Task task = publishTask.getTask();
            taskName = task.getName();

            otherProjectRemark = task.getOtherProjectRemark();
            refreshRemarkAndName();

            et_title.setText(task.getTitle());

            taskTime = task.getTaskTime();
            // A stored 0 counts as unset and becomes the default, 1 hour for submission and 24
            // hours for audit.
            if (taskTime == 0) {
                taskTime = 1;
            }
            // Integer division gives whole days: 48 becomes "2天" and 30 becomes "1天", while 24 or
            // less stays in hours.
            if (taskTime > 24) {
                tv_submissionTime.setText("限制" + (taskTime / 24) + "天内提交");
            } else {
                tv_submissionTime.setText("限制" + taskTime + "小时内提交");
            }
            auditTime = task.getAuditTime();
            if (auditTime == 0) {
                auditTime = 24;
            }
            if (auditTime > 24) {
                tv_checkTime.setText("限制" + (auditTime / 24) + "天内提交");
            } else {
                tv_checkTime.setText("限制" + auditTime + "小时内提交");
            }

            et_depict.setText(task.getRemark());
            device = task.getDevice();
            // A device value other than 0 to 2 leaves the default selection made above.
            switch (device) {
                case 0:
                    rg_device.check(R.id.rb_device_no);
                    break;
                case 1:
                    rg_device.check(R.id.rb_device_android);
                    break;
                case 2:
                    rg_device.check(R.id.rb_device_ios);
                    break;
            }

            fetchType = task.getFetchType();
            fetchNum = task.getFetchNum();
            if (fetchNum == 0) {
                fetchNum = 1;
            }
            // Checking radio2 triggers onCheckedChanged, which enables tv_repeat but keeps the
            // fetchNum restored above.
            switch (fetchType) {
                case 1:
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    break;
                case 2:
                    radio1.setChecked(false);
                    radio2.setChecked(true);
                    break;
            }
            tv_repeat.setText(fetchNum + "次");

            // Null money and a zero quota show as empty fields, which is how validateAndFillTask
            // stores empty input, so the hints reappear.
            if (task.getMoney() == null) {
                et_price.setText("");
            } else {
                et_price.setText("" + task.getMoney());
            }
            if (task.getMaxStock() == 0) {
                et_maxStock.setText("");
            } else {
                et_maxStock.setText("" + task.getMaxStock());
            }
            // Recomputes the total from the restored price and quota.
            afterTextChanged();

            if (editMode == 0 || editMode == 2) {
                price_layout.setEnabled(true);
                et_price.setEnabled(true);
                et_maxStock.setEnabled(true);
                tv_name.setEnabled(true);
                et_price.setTextColor(getResources().getColor(R.color.text_333));
                et_maxStock.setTextColor(getResources().getColor(R.color.text_333));
                tv_totalPrice.setTextColor(getResources().getColor(R.color.text_333));
            } else {
                price_layout.setEnabled(false);
                et_price.setEnabled(false);
                et_maxStock.setEnabled(false);
                tv_name.setEnabled(false);
                et_price.setTextColor(getResources().getColor(R.color.text_disabled));
                et_maxStock.setTextColor(getResources().getColor(R.color.text_disabled));
                tv_totalPrice.setTextColor(getResources().getColor(R.color.text_disabled));

            }
        }
    }

    @Override
    public void onPause() {
        // Only editable modes save. Filling skips validation so an incomplete draft is still kept.
        if (editMode == 0 || editMode == 2) {
            validateAndFillTask(publishTask.getTask(), false);
            Task task = publishTask.getTask();
            DatabaseHelper.getInstance().count(Task.class);
            Task existingTask = findExistingTask();
            // Inserts when no draft exists yet for this category and user, otherwise updates the
            // row using the current task object.
            if (existingTask == null) {
                DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                synchronized (databaseHelper) {
                    if (task != null) {
                        try {
                            DaoManager.createDao(databaseHelper.getConnectionSource(), Task.class).create(task);
                        } catch (SQLException e) {
                            Logger.reportError(e);
                        }
                    }
                }
            } else {
                DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                synchronized (databaseHelper) {
                    try {
                        DaoManager.createDao(databaseHelper.getConnectionSource(), Task.class).update(task);
                    } catch (SQLException e) {
                        Logger.reportError(e);
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onMsg(KeyValue imageSelectEvent) {
        super.onMsg(imageSelectEvent);
        // Recomputes the total once the user refresh requested by afterTextChanged has finished.
        if (imageSelectEvent.key == "USER_UPDATE_OK") {
            afterTextChanged();
        }
    }

    /**
     * 验证并填充Task参数
     *
     * @param isSubmit true代表发布是调用，false代表本地缓存调用
     */
    public boolean validateAndFillTask(Task task, boolean isSubmit) {
        //发布任务，验证参数
        if (isSubmit) {
            // Checks run in order and the first failure sets the message; an empty message means
            // every check passed.
            String errorMsg = "";
            if (TextUtils.isEmpty(taskName)) {
                errorMsg = "请选择项目名称";
            } else if (TextUtils.isEmpty(et_title.getText())) {
                errorMsg = "请填写悬赏标题";
            } else if (et_title.getText().length() > 10) {
                // Titles longer than 10 characters are rejected.
                errorMsg = "悬赏标题最多10个字符。";
            } else if (TextUtil.isEmptyText(et_depict)) {
                errorMsg = "请填写任务描述";
            } else if (TextUtils.isEmpty(et_price.getText())) {
                errorMsg = "请输入悬赏单价";
            } else if (TextUtils.isEmpty(et_maxStock.getText())) {
                errorMsg = "请输入悬赏名额";
            } else {
                int taskTypeCode = TextUtil.getTaskTypeCode(taskType);
                BigDecimal taskPrice = new BigDecimal(TextUtil.getTextOrDefault(et_price, "0"));
                BigDecimal minTaskPrice = TextUtil.getTaskPrice(taskTypeCode);
                // The price passes only when max(price, minimum) is the price itself, that is
                // price ≥ minimum; a missing minimum always fails. For example, a price of 3 with
                // a minimum of 5 gives max 5, so the check fails.
                if (minTaskPrice == null || !taskPrice.max(minTaskPrice).equals(taskPrice)) {
                    errorMsg = "该任务类型最低悬赏单价为" + TextUtil.getTaskPrice(TextUtil.getTaskTypeCode(taskType)) + "元";
                } else {
                    int taskValidity = Integer.parseInt(TextUtil.getTextOrDefault(et_maxStock, "0"));
                    // Same rule for the quota: 10 against a minimum of 20 gives max 20 ≠ 10, so it
                    // is rejected.
                    int max = Math.max(taskValidity, TextUtil.getTaskValidity(taskTypeCode));
                    if (max != taskValidity) {
                        errorMsg = "该任务类型最低悬赏名额为" + TextUtil.getTaskValidity(TextUtil.getTaskTypeCode(taskType)) + "个";
                    }
                }
            }
            if (!"".equals(errorMsg)) {
                AppUtils.showToast(errorMsg);
                return false;
            }
        }
        // The owner id and avatar come from the logged-in user when present; the id must be
        // numeric for parseInt.
        if (App.userInfo != null) {
            task.setUserId(Integer.parseInt(App.userInfo.getId()));
            task.setAvatar(App.userInfo.getAvatar());
        }
        task.setName(taskName);
        task.setOtherProjectRemark(otherProjectRemark);
        task.setTitle(TextUtil.getTextOrEmpty(et_title));
        // An empty price is stored as null money and an empty quota as 0, matching how onInitData
        // reads them back.
        task.setMoney(TextUtil.isEmptyText(et_price) ? null : new BigDecimal(TextUtil.getTextOrEmpty(et_price)));
        task.setMaxStock(TextUtil.isEmptyText(et_maxStock) ? 0 : new Integer(TextUtil.getTextOrEmpty(et_maxStock)));
        // Remaining stock starts equal to the full quota.
        task.setCurrentStock(TextUtil.isEmptyText(et_maxStock) ? 0 : new Integer(TextUtil.getTextOrEmpty(et_maxStock)));
        task.setCategoryId(TextUtil.getTaskTypeCode(taskType));
        task.setRemark(TextUtil.getTextOrDefault(et_depict, ""));
        task.setTotalMoney(totalPrice);
        task.setDevice(device);
        task.setTaskTime(taskTime);
        task.setAuditTime(auditTime);
        task.setFetchType(fetchType);
        task.setFetchNum(fetchNum);
        return true;
    }

    public PublishActivity() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        try {
            // Removes the registration made in initView.
            databaseHelper.upgradeListeners.remove(this);
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    /**
     * 寻找项目类型已有Task
     */
    public final Task findExistingTask() {
        try {
            DatabaseHelper.getInstance().count(Task.class);
            // Only the first row for the category is considered, and only if it belongs to the
            // current user. Any error, including missing user info, is logged and gives null.
            List<Task> tasks = DatabaseHelper.getInstance().query(Task.class, "categoryId", TextUtil.getTaskTypeCode(taskType));
            if (tasks != null && tasks.size() > 0) {
                if (tasks.get(0).getUserId() == Integer.parseInt(App.userInfo.getId())) {
                    return tasks.get(0);
                }
            }
        } catch (Exception e) {
            Logger.reportError(e);
        }
        return null;
    }

    /**
     * 寻找TaskSteps
     */
    public final List<TaskStep> loadSteps() {
        // Requires publishTask's task to be set, since steps are matched on its dbId.
        DatabaseHelper.getInstance().count(TaskStep.class);
        return DatabaseHelper.getInstance().query(TaskStep.class, "dbId", publishTask.getTask().getDbId());
    }


    public final void refreshRemarkAndName() {
        // An empty remark hides the remark row. Otherwise <p> tags are dropped and </p> becomes
        // <br>, so "<p>a</p><p>b</p>" is shown as "a<br>b<br>".
        if (TextUtils.isEmpty(otherProjectRemark)) {
            remark_layout.setVisibility(View.GONE);
        } else {
            remark_layout.setVisibility(View.VISIBLE);
            String remark = otherProjectRemark.replaceAll("<p>", "");
            remark = remark.replaceAll("</p>", "<br>");
            tv_remark.b(remark, new e_2(tv_remark));
        }

        // With no project chosen, a grey placeholder is shown; a chosen name is shown in black.
        if (TextUtils.isEmpty(taskName)) {
            tv_name.setText("您推广的APP名称/项目名称");
            tv_name.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_name.setText(taskName);
            tv_name.setTextColor(Color.parseColor("#000000"));

        }

    }

    /**
     * Runs after either the price or the quota text changes, and is also called directly after
     * restoring a draft and after a user update.
     */
    @OnTextChanged(value = {R.id.et_total_price, R.id.et_Stock_total}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged() {
        try {
            // Without the VIP config there is no fee rate, so it asks for a user update and
            // returns; onMsg recomputes on "USER_UPDATE_OK".
            if (TextUtil.getVipConfig() == null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));

                return;
            }
            if (!TextUtil.isEmptyText(et_price) && !TextUtil.isEmptyText(et_maxStock)) {
                BigDecimal left = new BigDecimal(et_price.getText().toString());
                BigDecimal right = new BigDecimal(et_maxStock.getText().toString());
                BigDecimal newTaskCharge = TextUtil.getVipConfig().getNewTaskCharge();
                // The total is price × quota × (1 + fee), rounded up to 2 decimals. With price
                // 1.01, quota 3 and fee 0.05: 3.03 + 0.1515 = 3.1815, which becomes 3.19.
                BigDecimal tempTotal = left.multiply(right);
                BigDecimal bigDecimal = tempTotal.multiply(newTaskCharge);
                totalPrice = tempTotal.add(bigDecimal).setScale(2, BigDecimal.ROUND_UP);
                tv_totalPrice.setText(totalPrice.toString() + "元（单价x名额+手续费）");
            } else {
                totalPrice = null;
                tv_totalPrice.setText("0.00元（单价x名额+手续费）");
            }
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6000 with result 7001 carries the chosen project name and remark.
        if (requestCode == 6000 && resultCode == 7001 && data != null) {
            taskName = data.getStringExtra("taskName");

            otherProjectRemark = data.getStringExtra("remark");

            refreshRemarkAndName();
        }
        // These result checks apply whatever the request code was. 2001 reloads the steps from the
        // database (except in mode 1), and RESULT_OK closes this screen.
        if (resultCode == 2001) {
            if (editMode == 1) {
                return;
            }
            List<TaskStep> steps = loadSteps();
            publishTask.setSteps(steps);
        } else if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored. Type 1 fixes the count at 1 and disables its view, while
        // type 2 enables the view and keeps the current count.
        if (isChecked) {
            fetchType = Integer.parseInt(buttonView.getTag().toString());
            switch (fetchType) {
                case 1:
                    tv_repeat.setText("1次");
                    fetchNum = 1;
                    tv_repeat.setEnabled(false);
                    break;
                case 2:
                    tv_repeat.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 means the group selection was cleared.
        if (checkedId == -1) {
            return;
        }
        // Fetch-type changes are handled per button in the CompoundButton overload.
        if (group == rg_num) {//领取次数

        } else if (group == rg_device) {//领取设备
            // The device code is read from the tag of the checked radio button.
            device = Integer.parseInt(findViewById(checkedId).getTag().toString());
        }
    }
}
