/*
 * Abstract data-binding holder for a case create or update screen. It exposes a submit button, a
 * remarks editor, a photo button and image, an attachment container, a radio group with two
 * buttons, two spinners, two input layouts and several label and value text views. It also holds
 * the case model, the user details and a CreateCasePresenter as binding variables. Several fields
 * take the view passed under a different parameter name, so the constructor's pairing is the
 * reference for which widget each field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.models.UserDetails;

abstract public class CreateUpdateCaseBinding2 extends ViewDataBinding {
    public final android.widget.Button submitButton;
    public final com.dorrimex.elvadex.common.views.CustomEditText remarksEditText;
    public final android.widget.ImageButton photoButton;
    public final android.widget.ImageView photoImage;
    public final android.widget.LinearLayout attachmentContainer;
    public final android.widget.RadioButton yesRadio;
    public final android.widget.RadioButton contactRadioButton;
    public final android.widget.RadioGroup contactRadioGroup;
    public final android.widget.Spinner typeSpinner;
    public final android.widget.Spinner severitySpinner;
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final android.widget.TextView label1;
    public final android.widget.TextView value1;
    public final android.widget.TextView label2;
    public final android.widget.TextView value2;
    public final android.widget.TextView value3;
    /**
     * Unlike the m-prefixed variables in the sibling bindings, these three are named without a
     * prefix; they are null until assigned through the abstract setters below.
     */
    public CreateUpdateCaseModel createCase;
    public UserDetails userDetails;
    public support.createcase.callbacks.CreateCasePresenter viewModel;

    /**
     * Views arrive in layout order, including spacer and extra text views that get no field.
     * Callers must keep the argument order exactly, because neighbouring TextView parameters share
     * a type and a swap would compile silently.
     */
    public CreateUpdateCaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button submitButton,
        com.dorrimex.elvadex.common.views.CustomEditText remarksEditText,
        android.widget.ImageButton photoButton,
        android.widget.ImageView photoImage,
        android.widget.LinearLayout contentLayout,
        android.widget.RadioButton yesRadio,
        android.widget.RadioButton noRadio,
        android.widget.RadioGroup choiceGroup,
        android.widget.Spinner firstSpinner,
        android.widget.Spinner secondSpinner,
        com.google.android.material.textfield.TextInputLayout firstInputLayout,
        com.google.android.material.textfield.TextInputLayout secondInputLayout,
        android.widget.TextView label1,
        android.widget.TextView spacer1,
        android.widget.TextView spacerText1,
        android.widget.TextView value1,
        android.widget.TextView spacerText2,
        android.widget.TextView label2,
        android.widget.TextView spacer2,
        android.widget.TextView value2,
        android.widget.TextView spacerText3,
        android.widget.TextView value3,
        android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.remarksEditText = remarksEditText;
        this.photoButton = photoButton;
        this.photoImage = photoImage;
        // The contentLayout argument becomes attachmentContainer.
        this.attachmentContainer = contentLayout;
        this.yesRadio = yesRadio;
        // contactRadioButton holds the view passed as noRadio, and contactRadioGroup holds
        // choiceGroup.
        this.contactRadioButton = noRadio;
        this.contactRadioGroup = choiceGroup;
        // typeSpinner is the first spinner argument and severitySpinner is the second; swapping
        // them at the call site swaps what these fields refer to.
        this.typeSpinner = firstSpinner;
        this.severitySpinner = secondSpinner;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.label1 = label1;
        this.value1 = value1;
        this.label2 = label2;
        this.value2 = value2;
        this.value3 = value3;
    }
    /**
     * Abstract, so how each variable reaches the views is defined by the subclass.
     */
    public abstract void setCreateCase(CreateUpdateCaseModel CreateCase);
    public abstract void setUserDetails(UserDetails UserDetails);
    public abstract void setViewModel(support.createcase.callbacks.CreateCasePresenter viewModel);
}
