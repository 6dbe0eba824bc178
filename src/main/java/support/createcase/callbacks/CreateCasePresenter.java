/*
 * Holds the state of the case form for a fragment: title and description, the case-type and
 * severity lists with their selections, contact flags, the case being edited and the view. The
 * constructor injects dependencies, reads the current user from the application, and seeds each
 * list with a prompt entry whose id is -1. The callbacks in this package reset and refill those
 * lists and hide the view's progress. submitCase passes control to the fragment's upload flow, so
 * the view must be a CreateCaseFragment.
 */
package support.createcase.callbacks;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;

import app.api.callbacks.SupportCaseRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;
import io.reactivex.disposables.CompositeDisposable;

public class CreateCasePresenter extends FragmentViewModel {
    @Inject
    public ElvadexApplication application;
    @Inject
    public SupportCaseRepository viewModel;
    public UserModel user;
    public ObservableField<String> caseTitle;
    public ObservableField<String> caseDescription;
    public ObservableArrayList<EntityIdAndValueModel> caseTypes, severities;
    public boolean isContactSelected, contactViaMobile;
    public ObservableField<EntityIdAndValueModel> selectedCaseType, selectedSeverity;
    public CompositeDisposable disposables;
    public CreateCaseView view;
    public CreateUpdateCaseModel caseModel;

    public CreateCasePresenter(Fragment view, CreateUpdateCaseModel caseToEdit, CreateCaseView caseView) {
        super(view);
        // Fills the @Inject fields; before this call application and viewModel are null.
        this.component.injectCreateCaseFragmentViewModel(this);
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        this.view = caseView;
        // The callbacks read this model's case id to decide whether to preselect a type and
        // severity.
        caseModel = caseToEdit;

        disposables = new CompositeDisposable();
        caseTypes = new ObservableArrayList<>();
        severities = new ObservableArrayList<>();
        selectedCaseType = new ObservableField<>();
        selectedSeverity = new ObservableField<>();

        caseTitle = new ObservableField<>();
        caseDescription = new ObservableField<>();

        // Both lists hold their prompt entry before any reply arrives.
        resetCaseTypes();
        resetSeverities();
    }

    public void submitCase() {
        CreateCaseFragment fragment = (CreateCaseFragment) view;
        // the next document is numbered after the ones already attached
        fragment.fileName = "CaseDoc" + (fragment.documents.size() + 1);
        fragment.attachmentView = fragment.binding.attachmentContainer;
        fragment.startUpload();
    }


    /**
     * Leaves exactly one entry, id -1 with the prompt text, to which CaseTypeCallback appends;
     * final, so the constructor's call cannot reach an override.
     */
    public final void resetCaseTypes() {
        caseTypes.clear();
        caseTypes.add(new EntityIdAndValueModel(-1l, getContext().getString(R.string.spinner_select_case_regarding_type)));
    }

    /**
     * Same contract as resetCaseTypes, for the severity list filled by SeverityCallback.
     */
    public final void resetSeverities() {
        severities.clear();
        severities.add(new EntityIdAndValueModel(-1l, getContext().getString(R.string.spinner_select_severity_type)));
    }


    /**
     * Adds nothing to CommandHandler; the callbacks cast the view to BaseFragment and
     * CreateCaseFragment to reach its members.
     */
    public interface CreateCaseView extends CommandHandler {

    }
}
