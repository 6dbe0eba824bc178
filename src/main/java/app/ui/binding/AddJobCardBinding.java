/*
 * Declares the base data-binding class for the add-job-card form. It holds final references to a
 * save button, two spinners, nine text-input layouts and an error text view, each stored once by
 * the constructor after ViewDataBinding has its own setup. The job card model and its view model
 * sit in mutable public fields, which are set through the two abstract setters a concrete subclass
 * must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.AddJobCardModel;

import app.jobcard.presenter.AddJobCardViewModel;

public abstract class AddJobCardBinding extends ViewDataBinding {
  public final TextView textViewErrorMessage;
  public AddJobCardModel jobCard;
  public AddJobCardViewModel mJobCardViewModel;
  public final Button button;
  public final Spinner spinnerRider;
  public final Spinner spinnerVehicle;
  public final TextInputLayout tilAmount;
  public final TextInputLayout tilCost;
  public final TextInputLayout tilDate;
  public final TextInputLayout tilDistance;
  public final TextInputLayout tilDriver;
  public final TextInputLayout tilNotes;
  public final TextInputLayout tilRegistration;
  public final TextInputLayout tilRemarks;
  public final TextInputLayout tilRoute;

  /**
   * Views are assigned by position, not by matching names: the spinnerDriver argument lands in
   * spinnerRider and saveButton in button. A caller must keep this exact argument order, or a
   * field will point at the wrong widget.
   */
  public AddJobCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           Button saveButton, Spinner spinnerDriver, Spinner spinnerVehicle,
                           TextInputLayout tilAmount, TextInputLayout tilCost,
                           TextInputLayout tilDate, TextInputLayout tilDistance,
                           TextInputLayout tilDriver, TextInputLayout tilNotes,
                           TextInputLayout tilRegistration, TextInputLayout tilRemarks,
                           TextInputLayout tilRoute, TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = saveButton;
    this.spinnerRider = spinnerDriver;
    this.spinnerVehicle = spinnerVehicle;
    this.tilAmount = tilAmount;
    this.tilCost = tilCost;
    this.tilDate = tilDate;
    this.tilDistance = tilDistance;
    this.tilDriver = tilDriver;
    this.tilNotes = tilNotes;
    this.tilRegistration = tilRegistration;
    this.tilRemarks = tilRemarks;
    this.tilRoute = tilRoute;
    this.textViewErrorMessage = errorMessage;
  }

  /**
   * The jobCard field is public and not final, so the model can be read or replaced directly as
   * well as through this setter.
   */
  public abstract void setJobCard(AddJobCardModel jobCard);

  public abstract void setJobCardViewModel(AddJobCardViewModel jobCardViewModel);
}
