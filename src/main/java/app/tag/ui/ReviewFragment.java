/*
 * A rating dialog, built from a Fragment, in which the user scores a task submission with stars
 * and tags. The constructor wires a rating bar held at one star or more, a tag flow layout filled
 * from a fixed tag list through TagAdapter with TagColorizer on tag taps, and RatingClickListener
 * on cancel (mode 0) and submit (mode 1). As a CommentView it gets showLoading, onSuccess and
 * onError2. Success closes the spinner and the dialog, shows a toast and posts an event to refresh
 * the task list with the pass status.
 */
package app.tag.ui;

import com.fenberel.android.kuaibang.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.comment.CommentPresenter;
import app.comment.CommentView;
import app.model.TaskSubmission2;
import app.share.KeyValue;
import app.task.status.TaskStatus;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;
import unnamed.RatingClickListener;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.sysaro.android.zxlib.view.flowlayout.TagFlowLayout;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;

public final class ReviewFragment extends BaseDialog implements CommentView {
    /**
     * ModelFactory gives this dialog to the presenter as its view, and the presenter is only built
     * on first use.
     */
    public final Lazy<CommentPresenter> presenter;
    public final ProgressDialog loadingDialog;
    public TaskSubmission2 task;
    /**
     * Tag positions in the flow layout match indices in this list, because TagAdapter renders it
     * in this order.
     */
    public final List<String> tags = kotlin.collections.CollectionsKt.listOf(new String[]{
            "审核快", "悬赏主态度好", "任务简单", "要求明确", "要求不明确",
            "超时风险", "审核久", "闪图不好截屏", "态度恶劣"});

    @Override
    public void showLoading() {
        this.loadingDialog.show();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_review;
    }

    @Override
    public void init() {
    }

    @Override
    public void onSuccess() {
        // loadingDialog is created in the constructor and is final, so no null check is needed
        // here.
        ProgressDialog loading = this.loadingDialog;
        loading.cancel();
        this.dismiss();
        AppUtils.showToast("评价成功！");
        // Subscribers listening for this key receive TASK_STATUS_PASS as the value.
        EventBus.getDefault().post(new KeyValue("REQUEST_MY_TASK_LIST_UPDATE", TaskStatus.TASK_STATUS_PASS));
    }

    @Override
    public void onError2(int code, String msg) {
        ProgressDialog loading = this.loadingDialog;
        loading.cancel();
        AppUtils.showToast(msg);
    }

    public ReviewFragment(Fragment fragment, TaskSubmission2 task) {
        super(fragment);
        ModelFactory factory = new ModelFactory(this);
        this.presenter = LazyKt.lazy(factory);
        this.loadingDialog = AppUtils.createProgressDialog(this.activity);
        // The rating bar, and the flowLayout, cancel_iv and submit_tv lookups further down, are
        // used without null checks, so fragment_review must contain all of them.
        SimpleRatingBar ratingBar = (SimpleRatingBar) this.findViewById(R.id.simpleRatingBar);
        ratingBar.setOnRatingBarChangeListener(MinRatingListener.INSTANCE);
        // One dp in pixels, which TagAdapter multiplies to size tag padding.
        final int tagSpacing = AppUtils.getOneDpPx();
        TagFlowLayout flowLayout = (TagFlowLayout) this.findViewById(R.id.flowLayout);
        if (flowLayout != null) {
            flowLayout.setAdapter(new TagAdapter(this, tagSpacing, this.tags));
        }

        ((TagFlowLayout) this.findViewById(R.id.flowLayout)).setOnTagClickListener(TagColorizer.INSTANCE);
        ((ImageView) this.findViewById(R.id.cancel_iv)).setOnClickListener(new RatingClickListener(0, this));
        ((TextView) this.findViewById(R.id.submit_tv)).setOnClickListener(new RatingClickListener(1, this));
        this.task = task;
    }
}
