/*
 * Shows a single party's details from the "maintenancePartyModel" argument, binding the model and
 * a MaintenancePartyPresenter into the layout. Nothing on this screen loads, so both progress
 * methods are empty.
 */
package app.maintenance.party;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.base.BaseFragment;
import app.ui.binding.MaintenanceDetailsBinding3;
import app.maintenance.party2.MaintenancePartyPresenter;
import app.maintenance.party2.MaintenancePartyPresenter.MaintenancePartyView;
import app.ui.input.LoadingDialog;

import androidx.databinding.DataBindingUtil;

public class MaintenancePartyDetailsFragment extends BaseFragment implements MaintenancePartyView {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.party_details);
        // This is the key that AddMaintenancePartyFragment.newInstance writes. This class has no
        // factory of its own, so the caller must set the arguments with this key, or getArguments
        // returns null.
        MaintenancePartyModel model = getArguments().getParcelable("maintenancePartyModel");
        MaintenanceDetailsBinding3 binding = (MaintenanceDetailsBinding3) DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_party_details, container, false);
        // The presenter is handed to the layout so that the bound views send their actions to it.
        MaintenancePartyPresenter presenter = new MaintenancePartyPresenter(this, this);
        binding.setMaintenancePartyModel(model);
        binding.setPresenter(presenter);

        ProgressDialog progressDialog = new LoadingDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        return binding.getRoot();
    }

    /*
     * The party comes in the arguments: nothing on this screen loads, so there is no progress to
     * show or hide.
     */

    @Override
    public void showProgressIndicator() {
    }

    @Override
    public void hideProgressIndicator() {
    }
}
