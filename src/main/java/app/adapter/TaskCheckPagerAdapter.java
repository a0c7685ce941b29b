/*
 * Pages through ReviewItem submissions, one page per item, each showing the submitter's details,
 * the parsed task steps and a history list. instantiateItem builds or reuses a page from viewCache
 * and rebinds it every time; destroyItem detaches the page and drops its cached view and history.
 * History comes from commentsByPosition, which callers fill per position before the page is
 * instantiated; an absent or empty entry shows the empty tip instead. An error while parsing the
 * step content is reported and leaves the page partly filled.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.sysaro.android.zxlib.view.EmptyView;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.view.TaskStepView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ReviewItem;
import app.model.StepContent;
import app.model.TaskStep;
import app.model.TaskSubmission;
import app.share.AppHelper;
import app.task.status.TaskStatus;
import app.ui.base.BaseViewHolderAdapter;
import app.util2.DateUtil;
import app.util2.Logger;

/**
 * 审核详情适配器
 */
public class TaskCheckPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    //审核列表
    public List<ReviewItem> items;
    //第几个任务，对应的历史记录
    public Map<Integer, List<TaskSubmission>> commentsByPosition = new HashMap<>();

    /**
     * Pages already built, keyed by position; a cached page is not added to the container again.
     */
    public Map<Integer, View> viewCache = new HashMap<>();

    public Context context;

    public TaskCheckPagerAdapter(Context context, List<ReviewItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page found in viewCache is reused as is, while a missing one is inflated, added to the
        // container and cached. Either way, every field below is bound again.
        View view = viewCache.get(position);
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.layout_task_check, container, false);
            container.addView(view);
            viewCache.put(position, view);
        }


        CircleImageView avatarView = (CircleImageView) view.findViewById(R.id.avatar_iv);
        TextView talkBtn = (TextView) view.findViewById(R.id.talk_btn);
        TextView titleView = (TextView) view.findViewById(R.id.title_tv);
        TextView idView = (TextView) view.findViewById(R.id.user_id_tv);
        TextView nicknameView = (TextView) view.findViewById(R.id.user_nickname_tv);
        TextView timeView = (TextView) view.findViewById(R.id.fetch_time_tv);
        TextView submitTimeView = (TextView) view.findViewById(R.id.submit_time_tv);
        TextView statusTipView = (TextView) view.findViewById(R.id.status_tip_tv);
        TaskStepView taskStepView = (TaskStepView) view.findViewById(R.id.task_step_view);
        EmptyView emptyView = view.findViewById(R.id.empty_view);
        EmptyRecyclerView commentListView = view.findViewById(R.id.comment_list_view);

        ReviewItem item = items.get(position);
        Glide.with(context).load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.default_user_icon))
                .into(avatarView);
        titleView.setText(item.getTitle());
        // User ID and nickname get fixed prefixes; a null nickname shows just the prefix.
        idView.setText("用户ID:" + item.getTaskOrder().getUserId());
        nicknameView.setText("用户昵称:" + (item.getNickName() == null ? "" : item.getNickName()));
        timeView.setText("报名时间:" + DateUtil.formatDateTime(item.getTaskOrder().getFetchDateTime()));
        submitTimeView.setText("提交时间:" + DateUtil.formatDateTime(item.getTaskOrder().getSubmitDateTime()));
        // The talk button is offered only for submitted orders and for failed ones within the
        // contact window; every other state hides it.
        TaskStatus ts = TaskStatus.getStatus(item.getTaskOrder().getState());
        switch (ts) {
            case TASK_STATUS_SUBMIT:
                talkBtn.setVisibility(View.VISIBLE);
                break;
            // The window is 1000*60*60*24 = 86,400,000 ms after the audit time. An audit 23 hours
            // ago gives 82,800,000 ms, under the limit, so the button shows; at 25 hours it is
            // hidden. A missing audit time also shows it.
            case TASK_STATUS_FAIL:
                // 审核不通过后24小时内仍可联系
                if (item.getTaskOrder().getAuditDateTime() == null
                        || System.currentTimeMillis() - item.getTaskOrder().getAuditDateTime().getTime() < 1000 * 60 * 60 * 24) {
                    talkBtn.setVisibility(View.VISIBLE);
                } else {
                    talkBtn.setVisibility(View.GONE);
                }
                break;
            default:
                talkBtn.setVisibility(View.GONE);
        }

        talkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.openChat(context, "" + item.getTaskOrder().getUserId(), item.getNickName(), 2, null);
            }
        });

        // Everything from step parsing to the history list runs in one try, so an exception stops
        // the rest of the binding and is passed to Logger.reportError.
        try {
            List<TaskStep> taskSteps = new ArrayList<>();
            //解析任务步骤
            Gson gson = new Gson();
            // The order content is read as a JSON array of StepContent. Null content makes Gson
            // return null, which leaves the step list empty.
            List<StepContent> steps = gson.fromJson(item.getTaskOrder().getContent(),
                    new TypeToken<List<StepContent>>() {
                    }.getType());
            if (steps != null) {
                for (int i = 0; i < steps.size(); i++) {
                    TaskStep step = new TaskStep();
                    // Each step keeps its array index as its sort order and gets type 3 when it is
                    // an image, otherwise 5.
                    step.setSort(i);
                    step.setContent(steps.get(i).getContent());
                    step.setTitle(steps.get(i).getTitle());
                    step.setType(steps.get(i).isImg() ? 3 : 5);
                    taskSteps.add(step);
                }
            }

            // The steps are handed to the view and check mode is set before buildSteps is called.
            taskStepView.setTask(taskSteps);
            taskStepView.setCheck(true);
            taskStepView.buildSteps();
            taskStepView.setEnabled(true);
            taskStepView.setSign(true);

            commentListView.setEmptyView(emptyView);

            List<TaskSubmission> comments = commentsByPosition.get(position);
            // With two stored submissions, a RecordListAdapter shows both rows; with a missing or
            // empty list, the gray 12-size tip is shown instead.
            if (comments != null && comments.size() > 0) {
                RecordListAdapter adapter = new RecordListAdapter(context);
                adapter.taskInfo = item;
                adapter.data = comments;
                commentListView.setAdapter(adapter);
            } else {
                emptyView.getEmptyTipsTv().setTextColor(Color.parseColor("#dcdcdc"));
                emptyView.getEmptyTipsTv().setTextSize(12);
                emptyView.showEmptyTips("暂无历史记录");
            }

        } catch (Exception e) {
            Logger.reportError(e);
        }

        return view;
    }


    /**
     * Lists one reviewed user's past submissions. taskInfo must be set before binding, because
     * every row takes the avatar, nickname and user ID from it, while the fetch time comes from
     * the submission at the row's position.
     */
    public class RecordListAdapter extends BaseViewHolderAdapter {

        public RecordListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.layout_task_check_record_item;
        }

        public ReviewItem taskInfo;

        @Override
        public BaseViewHolderAdapter.CachedViewHolder createViewHolder(@Nullable View view) {
            return new CachedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.Nullable RecyclerView.ViewHolder holder1, int position) {

            BaseViewHolderAdapter.CachedViewHolder holder = (BaseViewHolderAdapter.CachedViewHolder) holder1;
            CircleImageView avatarView = (CircleImageView) holder.findView(R.id.avatar_iv);
            Glide.with(context)
                    .load(taskInfo.getAvatar())
                    .error(R.mipmap.default_user_icon)
                    .into(avatarView);
            TextView nicknameView = (TextView) holder.findView(R.id.record_nickname_tv);
            // A nickname abc with user ID 42 reads "abc(ID:42)"; a null nickname leaves only
            // "(ID:42)".
            nicknameView.setText(new StringBuilder(taskInfo.getNickName() == null ? "" : taskInfo.getNickName())
                    .append("(ID:")
                    .append(taskInfo.getTaskOrder().getUserId()).append(")")
            );
            TextView timeView = (TextView) holder.findView(R.id.time_tv);
            timeView.setText(new StringBuilder("报名时间：").append(DateUtil.formatDateTime(((TaskSubmission) data.get(position)).getFetchDateTime())));
            TextView statusView = (TextView) holder.findView(R.id.status_tv);
            statusView.setText(TaskStatus.getStatus(((TaskSubmission) item).getState()).getStatusStr());

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the cached view and history here means a page scrolled away and back is
        // inflated anew, and it shows the empty tip unless commentsByPosition is filled again.
        container.removeView((View) object);

        commentsByPosition.remove(position);
        viewCache.remove(position);
    }
}
