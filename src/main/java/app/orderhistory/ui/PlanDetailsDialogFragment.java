/*
 * Shows the price details of a plan, taken from the fragment arguments, through a data-bound
 * layout. The dialog can be dismissed by the user and is logged under its own screen name on every
 * resume.
 */
package app.orderhistory.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.PlanDetailsModel;

import app.base.BaseDialogFragment;
import app.ui.binding.PlanDetailsBinding2;

/**
 * Floating dialog with the price break-up of an ordered vehicle's plan, from the
 * "planDetailsModel" argument the order vehicle list puts in.
 */
public class PlanDetailsDialogFragment extends BaseDialogFragment {

    public PlanDetailsBinding2 binding;
    public PlanDetailsModel planDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // Arguments must be set before the dialog is shown, since a null bundle would throw here.
        // A missing key leaves planDetails null, and that null is bound as it is.
        planDetails = getArguments().getParcelable("planDetailsModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_details_dialog, container, false);
        binding.setPlanDetails(planDetails);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "plan_price_details");
    }
}
