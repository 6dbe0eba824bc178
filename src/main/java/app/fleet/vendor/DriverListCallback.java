/*
 * Fills the second spinner of the compliance date filter, the drivers, from the driver list reply
 * after hiding the filter's progress indicator; an HTTP status or a non-empty error message is
 * shown instead. The filter model's view must be a ComplianceDateFilterFragment that is also a
 * BaseDialogFragment.
 */
package app.fleet.vendor;

import android.widget.ArrayAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.compliance.filter.ComplianceDateFilterFragment;

import java.util.ArrayList;

public class DriverListCallback extends ResultCallback {
    public final VehicleDriverComplianceFilter filterModel;

    public DriverListCallback(final VehicleDriverComplianceFilter filterModel) {
        this.filterModel = filterModel;
    }

    @Override
    public void onHttpError(final int statusCode) {
        filterModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) filterModel.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(final Object data) {
        ApiResponse response = (ApiResponse) data;
        filterModel.view.hideProgressIndicator();
        boolean noError = true;
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseDialogFragment) filterModel.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            noError = false;
        }
        if (noError) {
            // A null or empty list leaves drivers and the spinner untouched.
            if (response.result != null && ((ArrayList) response.result).size() > 0) {
                // initDrivers runs before addAll so the new rows go into the list the adapter is
                // built on.
                filterModel.initDrivers();
                filterModel.drivers.addAll((ArrayList) response.result);
                ComplianceDateFilterFragment fragment = (ComplianceDateFilterFragment) filterModel.view;
                // Each driver appears through its toString, the ArrayAdapter default.
                ArrayAdapter adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_dark, filterModel.drivers);
                fragment.binding.secondSpinner.setAdapter(adapter);
            }
        }
    }
}
