/*
 * Receives a VipProduct through onSubmit, plus errors through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import app.rank.model.VipProduct;

public interface SubmitView extends ErrorHandler {
    void onSubmit(VipProduct vipProduct);
}
