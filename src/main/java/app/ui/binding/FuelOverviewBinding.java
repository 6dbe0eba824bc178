/*
 * Abstract data-binding holder for a fuel overview card. The constructor stores the card and the
 * five value views (average, cost, distance, fuel used and remaining) as fields. Icon and unit
 * views such as avgUnit and currency are received but not kept. The report model lives in mReport
 * and is supplied through setReport.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelOverviewReportModel;

public abstract class FuelOverviewBinding extends ViewDataBinding {
   public final CustomTextView averageText;
   public final CardView cardView;
   public final CustomTextView costText;
   public final CustomTextView distanceText;
   public final CustomTextView fuelUsedText;
   public final CustomTextView remainingText;
   public FuelOverviewReportModel mReport;

   public FuelOverviewBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView averageIcon, ImageView costIcon, ImageView distanceIcon, ImageView fuelIcon, ImageView remainingIcon, CustomTextView average, CustomTextView avgUnit, CustomTextView cost, CustomTextView currency, CustomTextView distance, CustomTextView distanceUnit, CustomTextView fuelUsed, CustomTextView fuelUnit, CustomTextView remaining, CustomTextView remainingUnit) {
      super(bindingComponent, root, localFieldCount);
      this.averageText = average;
      this.cardView = cardView;
      this.costText = cost;
      this.distanceText = distance;
      this.fuelUsedText = fuelUsed;
      this.remainingText = remaining;
   }

   /**
    * Concrete subclasses define how the FuelOverviewReportModel is applied to the five stored text
    * views.
    */
   public abstract void setReport(FuelOverviewReportModel report);
}
