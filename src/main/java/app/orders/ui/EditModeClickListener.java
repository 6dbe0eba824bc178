/*
 * Switches one config-failed row into edit mode when its button is pressed. It makes reasonEdit
 * and remarksEdit focusable, including by touch, and hides saveButton while showing cancelButton.
 * It then moves focus to reasonLayout so typing can start at once.
 */
package app.orders.ui;

import android.view.View;

import app.ui.binding.ConfigFailVehicleBinding;

public class EditModeClickListener implements View.OnClickListener {
    public final ConfigFailVehicleBinding binding;

    public EditModeClickListener(ConfigFailedVehicleAdapter adapter, ConfigFailVehicleBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.reasonEdit.setFocusable(true);
        binding.reasonEdit.setFocusableInTouchMode(true);
        binding.remarksEdit.setFocusable(true);
        binding.remarksEdit.setFocusableInTouchMode(true);
        binding.saveButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.reasonLayout.requestFocus();
    }
}
