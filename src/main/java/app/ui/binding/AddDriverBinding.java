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

/**
 * Binding for a driver card with add and edit actions.
 */
public abstract class AddDriverBinding extends ViewDataBinding {

    public final Button addButton;
    public final CardView cardView;

    public final ImageButton editButton;
    public final CustomTextView headingText;
    public final CustomTextView driverText;
    public final CustomTextView licenseText;

    public AddDriverModel driver;
    /**
     * A boxed Boolean, so it can be null until setEnabled is called.
     */
    public Boolean enabled;
    public DriverActionListener presenter;


    /**
     * The edit button comes from the parameter ivEdit. driverText and licenseText hold the value
     * views, while the cross icon, the info icon and the status text are dropped.
     */
    public AddDriverBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdd, CardView cardView,
                               ImageButton ivEdit, ImageView ivCross, ImageView ivDriver, ImageView ivInfo, CustomTextView heading,
                               CustomTextView driverTxt, CustomTextView driver, CustomTextView licenseTxt, CustomTextView license,
                               CustomTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = btnAdd;
        this.cardView = cardView;
        this.editButton = ivEdit;
        this.headingText = heading;
        this.driverText = driver;
        this.licenseText = license;
    }

    public abstract void setDriver(AddDriverModel aDriver);

    /**
     * Passing null is possible with this type. How the bound views handle null is up to the
     * subclass.
     */
    public abstract void setEnabled(Boolean aEnabled);

    public abstract void setPresenter(DriverActionListener aPresenter);
}
