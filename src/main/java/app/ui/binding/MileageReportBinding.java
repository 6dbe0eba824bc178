/*
 * Abstract data-binding holder for a mileage report card backed by a MileageReportModel, which
 * subclasses receive through setReport and which mReport can hold. The constructor keeps the card
 * and four value views and drops the icons and unit views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MileageReportModel;

public abstract class MileageReportBinding extends ViewDataBinding {
   public final CardView cardView;
   public final CustomTextView distanceText;
   public final CustomTextView durationText;
   public final CustomTextView fuelText;
   public final CustomTextView speedText;
   public MileageReportModel mReport;

   public MileageReportBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView distanceIcon, ImageView durationIcon, ImageView hoursIcon, ImageView speedIcon, CustomTextView distance, CustomTextView distanceUnit, CustomTextView duration, CustomTextView durationUnit, CustomTextView hours, CustomTextView hoursUnit, CustomTextView speed, CustomTextView unit) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
      this.distanceText = distance;
      this.durationText = duration;
      // fuelText holds the view passed as hours. The distance, duration and speed fields take the
      // views of the same name.
      this.fuelText = hours;
      this.speedText = speed;
   }

   /**
    * Concrete subclasses decide how the report fills the four stored text views.
    */
   public abstract void setReport(MileageReportModel report);
}
