/*
 * Binds a tyre details list screen whose LinearLayout holds eight included placeholder rows. Each
 * row is inflated from layout_view_tyre_details_row_shimmer and bound by its own
 * CardDetailsBinding2. The parent binds no text of its own: executeBindings, hasPendingBindings
 * and invalidateAll clear, query or set its own flag and then forward the call to the eight row
 * bindings. Local field 0 is cast to TyreDetailsListPresenter, and a whole-object change to it
 * marks bit 1, which only makes the next pass run the rows again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;

import app.tyre.list.TyreDetailsListPresenter;

public class TyreDetailsBinding extends ShimmerListBinding
{


    /**
     * Describes the includes: inside the view at slot 1 (the LinearLayout), slots 2 to 9 are
     * filled, in order, with bindings for eight instances of the same row layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * The recycler view, shimmer container and no-records views have ids but no expressions, so
     * they are mapped to slots 10 to 13.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Eight row bindings of the same type, in layout order: shimmerRowOne is slot 2 and
     * shimmerRowEight is slot 9.
     */
    @NonNull
    public final CardDetailsBinding2 shimmerRowOne;
    @NonNull
    public final CardDetailsBinding2 shimmerRowTwo;
    @NonNull
    public final CardDetailsBinding2 shimmerRowThree;
    @NonNull
    public final CardDetailsBinding2 shimmerRowFour;
    @NonNull
    public final CardDetailsBinding2 shimmerRowFive;
    @NonNull
    public final CardDetailsBinding2 shimmerRowSix;
    @NonNull
    public final CardDetailsBinding2 shimmerRowSeven;
    @NonNull
    public final CardDetailsBinding2 shimmerRowEight;

    static
    {
        // 14 is the total slot count: the root, the LinearLayout, eight rows and four id-only
        // views.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"layout_view_tyre_details_row_shimmer",
                        "layout_view_tyre_details_row_shimmer", "layout_view_tyre_details_row_shimmer",
                        "layout_view_tyre_details_row_shimmer",
                        "layout_view_tyre_details_row_shimmer",
                        "layout_view_tyre_details_row_shimmer",
                        "layout_view_tyre_details_row_shimmer",
                        "layout_view_tyre_details_row_shimmer"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_view_tyre_details_row_shimmer,
                        R.layout.layout_view_tyre_details_row_shimmer,
                        R.layout.layout_view_tyre_details_row_shimmer,
                        R.layout.layout_view_tyre_details_row_shimmer,
                        R.layout.layout_view_tyre_details_row_shimmer,
                        R.layout.layout_view_tyre_details_row_shimmer,
                        R.layout.layout_view_tyre_details_row_shimmer,
                        R.layout.layout_view_tyre_details_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.shimmer_container, 11);
        sViewsWithIds.put(R.id.llNoRecords, 12);
        sViewsWithIds.put(R.id.tvNoRecords, 13);
    }

    /**
     * Bit 1 marks a presenter change and bit 2 a full rebind; either one only triggers a pass over
     * the rows.
     */
    public long mDirtyFlags = -1L;

    public TyreDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TyreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passes 1 observed local field, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1, (LinearLayout) bindings[12],
                (RecyclerView) bindings[10], (ShimmerFrameLayout) bindings[11],
                (TextView) bindings[13]);
        // initialize components
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.shimmerRowOne = (CardDetailsBinding2) bindings[2];
        // Registers each row as a contained binding of this one, so a rebind the row requests goes
        // through this binding.
        setContainedBinding(this.shimmerRowOne);
        this.shimmerRowTwo = (CardDetailsBinding2) bindings[3];
        setContainedBinding(this.shimmerRowTwo);
        this.shimmerRowThree = (CardDetailsBinding2) bindings[4];
        setContainedBinding(this.shimmerRowThree);
        this.shimmerRowFour = (CardDetailsBinding2) bindings[5];
        setContainedBinding(this.shimmerRowFour);
        this.shimmerRowFive = (CardDetailsBinding2) bindings[6];
        setContainedBinding(this.shimmerRowFive);
        this.shimmerRowSix = (CardDetailsBinding2) bindings[7];
        setContainedBinding(this.shimmerRowSix);
        this.shimmerRowSeven = (CardDetailsBinding2) bindings[8];
        setContainedBinding(this.shimmerRowSeven);
        this.shimmerRowEight = (CardDetailsBinding2) bindings[9];
        setContainedBinding(this.shimmerRowEight);
        // set listeners and callbacks
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        // The own flag is cleared first, then each row runs its own pending bindings in layout
        // order; a flag set during the row calls is kept for the next pass.
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.shimmerRowOne);
        executeBindingsOn(this.shimmerRowTwo);
        executeBindingsOn(this.shimmerRowThree);
        executeBindingsOn(this.shimmerRowFour);
        executeBindingsOn(this.shimmerRowFive);
        executeBindingsOn(this.shimmerRowSix);
        executeBindingsOn(this.shimmerRowSeven);
        executeBindingsOn(this.shimmerRowEight);
    }


    public boolean hasPendingBindings()
    {

        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // The rows are checked after the own flag, so a row that was invalidated on its own still
        // counts as pending work here.
        if (this.shimmerRowOne.hasPendingBindings())
        {
            return true;
        }
        if (this.shimmerRowTwo.hasPendingBindings())
        {
            return true;
        }
        if (this.shimmerRowThree.hasPendingBindings())
        {
            return true;
        }
        if (this.shimmerRowFour.hasPendingBindings())
        {
            return true;
        }
        if (this.shimmerRowFive.hasPendingBindings())
        {
            return true;
        }
        if (this.shimmerRowSix.hasPendingBindings())
        {
            return true;
        }
        if (this.shimmerRowSeven.hasPendingBindings())
        {
            return true;
        }
        if (this.shimmerRowEight.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {

        synchronized (this)
        {
            // Sets bit 2 and invalidates every row before requesting a single rebind, so the next
            // pass redraws the whole tree.
            mDirtyFlags = 2L;
        }
        this.shimmerRowOne.invalidateAll();
        this.shimmerRowTwo.invalidateAll();
        this.shimmerRowThree.invalidateAll();
        this.shimmerRowFour.invalidateAll();
        this.shimmerRowFive.invalidateAll();
        this.shimmerRowSix.invalidateAll();
        this.shimmerRowSeven.invalidateAll();
        this.shimmerRowEight.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Only local field 0 is handled; any other id returns false.
        switch(localFieldId)
        {
            case 0 :
                return onChangeViewModel(( TyreDetailsListPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TyreDetailsListPresenter ViewModel, int fieldId)
    {
        // A fieldId of 0 means a change to the whole object. Single-property changes return false
        // and mark nothing.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


}
