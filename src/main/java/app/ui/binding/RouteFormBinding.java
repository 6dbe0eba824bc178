/*
 * Wraps a route entry form: four text inputs, three stored radio buttons in two RadioGroups, a
 * route Spinner, a RecyclerView of stops and three TextInputLayouts. Two bindable variables, a
 * RouteModel and an AddRoutePresenter, arrive through setRoute and setAssignment. The constructor
 * stores fields by the position of each argument, so a layout field can hold a TextInputLayout
 * passed under a different parameter name. Anyone changing the signature or its callers has to
 * keep the argument order and the assignments in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.RouteModel;

import app.trip.report.AddRoutePresenter;

public abstract class RouteFormBinding extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final CustomEditText descriptionInput;
    @NonNull
    public final CustomEditText distanceInput;
    @NonNull
    public final CustomEditText durationInput;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    /**
     * List of stops for the route; its adapter is attached outside this class.
     */
    @NonNull
    public final RecyclerView stopsList;
    /**
     * typeGroup and statusGroup are separate RadioGroups, so each keeps its own single checked
     * button.
     */
    @NonNull
    public final RadioGroup typeGroup;
    @NonNull
    public final RadioGroup statusGroup;
    /**
     * Route choice list; its adapter and selection handling come from outside this class.
     */
    @NonNull
    public final Spinner routeSpinner;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputLayout distanceLayout;
    /**
     * Route data for the form's expressions; it is null until set.
     */
    @Bindable
    public RouteModel route;
    /**
     * Presenter under the property name assignment, matching setAssignment; it is null until set.
     */
    @Bindable
    public AddRoutePresenter assignment;

    /**
     * fourthRadio, nameLayout and durationLayout are accepted but not stored. The route name's and
     * the distance's layouts arrive as distanceLayout and fourthLayout (parameters in view-id order).
     */
    public RouteFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button saveButton, CustomEditText nameInput, CustomEditText descriptionInput,
                               CustomEditText distanceInput, CustomEditText durationInput, LinearLayout container,
                               RadioButton firstRadio, RadioButton fourthRadio, RadioButton secondRadio,
                               RadioButton thirdRadio, RecyclerView stopsList, RadioGroup typeGroup,
                               RadioGroup statusGroup, Spinner routeSpinner, TextInputLayout fourthLayout,
                               TextInputLayout nameLayout, TextInputLayout descriptionLayout,
                               TextInputLayout distanceLayout, TextInputLayout durationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so each one must be assigned exactly once in this constructor;
        // adding a stored view means adding both a parameter and an assignment here.
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.distanceInput = distanceInput;
        this.durationInput = durationInput;
        this.container = container;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.stopsList = stopsList;
        this.typeGroup = typeGroup;
        this.statusGroup = statusGroup;
        this.routeSpinner = routeSpinner;
        // These three layout assignments follow argument positions rather than names: a caller
        // that passes the TextInputLayouts in a different order changes which layout each field,
        // and so each error message, refers to.
        this.nameLayout = distanceLayout;
        this.descriptionLayout = descriptionLayout;
        this.distanceLayout = fourthLayout;
    }

    /**
     * Implemented by concrete subclasses; null is permitted.
     */
    public abstract void setRoute(@Nullable RouteModel route);

    /**
     * Implemented by concrete subclasses; null is permitted.
     */
    public abstract void setAssignment(@Nullable AddRoutePresenter assignment);
}
