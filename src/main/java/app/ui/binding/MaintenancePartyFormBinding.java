/*
 * Holds the views of a form for adding a maintenance party: a save button, a spinner and six
 * TextInputLayouts. It also carries an AddMaintenancePartyPresenter variable and a
 * MaintenancePartyModel variable, each set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maintenance.party2.AddMaintenancePartyPresenter;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

public abstract class MaintenancePartyFormBinding extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextInputLayout tilAddress;
    @NonNull
    public final TextInputLayout tilMobileNo;
    @NonNull
    public final TextInputLayout tilMobileNo2;
    @NonNull
    public final TextInputLayout tilName;
    @NonNull
    public final TextInputLayout tilPanGstNo;
    @NonNull
    public final TextInputLayout tilPersonName;
    /**
     * Supplied by setPresenter; the layout's expressions read the presenter from here.
     */
    public AddMaintenancePartyPresenter mPresenter;
    public MaintenancePartyModel party;

    /**
     * Layouts are assigned by position: nameLayout, phoneLayout, emailLayout, addressLayout,
     * cityLayout and pinLayout become tilAddress, tilMobileNo, tilMobileNo2, tilName, tilPanGstNo
     * and tilPersonName. Since all six share one type, an argument passed in the wrong order still
     * compiles.
     */
    public MaintenancePartyFormBinding(Object dataBindingComponent, View root, int localFieldCount
            , Button saveButton, Spinner spinner, TextInputLayout nameLayout, TextInputLayout
            phoneLayout, TextInputLayout emailLayout, TextInputLayout addressLayout,
                                          TextInputLayout cityLayout, TextInputLayout pinLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.spinner = spinner;
        this.tilAddress = nameLayout;
        this.tilMobileNo = phoneLayout;
        this.tilMobileNo2 = emailLayout;
        this.tilName = addressLayout;
        this.tilPanGstNo = cityLayout;
        this.tilPersonName = pinLayout;
    }

    public abstract void setPresenter(@Nullable AddMaintenancePartyPresenter presenter);

    /**
     * The setter name differs from the field it feeds (party); it accepts null.
     */
    public abstract void setMaintenancePartyModel(@Nullable MaintenancePartyModel maintenancePartyModel);

}
