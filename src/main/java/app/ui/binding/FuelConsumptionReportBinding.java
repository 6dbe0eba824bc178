/*
 * Exposes the card and seven text views of a fuel consumption report row, plus the
 * FuelConsumptionReportModel that a concrete subclass binds through setMelveDex. The constructor
 * keeps only the label-style text views (dateTxt, footerTxt, spannerTxt, title, valueTxt and the
 * two child text views). It does not keep any image or any parameter ending in Value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelConsumptionReportModel;

public abstract class FuelConsumptionReportBinding extends ViewDataBinding {
  public final CardView cardView;
  public final CustomTextView dateText;
  public final CustomTextView distanceText;
  public final CustomTextView averageText;
  public final CustomTextView costText;
  public final CustomTextView durationText;
  public final CustomTextView fuelText;
  public final CustomTextView totalText;
  /**
   * The constructor never sets it, so it stays null until a subclass's setMelveDex stores one.
   */
  public FuelConsumptionReportModel mMelveDex;

  public FuelConsumptionReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewFooter, ImageView cardViewImage, ImageView childOne,
      ImageView childTwo, ImageView childThree, ImageView childFour, ImageView childFive,
      CustomTextView dateTxt, CustomTextView dateValue, CustomTextView footerTxt,
      CustomTextView footerValue, CustomTextView spannerTxt, CustomTextView spannerValueTxt,
      CustomTextView title, CustomTextView titleValueTxt, CustomTextView valueTxt,
      CustomTextView valueValueTxt, CustomTextView childFiveText,
      CustomTextView childFiveTextValue, CustomTextView childFourText,
      CustomTextView childFourTextValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateText = dateTxt;
    // Fields are named for report quantities, while parameters keep layout names: footerTxt backs
    // distanceText, spannerTxt backs durationText, title backs averageText and valueTxt backs
    // costText.
    this.distanceText = footerTxt;
    this.durationText = spannerTxt;
    this.averageText = title;
    this.costText = valueTxt;
    this.fuelText = childFiveText;
    this.totalText = childFourText;
  }

  public abstract void setMelveDex(FuelConsumptionReportModel melveDex);
}
