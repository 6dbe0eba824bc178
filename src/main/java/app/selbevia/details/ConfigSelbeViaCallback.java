/*
 * Handles the reply to the sensor list request that ConfigSensorListFragment starts after showing
 * its progress dialog. Both handlers hide that dialog first. An HTTP error goes to the hosting
 * BaseActivity, and an error message in the reply opens a dialog whose OK button leaves the
 * screen. Otherwise the returned list fills the fragment's RecyclerView.
 */
package app.selbevia.details;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ConfigureSelbeViaModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.sensor.ConfigSensorListDialogListener;
import app.sensor.ConfigSensorListFragment;
import app.sensor.adapter.ConfigSensorListAdapter;

import java.util.ArrayList;

public class ConfigSelbeViaCallback extends ResultCallback {

    /**
     * The list screen's view model; its view field is the ConfigSensorListFragment, cast back
     * below to reach the activity and the binding.
     */
    public final ConfigSensorListViewModel fragment;

    public ConfigSelbeViaCallback(ConfigSensorListViewModel fragment) {
        this.fragment = fragment;
    }

    /**
     * Hiding the dialog first keeps it from staying up over the error; the casts need the view to
     * be a BaseFragment attached to a BaseActivity.
     */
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
            // Non-cancelable dialog; confirming it leaves the screen
            ConfigSensorListFragment listFragment = (ConfigSensorListFragment) fragment.view;
            AlertDialog.Builder builder = new AlertDialog.Builder(listFragment.getActivity(), R.style.AlertDialogTheme);
            builder.setMessage(response.errorMessage);
            builder.setPositiveButton(R.string.ok, new ConfigSensorListDialogListener(listFragment));
            builder.setCancelable(false);
            builder.show();
        } else {
            // Unchecked cast; the result must be a list of ConfigureSelbeViaModel.
            ArrayList<ConfigureSelbeViaModel> model = (ArrayList<ConfigureSelbeViaModel>) response.result;
            ConfigSensorListFragment listFragment = (ConfigSensorListFragment) fragment.view;
            // The fragment itself is passed to the adapter as its ConfigSensorListener, which each
            // row binding receives.
            listFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(listFragment.getActivity()));
            listFragment.binding.recyclerView.setAdapter(new ConfigSensorListAdapter(model, listFragment));
        }
    }
}
