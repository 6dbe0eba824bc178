/*
 * Handles the server reply to a vendor delete request and always hides the presenter's progress
 * indicator first. HTTP failures go to the hosting activity's error display. A normal reply shows
 * its errors as toasts, or shows a success toast and puts a fresh VendorListFragment in the
 * container with the back stack cleared, or shows a failure toast.
 */
package app.fleet.vendor;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.vendor.compliance.VendorListFragment;

import java.util.Map;

public class VendorDeleteCallback extends ResultCallback {
  public final VendorListPresenter presenter;

  public VendorDeleteCallback(VendorListPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onHttpError(int httpError) {
    // The status code is passed to BaseActivity.showError; presenter.view must be a BaseFragment
    // in a BaseActivity for these casts.
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpError);
  }

  @Override
  public void onSuccess(Object object) {
    // The progress indicator is hidden whatever the outcome. A general error message wins over field
    // validations, and a success message is shown only when neither is present.
    ApiResponse<Boolean> response = (ApiResponse<Boolean>) object;
    presenter.view.hideProgressIndicator();
    if (StringUtils.isNotEmpty(response.errorMessage)) {
      ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
      // Each validation message becomes its own error toast, in the map's iteration order.
      for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
        ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
      }
    } else if (Boolean.TRUE.equals(response.result)) {
      ((BaseFragment) presenter.view)
          .showMessage(presenter.getContext().getString(R.string.vendor_deleted_successfully), MDToast.TYPE_SUCCESS);

      // Reached only when result is Boolean.TRUE; a null or false result falls through to the
      // failure toast below.
      VendorListFragment vendorListFragment = new VendorListFragment();
      VendorListPresenter.replaceFragment(presenter, vendorListFragment);
    } else {
      ((BaseFragment) presenter.view)
          .showMessage(presenter.getContext().getString(R.string.vendor_deleted_failure), MDToast.TYPE_ERROR);
    }
  }
}
