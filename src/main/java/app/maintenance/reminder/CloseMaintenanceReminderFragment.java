/*
 * Dialog for closing a maintenance reminder that serves as the view for CloseReminderPresenter.
 * newInstance stores the reminder id, and onCreateView reads it back, makes the dialog
 * non-cancelable and binds the presenter as the layout's loader. onAttach takes the parent
 * fragment as the ReminderUpdateListener. ReminderDetailsFragment and ViewRemindersFragment both
 * implement that interface. While a request runs, a progress bar replaces the form; a picked date
 * is formatted into the presenter's errorLiveData.
 */
package app.maintenance.reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;
import app.maintenance.reminders.CloseReminderPresenter;
import app.ui.binding.ProgressLoadingBinding;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import java.util.Date;

public class CloseMaintenanceReminderFragment extends BaseDialogFragment implements CloseReminderPresenter.CloseReminderView, DatePickerFragment.DateSelectionListener {
    public ProgressLoadingBinding binding;
    public CloseReminderPresenter viewModel;
    public long reminderId;
    public ReminderUpdateListener listener;

    /**
     * Implemented by the parent fragment: ReminderDetailsFragment goes back, and
     * ViewRemindersFragment reloads from page 1.
     */
    public interface ReminderUpdateListener {
        void onReminderUpdated();
    }

    public CloseMaintenanceReminderFragment() {
    }

    public static CloseMaintenanceReminderFragment newInstance(long reminderId) {
        CloseMaintenanceReminderFragment fragment = new CloseMaintenanceReminderFragment();
        Bundle args = new Bundle();
        args.putLong("reminderId", reminderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the dialog is shown under a fragment that doesn't
        // implement the interface, and listener stays null if there is no parent fragment.
        listener = (ReminderUpdateListener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Back presses and touches outside the dialog cannot dismiss it.
        setCancelable(false);
        reminderId = getArguments().getLong("reminderId");
        // The inflated layout must generate ProgressLoadingBinding, or this cast fails.
        binding = (ProgressLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_close_maintenance_reminder, container, false);
        viewModel = new CloseReminderPresenter(this, this);
        binding.setLoader(viewModel);
        return binding.getRoot();
    }

    /**
     * While a request runs, the progress bar replaces the form content; hideProgressIndicator swaps them back.
     */
    @Override
    public void showProgressIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressIndicator() {
        binding.progressBar.setVisibility(View.GONE);
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateSelected(Date date) {
        String validatedDate = AppUtils.formatDate(date);
        // Only the formatted text of the picked date goes to the presenter field; the Date itself
        // is not kept.
        viewModel.errorLiveData.set(validatedDate);
    }
}
