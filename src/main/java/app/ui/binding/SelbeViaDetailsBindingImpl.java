/*
 * Shows a fuel-sensor details record as eight title/value pairs in a scroll view, with a floating
 * button that opens an edit screen. setModel stores the record and setPresenter stores the object
 * whose fragment hosts the screen; each sets a dirty bit and requests a rebind. executeBindings
 * reads all eight getters into locals and pushes them into the value views when the model changed
 * or everything was invalidated, and attaches the click listener only on full invalidation.
 * onItemClick replaces the container with an update fragment that receives the current record.
 * Only the presenter is observed, so changes inside the record show only after setModel is called
 * again.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;

import app.sensor.UpdateSelbeViaDetailsFragment;
import app.sensor.ViewSelbeViaDetailsFragment;
import app.selbevia.details.SelbeViaDetailsFragmentBase;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentTransaction;

public class SelbeViaDetailsBindingImpl extends SelbeViaDetailsBindingBase implements ClickPositionListener.ItemClickCallback {

    // views
    public final ScrollView scrollView;
    /**
     * Slot 9, the button that receives clickListener when bit 0x4 is set.
     */
    public final FloatingActionButton editFab;

    // click listeners
    public final View.OnClickListener clickListener;

    /**
     * The eight title views, located by id into slots 10 to 17; the value views in slots 1 to 8
     * are found by their binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.tvSensorNameTitle, 10);
        viewIdIndexes.put(R.id.tvSensorTypeTitle, 11);
        viewIdIndexes.put(R.id.tvFuelTypeTitle, 12);
        viewIdIndexes.put(R.id.tvTankCapacityTitle, 13);
        viewIdIndexes.put(R.id.tvHighFuelTitle, 14);
        viewIdIndexes.put(R.id.tvLowFuelTitle, 15);
        viewIdIndexes.put(R.id.tvTheftPeriodTitle, 16);
        viewIdIndexes.put(R.id.tvTheftChangeValueTitle, 17);
    }

    /**
     * Bit 0x1 marks the presenter, 0x2 the model and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    public SelbeViaDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: 0 the scroll view, 1 to 8 value views, 9 the edit button, 10 to 17 titles;
        // there are no included layouts, hence null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdIndexes));
    }

    private SelbeViaDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field used by setPresenter; the sixteen casts must
        // stay in the order the base constructor expects.
        super(bindingComponent, root, 1,
                (TextView) bindings[3],
                (TextView) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[4],
                (TextView) bindings[13],
                (TextView) bindings[8],
                (TextView) bindings[17],
                (TextView) bindings[7],
                (TextView) bindings[16]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.editFab = (FloatingActionButton) bindings[9];
        this.editFab.setTag(null);
        // Only the tagged value views have tags to clear; the titles were located by id.
        this.fuelTypeView.setTag(null);
        this.highFuelView.setTag(null);
        this.lowFuelView.setTag(null);
        this.sensorNameView.setTag(null);
        this.sensorTypeView.setTag(null);
        this.tankCapView.setTag(null);
        this.theftChangeView.setTag(null);
        this.theftPeriodView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The 1 is the sourceId passed to onItemClick, which ignores it because this is the only
        // listener.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    /**
     * Set the model.
     */
    @Override
    public void setModel(@Nullable SelbeViaDetailsModel model) {
        // Stored without updateRegistration, so property changes on the record never set bit 0x2;
        // only another call to this method does.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Set the presenter for invoking action on button click.
     */
    @Override
    public void setPresenter(@Nullable SelbeViaDetailsFragmentBase presenter) {
        // Local field 0 holds the presenter; its whole-object notifications arrive in
        // onChangePresenter.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter(object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(Object modelObj, int fieldId) {
        // fieldId 0 is the all-properties notification; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        // model
        SelbeViaDetailsModel model = this.model;
        // presenter
        SelbeViaDetailsFragmentBase presenter = this.presenter;
        // A null presenter makes the click do nothing; the model read above may be null and is
        // then stored in the arguments as null.
        boolean presenterNotNull = (presenter != null);
        if (presenterNotNull) {
            // The cast requires presenter.fragment to be a ViewSelbeViaDetailsFragment.
            Fragment detailsFragment = (ViewSelbeViaDetailsFragment) presenter.getFragment();
            // A new update fragment is built on each click and gets the record under the key
            // "selbeViaModel".
            Fragment fragment = new UpdateSelbeViaDetailsFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("selbeViaModel", model);
            fragment.setArguments(arguments);
            // The details fragment must be attached to an activity here, because getActivity()
            // returns null otherwise.
            FragmentTransaction transaction = detailsFragment.getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the content of R.id.container under the class name as tag lets the update
            // fragment be found later by that tag.
            transaction.replace(R.id.container, fragment, UpdateSelbeViaDetailsFragment.class.getName());
            // Adding the transaction to the back stack means Back pops the update fragment and
            // brings the details view back.
            transaction.addToBackStack(UpdateSelbeViaDetailsFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so bits set during this pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // variables
        SelbeViaDetailsModel model = this.model;

        // fields
        String model2FuelType = null;
        String model2HighFuel = null;
        String model2LowFuel = null;
        String model2SensorName = null;
        String model2SensorType = null;
        String model2TankCap = null;
        String model2TheftChangeValue = null;
        String model2TheftPeriod = null;

        // model
        if ((dirtyFlags & 0x6L) != 0) {

                // Mask 0x6 matches bit 0x2 (setModel) or bit 0x4 (invalidateAll) but not 0x1, so a
                // new presenter alone rereads nothing; with a null model all eight locals stay
                // null.
                if (model != null) {
                    // read model.fuelType
                    model2FuelType = model.getFuelType();
                    // read model.highFuel
                    model2HighFuel = model.getHighFuel();
                    // read model.lowFuel
                    model2LowFuel = model.getLowFuel();
                    // read model.sensorName
                    model2SensorName = model.getSensorName();
                    // read model.sensorType
                    model2SensorType = model.getSensorType();
                    // read model.tankCap
                    model2TankCap = model.getTankCap();
                    // read model.theftChangeValue
                    model2TheftChangeValue = model.getTheftChangeValue();
                    // read model.theftPeriod
                    model2TheftPeriod = model.getTheftPeriod();
                }
        }

        // listener, set once
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 0x4 attaches the listener, so setModel and setPresenter never reattach it.
            editFab.setOnClickListener(clickListener);
        }
        // field model.fuelType
        if ((dirtyFlags & 0x6L) != 0) {
            // Same 0x6 test as the read above, so each view gets the value just read; a null value
            // leaves the view with empty text.
            TextViewBindingAdapter.setText(this.fuelTypeView, model2FuelType);
        }
        // field model.highFuel
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.highFuelView, model2HighFuel);
        }
        // field model.lowFuel
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.lowFuelView, model2LowFuel);
        }
        // field model.sensorName
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.sensorNameView, model2SensorName);
        }
        // field model.sensorType
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.sensorTypeView, model2SensorType);
        }
        // field model.tankCap
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tankCapView, model2TankCap);
        }
        // field model.theftChangeValue
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.theftChangeView, model2TheftChangeValue);
        }
        // field model.theftPeriod
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.theftPeriodView, model2TheftPeriod);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts here, so only this binding's own bits count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, which satisfies both the listener test and the 0x6
                // text tests.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
