/*
 * Presenter base that builds its FragmentViewModel with no fragment.
 */
package elvadex.ui.dialog.presenter;

import app.base.FragmentViewModel;

public class BasePresenter extends FragmentViewModel {

  /** Initializing methods */

  protected BasePresenter() {
    super(null);
  }
}
