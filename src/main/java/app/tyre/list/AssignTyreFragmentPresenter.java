/*
 * Presenter for the assign tyre screen: it fills two spinners, vehicles and tyre quantities, and
 * checks the quantity choice. The constructor injects the API clients, reads the current user and
 * gives each spinner a one-item prompt list. fetchVehicles and fetchTyreQuantities then send
 * requests, and their callbacks rebuild the matching list from its prompt and push it back to the
 * view. Progress is shown before each request and hidden in every callback path. Both
 * subscriptions go into one CompositeDisposable, and the view must also be a BaseFragment and an
 * AssignTyreDataModel for the casts to hold.
 */
package app.tyre.list;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AssignTyreModel;
import com.dorrimex.elvadex.models.TyreQuantityModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.TyreQuantityResponseForwarder;
import app.api.callbacks.TripErrorConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.TyreApiClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tyre.status.AssignTyreDataModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;
import androidx.databinding.ObservableField;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads vehicle and tyre quantity dropdowns for the assign tyre screen; the view passed in is cast
 * to AssignTyreFragment and BaseFragment throughout.
 */
public class AssignTyreFragmentPresenter extends FragmentViewModel {
    /**
     * Receives the progress calls directly. All other screen updates go through casts of this same
     * object.
     */
    public AssignTyreView view;
    /**
     * Its tyreApi field supplies the tyre quantity request, and the same client is passed to the
     * forwarder and to the error consumer.
     */
    @Inject
    public TyreApiClient viewModel;
    /**
     * Used for the vehicle dropdown request, which takes the user id and a callback and returns
     * its Disposable.
     */
    @Inject
    public TripService assignRepository;
    /**
     * Holds both fetch subscriptions. It is created in the constructor, before either fetch can
     * add to it.
     */
    public CompositeDisposable disposables;

    public ObservableField<String> messages;
    public ObservableField<String> errors;
    /**
     * Both lists always hold the prompt item at index 0, and any server items follow it.
     */
    public ArrayList<UtilityVehicleDropDownModel> vehicleDropDownItems;
    public ArrayList<TyreQuantityModel> tyreQuantityItems;
    /**
     * This class never assigns it; it is filled only from outside. validateTyreQuantity writes the
     * chosen quantity id into it.
     */
    public AssignTyreModel assignTyreModel;
    /**
     * Read once in the constructor from the application object. fetchVehicles sends its user id.
     */
    public UserModel user;
    public boolean isEditing;

    public interface AssignTyreView extends CommandHandler {
        void showProgress();

        void hideProgress();
    }

    public AssignTyreFragmentPresenter(Fragment fragment, AssignTyreView view) {
        super(fragment);
        this.view = view;

        // Dagger injects the API clients into this view model
        component.injectAssignTyreFragmentViewModel(this);

        disposables = new CompositeDisposable();
        // getActivity is called here, so the fragment must already be attached when the presenter
        // is created.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        messages = new ObservableField<>();
        errors = new ObservableField<>();

        ObservableField<String> vNo = new ObservableField<>();
        ObservableField<String> vuid = new ObservableField<>();
        ObservableField<String> tQuantity = new ObservableField<>();
        ObservableField<String> cNum = new ObservableField<>();
        ObservableField<String> loc = new ObservableField<>();
        ArrayList<UtilityVehicleDropDownModel> items2 = new ArrayList<>();

        // Both spinners get a one-item list containing only the prompt text, so they have
        // something to display before either fetch completes.
        addPlaceholderVehicle();
        addPlaceholderTyreQuantity();

        ((AssignTyreDataModel) view).showUtilityVehicles(vehicleDropDownItems);
        ((AssignTyreDataModel) view).showQuantities(tyreQuantityItems);
    }



