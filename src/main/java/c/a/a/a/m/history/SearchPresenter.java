/*
 * Presenter for the search screen. onInit does no setup, and SearchResultCallback reads its
 * handler.
 */
package c.a.a.a.m.history;

import app.net.api.ApiPresenter;

public class SearchPresenter extends ApiPresenter<SearchView> {

  public SearchPresenter(SearchView view) {
    super(view);
  }

  @Override public void onInit() {
  }
}
