/*
 * Abstract data-binding base for an insurance details card. It keeps the card, two image buttons
 * and five labels, plus two binding variables (the insurance model and a callback) that a subclass
 * assigns through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import insurance.callback.InsuranceDetailsCallback;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

public abstract class InsuranceDetailsBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * Kept as fields, unlike the icons, so code holding the binding reaches both buttons without a
   * view lookup.
   */
  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final CustomTextView labelOne;

  public final CustomTextView labelTwo;

  public final CustomTextView labelThree;

  public final CustomTextView labelFour;

  public final CustomTextView labelFive;

  /**
   * Both variables start as null, and this class never assigns them.
   */
  public InsuranceDetailsModel insurance;

  public InsuranceDetailsCallback viewModel;

  /**
   * Forwards the first three arguments to ViewDataBinding unchanged. The five icons and the five
   * ...ExtraLabel arguments, each following its matching label, are accepted but not stored.
   */
  public InsuranceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton firstButton, ImageButton secondButton, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, CustomTextView labelOne, CustomTextView firstExtraLabel,
      CustomTextView labelTwo, CustomTextView secondExtraLabel, CustomTextView labelThree,
      CustomTextView thirdExtraLabel, CustomTextView labelFour, CustomTextView fourthExtraLabel,
      CustomTextView labelFive, CustomTextView fifthExtraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  /**
   * The subclass must store the insurance data in insurance and rebind.
   */
  public abstract void setInsurance(InsuranceDetailsModel insurance);

  /**
   * The subclass must store the callback in viewModel and rebind.
   */
  public abstract void setViewModel(InsuranceDetailsCallback viewModel);
}
