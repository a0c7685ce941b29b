/*
 * Contract for the submit screen. onSuccess, inherited from ApiCallback with a Boolean, receives
 * the flag that UploadCallback passes after confirmation.
 */
package app.post.submit;

import app.model.ReviewItem;
import app.model.TaskSubmission;
import app.net.proxy.ApiCallback;

import java.util.List;

public interface SubmitView extends ApiCallback<Boolean> {

    void showLoading(String s);

    void finishSubmit();

    void showDetail(ReviewItem item);

    void showId(int id);

    void showList(int type, List<TaskSubmission> items);
}
