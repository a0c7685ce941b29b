/*
 * Takes a page of announcement items, keeps only the pending ones (state 1) and passes them to the
 * records view. Failures go to the view's error handler.
 */
package app.mvp.records;

import app.model.AnnouncementItem;
import app.model.PageResult;
import app.net.request.ApiObserver;

import java.util.ArrayList;

public class RecordsCallback extends ApiObserver {
  public final RecordsPresenter presenter;

  public RecordsCallback(RecordsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess2(Object result) {
    PageResult<AnnouncementItem> page = (PageResult<AnnouncementItem>) result;
    if (presenter.handler != null) {
      // only records in state 1 are passed on
      ArrayList<AnnouncementItem> pending = new ArrayList<>();
      for (AnnouncementItem r: page.getRecords()) {
        if (r.getState() == 1) pending.add(r);
      }
      presenter.handler.showPendingRecords(pending);
    }
  }

  @Override public void onFailure(int code, String message) {
    if (presenter.handler != null) presenter.handler.onError2(code, message);
  }
}
