/*
 * Positive-button handler for deleting the insurance shown on the details screen. It closes the
 * dialog, shows the progress indicator and asks the view model's repository to delete that
 * insurance by id, handing the answer to InsuranceDeleteCallback.
 */
package app.insurance.ui;

import android.content.DialogInterface;

import app.insurances.presenter.InsuranceDeleteCallback;
import app.insurances.presenter.InsuranceDetailsViewModel;

/**
 * Delete button of the details screen's confirmation: deletes the insurance the screen shows;
 * InsuranceDeleteCallback goes back to the list when it is gone.
 */
public class DeleteInsuranceClickListener implements DialogInterface.OnClickListener {

    public final InsuranceDetailsFragment fragment;

    public DeleteInsuranceClickListener(InsuranceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        InsuranceDetailsViewModel viewModel = fragment.presenter;
        viewModel.view.showProgressIndicator();
        // The id comes from the view model's insuranceDetails, which the fragment fills in
        // onCreateView.
        viewModel.insuranceRepository.deleteInsuranceDetails(viewModel.insuranceDetails.getInsuranceId(),
                new InsuranceDeleteCallback(viewModel));
    }
}
