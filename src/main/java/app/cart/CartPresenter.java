/*
 * Loads the cart's item list through the task API and hands the records from the paged response to
 * the view, or reports a failure through its error callback.
 */
package app.cart;

import app.model.ClockRecord;
import app.model.PageResult;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

public class CartPresenter extends ApiPresenter<CartView> {

    public CartPresenter(CartView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    public void loadList() {
        // The request always uses the fixed arguments 20 and 1, so each call fetches the same
        // page; the inherited api field must be a TaskApi or the cast throws.
        AppUtils.subscribe(((TaskApi) api).getRecords(20, 1), new ApiObserver() {

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }

            @Override
            public void onSuccess2(Object object) {
                final PageResult<ClockRecord> page = (PageResult<ClockRecord>) object;
                if (handler != null) {
                    ((CartView) handler).showItems(page.getRecords());
                }
            }
        });
    }
}
