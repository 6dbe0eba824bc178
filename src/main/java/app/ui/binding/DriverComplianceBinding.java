/*
 * Abstract data-binding holder for a driver compliance card backed by a
 * DriverComplianceReportResponse, which subclasses receive through setReport and which the mReport
 * field can hold. The constructor stores the card and three of its text views and drops the icons,
 * the license layout and the remaining labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.DriverComplianceReportResponse;

public abstract class DriverComplianceBinding extends ViewDataBinding {
   public final CardView cardView;
   public final CustomTextView nameText;
   public final CustomTextView license;
   public final CustomTextView remarkNumber;
   public DriverComplianceReportResponse mReport;

   public DriverComplianceBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView icon, ImageView licenseIcon, ImageView remarkIcon, RelativeLayout licenseLayout, CustomTextView compliance, CustomTextView compliancePercentage, CustomTextView license, CustomTextView name, CustomTextView remarkNumber, CustomTextView remarkLabel) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
      // nameText is given the view passed as compliance, not the one passed as name, and the name
      // view is not stored at all.
      this.nameText = compliance;
      this.license = license;
      this.remarkNumber = remarkNumber;
   }

   /**
    * Concrete subclasses decide how the report is applied to the stored views.
    */
   public abstract void setReport(DriverComplianceReportResponse report);
}
