/*
 * Time picker dialog whose listener and start time depend on where it is shown. onAttach picks the
 * listener, and onCreateDialog reads optional flags from the arguments to preset the time.
 */
package app.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;

import java.util.Calendar;

public class TimePickerDialogFragment extends BaseDialogFragment {

  public TimePickerDialog.OnTimeSetListener listener;
  public boolean isFromPlayback;
  public boolean isFromDate;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Listener order: parent fragment, then target fragment, then the attached context; the chosen
    // one must implement OnTimeSetListener.
    if (getParentFragment() != null) {
      listener = (TimePickerDialog.OnTimeSetListener) getParentFragment();
    } else if (getTargetFragment() != null) {
      listener = (TimePickerDialog.OnTimeSetListener) getTargetFragment();
    } else {
      listener = (TimePickerDialog.OnTimeSetListener) context;
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Flags are read only when isFromPlayback is present; otherwise the picker opens at the
    // current time.
    if (getArguments() != null && getArguments().containsKey("isFromPlayback")) {
      isFromPlayback = getArguments().getBoolean("isFromPlayback");
      isFromDate = getArguments().getBoolean("isFromDate");
    }
    Calendar calendar = Calendar.getInstance();
    // For playback a from-date picker opens at 00:00 and any other at 23:59.
    if (isFromPlayback) {
      if (isFromDate) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
      } else {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
      }
    }
    // The last argument false selects the 12-hour clock.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ? new TimePickerDialog(getContext(), R.style.DateTimePickerDialogStyle, listener,
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        : new TimePickerDialog(getContext(), listener, calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), false);
  }
}
