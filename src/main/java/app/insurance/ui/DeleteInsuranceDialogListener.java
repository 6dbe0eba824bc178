/*
 * Positive-button handler for deleting one insurance from the list. It keeps the row's model from
 * the moment the dialog is built. On a click it closes the dialog, shows the progress indicator
 * and sends the delete through the list presenter's API client. The presenter and the same model
 * go to DeleteInsuranceCallback.
 */
package app.insurance.ui;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import app.insurances.presenter.DeleteInsuranceCallback;
import app.insurances.presenter.InsurancesPresenter;

/**
 * Delete button of the list row's confirmation: sends the delete for that insurance, whose row
 * DeleteInsuranceCallback removes when the server agrees.
 */
public class DeleteInsuranceDialogListener implements DialogInterface.OnClickListener {

    public final InsuranceListFragment fragment;
    public final InsuranceDetailsModel insurance;

    public DeleteInsuranceDialogListener(InsuranceListFragment fragment, InsuranceDetailsModel insurance) {
        this.fragment = fragment;
        this.insurance = insurance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The list fragment's insuranceListener field holds the InsurancesPresenter.
        InsurancesPresenter presenter = fragment.insuranceListener;
        presenter.view.showProgressIndicator();
        presenter.apiClient.deleteInsuranceDetails(insurance.getInsuranceId(), new DeleteInsuranceCallback(presenter, insurance));
    }
}
