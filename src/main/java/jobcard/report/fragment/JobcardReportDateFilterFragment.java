/*
 * Dialog for choosing the date range of the job card report, which also works out a
 * DateRangeListener to hand the range to. onAttach takes that listener from the target fragment,
 * else the parent fragment, else the host activity. onCreateView creates a DateFilterViewModel
 * bound to the layout and starts the rider load. The date picker calls onDateSelected, which fills
 * the start or end fields according to viewModel.pickingStart. onDestroy disposes the view model's
 * requests.
 */
package jobcard.report.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;
import app.ui.binding.EntryFormBinding;
import app.util.time.AppUtils;
import jobcard.report.viewmodel.DateFilterViewModel;
import report.datefilter.DatePickerFragment;

import java.util.Calendar;
import java.util.Date;

public class JobcardReportDateFilterFragment extends BaseDialogFragment implements DatePickerFragment.DateSelectionListener, DateFilterViewModel.DateFilterView {

    public interface DateRangeListener {
        void onDateRangeSelected(Long driverId, Date fromDate, Date toDate);
    }

    public DateFilterViewModel viewModel;
    public DateRangeListener listener;

    @Override
    public void onDateSelected(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // pickingStart is set by showDatePicker before the picker opens, so it tells which end of
        // the range the chosen date fills.
        if (viewModel.pickingStart) {
            viewModel.startDateText.set(AppUtils.formatDate(date));
            // The start moves to the start of its day and the end to the end of its day, so a
            // range picked as one day still spans that whole day.
            viewModel.startDate = AppUtils.startOfDay(date);
        } else {
            viewModel.endDate = AppUtils.endOfDay(date);
            viewModel.endDateText.set(AppUtils.formatDate((viewModel.endDate)));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Use the target fragment as the DateRangeListener if there is one
        if (getTargetFragment() != null) {
            // Each branch casts without a check, so a host that does not implement
            // DateRangeListener makes onAttach throw ClassCastException.
            listener = (DateRangeListener) getTargetFragment();
        }
        // Otherwise use the parent fragment
        else if (getParentFragment() != null) {
            listener = (DateRangeListener) getParentFragment();
        }
        // Otherwise use the host activity
        else if (context instanceof Activity) {
            listener = (DateRangeListener) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        EntryFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobcard_report_date_filter, container, false);
        viewModel = new DateFilterViewModel(this, this);
        binding.setViewModel(viewModel);
        viewModel.loadRiders();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.disposables.dispose();
    }

}
