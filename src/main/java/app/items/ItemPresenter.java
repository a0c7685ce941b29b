/*
 * Presenter binding an ItemView to the API base class; it needs no initialization.
 */
package app.items;

import app.net.api.ApiPresenter;

public class ItemPresenter extends ApiPresenter<ItemView> {

    public ItemPresenter(ItemView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
