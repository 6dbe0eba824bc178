/*
 * Fills the third spinner of the compliance date filter, the vehicles, from the vehicle list reply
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

public class VehicleListCallback extends ResultCallback {
    public final VehicleDriverComplianceFilter filterModel;

    public VehicleListCallback(final VehicleDriverComplianceFilter filterModel) {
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
            // Unlike the driver and entity type callbacks, initVehicles and the adapter run even
            // for a null or empty result, so the spinner is rebound to whatever vehicles then
            // holds.
            filterModel.initVehicles();
            if (response.result != null && ((ArrayList) response.result).size() > 0) {
                filterModel.vehicles.addAll((ArrayList) response.result);
            }
            ComplianceDateFilterFragment fragment = (ComplianceDateFilterFragment) filterModel.view;
            // The spinner shows each vehicle by its toString, the ArrayAdapter default.
            ArrayAdapter adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_dark, filterModel.vehicles);
            fragment.binding.thirdSpinner.setAdapter(adapter);
        }
    }
}
