/*
 * Confirming the alert opens a non-cancelable OtpFragment through VehicleInfoFragment's child
 * fragment manager, so that fragment, an OtpFragment.OtpHost, becomes its parent.
 */
package app.monitor;

import android.content.DialogInterface;

import app.about.otp.OtpFragment;

import com.dorrimex.elvadex.R;
import androidx.fragment.app.DialogFragment;

public class ShowAlertDialogClickListener implements DialogInterface.OnClickListener {
    public final VehicleInfoFragment fragment;

    public ShowAlertDialogClickListener(VehicleInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogFragment otpDialog = new OtpFragment();
        otpDialog.setCancelable(false);
        otpDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
        otpDialog.show(fragment.getChildFragmentManager(), OtpFragment.class.getName());
        // The alert is closed only after the OTP dialog has been shown, whichever button was
        // pressed.
        dialog.dismiss();
    }
}
