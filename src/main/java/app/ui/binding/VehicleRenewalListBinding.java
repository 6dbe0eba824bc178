/*
 * Exposes the card and the title, value and expired text views of a vehicle renewal list row, plus
 * the VehicleRenewalListModel that a concrete subclass binds through setVehicleRenewal.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleRenewalListModel;

public abstract class VehicleRenewalListBinding extends ViewDataBinding {
  public final CardView cardView;
  public final CustomTextView expiredText;
  public final CustomTextView titleText;
  public final CustomTextView valueText;
  /**
   * Starts null, because the constructor never assigns it.
   */
  public VehicleRenewalListModel vehicleRenewal;

  public VehicleRenewalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewFooter, ImageView cardViewImage,
      CustomTextView simpleCardViewTitle, CustomTextView valueTxt, CustomTextView footerTxt,
      CustomTextView spannerTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // simpleCardViewTitle backs titleText and footerTxt backs expiredText. The images and
    // spannerTxt are not stored.
    this.titleText = simpleCardViewTitle;
    this.valueText = valueTxt;
    this.expiredText = footerTxt;
  }

  public abstract void setVehicleRenewal(VehicleRenewalListModel vehicleRenewal);
}
