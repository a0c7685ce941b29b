/*
 * Handles a payment result on the daily sign screen. It reads the pay type and amount from the
 * result map and shows a processing toast through the presenter's view when one is attached. It
 * then subscribes the joinActivity request with a callback that reports back to the same
 * presenter.
 */
package app.activity.callback;

import app.mvp.signin.EnrollSuccessCallback;
import app.mvp.signin.SignInPresenter;
import app.mvp.signin.SignInView;
import app.net.api.TaskApi;
import app.net.callback.ResultListener;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.zx.core.code.activity.DailySignActivity;

import java.math.BigDecimal;
import java.util.Map;

public class DailySignPayCallback implements ResultListener {
    public final DailySignActivity activity;

    public DailySignPayCallback(DailySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object param) {
        //支付结果回调
        Map<String, Object> map1 = (Map<String, Object>) param;
        SignInPresenter presenter = (SignInPresenter) activity.presenter;
        // The map must hold payType as an Integer and money as a BigDecimal, or these casts throw
        // ClassCastException.
        Integer payType = (Integer) map1.get("payType");
        BigDecimal money = (BigDecimal) map1.get("money");
        ErrorHandler view = presenter.view;
        if (view != null) {
            ((SignInView) view).showToast("处理中...");
        }
        AppUtils.subscribe(((TaskApi) presenter.model).joinActivity(payType, money), new EnrollSuccessCallback(presenter));
    }
}
