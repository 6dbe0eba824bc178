/*
 * Handles the answer to a time zone update: hides progress, then shows an error message, or on a
 * true result confirms the change, tells the dialog's listener the new zone key and closes the
 * dialog.
 */
package elvadex.ui.dialog.presenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.dialogs.ChangeTimeZoneDialogFragment;
import app.export.StringUtils;

public class TimeZoneUpdateCallback extends ResultCallback {
  public final TimeZonePresenter presenter;

  public TimeZoneUpdateCallback(TimeZonePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object responseObject) {
    ApiResponse response = (ApiResponse) responseObject;
    ((ChangeTimeZoneDialogFragment) presenter.view).hideProgress();
    if (StringUtils.isNotEmpty(response.errorMessage)) {
      ((BaseDialogFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    } else {
      // With no error message, only a true result counts as success.
      boolean success = Boolean.TRUE.equals(response.result);
      if (success) {
        ChangeTimeZoneDialogFragment dialog = (ChangeTimeZoneDialogFragment) presenter.view;
        dialog.showMessage(dialog.getString(R.string.time_zone_updated), MDToast.TYPE_SUCCESS);
        // The key comes from the dialog's current selection, not from the answer.
        dialog.listener.onTimeZoneSelected(dialog.getSelectedTimeZone().getTimeZoneKey());
        dialog.dismiss();
      } else {
        BaseDialogFragment dialog = (BaseDialogFragment) presenter.view;
        // A false or missing result with no error message shows the dialog's error text for code
        // -1.
        dialog.showMessage(dialog.getErrorMessage(-1), MDToast.TYPE_ERROR);
      }
    }
  }

  /**
   * HTTP failures take their text from the activity, which must be a BaseActivity.
   */
  @Override public void onHttpError(int errorCode) {
    ((ChangeTimeZoneDialogFragment) presenter.view).hideProgress();
    String message = ((BaseActivity) ((BaseDialogFragment) presenter.view).getActivity()).getErrorMessage(errorCode);
    ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
  }
}
