/*
 * Gives a tyre-details form its views as fields and carries two variables the layout reads: a
 * presenter and a tyre-details model. The constructor is the only place the view fields are set.
 * It receives the layout's views in a fixed order, keeps some of them, and stores several under
 * names that differ from their arguments. Callers then supply the two variables through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;

import app.tyre.list.AddTyreDetailsPresenter;

public abstract class AddTyreDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CustomEditText brandInput;

  @NonNull
  public final CustomEditText modelInput;

  @NonNull
  public final CustomEditText sizeInput;

  @NonNull
  public final CustomEditText pressureInput;

  @NonNull
  public final CustomEditText treadInput;

  @NonNull
  public final CustomEditText serialInput;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final Spinner positionSpinner;

  @NonNull
  public final TextInputLayout tilInvoiceDate;

  @NonNull
  public final TextInputLayout tilModel;

  @NonNull
  public final TextInputLayout tilPurchaseDate;

  @NonNull
  public final TextInputLayout tilTyreSerialNumber;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * Starts null because the constructor never sets it. Supply it through setHandler.
   */
  @Bindable
  public AddTyreDetailsPresenter handler;

  /**
   * Starts null like handler. Supply it through setTyreDetails.
   */
  @Bindable
  public AddTyreDetailsModel tyreDetails;

  /**
   * Of the nineteen views passed in, fifteen are kept. layoutTyres, pressureLayout, treadLayout
   * and tvSubtitle are accepted but not stored.
   */
  public AddTyreDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CustomEditText brandInput, CustomEditText modelInput,
      CustomEditText sizeInput, CustomEditText pressureInput, CustomEditText treadInput,
      CustomEditText serialInput, LinearLayout layoutTyres, Spinner typeSpinner,
      Spinner positionSpinner, TextInputLayout pressureLayout, TextInputLayout brandLayout,
      TextInputLayout modelLayout, TextInputLayout treadLayout, TextInputLayout sizeLayout,
      TextInputLayout dateLayout, TextView tvTitle, TextView tvSubtitle, TextView tvFooter) {
    // ViewDataBinding has to be initialised before any field is assigned. It takes the binding
    // component, the root view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.brandInput = brandInput;
    this.modelInput = modelInput;
    this.sizeInput = sizeInput;
    this.pressureInput = pressureInput;
    this.treadInput = treadInput;
    this.serialInput = serialInput;
    this.typeSpinner = typeSpinner;
    this.positionSpinner = positionSpinner;
    // The four TextInputLayout fields take brandLayout, modelLayout, sizeLayout and dateLayout in
    // that order. For example, tilInvoiceDate refers to whatever view is passed as brandLayout, so
    // callers must keep to this argument order.
    this.tilInvoiceDate = brandLayout;
    this.tilModel = modelLayout;
    this.tilPurchaseDate = sizeLayout;
    this.tilTyreSerialNumber = dateLayout;
    this.titleText = tvTitle;
    this.footerText = tvFooter;
  }

  /**
   * The concrete binding supplies the body. Null is allowed here and in setTyreDetails.
   */
  public abstract void setHandler(@Nullable AddTyreDetailsPresenter handler);

  public abstract void setTyreDetails(@Nullable AddTyreDetailsModel tyreDetails);
}
