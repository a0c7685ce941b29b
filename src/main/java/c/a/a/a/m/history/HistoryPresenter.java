/*
 * Presenter for the history screen. onInit does no setup, and MessageSortCallback reads its
 * handler.
 */
package c.a.a.a.m.history;

import app.net.api.ApiPresenter;

public class HistoryPresenter extends ApiPresenter<HistoryView> {

  public HistoryPresenter(HistoryView view) {
    super(view);
  }

  @Override public void onInit() {
  }
}
