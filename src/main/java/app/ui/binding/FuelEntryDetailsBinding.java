/*
 * Binds a fuel-entry details screen. It keeps two floating buttons, two images and nine value text
 * views, and carries the entry model and a presenter as layout variables. The constructor takes
 * the label views and value views interleaved and stores only the values. The abstract setters
 * supply both variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import app.fuel.add.FuelEntryDetailsPresenter;

public abstract class FuelEntryDetailsBinding extends ViewDataBinding {
  /**
   * This is a com.github.clans FloatingActionButton, not the Material one used in other bindings.
   */
  @NonNull
  public final FloatingActionButton deleteButton;

  @NonNull
  public final FloatingActionButton editButton;

  @NonNull
  public final ImageView ivBillImage;

  @NonNull
  public final ImageView ivOdometerImage;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvDriverNameValue;

  @NonNull
  public final TextView tvFilledTypeValue;

  @NonNull
  public final TextView tvOdometerReadingValue;

  @NonNull
  public final TextView tvPricePerLitreValue;

  @NonNull
  public final TextView tvTankCapacityValue;

  @NonNull
  public final TextView tvTotalLitreValue;

  @NonNull
  public final TextView tvVehicleNoValue;

  /**
   * Starts null and is supplied through setFuelEntry.
   */
  @Bindable
  public FuelEntryDetailsModel fuelEntry;

  /**
   * Starts null and is supplied through setHandler.
   */
  @Bindable
  public FuelEntryDetailsPresenter handler;

  /**
   * The arguments come in the order of the generated class; the value views are kept under the
   * names the screen uses, the title views are passed in but not kept.
   */
  public FuelEntryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, FloatingActionButton fabEdit, ImageView ivImage,
      ImageView ivType, TextView tvDateLabel, TextView tvDate, TextView tvOdometerLabel,
      TextView tvOdometer, TextView tvVolumeLabel, TextView tvVolume, TextView tvPriceLabel,
      TextView tvPrice, TextView tvCostLabel, TextView tvCostUnit, TextView tvCost,
      TextView tvGasStationLabel, TextView tvGasStation, TextView tvNotesLabel, TextView tvNotes,
      TextView fuelTypeLabel, TextView fuelType, TextView tvTripReportLabel, TextView tripReport,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // deleteButton holds the view passed as fabAdd and editButton holds fabEdit. Callers must keep
    // the two buttons in this order.
    this.deleteButton = fabAdd;
    this.editButton = fabEdit;
    // ivBillImage takes ivImage and ivOdometerImage takes ivType.
    this.ivBillImage = ivImage;
    this.ivOdometerImage = ivType;
    // Each value field takes the value view in its position, not the argument with the matching
    // name. tvCostValue holds tvDate, tvDateValue holds tvOdometer, and so on, down to
    // tvVehicleNoValue holding tripReport. Of the twenty-four views passed in, eleven are dropped,
    // including tvCostUnit.
    this.tvCostValue = tvDate;
    this.tvDateValue = tvOdometer;
    this.tvDriverNameValue = tvVolume;
    this.tvFilledTypeValue = tvPrice;
    this.tvOdometerReadingValue = tvCost;
    this.tvPricePerLitreValue = tvGasStation;
    this.tvTankCapacityValue = tvNotes;
    this.tvTotalLitreValue = fuelType;
    this.tvVehicleNoValue = tripReport;
  }

  public abstract void setFuelEntry(@Nullable FuelEntryDetailsModel fuelEntry);

  public abstract void setHandler(@Nullable FuelEntryDetailsPresenter handler);
}