    /**
     * Add a placeholder list item for 'Select tyre quantity' for it to be displayed in spinner
     */
    public final void addPlaceholderTyreQuantity() {
        // Creates a new list object each time rather than clearing the old one. A view still
        // holding the old list keeps it until showQuantities is called with the new one.
        tyreQuantityItems = new ArrayList<>();
        TyreQuantityModel model = new TyreQuantityModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_tyre_quantity_list));
        tyreQuantityItems.add(model);
    }

    /**
     * Add a placeholder list item for 'Select vehicle' for it to be displayed in spinner
     */
    public final void addPlaceholderVehicle() {
        vehicleDropDownItems = new ArrayList<>();
        UtilityVehicleDropDownModel model = new UtilityVehicleDropDownModel();
        // Same pattern as the quantity prompt, with the prompt text placed in the vehicle number
        // field.
        model.setVehicleNumber(getContext().getString(R.string.spinner_select_vehicle));
        vehicleDropDownItems.add(model);
    }

    /**
     * Copies the selected quantity's entity id into assignTyreModel, or shows a prompt and returns
     * false when nothing is selected.
     */
    public final boolean validateTyreQuantity() {
        // The selection comes from the view. Only null fails; any non-null model is accepted and
        // its entity id is copied.
        TyreQuantityModel model = ((AssignTyreDataModel) view).getSelectedQuantity();
        // A null selection is reported to the user and returns false, leaving assignTyreModel
        // untouched.
        if (model == null) {
            ((BaseFragment) view).showToast(getContext().getString(R.string.select_tyre_quantity), MDToast.TYPE_ERROR);
            return false;
        } else {
            // Precondition: assignTyreModel must already be set before validation, since this line
            // dereferences it directly.
            assignTyreModel.setTyreQuantity(model.getEntityId());
            return true;
        }
    }

    public void fetchTyreQuantities() {
        // Shown before the request starts. Both callback paths hide it again.
        view.showProgress();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ApiResponse response = (ApiResponse) o;
                view.hideProgress();
                // A non-empty error message takes priority over any result. An empty or null
                // result leaves the current list, including the lone placeholder, unchanged.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showToast(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    // The list is rebuilt from a fresh placeholder before the server items are
                    // appended, so a repeated fetch never duplicates entries and the placeholder
                    // always stays at index 0.
                    addPlaceholderTyreQuantity();
                    // Example: a reply with 3 quantities yields 4 items, the prompt first and then
                    // the 3 in server order. The raw cast assumes the result list holds
                    // TyreQuantityModel items.
                    tyreQuantityItems.addAll((Collection) response.result);

                    ((AssignTyreDataModel) view).showQuantities(tyreQuantityItems);
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                view.hideProgress();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }
        };
        // Results are delivered through the callback on the thread chosen by the second scheduler
        // call; the response forwarder and the error consumer both route into the same callback,
        // so the refresh indicator is reset on success and on HTTP error alike.
        Disposable disposable = viewModel.tyreApi.getAllTyreQuantityDropDown().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TyreQuantityResponseForwarder(viewModel, callback), new TripErrorConsumer(viewModel, callback));
        // Every subscription is added to the shared container so it can be disposed together with
        // the others.
        disposables.add(disposable);
    }

    /**
     * Same flow as fetchTyreQuantities, but through the trip service, which takes the callback
     * itself. user must be non-null, because its id is read before the request is sent.
     */
    public void fetchVehicles() {
        view.showProgress();
        Disposable disposable = assignRepository.getUtilityVehicleDropdown(user.getUserId(), new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ApiResponse response = (ApiResponse) o;
                view.hideProgress();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showToast(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    // Same rebuild as for tyre quantities: a second fetch replaces the previous
                    // vehicles instead of appending to them, and index 0 stays the placeholder.
                    addPlaceholderVehicle();
                    // Example: a reply with 2 vehicles gives [prompt, vehicle 1, vehicle 2], while
                    // an empty reply keeps [prompt].
                    vehicleDropDownItems.addAll((Collection) response.result);
                    ((AssignTyreDataModel) view).showUtilityVehicles(vehicleDropDownItems);
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                view.hideProgress();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }
        });
        // Kept in the same container as the tyre quantity request.
        disposables.add(disposable);
    }
}
