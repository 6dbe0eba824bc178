/*
 * Holds the views of an add-driver card and the model, enabled flag and listener that its layout
 * binds to, on top of AndroidX ViewDataBinding. The constructor only stores chosen child views in
 * final fields. The three abstract setters leave the work of pushing those variables into the
 * views to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddDriverModel;

import app.utility.drivers.listener.DriverActionListener;

public abstract class AddDriverBinding extends ViewDataBinding {

    public final Button saveButton;
    public final CardView cardView;

    public final ImageButton closeButton;
    public final CustomTextView nameText;
    public final CustomTextView licenseText;
    public final CustomTextView phoneText;

    /**
     * The constructor never assigns driver, enabled or presenter, so each starts as null and can
     * only be set by code outside this class.
     */
    public AddDriverModel driver;
    public Boolean enabled;
    public DriverActionListener presenter;


    /**
     * The edit button comes from the parameter ivEdit. licenseText and phoneText hold the value
     * views, while the cross icon, the info icon and the status text are dropped.
     */
    public AddDriverBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdd, CardView cardView,
                               ImageButton ivEdit, ImageView ivCross, ImageView ivDriver, ImageView ivInfo, CustomTextView heading,
                               CustomTextView driverTxt, CustomTextView driver, CustomTextView licenseTxt, CustomTextView license,
                               CustomTextView statusText) {
        // The binding component, root view and local field count must reach ViewDataBinding first,
        // because Java requires the super call before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnAdd;
        this.cardView = cardView;
        this.closeButton = ivEdit;
        this.nameText = heading;
        this.licenseText = driver;
        this.phoneText = license;
    }

    public abstract void setDriver(AddDriverModel aDriver);

    public abstract void setEnabled(Boolean aEnabled);

    public abstract void setPresenter(DriverActionListener aPresenter);
}
