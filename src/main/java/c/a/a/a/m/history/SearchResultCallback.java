/*
 * Forwards a page of announcement search results to the search view and turns the stored sort
 * order into the view's ascending flag. Failures go to onError2.
 */
package c.a.a.a.m.history;

import app.model.AnnouncementItem;
import app.model.PageResult;
import app.net.request.ApiObserver;

public class SearchResultCallback extends ApiObserver {
  public final SearchPresenter presenter;
  public final int sortOrder;

  public SearchResultCallback(SearchPresenter presenter, int sortOrder) {
    this.presenter = presenter;
    this.sortOrder = sortOrder;
  }

  @Override public void onSuccess2(Object result) {
    PageResult<AnnouncementItem> page = (PageResult<AnnouncementItem>) result;
    // Only sortOrder 1 means ascending; 0, 2 or any other value gives false.
    if (presenter.handler != null) presenter.handler.showResults(page.getRecords(), sortOrder == 1);
  }

  @Override public void onFailure(int code, String message) {
    if (presenter.handler != null) presenter.handler.onError2(code, message);
  }
}
