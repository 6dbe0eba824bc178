/*
 * Binds one mileage report to four texts of a card: record date, travelled distance, fuel
 * coefficient and vehicle number, each replaced by the not_available string when missing.
 * setReport stores the report and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * reads the report once, derives the display texts and writes them when either bit is set. The
 * distance and fuel coefficient are wrapped in the formatted_distance and mileage string
 * resources. Bits 0x20 and 0x80, set during the same pass, decide whether those formatted strings
 * are built. By content, speedText shows the date, distanceText the distance, durationText the
 * mileage and fuelText the vehicle number.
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
import com.dorrimex.elvadex.models.MileageReportModel;

import java.util.Date;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MileageItemBinding extends MileageReportBinding {

  /**
   * Slots 5 to 12 of the 13-entry bindings array are found by id. Slots 0 to 4 are the card and
   * the four bound texts, each cast by index in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Holds bit 0x1 (report set) and bit 0x2 (full rebind). The starting -1 becomes 2 when the
   * constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivVehicleNumber, 5);
    sViewsWithIds.put(R.id.tvVehicleNumberTitle, 6);
    sViewsWithIds.put(R.id.ivDate, 7);
    sViewsWithIds.put(R.id.tvDateTitle, 8);
    sViewsWithIds.put(R.id.ivDistance, 9);
    sViewsWithIds.put(R.id.tvDistanceTitle, 10);
    sViewsWithIds.put(R.id.ivFuel, 11);
    sViewsWithIds.put(R.id.tvFuelTitle, 12);
  }

  public MileageItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private MileageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (CardView) bindings[0],
        (ImageView) bindings[7],
        (ImageView) bindings[9],
        (ImageView) bindings[11],
        (ImageView) bindings[5],
        (CustomTextView) bindings[2],
        (CustomTextView) bindings[8],
        (CustomTextView) bindings[3],
        (CustomTextView) bindings[10],
        (CustomTextView) bindings[4],
        (CustomTextView) bindings[12],
        (CustomTextView) bindings[1],
        (CustomTextView) bindings[6]);
    this.cardView.setTag(null);
    // Clears the tags on the four bound texts and the card, then links the root view to this
    // binding.
    this.speedText.setTag(null);
    this.distanceText.setTag(null);
    this.durationText.setTag(null);
    this.fuelText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public void setReport(MileageReportModel Report) {
    this.mReport = Report;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies property id 96, where the other report bindings here use 99, before requesting a
    // rebind.
    notifyPropertyChanged(96);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the bits together under the lock keeps a setReport made during this
      // pass for the next one.
      mDirtyFlags = 0L;
    }
    MileageReportModel Report = mReport;
    String reportFuelCoeff;
    String reportVehicleNumber;
    boolean hasFuelCoeff;
    String formattedRecordDate;
    boolean hasVehicleNumber;
    String distanceTravelledText;
    boolean recordDateMissing;
    boolean hasDistance;

    if ((dirtyFlags & 0x3L) != 0) {
      Date reportRecordDate;
      // The distance is a primitive float, so a null report substitutes 0.0F rather than null.
      float reportDistanceTravelled;
      if (Report != null) {
        // read report.getFuelCoeff()
        reportFuelCoeff = Report.getFuelCoeff();
        // read report.getRecordDate()
        reportRecordDate = Report.getRecordDate();
        // read report.getVehicleNumber()
        reportVehicleNumber = Report.getVehicleNumber();
        // read report.getDistanceTravelled()
        reportDistanceTravelled = Report.getDistanceTravelled();
      } else {
        reportFuelCoeff = null;
        reportRecordDate = null;
        reportVehicleNumber = null;
        reportDistanceTravelled = 0.0F;
      }
      hasFuelCoeff = StringUtils.isNotEmpty(reportFuelCoeff);
      // read AppUtils.formatDate(report.getRecordDate())
      formattedRecordDate = AppUtils.formatDate(reportRecordDate);
      hasVehicleNumber = StringUtils.isNotEmpty(reportVehicleNumber);
      // read String.valueOf(report.getDistanceTravelled())
      distanceTravelledText = String.valueOf(reportDistanceTravelled);
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasFuelCoeff) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasVehicleNumber) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      recordDateMissing = formattedRecordDate == null;
      // hasDistance checks the text form, so a zero distance is judged by its text "0.0" rather
      // than by its numeric value.
      hasDistance = StringUtils.isNotEmpty(distanceTravelledText);
      if ((dirtyFlags & 0x3L) != 0) {
        if (recordDateMissing) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // Bit 0x20 records hasDistance, just as 0x80 records hasFuelCoeff a few steps above. The
        // formatted strings further down are built only when these bits are on.
        if (hasDistance) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      // With no dirty bit, nothing is derived; the final write is skipped under the same 0x3 test.
      distanceTravelledText = null;
      reportFuelCoeff = null;
      formattedRecordDate = null;
      reportVehicleNumber = null;
      recordDateMissing = false;
      hasDistance = false;
      hasFuelCoeff = false;
      hasVehicleNumber = false;
    }
    String recordDateText;
    String vehicleNumberText;
    if ((dirtyFlags & 0x3L) != 0) {
      recordDateText =
          recordDateMissing
              ? speedText.getResources().getString(R.string.not_available)
              : formattedRecordDate;
      // The vehicle number fallback is looked up through fuelText's resources, which is also the
      // view that receives this text.
      vehicleNumberText =
          !hasVehicleNumber
              ? fuelText.getResources().getString(R.string.not_available)
              : reportVehicleNumber;
    } else {
      recordDateText = null;
      vehicleNumberText = null;
    }
    // the formatted texts are only built when the raw values are present
    String formattedDistance =
        (dirtyFlags & 0x20L) != 0
            ? distanceText.getResources().getString(R.string.formatted_distance, distanceTravelledText)
            : null;
    // For example, a fuel coefficient "14" sets bit 0x80, so getString(R.string.mileage, "14") is
    // built. One rejected by StringUtils.isNotEmpty sets 0x40 instead, formattedMileage stays
    // null, and the not_available branch below is taken.
    String formattedMileage =
        (dirtyFlags & 0x80L) != 0
            ? durationText.getResources().getString(R.string.mileage, reportFuelCoeff)
            : null;
    String distanceDisplayText;
    String mileageDisplayText;
    if ((dirtyFlags & 0x3L) != 0) {
      // Picks between formatted and fallback text using the same booleans that set bits 0x20 and
      // 0x80, so a formatted string that was never built is never chosen.
      distanceDisplayText =
          hasDistance
              ? formattedDistance
              : distanceText.getResources().getString(R.string.not_available);
      mileageDisplayText =
          hasFuelCoeff
              ? formattedMileage
              : durationText.getResources().getString(R.string.not_available);
    } else {
      distanceDisplayText = null;
      mileageDisplayText = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.speedText, recordDateText);
      TextViewBindingAdapter.setText(this.distanceText, distanceDisplayText);
      TextViewBindingAdapter.setText(this.durationText, mileageDisplayText);
      TextViewBindingAdapter.setText(this.fuelText, vehicleNumberText);
    }
  }
}
