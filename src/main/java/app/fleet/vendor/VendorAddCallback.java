/*
 * Handles the server reply to an add-vendor request made for a VendorListPresenter. Whether the
 * call fails at the HTTP level or returns a reply, the presenter's progress indicator is hidden
 * first. Errors are shown as toasts. A successful result is passed to a new AddVendorFragment,
 * which replaces the container after the back stack is cleared.
 */
package app.fleet.vendor;

import android.os.Bundle;

import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.vendor.compliance.AddVendorFragment;

import java.util.Map;

public class VendorAddCallback extends ResultCallback {
  public final VendorListPresenter presenter;

  public VendorAddCallback(VendorListPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onHttpError(int httpError) {
    // The status code goes to the hosting BaseActivity, so presenter.view must be a BaseFragment
    // attached to one.
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpError);
  }

  @Override
  public void onSuccess(Object object) {
    // The progress indicator is hidden before the response is checked, so also on error.
    ApiResponse<AddVendorModel> response = (ApiResponse<AddVendorModel>) object;
    presenter.view.hideProgressIndicator();
    if (StringUtils.isNotEmpty(response.errorMessage)) {
      ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
      // Each validation message becomes its own error toast; the keys are not shown.
      for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
        ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
      }
    } else {
      // A response with no errors and a null result does nothing beyond hiding the progress indicator.
      if (response.result != null) {
        AddVendorModel addVendorModel = response.result;
        AddVendorFragment addVendorFragment = new AddVendorFragment();
        Bundle bundle = new Bundle();
        // The new fragment gets the model only through this Parcelable argument.
        bundle.putParcelable("addVendorModel", addVendorModel);
        addVendorFragment.setArguments(bundle);
        VendorListPresenter.replaceFragment(presenter, addVendorFragment);
      }
    }
  }
}
