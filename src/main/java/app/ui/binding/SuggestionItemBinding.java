/*
 * Binds an automated trip suggestion to a card of six text labels and routes card and button
 * clicks to an AutomatedTripActions handler. The three setters store the suggestion, the position
 * or the handler, set bit 1, 2 or 4 in mDirtyFlags and request a rebind. executeBindings reads
 * only the suggestion: it writes each field or a not_available fallback, and it attaches the two
 * listeners on a full rebind. The position and the handler are read only when a click arrives, so
 * changing them rewrites no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;

import java.util.Date;

import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.tripreport.automated.AutomatedTripActions;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SuggestionItemBinding extends AutomatedTripSuggestionBinding implements ClickPositionListener.ItemClickCallback
{

    /**
     * Ids of the icons and titles that have no bound expression, mapped to slots 8 to 19 of the
     * 20-slot array; slot 0 is the card and slots 1 to 7 are the bound labels and the button.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * firstClickListener carries id 2 and is put on actionButton; secondClickListener carries id 1
     * and is put on cardView. onItemClick switches on these ids, so swapping them swaps the two
     * actions.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    /**
     * Bit 1 marks a suggestion change, bit 2 a position change, bit 4 a handler change and bit 8 a
     * full rebind; bits 16 to 2048 are only set on a local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 8);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 9);
        sViewsWithIds.put(R.id.ivRouteName, 10);
        sViewsWithIds.put(R.id.tvRouteNameTitle, 11);
        sViewsWithIds.put(R.id.ivFromDate, 12);
        sViewsWithIds.put(R.id.tvFromDateTitle, 13);
        sViewsWithIds.put(R.id.ivToDate, 14);
        sViewsWithIds.put(R.id.tvToDateTitle, 15);
        sViewsWithIds.put(R.id.ivEstimatedDistance, 16);
        sViewsWithIds.put(R.id.tvEstimatedDistanceTitle, 17);
        sViewsWithIds.put(R.id.ivActualDistance, 18);
        sViewsWithIds.put(R.id.tvActualDistanceTitle, 19);
    }

    public SuggestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SuggestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (Button) bindings[7],
                (CardView) bindings[0], (ImageView) bindings[18],
                (ImageView) bindings[16], (ImageView) bindings[12],
                (ImageView) bindings[10], (ImageView) bindings[14],
                (ImageView) bindings[8], (CustomTextView) bindings[6],
                (CustomTextView) bindings[19], (CustomTextView) bindings[5],
                (CustomTextView) bindings[17], (CustomTextView) bindings[3],
                (CustomTextView) bindings[13], (CustomTextView) bindings[2],
                (CustomTextView) bindings[11], (CustomTextView) bindings[4],
                (CustomTextView) bindings[15], (CustomTextView) bindings[1],
                (CustomTextView) bindings[9]);
        // initialize components
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        // set listeners and callbacks
        root.setTag(R.id.dataBinding, this);
        this.firstClickListener = new ClickPositionListener(this, 2);
        this.secondClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    // setters
    @Override
    public void setSuggestion(@Nullable AutomatedTripSuggestionModel suggestion)
    {
        // Bit 1 lies inside the mask 9 that executeBindings checks, so every label is recomputed
        // from the new suggestion.
        this.mSuggestion = suggestion;
        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AutomatedTripActions viewModel)
    {
        // Bit 4 lies outside mask 9, so a new handler rebinds nothing; clicks pick it up by
        // reading mViewModel.
        this.mViewModel = viewModel;
        synchronized (this)
        {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position)
    {
        // Example: setPosition(3) gives dirtyFlags 2, and 2 & 9 = 0, so no label changes. A later
        // click on the action button passes 3 to onSuggestionSelected.
        this.mPosition = position;
        synchronized (this)
        {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int item, @NonNull View view)
    {
        // Both cases do nothing while no handler is set.
        switch(item)
        {
            // Action button: the suggestion and the position are passed as they are, so either one
            // may be null.
            case 2:
            {
                AutomatedTripSuggestionModel suggestion = mSuggestion;
                Integer position = mPosition;
                AutomatedTripActions viewModel = mViewModel;
                if (viewModel != null)
                {
                    viewModel.onSuggestionSelected(suggestion, position);
                }
                break;
            }
            // Card tap: the suggestion's trip id is read, so a null suggestion makes the click do
            // nothing.
            case 1:
            {
                AutomatedTripSuggestionModel suggestion = mSuggestion;
                AutomatedTripActions viewModel = mViewModel;
                if (viewModel != null && suggestion != null)
                {
                    viewModel.onVehicleNumberSelected(suggestion.getTripId());
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, computes every label text and then writes
     * them, so a setter called during the pass schedules a new pass.
     */
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AutomatedTripSuggestionModel suggestion = mSuggestion;
        // bit 1: suggestion changed, bit 8: full rebind
        long suggestionDirtyFlags = dirtyFlags & 9L;
        boolean isVehicleNameNotNull = false;
        String actualDistanceLabel = null;
        String vehicleName;
        String distance;
        String routeName;
        boolean isActualDistanceNotNull;
        boolean isDistanceNotNull;
        String fromDateLabel;
        boolean isRouteNameNotNull;
        String toDateLabel;
        String actualDistance;
        // Example: right after construction dirtyFlags is 8, and 8 & 9 = 8. The suggestion is read
        // even while it is null, so the text labels get not_available and the date labels get
        // whatever formatDate returns for null.
        if (suggestionDirtyFlags != 0L)
        {
            Date fromDate;
            Date toDate;
            if (suggestion != null)
            {
                actualDistance = suggestion.getActualDistance();
                vehicleName = suggestion.getVehicleName();
                distance = suggestion.getDistance();
                fromDate = suggestion.getFromDate();
                routeName = suggestion.getRouteName();
                toDate = suggestion.getToDate();
            } else
            {
                toDate = null;
                actualDistance = null;
                vehicleName = null;
                distance = null;
                fromDate = null;
                routeName = null;
            }
            isActualDistanceNotNull = StringUtils.hasValue(actualDistance);
            isVehicleNameNotNull = StringUtils.hasValue(vehicleName);
            isDistanceNotNull = StringUtils.hasValue(distance);
            // The dates have no not_available fallback: formatDate receives the raw, possibly
            // null, date and its result is shown as is.
            fromDateLabel = AppUtils.formatDate(fromDate);
            isRouteNameNotNull = StringUtils.hasValue(routeName);
            toDateLabel = AppUtils.formatDate(toDate);
            // Bits 16 to 2048 record which side of each presence check was taken. None of them is
            // read again in this method; the booleans decide the texts.
            if (suggestionDirtyFlags != 0L)
            {
                if (isActualDistanceNotNull)
                {
                    dirtyFlags |= 2048;
                } else
                {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 9) != 0)
            {
                if (isVehicleNameNotNull)
                {
                    dirtyFlags |= 32;
                } else
                {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 9) != 0)
            {
                if (isDistanceNotNull)
                {
                    dirtyFlags |= 128;
                } else
                {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 9) != 0)
            {
                if (isRouteNameNotNull)
                {
                    dirtyFlags |= 512;
                } else
                {
                    dirtyFlags |= 256;
                }
            }
        } else
        {
            // Without bit 1 or bit 8 the values are set to null, but no setText runs, because the
            // writes check the same mask.
            toDateLabel = null;
            actualDistance = null;
            vehicleName = null;
            distance = null;
            fromDateLabel = null;
            routeName = null;
            isActualDistanceNotNull = false;
            isDistanceNotNull = false;
            isRouteNameNotNull = false;
        }
        long bindDirtyFlags = 9L & dirtyFlags;
        String distanceLabel;
        String vehicleLabel;
        if (bindDirtyFlags != 0L)
        {
            // labelSix shows the vehicle, labelTwo the distance, labelFour the route and labelOne
            // the actual distance; each is replaced by not_available when hasValue rejects it.
            vehicleLabel = isVehicleNameNotNull ? vehicleName : labelSix.getResources().getString(R.string.not_available);
            distanceLabel = isDistanceNotNull ? distance : labelTwo.getResources().getString(R.string.not_available);
            if (!isRouteNameNotNull)
            {
                routeName = labelFour.getResources().getString(R.string.not_available);
            }
            actualDistanceLabel = !isActualDistanceNotNull
                    ? labelOne.getResources().getString(R.string.not_available)
                    : actualDistance;
        } else
        {
            vehicleLabel = null;
            distanceLabel = null;
            routeName = null;
        }

        // Bit 8 comes only from invalidateAll, so the listeners are attached once per full
        // invalidation. They are final fields and read the current fields when clicked.
        if ((dirtyFlags & 8) != 0)
        {
            this.actionButton.setOnClickListener(this.firstClickListener);
            this.cardView.setOnClickListener(this.secondClickListener);
        }

        if (bindDirtyFlags != 0L)
        {
            // labelThree and labelFive receive the formatted from and to dates.
            TextViewBindingAdapter.setText(this.labelOne, actualDistanceLabel);
            TextViewBindingAdapter.setText(this.labelTwo, distanceLabel);
            TextViewBindingAdapter.setText(this.labelThree, fromDateLabel);
            TextViewBindingAdapter.setText(this.labelFour, routeName);
            TextViewBindingAdapter.setText(this.labelFive, toDateLabel);
            TextViewBindingAdapter.setText(this.labelSix, vehicleLabel);
        }
    }


    @Override
    public boolean hasPendingBindings()
    {

        // Any bit counts, so a position or handler change reports pending work even though the
        // pass that clears it writes nothing.
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll()
    {

        synchronized (this)
        {
            // Assigns rather than ORs; bit 8 alone passes mask 9, so a pending suggestion change
            // is still covered.
            mDirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No local field is observed, so there is no change to react to.
        return false;
    }
}
