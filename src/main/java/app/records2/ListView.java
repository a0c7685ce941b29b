/*
 * View contract for red packet records: the list with a flag, a pulled detail or a count, each
 * paired with its RedPackDetail, and loading indicators.
 */
package app.records2;

import app.model.RedPackDetail;
import app.model.RedPacketPull;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface ListView extends ErrorHandler {

    void showRecords(List<RedPackDetail> records, boolean canloadMore);

    void showDetail(RedPackDetail params, RedPacketPull detail);

    void showCount(Integer count, RedPackDetail params);

    void hideLoading();

    void showLoading();
}
