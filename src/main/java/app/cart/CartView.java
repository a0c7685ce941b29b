/*
 * Callbacks the cart screen implements: a record list, a cart summary, and errors inherited from
 * the error handler.
 */
package app.cart;

import app.model.ClockRecord;
import app.model.JointBetSummary;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface CartView extends ErrorHandler {

    /**
     * 显示列表
     */
    void showItems(List<ClockRecord> summary);

    /**
     * 显示购物车汇总信息
     */
    void showSummary(JointBetSummary summary);
}
