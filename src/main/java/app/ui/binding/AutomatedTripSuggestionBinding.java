/*
 * Abstract data-binding base for a suggestion card. It keeps the card, its action button and six
 * labels, plus three binding variables (a suggestion model, an actions presenter and a list
 * position) that a subclass fills through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tripreport.automated.AutomatedTripActions;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;

public abstract class AutomatedTripSuggestionBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CardView cardView;

  public final CustomTextView labelOne;

  public final CustomTextView labelTwo;

  public final CustomTextView labelThree;

  public final CustomTextView labelFour;

  public final CustomTextView labelFive;

  public final CustomTextView labelSix;

  public AutomatedTripSuggestionModel mSuggestion;

  public AutomatedTripActions mViewModel;

  /**
   * A boxed Integer, so it starts as null rather than 0.
   */
  public Integer mPosition;

  /**
   * Passes the first three arguments to ViewDataBinding unchanged. The six icons and the six
   * ...ExtraLabel arguments, each following its matching label, are accepted but not stored, so
   * those views are reached only through the view tree.
   */
  public AutomatedTripSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, CardView cardView, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
      ImageView sixthIcon, CustomTextView labelOne, CustomTextView firstExtraLabel,
      CustomTextView labelTwo, CustomTextView secondExtraLabel, CustomTextView labelThree,
      CustomTextView thirdExtraLabel, CustomTextView labelFour, CustomTextView fourthExtraLabel,
      CustomTextView labelFive, CustomTextView fifthExtraLabel, CustomTextView labelSix,
      CustomTextView sixthExtraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  public abstract void setSuggestion(AutomatedTripSuggestionModel suggestion);

  public abstract void setViewModel(AutomatedTripActions viewModel);

  /**
   * Takes the position as an Integer, matching mPosition, so null is a valid argument at the type
   * level.
   */
  public abstract void setPosition(Integer position);
}
