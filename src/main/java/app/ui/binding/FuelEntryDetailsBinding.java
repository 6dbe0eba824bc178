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

/**
 * Holds the views for a fuel entry details screen. The label views and the title are not stored as
 * fields.
 */
public abstract class FuelEntryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FloatingActionButton editButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvGasStation;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final TextView tripReport;

  @Bindable
  public FuelEntryDetailsModel mFuelEntry;

  @Bindable
  public FuelEntryDetailsPresenter mHandler;

  /**
   * fabAdd and fabEdit are stored as addButton and editButton. The label views, tvCostUnit and
   * tvTitle are passed in but never kept.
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
    // The field name differs from the parameter name here: fabAdd is stored as addButton.
    this.addButton = fabAdd;
    this.editButton = fabEdit;
    this.ivImage = ivImage;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvOdometer = tvOdometer;
    this.tvVolume = tvVolume;
    this.tvPrice = tvPrice;
    this.tvCost = tvCost;
    this.tvGasStation = tvGasStation;
    this.tvNotes = tvNotes;
    this.fuelType = fuelType;
    this.tripReport = tripReport;
  }

  /**
   * Nullable. The layout reads the fuel entry values from this model.
   */
  public abstract void setFuelEntry(@Nullable FuelEntryDetailsModel fuelEntry);

  /**
   * Nullable. The presenter is the target for the handler expressions in the layout.
   */
  public abstract void setHandler(@Nullable FuelEntryDetailsPresenter handler);
}
