/*
 * Binds one row of shared-location history. setVehicleLocationHistory and setHandler each set
 * their own dirty bit and request a rebind. executeBindings later copies the model's vehicle
 * number, link times and status into the card's text views. The constructor creates three button
 * listeners once, each with its own number, and onItemClick uses that number to show a stop
 * confirmation dialog, call the host's share dialog, or open a system share chooser for the link.
 * The status id decides whether the buttons show and which colour the status text takes.
 */
package app.ui.binding;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.click.ClickPositionListener;
import app.monitor.CancelClickListener;
import app.monitor.LocationSharingFragment;
import app.monitor.StopSharingClickListener;
import app.shared.host.VehicleHistoryHandler;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleLocationHistoryModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutLocationHistoryRowBinding extends VehicleLocationHistoryBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 8 to 15 hold icon and title views that are looked up but never written. Slots 0 to 7
     * hold the card, the four value texts and the three buttons that executeBindings updates.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 8);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 9);
        sViewsWithIds.put(R.id.ivCreationDate, 10);
        sViewsWithIds.put(R.id.tvCreationDateTitle, 11);
        sViewsWithIds.put(R.id.ivExpiryDate, 12);
        sViewsWithIds.put(R.id.tvExpiryDateTitle, 13);
        sViewsWithIds.put(R.id.ivStatus, 14);
        sViewsWithIds.put(R.id.tvStatusTitle, 15);
    }

    /**
     * Bit 0x1 is set by setHandler, 0x4 by setVehicleLocationHistory and 0x8 by invalidateAll. The
     * initial -1 keeps a rebind pending until the constructor narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each of these three listeners reports its own number to onItemClick: 2 for this details
     * listener, 1 for the stop listener below it and 3 for the share listener.
     */
    public final android.view.View.OnClickListener mDetailsClickListener;
    public final android.view.View.OnClickListener mAndroidViewViewOnClickListener;
    public final android.view.View.OnClickListener mShareClickListener;

    public LayoutLocationHistoryRowBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover indices 0 to 15, the card, buttons and texts cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LayoutLocationHistoryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
        );
        this.shareButton.setTag(null);
        this.stopButton.setTag(null);
        this.detailsButton.setTag(null);
        this.cardView.setTag(null);
        this.creationDateText.setTag(null);
        this.expiryDateText.setTag(null);
        this.statusText.setTag(null);
        this.vehicleNumberText.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the row view is tied
        // to this object.
        root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll, because the full rebind it schedules is
        // what attaches them to the buttons.
        this.mDetailsClickListener = new app.ui.click.ClickPositionListener(this, 2);
        this.mAndroidViewViewOnClickListener = new app.ui.click.ClickPositionListener(this, 1);
        this.mShareClickListener = new app.ui.click.ClickPositionListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone marks a full rebind. It falls inside the 0xc mask that rewrites the texts,
            // and it is the only bit that attaches the listeners.
            mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public void setVehicleLocationHistory(VehicleLocationHistoryModel VehicleLocationHistory) {
        // Only records the model and marks bit 0x4; the views change when the scheduled
        // executeBindings runs.
        this.mVehicleLocationHistory = VehicleLocationHistory;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setHandler(VehicleHistoryHandler Handler) {
        // The handler is read only when a button is clicked. Bit 0x1 is outside both masks in
        // executeBindings, so a new handler alone rewrites no view.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int partial, View view) {
        // partial is the number given to each ClickPositionListener: 1 comes from the stop button,
        // 2 from the details button and 3 from the share button.
        switch (partial) {
            case 1: {
                // Handler and model are read at click time, so a click acts on the latest values
                // set, not the ones present at the last bind. A null handler makes the click do
                // nothing.
                VehicleHistoryHandler handler = mHandler;
                VehicleLocationHistoryModel vehicleLocationHistory = mVehicleLocationHistory;
                boolean handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    // The handler must be a LocationSharingFragment; the cast throws for any other
                    // VehicleHistoryHandler, in this case and the two below.
                    LocationSharingFragment fragment = (LocationSharingFragment) handler;
                    // ask for confirmation before the shared link is stopped
                    new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme).setTitle(R.string.stop_sharing_title)
                            .setMessage(R.string.stop_sharing_message)
                            .setPositiveButton(R.string.stop, new StopSharingClickListener(fragment, vehicleLocationHistory))
                            .setNegativeButton(R.string.cancel, new CancelClickListener(fragment)).create().show();
                }
                break;
            }
            case 2: {
                VehicleHistoryHandler handler = mHandler;
                VehicleLocationHistoryModel vehicleLocationHistory = mVehicleLocationHistory;
                boolean handlerNotNull = (handler) != (null);
                // Unlike the stop button, this click opens the host fragment's share dialog
                // directly, with no confirmation.
                if (handlerNotNull) {
                    ((LocationSharingFragment) handler).showShareDialog(vehicleLocationHistory);
                }
                break;
            }
            case 3: {
                VehicleHistoryHandler handler = mHandler;
                VehicleLocationHistoryModel vehicleLocationHistory = mVehicleLocationHistory;
                boolean handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    Fragment fragment = (LocationSharingFragment) handler;
                    // Sends the model's share link as plain text through the system chooser. This
                    // case reads getShareLink with no null check, so it needs a model to have been
                    // set.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, vehicleLocationHistory.getShareLink());
                    fragment.getContext().startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and so causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleLocationHistoryModel vehicleLocationHistory = mVehicleLocationHistory;
        java.lang.String vehicleLocationHistoryGetStatus = null;
        int vehicleLocationHistoryGetStatusId = 0;
        java.util.Date vehicleLocationHistoryGetLinkExpireTime = null;
        java.lang.String vehicleLocationHistoryGetVehicleNumber = null;
        java.util.Date vehicleLocationHistoryGetLinkCreateTime = null;
        java.lang.String linkCreateTimeString = null;
        boolean statusActive = false;
        java.lang.String linkExpireTimeString = null;
        int buttonVisibility = View.VISIBLE;
        int statusColor = 0;

        // 0xc is 0x4 (new model) or 0x8 (full invalidate); a handler change alone skips all of
        // this.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model every getter result stays null or 0, so the status reads as
            // inactive.
            if (vehicleLocationHistory != null) {
                vehicleLocationHistoryGetVehicleNumber = vehicleLocationHistory.getVehicleNumber();
                vehicleLocationHistoryGetLinkCreateTime = vehicleLocationHistory.getLinkCreateTime();
                vehicleLocationHistoryGetStatus = vehicleLocationHistory.getStatus();
                vehicleLocationHistoryGetStatusId = vehicleLocationHistory.getStatusId();
                vehicleLocationHistoryGetLinkExpireTime = vehicleLocationHistory.getLinkExpireTime();
            }
            linkCreateTimeString = AppUtils.formatDateTime(vehicleLocationHistoryGetLinkCreateTime);
            // status id 1 marks a link that is still being shared
            statusActive = (vehicleLocationHistoryGetStatusId) == (1);
            linkExpireTimeString = AppUtils.formatDateTime(vehicleLocationHistoryGetLinkExpireTime);
            if ((dirtyFlags & 0xcL) != 0) {
                if (statusActive) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: status id 1 shows all three buttons and colours the status light green.
            // Status id 2, or a null model, sets the buttons to GONE and colours the status red.
            buttonVisibility = statusActive ? android.view.View.VISIBLE : android.view.View.GONE;
            statusColor = ViewDataBinding.getColorFromResource(statusText, statusActive ? R.color.lightGreen : R.color.red);
        }
        // Only a full invalidate attaches the listeners, so they are set on the first bind and not
        // again on each model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.shareButton.setOnClickListener(mShareClickListener);
            this.stopButton.setOnClickListener(mAndroidViewViewOnClickListener);
            this.detailsButton.setOnClickListener(mDetailsClickListener);
        }
        // Visibility, texts and colour are written only when the model or a full invalidate
        // changed them, using the values worked out above.
        if ((dirtyFlags & 0xcL) != 0) {
            this.shareButton.setVisibility(buttonVisibility);
            this.stopButton.setVisibility(buttonVisibility);
            this.detailsButton.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.creationDateText, linkCreateTimeString);
            TextViewBindingAdapter.setText(this.expiryDateText, linkExpireTimeString);
            TextViewBindingAdapter.setText(this.statusText, vehicleLocationHistoryGetStatus);
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.vehicleNumberText, vehicleLocationHistoryGetVehicleNumber);
        }
    }
}
