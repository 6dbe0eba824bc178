/*
 * Receives the Firebase instance ID result and passes its token to the auth client for
 * registration on the server. TokenUpdateCallback then records the outcome in the home presenter's
 * preferences.
 */
package app.presenter.home;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
  public final HomePresenter presenter;

  public TokenSuccessListener(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(InstanceIdResult instanceIdResult) {
    String newToken = instanceIdResult.getToken();
    presenter.authRepository
        .registerFirebaseToken(newToken, new TokenUpdateCallback(presenter));
  }
}
