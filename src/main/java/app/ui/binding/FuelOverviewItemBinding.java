/*
 * Binds one fuel overview report to a card of five texts and puts the not_available string in
 * place of each missing value. setReport stores the report and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits, reads the report's
 * fuel consumption, vehicle number, mileage, date and distance, and writes all five texts when
 * either bit is set. A string value counts as missing when StringUtils.isNotEmpty rejects it, and
 * the date counts as missing when AppUtils.formatDate returns null. By content, averageText holds
 * mileage, fuelUsedText the date, costText the distance, distanceText the fuel consumption and
 * remainingText the vehicle number.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelOverviewReportModel;

import java.util.Date;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FuelOverviewItemBinding extends FuelOverviewBinding {

  /**
   * Slots 6 to 15 of the 16-entry bindings array are found by id. Slots 0 to 5 are the card and
   * the five bound texts, each cast to its type by index in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Holds bit 0x1 (report set) and bit 0x2 (full rebind). The starting -1 becomes 2 once the
   * constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivDate, 6);
    sViewsWithIds.put(R.id.tvDateTitle, 7);
    sViewsWithIds.put(R.id.ivVehicleNumber, 8);
    sViewsWithIds.put(R.id.tvVehicleNumberTitle, 9);
    sViewsWithIds.put(R.id.ivFuelConsumptionLtr, 10);
    sViewsWithIds.put(R.id.tvFuelConsumptionLtrTitle, 11);
    sViewsWithIds.put(R.id.ivDistance, 12);
    sViewsWithIds.put(R.id.tvDistanceTitle, 13);
    sViewsWithIds.put(R.id.ivAverage, 14);
    sViewsWithIds.put(R.id.tvAverageTitle, 15);
  }

  public FuelOverviewItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private FuelOverviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (CardView) bindings[0],
        (ImageView) bindings[14],
        (ImageView) bindings[6],
        (ImageView) bindings[12],
        (ImageView) bindings[10],
        (ImageView) bindings[8],
        (CustomTextView) bindings[5],
        (CustomTextView) bindings[15],
        (CustomTextView) bindings[1],
        (CustomTextView) bindings[7],
        (CustomTextView) bindings[4],
        (CustomTextView) bindings[13],
        (CustomTextView) bindings[3],
        (CustomTextView) bindings[11],
        (CustomTextView) bindings[2],
        (CustomTextView) bindings[9]);
    // Clears the tags on the card and the five bound texts, then links the root view to this
    // binding.
    this.cardView.setTag(null);
    this.averageText.setTag(null);
    this.fuelUsedText.setTag(null);
    this.costText.setTag(null);
    this.distanceText.setTag(null);
    this.remainingText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only bit 0x2 still passes the 0x3 test in executeBindings, so all five texts are
      // rewritten even when no report has been set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes are never acted on; only setReport and invalidateAll mark this binding dirty.
    return false;
  }

  @Override
  public void setReport(FuelOverviewReportModel Report) {
    // The report field is written outside the lock. Only the dirty bit is set under the lock,
    // before property id 99 is notified and a rebind is requested.
    this.mReport = Report;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(99);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Because the bits are copied and zeroed together under the lock, a setReport during binding
      // leaves bit 0x1 set for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FuelOverviewReportModel Report = mReport;
    boolean hasFuelConsumption = false;
    String mileageText = null;
    String reportFuelConsumption;
    String reportVehicleNumber;
    String reportMileage;
    String reportDistance;
    boolean hasVehicleNumber;
    boolean hasMileage;
    String dateText;
    boolean hasDistance;
    boolean dateMissing;

    if ((dirtyFlags & 0x3L) != 0) {
      Date reportDate;
      // A null report is treated as a report whose values are all null.
      if (Report != null) {
        // read report.getFuelConsumption()
        reportFuelConsumption = Report.getFuelConsumption();
        // read report.getVehicleNumber()
        reportVehicleNumber = Report.getVehicleNumber();
        // read report.getMileage()
        reportMileage = Report.getMileage();
        // read report.getDate()
        reportDate = Report.getDate();
        // read report.getDistance()
        reportDistance = Report.getDistance();
      } else {
        reportDistance = null;
        reportFuelConsumption = null;
        reportVehicleNumber = null;
        reportMileage = null;
        reportDate = null;
      }
      boolean fuelConsumptionPresent = StringUtils.isNotEmpty(reportFuelConsumption);
      hasVehicleNumber = StringUtils.isNotEmpty(reportVehicleNumber);
      hasMileage = StringUtils.isNotEmpty(reportMileage);
      // read AppUtils.formatDate(report.getDate())
      dateText = AppUtils.formatDate(reportDate);
      hasDistance = StringUtils.isNotEmpty(reportDistance);
      if ((dirtyFlags & 0x3L) != 0) {
        if (fuelConsumptionPresent) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasVehicleNumber) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasMileage) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasDistance) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      dateMissing = dateText == null;
      if ((dirtyFlags & 0x3L) != 0) {
        if (dateMissing) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      // hasFuelConsumption keeps its false default unless the bits were dirty, so the choice below
      // only uses the checked value on a dirty pass.
      hasFuelConsumption = fuelConsumptionPresent;
    } else {
      // With no dirty bit, every value is cleared. The texts are then not written at all, because
      // the final write sits behind the same 0x3 test.
      reportDistance = null;
      reportFuelConsumption = null;
      reportVehicleNumber = null;
      reportMileage = null;
      dateText = null;
      dateMissing = false;
      hasVehicleNumber = false;
      hasMileage = false;
      hasDistance = false;
    }
    String fuelConsumptionText;
    String vehicleNumberText;
    if ((dirtyFlags & 0x3L) != 0) {
      // missing values are shown as "not available"
      fuelConsumptionText =
          hasFuelConsumption
              ? reportFuelConsumption
              : distanceText.getResources().getString(R.string.not_available);
      mileageText =
          hasMileage
              ? reportMileage
              : averageText.getResources().getString(R.string.not_available);
      // The date and distance results reuse dateText and reportDistance instead of new variables.
      // For example, formatDate returning null replaces dateText with the not_available string,
      // while a distance accepted by isNotEmpty is written unchanged. Each fallback is looked up
      // through a different view's resources, but it is the same R.string.not_available every
      // time.
      if (dateMissing) {
        dateText = fuelUsedText.getResources().getString(R.string.not_available);
      }
      if (!hasDistance) {
        reportDistance = costText.getResources().getString(R.string.not_available);
      }
      vehicleNumberText =
          hasVehicleNumber
              ? reportVehicleNumber
              : remainingText.getResources().getString(R.string.not_available);
    } else {
      // Resetting here matches the skipped write: none of these values reaches a view when no bit
      // is dirty.
      reportDistance = null;
      fuelConsumptionText = null;
      vehicleNumberText = null;
      dateText = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.averageText, mileageText);
      TextViewBindingAdapter.setText(this.fuelUsedText, dateText);
      TextViewBindingAdapter.setText(this.costText, reportDistance);
      TextViewBindingAdapter.setText(this.distanceText, fuelConsumptionText);
      TextViewBindingAdapter.setText(this.remainingText, vehicleNumberText);
    }
  }
}
