/*
 * Callbacks the pay screen implements, beyond the order success and error ones it inherits.
 */
package app.pay;

import app.model.Order;
import app.net.proxy.ApiCallback;

public interface PayView extends ApiCallback<Order> {

    void onLoaded();

    void showPayChannels(boolean isAllPay, boolean isWxPay);

    /**
     * The flag tells which request failed, -2 or -3 in the pay callbacks.
     */
    void showError(int flag, int errorCode, String errorMsg);

    void showEmpty();

    void showLoading();
}
