/*
 * Abstract binding for a case create-or-update form. It holds cancel and save buttons, a
 * description input with its layout, an attach button, an attachment preview and layout, and a
 * status radio group as final fields. The case model and a ReopenCasePresenter are held in mutable
 * fields that subclasses set through setCaseModel and setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;

import app.support.presenter.ReopenCasePresenter;

public abstract class CreateUpdateCaseBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button saveButton;
    public final CustomEditText descriptionInput;
    public final ImageButton attachButton;
    public final ImageView attachmentPreview;
    public final LinearLayout attachmentLayout;
    /**
     * The status choice is read through this group; the radio buttons passed to the constructor
     * are not stored as separate fields.
     */
    public final RadioGroup statusGroup;
    public final TextInputLayout descriptionLayout;
    /**
     * Case data shown and edited by the form; null until setCaseModel or a direct assignment
     * supplies it.
     */
    public CreateUpdateCaseModel mCaseModel;
    /**
     * Presenter driving the form; like mCaseModel, it is unset after construction.
     */
    public ReopenCasePresenter mViewModel;

    public CreateUpdateCaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button saveButton, CustomEditText descriptionInput, ImageButton attachButton, ImageView attachmentPreview, LinearLayout attachmentLayout, RadioButton openRadioButton, RadioButton closeRadioBUtton, RadioGroup statusGroup, TextInputLayout descriptionLayout) {
        // The superclass call comes first so that ViewDataBinding is set up before the view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.descriptionInput = descriptionInput;
        this.attachButton = attachButton;
        this.attachmentPreview = attachmentPreview;
        this.attachmentLayout = attachmentLayout;
        this.statusGroup = statusGroup;
        this.descriptionLayout = descriptionLayout;
    }

    public abstract void setCaseModel(CreateUpdateCaseModel caseModel);

    public abstract void setViewModel(ReopenCasePresenter viewModel);

}
