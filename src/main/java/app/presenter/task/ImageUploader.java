/*
 * Acts as an RxJava source that uploads the local images referenced by a task's steps to object
 * storage. It rewrites each step's content from a local path to a file URL built from the folder
 * and the file name. Steps are walked in order, and each image step emits a start message and,
 * once stored, a done message. The stream completes only after the loop ends. The first missing
 * file, failed upload or exception ends the stream with an error, and any steps already uploaded
 * keep their new URLs.
 */
package app.presenter.task;

import android.text.TextUtils;

import app.model.TaskStep;
import app.model.TaskWithSteps;
import app.net.callback.ResultListener;
import app.service.oss.OssManager;
import app.share.AppHelper;
import app.share.AppPrefs;
import app.util2.AppUtils;
import app.util2.Logger;

import com.alibaba.sdk.android.oss.model.OSSResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public class ImageUploader implements ObservableOnSubscribe<String> {
    public final TaskWithSteps task;

    public ImageUploader(UploadPresenter uploadPresenter, TaskWithSteps task) {
        this.task = task;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

        List<TaskStep> steps = task.getSteps();
        File file = null;
        try {
            for (TaskStep step : steps) {

                // Only steps of type 2, 3 or 6 are read as image paths; other steps pass through
                // untouched.
                if (step.getType() == 2 || step.getType() == 3 || step.getType() == 6) {
                    emitter.onNext("上传图片:" + step.getContent());
                    if (TextUtils.isEmpty(step.getContent())) {
                        emitter.onError(new Throwable(step.getTitle() + ": 图片不存在，请重新选择。"));
                        return;
                    }
                    // Content already starting with http counts as uploaded and is skipped, so a
                    // run that retries after a partial failure does not upload those images again.
                    if (step.getContent().startsWith("http")) continue;
                    file = new File(step.getContent());
                    if (!file.exists()) {
                        emitter.onError(new Throwable(step.getTitle() + ": 图片不存在，请重新选择。"));
                        return;
                    }

                    // Types 3 and 6 pass true to the compression call and type 2 passes false; the
                    // compressed file's name becomes the object name.
                    file = AppHelper.saveCompressedImage(file, step.getType() == 3 || step.getType() == 6);
                    String folder;
                    // release and pre-release hosts share the release folder, all others use the test folder
                    switch (AppPrefs.getHost()) {
                        case "http://gateway.taskhub.example/":
                        case "http://pre.taskhub.example/": {
                            folder = "imgV4/release/task";
                            break;
                        }
                        default: {
                            folder = "imgV4/test/task";
                            break;
                        }
                    }
                    // The result comes back from the call itself and is checked below; the
                    // progress listener does nothing.
                    OSSResult result = AppUtils.uploadToOss(file.getAbsolutePath(), folder, file.getName(), new ResultListener<Long[]>() {
                        @Override
                        public void onResult(Long[] result) {
                        }
                    });

                    if (result == null) {
                        emitter.onError(new Throwable("图片上传失败，请重试！"));
                        return;
                    }
                    // Only status 200 counts as success; any other code is put into the error
                    // text.
                    if (result.getStatusCode() != 200) {
                        emitter.onError(new Throwable("图片上传失败，错误码：" + result.getStatusCode() + " 请重试！"));
                        return;
                    }
                    step.setContent(OssManager.buildFileUrl(folder, file.getName()));
                    emitter.onNext("上传完成:" + step.getContent());
                }
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(new Throwable("图片上传异常，请重试！"));
            Logger.reportError(e);
        }

    }
}
