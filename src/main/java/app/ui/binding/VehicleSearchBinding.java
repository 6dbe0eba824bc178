/*
 * Binds a vehicle search screen to a MonitorViewModel. Three ObservableBoolean flags set the
 * visibility of expandableList with layoutOne, of list, and of titleText, while categories and
 * selectedCategory fill spinnerOne and choose its selection. Each observed object sits in a
 * numbered slot, and a change in slot n sets bit 1 << n in dirtyFlags; 0x10 marks a new presenter,
 * 0x40 a full bind, and executeBindings() rereads and writes only the parts whose masks meet a set
 * bit. A spinner pick flows back into selectedCategory through vehicleSelectListener. Three image
 * buttons reach onItemClick() through ClickPositionListener: position 1 reloads categories, 2
 * reloads vehicle statuses and 3 clears the fragment's search box.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.export.StringUtils;
import app.monitor.MonitorFragment;
import app.monitor.viewmodel.MonitorViewModel;
import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Besides its three root-level views, every view it writes, and the presenter field, comes from
 * ExpandableListBinding through the super constructor.
 */
public class VehicleSearchBinding extends ExpandableListBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Views that have ids but no binding expressions; mapBindings() places each at the given
     * index, 9 to 14, after the bound views at 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llVehicleCategory, 9);
        sViewsWithIds.put(R.id.spinnerVehicle, 10);
        sViewsWithIds.put(R.id.llSearchView, 11);
        sViewsWithIds.put(R.id.etSearchBox, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final android.widget.ImageButton mboundView2;
    public final android.widget.ImageButton mboundView4;
    /**
     * mCallback14 (position 1) goes on mboundView2, mCallback15 (position 2) on mboundView4, and
     * mCallback16 (position 3) on filterButton.
     */
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback14;
    public VehicleSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen entries cover indices 0 to 14, and the id table supplies the views that are
        // found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // the views are mapped once and then handed over
    private VehicleSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, match onFieldChange(); the casts fix which mapped view
        // becomes each superclass field and throw if the layout holds another view type at that
        // index.
        super(bindingComponent, root, 6
                , (ExpandableListView) bindings[6]
                , (EditText) bindings[12]
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[7]
                , (Spinner) bindings[1]
                , (Spinner) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
        );
        // Only the views at 0 to 8, the ones bound by expressions, have their tags cleared; the
        // id-only views at 9 to 14 are left as they are.
        this.expandableList.setTag(null);
        this.filterButton.setTag(null);
        this.layoutOne.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.list.setTag(null);
        this.spinnerOne.setTag(null);
        this.titleText.setTag(null);
        // The root tag lets the data binding utilities find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback15 = new ClickPositionListener(this, 2);
        mCallback16 = new ClickPositionListener(this, 3);
        mCallback14 = new ClickPositionListener(this, 1);
        // Runs after the listeners exist, so the first pass over bit 0x40 in executeBindings() never attaches
        // null callbacks.
        invalidateAll();
    }

    @Override
    public void setPresenter(MonitorViewModel Presenter) {
        // Slot 4 matches case 4 in onFieldChange(), which marks bit 0x10 when the presenter itself changes.
        updateRegistration(4, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // 0x10 is in every view mask, so a new presenter rereads all five observables and
            // refills the spinner.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        // Schedules executeBindings() instead of running it here.
        requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 2: {
                MonitorViewModel presenter = this.presenter;
                // var(presenter)!=null
                if (presenter != null) {
                    // Position 2, from mboundView4, asks the presenter to reload vehicle statuses.
                    presenter.loadVehicleStatuses();
                }
                break;
            }
            // Position 3, from filterButton, clears the search text held by the fragment's own
            // binding; presenter.view must be a MonitorFragment or the cast throws.
            case 3: {
                MonitorViewModel presenter = this.presenter;
                // var(presenter)!=null
                if (presenter != null) {
                    ((MonitorFragment) presenter.view).binding.searchEditText.setText(null);
                }
                break;
            }
            case 1: {
                MonitorViewModel presenter = this.presenter;
                // var(presenter)!=null
                if (presenter != null) {
                    // Position 1, from mboundView2, asks the presenter to reload categories.
                    presenter.loadCategories();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass set
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // presenter
        MonitorViewModel presenter = this.presenter;
        // presenter.categories
        ObservableArrayList<EntityIdAndValueModel> presenterCategories;
        // presenter.selectedCategory.getVal()
        EntityIdAndValueModel presenterSelectedCategoryVal;
        // presenter.assetTrackerVisible?VISIBLE:GONE
        int presenterAssetTrackerVisibleAssetTrackerVisibleVISIBLEAssetTrackerVisibleGONE;
        // presenter.noCategorySelected?VISIBLE:GONE
        int presenterNoCategorySelectedNoCategorySelectedVISIBLENoCategorySelectedGONE;
        // presenter.vehicleGroupVisible?VISIBLE:GONE
        int presenterVehicleGroupVisibleVehicleGroupVisibleVISIBLEVehicleGroupVisibleGONE;

        if ((dirtyFlags & 0x7fL) != 0L) {
            // Group visibility, run on bit 0x1, 0x10 or 0x40; a missing presenter or flag counts
            // as false. Example: true gives VISIBLE and false gives GONE, for both expandableList
            // and layoutOne.
            if ((dirtyFlags & 0x51L) != 0L) {
                ObservableBoolean presenterVehicleGroupVisibleField = null;
                if (presenter != null) {
                    presenterVehicleGroupVisibleField = presenter.vehicleGroupVisible;
                }
                // Slot 0 matches case 0 in onFieldChange(); it is called even with a null field, so a null
                // presenter still goes through it.
                updateRegistration(0, presenterVehicleGroupVisibleField);
                boolean presenterVehicleGroupVisible = false;
                if (presenterVehicleGroupVisibleField != null) {
                    // read presenter.vehicleGroupVisible
                    presenterVehicleGroupVisible = presenterVehicleGroupVisibleField.get();
                }
                if((dirtyFlags & 0x51L) != 0L) {
                    // These bits are set on the local copy only; nothing after this in executeBindings() reads
                    // them.
                    if(presenterVehicleGroupVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read presenter.vehicleGroupVisible?VISIBLE:GONE
                    presenterVehicleGroupVisibleVehicleGroupVisibleVISIBLEVehicleGroupVisibleGONE = ((presenterVehicleGroupVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                presenterVehicleGroupVisibleVehicleGroupVisibleVISIBLEVehicleGroupVisibleGONE = View.VISIBLE;
            }
            // Categories use slot 1 and bit 0x2; registering the list itself means a change to its
            // contents, not only a new list, marks the spinner entries dirty.
            if ((dirtyFlags & 0x52L) != 0L) {
                    presenterCategories = null;
                    if (presenter != null) {
                        // read presenter.categories
                        presenterCategories = presenter.categories;
                    }
                    // Categories are passed to y, not x like the other slots; the slot number 1
                    // matches case 1 in onFieldChange().
                    updateRegistration(1, presenterCategories);
            } else {
                presenterCategories = null;
            }
            // Selected category uses slot 2 and bit 0x4; the stored value is cast to
            // EntityIdAndValueModel, and a missing presenter or field gives null.
            if ((dirtyFlags & 0x54L) != 0L) {
                    // presenter.selectedCategory
                    ObservableField presenterSelectedCategory = null;
                    if (presenter != null) {
                        // read presenter.selectedCategory
                        presenterSelectedCategory = presenter.selectedCategory;
                    }
                    updateRegistration(2, presenterSelectedCategory);
                    presenterSelectedCategoryVal = null;
                    if (presenterSelectedCategory != null) {
                        presenterSelectedCategoryVal = (EntityIdAndValueModel) presenterSelectedCategory.get();
                    }
            } else {
                presenterSelectedCategoryVal = null;
            }
            // assetTrackerVisible, slot 3 and bit 0x8, sets the visibility of list: true gives
            // VISIBLE, and false or missing gives GONE.
            if ((dirtyFlags & 0x58L) != 0L) {
                    ObservableBoolean presenterAssetTrackerVisibleField = null;
                    if (presenter != null) {
                        presenterAssetTrackerVisibleField = presenter.assetTrackerVisible;
                    }
                    updateRegistration(3, presenterAssetTrackerVisibleField);
                    // presenter.assetTrackerVisible
                    boolean presenterAssetTrackerVisible = false;
                    if (presenterAssetTrackerVisibleField != null) {
                        // read presenter.assetTrackerVisible
                        presenterAssetTrackerVisible = presenterAssetTrackerVisibleField.get();
                    }
                if((dirtyFlags & 0x58L) != 0L) {
                    if(presenterAssetTrackerVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read presenter.assetTrackerVisible?VISIBLE:GONE
                    presenterAssetTrackerVisibleAssetTrackerVisibleVISIBLEAssetTrackerVisibleGONE = ((presenterAssetTrackerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                presenterAssetTrackerVisibleAssetTrackerVisibleVISIBLEAssetTrackerVisibleGONE = View.VISIBLE;
            }
            // noCategorySelected, slot 5 and bit 0x20, sets titleText's visibility the same way.
            if ((dirtyFlags & 0x70L) != 0L) {
                    ObservableBoolean presenterNoCategorySelectedField = null;
                    if (presenter != null) {
                        presenterNoCategorySelectedField = presenter.noCategorySelected;
                    }
                    updateRegistration(5, presenterNoCategorySelectedField);
                    // presenter.noCategorySelected
                    boolean presenterNoCategorySelected = false;
                    if (presenterNoCategorySelectedField != null) {
                        // read presenter.noCategorySelected
                        presenterNoCategorySelected = presenterNoCategorySelectedField.get();
                    }
                if((dirtyFlags & 0x70L) != 0L) {
                    if(presenterNoCategorySelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read presenter.noCategorySelected?VISIBLE:GONE
                    presenterNoCategorySelectedNoCategorySelectedVISIBLENoCategorySelectedGONE = ((presenterNoCategorySelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                presenterNoCategorySelectedNoCategorySelectedVISIBLENoCategorySelectedGONE = View.VISIBLE;
            }
        } else {
            // Reached only when no bit in 0x7f is set; none of these values is written, because
            // every view write below is gated by a mask inside 0x7f.
            presenterNoCategorySelectedNoCategorySelectedVISIBLENoCategorySelectedGONE = View.VISIBLE;
            presenterCategories = null;
            presenterSelectedCategoryVal = null;
            presenterAssetTrackerVisibleAssetTrackerVisibleVISIBLEAssetTrackerVisibleGONE = View.VISIBLE;
            presenterVehicleGroupVisibleVehicleGroupVisibleVISIBLEVehicleGroupVisibleGONE = View.VISIBLE;
        }
        // expandableList and layoutOne always share one visibility.
        if ((dirtyFlags & 0x51L) != 0L) {
            this.expandableList.setVisibility(presenterVehicleGroupVisibleVehicleGroupVisibleVISIBLEVehicleGroupVisibleGONE);
            this.layoutOne.setVisibility(presenterVehicleGroupVisibleVehicleGroupVisibleVISIBLEVehicleGroupVisibleGONE);
        }
        // Listeners and spinner setup run only on bit 0x40, which only invalidateAll() sets, so they are
        // attached once per full rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.filterButton.setOnClickListener(mCallback16);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
            // vehicleSelectListener, which copies the spinner's selected item into
            // presenter.selectedCategory, is handed to the spinner here.
            StringUtils.setItemSelectedListener(this.spinnerOne, vehicleSelectListener);
            StringUtils.setSpinnerBackground(this.spinnerOne, 2, null);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            this.list.setVisibility(presenterAssetTrackerVisibleAssetTrackerVisibleVISIBLEAssetTrackerVisibleGONE);
        }
        // Entries are written before the selection in the same pass, so on a full bind or a
        // presenter change the selection is applied after the new entries are in place.
        if ((dirtyFlags & 0x52L) != 0L) {
            StringUtils.setEntries(this.spinnerOne, presenterCategories);
        }
        // With no presenter or no selected value, null is passed on as the selection.
        if ((dirtyFlags & 0x54L) != 0L) {
            StringUtils.setSelection(this.spinnerOne, presenterSelectedCategoryVal);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.titleText.setVisibility(presenterNoCategorySelectedNoCategorySelectedVISIBLENoCategorySelectedGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterVehicleGroupVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterCategories((ObservableArrayList) object, fieldId);
            case 2 :
                return onChangePresenterSelectedCategory((ObservableField) object, fieldId);
            case 3 :
                return onChangePresenterAssetTrackerVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenter((MonitorViewModel) object, fieldId);
            case 5 :
                return onChangePresenterNoCategorySelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableBoolean reports on set(), marks bit 0x1.
     */
    private boolean onChangePresenterVehicleGroupVisible(ObservableBoolean PresenterVehicleGroupVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterCategories(ObservableArrayList PresenterCategories, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterSelectedCategory(ObservableField PresenterSelectedCategory, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterAssetTrackerVisible(ObservableBoolean PresenterAssetTrackerVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change reported by the presenter sets 0x10, which rereads every field on the
     * next pass.
     */
    private boolean onChangePresenter(MonitorViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterNoCategorySelected(ObservableBoolean PresenterNoCategorySelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Copies spinnerOne's selected item into presenter.selectedCategory; the cast throws if the
     * spinner holds items of another type, and with no presenter the pick is not stored.
     */
    public InverseBindingListener vehicleSelectListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.selectedCategory.getVal()
            Object presenterSelectedCategoryGetVal = spinnerOne.getSelectedItem();
            // presenter
            MonitorViewModel presenter = VehicleSearchBinding.this.presenter;

            if (presenter != null) {
                // presenter.selectedCategory
                ObservableField<EntityIdAndValueModel> presenterSelectedCategory = presenter.selectedCategory;
                if (presenterSelectedCategory != null) {
                    presenterSelectedCategory.set(((EntityIdAndValueModel) (presenterSelectedCategoryGetVal)));
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
