/*
 * Extends ApiPresenter rather than BasePresenter like its neighbours, and drives a CountView for
 * the password callbacks.
 */
package app.presenter.common;

import app.net.api.ApiPresenter;
import app.ranking.view.CountView;

public final class PasswordPresenter extends ApiPresenter<CountView> {
    public PasswordPresenter(CountView countView) {
        super(countView);
    }
}
