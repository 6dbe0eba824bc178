/*
 * Handles the reply to the logout request sent from the home drawer. Both outcomes hide the
 * loading shown at sign-out. An HTTP error is shown by the activity, while success sends a local
 * "logout" broadcast and leaves the rest of sign-out to whatever receivers listen for that action.
 */
package app.presenter.home;

import android.content.Intent;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;

import com.dorrimex.elvadex.home.HomeActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LogoutCallback extends ResultCallback {
  public final HomePresenter presenter;

  public LogoutCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onHttpError(int statusCode) {
    ((HomeActivity) presenter.view).accessPresenter.hideLoading();
    ((BaseActivity) presenter.view).showError(statusCode);
  }

  /**
   * The response body is ignored; reaching onSuccess is enough to broadcast the logout.
   */
  @Override public void onSuccess(Object notUsed) {
    ((HomeActivity) presenter.view).accessPresenter.hideLoading();
    Intent intent = new Intent("logout");
    // local broadcast so open screens can react to the logout
    LocalBroadcastManager.getInstance(presenter.getActivity()).sendBroadcast(intent);
  }
}
