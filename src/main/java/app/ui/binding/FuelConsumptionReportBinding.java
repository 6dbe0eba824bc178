package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelConsumptionReportModel;

/**
 * Fuel consumption report row. Eight views are kept, and the field names do not match the layout
 * argument names.
 */
public abstract class FuelConsumptionReportBinding extends ViewDataBinding {
  public final CardView cardView;
  public final CustomTextView dateText;
  public final CustomTextView totalDistanceText;
  public final CustomTextView averageValue;
  public final CustomTextView costValue;
  public final CustomTextView fuelConsumedText;
  public final CustomTextView fuelValueText;
  public final CustomTextView totalFuelText;
  public FuelConsumptionReportModel melveDex;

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
    // Layout slot to field: footer becomes total distance, spanner becomes fuel consumed, title
    // becomes average, and value becomes cost.
    this.totalDistanceText = footerTxt;
    this.fuelConsumedText = spannerTxt;
    this.averageValue = title;
    this.costValue = valueTxt;
    // Only the label views of the child four and child five pairs are kept, not their value views.
    this.fuelValueText = childFiveText;
    this.totalFuelText = childFourText;
  }

  public abstract void setMelveDex(FuelConsumptionReportModel melveDex);
}
