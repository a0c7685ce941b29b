/*
 * Callbacks for recharging: balance text, a success signal, which payment methods are offered and
 * the parsed payment info.
 */
package app.recharge;

import app.model.PayInfo;
import app.net.proxy.ApiCallback;

public interface RechargeView extends ApiCallback<String> {
    void showBalance(String balance);

    void onRechargeSuccess();

    void showPayMethods(boolean alipay, boolean wechat);

    void onPayResult(PayInfo payInfo);
}
