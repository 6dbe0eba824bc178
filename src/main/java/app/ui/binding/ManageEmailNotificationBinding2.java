/*
 * Binds an email notification settings form with an email field, a CustomCheckboxContainer of
 * notification choices and a save button. It has two bindable variables: a
 * ManageEmailNotificationViewModel, exposed under the name settings, and a
 * ManageEmailNotificationModel holding the data. Both are set through abstract setters that a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.customcheckboxcontainer.view.CustomCheckboxContainer;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;

import app.account.change.ManageEmailNotificationViewModel;

public abstract class ManageEmailNotificationBinding2 extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final CustomCheckboxContainer notificationContainer;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailInputLayout;
    /**
     * View model whose bindable property name is settings, matching setSettings; it is null until
     * set.
     */
    @Bindable
    public ManageEmailNotificationViewModel settings;

    /**
     * Notification data for the form; it is null until set.
     */
    @Bindable
    public ManageEmailNotificationModel notificationModel;

    /**
     * The emailLayout parameter is stored as emailInputLayout, so the field name and the parameter
     * name differ; the text view is not kept.
     */
    public ManageEmailNotificationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                              Button saveButton, CustomCheckboxContainer notificationContainer,
                                              TextInputEditText emailInput, TextInputLayout emailLayout,
                                              TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.notificationContainer = notificationContainer;
        this.emailInput = emailInput;
        this.emailInputLayout = emailLayout;
    }

    /**
     * Implemented by concrete subclasses; null is permitted.
     */
    public abstract void setSettings(@Nullable ManageEmailNotificationViewModel settings);

    /**
     * Implemented by concrete subclasses; null is permitted.
     */
    public abstract void setNotificationModel(@Nullable ManageEmailNotificationModel notificationModel);
}
