/*
 * Abstract binding for a SelbeVia details form. It holds a save button, four text inputs, a type
 * spinner and six TextInputLayouts as final fields. An UpdateSelbeViaDetailsViewModel and a
 * SelbeViaDetailsModel are held in mutable fields that subclasses supply through the two abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;

import app.selbevia.details.UpdateSelbeViaDetailsViewModel;

public abstract class SelbeViaDetailsBinding extends ViewDataBinding {
    public final Button saveButton;
    public final CustomEditText nameInput;
    public final CustomEditText capacityInput;
    public final CustomEditText thresholdInput;
    public final CustomEditText noteInput;
    public final Spinner typeSpinner;
    public final TextInputLayout nameLayout;
    public final TextInputLayout capacityLayout;
    /**
     * Taken from the tilUnti parameter.
     */
    public final TextInputLayout unitLayout;
    public final TextInputLayout thresholdLayout;
    public final TextInputLayout calibrationLayout;
    public final TextInputLayout noteLayout;
    /**
     * View model handling the form; null until setViewModel or an assignment provides it.
     */
    public UpdateSelbeViaDetailsViewModel mViewModel;
    /**
     * Details shown in the form; not set by the constructor.
     */
    public SelbeViaDetailsModel mSelbeViaDetails;

    /**
     * Parameters arrive in binding-slot order and are renamed on storage, for example spinTyp
     * becomes typeSpinner and tilCap becomes capacityLayout.
     */
    public SelbeViaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, CustomEditText edtName, CustomEditText edtCapacity, CustomEditText edtThreshold, CustomEditText edtNote, Spinner spinTyp, TextInputLayout tilName, TextInputLayout tilCap, TextInputLayout tilUnti, TextInputLayout textInputLayout, TextInputLayout tilThreshold, TextInputLayout tilCalibration, TextInputLayout tilNote) {
        // Must precede the field assignments so ViewDataBinding is set up first.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnSave;
        this.nameInput = edtName;
        this.capacityInput = edtCapacity;
        this.thresholdInput = edtThreshold;
        this.noteInput = edtNote;
        this.typeSpinner = spinTyp;
        this.nameLayout = tilName;
        this.capacityLayout = tilCap;
        this.unitLayout = tilUnti;
        // thresholdLayout comes from tilThreshold, the parameter that follows textInputLayout.
        this.thresholdLayout = tilThreshold;
        this.calibrationLayout = tilCalibration;
        this.noteLayout = tilNote;
    }

    /**
     * The subclass stores the model into mSelbeViaDetails.
     */
    public abstract void setSelbeViaDetails(SelbeViaDetailsModel selbeViaDetails);

    public abstract void setViewModel(UpdateSelbeViaDetailsViewModel viewModel);

}
