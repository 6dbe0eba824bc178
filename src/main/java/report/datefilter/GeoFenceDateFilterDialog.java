/*
 * Collects a date range, a geofence and a vehicle, then passes them to a GeoFenceFilterListener.
 * onCreateView builds the binding and a GeoFenceDateFilterViewModel presenter, then loads
 * vehicles. The vehicle and geofence lists reach the spinners through setVehicleAdapter and
 * setGeoFenceAdapter. Date callbacks store start-of-day or end-of-day values in the presenter,
 * depending on fromDate. submitFilter dismisses and, for advanced reports, replaces the dates with
 * today before notifying.
 */
package report.datefilter;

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
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseDialogFragment;
import app.ui.binding.RadioFormBinding2;
import reports.filter.GeoFenceDateFilterViewModel;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import androidx.databinding.DataBindingUtil;

public class GeoFenceDateFilterDialog extends BaseDialogFragment implements DatePickerFragment.DateSelectionListener, GeoFenceDateFilterViewModel.GeoFenceDateFilterView, AdapterView.OnItemSelectedListener {

    public RadioFormBinding2 binding;

    /**
     * True makes the next picked date fill startDate, false fills endDate.
     */
    public boolean fromDate = false;
    public GeoFenceDateFilterViewModel presenter;

    /**
     * Taken only from the attaching context in onAttach.
     */
    public GeoFenceFilterListener listener;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spVehicleNo:
                // A vehicle choice writes the vehicle's info message into fenceText; position 0
                // clears it.
                VehicleModel selectedVehicle = getSelectedVehicle();
                if (selectedVehicle != null) {
                    this.presenter.fenceText.set(selectedVehicle.getInfoMessage());
                } else {
                    this.presenter.fenceText.set(null);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void showProgressIndicator() {
        // The progress indicator is shown by making layoutTwo visible; hideProgressIndicator sets
        // it to GONE.
        binding.layoutTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateSelected(Date date) {
       // Both ends display the picked day unchanged, while the stored values are snapped to the
       // start or end of that day.
       String formattedDate = AppUtils.formatDate(date);

        if (fromDate) {
            this.presenter.fromDateText.set(formattedDate);
            this.presenter.startDate = AppUtils.startOfDay(date);
        } else {
            this.presenter.toDateText.set(formattedDate);
            this.presenter.endDate = AppUtils.endOfDay(date);
        }
    }

    @Override
    public void hideProgressIndicator() {
        binding.layoutTwo.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the other filter dialogs, the listener comes only from the context, which must
        // implement GeoFenceFilterListener, or the cast throws.
        listener = (GeoFenceFilterListener) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here; a missing key reads as false.
        boolean isAdvanceGeoFenceReport = getArguments().getBoolean("isAdvanceGeoFenceReport");

        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        //noinspection ConstantConditions
        window.setWindowAnimations(R.style.CustomDateDialogStyle);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        // The binding is inflated before the presenter is built, and the presenter loads vehicles
        // before it is bound to the layout.
        binding = (RadioFormBinding2) DataBindingUtil.inflate(inflater, R.layout.layout_geo_fence_date_filter, container, false);
        presenter = new GeoFenceDateFilterViewModel(this, this);
        presenter.loadVehicles();
        binding.setViewModel(presenter);
        // Only the vehicle spinner (spinnerTwo) gets a selection listener; the geofence spinner
        // (spinnerOne) is read only through getSelectedGeoFence.
        binding.spinnerTwo.setOnItemSelectedListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.disposables.dispose();
    }

    public void setVehicleAdapter(ArrayList<VehicleModel> vehicles) {
        binding.spinnerTwo.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, vehicles));
    }

    /**
     * Each call replaces the geofence spinner's adapter with one over the given list.
     */
    public void setGeoFenceAdapter(ArrayList<GeoFenceDropDownModel> geoFences) {
        binding.spinnerOne.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, geoFences));
    }

    /**
     * Vehicle spinner position 0 means no vehicle and returns null.
     */
    public VehicleModel getSelectedVehicle() {
        if (binding.spinnerTwo.getSelectedItemPosition() == 0) {
            return null;
        } else {
            return (VehicleModel) binding.spinnerTwo.getSelectedItem();
        }
    }

    /**
     * Geofence spinner position 0 means no geofence and returns null.
     */
    public GeoFenceDropDownModel getSelectedGeoFence() {
        if (binding.spinnerOne.getSelectedItemPosition() == 0) {
            return null;
        } else {
            return (GeoFenceDropDownModel) binding.spinnerOne.getSelectedItem();
        }
    }

    public void submitFilter(boolean isAdvanceGeoFenceReport, Date startDate, Date endDate, GeoFenceDropDownModel geoFenceDropDownModel, VehicleModel vehicleModel) {
        dismiss();
        // For an advanced report, the passed dates are ignored and both ends become now. After
        // snapping, the range covers the current day from its start to its end. In other cases
        // startDate and endDate come from the caller unchanged.
        if (isAdvanceGeoFenceReport) {
            startDate = new Date();
            endDate = startDate;
        }
        listener.onFilterSubmitted(isAdvanceGeoFenceReport, AppUtils.startOfDay(startDate), AppUtils.endOfDay(endDate), geoFenceDropDownModel, vehicleModel);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Implemented by the activity the dialog attaches to.
     */
    public interface GeoFenceFilterListener {
        void onFilterSubmitted(boolean isAdvanceGeoFenceReport, Date startDate, Date endDate, GeoFenceDropDownModel geoFenceDropDownModel, VehicleModel vehicleModel);
    }
}
