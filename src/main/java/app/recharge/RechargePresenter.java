/*
 * Starts an app payment through TaskApi and routes the response to RechargeView according to its
 * pay type. recharge calls onStart2, subscribes to appPay with a fixed app id string, the amount,
 * id and pay type, and then either shows the data as a balance or parses it into PayInfo.
 */
package app.recharge;

import app.model.PayData;
import app.model.PayInfo;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.math.BigDecimal;

public class RechargePresenter extends ApiPresenter<RechargeView> {


    public RechargePresenter(RechargeView view) {
        super(view);
    }

    @Override
    public void detach() {

    }
    public void recharge(int payType, BigDecimal amount, Integer id) {
        if (view != null) {
            view.onStart2();
        }

        AppUtils.subscribe(((TaskApi) api).appPay("YOUR_WECHAT_APP_ID", amount, id, payType), new ApiObserver<PayData>() {
            @Override
            public void onSuccess2(PayData rp) {
                if (view != null) {
                    // Pay type 1 sends the data's string form to showBalance, pay type 2 reparses
                    // that same string into PayInfo, and any other type leaves the view untouched.
                    if (rp.getPayType() == 1) {
                        view.showBalance(rp.getData().toString());
                    } else if (rp.getPayType() == 2) {
                        // Going through toString and fromJson only yields a PayInfo if the data's
                        // string form is JSON matching PayInfo's fields.
                        PayInfo payInfo = new Gson().fromJson(rp.getData().toString(), PayInfo.class);
                        view.onPayResult(payInfo);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (view != null) {
                    // The server message gets a fixed failure label in front before reaching
                    // onError2.
                    view.onError2(code, "充值失败：" + message);
                }
            }
        });
    }

}
