/*
 * Backs a tyre replace/exchange screen: it loads the dropdown data (vehicles, tyre positions,
 * replace positions, companies, serial numbers) from two repositories, fills the fragment's
 * spinners, checks the user's choices and writes them into a request model. Each list starts with
 * one placeholder entry, and every load rebuilds the list behind it, so index 0 is always a prompt
 * and never a real choice. Network callbacks hide the progress indicator, then report in a fixed
 * order: server error message first, then field validations, and only then the result. The view is
 * cast to TyreReplaceExchangeFragment and BaseFragment throughout, so it must be that fragment.
 * validateInput fills the shared request field, and replaceFragment lets ReplaceTyreCallback swap
 * in a fresh screen after a successful submit.
 */
package app.tyre.list;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.TripService;
import app.api.callbacks.TyreApiClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.tyre.status.TyreReplaceExchangeFragment;
import app.export.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds all screen state in public fields, which the anonymous callbacks and ReplaceTyreCallback
 * read and reassign directly.
 */
public class TyreReplaceExchangePresenter extends FragmentViewModel {
    /**
     * Each is created empty in the constructor; nothing in this class reads or writes their values
     * afterwards.
     */
    public ObservableField<String> vehicleNumberText, tyrePositionText, companyText, replacePositionText, serialNumberText;
    public UserModel user;
    public TyreReplaceExchangeView view;
    /**
     * Rebuilt by initVehicleList rather than cleared, so the spinner gets a new list object on
     * each successful load.
     */
    public ArrayList<UtilityVehicleDropDownModel> vehicleList;
    /**
     * Each list holds its placeholder at index 0, put there by the matching init method, followed
     * by any server entries.
     */
    public ArrayList<EntityIdAndValueModel> tyrePositionList, companyList, serialNumberList,replacePositionList;
    /**
     * Chooses which branch of validateInput runs and is copied into the request through
     * setReplace.
     */
    public boolean isReplace;
    /**
     * Only loadVehicles adds its subscription here; the other load calls do not keep their return
     * values.
     */
    public CompositeDisposable disposables;
    public TyreApiClient tyreRepository;
    public TripService vehicleRepository;
    /**
     * validateInput calls setters on this without a null check, so it must be assigned before
     * validation runs.
     */
    public TyreReplaceExchangeRequestmodel request;

    /**
     * Fields are set in this order so the placeholder lists exist before they are handed to the
     * fragment's spinner setters at the end.
     */
    public TyreReplaceExchangePresenter(Fragment fragment, TyreReplaceExchangeView fragView) {
        super(fragment);
        view = fragView;
        // No code in this class assigns tyreRepository or vehicleRepository; this component call
        // runs before any load method can be called on the new instance.
        component.injectTyreReplaceExchangeFragmentViewModel(this);
        disposables = new CompositeDisposable();
        // The user id and user type read from here are sent with the vehicle, company and serial
        // number requests.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        vehicleNumberText = new ObservableField<>();
        tyrePositionText = new ObservableField<>();
        companyText = new ObservableField<>();
        replacePositionText = new ObservableField<>();
        serialNumberText = new ObservableField<>();
        // Each spinner first gets a list holding only its prompt entry, so it shows a prompt
        // before any server data arrives.
        initVehicleList();
        initTyrePositionList();
        initCompanyList();
        initSerialNumberList();
        initReplacePositionList();
        ((TyreReplaceExchangeFragment) view).setVehicles(vehicleList);
        ((TyreReplaceExchangeFragment) view).populateLocationSpinner(tyrePositionList);
        ((TyreReplaceExchangeFragment) view).populateReasonSpinner(replacePositionList);
        ((TyreReplaceExchangeFragment) view).setCompanies(companyList);
        ((TyreReplaceExchangeFragment) view).populateStatusSpinner(serialNumberList);
    }


