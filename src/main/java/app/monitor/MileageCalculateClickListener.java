/*
 * Validates the average typed into a dialog and converts it to 100 divided by that value. It
 * stores the result as the vehicle coefficient on the VehicleInfoFragment presenter and closes the
 * dialog only when the input is valid.
 */
package app.monitor;

import android.view.View;

import app.export.StringUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;
import androidx.appcompat.app.AlertDialog;

public class MileageCalculateClickListener implements View.OnClickListener {
    public final VehicleInfoFragment fragment;
    public final AlertDialog dialog;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;

    public MileageCalculateClickListener(
            VehicleInfoFragment fragment, TextInputEditText input, TextInputLayout inputLayout, AlertDialog dialog
    ) {
        this.fragment = fragment;
        this.input = input;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String mileageCoefficient = input.getText().toString();
        boolean validInput = StringUtils.validateInput(mileageCoefficient, inputLayout, "Enter Vehicle Average");
        if (validInput) {
            float coCoeff = Float.parseFloat(mileageCoefficient);
            // For example, an input of 8 gives 100 / 8 = 12.5, formatted as 12.50. The default
            // locale may use a comma as the decimal separator.
            coCoeff = 100 / coCoeff;
            mileageCoefficient = String.format(Locale.getDefault(), "%.02f", coCoeff);
            fragment.viewModel.vehicleCoefficient.set(mileageCoefficient);
            dialog.dismiss();
        }
    }
}
