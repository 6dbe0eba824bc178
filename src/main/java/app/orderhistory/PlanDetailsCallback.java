/*
 * Shows plan details from a successful request in a PlanDetailsDialogFragment. The model goes in
 * as the "planDetailsModel" argument, and the dialog is added under its class name through the
 * view model's fragment manager. Success hides loading through the OrderVehicleListActivity
 * presenter, so the view must be that activity; a failure passes the status code to showError.
 */
package app.orderhistory;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.orderhistory.ui.PlanDetailsDialogFragment;

import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.orderhistory.OrderVehicleListActivity;

public class PlanDetailsCallback extends ResultCallback<PlanDetailsModel> {

    public final VehicleListViewModel viewModel;

    public PlanDetailsCallback(VehicleListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int statusCode) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) viewModel.view).showError(statusCode);
    }

    @Override
    public void onSuccess(PlanDetailsModel response) {
        ((OrderVehicleListActivity)viewModel.view).presenter.hideLoading();
        PlanDetailsDialogFragment dialogFragment = new PlanDetailsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("planDetailsModel", response);
        dialogFragment.setArguments(bundle);

        FragmentTransaction ft = viewModel.getFragmentManager().beginTransaction();
        ft.add(dialogFragment, PlanDetailsDialogFragment.class.getName());
        // Commits even after the activity state is saved, so no exception is thrown, though the
        // dialog may be lost when state is restored.
        ft.commitAllowingStateLoss();
    }
}
