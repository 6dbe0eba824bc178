/*
 * Turns the server's full plan catalogue into per-vehicle plan entries for the asset trackers
 * selected on the expired list. It then pushes a PlanListFragment, flagged as asset tracker, on
 * top of that list. The owner presenter supplies the view used for progress and messages, and the
 * fragment and fragment manager used for the transaction. planList holds the selections, whose
 * elements are read as AllPlanCalculationModel.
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
import elvadex.renewal.ExpiredAssetPresenterImpl;
import elvadex.renewal.PlanListFragment;

import java.util.ArrayList;

public class AssetTrackerPlanListCallback extends ResultCallback {
    public final ExpiredAssetTrackerListPresenter owner;
    /**
     * This is an untyped list of the user's selections; onSuccess casts each element to
     * AllPlanCalculationModel.
     */
    public final ArrayList planList;

    public AssetTrackerPlanListCallback(ExpiredAssetTrackerListPresenter owner, ArrayList planList) {
        this.owner = owner;
        this.planList = planList;
    }

    @Override
    public void onHttpError(int message_id) {
        ((ExpiredAssetPresenterImpl) owner.view).hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) owner.view).getActivity()).showError(message_id);
    }

    @Override
    public void onSuccess(Object result_data) {
        ApiResponse response = (ApiResponse) result_data;
        ((ExpiredAssetPresenterImpl) owner.view).hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) owner.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            ArrayList<PlanDetailsModel> allPlanList = (ArrayList<PlanDetailsModel>) response.result;
            ArrayList<PlanDetailsModel> plans = new ArrayList<>();
            // For each selection, the first catalogue plan with the same plan id and order type is
            // copied and tagged with that selection's vehicle and device fields. Selections with
            // no match add nothing. For example, two trackers both chosen for plan 7 produce two
            // separate copies, each carrying its own vehicle number.
            for (AllPlanCalculationModel planCalc : (ArrayList<AllPlanCalculationModel>) planList) {
                for (PlanDetailsModel apiPlanModel : allPlanList) {
                    if (apiPlanModel.getPlanId() == planCalc.getPlanId() &&
                            apiPlanModel.getOrderType().equals(planCalc.getOrderType())) {
                        PlanDetailsModel planDetailsModel;
                        try {
                            // Copying leaves the catalogue entry untouched, so one plan can serve
                            // several selections without overwriting another selection's vehicle
                            // data.
                            planDetailsModel = (PlanDetailsModel) apiPlanModel.clone();
                            planDetailsModel.setVehicleNumber(planCalc.getVehicleNumber());
                            planDetailsModel.setDeviceModel(planCalc.getModelNo());
                            planDetailsModel.setVehicleId(planCalc.getVehicleId());
                            planDetailsModel.setModelId(planCalc.getModelId());
                            planDetailsModel.setDeviceDetailsId(planCalc.getDeviceDetailsId());
                            plans.add(planDetailsModel);
                            // The search stops at the first match, so each selection adds at most
                            // one entry. If cloning throws, the trace is printed and the search
                            // moves on to the next catalogue plan.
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
            bundle.putBoolean("isAssetTracker", true);
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = owner.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            // Adding the new fragment and hiding the current one, instead of replacing it, keeps
            // the list alive underneath. The back-stack entry lets Back pop the plan list and show
            // the list again.
            fragmentTransaction.add(R.id.container, fragment, PlanListFragment.class.getName());
            fragmentTransaction.hide(owner.getFragment());
            fragmentTransaction.addToBackStack(PlanListFragment.class.getName());
            // Allowing state loss avoids the exception a plain commit throws when the reply
            // arrives after the activity has saved its state.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
