/*
 * View model behind the case-details screen. The constructor runs injection first, so the
 * repository is set before anything reads it. It keeps the view and the CaseDetailsModel, and
 * creates the CompositeDisposable that holds subscriptions such as the rating requests added by
 * RatingChangeListener.
 */
package app.support.presenter;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.models.CaseDetailsModel;

import app.api.callbacks.SupportCaseRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CaseDetailsPresenter extends FragmentViewModel {
    public interface CaseDetailsView extends CommandHandler {

    }

    @Inject
    public SupportCaseRepository repository;
    public CaseDetailsView view;
    /**
     * RatingChangeListener reads caseId from this model to build its request.
     */
    public CaseDetailsModel caseDetails;
    public CompositeDisposable disposables;

    public CaseDetailsPresenter(final Fragment fragment, final CaseDetailsView view, final CaseDetailsModel caseDetails) {
        super(fragment);
        component.injectCaseDetailsFragmentViewModel(this);

        this.view = view;
        this.caseDetails = caseDetails;
        this.disposables = new CompositeDisposable();
    }
}
