/*
 * Presenter for the submit screen. submit runs a chain: AppUtils.uploadImages uploads the chosen
 * media, UploadObserver gathers the resulting strings and calls confirmTask when uploads finish,
 * and UploadCallback reports the outcome to the view. loadList fetches all orders and hands them
 * to the view tagged with the caller's type.
 */
package app.post.submit;

import app.model.TaskSubmission;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SubmitPresenter extends ApiPresenter<SubmitView> {

    public SubmitPresenter(SubmitView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

    /**
     * id, e and game are not used here; they are carried by UploadObserver to the final
     * confirmTask request.
     */
    public void submit(String id, boolean e, String game, List<LocalMedia> urls) {
        if (handler != null) {
            handler.showLoading("正在提交...");
        }
        // A new list per call keeps results from an earlier submission out of this one;
        // UploadObserver fills it as each upload emits.
        final List<String> list = new ArrayList<>();
        AppUtils.uploadImages(urls, true, new UploadObserver(this, list, id, e, game));
    }


    public void loadList(final int type, Integer appId, Integer i, Integer rank) {
        // When api is null, no request is made and the view receives neither a list nor an error.
        if (api != null) {
            AppUtils.subscribe(((TaskApi) api).listAllOrders(appId, i, rank), new ApiObserver() {
                @Override
                public void onSuccess2(Object data) {
                    List<TaskSubmission> items = (List<TaskSubmission>) data;
                    if (handler != null) {
                        // type is echoed back unchanged, so the view can tell which of its lists
                        // the items belong to.
                        handler.showList(type, items);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (handler != null) {
                        handler.onError2(code, msg);
                    }
                }
            });
        }
    }
}
