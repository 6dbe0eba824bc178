/*
 * Handles the reply to saving temperature sensor details. It hides the progress dialog and shows
 * any error message as a toast. Validation messages for sensorName, lowTemp and highTemp go into
 * the view model's matching fields, and other keys are shown as toasts. With no errors of either
 * kind it shows a success toast and goes back, which pops the editor that ConfigTempSensorCallback
 * put on the back stack.
 */
package app.selbevia.details;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.sensor.UpdateTempSensorDetailsFragment;

import java.util.Map;

public class UpdateTempSensorCallback extends ResultCallback {

    public final UpdateTempSensorDetailsViewModel viewModel;

    public UpdateTempSensorCallback(UpdateTempSensorDetailsViewModel viewModel) {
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

        // Either check clears this, so a reply with both an error message and validation entries
        // shows both and still counts as a failure.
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
                    case "sensorName":
                        viewModel.sensorName.set(value);
                        break;
                    case "lowTemp":
                        viewModel.lowTemp.set(value);
                        break;
                    case "highTemp":
                        viewModel.highTemp.set(value);
                        break;
                    // Unlike the fuel sensor callback there is no "common" case here, so such an
                    // entry appears as a toast.
                    default:
                        ((BaseFragment) viewModel.view).showMessage(value, MDToast.TYPE_ERROR);
                }
            }
        }

        if(success){
            ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.temp_sensor_details_updated_successfully), MDToast.TYPE_SUCCESS);
            ((UpdateTempSensorDetailsFragment) viewModel.view).getActivity().onBackPressed();
        }
    }
}
