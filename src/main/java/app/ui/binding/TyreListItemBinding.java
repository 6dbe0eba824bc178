/*
 * Binds one assigned-tyre row to an AssignTyreListModel and turns its two button taps into list
 * edits on the owning screen. Three dirty bits are used: 0x1 for a new or changed row model, 0x2
 * for a new listener object and 0x4 for invalidateAll. executeBindings refreshes the five texts
 * when 0x1 or 0x4 is set and attaches the click listeners only on the 0x4 pass. Both listeners
 * call back into onItemClick with their own id. That method reads the current row model and
 * listener at tap time, so setting a new listener needs no rebind of the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tyre.status.TyreAssignRepository;
import app.tyre.status.AssignTyreDataModel;
import app.tyre.status.adapter.AssignTyreAdapter;
import app.tyre.status.listener.AssignTyreListener;
import app.tyre.list.AssignTyreFragmentPresenter;
import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AssignTyreListModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class TyreListItemBinding extends AssignTyreItemBinding  implements ClickPositionListener.ItemClickCallback {

    /**
     * Views with ids but no binding expressions, keyed to slots 8 to 17 of the eighteen-slot
     * mapped array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTyreSerialNumber, 8);
        sViewsWithIds.put(R.id.tvTyreSerialNumberTitle, 9);
        sViewsWithIds.put(R.id.ivTyreCompany, 10);
        sViewsWithIds.put(R.id.tvTyreCompanyTitle, 11);
        sViewsWithIds.put(R.id.ivTyreModel, 12);
        sViewsWithIds.put(R.id.tvTyreModelTitle, 13);
        sViewsWithIds.put(R.id.ivPosition, 14);
        sViewsWithIds.put(R.id.tvPositionTitle, 15);
        sViewsWithIds.put(R.id.ivStephany, 16);
        sViewsWithIds.put(R.id.tvStephanyTitle, 17);
    }

    public TyreListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // The layout is mapped once; the resulting views go to the superclass
    private TyreListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one says one observable field can be registered, and slot 0 is used for the row
        // model; the casts follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
                , (CardView) bindings[0]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[6]
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[9]
        );
        this.card.setTag(null);
        this.editButton.setTag(null);
        this.removeButton.setTag(null);
        this.tyreNumberText.setTag(null);
        this.positionText.setTag(null);
        this.brandText.setTag(null);
        this.sizeText.setTag(null);
        this.mileageText.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, because the 0x4 pass that
        // invalidateAll triggers attaches these listeners; the numbers 1 and 2 are the cases
        // onItemClick switches on.
        editListener = new ClickPositionListener(this, 1);
        deleteListener = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    public final View.OnClickListener editListener;
    public final View.OnClickListener deleteListener;

    @Override
    public  void setViewModel(AssignTyreListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                // Bit 0x2 is in no mask of executeBindings, so a new listener changes no view;
                // onItemClick uses it on the next tap.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public  void setAssignTyre(AssignTyreListModel assignTyre) {
        // Registering slot 0 before storing the model makes its later change notifications arrive
        // in onFieldChange as local field 0; passing null drops the earlier registration.
        updateRegistration(0, assignTyre);
        this.mAssignTyre = assignTyre;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssignTyre((AssignTyreListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssignTyre(AssignTyreListModel AssignTyre, int fieldId) {
        // Only field id 0, a whole-object change, marks the row dirty; a change reported with any
        // other field id returns false and leaves the texts as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssignTyreListModel assignTyre = mAssignTyre;
        java.lang.String tyreSerialNumber = null;
        java.lang.String assignTyrePositionCombination = null;
        java.lang.String tyreCompany = null;
        java.lang.String tyreModel = null;
        java.lang.String positionTextAndroidStringYesInsi = null;
        boolean assignTyreTyrePositionCombinationNull = false;

        // 0x5 is the row-model bit or the full-invalidate bit; with a null model all four values
        // stay null, and the null position combination then selects the yes text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (assignTyre != null) {
                    tyreSerialNumber = assignTyre.getTyreSerialNumber();
                    assignTyrePositionCombination = assignTyre.getTyrePositionCombination();
                    tyreCompany = assignTyre.getTyreCompany();
                    tyreModel = assignTyre.getTyreModel();
                }
                // a tyre without a position combination is shown as "yes"
                assignTyreTyrePositionCombinationNull = (assignTyrePositionCombination) == (null);

                if((dirtyFlags & 0x5L) != 0) {
                    if(assignTyreTyrePositionCombinationNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // Example: a row whose getTyrePositionCombination returns null shows the yes
                    // string, and any non-null value shows no; both strings are read from
                    // positionText's resources.
                    positionTextAndroidStringYesInsi = assignTyreTyrePositionCombinationNull ? positionText.getResources().getString(R.string.yes) : positionText.getResources().getString(R.string.no);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The texts are assigned as follows: tyreNumberText gets the position combination,
            // brandText the company, sizeText the model and mileageText the serial number.
            TextViewBindingAdapter.setText(this.tyreNumberText, assignTyrePositionCombination);
            TextViewBindingAdapter.setText(this.positionText, positionTextAndroidStringYesInsi);
            TextViewBindingAdapter.setText(this.brandText, tyreCompany);
            TextViewBindingAdapter.setText(this.sizeText, tyreModel);
            TextViewBindingAdapter.setText(this.mileageText, tyreSerialNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // editButton receives deleteListener (id 2) and removeButton receives editListener (id
            // 1), so a tap on editButton runs the removal branch of onItemClick and a tap on
            // removeButton opens the edit dialog.
            this.editButton.setOnClickListener(deleteListener);
            this.removeButton.setOnClickListener(editListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        AssignTyreListModel assignTyre = mAssignTyre;
        AssignTyreListener viewModel = mViewModel;

        // Taps before a listener is set do nothing. Once a listener is set, it is cast to
        // AssignTyreDataModel, so any other implementation throws ClassCastException, and a null
        // row model throws NullPointerException in either branch.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(position) {
                case 1: {
                    // free the tyre's position and id, then open the edit dialog
                    AssignTyreFragmentPresenter presenter = ((AssignTyreDataModel) viewModel).presenter;
                    ((AssignTyreDataModel) presenter.view).tyrePositionCombinations.remove(assignTyre.getTyrePositionCombination());
                    ((AssignTyreDataModel) presenter.view).selectedTyreIds.remove(String.valueOf(assignTyre.getTyreId()));
                    // The tyre's position combination and id have just been taken out of the
                    // screen's sets, so the dialog built below receives those collections without
                    // this tyre's own entries; the stepney flag is passed through unchanged.
                    boolean stepney = assignTyre.getStepney();
                    AssignTyreDataModel fragment = (AssignTyreDataModel) presenter.view;
                    DialogFragment dialog = TyreAssignRepository.newInstance(stepney, fragment.selectedTyreIds, fragment.tyrePositionCombinations, assignTyre);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                    // The dialog is shown with the presenter's fragment manager and tagged with
                    // the repository class name; setCancelable after show is still kept by the
                    // fragment, so back presses do not dismiss the dialog.
                    dialog.show(presenter.getFragmentManager(), TyreAssignRepository.class.getName());
                    dialog.setCancelable(false);

                    break;
                }
                case 2: {
                    // remove the tyre everywhere and rebuild the list
                    AssignTyreDataModel fragment = (AssignTyreDataModel) viewModel;
                    // Here the listener itself is the screen: the row model is removed from both
                    // tyre lists, and its position combination and id are removed from the sets,
                    // so none of them still count it.
                    fragment.assignedTyres.remove(assignTyre);
                    fragment.selectedTyres.remove(assignTyre);
                    fragment.tyrePositionCombinations.remove(assignTyre.getTyrePositionCombination());
                    fragment.selectedTyreIds.remove(String.valueOf(assignTyre.getTyreId()));
                    // A new adapter over the updated assignedTyres list replaces the old one, so
                    // the whole list is rebuilt rather than a single row removed.
                    AssignTyreAdapter adapter = new AssignTyreAdapter(fragment.assignedTyres, fragment);
                    fragment.tyreRecyclerView.setAdapter(adapter);

                    break;
                }
            }
        }
    }
}
