/*
 * Abstract data binding base for an ACC on/off card. The constructor hands the binding setup to
 * ViewDataBinding and stores the card and five text views. Subclasses implement the two setters
 * for the bound report and listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AccOnOffReportModel;

/**
 * Holds the card views for an ACC on/off report plus the model and listener it is bound to. Only
 * six of the constructor's view arguments are kept; the rest are accepted and dropped.
 */
public abstract class AccOnOffBindingBase extends ViewDataBinding {
  public final CardView cardView;
  public final CustomTextView footerText;
  public final CustomTextView labelText;
  public final CustomTextView titleText;
  public final CustomTextView unitText;
  public final CustomTextView valueText;
  /**
   * Bound variable that is declared here but assigned only by the subclass setters.
   */
  public AccOnOffReportModel accOnOffReport;
  /**
   * A raw ValueListener, so its value type isn't checked at compile time.
   */
  public ValueListener viewModel;

  /**
   * Callers must pass the arguments in this fixed order. Each kept field takes its same-named
   * argument, for example titleText and not titleText2.
   */
  public AccOnOffBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewFooter, ImageView childOne, ImageView childTwo,
      ImageView dateImage, ImageView durationImage, CustomTextView footerText, CustomTextView footerText2,
      CustomTextView labelText, CustomTextView labelText2, CustomTextView titleText,
      CustomTextView titleText2, CustomTextView unitText, CustomTextView unitText2,
      CustomTextView valueText, CustomTextView valueText2) {
    // The superclass must be initialized before any field is assigned, so this call stays first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  /**
   * Implementations receive the report model that fills the card's text views.
   */
  public abstract void setAccOnOffReport(AccOnOffReportModel accOnOffReport);

  /**
   * Implementations receive the listener for the card and store it in viewModel.
   */
  public abstract void setViewModel(ValueListener viewModel);
}
