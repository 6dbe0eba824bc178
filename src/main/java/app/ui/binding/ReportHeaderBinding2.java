/*
 * Wraps a report header card as a data binding. The constructor takes the card, nine icons and
 * eighteen text views, passes the first three arguments to ViewDataBinding, and keeps only the
 * card. None of the other views is held in a field of this class, so none can be reached through
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class ReportHeaderBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public ReportHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgView1, ImageView checkIcon1, ImageView imgView2,
      ImageView checkIcon2, ImageView ivCityValue, ImageView ivCompanyValue,
      ImageView ivFullNameValue, ImageView ivPostalCodeValue, ImageView ivStreetValue, CustomTextView tvCustomer,
      CustomTextView tvCity, CustomTextView tvCompany, CustomTextView tvFullName,
      CustomTextView tvPostalCode, CustomTextView tvStreet, CustomTextView tvAutomated,
      CustomTextView tvRecipients, CustomTextView tvOn, CustomTextView tvPdf, CustomTextView tvExcel,
      CustomTextView tvMail, CustomTextView tvDeleteData, CustomTextView tvDeleteEverything,
      CustomTextView tvRepeat, CustomTextView tvCityValue, CustomTextView tvCompanyValue,
      CustomTextView tvStreetValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
