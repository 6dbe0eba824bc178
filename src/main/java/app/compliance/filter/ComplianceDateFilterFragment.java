/*
 * Shows a filter dialog for the vehicle and driver compliance report that cannot be dismissed, and
 * fills its drop-downs from the network. onAttach chooses the FilterListener. onCreateView reads
 * two argument flags and binds a new request model and a VehicleDriverComplianceFilter presenter.
 * It then starts the vehicle request and the driver request only when their flags are set, and the
 * compliance-type request every time. Each request subscribes on the io scheduler, delivers to its
 * callback on the main thread, and is added to presenter.disposables, which onDestroy disposes.
 * Dates chosen in the date picker arrive through onDateSelected and are stored on the presenter.
 */
package app.compliance.filter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;

import app.api.callbacks.ComplianceTypeErrorConsumer;
import app.api.callbacks.ComplianceTypeResponseConsumer;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.DriverDropDownErrorConsumer;
import app.api.callbacks.DriverDropDownResponseConsumer;
import app.api.callbacks.VendorManagementApiHolder;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.ui.binding.ComplianceReportBinding;
import report.datefilter.DatePickerFragment;
import app.fleet.vendor.VendorListCallback;
import app.fleet.vendor.DriverListCallback;
import app.fleet.vendor.VehicleDriverComplianceFilter;
import app.fleet.vendor.VehicleListCallback;
import io.reactivex.disposables.Disposable;
import app.util.time.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComplianceDateFilterFragment extends BaseDialogFragment implements VehicleDriverComplianceFilter.DateFilterView, DatePickerFragment.DateSelectionListener {

    public ComplianceReportBinding binding;
    public VehicleDriverComplianceFilter presenter;
    /**
     * Both flags are read from the fragment arguments in onCreateView, and each one decides
     * whether its own drop-down request is started.
     */
    public boolean vehicleListRequired, driverListRequired;
    /**
     * Set in onAttach to the first non-null host among parent fragment, target fragment and
     * context.
     */
    public FilterListener listener;

    @Override
    public void showProgressIndicator() {
        // Called before each request, so up to three times per onCreateView; it makes
        // contentLayout visible, while hideProgressIndicator sets it to GONE.
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateSelected(Date date) {
        // The presenter keeps the start of the chosen day, while the text built below shows only
        // month and year.
        presenter.selectedDate=AppUtils.startOfDay(date);
        String value = null;
        if (date != null) {
            // Produces the full English month name, a space and the four-digit year, whatever the
            // device locale is; a null date leaves value null, and that null is still written to
            // errorText.
            value = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(date);
        }
        presenter.errorText.set(value);
    }

    @Override
    public void hideProgressIndicator() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Hands a finished filter back, as a request model, to the host chosen in onAttach.
     */
    public interface FilterListener {
        void onFilterChanged(VehicleDriverComplianceReportRequestModel model);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The order decides who receives results: a nested dialog reports to its parent fragment,
        // then to an explicit target fragment, and only otherwise to the activity; a host that
        // does not implement FilterListener makes the cast throw ClassCastException when the
        // dialog attaches.
        if (getParentFragment() != null) {
            listener = (FilterListener) getParentFragment();
        } else if (getTargetFragment() != null) {
            listener = (FilterListener) getTargetFragment();
        } else {
            listener = (FilterListener) context;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and touches outside do not close the dialog, so only the layout's own
        // controls can end it.
        setCancelable(false);
        // getArguments() must be non-null here or this throws NullPointerException; a key that is
        // missing from the bundle reads as false.
        vehicleListRequired = getArguments().getBoolean("isVehicleListRequired");
        driverListRequired = getArguments().getBoolean("isDriverListRequired");
        binding = (ComplianceReportBinding) DataBindingUtil.inflate(inflater, R.layout.layout_vehicle_driver_compliance_report_date_filter, container, false);
        presenter = new VehicleDriverComplianceFilter(this, this);
        VehicleDriverComplianceReportRequestModel reportRequestModel = new VehicleDriverComplianceReportRequestModel();
        binding.inputLayout.setBackground(StringUtils.backgroundDrawable(getContext(), Color.WHITE));
        binding.firstSpinner.setBackground(StringUtils.backgroundDrawable(getContext(), Color.WHITE));
        binding.thirdSpinner.setBackground(StringUtils.backgroundDrawable(getContext(), Color.WHITE));
        // A new empty request model is bound on each onCreateView, so it starts with no
        // selections.
        binding.setReportModel(reportRequestModel);
        // The vehicle flag feeds the showEmpty binding variable and the driver flag feeds
        // showLoading.
        binding.setShowEmpty(vehicleListRequired);
        binding.setShowLoading(driverListRequired);
        binding.setViewModel(presenter);
        if (vehicleListRequired) {
            // load the vehicles of the current user
            presenter.view.showProgressIndicator();
            Disposable vehicleDisposable = presenter.driverRepository.loadUtilityVehicleDropdown(presenter.user.getUserId(), new VehicleListCallback(presenter));
            presenter.disposables.add(vehicleDisposable);
        }
        if (driverListRequired) {
            // load the drivers of the current user
            presenter.view.showProgressIndicator();
            DriverApiClient driverApiClient = presenter.complianceRepository;
            String userId = presenter.user.getUserId();
            DriverListCallback driverCallback = new DriverListCallback(presenter);
            HashMap params = new HashMap();
            params.put("entityId", userId);
            // The user id goes into the query map under entityId; both consumers get the client
            // and the callback, so success and failure reach the presenter on the main thread.
            Disposable driverDisposable = driverApiClient.driverUtilityApi.getUtilityDriverDropDownByUserId(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DriverDropDownResponseConsumer(driverApiClient, driverCallback), new DriverDropDownErrorConsumer(driverApiClient, driverCallback));
            presenter.disposables.add(driverDisposable);
        }
        // load the compliance types
        presenter.view.showProgressIndicator();
        VendorManagementApiHolder vendorManagementApi = presenter.vendorRepository;
        VendorListCallback typeCallback = new VendorListCallback(presenter);
        Disposable typeDisposable = vendorManagementApi.api.getComplianceTypeDropDown().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComplianceTypeResponseConsumer(vendorManagementApi, typeCallback), new ComplianceTypeErrorConsumer(vendorManagementApi, typeCallback));
        // All three disposables go into the same container, so onDestroy can cancel every
        // outstanding request in one call.
        presenter.disposables.add(typeDisposable);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending responses from reaching callbacks that still hold this
        // fragment's presenter after the fragment is destroyed.
        presenter.disposables.dispose();
    }
}
