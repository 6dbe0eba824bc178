/*
 * Abstract binding holder for a form with name and number text inputs, a radio group choosing a
 * type, and save, cancel, delete and clear buttons. It also keeps a progress bar, with the views
 * grouped in linear layouts. Its one variable is a ForgotPasswordViewModel declared for
 * setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.account.change.ForgotPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RadioFormBinding extends ViewDataBinding {

    public final Button saveButton;
    public final Button cancelButton;
    public final Button deleteButton;
    public final Button clearButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText numberInput;
    public final LinearLayout containerOne;
    public final LinearLayout containerTwo;
    public final LinearLayout containerThree;
    public final LinearLayout containerFour;
    public final RadioGroup typeGroup;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;
    public final TextInputLayout inputLayoutThree;
    public final TextInputLayout inputLayoutFour;

    /**
     * Declared apart from the other views and assigned after containerFour; final fields may be
     * set in any order as long as each is set once before the constructor ends.
     */
    public final ProgressBar progressBar;

    /**
     * Public and not final; nothing in this class writes it.
     */
    public ForgotPasswordViewModel presenter;

    public RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSave, Button btnCancel, Button btnDelete, Button btnClear,
            TextInputEditText etDeviceName, TextInputEditText etDeviceNumber, LinearLayout llName,
            LinearLayout llNumber, LinearLayout llType, LinearLayout llActions,
            LinearLayout llMain, ProgressBar pbMain, RadioButton rbPrivate, RadioButton rbShared,
            RadioGroup rgType, TextInputLayout tilDeviceName,
            TextInputLayout tilDeviceNumber, TextInputLayout tilDeviceTypeTitle,
            TextInputLayout tilDeviceNumberTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnSave;
        this.cancelButton = btnCancel;
        this.deleteButton = btnDelete;
        this.clearButton = btnClear;
        this.nameInput = etDeviceName;
        this.numberInput = etDeviceNumber;
        // containerOne to containerFour take llName, llNumber, llType and llActions in that order.
        this.containerOne = llName;
        this.containerTwo = llNumber;
        this.containerThree = llType;
        this.containerFour = llActions;
        this.progressBar = pbMain;
        // The private/shared choice is reached through typeGroup, which holds rgType.
        this.typeGroup = rgType;
        // inputLayoutOne to inputLayoutFour take tilDeviceName, tilDeviceNumber,
        // tilDeviceTypeTitle and tilDeviceNumberTitle in parameter order.
        this.inputLayoutOne = tilDeviceName;
        this.inputLayoutTwo = tilDeviceNumber;
        this.inputLayoutThree = tilDeviceTypeTitle;
        this.inputLayoutFour = tilDeviceNumberTitle;
    }

    public abstract void setPresenter(ForgotPasswordViewModel presenter);
}
