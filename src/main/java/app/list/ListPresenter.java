/*
 * Presenter bound to the list view; it declares no requests and its init is empty.
 */
package app.list;

import app.net.api.ApiPresenter;

public class ListPresenter extends ApiPresenter<ListView> {

    public ListPresenter(ListView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
