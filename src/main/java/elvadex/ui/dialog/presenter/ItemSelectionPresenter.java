/*
 * Turns a picked list position into a report download choice by closing the dialog and passing the
 * position on.
 */
package elvadex.ui.dialog.presenter;

import androidx.fragment.app.Fragment;

import app.base.FragmentViewModel;
import app.dialogs.DownloadReportDialogFragment;

public class ItemSelectionPresenter extends FragmentViewModel {

  /** Own state and callbacks */

  public interface ItemSelectionView {

  }

  public ItemSelectionView view;

  /** Initializing methods */

  public ItemSelectionPresenter(Fragment fragment, ItemSelectionView view) {
    super(fragment);
    this.view = view;
  }

  public void onItemSelected(int itemPosition) {
    // The view must be a DownloadReportDialogFragment, or this cast throws.
    DownloadReportDialogFragment dialog = (DownloadReportDialogFragment) this.view;
    dialog.dismiss();
    dialog.listener.onDownloadReportType(itemPosition);
  }
}
