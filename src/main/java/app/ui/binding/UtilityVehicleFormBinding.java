package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.vehicle.list.AddVehicleViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;

/**
 * Base for the utility vehicle form, with inputs, a type spinner and a status text.
 */
public abstract class UtilityVehicleFormBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final CustomEditText modelInput;
    @NonNull
    public final CustomEditText makeInput;
    @NonNull
    public final CustomEditText yearInput;
    @NonNull
    public final LinearLayout typeContainer;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final TextInputLayout purchaseLayout;
    @NonNull
    public final TextInputLayout serviceLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * The form's model and presenter variables are set through the abstract setters.
     */
    public AddUtilityVehicleModel vehicle;
    public AddVehicleViewModel presenter;

    /**
     * Name, model, make, year, registration, engine, chassis and insurance layouts are taken but
     * not kept, so they cannot be reached from this class.
     */
    public UtilityVehicleFormBinding(Object dataBindingComponent, View root, int localFieldCount, CustomEditText nameInput, CustomEditText
            modelInput, CustomEditText makeInput, CustomEditText yearInput
            , LinearLayout typeContainer, CustomTextView titleText, CustomTextView subtitleText
            , Spinner typeSpinner, TextInputLayout nameLayout
            , TextInputLayout modelLayout, TextInputLayout makeLayout, TextInputLayout purchaseLayout
            , TextInputLayout yearLayout, TextInputLayout regLayout, TextInputLayout engineLayout
            , TextInputLayout chassisLayout, TextInputLayout serviceLayout
            , TextInputLayout insuranceLayout, TextView statusText, LinearLayout footerLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.modelInput = modelInput;
        this.makeInput = makeInput;
        this.yearInput = yearInput;
        this.typeContainer = typeContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.typeSpinner = typeSpinner;
        this.purchaseLayout = purchaseLayout;
        this.serviceLayout = serviceLayout;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
    }

    public abstract void setVehicle(@Nullable AddUtilityVehicleModel vehicle);

    public abstract void setPresenter(@Nullable AddVehicleViewModel presenter);

}
