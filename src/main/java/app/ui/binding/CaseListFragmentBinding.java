/*
 * Binds the case-list filter screen with Android data binding: three spinners show the presenter's
 * type, status and severity lists and selections, a button asks the presenter to load case
 * history, and ten included placeholder rows are bound along with it. From presenter to view,
 * observed fields set bits in mDirtyFlags through onFieldChange(), and executeBindings() rewrites
 * only the spinner items or selections whose bits are set. From view to presenter, three inverse
 * listeners copy a spinner's selected item back into the matching presenter field. Each pass and
 * each invalidateAll() also reach the included rows, and hasPendingBindings() counts their pending
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickPositionListener;
import support.dashboard.presenter.CaseListPresenter;
import app.export.StringUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

/**
 * Takes the spinners, button, list and placeholder views from ShimmerSpinnerBinding and adds the
 * two-way spinner listeners and the included row bindings.
 */
public class CaseListFragmentBinding extends ShimmerSpinnerBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Describes the ten included row layouts and is passed to every mapBindings() call.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener buttonClickListener;
    /**
     * Attached to spinnerOne during the setup pass; it copies the selected item into
     * presenter.selectedType, and a null presenter or field drops the selection. The set()
     * notifies local field 0, which marks 0x1 and reapplies the selection to spinnerOne;
     * ObservableField.set() notifies only when the reference changes, so picking the same item
     * again triggers no rebind.
     */
    public InverseBindingListener typeSelectionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object value = spinnerOne.getSelectedItem();
            CaseListPresenter presenter = CaseListFragmentBinding.this.presenter;
            if ((presenter != null)) {
                ObservableField<EntityIdAndValueModel> presenterSelectedType = presenter.selectedType;
                if (presenterSelectedType != null) {
                    presenterSelectedType.set((EntityIdAndValueModel) value);
                }
            }
        }
    };
    /**
     * Same flow for spinnerTwo and presenter.selectedStatus, whose change marks bit 0x10.
     */
    public InverseBindingListener statusSelectionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object value = spinnerTwo.getSelectedItem();
            CaseListPresenter presenter = CaseListFragmentBinding.this.presenter;
            if ((presenter != null)) {
                ObservableField<EntityIdAndValueModel> presenterSelectedStatus = presenter.selectedStatus;
                if (presenterSelectedStatus != null) {
                    presenterSelectedStatus.set((EntityIdAndValueModel) value);
                }
            }
        }
    };
    /**
     * Same flow for spinnerThree and presenter.selectedSeverity, whose change marks bit 0x20.
     */
    public InverseBindingListener severitySelectionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object value = spinnerThree.getSelectedItem();
            CaseListPresenter presenter = CaseListFragmentBinding.this.presenter;
            if ((presenter != null)) {
                ObservableField<EntityIdAndValueModel> presenterSelectedSeverity = presenter.selectedSeverity;
                if (presenterSelectedSeverity != null) {
                    presenterSelectedSeverity.set((EntityIdAndValueModel) value);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 follow local field ids 0 to 6 from onFieldChange(), and 0x80 is the one-time setup bit
     * set by invalidateAll().
     */
    public long mDirtyFlags;
    public final ScrollView scrollRoot;
    public final LinearLayout llContainer;
    /**
     * Included placeholder rows from slots 6 to 15: shimmerRowA is slot 6, shimmerRowB slot 15,
     * and C to J are slots 7 to 14.
     */
    public final TyreDetailCardBinding shimmerRowA;
    public final TyreDetailCardBinding shimmerRowB;
    public final TyreDetailCardBinding shimmerRowC;
    public final TyreDetailCardBinding shimmerRowD;
    public final TyreDetailCardBinding shimmerRowE;
    public final TyreDetailCardBinding shimmerRowF;
    public final TyreDetailCardBinding shimmerRowG;
    public final TyreDetailCardBinding shimmerRowH;
    public final TyreDetailCardBinding shimmerRowI;
    public final TyreDetailCardBinding shimmerRowJ;

    static {
        // 21 is the number of binding slots, 0 to 20.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        // Slot 5, the container, holds ten copies of the same row layout, bound in order into
        // slots 6 to 15.
        includedLayouts.setIncludes(5, new String[]{"layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer", "layout_case_list_row_shimmer"},

                new int[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
                new int[]{R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer, R.layout.layout_case_list_row_shimmer});
        // Views with ids but no binding expressions take slots 16 to 20.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llFilterType, 16);
        viewsWithIds.put(R.id.recyclerView, 17);
        viewsWithIds.put(R.id.shimmer_container, 18);
        viewsWithIds.put(R.id.llNoRecords, 19);
        viewsWithIds.put(R.id.tvNoRecords, 20);
    }

    public CaseListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    // Receives the views collected from the layout and hands them to the base binding.
    private CaseListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed objects, matching local field ids 0 to 6 in
        // onFieldChange().
        super(bindingComponent, root, 7, (Button) bindings[4], (LinearLayout) bindings[16],
                (LinearLayout) bindings[19], (RecyclerView) bindings[17], (ShimmerFrameLayout) bindings[18],
                (Spinner) bindings[1], (Spinner) bindings[3], (Spinner) bindings[2], (TextView) bindings[20]);
        // invalidateAll() at the end of the constructor replaces this with 0x80; since 0x80 lies
        // inside every group mask in executeBindings(), the first pass still binds all three
        // spinners and attaches the listeners.
        this.mDirtyFlags = -1L;

        this.button.setTag(null);

        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.llContainer = (LinearLayout) bindings[5];
        this.llContainer.setTag(null);
        this.shimmerRowA = (TyreDetailCardBinding) bindings[6];
        // Each row that was found is registered as a child of this binding with
        // setContainedBinding().
        if (shimmerRowA != null) {
            setContainedBinding(shimmerRowA);
        }
        this.shimmerRowB = (TyreDetailCardBinding) bindings[15];
        if (shimmerRowB != null) {
            setContainedBinding(shimmerRowB);
        }
        this.shimmerRowC = (TyreDetailCardBinding) bindings[7];
        if (shimmerRowC != null) {
            setContainedBinding(shimmerRowC);
        }
        this.shimmerRowD = (TyreDetailCardBinding) bindings[8];
        if (shimmerRowD != null) {
            setContainedBinding(shimmerRowD);
        }
        this.shimmerRowE = (TyreDetailCardBinding) bindings[9];
        if (shimmerRowE != null) {
            setContainedBinding(shimmerRowE);
        }
        this.shimmerRowF = (TyreDetailCardBinding) bindings[10];
        if (shimmerRowF != null) {
            setContainedBinding(shimmerRowF);
        }
        this.shimmerRowG = (TyreDetailCardBinding) bindings[11];
        if (shimmerRowG != null) {
            setContainedBinding(shimmerRowG);
        }
        this.shimmerRowH = (TyreDetailCardBinding) bindings[12];
        if (shimmerRowH != null) {
            setContainedBinding(shimmerRowH);
        }
        this.shimmerRowI = (TyreDetailCardBinding) bindings[13];
        if (shimmerRowI != null) {
            setContainedBinding(shimmerRowI);
        }
        this.shimmerRowJ = (TyreDetailCardBinding) bindings[14];
        if (shimmerRowJ != null) {
            setContainedBinding(shimmerRowJ);
        }
        this.spinnerOne.setTag(null);

        this.spinnerTwo.setTag(null);

        this.spinnerThree.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // One listener with source id 1 serves the only button; onItemClick() does not read the
        // id.
        this.buttonClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    /**
     * Registers the presenter as local field 6 and marks 0x40, which is part of all six group
     * masks, so the next pass re-reads every list and selection of the new presenter and registers
     * them in place of the old ones.
     */
    @Override
    public void setPresenter(CaseListPresenter viewModel) {
        updateRegistration(6, viewModel);
        this.presenter = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Any click calls loadCaseHistory() on the current presenter; before setPresenter() it does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;

        CaseListPresenter viewModel = presenter;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadCaseHistory();
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, reads only the presenter members whose
     * groups are dirty, then writes the spinners and runs the row bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntityIdAndValueModel presenterSelectedTypeGet = null;
        ObservableArrayList<EntityIdAndValueModel> presenterTypeItems = null;
        ObservableArrayList<EntityIdAndValueModel> presenterStatusItems = null;
        ObservableArrayList<EntityIdAndValueModel> presenterSeverityItems = null;
        EntityIdAndValueModel presenterSelectedStatusGet = null;
        CaseListPresenter presenter = this.presenter;
        EntityIdAndValueModel presenterSelectedSeverityGet = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // Each group mask is one field bit plus 0x40 and 0x80: 0xc1 selectedType, 0xc2
            // typeItems, 0xc4 statusItems, 0xc8 severityItems, 0xd0 selectedStatus, 0xe0
            // selectedSeverity. A set() on selectedStatus marks only 0x10, so only the 0xd0 block
            // runs and only spinnerTwo's selection is written.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<EntityIdAndValueModel> presenterSelectedType = presenter != null ? presenter.selectedType : null;
                // Local field 0 now follows the current presenter's selectedType, so its later
                // changes set bit 0x1.
                updateRegistration(0, presenterSelectedType);
                if (presenterSelectedType != null) {
                    presenterSelectedTypeGet = presenterSelectedType.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                presenterTypeItems = presenter != null ? presenter.typeItems : null;
                // Item lists are observed through y() rather than updateRegistration(), so changes to their
                // contents can mark bits 0x2, 0x4 and 0x8.
                updateRegistration(1, presenterTypeItems);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                presenterStatusItems = presenter != null ? presenter.statusItems : null;
                updateRegistration(2, presenterStatusItems);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                presenterSeverityItems = presenter != null ? presenter.severityItems : null;
                updateRegistration(3, presenterSeverityItems);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<EntityIdAndValueModel> presenterSelectedStatus = presenter != null ? presenter.selectedStatus : null;
                updateRegistration(4, presenterSelectedStatus);
                if (presenterSelectedStatus != null) {
                    presenterSelectedStatusGet = presenterSelectedStatus.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<EntityIdAndValueModel> presenterSelectedSeverity = presenter != null ? presenter.selectedSeverity : null;
                updateRegistration(5, presenterSelectedSeverity);
                if (presenterSelectedSeverity != null) {
                    presenterSelectedSeverityGet = presenterSelectedSeverity.get();
                }
            }
        }
        // The listeners and the spinner setup are applied only on the first bind or after invalidateAll().
        if ((dirtyFlags & 0x80L) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
            StringUtils.setSpinnerSelectionListener(this.spinnerOne, this.typeSelectionListener);
            StringUtils.configureSpinner(this.spinnerOne, 2, null);
            StringUtils.setSpinnerSelectionListener(this.spinnerTwo, this.statusSelectionListener);
            StringUtils.configureSpinner(this.spinnerTwo, 2, null);
            StringUtils.setSpinnerSelectionListener(this.spinnerThree, this.severitySelectionListener);
            StringUtils.configureSpinner(this.spinnerThree, 2, null);
        }
        // Each spinner's items are written before its selection; on the first pass both groups are
        // dirty, so spinnerOne receives typeItems and then selectedType.
        if ((dirtyFlags & 0xc2L) != 0) {
            StringUtils.setSpinnerItems(this.spinnerOne, presenterTypeItems);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            StringUtils.setSpinnerSelection(this.spinnerOne, presenterSelectedTypeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            StringUtils.setSpinnerItems(this.spinnerTwo, presenterStatusItems);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            StringUtils.setSpinnerSelection(this.spinnerTwo, presenterSelectedStatusGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            StringUtils.setSpinnerItems(this.spinnerThree, presenterSeverityItems);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            StringUtils.setSpinnerSelection(this.spinnerThree, presenterSelectedSeverityGet);
        }
        // Row bindings run after this binding's own updates; executeBindingsOn() executes each
        // row's pending bindings, in the order A, C to J, then B.
        executeBindingsOn(this.shimmerRowA);
        executeBindingsOn(this.shimmerRowC);
        executeBindingsOn(this.shimmerRowD);
        executeBindingsOn(this.shimmerRowE);
        executeBindingsOn(this.shimmerRowF);
        executeBindingsOn(this.shimmerRowG);
        executeBindingsOn(this.shimmerRowH);
        executeBindingsOn(this.shimmerRowI);
        executeBindingsOn(this.shimmerRowJ);
        executeBindingsOn(this.shimmerRowB);
    }

    /**
     * True when this binding has dirty bits or any of the ten rows has pending bindings; the rows
     * are checked in the same order as in executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerRowA.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowC.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowD.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowE.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowF.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowG.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowH.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowI.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowJ.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x80, dropping pending bits, which is enough because every group mask contains 0x80;
     * every row is invalidated too before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.shimmerRowA.invalidateAll();
        this.shimmerRowC.invalidateAll();
        this.shimmerRowD.invalidateAll();
        this.shimmerRowE.invalidateAll();
        this.shimmerRowF.invalidateAll();
        this.shimmerRowG.invalidateAll();
        this.shimmerRowH.invalidateAll();
        this.shimmerRowI.invalidateAll();
        this.shimmerRowJ.invalidateAll();
        this.shimmerRowB.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the index from updateRegistration(); ids 0 to 6 map to bits 0x1 to 0x40, and
     * a true result makes the base binding request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterSelectedType((ObservableField) object, fieldId);
            case 1:
                return onChangePresenterTypeItems((ObservableArrayList) object, fieldId);
            case 2:
                return onChangePresenterStatusItems((ObservableArrayList) object, fieldId);
            case 3:
                return onChangePresenterSeverityItems((ObservableArrayList) object, fieldId);
            case 4:
                return onChangePresenterSelectedStatus((ObservableField) object, fieldId);
            case 5:
                return onChangePresenterSelectedSeverity((ObservableField) object, fieldId);
            case 6:
                return onChangePresenter((CaseListPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the notification ObservableField.set() sends, is handled; other field ids
     * return false and leave the bits alone. Bit 0x1 re-reads selectedType and rewrites only
     * spinnerOne's selection.
     */
    private boolean onChangePresenterSelectedType(ObservableField PresenterSelectedType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 re-reads typeItems and resets spinnerOne's items, leaving its selection as it is.
     */
    private boolean onChangePresenterTypeItems(ObservableArrayList PresenterTypeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 re-reads statusItems and resets only spinnerTwo's items.
     */
    private boolean onChangePresenterStatusItems(ObservableArrayList PresenterStatusItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads severityItems and resets only spinnerThree's items.
     */
    private boolean onChangePresenterSeverityItems(ObservableArrayList PresenterSeverityItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-reads selectedStatus and rewrites only spinnerTwo's selection.
     */
    private boolean onChangePresenterSelectedStatus(ObservableField PresenterSelectedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads selectedSeverity and rewrites only spinnerThree's selection.
     */
    private boolean onChangePresenterSelectedSeverity(ObservableField PresenterSelectedSeverity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 lies in every group mask, so a whole-presenter change refreshes all three spinners'
     * items and selections.
     */
    private boolean onChangePresenter(CaseListPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
