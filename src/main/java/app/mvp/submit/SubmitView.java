/*
 * Lists the callbacks the submit presenter drives. They cover list, detail, count and header
 * results, plus the submit sequence: onUploadDone for each image step, then onUploading, then
 * onSubmitDone. onStart2, onError2 and onSuccess come from ApiCallback.
 */
package app.mvp.submit;

import app.model.CommentRequest;
import app.model.TaskAudit;
import app.model.TaskWithSteps;
import app.net.proxy.ApiCallback;

import java.util.List;

public interface SubmitView extends ApiCallback<TaskWithSteps> {
    void showTaskList(List<CommentRequest> taskList);

    void showDetailLoaded();

    void showProgress(int count);
    void showCount(Integer count);

    void showHeader(TaskAudit task);

    void onUploadDone();

    void onUploading();

    void onSubmitDone();
}
