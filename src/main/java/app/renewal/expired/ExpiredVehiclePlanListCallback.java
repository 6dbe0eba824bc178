/*
 * Builds the plan entries for the vehicles selected on the expired vehicle list by matching them
 * against the server's plan catalogue. It then opens PlanListFragment with the asset-tracker flag
 * set to false. The owner presenter provides the view for progress and messages, the fragment to
 * hide, and the fragment manager. planList carries the selections as AllPlanCalculationModel
 * items.
 */
package app.renewal.expired;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AllPlanCalculationModel;
import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import elvadex.renewal.ExpiredVehicleFragment;
import elvadex.renewal.PlanListFragment;

import java.util.ArrayList;

public class ExpiredVehiclePlanListCallback extends ResultCallback {
    public final ExpiredVehicleListPresenter owner;
    /**
     * This is an untyped list of selections; each element is cast to AllPlanCalculationModel when
     * the reply arrives.
     */
    public final ArrayList planList;

    public ExpiredVehiclePlanListCallback(ExpiredVehicleListPresenter owner, ArrayList planList) {
        this.owner = owner;
        this.planList = planList;
    }

    @Override
    public void onHttpError(int message_id) {
        ((ExpiredVehicleFragment) owner.view).hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) owner.view).getActivity()).showError(message_id);
    }

    @Override
    public void onSuccess(Object result_data) {
        ApiResponse response = (ApiResponse) result_data;
        ((ExpiredVehicleFragment) owner.view).hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) owner.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            ArrayList<PlanDetailsModel> allPlanList = (ArrayList<PlanDetailsModel>) response.result;
            ArrayList<PlanDetailsModel> plans = new ArrayList<>();
            // Each selection takes the first catalogue plan whose plan id and order type both
            // equal its own, and selections with no match are dropped. For example, selecting
            // vehicles A and B for plan 3 gives two copies of plan 3, one tagged A and one tagged
            // B.
            for (AllPlanCalculationModel planCalc : (ArrayList<AllPlanCalculationModel>) planList) {
                for (PlanDetailsModel apiPlanModel : allPlanList) {
                    if (apiPlanModel.getPlanId() == planCalc.getPlanId() &&
                            apiPlanModel.getOrderType().equals(planCalc.getOrderType())) {
                        PlanDetailsModel planDetailsModel;
                        try {
                            // A copy is modified rather than the catalogue object, so matches for
                            // several vehicles never share or overwrite one another's vehicle and
                            // device fields.
                            planDetailsModel = (PlanDetailsModel) apiPlanModel.clone();
                            planDetailsModel.setVehicleNumber(planCalc.getVehicleNumber());
                            planDetailsModel.setDeviceModel(planCalc.getModelNo());
                            planDetailsModel.setVehicleId(planCalc.getVehicleId());
                            planDetailsModel.setModelId(planCalc.getModelId());
                            planDetailsModel.setDeviceDetailsId(planCalc.getDeviceDetailsId());
                            plans.add(planDetailsModel);
                            // Leaving the inner loop keeps it to one entry per selection. A failed
                            // clone only prints its trace, and matching continues with the next
                            // catalogue plan.
                            break;
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            Fragment fragment = new PlanListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("planDetailsModels", plans);
            bundle.putBoolean("isAssetTracker", false);
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = owner.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            // The list fragment is hidden, not removed, and the back-stack entry lets Back return
            // to it with its state intact.
            fragmentTransaction.add(R.id.container, fragment, PlanListFragment.class.getName());
            fragmentTransaction.hide(owner.getFragment());
            fragmentTransaction.addToBackStack(PlanListFragment.class.getName());
            // Allowing state loss keeps a late reply, arriving after the activity saved its state,
            // from throwing.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
