/*
 * Shows a system date picker that opens on today, with optional lower and upper bounds, and
 * reports the picked day to a DateSelectionListener. newInstance puts the bounds into the
 * arguments as epoch milliseconds. onCreateDialog reads them back and applies them. onDateSet
 * turns the picked year, month and day into a Date for the listener found in onAttach.
 */
package report.datefilter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import com.dorrimex.elvadex.R;

import java.util.Calendar;
import java.util.Date;
import androidx.fragment.app.DialogFragment;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DateSelectionListener {

        void onDateSelected(Date date);
    }

    /**
     * Resolved in onAttach; onDateSet relies on it being non-null.
     */
    public DateSelectionListener listener;

    /**
     * A null bound is left out of the bundle so onCreateDialog can detect it with containsKey. The
     * arguments are always set, even when empty.
     */
    public static DatePickerFragment newInstance(Long minDate, Long maxDate) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        if (minDate != null) {
            args.putLong("minDate", minDate);
        }
        if (maxDate != null) {
            args.putLong("maxDate", maxDate);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the target fragment, and the context is the
        // fallback. Whichever host is chosen must implement DateSelectionListener, or the cast
        // throws.
        if (getParentFragment() != null) {
            listener = (DateSelectionListener) getParentFragment();
        } else if (getTargetFragment() != null) {
            listener = (DateSelectionListener) getTargetFragment();
        } else {
            listener = (DateSelectionListener) context;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.getInstance() keeps the current time of day, so the Date carries the current
        // hour and minute; receivers snap it with startOfDay/endOfDay or a time picker. The
        // picker's month is zero-based, which matches Calendar.MONTH.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        listener.onDateSelected(c.getTime());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Long minDate = null;
        Long maxDate = null;
        // containsKey is needed because getLong returns 0 for a missing key, and 0 would become a
        // real bound at the epoch. getArguments() must be non-null, which newInstance ensures.
        if (getArguments().containsKey("minDate")) {
            minDate = getArguments().getLong("minDate");
        }
        if (getArguments().containsKey("maxDate")) {
            maxDate = getArguments().getLong("maxDate");
        }

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog;
         // The themed constructor is used on Lollipop and later; older versions get the default
         // theme.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new DatePickerDialog(getActivity(),R.style.DateTimePickerDialogStyle, this, year, month, day);
        } else {
            dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        }

        // Bounds are applied to the picker after the dialog is built, and only those that were
        // supplied.
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }

        return dialog;
    }
}
