package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelExpenseReportModel;
import app.report.listener.FuelExpenseClickListener;

/**
 * Binding for a fuel expense card showing date, amount, rate, litres, cost, odometer, vehicle,
 * driver and notes.
 */
public abstract class FuelExpenseReportBinding extends ViewDataBinding {
  public final Button saveButton;

  public final Button cancelButton;

  public final CardView cardView;

  public final CustomTextView dateView;

  public final CustomTextView amountView;

  public final CustomTextView rateView;

  public final CustomTextView litresView;

  public final CustomTextView costView;

  public final CustomTextView odometerView;

  public final CustomTextView vehicleView;

  public final CustomTextView driverView;

  public final CustomTextView noteView;

  public FuelExpenseClickListener mOwner;

  public FuelExpenseReportModel mFuelExpenseReport;

  /**
   * Positional constructor taking nine icon views and a label for each value. Only the value views
   * are stored, so label and value arguments must not be swapped.
   */
  public FuelExpenseReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bntFuelCancel, Button btnFuelSave, CardView cardView, ImageView imageView8,
      ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12,
      ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16,
      CustomTextView dateView, CustomTextView tvDateLabel, CustomTextView amountView,
      CustomTextView tvAmountLabel, CustomTextView rateView, CustomTextView tvRatePerLabel, CustomTextView litresView,
      CustomTextView tvLitresLabel, CustomTextView costView, CustomTextView tvCostPerLabel, CustomTextView odometerView,
      CustomTextView tvOdometerLabel, CustomTextView vehicleView, CustomTextView tvVehicleLabel, CustomTextView driverView,
      CustomTextView tvDriverLabel, CustomTextView noteView, CustomTextView tvNotesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = bntFuelCancel;
    this.cancelButton = btnFuelSave;
    this.cardView = cardView;
    this.dateView = dateView;
    this.amountView = amountView;
    this.rateView = rateView;
    this.litresView = litresView;
    this.costView = costView;
    this.odometerView = odometerView;
    this.vehicleView = vehicleView;
    this.driverView = driverView;
    this.noteView = noteView;
  }

  /**
   * Listener for the card's button clicks, held in mOwner.
   */
  public abstract void setOwner(FuelExpenseClickListener owner);

  /**
   * Model whose values fill the text fields, held in mFuelExpenseReport.
   */
  public abstract void setFuelExpenseReport(FuelExpenseReportModel fuelExpenseReport);
}
