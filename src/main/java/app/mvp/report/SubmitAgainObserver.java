/*
 * Collects the URLs of uploaded photos and then resubmits an existing appeal record. Each onNext
 * appends one URL to the tip-off request's list and reports progress against the photo count;
 * onComplete serializes the whole request to JSON with Gson and sends it to one of three endpoints
 * chosen by the record's submit-again state. The request object is mutated across calls, so its
 * URL list grows with each emission and is sent as it stands when the stream completes. Errors in
 * the upload stream reach the view with code 202.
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

public class SubmitAgainObserver implements Observer {
    public final ReportPresenter presenter;
    public final AA_TipOffDialog.TipOffRequest tipOffInfo;
    /**
     * Only its size is read, as the total in progress reports.
     */
    public final List photos;
    public final AppealRecord submission;

    public SubmitAgainObserver(ReportPresenter presenter, AA_TipOffDialog.TipOffRequest tipOffInfo, List photos, AppealRecord appealRecord) {
        this.presenter = presenter;
        this.tipOffInfo = tipOffInfo;
        this.photos = photos;
        this.submission = appealRecord;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    // Each emitted item is the URL of one uploaded photo
    @Override
    public void onNext(Object o) {
        String s = (String) o;
        // The list is created on the first URL, so a request that arrives with no list still
        // collects URLs.
        if(tipOffInfo.getUrls() == null)
            tipOffInfo.setUrls(new ArrayList<>());
        tipOffInfo.getUrls().add(s);
        // With 3 photos the second URL gives showUploadProgress(3, 2); URLs already in the list
        // before this upload are counted in the done value too.
        if(presenter.handler != null)
            presenter.handler.showUploadProgress(photos.size(), tipOffInfo.getUrls().size());
    }

    @Override
    public void onError(Throwable e) {
        if(presenter.handler != null)
            presenter.handler.onError2(202, e.getMessage());
    }

    @Override
    public void onComplete() {
        try {
            if(presenter.handler != null)
                presenter.handler.showLoading();

            Gson gson = new Gson();
            String details = gson.toJson(tipOffInfo);

            // The endpoint depends on the record's submit-again state
            int submitAgainState = submission.getSubmitAgainState();
            // State 1 calls defendantAppeal, state 2 calls appealAgain, and any other value calls
            // submitAgain, each with the record's id and the JSON details.
            AppUtils.subscribe(
                    submitAgainState != 1
                            ? submitAgainState != 2
                                    ? ((TaskApi)presenter.api).submitAgain(submission.getId(), details)
                                    : ((TaskApi)presenter.api).appealAgain(submission.getId(), details)
                            : ((TaskApi)presenter.api).defendantAppeal(submission.getId(), details), new ApiObserver<Object>() {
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
