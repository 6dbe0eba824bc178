/*
 * Shows the form for adding or editing a maintenance reminder and serves as the view for
 * AddReminderPresenter. The reminder comes in as a Parcelable argument. A null reminder id opens
 * the form in add mode; otherwise the saved flags and remind date are copied into the presenter's
 * observable fields. The vehicle and task lists arrive through setVehicleList and setTaskList,
 * which preselect the reminder's own entries when editing. Choosing a vehicle clears four flags
 * and requests that vehicle's notification list, handing the result to ReminderStateCallback. Each
 * request is added to the presenter's disposables, which are disposed in onDestroyView.
 */
package app.maintenance.reminder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import app.base.BaseFragment;
import app.api.callbacks.NotificationErrorConsumer;
import app.api.callbacks.NotificationListConsumer;
import app.api.callbacks.VehicleUtilityRepository;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.maintenance.reminders.AddReminderPresenter;
import app.maintenance.reminders.ReminderStateCallback;
import app.ui.binding.MaintenanceReminderBinding;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Listens for spinner selections and for dates picked in DatePickerFragment, besides serving as
 * the presenter's view.
 */
public class AddMaintenanceReminderFragment extends BaseFragment implements AddReminderPresenter.AddReminderView, AdapterView.OnItemSelectedListener, DatePickerFragment.DateSelectionListener {
    public AddReminderPresenter viewModel;
    public MaintenanceReminderBinding binding;
    public MaintenanceReminderModel reminder;
    public ProgressDialogController loadingDialog;

    public AddMaintenanceReminderFragment() {

    }

