/*
 * Drives the task submission screen: each method starts one TaskApi request through
 * AppUtils.subscribe and routes the outcome to the SubmitView handler, checking that the handler
 * is non-null before every callback so a detached view is skipped. submitTask is a two-stage
 * pipeline. On an io thread it compresses each local image step, uploads it to OSS and rewrites
 * that step's content to the remote URL. Back on the main thread it serialises the updated steps
 * with Gson and posts them. The inherited api field is cast to TaskApi in every method, so the
 * base must supply an object implementing that interface or the cast throws.
 */
package app.mvp.submit;

import android.text.TextUtils;

import app.model.CommentRequest;
import app.model.StepContent;
import app.model.TaskAudit;
import app.model.TaskWithSteps;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.callback.ResultListener;
import app.net.request.ApiObserver;
import app.net.response.ApiResponse;
import app.service.oss.OssManager;
import app.share.AppHelper;
import app.share.AppPrefs;
import app.util2.AppUtils;
import app.util2.Logger;

import com.alibaba.sdk.android.oss.model.OSSResult;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class SubmitPresenter extends ApiPresenter<SubmitView> {

    public SubmitPresenter(SubmitView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    /**
     * Asks the server for the task's count; a failure reaches the view as the value -2 through
     * showCount rather than through onError2.
     */
    public void fetchCount(String taskId) {
        Observable<ApiResponse<Integer>> count = ((TaskApi) api).checkFetch(taskId);
        AppUtils.subscribe(count, new ApiObserver<Integer>() {
            @Override
            protected void onFailure(int code, String msg) {
                if (handler != null) handler.showCount(-2);
            }

            @Override
            protected void onSuccess2(Integer integer) {
                if (handler != null) {
                    // Unlike CountCallback, a null result is passed straight through, since
                    // showCount takes a boxed Integer.
                    handler.showCount(integer);
                }
            }
        });
    }

    /**
     * Fetches one page of comment requests for the user; errors are only logged, so the view gets
     * no callback on failure.
     */
    public void loadTasks(String userId, int pageNum, int pageSize) {
        Observable<ApiResponse<List<CommentRequest>>> comments = ((TaskApi) api).listComments(userId, pageNum, pageSize);
        AppUtils.subscribe(comments, new ApiObserver<List<CommentRequest>>() {
            @Override
            protected void onFailure(int code, String msg) {
                Logger.error(Logger.tag, msg);
            }

            @Override
            protected void onSuccess2(List<CommentRequest> t) {
                if (handler != null) handler.showTaskList(t);

            }
        });
    }

    /**
     * onStart2 is sent before the request, so the view's start callback always precedes the
     * matching onError2 or showDetailLoaded; the returned string is ignored and only success
     * matters.
     */
    public void checkTask(String taskId) {
        if (handler != null) handler.onStart2();
        Observable<ApiResponse<String>> observable = ((TaskApi) api).fetchTask(taskId);
        AppUtils.subscribe(observable, new ApiObserver<String>() {
            @Override
            protected void onFailure(int code, String msg) {
                if (handler != null) handler.onError2(code, msg);
            }

            @Override
            protected void onSuccess2(String taskId) {
                if (handler != null) handler.showDetailLoaded();
            }
        });
    }

    /**
     * Loads the full task with its steps and hands it to the inherited onSuccess, bracketed by
     * onStart2 the same way as checkTask.
     */
    public void fetchInfo(String taskId) {
        if (handler != null) handler.onStart2();
        Observable<ApiResponse<TaskWithSteps>> observable = ((TaskApi) api).getTaskDetail(taskId);
        AppUtils.subscribe(observable, new ApiObserver<TaskWithSteps>() {
            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) handler.onError2(code, msg);
            }

            @Override
            protected void onSuccess2(TaskWithSteps task) {
                if (handler != null) handler.onSuccess(task);
            }
        });
    }

    /**
     * Fetches the last submitted audit without signalling start, and drops failures silently;
     * UploadCallback has the same result type but reports failure as showHeader(null).
     */
    public void fetchHeader(String taskId) {
        Observable<ApiResponse<TaskAudit>> observable = ((TaskApi) api).getLastSubmitOrder(taskId);
        AppUtils.subscribe(observable, new ApiObserver<TaskAudit>() {
            @Override
            protected void onFailure(int code, String msg) {
            }

            @Override
            protected void onSuccess2(TaskAudit task) {
                if (handler != null) handler.showHeader(task);
            }
        });
    }

    /**
     * Preconditions: contents must be non-null, and its steps are mutated in place, so the
     * caller's list ends up holding remote URLs; count is passed unchanged to the API. Example:
     * with one image step already starting with http and one local path, there is one upload but
     * two onUploadDone calls.
     */
    @SuppressWarnings("ConstantConditions")
    public void submitTask(Integer commentId, List<StepContent> contents, Integer count) {
        if (handler != null) handler.onStart2();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Steps are processed in order and the first failure returns, so later images are
                // not uploaded even though earlier ones already were.
                for (StepContent p : contents) {
                    if (p.isImg()) {
                        // Emitted before any checks, so onUploadDone fires once for every image
                        // step, including steps that are then skipped or fail.
                        emitter.onNext("上传图片:" + p.getContent());
                        // An empty path aborts the whole submission before any compression or
                        // upload of this step.
                        if (TextUtils.isEmpty(p.getContent())) {
                            emitter.onError(new Throwable(p.getContent() + ": 图片不存在，请重新选择。"));
                            return;
                        } else if (p.getContent().startsWith("http")) {
                            continue;
                        }
                        // Compression runs here on the io thread; the compressed file's name
                        // becomes the object name under the chosen prefix.
                        File compressedImageFile = AppHelper.saveCompressedImage(new File(p.getContent()), false);

                        // Release and pre-release hosts upload to the release folder, any other host to the test folder
                        String prefix;
                        switch (AppPrefs.getHost()) {
                            case "http://gateway.service.example/":
                            case "http://pre.service.example/":
                                prefix = "imgV4/release/taskSubmit";
                                break;
                            default:
                                prefix = "imgV4/test/taskSubmit";
                                break;
                        }
                        ResultListener<Long[]> mListener2 = new ResultListener<Long[]>() {

                            @Override
                            public void onResult(Long[] t) {

                            }
                        };
                        // The result is returned directly, so the checks below can stop the loop
                        // before the next step; a null result or any status other than 200 ends
                        // the stream with an error.
                        OSSResult r = AppUtils.uploadToOss(compressedImageFile.getAbsolutePath(), prefix, compressedImageFile.getName(), mListener2);
                        if (r == null) {
                            emitter.onError(new Throwable("图片上传失败，请重试！"));
                            return;
                        } else if (r.getStatusCode() != 200) {
                            emitter.onError(new Throwable("图片上传失败，错误码：" + r.getStatusCode() + " 请重试！"));
                            return;
                        }
                        // Replaces the local path with the URL built from the same prefix and
                        // name, so the JSON sent in onComplete references the uploaded file.
                        p.setContent(OssManager.buildFileUrl(prefix, compressedImageFile.getName()));
                    }
                }
                // Reached only when every image step was skipped or uploaded; it hands control to
                // onComplete, which sends the submit request.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                if (handler != null) handler.onUploadDone();
            }

            @Override
            public void onError(Throwable e) {
                Logger.reportError(e);
                // Upload-stage failures are logged through reportError and then reported to the
                // view with code -2 and the throwable's message.
                if (handler != null) handler.onError2(-2, e.getMessage());
            }

            @Override
            public void onComplete() {
                // Exceptions raised while building or subscribing the submit request are caught
                // and logged, so they never reach the observer chain.
                try {
                    // Marks the switch from the upload stage to the submit request.
                    if (handler != null) handler.onUploading();
                    Observable<ApiResponse<Object>> observable;
                    // Serialised only after the loop, so the JSON carries the rewritten URLs
                    // rather than the local paths.
                    observable = ((TaskApi) api).submitTask(commentId, new Gson().toJson(contents), count);
                    AppUtils.subscribe(observable, new ApiObserver<Object>() {
                        @Override
                        protected void onFailure(int code, String msg) {
                            if (handler != null) handler.onError2(code, msg);
                        }

                        @Override
                        protected void onSuccess2(Object o) {
                            if (handler != null) handler.onSubmitDone();
                        }
                    });
                } catch (Exception e) {
                    Logger.reportError(e);
                }
            }
        });
    }
}
