/*
 * Handles the reply to saving fuel sensor details. After hiding the progress dialog it collects
 * every problem the reply reports: a general error message becomes a toast. Each validation entry
 * is either written into the matching observable field of UpdateSelbeViaDetailsViewModel or shown
 * as a toast. Only a reply with neither kind of error shows the success message and finishes the
 * activity.
 */
package app.selbevia.details;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import java.util.Map;

public class UpdateSelbeViaCallback extends ResultCallback {

    public final UpdateSelbeViaDetailsViewModel viewModel;

    public UpdateSelbeViaCallback(UpdateSelbeViaDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int errorCode) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        viewModel.view.hideProgressIndicator();

        // Stays true only when both the error message and the validation map are empty; the two
        // checks run independently, so one reply can show both kinds.
        boolean success = true;

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            success = false;
            ((BaseFragment) viewModel.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }

        if (response.errorValidations != null && response.errorValidations.size() > 0) {
            success = false;
            for (Map.Entry<String, String> field : response.errorValidations.entrySet()) {
                String key = field.getKey();
                String value = field.getValue();

                switch (key){
                    // Entries under "common" are dropped without any message.
                    case "common":
                        break;
                    case "sensorName":
                        viewModel.sensorName.set(value);
                        break;
                    case "tankCap":
                        viewModel.tankCap.set(value);
                        break;
                    case "highFuel":
                        viewModel.highFuel.set(value);
                        break;
                    case "lowFuel":
                        viewModel.lowFuel.set(value);
                        break;
                    case "theftPeriod":
                        viewModel.theftPeriod.set(value);
                        break;
                    case "theftChangeValue":
                        viewModel.theftChangeValue.set(value);
                        break;
                    // Any other key is shown as an error toast instead of being bound to a field.
                    default:
                        ((BaseFragment) viewModel.view).showMessage(value, MDToast.TYPE_ERROR);
                }
            }
        }

        if(success){
            ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.fuel_sensor_details_updated_successfully), MDToast.TYPE_SUCCESS);
            // Finishes the whole hosting activity, not just this fragment.
            viewModel.getActivity().finish();
        }
    }
}
