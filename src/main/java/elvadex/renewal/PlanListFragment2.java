/*
 * Shows the list of renewal plans and opens a plan's features on request. onCreateView builds the
 * binding, the PlanListPresenter, the progress dialog and the snackbar helper, and onViewCreated
 * then asks the presenter to load plans. A failed load can be retried from the snackbar. When a
 * plan is chosen, onValue receives it and pushes a PlanFeaturesFragment carrying that plan's
 * feature details and the presenter's feature types.
 */
package elvadex.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;
import com.dorrimex.elvadex.models.FeatureTypeModel;
import com.dorrimex.elvadex.models.RenewalPlanDetailModel;

import app.alarm.listeners.ValueListener;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.renewal.expired.PlanListPresenter;
import app.ui.binding.RecyclerBinding;

import java.util.ArrayList;

public class PlanListFragment2 extends BaseFragment implements PlanListPresenter.PlanListView, ValueListener {

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void onValue(Object o) {
        // The value must be a RenewalPlanDetailModel; any other type throws ClassCastException.
        RenewalPlanDetailModel renewalPlanDetailModel = (RenewalPlanDetailModel) o;
        ArrayList<FeatureTypeModel> featureTypeModels = presenter.featureTypes;
        ArrayList<FeatureTypeDetailsModel> featureTypeDetailsModels = renewalPlanDetailModel.getFeatureTypeDetailsModels();
        Fragment fragment = new PlanFeaturesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("featureTypeDetailsModels", featureTypeDetailsModels);
        bundle.putParcelableArrayList("featureTypeModels", featureTypeModels);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = presenter.getSupportFragmentManager().beginTransaction();
        // The four animations are the enter and exit for this push, then the enter and exit for
        // the pop when the user goes back.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);
        // The fragment from presenter.getFragment() is hidden, not removed, so its view stays in
        // memory and reappears unchanged when the back stack entry is popped.
        transaction.hide(presenter.getFragment());
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack(PlanFeaturesFragment.class.getName());
        transaction.commit();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    public PlanListPresenter presenter;
    public ProgressDialogController loader;
    public RecyclerBinding binding;
    public SnackbarHelper snackbarHelper;
    public boolean isAssetTracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.plans);
        // Without arguments, isAssetTracker keeps its default of false.
        if (getArguments() != null)
            isAssetTracker = getArguments().getBoolean("isAssetTracker");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_list, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here because onViewCreated calls presenter.loadPlans straight away.
        presenter = new PlanListPresenter(this, this);
        loader = new ProgressDialogController(getActivity());
        snackbarHelper = SnackbarHelper.getInstance(getContext());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadPlans();
    }

    public void showMessageWithRetry(String message) {
        // Each retry calls loadPlans again on the same presenter, so a failed load can be retried
        // any number of times.
        snackbarHelper.showErrorSnackbar(message, getView(), new SnackbarHelper.RetryCallback() {
            @Override
            public void onRetry() {
                presenter.loadPlans();
            }
        });
    }
}
