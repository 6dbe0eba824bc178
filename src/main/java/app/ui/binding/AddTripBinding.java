/*
 * Binds a trip entry screen, keeping two buttons, name and description inputs, a RecyclerView,
 * three spinners and a title as final fields. An AddTripModel and an AddTripPresenter are supplied
 * later through abstract setters that a concrete subclass implements, and the matching public
 * fields start as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddTripModel;

import app.trip.report.AddTripPresenter;

public abstract class AddTripBinding extends ViewDataBinding {

    public final Button buttonSave;
    public final Button buttonCancel;
    public final CustomEditText inputName;
    public final CustomEditText inputDescription;
    public final RecyclerView recyclerList;
    public final Spinner spinnerStart;
    public final Spinner spinnerEnd;
    public final Spinner spinnerType;
    public final TextView textTitle;

    public AddTripModel addTrip;
    public AddTripPresenter viewModel;

    public AddTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button actionAdd, Button actionEditTrip, CustomEditText inputNameTrip,
                             CustomEditText inputDescriptionTrip, RecyclerView recyclerTripList,
                             Spinner spinnerStartLocation, Spinner spinnerEndLocation,
                             Spinner spinnerTripType, TextInputLayout textInputStartLocation,
                             TextInputLayout textInputEndLocation, TextInputLayout textInputType,
                             TextInputLayout textInputNameTrip, TextInputLayout textInputDescriptionTrip,
                             TextView textAddNewMilestone) {
        super(_bindingComponent, _root, _localFieldCount);
        // buttonSave holds actionAdd and buttonCancel holds actionEditTrip, so code that attaches
        // click handlers must use these field names rather than the parameter names.
        this.buttonSave = actionAdd;
        this.buttonCancel = actionEditTrip;
        this.inputName = inputNameTrip;
        this.inputDescription = inputDescriptionTrip;
        this.recyclerList = recyclerTripList;
        // The three spinners keep their parameter order: start location, then end location, then
        // trip type.
        this.spinnerStart = spinnerStartLocation;
        this.spinnerEnd = spinnerEndLocation;
        this.spinnerType = spinnerTripType;
        // textTitle holds textAddNewMilestone, the last parameter of the constructor.
        this.textTitle = textAddNewMilestone;
    }

    public abstract void setViewModel(AddTripPresenter viewModel);

    public abstract void setAddTrip(AddTripModel addTrip);
}
