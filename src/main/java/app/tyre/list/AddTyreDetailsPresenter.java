/*
 * Backs the add or edit tyre details form. It keeps observable text fields for company, size,
 * model and status, plus company and status lists for the spinners, each list starting with a
 * placeholder entry. The constructor builds both placeholder lists and hands them to the fragment
 * straight away, so the spinners have an item before any request returns. fetchEntities loads
 * companies through TyreApiClient and rebuilds the list with the placeholder first when the result
 * is non-empty; EntityLoadCallback rebuilds the status list the same way. Results are pushed by
 * casting the view, so it must be an AddTyreDetailsFragment.
 */
package app.tyre.list;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import javax.inject.Inject;

import app.api.callbacks.TyreApiClient;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;
import app.tyre.status.AddTyreDetailsFragment;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Map;

public class AddTyreDetailsPresenter extends FragmentViewModel {
    public AddTyreDetailsView view;
    /**
     * Observable text holders for the form; each starts with no value.
     */
    public ObservableField<String> tyreCompanyLive;
    public ObservableField<String> tyreSizeLive;
    public ObservableField<String> tyreModelLive;
    public ObservableField<String> tyreStatusLive;
    /**
     * Spinner items. In this code the list is only ever created by addDefaultCompany or
     * addDefaultStatus, so index 0 is the placeholder and loaded entities follow it.
     */
    public ArrayList<EntityIdAndValueModel> companyEntities;
    public ArrayList<EntityIdAndValueModel> statusEntities;

    public AddTyreDetailsModel details;

    public UserModel user;
    public boolean loading;
    public boolean isPurchaseDate;

    @Inject
    public TyreApiClient repository;
    public CompositeDisposable disposables;

    public AddTyreDetailsPresenter(Fragment context, AddTyreDetailsView view) {
        super(context);
        this.view = view;
        // Injection sets repository; fetchEntities needs it.
        component.injectAddTyreDetailsFragmentViewModel(this);
        this.disposables = new CompositeDisposable();
        this.tyreCompanyLive = new ObservableField<>();
        this.tyreSizeLive = new ObservableField<>();
        ObservableField<String> tyreManufacturySerialNoLive = new ObservableField<>();
        this.tyreModelLive = new ObservableField<>();
        ObservableField<String> tyreRetreadingLive = new ObservableField<>();
        this.tyreStatusLive = new ObservableField<>();
        // The current user is read once; its id and type scope the company request.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        // Both lists must exist before the two show calls below, which pass them to the fragment.
        this.addDefaultCompany();
        this.addDefaultStatus();
        ((AddTyreDetailsFragment) this.view).showTyreCompanies(companyEntities);
        ((AddTyreDetailsFragment) this.view).showTyreStatuses(statusEntities);
    }

    public void fetchEntities() {
        // The indicator is shown before the request, and every callback path below hides it.
        this.view.showProgressIndicator();
        // The user's id and type are passed so the server can return the companies for that user.
        repository.getTyreCompanies(user.getUserId(), user.getUserType(), new ResultCallback(){

            @Override
            public void onHttpError(int httpCode) {
                // On an HTTP failure the list stays as it was; only the indicator is hidden and
                // the error is shown.
                view.hideProgressIndicator();
                ((BaseActivity)(((BaseFragment) view).getActivity())).showError(httpCode);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                view.hideProgressIndicator();
                // Same order as the save callbacks: message first, then validations, then data.
                if(StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                }else {
                    if(response.errorValidations != null && response.errorValidations.size() >0 ) {
                        for (Map.Entry<String, String> stringStringEntry : response.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage(stringStringEntry.getValue(), MDToast.TYPE_ERROR);
                        }
                    }else {
                        // The result is cast to a list without a check. A null or empty result
                        // leaves the current list and spinner untouched, including companies
                        // loaded earlier.
                        if(response.result != null && ((ArrayList<EntityIdAndValueModel>) response.result).size() > 0 ) {
                            // Rebuilding instead of appending prevents duplicates: two fetches
                            // that each return 3 companies leave 4 items (placeholder plus 3), not
                            // 7.
                            addDefaultCompany();
                            companyEntities.addAll((ArrayList<EntityIdAndValueModel>) response.result);
                            ((AddTyreDetailsFragment) view).showTyreCompanies(companyEntities);
                        }
                    }
                }
            }
        });
    }

    // Resets the company list to just the "select company" placeholder
    public final void addDefaultCompany() {
        // A new list instance is created, so the fragment keeps the old reference until
        // showTyreCompanies is called with this one.
        this.companyEntities = new ArrayList<>();
        EntityIdAndValueModel entity = new EntityIdAndValueModel();
        // Only the display value is set on the placeholder; no entity id is assigned to it here.
        entity.setEntityValue(getContext().getString(R.string.spinner_select_company));
        companyEntities.add(entity);
    }

    // Resets the status list to just the "select status" placeholder
    public final void addDefaultStatus() {
        // Also replaces the list reference, which EntityLoadCallback relies on before adding
        // statuses.
        this.statusEntities = new ArrayList<>();
        EntityIdAndValueModel entity = new EntityIdAndValueModel();
        entity.setEntityValue(getContext().getString(R.string.spinner_select_tyre_status));
        statusEntities.add(entity);
    }

    /**
     * The form's back button.
     */
    public void onBackClicked() {
        // Goes through the activity's back handling, the same as the system back key.
        getActivity().onBackPressed();
    }

    /**
     * The contract the form fragment implements; the presenter calls it through the view field.
     */
    public interface AddTyreDetailsView extends CommandHandler {
        void showProgress();

        void hideProgress();
    }
}
