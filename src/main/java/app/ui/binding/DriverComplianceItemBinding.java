/*
 * Binds one driver compliance report to a card: the report's driver name goes into the license
 * text view, and its formatted licence expiry date goes into remarkNumber. setReport stores the
 * report, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears these bits under the object lock and writes both texts
 * when either bit is set. The views come from mapBindings, which fills an 11-slot array using the
 * id-to-slot table below, and the private constructor casts each slot to its view type.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.DriverComplianceReportResponse;

import java.util.Date;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DriverComplianceItemBinding extends DriverComplianceBinding {

  /**
   * Maps layout view ids to slots 3 to 10 of the 11-entry bindings array. Slots 0 to 2 (card,
   * license, remarkNumber) are not listed here, and every slot number must match the cast made for
   * that index in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bit 0x1 means the report changed and bit 0x2 asks for a full rebind. The starting -1 is
   * replaced by 2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.rl, 3);
    sViewsWithIds.put(R.id.ivDriverName, 4);
    sViewsWithIds.put(R.id.tvDriverNameTitle, 5);
    sViewsWithIds.put(R.id.ivLicenceExpDate, 6);
    sViewsWithIds.put(R.id.tvLicenceExpDateTitle, 7);
    sViewsWithIds.put(R.id.ivComplianceStatus, 8);
    sViewsWithIds.put(R.id.tvComplianceStatusTitle, 9);
    sViewsWithIds.put(R.id.tvComplianceStatus, 10);
  }

  public DriverComplianceItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private DriverComplianceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (CardView) bindings[0],
        (ImageView) bindings[8],
        (ImageView) bindings[4],
        (ImageView) bindings[6],
        (RelativeLayout) bindings[3],
        (CustomTextView) bindings[10],
        (CustomTextView) bindings[9],
        (CustomTextView) bindings[1],
        (CustomTextView) bindings[5],
        (CustomTextView) bindings[2],
        (CustomTextView) bindings[7]);
    // Clears the tags on the three bound views, then tags the root with this binding so the
    // binding can be retrieved from the view.
    this.cardView.setTag(null);
    this.license.setTag(null);
    this.remarkNumber.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules a first bind, so both texts are written even before any report is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 alone asks for a full rebind; because executeBindings() checks the 0x3 mask, this refreshes the
      // texts even when no report is set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending work, including the starting -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every field change is ignored; only setReport and invalidateAll mark this binding dirty.
    return false;
  }

  @Override
  public void setReport(DriverComplianceReportResponse Report) {
    // The report is assigned outside the lock; only the dirty bit update is synchronized, before
    // property id 99 is notified.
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
      // Copying and zeroing the bits together under the lock means a setReport that arrives during
      // this pass sets a fresh bit for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DriverComplianceReportResponse Report = mReport;
    boolean complianceDate = false;
    String complianceDateText = null;
    String reportGetDriverName;
    String formattedLicenseExpDate;

    if ((dirtyFlags & 0x3L) != 0) {
      Date reportGetLicenseExpDate;
      if (Report != null) {
        // read report.getLicenseExpDate()
        reportGetLicenseExpDate = Report.getLicenseExpDate();
        // read report.getDriverName()
        reportGetDriverName = Report.getDriverName();
      } else {
        reportGetDriverName = null;
        reportGetLicenseExpDate = null;
      }
      // read AppUtils.formatDate(report.getLicenseExpDate())
      formattedLicenseExpDate = AppUtils.formatDate(reportGetLicenseExpDate);
      // A null report leaves the driver name null, so the license view gets null text, while the
      // date text depends only on what formatDate returns for a null date.
      complianceDate = formattedLicenseExpDate == null;
      if ((dirtyFlags & 0x3L) != 0) {
        if (complianceDate) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    } else {
      reportGetDriverName = null;
      formattedLicenseExpDate = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // an unformattable expiry date is shown as "not available"
      complianceDateText =
          complianceDate
              ? remarkNumber.getResources().getString(R.string.not_available)
              : formattedLicenseExpDate;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The license view receives the driver name, not a licence value, and remarkNumber receives
      // the expiry date text.
      TextViewBindingAdapter.setText(this.license, reportGetDriverName);
      TextViewBindingAdapter.setText(this.remarkNumber, complianceDateText);
    }
  }
}
