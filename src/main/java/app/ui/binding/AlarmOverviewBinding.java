/*
 * Abstract data-binding holder for a card that shows tyre details. The constructor keeps the card,
 * the company icon and the seven value text views in final fields. The overview model sits in a
 * mutable field that subclasses fill through setOverview.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AlarmOverviewAndStatisticsModel;

public abstract class AlarmOverviewBinding extends ViewDataBinding {

  public final CardView rootCard;
  public final ImageView iconImage;
  public final CustomTextView tyreCompanyText;
  public final CustomTextView tyreModelText;
  public final CustomTextView serialNumberText;
  public final CustomTextView positionText;
  public final CustomTextView purchaseDateText;
  public final CustomTextView assignDateText;
  public final CustomTextView statusText;
  /**
   * Model displayed by the card; left non-final and unset by the constructor, so it is null until
   * a subclass assigns it.
   */
  public AlarmOverviewAndStatisticsModel overview;

  public AlarmOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot,
      ImageView ivTyreCompany, ImageView ivTyreModel, ImageView ivTyreSerialNumber,
      ImageView ivTyrePosition,
      ImageView ivPurchaseDate, ImageView ivAssignDate, CustomTextView tvTyreCompany,
      CustomTextView tvTyreModel, CustomTextView tvTyreSerialNumber,
      CustomTextView tvTyreSerialNumberTitle,
      CustomTextView tvTyrePosition, CustomTextView tvTyrePositionTitle,
      CustomTextView tvPurchaseDate, CustomTextView tvPurchaseDateTitle,
      CustomTextView tvAssignDate,
      CustomTextView tvAssignDateTitle, CustomTextView tvTyreStatus,
      CustomTextView tvTyreStatusTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = cardRoot;
    // iconImage is taken from ivTyreCompany, the first ImageView argument, not from any of the
    // other icon parameters.
    this.iconImage = ivTyreCompany;
    // Value text views map one-to-one onto shorter field names, for example tvTyreSerialNumber to
    // serialNumberText and tvTyreStatus to statusText.
    this.tyreCompanyText = tvTyreCompany;
    this.tyreModelText = tvTyreModel;
    this.serialNumberText = tvTyreSerialNumber;
    this.positionText = tvTyrePosition;
    this.purchaseDateText = tvPurchaseDate;
    this.assignDateText = tvAssignDate;
    this.statusText = tvTyreStatus;

  }

  public abstract void setOverview(AlarmOverviewAndStatisticsModel overview);

}
