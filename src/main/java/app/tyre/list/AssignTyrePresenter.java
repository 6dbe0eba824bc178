/*
 * Drives the assign tyre dialog. It holds the dropdown lists for companies, serial numbers, rows,
 * sides and positions, loads each one through TyreApiClient, hands it to the view, and copies the
 * view's selections into assignTyreList. Each list starts as a single prompt entry from its reset
 * method. A load with a non-empty result rebuilds the list with the prompt first and gives the new
 * list to the view. The view is cast to TyreAssignRepository and BaseDialogFragment throughout, so
 * it must be both. Serial numbers depend on the company selected in the view.
 */
package app.tyre.list;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.AssignTyreListModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.TyreApiClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tyre.status.TyreAssignRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class AssignTyrePresenter extends FragmentViewModel {
    public UserModel user;
    public View view;
    public TyreApiClient repository;
    public CompositeDisposable disposables;
    public  String positionCombination = "";
    /**
     * Starts as an empty model; AssignTyreCallback replaces it with the details returned by a
     * lookup.
     */
    public  AddTyreDetailsModel tyreDetails;
    /**
     * Receives the selected ids from the validate methods. It is not created in this class, so it
     * must be set before any validate call.
     */
    public AssignTyreListModel assignTyreList;

    /**
     * Each list holds the prompt entry at index 0, followed by server entries. A reset builds a
     * new list instead of clearing the old one, so the view has to be given the list again after
     * every reset.
     */
    public ArrayList<EntityIdAndValueModel> companies;
    public ArrayList<EntityIdAndValueModel> serialNumbers;
    public ArrayList<EntityIdAndValueModel> positions;
    public ArrayList<EntityIdAndValueModel> rows;
    public ArrayList<EntityIdAndValueModel> sides;

    public ObservableField<String> companyLabels;
    public ObservableField<String> serialLabels;
    public ObservableField<String> rowLabels;
    public ObservableField<String> sideLabels;

    public AssignTyrePresenter(Fragment fragment, View view) {
        super(fragment);
        this.view = view;

        // Injection supplies repository, which every load method calls. The disposables container
        // created next collects the requests that most of those methods return.
        component.injectAssignTyreDialogFragmentViewModel(this);

        disposables = new CompositeDisposable();

        ElvadexApplication application  = (ElvadexApplication) getActivity().getApplication();
        // The current user's id and type are sent with the company and serial number requests.
        user = application.getCurrentUser();

        new ObservableField<>();
        companyLabels = new ObservableField<>();
        serialLabels = new ObservableField<>();
        rowLabels = new ObservableField<>();
        sideLabels = new ObservableField<>();

        tyreDetails = new AddTyreDetailsModel();

        // The lists are reset and handed to the view before any network call, so each dropdown
        // opens showing only its prompt.
        resetCompanies();
        resetSerialNumbers();
        resetSides();
        resetRows();
        resetPositions();

        ((TyreAssignRepository) view).setCompanies(companies);
        ((TyreAssignRepository) view).setSerialNumbers(serialNumbers);
        ((TyreAssignRepository) view).setSides(sides);
        ((TyreAssignRepository) view).setRows(rows);
        ((TyreAssignRepository) view).setPositions(positions);

    }


    /**
     * Fetches companies for the current user id and type. A null or empty result leaves the
     * current list as it is.
     */
    public void loadCompanies() {
        view.showLoading();

        repository.getTyreCompanies(user.getUserId(), user.getUserType(), new ResultCallback() {
            @Override
            public void onHttpError(int errorResId) {
                view.hideLoading();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(errorResId);
            }

            @Override
            public void onSuccess(final Object body) {
                ApiResponse response = (ApiResponse) body;

                view.hideLoading();
                // The checks run in a fixed order: a general error first, then validation
                // messages, then the result; only the last step changes the list.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                            ((BaseDialogFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        // The result is treated as an ArrayList. For example, three companies
                        // returned give a four-entry list: the prompt, then the three companies in
                        // server order.
                        if (response.result != null && ((ArrayList) response.result).size() > 0) {
                            // Resetting first keeps the prompt at index 0 and drops any entries
                            // from an earlier load, so repeated loads do not accumulate
                            // duplicates.
                            resetCompanies();
                            companies.addAll((Collection<EntityIdAndValueModel>) response.result);

                            ((TyreAssignRepository) view).setCompanies(companies);

                        }
                    }
                }

            }
        });
    }


    /**
     * Requests serial numbers for the company currently selected in the view. getSelectedCompany
     * must return a model here, because its entity id is read directly. Progress is shown through
     * the view's progress helper.
     */
    public void loadSerialNumbers() {
        ((TyreAssignRepository) view).progressHelper.show();
        disposables.add(repository.getTyreSerialNumbers(user.getUserId(), user.getUserType(), ((TyreAssignRepository) view).getSelectedCompany().getEntityId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorResId) {
                view.hideLoading();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(errorResId);
            }

            @Override
            public void onSuccess(final Object body) {
                ApiResponse response = (ApiResponse) body;
                view.hideLoading();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    // No validation map is checked on this path, so a non-empty result fills the
                    // list even when validation messages came back.
                    if (response.result != null && ((ArrayList) response.result).size() > 0) {


                        resetSerialNumbers();
                        serialNumbers.addAll((Collection<EntityIdAndValueModel>) response.result);

                        ((TyreAssignRepository) view).setSerialNumbers(serialNumbers);

                    }


                }

            }
        }));
    }

    /**
     * Rows, like sides and positions, are requested without any user details. The returned request
     * is kept in disposables.
     */
    public void loadRows() {
        view.showLoading();
        disposables
                .add(repository.getTyreRows(new ResultCallback() {
                    @Override
                    public void onHttpError(int errorResId) {
                        view.hideLoading();
                        ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(errorResId);
                    }

                    @Override
                    public void onSuccess(final Object body) {
                        ApiResponse response = (ApiResponse) body;

                        view.hideLoading();
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        } else {
                            // Only the general error message is checked before the result is used;
                            // an empty result keeps the previous rows.
                            if (response.result != null && ((ArrayList) response.result).size() > 0) {
                                resetRows();
                                rows.addAll((Collection<EntityIdAndValueModel>) response.result);


                                ((TyreAssignRepository) view).setRows(rows);

                            }
                        }

                    }
                }));
    }

    public void loadSides() {
        view.showLoading();
        disposables.add(repository.getTyreSides(new ResultCallback() {
            @Override
            public void onHttpError(int errorResId) {
                view.hideLoading();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(errorResId);
            }

            @Override
            public void onSuccess(final Object body) {
                ApiResponse response = (ApiResponse) body;
                view.hideLoading();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    // Sides follow the same path as companies: a general error, then each
                    // validation message, and only then the result.
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                            ((BaseDialogFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        if (response.result != null && ((ArrayList) response.result).size() > 0) {
                            resetSides();
                            sides.addAll((Collection<EntityIdAndValueModel>) response.result);


                            ((TyreAssignRepository) view).setSides(sides);

                        }
                    }
                }

            }
        }));
    }

    public void loadPositions() {
        view.showLoading();
        disposables.add(repository.getTyrePositions(new ResultCallback() {
            @Override
            public void onHttpError(int errorResId) {
                view.hideLoading();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(errorResId);
            }

            @Override
            public void onSuccess(final Object body) {
                ApiResponse response = (ApiResponse) body;

                view.hideLoading();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    // Positions skip the validation check, like rows and serial numbers; a
                    // non-empty result replaces the list with the prompt followed by server
                    // entries.
                    if (response.result != null && ((ArrayList) response.result).size() > 0) {
                        resetPositions();
                        positions.addAll((Collection<EntityIdAndValueModel>) response.result);


                        ((TyreAssignRepository) view).setPositions(positions);

                    }
                }

            }
        }));
    }

    // each list starts with a prompt entry that has no id
    public final void resetCompanies() {
        // Because a new list is created, any list the view already holds keeps its old contents
        // until the view receives this new one.
        companies = new ArrayList<>();
        EntityIdAndValueModel companyModel = new EntityIdAndValueModel();
        // The prompt text comes from string resources, so getContext must be available, including
        // during the constructor call.
        companyModel.setEntityValue(getContext().getString(R.string.spinner_select_company));
        companies.add(companyModel);
    }


    public final void resetSerialNumbers() {
        serialNumbers = new ArrayList<>();
        EntityIdAndValueModel serialModel = new EntityIdAndValueModel();
        serialModel.setEntityValue(getContext().getString(R.string.spinner_select_tyre_serial_number));
        serialNumbers.add(serialModel);
    }

    public final void resetPositions() {
        positions = new ArrayList<>();
        EntityIdAndValueModel positionModel = new EntityIdAndValueModel();
        positionModel.setEntityValue(getContext().getString(R.string.spinner_select_tyre_position));
        positions.add(positionModel);
    }

    public final void resetRows() {
        rows = new ArrayList<>();
        EntityIdAndValueModel rowModel = new EntityIdAndValueModel();
        rowModel.setEntityValue(getContext().getString(R.string.spinner_select_tyre_row));
        rows.add(rowModel);
    }

    public final void resetSides() {
        sides = new ArrayList<>();
        EntityIdAndValueModel sideModel = new EntityIdAndValueModel();
        sideModel.setEntityValue(getContext().getString(R.string.spinner_select_tyre_side));
        sides.add(sideModel);
    }

    /**
     * Returns false and shows an error when the view reports no selected position. Otherwise it
     * stores the selected entry's id in assignTyreList and returns true.
     */
    public final boolean validatePosition(){
        EntityIdAndValueModel model = ((TyreAssignRepository) view).getSelectedPosition();
        if(model==null){
            ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.select_tyre_position), MDToast.TYPE_ERROR);
            return false;
        }else {
            assignTyreList.setPosition(model.getEntityId());
            return true;
        }
    }
    /**
     * Same pattern as validatePosition, for the selected row: returns false with an error when
     * there is no selection, otherwise stores the row id.
     */
    public final boolean validateRow(){
        EntityIdAndValueModel model = ((TyreAssignRepository) view).getSelectedRow();
        if(model==null){
            ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.select_tyre_row), MDToast.TYPE_ERROR);
            return false;
        }else {
            assignTyreList.setRow(model.getEntityId());
            return true;
        }
    }
    /**
     * Same pattern for the selected side; the validate methods are independent, so callers can
     * combine their results.
     */
    public final boolean validateSide(){
        EntityIdAndValueModel model = ((TyreAssignRepository) view).getSelectedSide();
        if(model==null){
            ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.select_tyre_side), MDToast.TYPE_ERROR);
            return false;
        }else {
            assignTyreList.setSide(model.getEntityId());
            return true;
        }
    }

    /**
     * Loading callbacks for the dialog. Given the casts above, an implementer must also be a
     * BaseDialogFragment and a TyreAssignRepository.
     */
    public interface View extends CommandHandler {
        void showLoading();

        void hideLoading();

    }
}
