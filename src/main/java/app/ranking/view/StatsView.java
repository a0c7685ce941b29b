/*
 * Receives statistics: a total and typed amounts as BigDecimal, a JSONObject detail, and a cleared
 * signal.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public interface StatsView extends ErrorHandler {
    void onCleared();

    void onDetail(JSONObject jSONObject);

    void onTotal(BigDecimal bigDecimal);

    void onAmount(BigDecimal bigDecimal, int type);
}
