/*
 * Abstract binding holder for a sub-user form with name, email and password inputs, per-field
 * layouts, title labels, and submit and cancel buttons. It carries an AddSubUserPresenter and a
 * SubUserModel, which subclasses receive through setPresenter and setSubUser.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.subusers.manage.AddSubUserPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.SubUserModel;

public abstract class SubUserFormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final Button cancelButton;
    public final TextInputEditText nameEditText;
    public final TextInputEditText emailEditText;
    /**
     * Holds the password field, which is a CustomEditText rather than a TextInputEditText like the
     * name and email fields.
     */
    public final CustomEditText customEditText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final TextInputLayout emailInputLayout;
    public final TextInputLayout mobileInputLayout;
    public final TextInputLayout nameInputLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    /**
     * Both variables are public, not final and not written anywhere in this class.
     */
    public AddSubUserPresenter mPresenter;
    public SubUserModel mSubUser;

    public SubUserFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, Button btnCancel, TextInputEditText etName,
            TextInputEditText etEmail, CustomEditText etPassword, LinearLayout llName,
            LinearLayout llEmail, LinearLayout llPassword, LinearLayout llMobile,
            LinearLayout llButtons, TextInputLayout tilName, TextInputLayout tilEmail,
            TextInputLayout tilPassword, TextView tvNameTitle, TextView tvEmailTitle,
            TextView tvPasswordTitle, TextView tvMobileTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.cancelButton = btnCancel;
        this.nameEditText = etName;
        this.emailEditText = etEmail;
        this.customEditText = etPassword;
        // firstLayout to fifthLayout take llName, llEmail, llPassword, llMobile and llButtons, in
        // that order.
        this.firstLayout = llName;
        this.secondLayout = llEmail;
        this.thirdLayout = llPassword;
        this.fourthLayout = llMobile;
        this.fifthLayout = llButtons;
        this.emailInputLayout = tilName;
        this.mobileInputLayout = tilEmail;
        this.nameInputLayout = tilPassword;
        // labelOne to labelFour are the name, email, password and mobile title labels, in that
        // order.
        this.labelOne = tvNameTitle;
        this.labelTwo = tvEmailTitle;
        this.labelThree = tvPasswordTitle;
        this.labelFour = tvMobileTitle;
    }

    public abstract void setPresenter(AddSubUserPresenter presenter);

    public abstract void setSubUser(SubUserModel subUser);
}
