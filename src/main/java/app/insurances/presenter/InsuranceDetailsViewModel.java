/*
 * Holds the details screen's view, its injected insurance service and the record shown.
 * InsuranceDeleteCallback reaches the view and context through it.
 */
package app.insurances.presenter;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import app.api.callbacks.InsuranceDetailsService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;

public class InsuranceDetailsViewModel extends FragmentViewModel {

    @Inject
    public InsuranceDetailsService insuranceRepository;
    public InsuranceDetailsView view;

    public InsuranceDetailsModel insuranceDetails;

    public InsuranceDetailsViewModel(Fragment fragment, InsuranceDetailsView view) {
        super(fragment);
        // Populates insuranceRepository, which stays null if this call is skipped.
        component.injectInsuranceDetailsFragmentViewModel(this);
        this.view = view;
    }

    public interface InsuranceDetailsView extends CommandHandler {
    }

}
