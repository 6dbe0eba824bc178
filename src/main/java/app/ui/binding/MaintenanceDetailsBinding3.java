package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maintenance.party2.MaintenancePartyPresenter;

import com.dorrimex.elvadex.models.MaintenancePartyModel;

/**
 * Base for the maintenance party details: seven value texts, with the labels passed in but
 * discarded.
 */
public abstract class MaintenanceDetailsBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView pinText;
    public MaintenancePartyPresenter presenter;
    public MaintenancePartyModel maintenancePartyModel;

    /**
     * The label parameters are mixed in with the value parameters, so callers must keep this exact
     * order.
     */
    public MaintenanceDetailsBinding3(Object dataBindingComponent, View root, int localFieldCount
            , TextView nameText, TextView phoneLabel, TextView phoneText, TextView emailText
            , TextView emailLabel, TextView addressLabel, TextView addressText, TextView cityLabel
            , TextView cityText, TextView stateLabel, TextView stateText, TextView pinLabel, TextView pinText, TextView nameLabel) {
        super(dataBindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.stateText = stateText;
        this.pinText = pinText;
    }

    public abstract void setPresenter(@Nullable MaintenancePartyPresenter presenter);

    public abstract void setMaintenancePartyModel(@Nullable MaintenancePartyModel maintenancePartyModel);

}
