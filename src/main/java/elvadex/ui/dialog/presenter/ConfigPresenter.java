/*
 * Presenter tied to a fragment that only keeps a ConfigListener, an interface that declares no
 * methods.
 */
package elvadex.ui.dialog.presenter;

import androidx.fragment.app.Fragment;

import app.base.FragmentViewModel;

public class ConfigPresenter extends FragmentViewModel {

  /** Own state and callbacks */

  public ConfigListener listener;

  public interface ConfigListener {

  }

  /** Initializing methods */

  public ConfigPresenter(Fragment fragment, ConfigListener listener) {
    super(fragment);
    this.listener = listener;
  }
}
