/*
 * Binds a report screen whose only bound behaviour is the floating action button's click. The
 * constructor maps the layout's views, clears their tags and schedules a first pass;
 * executeBindings then attaches a ClickPositionListener to the fab. In mDirtyFlags, bit 0x1 marks
 * a new or changed view model and bit 0x2 marks the listener. A fab click returns through
 * onItemClick, which reaches the activity behind the view model.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garnetor.presenter.GarneTorReportPresenter;
import app.ui.click.ClickPositionListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.eco_driver_reports.GarneTorReportActivity;

public class GarneTorReportBinding2 extends RecyclerScreenBinding2 implements ClickPositionListener.ItemClickCallback {
  /**
   * Supplies binding slots 2 to 4. Slots 0 and 1, the coordinator layout and the fab, are located
   * by mapBindings through their tags, which the constructor clears.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  public final View.OnClickListener mFabClickListener;

  public long mDirtyFlags = -1L;

  static {
    sViewIds.put(R.id.recyclerView, 2);
    sViewIds.put(R.id.llNoRecords, 3);
    sViewIds.put(R.id.tvNoRecords, 4);
  }

  public GarneTorReportBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }

  private GarneTorReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[0]
        , (FloatingActionButton) bindings[1]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[4]
        );
    this.coordinatorLayout.setTag(null);
    this.fab.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Built once and reused, so every pass with bit 0x2 set attaches this same instance.
    mFabClickListener = new ClickPositionListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning instead of OR-ing drops a pending 0x1, which is harmless because executeBindings
    // acts only on 0x2.
    synchronized(this) {
        // bit 0x2 requests the one-time click listener binding
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the view model registered in setViewModel; the constructor declared one local
    // field, so there is no other slot.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetView((GarneTorReportPresenter) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelGetView(GarneTorReportPresenter ViewModelGetView, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other property change returns false and
    // schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(GarneTorReportPresenter ViewModel) {
    // Registering slot 0 routes the model's change callbacks to onFieldChange; a null model drops
    // the registration.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(178);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 alone causes no view work, so a new view model only clears the flags.
    if ((dirtyFlags & 0x2L) != 0) {
      this.fab.setOnClickListener(mFabClickListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    GarneTorReportPresenter viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    GarneTorReportActivity activity = null;

    // With no view model a click is ignored. Otherwise viewModel.view must be a
    // GarneTorReportActivity, or the cast throws ClassCastException.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      activity = (GarneTorReportActivity) viewModel.view;

      // listen for the permission result before the activity handles the click
      LocalBroadcastManager.getInstance(activity).registerReceiver(activity.permissionResultReceiver,
          new IntentFilter("writePermissionResult"));
      activity.onFabClick();
    }
  }
}
