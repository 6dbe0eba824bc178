/*
 * Exposes the apply, reset and cancel buttons of a filter options layout as final, non-null fields
 * of an abstract data-binding class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FilterOptionsBinding extends ViewDataBinding {

    @NonNull
    public final Button applyButton;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Every view of the layout is passed in, but only the three buttons are stored; the
     * two-plus-one checkboxes, the FlexboxLayout and the three labels are not held by this class,
     * so code that needs them must reach them some other way.
     */
    public FilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyButton,Button resetButton, Button cancelButton,CheckBox speedingSpikesCheckbox,CheckBox power_cut_alert,CheckBox impacttext,FlexboxLayout obdTypeLayout,TextView labelSpeeding,TextView labelPowercut,TextView labelImpact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
    }


}
