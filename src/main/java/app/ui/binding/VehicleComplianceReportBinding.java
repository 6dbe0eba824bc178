/*
 * Exposes the card and thirteen text views of a vehicle compliance report row, along with the
 * VehicleComplianceReportResponseModel that a concrete subclass binds through setComplianceReport.
 * The constructor also receives many images and caption views but keeps only the text views
 * declared as fields. No ImageView and no parameter ending in Caption is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleComplianceReportResponseModel;

public abstract class VehicleComplianceReportBinding extends ViewDataBinding {
  public final CardView cardView;
  /**
   * Fields that pair a label with a value, such as footerTxt and footerValue, each hold a separate
   * view from the matching parameter.
   */
  public final CustomTextView dateText;
  public final CustomTextView statusText;
  public final CustomTextView footerTxt;
  public final CustomTextView footerValue;
  public final CustomTextView makeText;
  public final CustomTextView makeValue;
  public final CustomTextView modelText;
  public final CustomTextView spannerTxt;
  public final CustomTextView spannerValueTxt;
  public final CustomTextView title;
  public final CustomTextView titleValueTxt;
  public final CustomTextView valueTxt;
  public final CustomTextView valueValueTxt;
  /**
   * Starts null, because the constructor never assigns it.
   */
  public VehicleComplianceReportResponseModel complianceReport;

  public VehicleComplianceReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewFooter, ImageView cardViewImage, ImageView childOne,
      ImageView childTwo, ImageView tvComplianceValue, ImageView tvFitnessValue,
      ImageView vehicleFitness, ImageView vehicleImage, ImageView complianceView,
      ImageView ivSsreview, ImageView starIvEui, ImageView starView, ImageView tvComplianceEui,
      CustomTextView dateTxt, CustomTextView dateCaption, CustomTextView dateValue,
      CustomTextView dateValueCaption, CustomTextView footerTxt, CustomTextView footerCaption,
      CustomTextView footerValue, CustomTextView footerValueCaption, CustomTextView spannerTxt,
      CustomTextView spannerCaption, CustomTextView spannerValueTxt,
      CustomTextView spannerValueCaption, CustomTextView title, CustomTextView titleCaption,
      CustomTextView titleValueTxt, CustomTextView titleValueCaption, CustomTextView valueTxt,
      CustomTextView valueCaption, CustomTextView valueValueTxt, CustomTextView valueValueCaption,
      CustomTextView makeText, CustomTextView makeCaption, CustomTextView makeValue,
      CustomTextView makeValueCaption, CustomTextView modelText, CustomTextView modelCaption) {
    // Java requires parent initialisation to come first, before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // Only dateText and statusText are renamed, with statusText backed by the dateValue view; the
    // other fields keep their parameter names.
    this.dateText = dateTxt;
    this.statusText = dateValue;
    this.footerTxt = footerTxt;
    this.footerValue = footerValue;
    this.spannerTxt = spannerTxt;
    this.spannerValueTxt = spannerValueTxt;
    this.title = title;
    this.titleValueTxt = titleValueTxt;
    this.valueTxt = valueTxt;
    this.valueValueTxt = valueValueTxt;
    this.makeText = makeText;
    this.makeValue = makeValue;
    this.modelText = modelText;
  }

  public abstract void setComplianceReport(VehicleComplianceReportResponseModel complianceReport);
}
