/*
 * View model for FeedbackFragment. The constructor injects the repository first, then stores the
 * view. It also stores the CaseFeedbackRequestModel that the fragment binds to the layout, so
 * edits made through the layout and this presenter land on one object. It starts an empty
 * errorMessage observable and a CompositeDisposable for request subscriptions.
 */
package app.support.presenter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.models.CaseFeedbackRequestModel;

import app.api.callbacks.SupportCaseRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FeedbackPresenter extends FragmentViewModel {
    public interface FeedbackView extends CommandHandler {

    }

    public boolean isReallyGood;
    public boolean isFilled;
    public ObservableField<String> errorMessage;
    public FeedbackView view;
    public CaseFeedbackRequestModel feedbackRequest;
    @Inject
    public SupportCaseRepository repository;
    public CompositeDisposable disposables;


    public FeedbackPresenter(final Fragment fragment, final FeedbackView view, final CaseFeedbackRequestModel feedbackRequest) {
        super(fragment);
        component.injectFeedbackDialogFragmentViewModel(this);
        this.view = view;
        // Created before the layout binds to it, with a null value until something sets it.
        this.errorMessage = new ObservableField<String>();
        this.feedbackRequest = feedbackRequest;
        this.disposables = new CompositeDisposable();
    }
}
