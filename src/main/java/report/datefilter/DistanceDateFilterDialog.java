/*
 * Collects a date range and a vehicle for a distance report, packs them into a
 * DistanceReportRequestModel and passes it to a DistanceFilterListener. onAttach finds the
 * listener. onCreateView builds the DistanceReportDateFilterViewModel presenter, binds it and
 * always loads the vehicle list. Date callbacks store a start-of-day or end-of-day value in the
 * presenter, depending on fromDate. There is no time step here. submitFilter builds the request,
 * notifies the listener and then dismisses.
 */
package report.datefilter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DistanceReportRequestModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseDialogFragment;
import app.ui.binding.FormBinding;
import reports.filter.DistanceReportDateFilterViewModel;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.databinding.DataBindingUtil;

public class DistanceDateFilterDialog extends BaseDialogFragment implements DistanceReportDateFilterViewModel.DistanceReportDateFilterView, DatePickerFragment.DateSelectionListener, AdapterView.OnItemSelectedListener {

    public FormBinding binding;

    public DistanceReportDateFilterViewModel presenter;
    /**
     * True makes the next picked date fill startDate, false fills endDate.
     */
    public boolean fromDate = false;

    /**
     * Resolved in onAttach; stays null if no host is found, and submitFilter would then throw.
     */
    public DistanceFilterListener listener;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spVehicleNo:
                // Spinner position 0 yields null, which clears vehicleText.
                VehicleModel selectedVehicle = getSelectedVehicle();
                if (selectedVehicle != null) {
                    this.presenter.vehicleText.set(selectedVehicle.getInfoMessage());
                } else {
                    this.presenter.vehicleText.set(null);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showProgressIndicator() {
        // The progress indicator is shown by making binding.container visible;
        // hideProgressIndicator sets it to GONE.
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateSelected(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // A start date is snapped with AppUtils.startOfDay and an end date with AppUtils.endOfDay.
        // Both texts show the picked day.
        if (fromDate) {
            this.presenter.fromDateText.set(AppUtils.formatDate(date));
            presenter.startDate = AppUtils.startOfDay(date);
        } else {
            this.presenter.endDate = AppUtils.endOfDay(date);
            this.presenter.toDateText.set(AppUtils.formatDate(this.presenter.endDate));
        }
    }

    @Override
    public void hideProgressIndicator() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the target fragment, then the parent fragment, then the activity. The chosen host
        // must implement DistanceFilterListener, or the cast throws.
        if (getTargetFragment() != null) {
            listener = (DistanceFilterListener) getTargetFragment();
        } else if (getParentFragment() != null) {
            listener = (DistanceFilterListener) getParentFragment();
        } else if (context instanceof Activity) {
            listener = (DistanceFilterListener) getActivity();
        }    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog, since getDialog() would otherwise be null.
        // requestFeature must come before content is set.
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        //noinspection ConstantConditions
        window.setWindowAnimations(R.style.CustomDateDialogStyle);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled by back press or outside touch.
        setCancelable(false);

        this.presenter = new DistanceReportDateFilterViewModel(this, this);
        binding = (FormBinding) DataBindingUtil.inflate(inflater,R.layout.layout_distance_date_filter, container, false);
        binding.setItem(this.presenter);

        // The vehicle spinner is always filled and listened to here, unlike the alarm dialog where
        // it depends on an argument.
        this.presenter.initVehicleList();
        this.presenter.loadVehicles();
        binding.spinner.setOnItemSelectedListener(this);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.disposables.dispose();
    }

    /**
     * Each call replaces the spinner adapter with one over the given list.
     */
    public void setVehicleAdapter(ArrayList<VehicleModel> vehicles) {
        binding.spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, vehicles));
    }

    public VehicleModel getSelectedVehicle() {
        // Position 0 is treated as no vehicle, so its entry is never returned.
        if (binding.spinner.getSelectedItemPosition() == 0) {
            return null;
        } else {
            return (VehicleModel) binding.spinner.getSelectedItem();
        }
    }

    /**
     * Turns on the error state of valueLayout and shows the message there.
     */
    public void showError(String msg) {
        binding.valueLayout.setErrorEnabled(true);
        binding.valueLayout.setError(msg);
    }

    /**
     * selectedVehicle must be non-null. A vehicle with a null id sends a null id list. Otherwise
     * its id is appended to the list the model already holds, so getVehicleIdList() must return a
     * list here. The listener is notified before the dialog is dismissed.
     */
    public void submitFilter(Date startDate, Date endDate, VehicleModel selectedVehicle) {
        DistanceReportRequestModel model = new DistanceReportRequestModel();
        model.setFromDate(startDate);
        model.setToDate(endDate);
        if (selectedVehicle.getVehicleId() == null) {
            model.setVehicleIdList(null);
        } else {
           model.getVehicleIdList().add(selectedVehicle.getVehicleId());
        }

        listener.onFilterSubmitted(model);
        dismiss();

    }

    /**
     * Implemented by the host found in onAttach; receives the finished request model.
     */
    public interface DistanceFilterListener {
        void onFilterSubmitted(DistanceReportRequestModel model);
    }
}
