/*
 * Holds seven TextViews of a maintenance party details screen, plus a MaintenancePartyPresenter
 * variable and a MaintenancePartyModel variable. Each variable has its own abstract setter that a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maintenance.party2.MaintenancePartyPresenter;

import com.dorrimex.elvadex.models.MaintenancePartyModel;

public abstract class MaintenanceDetailsBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvMobileNo;
    @NonNull
    public final TextView tvMobileNo2;
    @NonNull
    public final TextView tvTaxDetails;
    @NonNull
    public final TextView tvPartyName;
    @NonNull
    public final TextView tvPersonName;
    @NonNull
    public final TextView tvState;
    public MaintenancePartyPresenter presenter;
    /**
     * Supplied through setMaintenancePartyModel, whose name differs from this field's.
     */
    public MaintenancePartyModel party;

    /**
     * Seven of the fourteen TextView arguments are kept: nameText, phoneText, emailText,
     * addressText, cityText, stateText and pinText go, in that order, into tvAddress, tvMobileNo,
     * tvMobileNo2, tvTaxDetails, tvPartyName, tvPersonName and tvState. Arguments are matched by
     * position, so the parameter names do not describe the stored fields.
     */
    public MaintenanceDetailsBinding3(Object dataBindingComponent, View root, int localFieldCount
            , TextView nameText, TextView phoneLabel, TextView phoneText, TextView emailText
            , TextView emailLabel, TextView addressLabel, TextView addressText, TextView cityLabel
            , TextView cityText, TextView stateLabel, TextView stateText, TextView pinLabel, TextView pinText, TextView nameLabel) {
        super(dataBindingComponent, root, localFieldCount);
        this.tvAddress = nameText;
        this.tvMobileNo = phoneText;
        this.tvMobileNo2 = emailText;
        this.tvTaxDetails = addressText;
        this.tvPartyName = cityText;
        this.tvPersonName = stateText;
        this.tvState = pinText;
    }

    public abstract void setPresenter(@Nullable MaintenancePartyPresenter presenter);

    public abstract void setMaintenancePartyModel(@Nullable MaintenancePartyModel maintenancePartyModel);

}
