/*
 * Drives a tyre statistics screen. It fills three dropdowns: tyre companies, tyre serial numbers
 * for the chosen company, and utility vehicles. It then fetches statistics either by company and
 * serial number or by vehicle, depending on isCompanyMode. Each dropdown list starts with a
 * localized placeholder entry built by a reset method, and a load that replaces a list hands the
 * new instance back to the fragment. Server replies are read in one order: error message, then
 * validation errors, then the result list. All screen output goes through the view, which is cast
 * to TyreStatisticFragment, BaseFragment and its BaseActivity host.
 */
package app.tyre.list;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.TyreStatisticModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.SerialNumberStatisticErrorConsumer;
import app.api.callbacks.SerialNumberStatisticSuccessConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.TyreApiClient;
import app.api.callbacks.VehicleStatisticErrorConsumer;
import app.api.callbacks.VehicleStatisticSuccessConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tyre.status.TyreStatisticFragment;
import app.tyre.status.adapter.TyreCompanySerialAdapter;
import app.tyre.status.adapter.TyreStatisticAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements ErrorDialogCallback so that the retry dialog shown after a failed first statistics
 * page can call back into onRetry.
 */
public class TyreStatisticPresenter extends FragmentViewModel
        implements BaseActivity.ErrorDialogCallback {

    /**
     * Typed as TyreStatisticView, but the methods below cast it to TyreStatisticFragment and
     * BaseFragment, so any other implementation throws ClassCastException on first use.
     */
    public TyreStatisticView view;
    public ObservableField<String> messageLiveData;
    public UserModel user;
    @Inject public TyreApiClient tyreRepository;
    @Inject public TripService vehicleRepository;
    /**
     * Dropdown backing lists. Each reset method replaces its list rather than clearing it, so the
     * fragment must be given the new instance after every reset.
     */
    public ArrayList<EntityIdAndValueModel> companies, serialNumbers;
    public ArrayList<UtilityVehicleDropDownModel> vehicles;
    /**
     * Read only by the statistics error handlers, where an empty list on page 1 selects the retry
     * dialog over a plain error.
     */
    public ArrayList<TyreStatisticModel> statistics;
    public ObservableField<String> titleLiveData;
    public ObservableField<String> subtitleLiveData;
    public CompositeDisposable disposables;
    /**
     * Selects the branch of fetchStatistics: true queries by company and serial number, false by
     * vehicle. The constructor sets it to true.
     */
    public boolean isCompanyMode;
    /**
     * Holds the latest statistics request; it is also added to disposables, so disposing that
     * container cancels it.
     */
    public Disposable statisticsSubscription;
    /**
     * Busy flag used only by fetchStatistics; the dropdown loads use the view's progress methods
     * instead.
     */
    public ObservableBoolean loadingIndicator;

    public interface TyreStatisticView extends CommandHandler {
        void showProgress();

        void hideProgress();
    }

    /**
     * Needs an attached fragment, since it reads the activity's application for the current user
     * and the context for placeholder strings. Injection comes first so the repositories are set
     * before any load. The three lists start with only their placeholder and are pushed to the
     * fragment at once, so its spinners have content before any request returns.
     */
    public TyreStatisticPresenter(Fragment fragment, TyreStatisticView view) {
        super(fragment);
        component.injectTyreStatisticFragmentViewModel(this);
        this.view = view;
        disposables = new CompositeDisposable();
        isCompanyMode = true;
        messageLiveData = new ObservableField<>();
        titleLiveData = new ObservableField<>();
        subtitleLiveData = new ObservableField<>();
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        statistics = new ArrayList<>();
        TyreStatisticModel statisticModel = new TyreStatisticModel();
        resetCompanies();
        resetSerialNumbers();
        resetVehicles();
        ((TyreStatisticFragment) view).setCompanies(companies);
        ((TyreStatisticFragment) view).setSerialNumbers(serialNumbers);
        ((TyreStatisticFragment) view).setVehicles(vehicles);
        loadingIndicator = new ObservableBoolean();
    }

    @Override
    public void onClose() {
        // Closing is treated as a back press, so the host activity's back handling decides where
        // the user lands.
        getActivity().onBackPressed();
    }

    /**
     * Fills the company dropdown. It clears the loader through hideProgressIndicator() on every outcome. A
     * server message or validation errors are shown and the list is left as it was; an empty
     * result also keeps the old list.
     */
    public void loadCompanies() {
        view.showProgress();
        tyreRepository.getTyreCompanies(
                user.getUserId(), user.getUserType(), new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse<ArrayList<EntityIdAndValueModel>> response =
                                (ApiResponse<ArrayList<EntityIdAndValueModel>>) o;
                        view.hideProgressIndicator();
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        } else if (response.errorValidations != null
                                && response.errorValidations.size() > 0) {
                            for (Map.Entry<String, String> entry :
                                    response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                            }
                        } else if (response.result != null && response.result.size() > 0) {
                            // Resetting before addAll keeps the placeholder at index 0; for
                            // example, three companies give a four-entry list.
                            resetCompanies();
                            companies.addAll(response.result);
                            ((TyreStatisticFragment) view).setCompanies(companies);
                        }
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        view.hideProgressIndicator();
                        ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                    }
                });
    }

    /**
     * Loads the user's utility vehicles into the vehicle dropdown. Replies are handled as in
     * loadCompanies: a server message or validation errors are shown, and only a non-empty result
     * replaces the list, with the placeholder kept first.
     */
    public void loadVehicles() {
        view.showProgress();
        Disposable disposable =
                vehicleRepository.getUtilityVehicleDropdown(
                        user.getUserId(),
                        new ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                ApiResponse<ArrayList<UtilityVehicleDropDownModel>> response =
                                        (ApiResponse<ArrayList<UtilityVehicleDropDownModel>>) o;
                                view.hideProgressIndicator();
                                if (StringUtils.isNotEmpty(response.errorMessage)) {
                                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                                } else if (response.errorValidations != null
                                        && response.errorValidations.size() > 0) {
                                    for (Map.Entry<String, String> entry :
                                            response.errorValidations.entrySet()) {
                                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                                    }
                                } else if (response.result != null && response.result.size() > 0) {
                                    resetVehicles();
                                    vehicles.addAll(response.result);
                                    ((TyreStatisticFragment) view).setVehicles(vehicles);
                                }
                            }

                            @Override
                            public void onHttpError(int errorCode) {
                                view.hideProgressIndicator();
                                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                            }
                        });

        // The request's Disposable is kept so that it is cancelled along with the others.
        disposables.add(disposable);
    }

    /**
     * Loads serial numbers for the company chosen in the fragment. getSelectedCompany() must not
     * be null here, because getEntityId() is called on it directly.
     */
    public void loadSerialNumbers() {
        view.showProgress();
        tyreRepository.getTyreSerialNumbers(
                user.getUserId(),
                user.getUserType(),
                ((TyreStatisticFragment) view).getSelectedCompany().getEntityId(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse<ArrayList<EntityIdAndValueModel>> response =
                                (ApiResponse<ArrayList<EntityIdAndValueModel>>) o;
                        view.hideProgressIndicator();
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        } else if (response.errorValidations != null
                                && response.errorValidations.size() > 0) {
                            for (Map.Entry<String, String> entry :
                                    response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                            }
                        } else if (response.result != null && response.result.size() > 0) {
                            // Placeholder first, then the results: two serials give a three-entry
                            // list with the placeholder at index 0.
                            resetSerialNumbers();
                            serialNumbers.addAll(response.result);
                            ((TyreStatisticFragment) view).setSerialNumbers(serialNumbers);
                        } else if (response.result != null && response.result.size() == 0) {
                            resetSerialNumbers();
                            serialNumbers.addAll(response.result);
                            ((TyreStatisticFragment) view).setSerialNumbers(serialNumbers);
                        }
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        view.hideProgressIndicator();
                        ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                    }
                });
    }

    /**
     * Builds a fresh list whose only entry is the company placeholder, which carries a display
     * value and nothing else. Being final, it cannot be overridden, which matters because the
     * constructor calls it.
     */
    public final void resetCompanies() {
        companies = new ArrayList<>();
        EntityIdAndValueModel tyreCompanyDropDownModel = new EntityIdAndValueModel();
        tyreCompanyDropDownModel.setEntityValue(
                getContext().getString(R.string.spinner_select_company));
        companies.add(tyreCompanyDropDownModel);
    }

    /**
     * Same pattern as resetCompanies, with the serial number placeholder as the single entry.
     */
    public final void resetSerialNumbers() {
        serialNumbers = new ArrayList<>();
        EntityIdAndValueModel tyreSerialNumberDropDownModel = new EntityIdAndValueModel();
        tyreSerialNumberDropDownModel.setEntityValue(
                getContext().getString(R.string.spinner_select_tyre_serial_number));
        serialNumbers.add(tyreSerialNumberDropDownModel);
    }

    /**
     * Same pattern, but the placeholder text goes into the vehicle number, since vehicle entries
     * are displayed by that field.
     */
    public final void resetVehicles() {
        vehicles = new ArrayList<>();
        UtilityVehicleDropDownModel utilityVehicleDropDownModel = new UtilityVehicleDropDownModel();
        utilityVehicleDropDownModel.setVehicleNumber(
                getContext().getString(R.string.spinner_select_vehicle));
        vehicles.add(utilityVehicleDropDownModel);
    }

    /**
     * Validates the current selections, then requests statistics for the active mode. A non-empty
     * reply is shown in the fragment's RecyclerView; otherwise the empty container is shown. When
     * a selection is missing, its message is shown and no request is sent.
     */
    public void fetchStatistics() {
        if (isCompanyMode) {
            boolean isValid = true;
            if (((TyreStatisticFragment) view).getSelectedCompany() == null) {
                ((BaseFragment) view).showMessage(getContext().getString(R.string.select_company), MDToast.TYPE_ERROR);
                // Once false, isValid stays false, but the second check still runs, so a user
                // missing both selections sees both messages.
                isValid = isValid && false;
            } else {
                isValid = isValid && true;
            }
            if (((TyreStatisticFragment) view).getSelectedSerialNumber() == null) {
                ((BaseFragment) view).showMessage(getContext().getString(R.string.select_serial_number), MDToast.TYPE_ERROR);
                isValid = isValid && false;
            } else {
                isValid = isValid && true;
            }

            if (!isValid) return;

            // Set only after validation passes, so a rejected request never shows the busy state.
            loadingIndicator.set(true);
            ResultCallback callback =
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            ApiResponse<ArrayList> response = (ApiResponse<ArrayList>) o;
                            // Cleared first on every reply, so the busy state ends even when only
                            // errors are shown.
                            loadingIndicator.set(false);
                            if (StringUtils.isNotEmpty(response.errorMessage)) {
                                ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            } else if (response.errorValidations != null
                                    && response.errorValidations.size() > 0) {
                                for (Map.Entry<String, String> entry :
                                        response.errorValidations.entrySet()) {
                                    ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                                }
                            } else if (response.result != null
                                    && response.result.size() != 0) {
                                ((TyreStatisticFragment) view).hideEmptyView();
                                // Each non-empty result gets a new TyreCompanySerialAdapter, which
                                // replaces whatever the RecyclerView showed before.
                                TyreStatisticFragment fragment = (TyreStatisticFragment) view;
                                fragment.hideEmptyView();
                                fragment.recyclerView.setVisibility(View.VISIBLE);
                                fragment.recyclerView.setAdapter(
                                        new TyreCompanySerialAdapter(response.result));
                            } else {
                                // A null or empty result hides the list and shows firstContainer
                                // instead.
                                TyreStatisticFragment fragment = (TyreStatisticFragment) view;
                                fragment.recyclerView.setVisibility(View.GONE);
                                fragment.binding.firstContainer.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onHttpError(int errorCode) {
                            loadingIndicator.set(false);
                            // With pageNumber 1 and no statistics held, the failure is shown as a
                            // dialog that can call onRetry. Otherwise a plain error is shown and
                            // pageNumber steps back by one, for example from 3 to 2.
                            if (((TyreStatisticFragment) view).pageNumber == 1
                                    && statistics.size() == 0) {
                                ((BaseActivity) ((BaseFragment) view).getActivity())
                                        .showErrorDialog(errorCode, TyreStatisticPresenter.this);
                            } else {
                                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                                ((TyreStatisticFragment) view).pageNumber--;
                            }
                        }
                    };
            // call service
            HashMap<String, Object> params = new HashMap<>();
            // Request parameters for the serial-number endpoint; both selections are non-null
            // here, because validation returned early otherwise.
            params.put("userId", user.getUserId());
            params.put("userType", user.getUserType());
            params.put("tyreCompanyId",
                    ((TyreStatisticFragment) view).getSelectedCompany().getEntityId());
            params.put("tyreSerialNumberId",
                    ((TyreStatisticFragment) view).getSelectedSerialNumber().getEntityId());
            // The request runs on the IO scheduler and is observed on the main thread, so whatever
            // the consumers do with the callback happens on the UI thread.
            statisticsSubscription =
                    tyreRepository.tyreApi.getAllTyreStatisticBySerialNumber(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SerialNumberStatisticSuccessConsumer(tyreRepository, callback),
                                    new SerialNumberStatisticErrorConsumer(tyreRepository, callback));

            disposables.add(statisticsSubscription);
        } else {
            // Vehicle mode needs only a selected vehicle. Reply handling mirrors company mode but
            // builds a TyreStatisticAdapter.
            boolean isValid = true;

            if (((TyreStatisticFragment) view).getSelectedVehicle() == null) {
                ((BaseFragment) view).showMessage(getContext().getString(R.string.select_vehicle), MDToast.TYPE_ERROR);
                isValid = isValid && false;
            } else {
                isValid = isValid && true;
            }
            if (!isValid) return;

            loadingIndicator.set(true);
            ResultCallback callback =
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            ApiResponse<ArrayList> response = (ApiResponse<ArrayList>) o;
                            loadingIndicator.set(false);
                            if (StringUtils.isNotEmpty(response.errorMessage)) {
                                ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            } else if (response.errorValidations != null
                                    && response.errorValidations.size() > 0) {
                                for (Map.Entry<String, String> entry :
                                        response.errorValidations.entrySet()) {
                                    ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                                }
                            } else if (response.result != null
                                    && response.result.size() != 0) {
                                ((TyreStatisticFragment) view).hideEmptyView();
                                TyreStatisticFragment fragment = (TyreStatisticFragment) view;
                                fragment.hideEmptyView();
                                fragment.recyclerView.setVisibility(View.VISIBLE);
                                fragment.recyclerView.setAdapter(
                                        new TyreStatisticAdapter(response.result));
                            } else {
                                TyreStatisticFragment fragment = (TyreStatisticFragment) view;
                                fragment.recyclerView.setVisibility(View.GONE);
                                fragment.binding.firstContainer.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onHttpError(int errorCode) {
                            loadingIndicator.set(false);
                            if (((TyreStatisticFragment) view).pageNumber == 1
                                    && statistics.size() == 0) {
                                ((BaseActivity) ((BaseFragment) view).getActivity())
                                        .showErrorDialog(errorCode, TyreStatisticPresenter.this);
                            } else {
                                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                                ((TyreStatisticFragment) view).pageNumber--;
                            }
                        }
                    };
            // call service
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", user.getUserId());
            params.put("userType", user.getUserType());
            // Sends the vehicle's own id rather than an entity id, and uses the vehicle search
            // endpoint.
            params.put("vehicleId",
                    ((TyreStatisticFragment) view).getSelectedVehicle().getVehicleId());
            statisticsSubscription =
                    tyreRepository.tyreApi.getAllSearchedTyreStatisticByVehicle(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new VehicleStatisticSuccessConsumer(tyreRepository, callback),
                                    new VehicleStatisticErrorConsumer(tyreRepository, callback));

            disposables.add(statisticsSubscription);
        }
    }

    @Override
    public void onRetry() {
        // Repeats the whole request, re-reading isCompanyMode and the current selections, so any
        // changes made since the failure are used.
        fetchStatistics();
    }
}
