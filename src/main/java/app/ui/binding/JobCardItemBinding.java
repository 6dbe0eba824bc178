/*
 * Binds one JobCardListModel and a JobCardListListener to a job card list item: it writes five
 * texts and the menu button visibility, and routes card and menu button clicks back to the list
 * fragment. Each setter stores its value, sets a bit in dirtyFlags under the object lock and calls
 * requestRebind(). executeBindings() later takes a snapshot of the flags, clears them and writes
 * only the views whose bits are set. Bit 4 comes only from invalidateAll(), which the constructor
 * calls, so the click listeners are attached on the first pass. Clicks go through
 * ClickPositionListener into onItemClick, which reads the presenter and job card at click time.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.jobcard_management.jobcard.JobcardListFragment;
import com.dorrimex.elvadex.models.JobCardListModel;

import java.util.Date;
import java.util.HashMap;

import jobcard.list.contract.JobCardListListener;
import app.jobcard.presenter.JobcardListCallback;
import app.jobcard.presenter.JobcardListPresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.NavController;
import io.reactivex.disposables.Disposable;

public class JobCardItemBinding extends JobCardListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps the ids of the icon and title views to slots 7 to 16 of the array that mapBindings
     * fills. Slots 0 to 6 are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivJobCardId, 7);
        sViewsWithIds.put(R.id.tvJobCardIdTitle, 8);
        sViewsWithIds.put(R.id.ivJobDate, 9);
        sViewsWithIds.put(R.id.tvJobDateTitle, 10);
        sViewsWithIds.put(R.id.ivRiderName, 11);
        sViewsWithIds.put(R.id.tvRiderNameTitle, 12);
        sViewsWithIds.put(R.id.ivVehicle, 13);
        sViewsWithIds.put(R.id.tvVehicleTitle, 14);
        sViewsWithIds.put(R.id.ivStatus, 15);
        sViewsWithIds.put(R.id.tvStatusTitle, 16);
    }

    public final View.OnClickListener deleteClickCallback;
    public final View.OnClickListener detailsClickCallback;
    public long dirtyFlags;

    public JobCardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 17 slots, one for each index from 0 to 16 used in the constructor
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private JobCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the superclass constructor expects at that place. The 0
        // before the views is the count of observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageButton) bindings[6], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[13], (CustomTextView) bindings[1], (CustomTextView) bindings[8], (CustomTextView) bindings[2], (CustomTextView) bindings[10], (CustomTextView) bindings[3], (CustomTextView) bindings[12], (CustomTextView) bindings[5], (CustomTextView) bindings[16], (CustomTextView) bindings[4], (CustomTextView) bindings[14]);
        // Every bit is set while the views are wired. invalidateAll() at the end of the
        // constructor replaces this with 4.
        this.dirtyFlags = -1;
        // Clears the tags on the bound views that mapBindings read while locating them.
        this.cardView.setTag(null);
        this.imageButton.setTag(null);
        this.headingText.setTag(null);
        this.jobTypeText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.vehicleText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks it up for that view.
        root.setTag(R.id.dataBinding, this);
        // The numbers given here are the positions onItemClick branches on: 1 for the whole card
        // and 2 for the image button.
        this.detailsClickCallback = new ClickPositionListener(this, 1);
        this.deleteClickCallback = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable JobCardListListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 2 marks the presenter. executeBindings() never tests it, so only clicks see a new presenter.
            this.dirtyFlags |= 2;
        }
        // A presenter change notifies id 81, the same id the other item bindings use in their
        // setPresenter.
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setJobCard(@Nullable JobCardListModel jobCard) {
        this.jobCard = jobCard;
        synchronized (this) {
            // Bit 1 marks the job card. executeBindings() rewrites the texts and the menu visibility when bit 1
            // or bit 4 is set (mask 5).
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position 2 is the image button and position 1 is the card; any other position does
        // nothing. Both branches cast the presenter to JobcardListFragment without a check. Both
        // call getJobId() on the job card whenever the presenter is set, so a job card must be
        // bound before a click.
        if (position != 1) {
            if (position == 2) {
                JobCardListModel jobCard2 = this.jobCard;
                JobCardListListener jobCardListListener2 = this.presenter;
                boolean presenterNotNull = false;
                if (jobCardListListener2 != null) {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    JobcardListPresenter jobcardListPresenter = ((JobcardListFragment) jobCardListListener2).presenter;
                    long jobId = jobCard2.getJobId();
                    // Shows the fragment's progress indicator, then calls loadJobCardDetails with
                    // a JobcardListCallback built on the presenter, and adds the returned
                    // Disposable to the presenter's disposables.
                    jobcardListPresenter.view.showProgressIndicator();
                    Disposable deleteDisposable = jobcardListPresenter.jobCardService.loadJobCardDetails(jobId, new JobcardListCallback(jobcardListPresenter));
                    jobcardListPresenter.disposables.add(deleteDisposable);
                }
            }
        } else {
            JobCardListModel jobCard2 = this.jobCard;
            JobCardListListener jobCardListListener = this.presenter;
            boolean presenterNotNull = false;
            if (jobCardListListener != null) {
                presenterNotNull = true;
            }
            if (presenterNotNull) {
                // Opens the details screen of the job card
                JobcardListFragment jobcardListFragment = (JobcardListFragment) jobCardListListener;
                long jobId = jobCard2.getJobId();
                // The id goes through a one-entry map and then into a Bundle under the same
                // "jobId" key. The containsKey check passes because the key was just put, so the
                // bundle carries the id as a long.
                HashMap hashMap = new HashMap();
                hashMap.put("jobId", jobId);
                NavController navController = jobcardListFragment.navController;
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("jobId")) {
                    bundle.putLong("jobId", (Long) hashMap.get("jobId"));
                }
                // Navigates with the action openViewJobcardDetailsFragment and no navigation
                // options.
                navController.navigate(R.id.openViewJobcardDetailsFragment, bundle, null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside one locked block means that a setter running
            // during this pass leaves its bit set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobCardListModel jobCard = this.jobCard;
        int menuButtonVisibility = View.VISIBLE;
        Date jobDate = null;
        String jobCardListModelId = null;
        String status;
        String driverName;
        String vehicleNumber;
        String lastUpdatedValue;
        // The masks are bit 1 (job card) or bit 4 (first pass after invalidateAll()). A null job card gives
        // null texts.
        if ((dirtyFlags & 5) != 0) {
            Long statusId;
            if (jobCard != null) {
                jobDate = jobCard.getJobDate();
                status = jobCard.getStatus();
                driverName = jobCard.getDriverName();
                vehicleNumber = jobCard.getVehicleNumber();
                jobCardListModelId = jobCard.getJobCardId();
                statusId = jobCard.getStatusId();
            } else {
                statusId = null;
                status = null;
                driverName = null;
                vehicleNumber = null;
                jobCardListModelId = null;
            }
            // The formatted job date is the value later written to jobTypeText.
            lastUpdatedValue = AppUtils.formatDateTime(jobDate);
            // The menu button is hidden for job cards with status id 5
            boolean hideMenuButton = ViewDataBinding.safeUnbox(statusId) == 5L;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= hideMenuButton ? 16 : 8;
            }
            if (hideMenuButton) {
                // Otherwise the visibility stays View.VISIBLE, so a later card
                // without that status shows the button again.
                menuButtonVisibility = View.GONE;
            }
        } else {
            // When only bit 2 is set, the flags are 2, so this branch runs and both masked write
            // blocks below are skipped. A presenter change alone therefore writes no view.
            lastUpdatedValue = null;
            status = null;
            driverName = null;
            vehicleNumber = null;
        }
        // Example: right after construction the flags are 4, so the listeners are set and the
        // texts are written. A later setJobCard gives flags 1, so the texts are rewritten but the
        // listeners stay as they are.
        if ((dirtyFlags & 4) != 0) {
            this.cardView.setOnClickListener(this.detailsClickCallback);
            this.imageButton.setOnClickListener(this.deleteClickCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            this.imageButton.setVisibility(menuButtonVisibility);
            // The job card id goes to headingText, the formatted date to jobTypeText, the driver
            // name to dateText, the status to statusText and the vehicle number to vehicleText.
            TextViewBindingAdapter.setText(this.headingText, jobCardListModelId);
            TextViewBindingAdapter.setText(this.jobTypeText, lastUpdatedValue);
            TextViewBindingAdapter.setText(this.dateText, driverName);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.vehicleText, vehicleNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is still set, including the 4 left by invalidateAll()
            // before the first pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them, so pending bits 1 or 2 are dropped.
            // Bit 4 still causes all texts to be written, because the write blocks test mask 5 and
            // presenter bit 2 is never tested.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is no change to react to and false is
        // returned.
        return false;
    }
}
