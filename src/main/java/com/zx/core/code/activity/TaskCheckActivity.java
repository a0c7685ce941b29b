/*
 * Shows task submissions for review in a ViewPager and lets the reviewer pass, reject or report
 * them, in one of two modes read from the Intent. NORMAL takes a list of ReviewItem and a starting
 * index from the Intent. REVIEW fetches a single audit detail by order id and fills the pager
 * through showDetail. The page index currentIndex is shared with the view binding's buttons and
 * with the presenter callbacks. Each page change loads that item's submissions through
 * SubmitPresenter.loadList, results return through showList keyed by page index, and onAfterInit
 * redraws the action buttons from the current item's status. Pass and reject results arrive in
 * onSuccess, which updates the local item, moves to the next page and notifies other screens over
 * the event bus.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.tag.ui.OptionDialog;
import app.activity.callback.TaskCheckDialogCallback;
import app.adapter.TaskCheckPagerAdapter;
import app.model.TaskAudit;
import app.model.ReviewItem;
import app.model.TaskSubmission;
import app.post.submit.DetailCallback;
import app.post.submit.SubmitPresenter;
import app.post.submit.SubmitView;
import app.net.api.TaskApi;
import app.share.AppHelper;
import app.share.KeyValue;
import app.task.status.TaskStatus;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskCheckActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SubmitView {
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.no_btn)
    public Button noBtn;
    @BindView(R.id.tips_btn)
    public Button tipsBtn;
    @BindView(R.id.pass_btn)
    public Button passBtn;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;

    public String orderId;
    public String prosecutionId;

    /**
     * Backing list for the pager; the adapter is built over this same list and showDetail replaces
     * its contents, so every index lookup in the class goes through it.
     */
    public ArrayList<ReviewItem> items = new ArrayList<>();
    /**
     * Index of the page under review; set on page selection and also stepped directly by the left
     * and right arrows in the view binding.
     */
    public int currentIndex;
    public static final int DEFAULT_INDEX = 0;
    public TaskCheckPagerAdapter adapter;

    /**
     * Stays NORMAL when the Intent carries no "mode" extra.
     */
    public Mode mode = Mode.NORMAL;

    public enum Mode {
        /**
         * 浏览由 Intent 传入的列表
         */
        NORMAL,
        /**
         * 按订单号加载单条记录
         */
        REVIEW
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_check;
    }

    @Override
    public void initView() {
        Serializable serializable = getIntent().getSerializableExtra("mode");
        mode = (serializable == null) ? Mode.NORMAL : (Mode) serializable;

        if (mode == Mode.NORMAL) {
            Serializable serializable2 = getIntent().getSerializableExtra("dataSet");
            if (serializable2 != null) {
                // The extra is expected to be an ArrayList of ReviewItem; the generic element type
                // is not checked at this cast.
                items.addAll((ArrayList<ReviewItem>) serializable2);
            }

            currentIndex = getIntent().getIntExtra("index", DEFAULT_INDEX);

            adapter = new TaskCheckPagerAdapter(TaskCheckActivity.this, items);
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(currentIndex);
        } else if (mode == Mode.REVIEW) {
            // In REVIEW mode the reject button is hidden and the tips text shown before any data
            // arrives.
            noBtn.setVisibility(View.GONE);
            tips_tv.setVisibility(View.VISIBLE);
            //初始化数据
            String taskId = getIntent().getStringExtra("orderId");
            orderId = taskId;
            String processType = getIntent().getStringExtra("prosecutionId");
            prosecutionId = processType;

            // showDetail and onError2 both cancel this dialog.
            progressDialog.show();
            SubmitPresenter submitPresenter = (SubmitPresenter) presenter;
            Object model = submitPresenter.model;
            // The request goes through the presenter's model as TaskApi, and DetailCallback
            // receives the response.
            if (model != null) {
                AppUtils.subscribe(((TaskApi) model).getAuditDetail(orderId), new DetailCallback(submitPresenter));
            }
            currentIndex = 0;
        }
    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(TaskCheckActivity.this);
    }

    @Override
    public void onInitData() {
        // In REVIEW mode the list is still empty here, so nothing loads until showDetail adds the
        // fetched item; the size check also guards a start index past the end of the Intent list.
        if (items.size() > currentIndex) {
            TaskAudit order = items.get(currentIndex).getTaskOrder();
            ((SubmitPresenter) presenter).loadList(currentIndex, order.getTaskId(), order.getUserId(), order.getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppHelper.handleImagePickResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex must be updated before onAfterInit, which reads the item at that index to
        // decide which buttons to show.
        this.currentIndex = position;

        onAfterInit();

        TaskAudit order = items.get(position).getTaskOrder();
        ((SubmitPresenter) presenter).loadList(position, order.getTaskId(), order.getUserId(), order.getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAfterInit() {
        ReviewItem reviewItem = items.get(currentIndex);
        TaskStatus taskStatus = TaskStatus.getStatus(reviewItem.getTaskOrder().getState());
        // Branches on the status enum's ordinal: 4 shows pass and reject, 5 a passed label, 6 a
        // rejected label, and anything else an unknown-status label.
        switch (taskStatus.ordinal()) {
            case 4:
                //待审核
                tipsBtn.setVisibility(View.GONE);
                passBtn.setVisibility(View.VISIBLE);
                noBtn.setVisibility(View.VISIBLE);
                title_right_tv.setVisibility(View.VISIBLE);
                break;
            case 5:
                //已通过
                tipsBtn.setVisibility(View.VISIBLE);
                passBtn.setVisibility(View.GONE);
                noBtn.setVisibility(View.GONE);
                title_right_tv.setVisibility(View.GONE);
                tipsBtn.setText("已通过");
                break;
            case 6:
                //未通过
                tipsBtn.setVisibility(View.VISIBLE);
                passBtn.setVisibility(View.GONE);
                noBtn.setVisibility(View.GONE);
                tipsBtn.setText("未通过");
                // The report link stays available for one day after a rejection: 24*60*60*1000 is
                // 86,400,000 ms, so an audit time 25 hours ago hides it, while a missing audit
                // time keeps it visible.
                if (reviewItem.getTaskOrder().getAuditDateTime() != null
                        && System.currentTimeMillis() - reviewItem.getTaskOrder().getAuditDateTime().getTime() > 24 * 60 * 60 * 1000) {
                    title_right_tv.setVisibility(View.GONE);
                } else {
                    title_right_tv.setVisibility(View.VISIBLE);
                }
                break;
            default:
                //其他状态
                tipsBtn.setVisibility(View.VISIBLE);
                passBtn.setVisibility(View.GONE);
                noBtn.setVisibility(View.GONE);
                tipsBtn.setText("未知状态");
                title_right_tv.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public ApiProxy createPresenter() {
        return new SubmitPresenter(this);
    }

    @Override
    public void showList(int index, List<TaskSubmission> list) {
        // The list is stored under its page index; if that page's view is already cached,
        // instantiateItem runs again on the root of that view so the page is rebuilt with the new
        // list.
        adapter.commentsByPosition.put(index, list);
        View container = adapter.viewCache.get(index);
        if (container != null) {
            adapter.instantiateItem((ViewGroup) container.getRootView(), index);
        }
    }

    @Override
    public void onStart2() {
        progressDialog.setMessage("请稍候...");
        progressDialog.show();
    }

    @Override
    public void showLoading(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void showId(int id) {
        progressDialog.cancel();
        // A positive count means the same user already completed another task of this kind, so the
        // confirmation carries an extra warning line.
        String message = (id > 0) ? "该用户曾完成过其它同类任务，请谨慎审核!\n确认通过？" : "确认通过？";

        OptionDialog optionDialog = new OptionDialog(this);
        optionDialog.titleTv.setText("提示");
        optionDialog.messageTv.setText(message);
        optionDialog.messageTv.setGravity(Gravity.CENTER);
        optionDialog.confirmTv.setText("确认");
        optionDialog.cancelTv.setText("我再看看");
        // TaskCheckDialogCallback handles the confirm or cancel choice made in this dialog.
        optionDialog.listener = new TaskCheckDialogCallback(this, optionDialog);
        optionDialog.show();
    }

    @Override
    public void onSuccess(Boolean o) {
        // A true value marks the item as failed and false as passed.
        Boolean fail = (Boolean) o;
        progressDialog.cancel();
        // Only the local copy's state changes; other lists learn of it through the two event bus
        // posts below.
        TaskStatus taskStatus = fail ? TaskStatus.TASK_STATUS_FAIL : TaskStatus.TASK_STATUS_PASS;

        //更新dataset
        items.get(currentIndex).getTaskOrder().setState(taskStatus.getStatus());

        //跳下一条
        if (currentIndex + 1 < items.size()) {
            // Moving the pager fires onPageSelected, which updates currentIndex and loads that
            // page; on the last item the index stays, so the onAfterInit call below redraws the
            // buttons for the status just set.
            viewpager.setCurrentItem(currentIndex + 1, true);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_UPDATE_CHECK_LIST", null));
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null));

        //更新UI状态
        onAfterInit();
    }

    @Override
    public void finishSubmit() {
        // Posts ACCEPT_TASK_SUCCESS for other screens and closes this one.
        AppUtils.showSuccessToast("已通过");
        progressDialog.cancel();
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("ACCEPT_TASK_SUCCESS", null));
        finish();
    }

    @Override
    public void showDetail(ReviewItem item) {
        // Replaces any existing items with the single fetched record and a fresh adapter, then
        // loads its submissions at index 0, matching the currentIndex of 0 set in initView.
        items.clear();
        items.add(item);

        adapter = new TaskCheckPagerAdapter(TaskCheckActivity.this, items);
        viewpager.setAdapter(adapter);

        TaskAudit order = items.get(0).getTaskOrder();
        ((SubmitPresenter) presenter).loadList(0, order.getTaskId(), order.getUserId(), order.getId());
        progressDialog.cancel();
    }

    @Override
    public void onError2(int code, String msg) {
        AppUtils.showErrorToast(msg);
        progressDialog.cancel();
    }
}
