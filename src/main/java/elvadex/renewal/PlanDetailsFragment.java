/*
 * Shows a plan's features in a list under a tab bar. onCreateView injects dependencies and reads
 * planId and isAssetTracker from the arguments. onViewCreated creates the progress dialog and the
 * FeaturePlanPresenter, mirrors the presenter's loading flag onto the dialog and starts
 * loadFeatures. Tab changes go through PlanDetailsTabListener, which calls setFeatures to swap the
 * list's adapter.
 */
package elvadex.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AllFeaturesModel;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.renewal.expired.FeaturePlanPresenter;
import app.renewal.plans.FeatureTypeAdapter;
import app.ui.binding.TabsBinding;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows the features of one plan in tabs; the presenter fills allFeatures and isElvadexPlan that
 * the tab listener reads.
 */
public class PlanDetailsFragment extends BaseFragment implements FeaturePlanPresenter.FeaturePlanView {
    public TabsBinding binding;
    public FeaturePlanPresenter presenter;
    @Inject
    public ElvadexApplication elvadexApplication;
    /**
     * Created in onViewCreated, so showProgressIndicator, hideProgressIndicator and the loading
     * callback depend on that having run.
     */
    public ProgressDialogController loader;
    public long planId;
    public AllFeaturesModel allFeatures;
    public boolean isElvadexPlan;
    public boolean isAssetTracker;

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    public final void setFeatures(ArrayList<FeatureTypeDetailsModel> features) {
        // A null list clears the RecyclerView by removing its adapter, rather than leaving the
        // previous tab's features on screen.
        if (features == null) {
            binding.recyclerView.setAdapter(null);
            return;
        }
        FeatureTypeAdapter adapter = new FeatureTypeAdapter(features);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Injection must run before elvadexApplication is used below.
        component.injectElvadexAndSchoolPlanDetailsFragment(this);
        // getArguments() must not be null here; a missing planId or isAssetTracker key reads as 0
        // or false.
        planId = getArguments().getLong("planId");
        isAssetTracker = getArguments().getBoolean("isAssetTracker");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_elvadex_and_school_plan_details, container, false);
        elvadexApplication.getCurrentUser();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.plan_details);
        // The loader must exist before the presenter and its loading callback are set up, because
        // that callback shows or dismisses it.
        loader = new ProgressDialogController(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new FeaturePlanPresenter(this, this);
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (presenter.loading.get())
                    loader.show();
                else
                    loader.dismiss();
            }
        });
        // The tab listener is attached after loading starts. It reads allFeatures, so a tab
        // selection needs the presenter to have filled that field first.
        presenter.loadFeatures();
        binding.tabLayout.addOnTabSelectedListener(new PlanDetailsTabListener(this));
    }
}
