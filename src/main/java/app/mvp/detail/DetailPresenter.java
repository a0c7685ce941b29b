/*
 * Presenter for the detail screen; it only hands its view to the base class and does nothing at
 * init.
 */
package app.mvp.detail;

import app.net.api.ApiPresenter;

public class DetailPresenter extends ApiPresenter<DetailView> {

    public DetailPresenter(DetailView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }


}
