/*
 * Shows one maintenance reminder read from the fragment arguments. The fragment serves as the
 * listener of MaintenanceReminderDetailsViewModel and as the ReminderUpdateListener of a close
 * dialog shown as its child. The reminder and view model are bound to the layout, and progress is
 * shown through a ProgressDialogController.
 */
package app.maintenance.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.maintenance.reminders.MaintenanceReminderDetailsViewModel;
import app.ui.binding.DetailsReminderBinding;

public class ReminderDetailsFragment extends BaseFragment implements MaintenanceReminderDetailsViewModel.ReminderDetailsListener, CloseMaintenanceReminderFragment.ReminderUpdateListener {
    public DetailsReminderBinding binding;
    public MaintenanceReminderDetailsViewModel presenter;
    public MaintenanceReminderModel reminder;
    public ProgressDialogController loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.maintenance_reminder_details);
        // There is no factory here, so the caller must put the model under the same key that
        // AddMaintenanceReminderFragment.newInstance uses, or reminder is null.
        reminder = getArguments().getParcelable("maintenanceReminderModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_reminder_details, container, false);
        // This fragment is passed twice: once for each of the two roles the view model's
        // constructor expects.
        presenter = new MaintenanceReminderDetailsViewModel(this, this, reminder);
        binding.setReminder(reminder);
        binding.setViewModel(presenter);
        loadingDialog = new ProgressDialogController(getActivity());
        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    @Override
    public void onReminderUpdated() {
        // After a close, the screen leaves through the activity's back handling instead of
        // refreshing the details in place.
        getActivity().onBackPressed();
    }
}
