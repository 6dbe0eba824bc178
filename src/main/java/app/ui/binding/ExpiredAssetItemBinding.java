/*
 * Binds one expired-asset card: the model's tracker name, IMEI, plan name and formatted expiry
 * date go into four TextViews, and the close button removes the card's asset from the presenter's
 * list. setExpiredAsset and setHandler store values and set dirty bits. executeBindings later
 * reads the bits under the lock and updates only what changed. The close action needs the handler
 * to be an ExpiredAssetPresenterImpl, since it reaches into that presenter's list and adapter
 * directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.ui.click.ClickPositionListener;
import app.shared.host.ExpiredAssetHandler;
import elvadex.renewal.ExpiredAssetPresenterImpl;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExpiredAssetItemBinding extends ExpiredAssetBinding implements ClickPositionListener.ItemClickCallback {

  /**
   * Slots 1 to 5 and root slot 0 are not in this map; the constructor clears the tags of those
   * views after mapping.
   */
  public static final SparseIntArray viewsWithIds;

  public final CardView rootCard;
  public final View.OnClickListener closeClickListener;
  /**
   * Bit 0x1 marks a new asset, 0x2 a new handler and 0x4 a full invalidate.
   */
  public long mDirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tvTrackerNameTitle, 6);
    viewsWithIds.put(R.id.tvImeiTitle, 7);
    viewsWithIds.put(R.id.tvCurrentPlanTitle, 8);
    viewsWithIds.put(R.id.tvCurrentPlanExpiryDateTitle, 9);
    viewsWithIds.put(R.id.tvSelectPlanTitle, 10);
    viewsWithIds.put(R.id.spPlan, 11);
  }
  public ExpiredAssetItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
  }

  private ExpiredAssetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[5]
        , (Spinner) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        );
    this.closeButton.setTag(null);
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    this.tvCurrentPlan.setTag(null);
    this.tvCurrentPlanExpiryDate.setTag(null);
    this.tvImei.setTag(null);
    this.tvTrackerName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Id 1 is passed back to onItemClick, which ignores the id, so this single listener is the
    // close action.
    closeClickListener = new ClickPositionListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setExpiredAsset(ExpiredAssetTrackerModel ExpiredAsset) {
    this.mExpiredAsset = ExpiredAsset;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    requestRebind();
  }

  @Override
  public void setHandler(ExpiredAssetHandler Handler) {
      this.mHandler = Handler;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(81);
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // pass sets its bit again for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Date expiredAssetExpiryDate = null;
    java.lang.String expiredAssetTrackerName = null;
    java.lang.String expiredAssetPlanName = null;
    java.lang.String expiredAssetImeiNumber = null;
    ExpiredAssetTrackerModel expiredAsset = mExpiredAsset;
    java.lang.String formattedExpiryDate = null;

    // Mask 0x5 reruns the text work on a new asset or a full invalidate. A handler-only change
    // (0x2) updates no view, because the handler is read only when the button is tapped. With a
    // null asset every field stays null, and formatDate still receives a null Date.
    if ((dirtyFlags & 0x5L) != 0) {
                if (expiredAsset != null) {
                    expiredAssetImeiNumber = expiredAsset.getImeiNumber();
                    expiredAssetTrackerName = expiredAsset.getTrackerName();
                    expiredAssetPlanName = expiredAsset.getPlanName();
                    expiredAssetExpiryDate = expiredAsset.getExpiryDate();
                }
                formattedExpiryDate = AppUtils.formatDate(expiredAssetExpiryDate);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentPlan, expiredAssetPlanName);
            TextViewBindingAdapter.setText(this.tvCurrentPlanExpiryDate, formattedExpiryDate);
            TextViewBindingAdapter.setText(this.tvImei, expiredAssetImeiNumber);
            TextViewBindingAdapter.setText(this.tvTrackerName, expiredAssetTrackerName);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Handler and asset are read at tap time, so the action uses whatever the card is bound to
    // then, not what it held when the listener was made.
    ExpiredAssetHandler handler = mHandler;
    ExpiredAssetTrackerModel expiredAsset = mExpiredAsset;
    if (handler != null) {
        // A handler of any other ExpiredAssetHandler type throws ClassCastException here.
        ExpiredAssetPresenterImpl presenter = (ExpiredAssetPresenterImpl) handler;
        // indexOf matches by equals, so the first equal entry in the list is the one removed.
        int index = presenter.assetTrackers.indexOf(expiredAsset);
        // An asset no longer in the list gives index -1, and nothing is removed then.
        if (index < 0) {
            return;
        }
        // The adapter is told the same index after the list has shrunk. For example, removing
        // index 1 of three entries moves the old third entry up to index 1.
        presenter.assetTrackers.remove(index);
        presenter.assetTrackerListBinding.itemsList.getAdapter().notifyItemRemoved(index);
        // the screen closes once no expired asset is left
        if (presenter.assetTrackers.size() == 0) {
            presenter.getActivity().finish();
        }
    }
  }
}
