/*
 * Binds UserApi requests to a CategoryView, which TaskHomeListCallback reports into.
 */
package app.presenter.common;

import app.user.api.BasePresenter;
import app.ranking.view.CategoryView;

public final class TaskListPresenter extends BasePresenter<CategoryView> {
    public TaskListPresenter(CategoryView categoryView) {
        super(categoryView);
    }
}