    /**
     * Starts the vehicle dropdown request for the current user; both callback paths hide the
     * progress indicator shown here.
     */
    public void loadVehicles() {
        view.showProgressIndicator();
        Disposable disposable = vehicleRepository.getUtilityVehicleDropdown(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                // Only one branch runs: a non-blank error message wins over validations, and
                // validations win over a result, so a response carrying both an error and data
                // shows only the error.
                if (StringUtils.hasText(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    // One error toast is shown for each validation entry, and each value is cast
                    // to String.
                    for (Map.Entry item : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) item.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    // Rebuilding keeps the prompt first: if the server returns 3 vehicles, the
                    // list ends with 4 entries and the real ones sit at indexes 1 to 3. An empty
                    // result matches no branch, so the previous list stays in place.
                    initVehicleList();
                    vehicleList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).setVehicles(vehicleList);
                }

            }
        });
        // Registering the subscription lets it be disposed through the composite along with any
        // others added later.
        disposables.add(disposable);
    }
    /**
     * Needs a selected vehicle, since getVehicleId is called on the result of getSelectedVehicle
     * without a null check.
     */
    public void loadTyrePositions() {
        view.showProgressIndicator();
        tyreRepository.getReplaceTyrePositions(((TyreReplaceExchangeFragment) view).getSelectedVehicle().getVehicleId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                if (StringUtils.hasText(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry item : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) item.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    // The non-empty and empty branches both rebuild the list. So a vehicle with no
                    // positions leaves only the prompt: a previous list of 5 (prompt plus 4) drops
                    // to 1 instead of keeping the old vehicle's positions.
                    initTyrePositionList();
                    tyrePositionList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).populateLocationSpinner(tyrePositionList);
                }else if(response.result != null && ((ArrayList) response.result).size() == 0) {
                    initTyrePositionList();
                    tyrePositionList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).populateLocationSpinner(tyrePositionList);
                }

                }

        });
    }

    /**
     * Sends the same call and vehicle id as loadTyrePositions, but puts the result into
     * replacePositionList and the reason spinner.
     */
    public void loadReplacePositions() {
        view.showProgressIndicator();
        tyreRepository.getReplaceTyrePositions(((TyreReplaceExchangeFragment) view).getSelectedVehicle().getVehicleId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                if (StringUtils.hasText(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry item : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) item.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    // As with tyre positions, an empty result still resets the list to its prompt
                    // alone.
                    initReplacePositionList();
                    replacePositionList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).populateReasonSpinner(replacePositionList);
                }else if(response.result != null && ((ArrayList) response.result).size() == 0) {
                    initReplacePositionList();
                    replacePositionList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).populateReasonSpinner(replacePositionList);
                }

            }

        });
    }

    /**
     * Keyed by user id and user type, not by vehicle. Only a non-empty result replaces the list,
     * so an empty reply leaves the earlier companies in the spinner.
     */
    public void loadCompanies() {
        view.showProgressIndicator();
        tyreRepository.getTyreCompanies(user.getUserId(),user.getUserType(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                if (StringUtils.hasText(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry item : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) item.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    initCompanyList();
                    companyList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).setCompanies(companyList);
                }

            }

        });
    }

    /**
     * Depends on a chosen company, since getEntityId is called on getSelectedCompany without a
     * null check; so it can only follow a company selection.
     */
    public void loadSerialNumbers() {
        view.showProgressIndicator();
        tyreRepository.getTyreSerialNumbers(user.getUserId(),user.getUserType(), ((TyreReplaceExchangeFragment) view).getSelectedCompany().getEntityId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                if (StringUtils.hasText(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry item : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) item.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    // An empty result also rebuilds the list, so changing to a company with no
                    // serial numbers clears the old ones down to the prompt.
                    initSerialNumberList();
                    serialNumberList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).populateStatusSpinner(serialNumberList);
                }else if(response.result != null && ((ArrayList) response.result).size() == 0) {
                    initSerialNumberList();
                    serialNumberList.addAll((ArrayList) response.result);
                    ((TyreReplaceExchangeFragment) view).populateStatusSpinner(serialNumberList);
                }

            }

        });
    }
    /**
     * The prompt entry sets only its display value; its entity id keeps whatever default the model
     * gives it.
     */
    public final void initTyrePositionList() {
        tyrePositionList = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_tyre_position));
        tyrePositionList.add(model);
    }
    public final void initCompanyList() {
        companyList = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_company));
        companyList.add(model);
    }
    public final void initReplacePositionList() {
        replacePositionList = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_tyre_replace_position));
        replacePositionList.add(model);
    }
    public final void initSerialNumberList() {
        serialNumberList = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_tyre_serial_number));
        serialNumberList.add(model);
    }

    /**
     * The vehicle prompt puts its text in the vehicle number field, so it shows as a spinner item
     * like a real vehicle.
     */
    public final void initVehicleList() {
        vehicleList = new ArrayList<>();
        UtilityVehicleDropDownModel model = new UtilityVehicleDropDownModel();
        model.setVehicleNumber(getContext().getString(R.string.spinner_select_vehicle));
        vehicleList.add(model);
    }

    /**
     * Static, and takes the presenter only to reach its activity's fragment manager, so
     * ReplaceTyreCallback can call it with its own presenter reference.
     */
    public static void replaceFragment(TyreReplaceExchangePresenter presenter, Fragment fragment){
        // This will clear the back stack
        FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // add the new replace fragment
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The transaction is not added to the back stack, so the stack stays empty after the pop
        // above and the new fragment becomes the bottom screen in the container.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }
    /**
     * Checks every field without stopping at the first failure, so the user sees a toast for each
     * missing choice. For example, no vehicle and no tyre position give two toasts and a false
     * result. Valid choices are written into request as a side effect, while a field that fails
     * keeps whatever value request already held.
     */
    public final boolean validateInput() {
        boolean valid = true;

        boolean vehicleSelected = true;
        UtilityVehicleDropDownModel selectedVehicleModel = ((TyreReplaceExchangeFragment) view).getSelectedVehicle();
        if (selectedVehicleModel == null) {
            vehicleSelected = false;
            ((BaseFragment) view).showMessage(getContext().getString(R.string.select_vehicle), MDToast.TYPE_ERROR);
        } else {
            request.setVehicleId(selectedVehicleModel.getVehicleId());
        }

        if (!vehicleSelected) {
            valid = false;
        }

        boolean tyrePositionSelected = true;
        EntityIdAndValueModel selectedTyrePosition;
        // Index 0 counts as no choice, matching the prompt entry each list keeps first; any other
        // index is cast to EntityIdAndValueModel.
        int position = ((TyreReplaceExchangeFragment) view).binding.modelSpinner.getSelectedItemPosition();
        if (position == 0) {
            selectedTyrePosition = null;
        } else {
            selectedTyrePosition = (EntityIdAndValueModel) ((TyreReplaceExchangeFragment) view).binding.modelSpinner.getSelectedItem();
        }
        if (selectedTyrePosition == null) {
            tyrePositionSelected = false;
            ((BaseFragment) view).showMessage(getContext().getString(R.string.select_tyre_position), MDToast.TYPE_ERROR);
        } else {
            request.setTyrePositionId(selectedTyrePosition.getEntityId());
            request.setTyrePosition(selectedTyrePosition.getEntityValue());
        }

        if (!tyrePositionSelected) {
            valid = false;
        }
        // When isReplace is false, a company and a serial number are both required; when it is
        // true, only a replace position is checked and the company and serial fields of request
        // are left untouched.
        if(!isReplace) {
            request.setReplace(false);
            boolean companySelected = true;
            // Unlike the spinner checks around it, this one relies on getSelectedCompany returning
            // null, not on the spinner index.
            EntityIdAndValueModel selectedCompany = ((TyreReplaceExchangeFragment) view).getSelectedCompany();
            if (selectedCompany == null) {
                companySelected = false;
                ((BaseFragment) view).showMessage(getContext().getString(R.string.select_company), MDToast.TYPE_ERROR);
            } else {
                request.setTyreCompanyId(selectedCompany.getEntityId());
                request.setTyreCompany(selectedCompany.getEntityValue());
            }

            if (!companySelected) {
                valid = false;
            }

            boolean serialNumberSelected = true;
            EntityIdAndValueModel selectedSerialNumber = null;
            // The serial number is read from brandSpinner, and index 0 again means no choice.
            if (((TyreReplaceExchangeFragment) view).binding.brandSpinner.getSelectedItemPosition() != 0) {
                selectedSerialNumber = (EntityIdAndValueModel) ((TyreReplaceExchangeFragment) view).binding.brandSpinner.getSelectedItem();
            }


            if (selectedSerialNumber == null) {
                serialNumberSelected = false;
                ((BaseFragment) view).showMessage(getContext().getString(R.string.select_serial_number), MDToast.TYPE_ERROR);
            } else {
                request.setTyreSerialNumberId(selectedSerialNumber.getEntityId());
                request.setTyreSerialNumber(selectedSerialNumber.getEntityValue());
            }

            if (!serialNumberSelected) {
                valid = false;
            }

            }
        else {
            request.setReplace(true);
            boolean replaceTyrePositionSelected = true;
            EntityIdAndValueModel selectedReplaceTyrePosition;
            // The replace position is read from sizeSpinner; an unselected spinner shows the same
            // message text as the tyre position check above.
            int replacePosition = ((TyreReplaceExchangeFragment) view).binding.sizeSpinner.getSelectedItemPosition();
            if (replacePosition == 0) {
                selectedReplaceTyrePosition = null;
            } else {
                selectedReplaceTyrePosition = (EntityIdAndValueModel) ((TyreReplaceExchangeFragment) view).binding.sizeSpinner.getSelectedItem();
            }
            if (selectedReplaceTyrePosition == null) {
                replaceTyrePositionSelected = false;
                ((BaseFragment) view).showMessage(getContext().getString(R.string.select_tyre_position), MDToast.TYPE_ERROR);
            } else {
                request.setTyrePositionReplaceId(selectedReplaceTyrePosition.getEntityId());
                request.setTyrePositionReplace(selectedReplaceTyrePosition.getEntityValue());
            }

            if (!replaceTyrePositionSelected) {
                valid = false;
            }

        }



        // True only when every check on the chosen branch passed.
        return valid;

    }


    /**
     * The presenter calls showProgressIndicator and hideProgressIndicator, which this interface
     * does not declare itself.
     */
    public interface TyreReplaceExchangeView extends CommandHandler {
        void showProgress();

        void hideProgress();

    }
}
