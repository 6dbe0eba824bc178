/*
 * View model for ReopenCaseFragment. The constructor injects the repository, keeps the view and
 * the shared CreateUpdateCaseModel, and creates an errorMessage observable and a
 * CompositeDisposable. chooseDocument prepares the fragment for the next pick and opens the file
 * picker.
 */
package app.support.presenter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.models.CreateUpdateCaseModel;

import app.api.callbacks.SupportCaseRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.support.feedback.ReopenCaseFragment;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ReopenCasePresenter extends FragmentViewModel {
    public interface ReopenCaseView extends CommandHandler {

    }

    public boolean mobileSelected;
    public boolean contactSelected;
    public ObservableField<String> errorMessage;
    public ReopenCaseView view;
    public CreateUpdateCaseModel caseModel;
    @Inject
    public SupportCaseRepository repository;
    public CompositeDisposable disposables;


    public ReopenCasePresenter(final Fragment fragment, final ReopenCaseView view, final CreateUpdateCaseModel caseModel) {
        super(fragment);
        component.injectReopenCaseDialogFragmentViewModel(this);
        this.view = view;
        this.errorMessage = new ObservableField<String>();
        this.caseModel = caseModel;
        this.disposables = new CompositeDisposable();
    }

    public void chooseDocument(){
        ReopenCaseFragment fragment=(ReopenCaseFragment)view;
        // Numbering follows the files already recorded. With two thumbnails in imageTags, the next
        // name is CaseDoc3.
        fragment.documentName = "CaseDoc" + (fragment.imageTags.size() + 1);
        // Assigned here because onImageReady reads it; a file arriving before the first
        // chooseDocument call would find it null.
        fragment.attachmentContainer = fragment.binding.attachmentLayout;
        fragment.launchFilePicker();
    }
}
