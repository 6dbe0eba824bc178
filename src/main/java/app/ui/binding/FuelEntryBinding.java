/*
 * Abstract data-binding base for a fuel entry card. It keeps the card, the edit and delete buttons
 * and five value text views. It also holds a FuelEntryListener and a FuelEntryDetailsModel, which
 * subclasses receive through setHandler and setFuelEntry.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.fuel.list.callback.FuelEntryListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

public abstract class FuelEntryBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton editButton;

  public final ImageButton deleteButton;

  public final CustomTextView dateText;

  public final CustomTextView volumeText;

  public final CustomTextView priceText;

  public final CustomTextView odometerText;

  public final CustomTextView stationText;

  /**
   * Both public fields carry no change notification in this class, so writing them directly
   * triggers no rebind here.
   */
  public FuelEntryListener handler;

  public FuelEntryDetailsModel fuelEntry;

  /**
   * The first three arguments go to ViewDataBinding. Only the card, both buttons and the date,
   * volume, price, odometer and station value texts are stored; the five ImageViews and five
   * ...TextView labels are passed only to match the layout's view order.
   */
  public FuelEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton editButton, ImageButton deleteButton, ImageView imageView6,
      ImageView volumeImageView, ImageView priceImageView, ImageView odometerImageView,
      ImageView stationImageView, CustomTextView dateText, CustomTextView dateTextView,
      CustomTextView volumeText, CustomTextView volumeTextView, CustomTextView priceText,
      CustomTextView priceTextView, CustomTextView odometerText, CustomTextView odometerTextView,
      CustomTextView stationText, CustomTextView stationTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.dateText = dateText;
    this.volumeText = volumeText;
    this.priceText = priceText;
    this.odometerText = odometerText;
    this.stationText = stationText;
  }

  public abstract void setHandler(FuelEntryListener handler);

  public abstract void setFuelEntry(FuelEntryDetailsModel fuelEntry);
}
