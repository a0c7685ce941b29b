/*
 * Callbacks the records screen implements: raw JSON records, filtered pending announcements, a
 * loading message and a red-pack detail, plus the inherited error handler.
 */
package app.mvp.records;

import app.model.AnnouncementItem;
import app.model.RedPackDetail;
import app.net.proxy.ErrorHandler;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface RecordsView extends ErrorHandler {
  void showRecords(List<JSONObject> pending);

  void showPendingRecords(List<AnnouncementItem> pending);

  void showLoading(String text);

  void showDetail(RedPackDetail detail);
}
