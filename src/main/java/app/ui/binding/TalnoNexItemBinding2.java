/*
 * Binds one route-fence card: the fence name and distance of a TalnoNexModel go into two text
 * views, and an edit button and a delete button call back into the add-route screen. Clicks come
 * through two ClickPositionListener instances, id 1 for edit and id 2 for delete. onItemClick
 * casts the handler to AddRouteFragment to reach its selection set, fence list and presenter.
 * Delete removes the fence, folds its distance and time into the next fence and renumbers the
 * remaining fences from 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.DialogFragment;

import app.ui.click.ClickPositionListener;
import app.talnonex.ui.AddRouteFragment;
import app.talnonex.ui.TalnoNexDialog;
import app.tripreport.automated.AutomatedTripMarker;
import app.trip.report.AddRoutePresenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TalnoNexModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TalnoNexItemBinding2 extends TalnoNexBinding2 implements ClickPositionListener.ItemClickCallback {

  /**
   * Only the static icons and titles are mapped by id; slots 1 to 4 hold the bound texts and
   * buttons, whose tags the constructor clears.
   */
  public static final SparseIntArray viewsWithIds;

  public final View.OnClickListener editClickListener;
  public final View.OnClickListener deleteClickListener;
  /**
   * Bit 0x1 marks a new model, 0x2 a new handler and 0x4 a full invalidate.
   */
  public long mDirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ivFenceName, 5);
    viewsWithIds.put(R.id.tvFenceNameTitle, 6);
    viewsWithIds.put(R.id.ivDistance, 7);
    viewsWithIds.put(R.id.tvDistanceTitle, 8);
    viewsWithIds.put(R.id.ivTime, 9);
    viewsWithIds.put(R.id.tvTimeTitle, 10);
    viewsWithIds.put(R.id.tvTime, 11);
  }
  public TalnoNexItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
  }

  private TalnoNexItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root card is in slot 0 and is passed to the superclass as cardView.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[3]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[9]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[11]
        , (CustomTextView) bindings[10]
        );
    this.cardView.setTag(null);
    this.deleteButton.setTag(null);
    this.editButton.setTag(null);
    this.distanceText.setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Edit and delete share onItemClick and are told apart only by these ids.
    editClickListener = new ClickPositionListener(this, 1);
    deleteClickListener = new ClickPositionListener(this, 2);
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
  public void setHandler(AutomatedTripMarker Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // 81 and 99 are the property ids for handler and talnoNex; they must match the ids the other
    // generated setters use for the same names.
    notifyPropertyChanged(81);
    requestRebind();
  }

  @Override
  public void setTalnoNex(TalnoNexModel TalnoNex) {
    this.mTalnoNex = TalnoNex;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(99);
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String talnoNexFDistance = null;
    java.lang.String talnoNexFenceName = null;
    TalnoNexModel talnoNex = mTalnoNex;

    // A handler change alone rebinds nothing, since the handler is read only at click time.
    if ((dirtyFlags & 0x5L) != 0) {
                if (talnoNex != null) {
                    talnoNexFenceName = talnoNex.getFenceName();
                    talnoNexFDistance = talnoNex.fDistance;
                }
    }
    // Listeners are set only on a full invalidate, which the constructor triggers.
    if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.editButton.setOnClickListener(editClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, talnoNexFDistance);
            TextViewBindingAdapter.setText(this.nameText, talnoNexFenceName);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    switch (position) {
      case 1: {
        TalnoNexModel talnoNex = mTalnoNex;
        AutomatedTripMarker handler = mHandler;
        if (handler != null) {
            // The handler must be an AddRouteFragment; any other AutomatedTripMarker type throws
            // ClassCastException here.
            AddRoutePresenter presenter = ((AddRouteFragment) handler).presenter;
            // The flag is reset and the fence's id is taken out of the selection set before both
            // go to the dialog, so the dialog receives the set without this fence. A null model
            // throws at getFenceId.
            presenter.dialogShown = false;
            ((AddRouteFragment) presenter.view).selectedFenceIds.remove(String.valueOf(talnoNex.getFenceId()));
            System.out.println(((AddRouteFragment) presenter.view).selectedFenceIds.toArray());
            DialogFragment dialog = TalnoNexDialog.newInstance(presenter.geoFences, talnoNex,
                    ((AddRouteFragment) presenter.view).selectedFenceIds, presenter.dialogShown);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialog.show(presenter.getFragmentManager(), TalnoNexDialog.class.getName());
            // Cancelable is turned off only after show() has been called.
            dialog.setCancelable(false);
        }
        break;
      }
      case 2: {
        TalnoNexModel talnoNex = mTalnoNex;
        AutomatedTripMarker handler = mHandler;
        if (handler != null) {
            AddRouteFragment fragment = (AddRouteFragment) handler;
            // Delete assumes talnoNex is set; a null model throws here.
            fragment.selectedFenceIds.remove(String.valueOf(talnoNex.getFenceId()));
            // The counter drops by one for each deleted fence.
            fragment.srNoCounter--;
            // Null distance and time count as "0" so the sums below still parse. Non-numeric text
            // throws NumberFormatException, and a time with a decimal point fails
            // Integer.parseInt.
            String fDistance = talnoNex.getfDistance();
            if (fDistance == null) {
                fDistance = "0";
            }
            String fTime = talnoNex.getfReachTime();
            if (fTime == null) {
                fTime = "0";
            }
            // extraSeconds holds the removed fence's srNo. Because serials run 1..n in list order,
            // routeFences.get(srNo) is the fence right after the removed one.
            fragment.extraSeconds = talnoNex.getSrNo();
            // unless the removed fence was the last one, its distance and time move to the next fence
            if (fragment.routeFences.size() != fragment.extraSeconds) {
                String nextDistance = fragment.routeFences.get(fragment.extraSeconds).getfDistance();
                if (nextDistance == null) {
                    nextDistance = "0";
                }
                String nextTime = fragment.routeFences.get(fragment.extraSeconds).getfReachTime();
                if (nextTime == null) {
                    nextTime = "0";
                }
                double parsedNextDistance = Double.parseDouble(nextDistance);
                double mergedDistance = Double.parseDouble(fDistance) + parsedNextDistance;
                int parsedNextTime = Integer.parseInt(nextTime);
                int mergedTime = Integer.parseInt(fTime) + parsedNextTime;
                fragment.routeFences.get(fragment.extraSeconds).setfDistance(String.valueOf(mergedDistance));
                fragment.routeFences.get(fragment.extraSeconds).setfReachTime(String.valueOf(mergedTime));
            }
            // remove matches by equals, so the first equal model is removed before the renumbering
            // runs.
            fragment.routeFences.remove(talnoNex);
            // After this loop the serials are again 1..n in list order, which the next delete's
            // get(srNo) depends on. set(i, model) writes back the same object.
            int srNo = 1;
            for (int i = 0; i < fragment.routeFences.size(); i++) {
                TalnoNexModel model = fragment.routeFences.get(i);
                model.setSrNo(srNo);
                srNo++;
                fragment.routeFences.set(i, model);
            }
            // The updated list is passed back to the fragment.
            fragment.updateFenceList(fragment.routeFences);
        }
        break;
      }
    }
  }
}
