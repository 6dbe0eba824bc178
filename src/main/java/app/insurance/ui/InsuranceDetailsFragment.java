/*
 * Read-only screen for one insurance. onCreateView takes the parcelled model from the arguments,
 * builds the view model and gives it the same model, then binds both to the layout, so the
 * layout's buttons reach the view model through the binding. The progress controller backs the
 * indicator calls the delete flow makes.
 */
package app.insurance.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.insurances.presenter.InsuranceDetailsViewModel;
import app.ui.binding.InsuranceDetailsBinding3;

/**
 * One insurance as the list fetched it (argument "insuranceDetailsModel"), with edit and delete
 * buttons.
 */
public class InsuranceDetailsFragment extends BaseFragment implements InsuranceDetailsViewModel.InsuranceDetailsView {

    public InsuranceDetailsBinding3 binding;
    public InsuranceDetailsViewModel presenter;
    public InsuranceDetailsModel insuranceDetails;
    public ProgressDialogController progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.utility_insurance_details);
        // The argument is required; the delete listener later reads the insurance id through the
        // view model.
        insuranceDetails = getArguments().getParcelable("insuranceDetailsModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_details, container, false);
        presenter = new InsuranceDetailsViewModel(this, this);
        // The view model gets the same instance the layout shows, so both describe one insurance.
        presenter.insuranceDetails = insuranceDetails;
        // Created here, so the indicator methods only work after onCreateView has run.
        progressDialog = new ProgressDialogController(getActivity());
        binding.setInsuranceDetails(insuranceDetails);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }
}
