/*
 * Accepts an edit only if the whole resulting text parses as a number inside the range; the bounds
 * may be given in either order.
 */
package app.export;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeFilter implements InputFilter {
    public int minValue;
    public int maxValue;

    public NumberRangeFilter(int mininteger, int maxinteger) {
        this.minValue = mininteger;
        this.maxValue = maxinteger;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Rebuilds the text as it would read after the edit; typing "5" after "1" gives "15",
            // accepted for range 1 to 100.
            double input = Double.parseDouble(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
            if (maxValue > minValue ? input >= minValue && input <= maxValue : input >= maxValue && input <= minValue)
                return null;
        } catch (NumberFormatException nfe) {
            // Text that does not parse, such as an empty field, falls through to rejection.
            nfe.printStackTrace();
        }
        // Returning "" discards the edit, while null keeps it.
        return "";
    }
}