    /**
     * Stores the model under the key that onCreateView reads back; pass a model with a null
     * reminder id to open the form in add mode.
     */
    public static AddMaintenanceReminderFragment newInstance(MaintenanceReminderModel reminder) {
        AddMaintenanceReminderFragment fragment = new AddMaintenanceReminderFragment();
        Bundle args = new Bundle();
        args.putParcelable("maintenanceReminderModel", reminder);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments must hold the model put there by newInstance, because every later step
        // reads reminder without a null check.
        reminder = getArguments().getParcelable("maintenanceReminderModel");
        if (reminder.getReminderId() == null) {
            getActivity().setTitle(R.string.add_maintenance_reminder);
        } else {
            getActivity().setTitle(R.string.update_maintenance_reminder);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_maintenance_reminder, container, false);
        // Both spinners get a white background built by the helper before anything is bound.
        binding.secondSpinner.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));
        binding.spinner.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));
        // The presenter is created before the binding calls so the layout's expressions can reach
        // it and the reminder from the start.
        viewModel = new AddReminderPresenter(this, this, reminder);
        loadingDialog = new ProgressDialogController(getActivity());
        binding.setReminder(reminder);
        binding.setViewModel(viewModel);
        viewModel.loadVehicles();
        viewModel.loadTasksForVehicle();
        // Only the vehicle spinner gets this fragment as its selection listener; the task spinner
        // has none here.
        binding.secondSpinner.setOnItemSelectedListener(this);
        // In edit mode, the stored reminder's flags and its formatted remind date are copied into
        // the presenter's fields so the form opens with the saved values.
        if (reminder.getReminderId() != null) {
            viewModel.dashboardEnabled.set(reminder.isEmail());
            viewModel.pushEnabled.set(reminder.isSms());
            viewModel.ignored.set(reminder.isOnDashboard());
            viewModel.ignoredFlag.set(reminder.isPushNotification());
            viewModel.messageLiveData.set(AppUtils.formatDate(reminder.getRemindDate()));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here cancels notification-list requests still in flight, so their consumers
        // don't run against a destroyed view.
        viewModel.disposables.dispose();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The switch handles only the spinnerVehicle id; selections from any other spinner do
        // nothing.
        switch (parent.getId()) {
            case R.id.spinnerVehicle:
                EntityIdAndValueModel selectedVehicle = getSelectedVehicle();
                // The four flags are cleared on every selection, so values from the previously
                // chosen vehicle never carry over while the new list loads.
                viewModel.dashboardEnabled.set(false);
                viewModel.pushEnabled.set(false);
                viewModel.ignored.set(false);
                viewModel.ignoredFlag.set(false);
                if (selectedVehicle != null) {
                    // The vehicle's info message is shown while its notification options are
                    // fetched.
                    viewModel.errorLiveData.set(selectedVehicle.getInfoMessage());
                    long vehicleId = selectedVehicle.getEntityId();
                    viewModel.view.showProgressIndicator();
                    VehicleUtilityRepository repository = viewModel.taskRepository;
                    String userId = viewModel.user.getUserId();
                    // The callback gets the presenter and the vehicle id so the result can be
                    // applied to the right vehicle.
                    ReminderStateCallback callback = new ReminderStateCallback(viewModel, vehicleId);
                    // ask which notification channels are available for the selected vehicle
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("vehicleId", vehicleId);
                    params.put("userId", userId);
                    // The request runs on the io scheduler and delivers on the main thread.
                    // Success goes to NotificationListConsumer and failure to
                    // NotificationErrorConsumer, and both share the same repository and callback.
                    Disposable disposable = repository.api.getNotificationListByVehicleId(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new NotificationListConsumer(repository, callback),
                                    new NotificationErrorConsumer(repository, callback));
                    // Tracking the subscription lets onDestroyView cancel it.
                    viewModel.disposables.add(disposable);
                } else {
                    // With the placeholder selected, the mileage, date, email and SMS inputs are
                    // all disabled and the info message is cleared.
                    viewModel.mileageEnabled.set(false);
                    viewModel.dateEnabled.set(false);
                    viewModel.emailEnabled.set(false);
                    viewModel.smsEnabled.set(false);
                    viewModel.errorLiveData.set(null);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Returns null for the placeholder at position 0; for example, position 2 returns the
     * adapter's third item, the second real vehicle.
     */
    public EntityIdAndValueModel getSelectedVehicle() {
        // the first entry is the placeholder, not a vehicle
        if (binding.secondSpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        return (EntityIdAndValueModel) binding.secondSpinner.getSelectedItem();
    }

    /**
     * A change of selection makes the spinner call onItemSelected, which starts the notification
     * lookup for that vehicle.
     */
    public void selectVehicle(int position) {
        binding.secondSpinner.setSelection(position);
    }

    /**
     * Turning error mode on before setting the text makes the message appear under the
     * remind-before field.
     */
    public void showRemindBeforeKmError(String errorMessage) {
        binding.remindBeforeKmLayout.setErrorEnabled(true);
        binding.remindBeforeKmLayout.setError(errorMessage);
    }

    public void showTargetKmError(String errorMessage) {
        binding.targetKmLayout.setErrorEnabled(true);
        binding.targetKmLayout.setError(errorMessage);
    }

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    /**
     * Items use the light text layout and the open dropdown uses the dark one.
     */
    public void setVehicleList(ArrayList<EntityIdAndValueModel> vehicleList) {
        ArrayAdapter<EntityIdAndValueModel> stringArrayAdapter = new ArrayAdapter<>(
                getContext(), R.layout.custom_text_view_light, vehicleList);
        stringArrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.secondSpinner.setAdapter(stringArrayAdapter);
        if (reminder.getReminderId() != null) {
            EntityIdAndValueModel vehicle = new EntityIdAndValueModel();
            vehicle.setEntityId(reminder.getVehicleId());
            // indexOf relies on EntityIdAndValueModel.equals, so a probe that carries only the
            // vehicle id matches only if equals compares entity ids.
            int vehicleIndex = vehicleList.indexOf(vehicle);
            // At -1 the saved vehicle is not in the list and the spinner keeps its current
            // selection.
            if (vehicleIndex != -1) {
                binding.secondSpinner.setSelection(vehicleIndex);
            }
        }
    }

    public void setTaskList(ArrayList<EntityIdAndValueModel> taskList) {
        ArrayAdapter<EntityIdAndValueModel> stringArrayAdapter = new ArrayAdapter<>(
                getContext(), R.layout.custom_text_view_light, taskList);
        stringArrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinner.setAdapter(stringArrayAdapter);
        if (reminder.getReminderId() != null) {
            EntityIdAndValueModel task = new EntityIdAndValueModel();
            task.setEntityId(reminder.getMaintenanceTaskId());
            // The saved task is matched by id in the same way as the vehicle, and the spinner is
            // left unchanged when it is not found.
            int taskIndex = taskList.indexOf(task);
            if (taskIndex != -1) {
                binding.spinner.setSelection(taskIndex);
            }
        }
    }

    @Override
    public void onDateSelected(Date date) {
        // The reminder stores the start of the picked day, while the field displays the picked
        // date formatted as it is.
        reminder.setRemindDate(AppUtils.startOfDay(date));
        String validatedDate = AppUtils.formatDate(date);
        viewModel.messageLiveData.set(validatedDate);
    }
}
