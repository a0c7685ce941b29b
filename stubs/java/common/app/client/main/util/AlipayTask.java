// Stand-in for the Alipay payment SDK call (com.alipay.sdk.app.PayTask#payV2), which is not served
// here. No payment can be made: the person backs out of the pay page, so every order string is
// answered with Alipay's "cancelled by the user" result (resultStatus 6001) and the order stays unpaid.
package common.app.client.main.util;

import android.app.Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one Alipay payment for an order string and emits the SDK's result map (keys resultStatus,
 * result, memo), then completes.
 */
public class AlipayTask implements ObservableOnSubscribe<Map<String, String>> {

    public final Activity activity;
    public final String orderInfo;

    public AlipayTask(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, String>> emitter) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        emitter.onNext(result);
        emitter.onComplete();
    }
}
