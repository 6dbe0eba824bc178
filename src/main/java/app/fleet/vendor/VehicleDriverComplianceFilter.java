/*
 * Builds the state behind a date-filter dialog for vehicle and driver compliance reports. The
 * constructor injects repositories, reads the current user from the application, and binds two
 * lists to the dialog's third and second spinners: vehicles and drivers, each seeded with one
 * select-all placeholder. submitFilter reads the entity type chosen in the first spinner, writes
 * it with the user's id and type into reportRequest, hands that object to the fragment's listener
 * and dismisses the dialog. The view passed in is cast to ComplianceDateFilterFragment and
 * DialogFragment, so it must be both.
 */
package app.fleet.vendor;

import android.widget.ArrayAdapter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.EntityTypeAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;

import app.api.callbacks.DriverApiClient;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.callbacks.VendorManagementApiHolder;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.compliance.filter.ComplianceDateFilterFragment;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class VehicleDriverComplianceFilter extends FragmentViewModel {

    public final DateFilterView view;

    @Inject
    public VendorManagementApiHolder vendorRepository;

    @Inject
    public VehicleUtilityRepository driverRepository;

    @Inject
    public DriverApiClient complianceRepository;

    public CompositeDisposable disposables;
    /**
     * Read once from the application during construction, so submitFilter stamps requests with
     * whoever was the current user at that time.
     */
    public final UserModel user;

    public ObservableField<String> errorText;
    public ArrayList<EntityTypeAndValueModel> entityTypes;
    /**
     * Backs the second spinner; it starts with a select-all placeholder that has only its display
     * value set.
     */
    public ArrayList<EntityIdAndValueModel> drivers;
    public VehicleDriverComplianceReportRequestModel reportRequest;
    public Date selectedDate;
    public ArrayList<EntityIdAndValueModel> vehicles;

    public VehicleDriverComplianceFilter(Fragment fragment, DateFilterView view) {
        super(fragment);
        this.view = view;
        component.injectVehicleDriverComplianceReportDateFilterDialogFragmentViewModel(this);

        disposables = new CompositeDisposable();
        errorText = new ObservableField<>();
        new ObservableField<String>();
        // This cast requires the application object to be an ElvadexApplication.
        ElvadexApplication application = (ElvadexApplication) getActivity().getApplication();
        user = application.getCurrentUser();
        // The lists must exist before the adapters below are built from these fields.
        initVehicles();
        initDrivers();
        initEntityTypes();

        // Vehicles go to the third spinner and drivers to the second; the first spinner is read
        // for the entity type in submitFilter.
        ArrayAdapter<EntityIdAndValueModel> vehicleAdapter = new ArrayAdapter<>(
                ((ComplianceDateFilterFragment) view).getContext(), R.layout.custom_text_view_dark,
                vehicles);
        ((ComplianceDateFilterFragment) view).binding.thirdSpinner.setAdapter(vehicleAdapter);

        ArrayAdapter<EntityIdAndValueModel> driverAdapter = new ArrayAdapter<>(
                ((ComplianceDateFilterFragment) view).getContext(), R.layout.custom_text_view_dark,
                drivers);
        ((ComplianceDateFilterFragment) view).binding.secondSpinner.setAdapter(driverAdapter);
    }

    public final void initEntityTypes() {
        entityTypes = new ArrayList<>();
        EntityTypeAndValueModel entityTypeAndValueModel = new EntityTypeAndValueModel();
        entityTypeAndValueModel.setEntityType(1L);
        entityTypeAndValueModel.setEntityValue(getContext().getString(R.string.spinner_select_type));
    }

    public final void initDrivers() {
        drivers = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel = new EntityIdAndValueModel();
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.select_all_drivers));
        drivers.add(entityIdAndValueModel);
    }

    public final void initVehicles() {
        vehicles = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel = new EntityIdAndValueModel();
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.select_all_vehicles));
        vehicles.add(entityIdAndValueModel);
    }

    /**
     * The listener receives the same reportRequest object that is filled here, not a copy, and the
     * dialog closes right after the listener returns.
     */
    public final void submitFilter() {
        // getSelectedItem returns Object, so this cast succeeds only if the first spinner's
        // adapter holds EntityTypeAndValueModel items.
        EntityTypeAndValueModel selectedEntityFilter =
                (EntityTypeAndValueModel) ((ComplianceDateFilterFragment) view).binding.firstSpinner
                        .getSelectedItem();
        reportRequest.setEntityType(selectedEntityFilter.getEntityType());
        reportRequest.setUserId(user.getUserId());
        reportRequest.setUserType(user.getUserType());
        ((ComplianceDateFilterFragment) view).listener.onFilterChanged(reportRequest);
        ((DialogFragment) view).dismiss();
    }

    /**
     * Adds nothing to CommandHandler; it only types the view handed to this class.
     */
    public interface DateFilterView extends CommandHandler {
    }
}
