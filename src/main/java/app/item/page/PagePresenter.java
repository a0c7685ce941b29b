/*
 * Presenter for PageView with no setup in onInit; PageCallback reads its handler to deliver
 * results.
 */
package app.item.page;

import app.net.api.ApiPresenter;

public class PagePresenter extends ApiPresenter<PageView> {
    public PagePresenter(PageView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
