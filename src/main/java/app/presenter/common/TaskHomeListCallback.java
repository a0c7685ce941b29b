/*
 * Delivers a list of Task objects to the TaskListPresenter's CategoryView through onCategories,
 * and failures through onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.CategoryView;

import app.model.Task;

import java.util.ArrayList;

public final class TaskHomeListCallback extends ApiObserver<ArrayList<Task>> {
    public final TaskListPresenter presenter;

    public TaskHomeListCallback(TaskListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String errMsg) {
        CategoryView categoryView = this.presenter.handler;
        if (categoryView != null) {
            categoryView.onError2(code, errMsg);
        }
    }

    @Override
    public void onSuccess2(ArrayList<Task> arrayList) {
        // A null list is skipped without any view call, whereas an empty list is still passed on
        // to onCategories.
        if (arrayList != null) {
            CategoryView categoryView = this.presenter.handler;
            if (categoryView != null) {
                categoryView.onCategories(arrayList);
            }
        }
    }
}
