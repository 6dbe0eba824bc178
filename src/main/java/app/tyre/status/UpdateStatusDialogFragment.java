/*
 * Runs a dialog for updating a tyre's status, with the date and the time picked in two steps.
 * onCreateView binds UpdateStatusPresenter to the layout, reads the tyreId argument and loads the
 * status options. onDateSelected stores the date in selectedTime and opens a time picker.
 * onTimeSet then writes the hour and minute into that same Calendar and gives the presenter the
 * result both as formatted text and as a Date. onDestroyView disposes the presenter's disposables.
 */
package app.tyre.status;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import app.base.BaseDialogFragment;
import app.ui.binding.FormWithSpinnerBinding;
import app.dialogs.TimePickerDialogFragment;
import report.datefilter.DatePickerFragment;
import app.tyre.list.UpdateStatusPresenter;
import app.util.time.AppUtils;

import java.util.Calendar;
import java.util.Date;

public class UpdateStatusDialogFragment extends BaseDialogFragment implements DatePickerFragment.DateSelectionListener,
        UpdateStatusPresenter.UpdateStatusView, TimePickerDialog.OnTimeSetListener {

    public FormWithSpinnerBinding binding;
    /**
     * Read from the "tyreId" argument. Bundle.getLong returns 0 when that key is absent.
     */
    public Long tyreId;
    public UpdateStatusPresenter presenter;
    /**
     * Created by onDateSelected and completed by onTimeSet, so a date must be picked before the
     * time.
     */
    public Calendar selectedTime;

    public UpdateStatusDialogFragment() {

    }

    @Override
    public void showProgress() {
        // Progress is shown with the layout's own progress bar rather than a separate dialog.
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter and callbacks start a request with showProgressIndicator() and end it with hideProgressIndicator().
     */
    @Override
    public void showProgressIndicator() {
        showProgress();
    }

    @Override
    public void hideProgressIndicator() {
        hideProgress();
    }

    @Override
    public void onDateSelected(Date date) {
        // Starts from the picked Date, keeping its day; onTimeSet replaces the time of day later.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        selectedTime = calendar;
        // After the date is picked, ask for the time of day
        new TimePickerDialogFragment().show(presenter.getFragmentManager(), TimePickerDialogFragment.class.getName());
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_status_dialog, container, false);
        presenter = new UpdateStatusPresenter(this, this);
        binding.setPresenter(presenter);
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // Bundle.
        tyreId = getArguments().getLong("tyreId");
        presenter.loadTyreStatuses();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing when the view goes away stops pending presenter work from reaching the
        // destroyed binding.
        presenter.disposables.dispose();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        selectedTime.set(Calendar.MINUTE, minute);
        selectedTime.set(Calendar.SECOND, 0);
        selectedTime.set(Calendar.MILLISECOND, 0);
        presenter.errorLiveData.set(AppUtils.formatDateTime(selectedTime.getTime()));
        presenter.updatedAt = selectedTime.getTime();
    }

    /**
     * Reads spinnerStatus; position 0 gives null.
     */
    public EntityIdAndValueModel getSelectedStatus() {
        return binding.spinnerStatus.getSelectedItemPosition() == 0 ? null : (EntityIdAndValueModel) binding.spinnerStatus.getSelectedItem();
    }
}
