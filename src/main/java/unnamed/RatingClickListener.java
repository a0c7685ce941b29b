/*
 * Handles clicks in a review dialog, choosing its behavior by an integer action code: 0 closes the
 * owning fragment, and 1 builds a comment from the selected tag and star rating and submits it. In
 * both handled actions the owner is used as a ReviewFragment, which supplies the tag flow layout,
 * rating bar, task, tags list and presenter. Submitting shows the presenter's loading view, then
 * passes the API call and a CommentCallback to AppUtils.subscribe.
 */
package unnamed;

import android.view.View;

import app.tag.ui.ReviewFragment;
import app.model.CommentRequest;
import app.model.TaskSubmission2;
import app.comment.CommentCallback;
import app.comment.CommentPresenter;
import app.comment.CommentView;
import app.net.api.TaskApi;
import app.ui.ids.ResourceIds;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.sysaro.android.zxlib.view.flowlayout.TagFlowLayout;

import java.util.Date;
import java.util.List;
import java.util.Set;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; only 0 and 1 are handled.
     */
    public final int action;
    public final Object owner;

    public RatingClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((ReviewFragment) this.owner).dismiss();
        } else if (action == 1) {
            Set<Integer> selectedList = ((TagFlowLayout) ((ReviewFragment) this.owner).findViewById(ResourceIds.flowLayout)).getSelectedList();
            // A null or empty selection stops here with a toast, so no request is built.
            if (selectedList == null || selectedList.size() < 1) {
                AppUtils.showToast("请选择评价哦~");
                return;
            }
            CommentRequest commentRequest = new CommentRequest();
            commentRequest.setCreateTime(DateUtil.format2(new Date()));
            // The rating is cast to int, so 3.5 stars is sent as 3.
            commentRequest.setStar((int) ((SimpleRatingBar) ((ReviewFragment) this.owner).findViewById(ResourceIds.simpleRatingBar)).getRating());
            TaskSubmission2 taskSubmission2 = ((ReviewFragment) this.owner).task;
            // Without a task, the request is sent with no task or order id set.
            if (taskSubmission2 != null) {
                commentRequest.setTaskId(taskSubmission2.getTaskId());
                commentRequest.setOrderId(taskSubmission2.getId());
            }
            if (AppUtils.firstOrNull(selectedList) != null) {
                List<String> list = ((ReviewFragment) this.owner).tags;
                Integer first = AppUtils.firstOrNull(selectedList);
                // The element firstOrNull returns is an index into the fragment's tags, so a
                // selection of 2 sends tags.get(2) as the content.
                commentRequest.setContent(list.get(first.intValue()));
                CommentPresenter value = ((ReviewFragment) this.owner).presenter.getValue();
                CommentView commentView = value.view;
                if (commentView != null) {
                    commentView.showLoading();
                }
                TaskApi api = value.api;
                if (api != null) {
                    AppUtils.subscribe(api.submitComment(commentRequest), new CommentCallback(value, commentRequest));
                }
                return;
            }
            // Reached when firstOrNull yields null, giving the same toast as an empty selection.
            AppUtils.showToast("请选择评价哦~");
        } else {
            // Any other action code ends in a thrown exception.
            throw null;
        }
    }
}
