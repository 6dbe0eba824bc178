/*
 * Holds typed references to the views of a driver entry form, built on the androidx data binding
 * base class ViewDataBinding. A concrete subclass calls the constructor with the inflated root and
 * the child views, and the constructor stores a selection of them in public final fields so
 * callers can reach them directly. The form's model and presenter come in through the two abstract
 * setters, which the subclass implements. The public addDriver and viewModel fields are not
 * assigned here, so they stay null until something sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddDriverModel;

import app.driver.list.AddDriverPresenter;

public abstract class AddDriverBinding2 extends ViewDataBinding {

    public final CheckBox checkboxActive;
    public final CheckBox checkboxAdmin;
    public final LinearLayout driverDetailsContainer;
    public final LinearLayout drivingLicenseDetailsContainer;
    public final CustomEditText inputName;
    public final CustomEditText inputPhone;
    public final CustomEditText inputEmail;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final ImageView imageAvatar;
    public final Spinner bloodGroupSpinner;
    public final Spinner stateSpinner;
    public final TextInputLayout tilAadharNo;
    public final TextInputLayout tilMobileNo;
    public final TextInputLayout tilMobileNo2;
    public final TextInputLayout tilName;

    public AddDriverModel addDriver;
    public AddDriverPresenter viewModel;

    /**
     * Parameters are positional, and ten of them share the TextInputLayout type, so an argument in
     * the wrong slot still compiles but binds the wrong view. checkBox goes to checkboxActive and
     * checkBox1 to checkboxAdmin. linearLayout goes to driverDetailsContainer and layoutContent to
     * drivingLicenseDetailsContainer.
     */
    public AddDriverBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                CheckBox checkBox, CheckBox checkBox1, LinearLayout linearLayout,
                                LinearLayout layoutContent, CustomEditText inputDriverName,
                                CustomEditText inputDriverMobileNo, CustomEditText inputDriverEmail,
                                CustomTextView textActive, CustomTextView textAdmin, ImageView imageSelect,
                                Spinner bloodGroupSpinner, Spinner stateSpinner, TextInputLayout textInputOne,
                                TextInputLayout textInputSix, TextInputLayout textInputSeven,
                                TextInputLayout textInputEight, TextInputLayout textInputNine,
                                TextInputLayout textInputTen, TextInputLayout textInputTwo,
                                TextInputLayout textInputThree, TextInputLayout textInputFour,
                                TextInputLayout textInputFive) {
        // Java requires the super call first, so the root view and local field count reach
        // ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxActive = checkBox;
        this.checkboxAdmin = checkBox1;
        this.driverDetailsContainer = linearLayout;
        this.drivingLicenseDetailsContainer = layoutContent;
        this.inputName = inputDriverName;
        this.inputPhone = inputDriverMobileNo;
        this.inputEmail = inputDriverEmail;
        // labelOne and labelTwo take textActive and textAdmin, in the same order as the two check
        // boxes above them.
        this.labelOne = textActive;
        this.labelTwo = textAdmin;
        this.imageAvatar = imageSelect;
        this.bloodGroupSpinner = bloodGroupSpinner;
        this.stateSpinner = stateSpinner;
        // The layoutInput fields follow the order in which their parameters are kept, not the
        // number in the parameter name. For example, tilMobileNo holds textInputThree.
        this.tilAadharNo = textInputOne;
        this.tilMobileNo = textInputThree;
        this.tilMobileNo2 = textInputFour;
        this.tilName = textInputFive;
    }

    /**
     * Only the concrete subclass defines what happens to the presenter; nothing in this class
     * reads the viewModel field.
     */
    public abstract void setViewModel(AddDriverPresenter viewModel);

    public abstract void setAddDriver(AddDriverModel addDriver);


}
