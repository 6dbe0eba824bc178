/*
 * Marks the push token as saved in preferences when the server reports success.
 */
package app.presenter.home;

import app.api.handlers.ResultCallback;

public class TokenUpdateCallback extends ResultCallback {
  public final HomePresenter presenter;

  public TokenUpdateCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object result) {
    // The result must be a Boolean, since a null would throw on unboxing; false leaves the saved
    // flag unchanged.
    boolean success = (Boolean) result;
    if (success) {
      presenter.viewModel.setFirebaseTokenSaved(true);
    }
  }

  /**
   * HTTP errors are ignored, so the saved flag keeps its earlier value.
   */
  @Override public void onHttpError(int statusCode) {

  }
}
