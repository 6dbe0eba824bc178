/*
 * Creates or edits a job card through a form that is bound to an AddJobCardModel and to its
 * presenter. The model comes from the navigation arguments. A model that has a job id switches the
 * screen to update mode; otherwise a new empty model is used. The job date is picked in two steps:
 * a date picker, then a time picker. The combined time is accepted only if it is at least ten
 * minutes ahead. Rider and vehicle lists are requested when the view is created, and the
 * presenter's subscriptions are disposed in onDetach.
 */
package com.dorrimex.elvadex.jobcard_management.jobcard;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddJobCardModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseFragment;
import app.dialogs.TimePickerDialogFragment;
import app.export.ProgressDialogController;
import app.ui.binding.AddJobCardBinding;
import jobcard.navargs.AddJobCardFragmentArgs;
import app.jobcard.presenter.AddJobCardViewModel;
import report.datefilter.DatePickerFragment;
import app.util.time.AppUtils;

import java.util.Calendar;
import java.util.Date;

public class AddJobCardFragment extends BaseFragment implements AddJobCardViewModel.AddJobCardView, DatePickerFragment.DateSelectionListener, TimePickerDialog.OnTimeSetListener {

    public AddJobCardViewModel presenter;
    public AddJobCardModel jobCard;
    public AddJobCardBinding binding;
    public NavController navController;
    public ProgressDialogController progressDialog;
    public Calendar jobDateCalendar;

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    /**
     * This is step one of the date entry. It starts a new calendar from the picked day and then
     * opens the time picker, whose result goes to onTimeSet. That method relies on jobDateCalendar
     * having been set here.
     */
    @Override
    public void onDateSelected(Date date) {
        jobDateCalendar = Calendar.getInstance();
        jobDateCalendar.setTime(date);

        new TimePickerDialogFragment().show(presenter.getFragmentManager(), TimePickerDialogFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        progressDialog = new ProgressDialogController(getActivity());

        jobCard = AddJobCardFragmentArgs.fromBundle(getArguments()).getAddJobCardModel();

        // A model passed in without a job id is replaced with an empty one, so only a model with
        // an id counts as an edit.
        if (jobCard != null && jobCard.getJobId() != null) {
            getActivity().setTitle(R.string.update_job_card);
        } else {
            jobCard = new AddJobCardModel();
        }

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_job_card, container, false);

        presenter = new AddJobCardViewModel(this, jobCard, this);
        binding.setJobCardViewModel(presenter);
        binding.setJobCard(jobCard);

        if (jobCard.getJobId() != null) {
            // When editing, the existing job date is formatted and shown right away, before the
            // user picks a new one.
            presenter.jobTitleError.set(AppUtils.formatDateTime(jobCard.getJobDate()));
        }

        presenter.loadRiders();
        presenter.loadVehicles();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing in onDetach stops rider, vehicle and save results from reaching a fragment
        // that is no longer attached.
        presenter.disposables.dispose();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        jobDateCalendar.set(Calendar.HOUR_OF_DAY, hour);
        jobDateCalendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are set to zero so the stored time is exactly the minute the
        // user picked.
        jobDateCalendar.set(Calendar.SECOND, 0);
        jobDateCalendar.set(Calendar.MILLISECOND, 0);

        // 10 * 60 * 1000 is 600000 ms, which is ten minutes. At 14:00, picking 14:05 shows an
        // error and leaves the model unchanged, while picking 14:15 is formatted, shown and saved
        // to the job card.
        if (jobDateCalendar.getTimeInMillis() < System.currentTimeMillis() + 10 * 60 * 1000) {
            showMessage(getString(R.string.job_card_select_future_date), MDToast.TYPE_ERROR);
        } else {
            presenter.jobTitleError.set(AppUtils.formatDateTime(jobDateCalendar.getTime()));
            jobCard.setJobDate(jobDateCalendar.getTime());
        }
    }
}
