/*
 * Validates one config-failed vehicle when its submit button is pressed and, if both values pass,
 * sends the corrected IMEI and mobile number to the server. Errors are written to the model's
 * observable fields, which ConfigFailedVehicleAdapter reads when it binds. The request is built
 * from state held by the EditConfigFailedActivity behind the adapter's listener and sent
 * asynchronously, and ConfigFailedUpdateCallback gets the result through OrderBooleanCallback.
 */
package app.orders.ui;

import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ConfigFailVehicleModel;
import com.dorrimex.elvadex.models.UpdateConfigFailedVehicleModel;
import com.dorrimex.elvadex.orderhistory.EditConfigFailedActivity;

import app.api.callbacks.OrderBooleanCallback;
import app.api.callbacks.OrderRepository;
import app.ui.binding.ConfigFailVehicleBinding;
import app.export.StringUtils;
import app.orderhistory.ConfigFailedUpdateCallback;
import app.orderhistory.EditConfigFailedViewModel;

public class SubmitConfigClickListener implements View.OnClickListener {
    public final ConfigFailedVehicleAdapter adapter;
    public final ConfigFailVehicleBinding binding;
    public final ConfigFailVehicleModel vehicle;

    public SubmitConfigClickListener(ConfigFailedVehicleAdapter adapter, ConfigFailVehicleModel vehicle, ConfigFailVehicleBinding binding) {
        this.adapter = adapter;
        this.vehicle = vehicle;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // Values come from the model, not from the EditText views, so typed text counts only once
        // it has reached the model.
        String linkImei = vehicle.getImei();
        // The length check runs only after isNotEmpty passes, thanks to short-circuit &&; exactly
        // 15 characters are needed, with no check that they are digits.
        boolean validImei = StringUtils.isNotEmpty(linkImei) && linkImei.length() == 15;
        if (!validImei) {
            vehicle.imerErrorObs.set(binding.reasonLayout.getContext().getString(R.string.enter_15_digit_imei_no));
        } else {
            vehicle.imerErrorObs.set(null);
        }

        String linkMobile = vehicle.getMobile();
        // Example: "9876543210" has 10 characters and no leading zero, so it passes; "0987654321"
        // fails on the leading zero and a 12-character value fails on length.
        boolean validMobile = (StringUtils.isNotEmpty(linkMobile) && (linkMobile.length() == 10 || linkMobile.length() == 13) && !linkMobile.startsWith("0"));
        if (!validMobile) {
            vehicle.mobileErrorObs.set(binding.remarksLayout.getContext().getString(R.string.error_enter_10_13_digit_mob_no));
        } else {
            // Both checks run on every click, so both error messages update together.
            vehicle.mobileErrorObs.set(null);
            // The update is sent only when the IMEI is valid as well
            if (validImei) {
                String imei = vehicle.getImei();
                String mobile = vehicle.getMobile();
                // Throws ClassCastException unless the adapter's listener is an
                // EditConfigFailedActivity.
                EditConfigFailedViewModel presenter = ((EditConfigFailedActivity) adapter.listener).editPresenter;
                ((EditConfigFailedActivity) presenter.view).presenter.show();
                UpdateConfigFailedVehicleModel request = new UpdateConfigFailedVehicleModel();
                request.setVehicleId(vehicle.getVehicleId());
                request.setLinkImei(imei);
                request.setLinkMobile(mobile);
                // The requester's id and type come from the presenter's user.
                request.setRequestedById(presenter.user.getUserId());
                request.setRequestedBy(presenter.user.getUserType());
                OrderRepository repository = presenter.repository;
                ConfigFailedUpdateCallback callback = new ConfigFailedUpdateCallback(presenter, vehicle);
                // enqueue returns at once and the outcome arrives later through the callbacks, so
                // nothing here waits for the server.
                repository.api.updateConfigFailedVehicle(request).enqueue(new OrderBooleanCallback(repository, callback));
            }
        }
    }
}
