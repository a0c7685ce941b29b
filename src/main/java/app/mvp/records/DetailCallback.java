/*
 * Receives a red-pack detail response and hands it to the records presenter's view as a
 * RedPackDetail. Failures pass the code and message to onError2, and both results are dropped
 * while handler is null.
 */
package app.mvp.records;

import app.model.RedPackDetail;
import app.net.request.ApiObserver;

public class DetailCallback extends ApiObserver {
  public final RecordsPresenter presenter;

  public DetailCallback(RecordsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess2(Object result) {
    RedPackDetail detail = (RedPackDetail) result;
    if (presenter.handler != null) presenter.handler.showDetail(detail);
  }

  @Override public void onFailure(int code, String message) {
    if (presenter.handler != null) presenter.handler.onError2(code, message);
  }
}
