/*
 * Receives one string per uploaded image and appends it to the list shared with SubmitPresenter,
 * keeping the order of emission. On completion, it sends the id, flag, game and the list as a JSON
 * array through confirmTask, and UploadCallback handles the reply. An upload error is reported as
 * code -1. Under the RxJava Observer contract, onComplete never follows onError, so a failed
 * upload never reaches confirmTask.
 */
package app.post.submit;

import app.net.api.TaskApi;
import app.util2.AppUtils;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Collects the uploaded image URLs and submits them once every upload has completed.
 */
public class UploadObserver implements Observer<String> {
    public final String game;
    public final List<String> list;
    public final String id;
    public final SubmitPresenter presenter;
    public final boolean e;

    /**
     * The Disposable is not kept, so the upload cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    public UploadObserver(SubmitPresenter presenter, List<String> list, String id, boolean e, String game) {
        this.presenter = presenter;
        this.list = list;
        this.id = id;
        this.e = e;
        this.game = game;
    }

    @Override
    public void onNext(String sdcard) {
        list.add(sdcard);
    }

    @Override
    public void onError(Throwable e) {
        // The message comes from the throwable and may be null.
        if (presenter.handler != null) {
            presenter.handler.onError2(-1, e.getMessage());
        }
    }

    /**
     * Gson encodes the collected list, so two results "a" and "b" become ["a","b"] and a list with
     * no results becomes [].
     */
    @Override
    public void onComplete() {
        // 上传图片列表数据
        AppUtils.subscribe(((TaskApi) presenter.api).confirmTask(id, e, game, new Gson().toJson(list)), new UploadCallback(this));
    }
}
