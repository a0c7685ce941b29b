/*
 * Collects uploaded photo URLs and then files a new report. Each onNext appends one URL to the
 * tip-off request and reports progress against the photo count; onComplete turns the request into
 * JSON with Gson, wraps it with the business id, type and defendant in a new AppealRecord, and
 * sends it through launchProsecution. Upload errors reach the view with code 202, failures from
 * the API with the API's own code, and exceptions thrown in onComplete with -1.
 */
package app.mvp.report;

import app.model.AppealRecord;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.google.gson.Gson;
import com.zx.core.code.dialog.AA_TipOffDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TipOffSubmitObserver implements Observer {
    public final ReportPresenter presenter;
    public final AA_TipOffDialog.TipOffRequest tipOffInfo;
    public final List photos;
    public final String bizId;
    public final int type;
    /**
     * Boxed, so it may be null, and it is set on the record as is.
     */
    public final Integer defendant;

    public TipOffSubmitObserver(ReportPresenter presenter, AA_TipOffDialog.TipOffRequest tipOffInfo, List photos, String bizId, int type, Integer defendant) {
        this.presenter = presenter;
        this.tipOffInfo = tipOffInfo;

        this.photos = photos;
        this.bizId = bizId;
        this.type = type;
        this.defendant = defendant;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    // Each emitted item is the URL of one uploaded photo
    @Override
    public void onNext(Object o) {
        String s = (String) o;
        // The list is created on the first URL, so a request that arrives without one still
        // collects URLs.
        if(tipOffInfo.getUrls() == null)
            tipOffInfo.setUrls(new ArrayList<>());
        tipOffInfo.getUrls().add(s);
        // For 4 photos the first URL gives showUploadProgress(4, 1), and the last gives (4, 4).
        if(presenter.handler != null)
            presenter.handler.showUploadProgress(photos.size(), tipOffInfo.getUrls().size());
    }

    @Override
    public void onError(Throwable e) {
        if(presenter.handler != null)
            presenter.handler.onError2(202, e.getMessage());
    }

    // All uploads done: submit the report with the collected URLs
    @Override
    public void onComplete() {
        try {
            if(presenter.handler != null)
                presenter.handler.showLoading();

            Gson gson = new Gson();
            // Serialized only after every URL has been added, so the JSON carries the full list;
            // it becomes the record's plaintiff content.
            String details = gson.toJson(tipOffInfo);

            AppealRecord appealRecord = new AppealRecord();
            appealRecord.setBizId(bizId);
            appealRecord.setType(type);
            appealRecord.setDefendant(defendant);
            appealRecord.setPlaintiffContent(details);

            AppUtils.subscribe(((TaskApi)presenter.api).launchProsecution(appealRecord), new ApiObserver<Object>() {
                @Override
                public void onSuccess2(Object data) {
                    if(presenter.handler != null)
                        presenter.handler.onSubmitSuccess();
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if(presenter.handler != null)
                        presenter.handler.onError2(errorCode, errorMsg);
                }
            });
        } catch (Exception e) {
            if(presenter.handler != null)
                presenter.handler.onError2(-1, e.getMessage());
        }
    }
}
