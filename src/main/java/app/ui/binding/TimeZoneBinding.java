/*
 * Binds the change-time-zone dialog to a TimeZonePresenter. setViewModel registers the presenter
 * as the one observed field and marks it dirty. A full refresh attaches a ClickPositionListener to
 * the submit button. A tap goes to onItemClick, which checks the spinner's selection and then
 * either shows an error through the presenter's dialog or asks the presenter to update. The views
 * live in ProgressSpinnerBinding, which receives the input layout, progress bar, spinner and
 * button from the mapped slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseDialogFragment;
import app.dialogs.ChangeTimeZoneDialogFragment;
import app.ui.click.ClickPositionListener;
import elvadex.ui.dialog.presenter.TimeZonePresenter;

/**
 * Data binding for the change time zone dialog: the update button has the presenter send the
 * selected zone.
 */
public class TimeZoneBinding extends ProgressSpinnerBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * The constructor reads slots 2–4 for these ids. Slots 0 and 1 are not listed here; the
     * constructor takes the root from slot 0 and the button from slot 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layoutInput, 2);
        viewIdMap.put(R.id.spinnerTimeZone, 3);
        viewIdMap.put(R.id.progressBar, 4);
    }

    public final LinearLayout rootLayoutView;
    public final View.OnClickListener updateClickListener;
    /**
     * Starting at -1 keeps hasPendingBindings true until invalidateAll sets the 0x2 full-refresh
     * bit.
     */
    public long dirtyFlags = -1;

    public TimeZoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private TimeZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the presenter, which setViewModel
        // registers at index 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[4]
                , (Spinner) bindings[3]
                , (Button) bindings[1]
        );
        this.rootLayoutView = (LinearLayout) bindings[0];
        this.rootLayoutView.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root so the binding can be found from the dialog's view.
        root.setTag(R.id.dataBinding, this);
        this.updateClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported on the registered presenter with field id 0 marks it dirty; any
        // other id returns false. The 0x1 bit has no visible effect, because executeBindings reads
        // only 0x2.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TimeZonePresenter viewModel) {
        // Registers the new presenter as observable 0 and replaces any earlier registration, so
        // its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-refresh bit attaches the listener; a presenter change (0x1) leaves every
        // view as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.updateClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // With no presenter set, a tap does nothing.
        TimeZonePresenter presenter = this.mViewModel;
        if (presenter != null) {
            // The cast expects the presenter's view to be the change-time-zone dialog; any other
            // view type throws ClassCastException on the first tap.
            ChangeTimeZoneDialogFragment dialog = (ChangeTimeZoneDialogFragment) presenter.view;
            // Position 0 is the "select time zone" entry.
            if (this.spinner.getSelectedItemPosition() <= 0) {
                ((BaseDialogFragment) presenter.view).showMessage(dialog.getString(R.string.spinner_select_time_zone), MDToast.TYPE_ERROR);
            } else {
                // Reached only when the spinner's selection is above position 0.
                presenter.updateTimeZone();
            }
        }
    }
}
