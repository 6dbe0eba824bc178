/*
 * Binds one geofence list row to a FenceListModel and sends its three tap targets to dialogs or an
 * edit screen through an owner that must be a FenceListFragment. Setters store the model or owner,
 * set a bit in dirtyFlag and request a rebind. executeBindings then takes and clears the flag
 * under the lock and refreshes only what those bits ask for. Taps arrive through
 * ClickPositionListener instances that each carry a fixed position, and onItemClick switches on
 * that position, reading the model and owner at tap time rather than at bind time.
 */
package app.ui.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.geofence.CreateFenceActivity;
import com.dorrimex.elvadex.models.FenceListModel;

import java.util.Date;

import app.base.FragmentViewModel;
import app.ui.click.ClickPositionListener;
import app.geofence.ui.CancelDialogListener;
import app.geofence.ui.DismissDialogListener;
import app.geofence.ui.FenceDeleteListener;
import app.geofence.ui.FenceListFragment;
import app.geofence.ui.FenceStatusToggleListener;
import app.fence.listener.FenceItemListener;
import app.util.time.AppUtils;

public class FenceItemBinding extends FenceListBinding2
        implements ClickPositionListener.ItemClickCallback {

    /**
     * Views found by id rather than by binding tag, placed in slots 5 to 8 of the nine-slot array
     * filled by mapBindings; slots 0 to 4 are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivFenceName, 5);
        sViewsWithIds.put(R.id.tvFenceNameTitle, 6);
        sViewsWithIds.put(R.id.ivLastUpdatedOn, 7);
        sViewsWithIds.put(R.id.tvLastUpdatedOnTitle, 8);
    }


    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener deleteClickListener;
    /**
     * Pending-update bits: 0x1 means a new model, 0x2 a new owner, 0x4 a full invalidation. The
     * flag starts with every bit set, and the constructor's call to invalidateAll replaces that
     * with 0x4.
     */
    public long dirtyFlag = -1L;

    public FenceItemBinding(DataBindingComponent override, View root) {
        this(override, root, ViewDataBinding.mapBindings(override, root, 9, null, sViewsWithIds));
    }

    private FenceItemBinding(DataBindingComponent override, View root, Object[] bindings) {

        super(override, root, 0
                , (CardView) bindings[0]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[8]
                );


        this.cardView.setTag(null);

        this.editButton.setTag(null);

        this.deleteButton.setTag(null);

        this.nameView.setTag(null);

        this.typeView.setTag(null);


        // Stores this binding on the root view under R.id.dataBinding, the tag the data binding
        // library reads to find an existing binding for a view.
        root.setTag(R.id.dataBinding, this);
        // The position decides the action in onItemClick: 1 opens the edit screen, 2 asks to
        // enable or disable, 3 asks to delete. executeBindings decides which view receives each
        // listener.
        this.cardClickListener = new ClickPositionListener(this, 2);
        this.editClickListener = new ClickPositionListener(this, 1);
        this.deleteClickListener = new ClickPositionListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void setOwner(FenceItemListener object) {
        // The owner is only stored and flagged with 0x2, and executeBindings refreshes nothing for
        // that bit alone. onItemClick reads the owner when a tap happens.
        this.owner = object;
        synchronized (this) {
            dirtyFlag |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setFenceListModel(FenceListModel object) {
        // Bit 0x1 falls in the 0x5 mask of executeBindings, so a new model refreshes the name, the
        // time text and the type icon but leaves the click listeners as they are.
        this.fenceListModel = object;
        synchronized (this) {
            dirtyFlag |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View component) {
        FenceListModel fenceListModel;
        FenceItemListener fenceItemListener;
        switch (position) {
            // Position 3 asks for confirmation before deleting, and Yes hands the fragment and the
            // current model to FenceDeleteListener. With no owner it returns quietly, and an owner
            // that is not a FenceListFragment throws ClassCastException.
            case 3: {
                fenceListModel = this.fenceListModel;
                fenceItemListener = this.owner;
                boolean bl = (fenceItemListener != null);
                if (!bl) return;
                FenceListFragment fragment = (FenceListFragment) fenceItemListener;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                builder.setTitle(R.string.delete_geo_fence_title);
                builder.setMessage(R.string.delete_geo_fence_message);
                builder.setPositiveButton(R.string.yes, new FenceDeleteListener(fragment, fenceListModel));
                builder.setNegativeButton(R.string.no, new CancelDialogListener(fragment));
                builder.create().show();
                break;
            }
            // Position 2 builds the prompt from the model's current status, so a model must be set
            // before this tap. For example, isStatus() true picks the disable title, message and
            // button text, and the positive button hands the model to FenceStatusToggleListener.
            case 2: {
                fenceListModel = this.fenceListModel;
                fenceItemListener = this.owner;
                boolean bl = (fenceItemListener != null);
                if (!bl) return;
                FenceListFragment fragment = (FenceListFragment) fenceItemListener;
                String title;
                String message;
                String positiveText;
                if (fenceListModel.isStatus()) {
                    title = fragment.getString(R.string.disable_fence_title);
                    message = fragment.getString(R.string.disable_fence_message);
                    positiveText = fragment.getString(R.string.disable);
                } else {
                    title = fragment.getString(R.string.enable_fence_title);
                    message = fragment.getString(R.string.enable_fence_message);
                    positiveText = fragment.getString(R.string.enable);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(positiveText, new FenceStatusToggleListener(fragment, fenceListModel));
                builder.setNegativeButton(R.string.no, new DismissDialogListener(fragment));
                builder.create().show();
                break;
            }
            // Position 1 opens CreateFenceActivity with the fence id as the "fenceId" extra. It is
            // started from the object that fragmentRef holds, with request code 100, so a model
            // must be set.
            case 1: {
                fenceListModel = this.fenceListModel;
                fenceItemListener = this.owner;
                if (!(fenceItemListener != null)) return;
                FragmentViewModel viewModel = ((FenceListFragment) fenceItemListener).presenter;
                Intent intent = new Intent(viewModel.getContext(), CreateFenceActivity.class);
                intent.putExtra("fenceId", fenceListModel.getFenceId());
                viewModel.fragmentRef.get().startActivityForResult(intent, 100);
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // The flag is read and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlag = this.dirtyFlag;
            this.dirtyFlag = 0L;
        }

        FenceListModel fenceListModel = this.fenceListModel;
        long modelDirty = dirtyFlag & 0x5L;
        Date updateTime = null;
        Drawable imageResId2 = null;
        String getFenceName;
        String imageResId3;
        if (modelDirty != 0L) {

            int fenceType;
            // With no model, the name is null and fenceType defaults to 0, so the row shows the
            // circle icon. updateTime stays null and is still passed to formatDateTime.
            if (fenceListModel != null) {

                updateTime = fenceListModel.getUpdatedTime();
                getFenceName = fenceListModel.getFenceName();
                fenceType = fenceListModel.getFenceType();
            } else {
                getFenceName = null;
                fenceType = 0;
            }

            imageResId3 = AppUtils.formatDateTime(updateTime);
            // fenceType 0 picks ic_circle and any other value picks ic_polygon; for example, type
            // 1 shows the polygon icon. Bits 16 and 8 go only into the local copy and are never
            // read afterwards.
            boolean bl = fenceType == 0;
            if (modelDirty != 0L) {

                dirtyFlag |= bl ? 16L : 8L;
            }

            imageResId2 = AppCompatResources.getDrawable(this.deleteButton.getContext(), bl ? R.drawable.ic_circle : R.drawable.ic_polygon);
        } else {

            imageResId3 = null;
            getFenceName = null;
        }

        if ((dirtyFlag & 0x4L) != 0L) {

            // Listeners are installed only on a full invalidation. The card opens the edit screen
            // (position 1), editButton asks to delete (position 3), and deleteButton, which also
            // shows the type icon, asks to enable or disable (position 2).
            this.cardView.setOnClickListener(this.editClickListener);
            this.editButton.setOnClickListener(this.deleteClickListener);
            this.deleteButton.setOnClickListener(this.cardClickListener);
        }
        if ((dirtyFlag & 0x5L) != 0L) {

            this.deleteButton.setImageDrawable(imageResId2);
            TextViewBindingAdapter.setText(this.nameView, getFenceName);
            TextViewBindingAdapter.setText(this.typeView, imageResId3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flag instead of ORing into it, which drops any
            // pending 0x1 or 0x2. Nothing is lost, because 0x4 alone already refreshes the model
            // views and the listeners.
            this.dirtyFlag = 0x4L;
        }
        super.requestRebind();
    }
}
