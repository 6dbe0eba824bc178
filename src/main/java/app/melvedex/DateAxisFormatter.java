/*
 * Labels a chart axis with dates: the axis value is truncated to an int to look up an entry in the
 * activity's selectedDates, which is formatted as day/month and 12-hour time with an English AM/PM
 * marker, such as "05/03 02:30 PM".
 */
package app.melvedex;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.dorrimex.elvadex.sensorReports.SensorGraphReportActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateAxisFormatter implements IAxisValueFormatter {
    public final SensorGraphReportActivity activity;

    public DateAxisFormatter(SensorGraphReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Date selectedDate = activity.selectedDates.get((int) value);
        // No date at that position gives a null label.
        if (selectedDate == null) return null;

        SimpleDateFormat format = new SimpleDateFormat("dd/MM hh:mm a", Locale.ENGLISH);
        return format.format(selectedDate);
    }
}
