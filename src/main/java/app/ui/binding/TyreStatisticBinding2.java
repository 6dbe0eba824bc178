/*
 * Binds a tyre statistics screen to a TyreStatisticPresenter. Three observable strings fill three
 * text views, four buttons call the presenter's load and fetch methods, and a radio group switches
 * the search form between serial number and vehicle. Field changes reach onFieldChange, which sets
 * one dirty bit per registration slot. executeBindings then takes and clears the bits under a lock
 * and updates only the views whose mask matches. Setting a new presenter sets bit 8, which lies in
 * every mask, so all text, visibility and the radio listener are recomputed. Ten included
 * shimmer-row bindings are invalidated and flushed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TyreStatisticModel;

import app.ui.click.ClickPositionListener;
import app.tyre.status.TyreStatisticFragment;
import app.tyre.list.TyreStatisticPresenter;
import app.export.StringUtils;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding is also the callback for its four click listeners; onItemClick tells them apart by
 * the number each listener was built with.
 */
public class TyreStatisticBinding2 extends TyreStatisticBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * There are 37 slots; slot 9, the empty-state layout, holds ten copies of the same shimmer row
     * at slots 10 to 19.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are only looked up to slots 20 to 36.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mClickListener1;
    public final View.OnClickListener mClickListener2;
    public final View.OnClickListener mClickListener3;
    public final View.OnClickListener mClickListener4;
    /**
     * Bits 1, 2, 4, 8 and 16 follow registration slots 0 to 4: slot 1 is the subtitle field, 2 the
     * title, 3 the presenter and 4 the message. Bit 32 means a full rebind. Bits 64 to 2048 only
     * record which branch executeBindings took on each empty-or-not test.
     */
    public long mDirtyFlags;
    /**
     * Created the first time it is needed and reused afterwards; executeBindings rewrites its
     * presenter each time the 40 mask matches.
     */
    public TyreStatisticCheckedListener mCheckedListener;
    public final ImageButton mButtonOne;
    public final ImageButton mButtonTwo;
    public final ImageButton mButtonThree;
    public final LinearLayout mLayoutEmpty;
    public final DashboardCardBinding mRowShimmer1;
    public final DashboardCardBinding mRowShimmer2;
    public final DashboardCardBinding mRowShimmer3;
    public final DashboardCardBinding mRowShimmer4;
    public final DashboardCardBinding mRowShimmer5;
    public final DashboardCardBinding mRowShimmer6;
    public final DashboardCardBinding mRowShimmer7;
    public final DashboardCardBinding mRowShimmer8;
    public final DashboardCardBinding mRowShimmer9;
    public final DashboardCardBinding mRowShimmer10;
    public final ScrollView mScrollRoot;

    @Override
    public void setTyreStatistic(TyreStatisticModel tyreStatistic) {}

    static {
        sIncludes = new IncludedLayouts(37);
        // The row slots are declared in order 10 to 19, but the constructor assigns slot 19 to
        // mRowShimmer2 and slots 11 to 18 to rows 3 to 10.
        sIncludes.setIncludes(9, new String[]{"layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer", "layout_tyre_statistic_row_shimmer"}, new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19}, new int[]{R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer, R.layout.layout_tyre_statistic_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbSerialNumber, 20);
        sViewsWithIds.put(R.id.rbVehicle, 21);
        sViewsWithIds.put(R.id.llSerialNumberLayout, 22);
        sViewsWithIds.put(R.id.llCompany, 23);
        sViewsWithIds.put(R.id.spCompany, 24);
        sViewsWithIds.put(R.id.tvTyreSerialNumberTitle, 25);
        sViewsWithIds.put(R.id.llSerialNumber, 26);
        sViewsWithIds.put(R.id.spSerialNumber, 27);
        sViewsWithIds.put(R.id.llVehicleLayout, 28);
        sViewsWithIds.put(R.id.llVehicle, 29);
        sViewsWithIds.put(R.id.spVehicle, 30);
        sViewsWithIds.put(R.id.llProgressBar, 31);
        sViewsWithIds.put(R.id.progressBar, 32);
        sViewsWithIds.put(R.id.recyclerView, 33);
        sViewsWithIds.put(R.id.shimmer_container, 34);
        sViewsWithIds.put(R.id.llNoRecords, 35);
        sViewsWithIds.put(R.id.tvNoRecords, 36);
    }

    public TyreStatisticBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 37, sIncludes, sViewsWithIds));
    }

    private TyreStatisticBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 passed here is the number of registration slots, matching the five cases in
        // onFieldChange. The slot indices cast here must agree with the static tables.
        super(dataBindingComponent, view, 5, (Button) objArr[8], (LinearLayout) objArr[23], (LinearLayout) objArr[35], (LinearLayout) objArr[31], (LinearLayout) objArr[26], (LinearLayout) objArr[22], (LinearLayout) objArr[29], (LinearLayout) objArr[28], (ProgressBar) objArr[32], (RadioButton) objArr[20], (RadioButton) objArr[21], (RecyclerView) objArr[33], (RadioGroup) objArr[1], (ShimmerFrameLayout) objArr[34], (Spinner) objArr[24], (Spinner) objArr[27], (Spinner) objArr[30], (TextView) objArr[3], (TextView) objArr[36], (TextView) objArr[5], (TextView) objArr[25], (TextView) objArr[7]);
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        // Slot 0 is the root scroll view.
        this.mScrollRoot = (ScrollView) objArr[0];
        this.mScrollRoot.setTag(null);
        this.mButtonOne = (ImageButton) objArr[2];
        this.mButtonOne.setTag(null);
        this.mButtonTwo = (ImageButton) objArr[4];
        this.mButtonTwo.setTag(null);
        this.mButtonThree = (ImageButton) objArr[6];
        this.mButtonThree.setTag(null);
        // Slot 9 is the parent of the ten included shimmer rows.
        this.mLayoutEmpty = (LinearLayout) objArr[9];
        this.mLayoutEmpty.setTag(null);
        this.mRowShimmer1 = (DashboardCardBinding) objArr[10];
        if (this.mRowShimmer1 != null) {
            this.mRowShimmer1.mContainingBinding = this;
        }
        // Row 2 takes the last slot, 19, so the flush order below (row 1, rows 3 to 10, then row
        // 2) walks slots 10 to 19 in order.
        this.mRowShimmer2 = (DashboardCardBinding) objArr[19];
        if (this.mRowShimmer2 != null) {
            this.mRowShimmer2.mContainingBinding = this;
        }
        this.mRowShimmer3 = (DashboardCardBinding) objArr[11];
        if (this.mRowShimmer3 != null) {
            this.mRowShimmer3.mContainingBinding = this;
        }
        this.mRowShimmer4 = (DashboardCardBinding) objArr[12];
        if (this.mRowShimmer4 != null) {
            this.mRowShimmer4.mContainingBinding = this;
        }
        this.mRowShimmer5 = (DashboardCardBinding) objArr[13];
        if (this.mRowShimmer5 != null) {
            this.mRowShimmer5.mContainingBinding = this;
        }
        this.mRowShimmer6 = (DashboardCardBinding) objArr[14];
        if (this.mRowShimmer6 != null) {
            this.mRowShimmer6.mContainingBinding = this;
        }
        this.mRowShimmer7 = (DashboardCardBinding) objArr[15];
        if (this.mRowShimmer7 != null) {
            this.mRowShimmer7.mContainingBinding = this;
        }
        this.mRowShimmer8 = (DashboardCardBinding) objArr[16];
        if (this.mRowShimmer8 != null) {
            this.mRowShimmer8.mContainingBinding = this;
        }
        this.mRowShimmer9 = (DashboardCardBinding) objArr[17];
        if (this.mRowShimmer9 != null) {
            this.mRowShimmer9.mContainingBinding = this;
        }
        this.mRowShimmer10 = (DashboardCardBinding) objArr[18];
        if (this.mRowShimmer10 != null) {
            this.mRowShimmer10.mContainingBinding = this;
        }
        this.radioGroup.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.summaryView.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this instance from the view.
        view.setTag(R.id.dataBinding, this);
        // Each listener's number picks its onItemClick case. 4 is the submit button and calls
        // fetchStatistics; 1 is the first image button and calls loadCompanies. 2 is the second
        // image button and calls loadSerialNumbers; 3 is the third and calls loadVehicles.
        this.mClickListener1 = new ClickPositionListener(this, 4);
        this.mClickListener2 = new ClickPositionListener(this, 2);
        this.mClickListener3 = new ClickPositionListener(this, 3);
        this.mClickListener4 = new ClickPositionListener(this, 1);
        // Sets the dirty bits to 32 and schedules the first pass, which attaches the four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(TyreStatisticPresenter tyreStatisticPresenter) {
        // Slot 3 watches the presenter itself. Bit 8 then makes the subtitle, title, message and
        // radio-listener branches all re-read from it.
        updateRegistration(3, tyreStatisticPresenter);
        this.mViewModel = tyreStatisticPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies this binding's own property listeners under id 178, then schedules
        // executeBindings.
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Each case does nothing while no presenter is set, and any other number returns through the
     * default case.
     */
    @Override
    public final void onItemClick(int n, View view) {
        TyreStatisticPresenter tyreStatisticPresenter;
        TyreStatisticPresenter tyreStatisticPresenter2;
        TyreStatisticPresenter tyreStatisticPresenter3;
        TyreStatisticPresenter tyreStatisticPresenter4;
        boolean z = false;
        switch (n) {
            case 1:
                tyreStatisticPresenter = this.mViewModel;
                if (tyreStatisticPresenter != null) {
                    z = true;
                }
                if (z) {
                    TyreStatisticPresenter tyreStatisticPresenter5 = tyreStatisticPresenter;
                    tyreStatisticPresenter5.loadCompanies();
                    return;
                }
                return;
            case 2:
                tyreStatisticPresenter2 = this.mViewModel;
                if (tyreStatisticPresenter2 != null) {
                    z = true;
                }
                if (z) {
                    TyreStatisticPresenter tyreStatisticPresenter6 = tyreStatisticPresenter2;
                    tyreStatisticPresenter6.loadSerialNumbers();
                    return;
                }
                return;
            case 3:
                tyreStatisticPresenter3 = this.mViewModel;
                if (tyreStatisticPresenter3 != null) {
                    z = true;
                }
                if (z) {
                    TyreStatisticPresenter tyreStatisticPresenter7 = tyreStatisticPresenter3;
                    tyreStatisticPresenter7.loadVehicles();
                    return;
                }
                return;
            case 4:
                tyreStatisticPresenter4 = this.mViewModel;
                if (tyreStatisticPresenter4 != null) {
                    z = true;
                }
                if (z) {
                    tyreStatisticPresenter4.fetchStatistics();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set by a field change during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The presenter is read once, so every branch below works from the same instance.
        TyreStatisticPresenter tyreStatisticPresenter = this.mViewModel;
        String subtitleText;
        int subtitleVisibility;
        String titleText;
        int titleVisibility;
        TyreStatisticCheckedListener tyreStatisticCheckedListener;
        String messageText;
        int messageVisibility;
        // 62 is 2|4|8|16|32, so this block runs when any observable field, the presenter or a full
        // rebind is pending. Otherwise every value keeps its default, and none of the guarded
        // setters below run.
        if ((dirtyFlags & 62) != 0) {
            // 42 is 2|8|32: the subtitle field, the presenter or a full rebind. For example, a
            // subtitle-only change sets bit 2, which matches 42 but not 44 or 56, so only
            // titleView is updated.
            long subtitleFlags = dirtyFlags & 42;
            if (subtitleFlags != 0) {
                ObservableField<String> subtitle;
                if (tyreStatisticPresenter != null) {
                    subtitle = tyreStatisticPresenter.subtitleLiveData;
                } else {
                    subtitle = null;
                }
                // Re-registers slot 1 on the presenter's current subtitle field, or on null when
                // there is no presenter. A replaced field is then followed and the old one is
                // dropped.
                updateRegistration(1, subtitle);
                if (subtitle != null) {
                    subtitleText = subtitle.get();
                } else {
                    subtitleText = null;
                }
                // A null or empty subtitle hides its view with GONE; a non-empty one shows it
                // with VISIBLE.
                boolean hasSubtitle = StringUtils.isNotEmpty(subtitleText);
                if (subtitleFlags != 0) {
                    dirtyFlags |= hasSubtitle ? 2048 : 1024;
                }
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are computed here but not applied, because the setters that would
                // use them are guarded by the same 42 mask.
                subtitleVisibility = View.VISIBLE;
                subtitleText = null;
            }
            // 44 is 4|8|32: the title field, the presenter or a full rebind.
            long titleFlags = dirtyFlags & 44;
            if (titleFlags != 0) {
                ObservableField<String> title;
                if (tyreStatisticPresenter != null) {
                    title = tyreStatisticPresenter.titleLiveData;
                } else {
                    title = null;
                }
                // Slot 2 follows the title field the same way slot 1 follows the subtitle.
                updateRegistration(2, title);
                if (title != null) {
                    titleText = title.get();
                } else {
                    titleText = null;
                }
                // Follows the same visibility rule as the subtitle: a title that
                // StringUtils.isNotEmpty rejects becomes GONE.
                boolean hasTitle = StringUtils.isNotEmpty(titleText);
                if (titleFlags != 0) {
                    dirtyFlags |= hasTitle ? 512 : 256;
                }
                if (!hasTitle) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleText = null;
                titleVisibility = View.VISIBLE;
            }
            // 40 is 8|32. With a presenter, the cached listener receives it as its value. Without
            // one, the listener stays null, and passing null below removes the radio group's
            // listener.
            if ((dirtyFlags & 40) != 0 && tyreStatisticPresenter != null) {
                tyreStatisticCheckedListener = this.mCheckedListener;
                if (tyreStatisticCheckedListener == null) {
                    tyreStatisticCheckedListener = new TyreStatisticCheckedListener();
                    this.mCheckedListener = tyreStatisticCheckedListener;
                }
                tyreStatisticCheckedListener.value = tyreStatisticPresenter;
            } else {
                tyreStatisticCheckedListener = null;
            }
            // 56 is 8|16|32: the presenter, the message field or a full rebind.
            long messageFlags = dirtyFlags & 56;
            if (messageFlags != 0) {
                ObservableField<String> message;
                if (tyreStatisticPresenter != null) {
                    message = tyreStatisticPresenter.messageLiveData;
                } else {
                    message = null;
                }
                // Slot 4 follows the message field. With no presenter the slot is unregistered,
                // and the message shows as null text with GONE visibility.
                updateRegistration(4, message);
                if (message != null) {
                    messageText = message.get();
                } else {
                    messageText = null;
                }
                boolean hasMessage = StringUtils.isNotEmpty(messageText);
                if (messageFlags != 0) {
                    dirtyFlags |= hasMessage ? 128 : 64;
                }
                messageVisibility = hasMessage ? View.VISIBLE : View.GONE;
            } else {
                messageText = null;
                messageVisibility = View.VISIBLE;
            }
        } else {
            messageText = null;
            subtitleVisibility = View.VISIBLE;
            titleText = null;
            subtitleText = null;
            titleVisibility = View.VISIBLE;
            tyreStatisticCheckedListener = null;
            messageVisibility = View.VISIBLE;
        }
        // Bit 32 is set only by invalidateAll, so the click listeners are attached on a full
        // rebind, not on field or presenter changes.
        if ((32 & dirtyFlags) != 0) {
            this.submitButton.setOnClickListener(this.mClickListener1);
            this.mButtonOne.setOnClickListener(this.mClickListener4);
            this.mButtonTwo.setOnClickListener(this.mClickListener2);
            this.mButtonThree.setOnClickListener(this.mClickListener3);
        }
        if ((40 & dirtyFlags) != 0) {
            // When the third argument is null, the adapter installs the given listener directly on
            // the group, replacing any earlier one.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, tyreStatisticCheckedListener, null);
        }
        // The subtitle field feeds titleView, the title field feeds valueView, and the message
        // field feeds summaryView. Each view's text and visibility change together under its own
        // mask.
        if ((42 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
            this.titleView.setVisibility(subtitleVisibility);
        }
        if ((44 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueView, titleText);
            this.valueView.setVisibility(titleVisibility);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.summaryView, messageText);
            this.summaryView.setVisibility(messageVisibility);
        }
        // The included rows are flushed after this binding's own views, and each runs its own
        // pending work.
        this.mRowShimmer1.executePendingBindings();
        this.mRowShimmer3.executePendingBindings();
        this.mRowShimmer4.executePendingBindings();
        this.mRowShimmer5.executePendingBindings();
        this.mRowShimmer6.executePendingBindings();
        this.mRowShimmer7.executePendingBindings();
        this.mRowShimmer8.executePendingBindings();
        this.mRowShimmer9.executePendingBindings();
        this.mRowShimmer10.executePendingBindings();
        this.mRowShimmer2.executePendingBindings();
    }

    /**
     * Returns true if any dirty bit is set here, or if any of the ten rows still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mRowShimmer1.hasPendingBindings() || this.mRowShimmer3.hasPendingBindings() || this.mRowShimmer4.hasPendingBindings() || this.mRowShimmer5.hasPendingBindings() || this.mRowShimmer6.hasPendingBindings() || this.mRowShimmer7.hasPendingBindings() || this.mRowShimmer8.hasPendingBindings() || this.mRowShimmer9.hasPendingBindings() || this.mRowShimmer10.hasPendingBindings() || this.mRowShimmer2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 outright and drops any pending field bits. executeBindings still
            // recomputes everything, because 32 lies inside every mask.
            this.mDirtyFlags = 32;
        }
        this.mRowShimmer1.invalidateAll();
        this.mRowShimmer3.invalidateAll();
        this.mRowShimmer4.invalidateAll();
        this.mRowShimmer5.invalidateAll();
        this.mRowShimmer6.invalidateAll();
        this.mRowShimmer7.invalidateAll();
        this.mRowShimmer8.invalidateAll();
        this.mRowShimmer9.invalidateAll();
        this.mRowShimmer10.invalidateAll();
        this.mRowShimmer2.invalidateAll();
        requestRebind();
    }

    /**
     * n is the registration slot and n2 the field id; only whole-object changes (id 0) count. Slot
     * k sets bit 1 shifted left by k and returns true so the library requests a rebind; other
     * slots or field ids return false. For example, a message change on slot 4 sets bit 16, which
     * matches only the 56 mask, so only summaryView is refreshed.
     */
    @Override
    public boolean onFieldChange(int n, Object obj, int n2) {
        boolean z = false;
        switch (n) {
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            case 2:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            case 3:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                        z = true;
                    }
                }
                return z;
            case 4:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    // Switches the screen between searching by serial number and by vehicle.
    public static class TyreStatisticCheckedListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * The presenter that both branches act on. It is set by executeBindings, never by the
         * listener itself.
         */
        public TyreStatisticPresenter value;

        /**
         * Reads value without a null check, so executeBindings must have set a presenter before
         * the group reports a change. The presenter's view must be a TyreStatisticFragment. Any
         * other checked id changes nothing.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            TyreStatisticPresenter presenter = value;
            if (checkedId == R.id.rbSerialNumber) {
                TyreStatisticFragment screen = (TyreStatisticFragment) presenter.view;
                screen.binding.thirdContainer.setVisibility(View.GONE);
                screen.binding.secondContainer.setVisibility(View.VISIBLE);
                // Only the serial-number branch resets the second spinner to its first entry. Both
                // branches hide the fourth container and clear the results before setting the mode
                // flag.
                screen.binding.secondSpinner.setSelection(0);
                screen.binding.fourthContainer.setVisibility(View.GONE);
                screen.resetResults();
                // Company mode is true for the serial-number choice and false for the vehicle
                // choice.
                presenter.isCompanyMode = true;
            } else if (checkedId == R.id.rbVehicle) {
                TyreStatisticFragment screen = (TyreStatisticFragment) presenter.view;
                screen.binding.thirdContainer.setVisibility(View.VISIBLE);
                screen.binding.secondContainer.setVisibility(View.GONE);
                screen.binding.fourthContainer.setVisibility(View.GONE);
                screen.resetResults();
                presenter.isCompanyMode = false;
            }
        }
    }
}
