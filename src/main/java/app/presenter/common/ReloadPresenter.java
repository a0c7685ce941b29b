/*
 * Binds a ControlView to BasePresenter for RefreshCallback and ReloadCallback to drive.
 */
package app.presenter.common;

import app.ranking.view.ControlView;
import app.user.api.BasePresenter;

public final class ReloadPresenter extends BasePresenter<ControlView> {
   public ReloadPresenter(ControlView view) {
      super(view);
   }
}
