/*
 * Binds one fuel expense entry card. The constructor receives two buttons, the card, nine icons
 * and the value and label text views, and passes its bookkeeping arguments to ViewDataBinding. It
 * keeps the buttons, the card and nine value views. A click listener and the report model arrive
 * through the abstract setOwner and setFuelExpenseReport, which a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelExpenseReportModel;
import app.report.listener.FuelExpenseClickListener;

public abstract class FuelExpenseReportBinding extends ViewDataBinding {
  public final Button btnPrimary;

  public final Button btnSecondary;

  public final CardView cardView;

  public final CustomTextView tvAmount;

  public final CustomTextView tvDate;

  public final CustomTextView tvDriverName;

  public final CustomTextView tvFuelFilled;

  public final CustomTextView tvOdometerReading;

  public final CustomTextView tvPricePerLitre;

  public final CustomTextView tvTankCapacity;

  public final CustomTextView tvTotalLitre;

  public final CustomTextView tvVehicleNumber;

  /**
   * Public and unassigned here, so it is null until set from outside.
   */
  public FuelExpenseClickListener mOwner;

  public FuelExpenseReportModel mFuelExpenseReport;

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
    // btnPrimary holds the bntFuelCancel argument and btnSecondary holds btnFuelSave, so the
    // primary button is the cancel one.
    this.btnPrimary = bntFuelCancel;
    this.btnSecondary = btnFuelSave;
    this.cardView = cardView;
    // Value views are stored in argument order, not by name: tvAmount holds dateView, tvDate holds
    // amountView, and so on down to tvVehicleNumber, which holds noteView. The label views and the
    // icons are dropped.
    this.tvAmount = dateView;
    this.tvDate = amountView;
    this.tvDriverName = rateView;
    this.tvFuelFilled = litresView;
    this.tvOdometerReading = costView;
    this.tvPricePerLitre = odometerView;
    this.tvTankCapacity = vehicleView;
    this.tvTotalLitre = driverView;
    this.tvVehicleNumber = noteView;
  }

  public abstract void setOwner(FuelExpenseClickListener owner);

  public abstract void setFuelExpenseReport(FuelExpenseReportModel fuelExpenseReport);
}
