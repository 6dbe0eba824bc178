/*
 * Abstract data-binding base for a card form with a search field, a radio group, a spinner, seven
 * labels and a submit button, bound to a RemoveVehicleAssetPresenter as its only variable. A
 * subclass stores the presenter through setViewModel, and the constructor keeps only the views
 * listed as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.transfer.ticket.RemoveVehicleAssetPresenter;

import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardFormBinding extends ViewDataBinding {
  public final Button submitButton;

  public final CardView cardView;

  public final CustomEditText searchEditText;

  public final RadioGroup radioGroup;

  public final Spinner spinner;

  public final CustomTextView labelOne;

  public final CustomTextView labelTwo;

  public final CustomTextView labelThree;

  public final CustomTextView labelFour;

  public final CustomTextView labelFive;

  public final CustomTextView labelSix;

  public final CustomTextView labelSeven;

  public final TextView titleView;

  /**
   * The only binding variable; it starts as null and this class never assigns it.
   */
  public RemoveVehicleAssetPresenter mViewModel;

  /**
   * Drops seven icons, eight extra labels and the two RadioButton arguments, keeping only
   * radioGroup, so the individual buttons are reached only through the view tree. fifthExtraLabel
   * is typed as a plain TextView, unlike the other labels, and callers must pass that type.
   */
  public CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CardView cardView, CustomEditText searchEditText, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
      ImageView sixthIcon, ImageView seventhIcon, RadioButton firstRadioButton,
      RadioButton secondRadioButton, RadioGroup radioGroup, Spinner spinner,
      CustomTextView labelOne, CustomTextView firstExtraLabel, CustomTextView labelTwo,
      CustomTextView secondExtraLabel, CustomTextView labelThree, CustomTextView thirdExtraLabel,
      CustomTextView labelFour, CustomTextView fourthExtraLabel, TextView fifthExtraLabel,
      CustomTextView labelFive, CustomTextView labelSix, CustomTextView sixthExtraLabel,
      CustomTextView seventhExtraLabel, CustomTextView labelSeven, CustomTextView eighthExtraLabel,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.searchEditText = searchEditText;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.titleView = titleView;
  }

  /**
   * Declared without a body; the subclass stores the presenter in mViewModel and refreshes the
   * bound views.
   */
  public abstract void setViewModel(RemoveVehicleAssetPresenter viewModel);
}
