/*
 * Shows a report filter dialog whose four optional lists are chosen by boolean arguments.
 * newInstance stores the flags in the fragment's arguments. onCreateView reads them back, inflates
 * the layout and creates the MaintenanceReportFilterPresenter. It binds the flags to the layout
 * and starts loading only the lists that were asked for. Date picks and spinner choices are
 * written into fields of that presenter. onAttach chooses the ReportFilterListener, and onDestroy
 * disposes the presenter's subscriptions.
 */
package app.report.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;

import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.melvedex.presenter.MaintenanceReportFilterPresenter;
import app.ui.binding.MaintenanceReportRequestBinding;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import java.util.Date;

public class MaintenanceReportFilterFragment extends BaseDialogFragment implements DatePickerFragment.DateSelectionListener, MaintenanceReportFilterPresenter.MaintenanceReportFilterView, AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreateView; the other callbacks here read it, so they rely on the view having been
     * created.
     */
    public MaintenanceReportRequestBinding binding;
    public ReportFilterListener listener;
    /**
     * Read from the arguments in onCreateView; each flag both shows a section and starts the
     * matching load.
     */
    public boolean vehicleListRequired, driverListRequired, partyListRequired, taskListRequired;
    public MaintenanceReportFilterPresenter reportController;

    /**
     * Implemented by whoever hosts the dialog; onAttach finds it among the parent fragment, the
     * target fragment and the context.
     */
    public interface ReportFilterListener {
        void onFilterApplied(MaintenanceReportRequestModel dateRangeResult);
    }

    /**
     * The argument keys here must match the ones read back in onCreateView, or the flags read as
     * false.
     */
    public static MaintenanceReportFilterFragment newInstance(boolean isVehicleListRequired, boolean isDriverListRequired,
                                                              boolean isPartyListRequired, boolean isTaskListRequired) {
        MaintenanceReportFilterFragment fragment = new MaintenanceReportFilterFragment();
        Bundle argument = new Bundle();
        argument.putBoolean("isVehicleListRequired", isVehicleListRequired);
        argument.putBoolean("isDriverListRequired", isDriverListRequired);
        argument.putBoolean("isPartyListRequired", isPartyListRequired);
        argument.putBoolean("isTaskListRequired", isTaskListRequired);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Must point at one of the two date fields before a date arrives. Any other non-null field
     * gets the text but stores nothing in the presenter.
     */
    public TextInputEditText activeDateField;

    @Override
    public void onDateSelected(Date input) {
        // The chosen date is shown in whichever field is active, before it is stored.
        activeDateField.setText(AppUtils.formatDate(input));
        if (activeDateField == binding.btnFromDate2) {
            // The start date is moved to the start of its day and the end date to the end of its
            // day, so the range covers both days in full. The formatted text also goes into
            // driverSelection here and into partySelection for the end date.
            reportController.startDate = AppUtils.startOfDay(input);
            reportController.driverSelection.set(AppUtils.formatDate(input));
        } else if (activeDateField == binding.btnToDate2) {
            reportController.endDate = AppUtils.endOfDay(input);
            reportController.partySelection.set(AppUtils.formatDate(input));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the chosen host does not implement
        // ReportFilterListener. The parent fragment wins over the target fragment, which wins over
        // the context.
        if (this.getParentFragment() != null)
            listener = (ReportFilterListener) this.getParentFragment();
        else if (getTargetFragment() != null)
            listener = (ReportFilterListener) getTargetFragment();
        else // Falls back to the host context as listener.
            listener = (ReportFilterListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog cannot be dismissed by back press or an outside touch.
        setCancelable(false);
        // getArguments must be non-null, which holds when the fragment comes from newInstance.
        vehicleListRequired = getArguments().getBoolean("isVehicleListRequired");
        driverListRequired = getArguments().getBoolean("isDriverListRequired");
        partyListRequired = getArguments().getBoolean("isPartyListRequired");
        taskListRequired = getArguments().getBoolean("isTaskListRequired");

        MaintenanceReportRequestModel maintenanceReportRequestModel = new MaintenanceReportRequestModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_maintenance_report_date_filter, container, false);
        // Every spinner gets the same generated background, even when its section is hidden.
        binding.spinnerVehicle.setBackground(StringUtils.createBackground(getContext(), -1));
        binding.spinnerDriver.setBackground(StringUtils.createBackground(getContext(), -1));
        binding.spinnerParty.setBackground(StringUtils.createBackground(getContext(), -1));
        binding.spinnerTask.setBackground(StringUtils.createBackground(getContext(), -1));
        // The presenter receives this fragment both as a fragment and as its view.
        reportController = new MaintenanceReportFilterPresenter(this, this);

        binding.setRequestModel(maintenanceReportRequestModel);
        // The four flags map in order onto showContent, showLoading, showEmpty and showError in
        // the layout.
        binding.setShowContent(vehicleListRequired);
        binding.setShowLoading(driverListRequired);
        binding.setShowEmpty(partyListRequired);
        binding.setShowError(taskListRequired);
        binding.setViewModel(reportController);

        // Only the vehicle spinner gets this fragment as item listener, so onItemSelected sees
        // only vehicle choices.
        if (vehicleListRequired) {
            binding.spinnerVehicle.setOnItemSelectedListener(this);
            reportController.loadVehicles();
        }
        if (driverListRequired)
            reportController.loadDrivers();
        if (partyListRequired)
            reportController.loadParties();
        if (taskListRequired)
            reportController.loadTasks();
        // Returning the Fragment's view to actual place.
        return binding.getRoot();
    }

    /* Shows the result layout. */
    @Override
    public void showProgressIndicator() {
        binding.resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the result layout.
     */
    @Override
    public void hideProgressIndicator() {
        binding.resultLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels any list loads still running once the dialog is gone.
        reportController.disposables.dispose();
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int i, long l) {
        // The id check keeps other spinners from being cast as vehicle entries.
        if (spinner.getId() == R.id.spinnerVehicle) {
            EntityIdAndValueModel selectedVehicle = (EntityIdAndValueModel) (binding.spinnerVehicle.getSelectedItem());
            // The chosen vehicle's info message goes into the presenter's taskSelection.
            reportController.taskSelection.set(selectedVehicle.getInfoMessage());
        }
    }

    /**
     * Clearing the selection leaves taskSelection as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
