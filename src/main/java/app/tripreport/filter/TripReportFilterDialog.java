/*
 * Collects a vehicle, an optional route and a date range in a non-cancelable dialog and hands them
 * to the parent fragment through FilterListener. newInstance stores the two trip flags as
 * arguments. onCreateView reads those flags and inflates the binding before it builds the view
 * model, because the view model's constructor reads both. Picked dates come back through
 * onDateSelected, and submitFilter notifies the listener and dismisses the dialog.
 */
package app.tripreport.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;

import app.base.BaseDialogFragment;
import app.tripreport.filter.viewmodel.TripReportFilterViewModel;
import app.ui.binding.FormLayoutBinding;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import java.util.Calendar;
import java.util.Date;

public class TripReportFilterDialog extends BaseDialogFragment implements
        DatePickerFragment.DateSelectionListener,
        TripReportFilterViewModel.ViewActions,
        AdapterView.OnItemSelectedListener {

    public FormLayoutBinding binding;
    public TripReportFilterViewModel viewModel;
    public FilterListener filterListener;

    /**
     * Null until a date is picked or submitFilter substitutes today's range.
     */
    public Date startDate;
    public Date endDate;

    /**
     * Set by the view model's showDatePicker so onDateSelected knows which bound the picked date
     * fills.
     */
    public boolean isStartDateSelection;
    public boolean isAutomatedTrip;
    public boolean isAdvancedAutomatedTrip;

    public interface FilterListener {
        void applyFilter(Long vehicleId, Long routeId, String vehicleNumber,
                         Date startDate, Date endDate);
    }

    public static TripReportFilterDialog newInstance(boolean isAutomatedTrip,
                                                     boolean isAdvancedAutomatedTrip) {
        TripReportFilterDialog tripReportFilterDialog = new TripReportFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForAutomatedTrip", isAutomatedTrip);
        bundle.putBoolean("isForAdvancedAutomatedTrip", isAdvancedAutomatedTrip);
        tripReportFilterDialog.setArguments(bundle);
        return tripReportFilterDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that does not implement FilterListener makes this cast throw
        // ClassCastException.
        filterListener = (FilterListener) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        // Read before the view model is built, because its constructor checks isAutomatedTrip to
        // set up the route spinner.
        isAutomatedTrip = getArguments().getBoolean("isForAutomatedTrip");
        isAdvancedAutomatedTrip = getArguments().getBoolean("isForAdvancedAutomatedTrip");
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_trip_report_date_filter_dialog,
                container, false);
        // Needs the binding already inflated: the constructor attaches placeholder adapters to
        // spVehicleNo and, for automated trips, spRoute.
        viewModel = new TripReportFilterViewModel(this, this);
        binding.setPresenter(viewModel);
        viewModel.loadVehicles();

        if (isAutomatedTrip) {
            viewModel.loadRoutes();
        } else {
            binding.routeLayout.setVisibility(View.GONE);
            binding.routeLayout.setVisibility(View.GONE);
        }
        binding.spVehicleNo.setOnItemSelectedListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending vehicle and route requests so their callbacks no longer touch this dialog
        // after it is destroyed.
        viewModel.disposables.dispose();
    }

    @Override
    public void onDateSelected(Date date) {
        if (isStartDateSelection) {
            // Start is moved to the start of the day and end to the end of the day, so picking one
            // day for both covers it fully; the label shows the date as picked.
            TripReportFilterDialog.this.startDate = AppUtils.startOfDay(date);
            viewModel.startDateText.set(AppUtils.formatDate(date));
        } else {
            TripReportFilterDialog.this.endDate = AppUtils.endOfDay(date);
            viewModel.endDateText.set(AppUtils.formatDate(date));
        }
    }

    public void submitFilter(boolean useCurrentDate, String vehicleNumber, Long selectedVehicleId, Long selectedRouteId) {
        // This reads the view model's useCurrentDate, which starts true; while it is set, any
        // picked dates are replaced by today's start and end.
        if (viewModel.useCurrentDate) {
            Calendar calendar = Calendar.getInstance();
            startDate = AppUtils.startOfDay(calendar.getTime());
            endDate = AppUtils.endOfDay(calendar.getTime());
        }

        filterListener.applyFilter(selectedVehicleId, selectedRouteId, vehicleNumber, startDate, endDate);
        dismiss();
    }

    @Override
    public void hideProgressIndicator() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the vehicle spinner is handled: its selected entry's info message is shown through
        // infoText.
        switch (parent.getId()) {
            case R.id.spVehicleNo:
                UtilityVehicleDropDownModel model = (UtilityVehicleDropDownModel) binding.spVehicleNo.getSelectedItem();
                viewModel.infoText.set(model.getInfoMessage());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
