/*
 * Handles the response to a vehicle-details request for the details screen. On an HTTP error it
 * hides the progress indicator and lets the activity show the status code. On success it dismisses
 * the fragment's loader and shows any error message. Otherwise it binds the returned vehicle,
 * writes formatted dates into the presenter's observable fields, and reveals the image row of each
 * recognized document. It reaches the fragment through viewModel.view, which must be a
 * VehicleDetailsFragment.
 */
package app.vehicle.list;

import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.UtilityDocumentModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.vehicle.add.VehicleDetailsFragment;
import app.util.time.AppUtils;

import java.util.ArrayList;

public class VehicleDetailsCallback extends ResultCallback {
    /**
     * Provides the fragment through view and the context for localized messages.
     */
    public final ViewUtilityVehicleDetailsViewModel viewModel;

    public VehicleDetailsCallback(ViewUtilityVehicleDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int statusCode) {

        // The error path hides the progress indicator, while the success path dismisses the
        // fragment's loader instead.
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        ((VehicleDetailsFragment) viewModel.view).loader.dismiss();

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            // Only this one code maps to a localized string; any other error text is shown
            // unchanged.
            if (response.errorMessage.equals("VEHICLE_NOT_FOUND_BY_ID")) {
                ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.vehicle_not_found_by_id), MDToast.TYPE_ERROR);
            }
            else {
                ((BaseFragment) viewModel.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        } else {
            AddUtilityVehicleModel result = (AddUtilityVehicleModel) response.result;
            ((VehicleDetailsFragment) viewModel.view).binding.setVehicle(result);
            // Dates are formatted only when the returned vehicle has an id. Otherwise the date
            // fields keep whatever values they held before.
            if (result.getVehicleId() != null) {
                ((VehicleDetailsFragment) viewModel.view).presenter.insuranceValidTillLive.set(AppUtils.formatDate(result.getInsuranceValidTill()));
                ((VehicleDetailsFragment) viewModel.view).presenter.permitValidTillLive.set(AppUtils.formatDate(result.getPermitValidTill()));
                ((VehicleDetailsFragment) viewModel.view).presenter.fitnessValidTillLive.set(AppUtils.formatDate(result.getVehicleFitnessValidTill()));
                ((VehicleDetailsFragment) viewModel.view).presenter.pucExpDateLive.set(AppUtils.formatDate(result.getPucExpDate()));
                ((VehicleDetailsFragment) viewModel.view).presenter.rcDateLive.set(AppUtils.formatDate(result.getRcDate()));
            }
            // Documents come from the response-model list first. When that list is null or empty,
            // the code falls back to getUtilityDocumentModels and hides the section; the next
            // block shows the section again if the fallback list has entries.
            ArrayList<UtilityDocumentModel> utilityDocumentModels = result.getUtilityVehicleDocumentResponseModels();
            if (utilityDocumentModels == null || utilityDocumentModels.size() == 0) {
                utilityDocumentModels = result.getUtilityDocumentModels();
                ((VehicleDetailsFragment) viewModel.view).binding.llVehicleDocumentDetails.setVisibility(View.GONE);
            }
            if (utilityDocumentModels != null && utilityDocumentModels.size() > 0) {
                ((VehicleDetailsFragment) viewModel.view).binding.llVehicleDocumentDetails.setVisibility(View.VISIBLE);
                // Each recognized document stores its URL on the fragment, loads its image into
                // the matching ImageView and makes its row visible. Unknown ids fall to default
                // and are ignored. A later document with the same id overwrites the earlier URL,
                // and rows for documents missing from the list are not touched.
                for (UtilityDocumentModel utilityDocumentModel : utilityDocumentModels) {

                    // document name ids: 9 RC book, 10 permit, 11 insurance, 12 fitness, 13 PUC
                    switch (utilityDocumentModel.getUtilityDocumentKeyModel().getDocumentNameId()) {
                        case 9:
                            ((VehicleDetailsFragment) viewModel.view).rcBookUrl = utilityDocumentModel.getUrl();
                            ((VehicleDetailsFragment) viewModel.view).loadDocumentImage(((VehicleDetailsFragment) viewModel.view).binding.ivRcBook, ((VehicleDetailsFragment) viewModel.view).rcBookUrl);
                            ((VehicleDetailsFragment) viewModel.view).binding.rlRcBook.setVisibility(View.VISIBLE);

                            break;
                        case 10:
                            ((VehicleDetailsFragment) viewModel.view).permitUrl = utilityDocumentModel.getUrl();
                            ((VehicleDetailsFragment) viewModel.view).loadDocumentImage(((VehicleDetailsFragment) viewModel.view).binding.ivPermit, ((VehicleDetailsFragment) viewModel.view).permitUrl);
                            ((VehicleDetailsFragment) viewModel.view).binding.rlPermit.setVisibility(View.VISIBLE);

                            break;
                        case 11:
                            ((VehicleDetailsFragment) viewModel.view).insuranceUrl = utilityDocumentModel.getUrl();
                            ((VehicleDetailsFragment) viewModel.view).loadDocumentImage(((VehicleDetailsFragment) viewModel.view).binding.ivInsurance, ((VehicleDetailsFragment) viewModel.view).insuranceUrl);
                            ((VehicleDetailsFragment) viewModel.view).binding.rlInsuranceDetails.setVisibility(View.VISIBLE);

                            break;
                        case 12:
                            ((VehicleDetailsFragment) viewModel.view).fitnessUrl = utilityDocumentModel.getUrl();
                            ((VehicleDetailsFragment) viewModel.view).loadDocumentImage(((VehicleDetailsFragment) viewModel.view).binding.ivFitness, ((VehicleDetailsFragment) viewModel.view).fitnessUrl);
                            ((VehicleDetailsFragment) viewModel.view).binding.rlFitnessDetails.setVisibility(View.VISIBLE);

                            break;
                        case 13:
                            ((VehicleDetailsFragment) viewModel.view).pucUrl = utilityDocumentModel.getUrl();
                            ((VehicleDetailsFragment) viewModel.view).loadDocumentImage(((VehicleDetailsFragment) viewModel.view).binding.ivPuc, ((VehicleDetailsFragment) viewModel.view).pucUrl);
                            ((VehicleDetailsFragment) viewModel.view).binding.rlPucDetails.setVisibility(View.VISIBLE);

                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
