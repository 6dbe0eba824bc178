/*
 * Holds the views of a tyre-details card, its cancel and create buttons, and the model and
 * listener variables that a concrete subclass binds to them. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding. Of the views it receives, it keeps
 * only the buttons, the card and the label text views as public final fields. The tyreDetails and
 * viewModel fields are public and mutable, and the abstract setters are the entry points a
 * subclass implements to take new values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tyre.status.listener.TyreDetailsListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;

public abstract class AddTyreDetailsBinding extends ViewDataBinding {
  public final Button cancelButton;
  public final CardView cardView;
  public final Button createButton;
  public final CustomTextView tvTyreListAddUsDate;
  public final CustomTextView tvTyreListAddUsSerial;
  public final CustomTextView tvTyreListAddUsVendorName;
  public final CustomTextView tvTyreListBrand;
  public final CustomTextView tvTyreListModel;
  public final CustomTextView tvTyreListPrice;
  public final CustomTextView tvTyreListSerial;
  public final CustomTextView tvTyreListSize;
  /**
   * Starts null, because the constructor never assigns it.
   */
  public AddTyreDetailsModel tyreDetails;
  /**
   * Listener for the card's actions; it also starts null, because the constructor leaves it unset.
   */
  public TyreDetailsListener viewModel;

  public AddTyreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button createButton, CardView cardView, ImageView leftArrowImage,
      ImageView locationImage, ImageView priceImage, ImageView tyreDetailsImage,
      ImageView createLeftArrow, ImageView createTyreImage, ImageView tyreListImg,
      ImageView tyreListPriceImg, RelativeLayout relativeLayout, CustomTextView tvTyreListBrand,
      CustomTextView tvTyreListBrandValue, CustomTextView tvTyreListSize,
      CustomTextView tvTyreListSizeValue, CustomTextView tvTyreListModel,
      CustomTextView tvTyreListModelValue, CustomTextView tvTyreListSerial,
      CustomTextView tvTyreListSerialValue, CustomTextView tvTyreListPrice,
      CustomTextView tvTyreListPriceValue, CustomTextView tvTyreListAddUsDate,
      CustomTextView tvTyreListAddUsDateValue, CustomTextView tvTyreListAddUsVendorName,
      CustomTextView tvTyreListAddUsVendorNameValue, CustomTextView tvTyreListAddUsSerial,
      CustomTextView tvTyreListAddUsSerialValue) {
    // Java requires the parent call to come first, before any final field is assigned. The local
    // field count tells ViewDataBinding how many observable fields it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.createButton = createButton;
    this.cardView = cardView;
    this.tvTyreListBrand = tvTyreListBrand;
    this.tvTyreListSize = tvTyreListSize;
    this.tvTyreListModel = tvTyreListModel;
    this.tvTyreListSerial = tvTyreListSerial;
    this.tvTyreListPrice = tvTyreListPrice;
    this.tvTyreListAddUsDate = tvTyreListAddUsDate;
    this.tvTyreListAddUsSerial = tvTyreListAddUsVendorName;
    this.tvTyreListAddUsVendorName = tvTyreListAddUsSerial;
  }

  /**
   * Abstract, so what storing the model does to the views depends on the concrete subclass.
   */
  public abstract void setTyreDetails(AddTyreDetailsModel tyreDetails);

  public abstract void setViewModel(TyreDetailsListener viewModel);
}
