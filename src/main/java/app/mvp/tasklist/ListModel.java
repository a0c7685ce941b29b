/*
 * JsonPresenter bound to a ListLoadView; it adds only a constructor.
 */
package app.mvp.tasklist;

import app.net.api.JsonPresenter;

public final class ListModel extends JsonPresenter<ListLoadView> {


    public ListModel(ListLoadView view) {
        super(view);
    }

}
