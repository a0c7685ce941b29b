/*
 * Fetches the pull-history records for an id through TaskApi and relays start, success and error
 * to an ApiCallback view. loadCategories signals onStart2 first, then subscribes, and the
 * anonymous observer forwards the list or the error only while the view field is non-null.
 */
package app.category;

import app.model.RedPacketPull;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.proxy.ApiCallback;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.List;

public class CategoryPresenter extends ApiPresenter<ApiCallback<List<RedPacketPull>>> {
    public CategoryPresenter(ApiCallback<List<RedPacketPull>> view) {
        super(view);
    }
    @Override
    public void detach() {

    }
    public void loadCategories(Integer id) {
        // A null view skips the start signal but does not stop the request.
        if (view != null) {
            view.onStart2();
        }
        // The cast throws ClassCastException if the inherited api is not a TaskApi.
        AppUtils.subscribe(((TaskApi) api).listPullHistory(id), new ApiObserver<List<RedPacketPull>>() {
            @Override
            public void onSuccess2(List<RedPacketPull> result) {
                if (view != null) {
                    view.onSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.onError2(code, msg);
                }
            }
        });
    }

}
