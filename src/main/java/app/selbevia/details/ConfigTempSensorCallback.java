/*
 * Handles the reply to a temperature sensor details request made from the list screen. Both
 * handlers hide the progress dialog first. An HTTP error goes to the hosting BaseActivity, and an
 * error message is shown as a toast while the list stays. A returned model opens
 * UpdateTempSensorDetailsFragment to edit it.
 */
package app.selbevia.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TemperatureSensorDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.sensor.ConfigSensorListFragment;
import app.sensor.UpdateTempSensorDetailsFragment;

public class ConfigTempSensorCallback extends ResultCallback {

    /**
     * The list screen's view model; its view is cast to ConfigSensorListFragment when a model
     * arrives.
     */
    public final ConfigSensorListViewModel fragment;

    public ConfigTempSensorCallback(ConfigSensorListViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHttpError(int errorCode) {
        fragment.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) fragment.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        fragment.view.hideProgressIndicator();

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) fragment.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            TemperatureSensorDetailsModel model = (TemperatureSensorDetailsModel) response.result;
            // Open the temperature sensor editor on the back stack
            Fragment listFragment = (ConfigSensorListFragment) fragment.view;
            Fragment detailsFragment = new UpdateTempSensorDetailsFragment();
            Bundle bundle = new Bundle();
            // The key must match the one UpdateTempSensorDetailsFragment reads in onCreateView.
            bundle.putParcelable("tempSensorModel", model);
            detailsFragment.setArguments(bundle);
            FragmentTransaction transaction = listFragment.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, detailsFragment, UpdateTempSensorDetailsFragment.class.getName());
            // The back stack entry lets the editor's onBackPressed, which UpdateTempSensorCallback
            // calls after a save, return to this list.
            transaction.addToBackStack(UpdateTempSensorDetailsFragment.class.getName());
            transaction.commit();
        }

    }
}
