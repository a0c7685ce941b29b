/*
 * Binds a HomeView to the ApiPresenter base and adds no behaviour of its own, since onInit is
 * empty.
 */
package app.mvp.home;

import app.net.api.ApiPresenter;

public class HomePresenter extends ApiPresenter<HomeView> {

    public HomePresenter(HomeView handler) {
        super(handler);
    }

    @Override
    public void onInit() {
    }
}
