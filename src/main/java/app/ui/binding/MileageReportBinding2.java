/*
 * Binds the mileage report screen: a coordinator root holding a list, a no-records panel, an add
 * button and eight included shimmer placeholder cards. Construction maps 15 view slots, links each
 * placeholder binding to this one and schedules a full bind. setPageModel stores the presenter and
 * observes it in local slot 0. executeBindings attaches the add button's listener only on a full
 * invalidation, then flushes all eight placeholders. A tap on the button reaches onItemClick,
 * which registers the activity's permission receiver and asks the activity for storage permission.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.MileageReportActivity;

import app.ui.click.ClickPositionListener;
import app.report.export.MileageReportPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MileageReportBinding2 extends ListWithShimmerBinding implements ClickPositionListener.ItemClickCallback {
	/**
	 * Describes the included layouts: eight shimmer layouts inside slot 1, filled in by the static
	 * block below.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES_FIELD = new ViewDataBinding.IncludedLayouts(15);
	public static final SparseIntArray VIEW_IDS_FIELD;
	/**
	 * Bit 1 marks a new or changed page model and bit 2 a full invalidation; the -1 start value is
	 * replaced by invalidateAll at the end of the constructor.
	 */
	public long dirtyFlags = -1L;
	public final LinearLayout contentLayout;
	public final CardGridBinding2 shimmerItemVal0;
	public final CardGridBinding2 shimmerItemVal1;
	public final CardGridBinding2 shimmerItemVal2;
	public final CardGridBinding2 shimmerItemVal3;
	public final CardGridBinding2 shimmerItemVal4;
	public final CardGridBinding2 shimmerItemVal5;
	public final CardGridBinding2 shimmerItemVal6;
	public final CardGridBinding2 shimmerItemVal7;
	/**
	 * Passes this binding as the callback with position 1; executeBindings attaches it to the add
	 * button.
	 */
	public final View.OnClickListener clickListener;

	public MileageReportBinding2(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 15-slot array: root at 0, content layout at 1, add button at 2,
		// placeholders at 3 to 10 and the views found by id at 11 to 14.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES_FIELD, VIEW_IDS_FIELD));
	}

	private MileageReportBinding2(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 1, (CoordinatorLayout)bindings[0], (FloatingActionButton)bindings[2], (LinearLayout)bindings[13], (RecyclerView)bindings[11], (ShimmerFrameLayout)bindings[12], (TextView)bindings[14]);
		this.coordinatorLayout.setTag(null);
		this.addButton.setTag(null);
		this.contentLayout = (LinearLayout)bindings[1];
		this.contentLayout.setTag(null);
		// Each of the eight placeholders is linked back to this binding as its containing binding.
		this.shimmerItemVal0 = (CardGridBinding2)bindings[3];
		if (this.shimmerItemVal0 != null) {
			this.shimmerItemVal0.mContainingBinding = this;
		}
		this.shimmerItemVal1 = (CardGridBinding2)bindings[4];
		if (this.shimmerItemVal1 != null) {
			this.shimmerItemVal1.mContainingBinding = this;
		}
		this.shimmerItemVal2 = (CardGridBinding2)bindings[5];
		if (this.shimmerItemVal2 != null) {
			this.shimmerItemVal2.mContainingBinding = this;
		}
		this.shimmerItemVal3 = (CardGridBinding2)bindings[6];
		if (this.shimmerItemVal3 != null) {
			this.shimmerItemVal3.mContainingBinding = this;
		}
		this.shimmerItemVal4 = (CardGridBinding2)bindings[7];
		if (this.shimmerItemVal4 != null) {
			this.shimmerItemVal4.mContainingBinding = this;
		}
		this.shimmerItemVal5 = (CardGridBinding2)bindings[8];
		if (this.shimmerItemVal5 != null) {
			this.shimmerItemVal5.mContainingBinding = this;
		}
		this.shimmerItemVal6 = (CardGridBinding2)bindings[9];
		if (this.shimmerItemVal6 != null) {
			this.shimmerItemVal6.mContainingBinding = this;
		}
		this.shimmerItemVal7 = (CardGridBinding2)bindings[10];
		if (this.shimmerItemVal7 != null) {
			this.shimmerItemVal7.mContainingBinding = this;
		}
		// Stores this binding on the root view under the data-binding tag so it can be looked up
		// from the view.
		root.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickPositionListener(this, 1);
		// Sets bit 2, so the first executeBindings attaches the click listener.
		this.invalidateAll();
	}

	@Override
	public void setPageModel(MileageReportPresenter pageModel) {
		// Observes the presenter in local field slot 0, so its change notifications arrive in
		// onFieldChange with localFieldId 0.
		this.updateRegistration(0, pageModel);
		this.pageModel = pageModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(178);
		this.requestRebind();
	}

	@Override
	public final void onItemClick(int position, View view) {
		// The position argument is not read; the only listener here uses position 1.
		MileageReportPresenter pageModel_ = this.pageModel;
		boolean pageModelJavaLangObjectNull = pageModel_ != null;
		if (pageModelJavaLangObjectNull) {
			// Casts the presenter's view to MileageReportActivity; any other view type throws
			// ClassCastException here.
			MileageReportActivity activity = (MileageReportActivity)pageModel_.view;
			// listen for the permission result before asking for it
			LocalBroadcastManager.getInstance(activity).registerReceiver(activity.writePermissionReceiver, new IntentFilter("writePermissionResult"));
			activity.requestStoragePermission();
		}

	}

	@Override
	public void executeBindings() {
		long dirtyFlags_;
		// Copies and clears the flags under the lock, so changes made during this pass set fresh
		// bits for the next pass.
		synchronized (this) {
			dirtyFlags_ = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Only a full invalidation (bit 2) reattaches the listener; a page-model change (bit 1)
		// alone still flushes the placeholders below.
		if ((dirtyFlags_ & 2L) != 0L) {
			this.addButton.setOnClickListener(this.clickListener);
		}

		this.shimmerItemVal0.executePendingBindings();
		this.shimmerItemVal1.executePendingBindings();
		this.shimmerItemVal2.executePendingBindings();
		this.shimmerItemVal3.executePendingBindings();
		this.shimmerItemVal4.executePendingBindings();
		this.shimmerItemVal5.executePendingBindings();
		this.shimmerItemVal6.executePendingBindings();
		this.shimmerItemVal7.executePendingBindings();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		// After its own flags, each placeholder is asked in order, and the first one with pending
		// work returns true.
		if (this.shimmerItemVal0.hasPendingBindings()) {
			return true;
		} else if (this.shimmerItemVal1.hasPendingBindings()) {
			return true;
		} else if (this.shimmerItemVal2.hasPendingBindings()) {
			return true;
		} else if (this.shimmerItemVal3.hasPendingBindings()) {
			return true;
		} else if (this.shimmerItemVal4.hasPendingBindings()) {
			return true;
		} else if (this.shimmerItemVal5.hasPendingBindings()) {
			return true;
		} else if (this.shimmerItemVal6.hasPendingBindings()) {
			return true;
		} else {
			return this.shimmerItemVal7.hasPendingBindings();
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting exactly bit 2 makes the next pass reattach the listener; the placeholders
			// are invalidated as well, and then a rebind is requested.
			this.dirtyFlags = 2L;
		}

		this.shimmerItemVal0.invalidateAll();
		this.shimmerItemVal1.invalidateAll();
		this.shimmerItemVal2.invalidateAll();
		this.shimmerItemVal3.invalidateAll();
		this.shimmerItemVal4.invalidateAll();
		this.shimmerItemVal5.invalidateAll();
		this.shimmerItemVal6.invalidateAll();
		this.shimmerItemVal7.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		case 0:
			// Only slot 0, the page model, is observed; any other slot reports no change.
			return this.onChangePageModel((MileageReportPresenter)object, fieldId);
		default:
			return false;
		}
	}

	private boolean onChangePageModel(MileageReportPresenter pageModel_, int fieldId) {
		// Only field id 0 marks the model dirty and returns true so a rebind follows; other
		// property ids return false because executeBindings reads nothing from the model.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		} else {
			return false;
		}
	}

	static {
		// Slot 1, the content layout, includes eight copies of the shimmer layout, bound into
		// slots 3 to 10.
		INCLUDES_FIELD.setIncludes(1, new String[]{"layout_mileage_report_shimmer", "layout_mileage_report_shimmer", "layout_mileage_report_shimmer", "layout_mileage_report_shimmer", "layout_mileage_report_shimmer", "layout_mileage_report_shimmer", "layout_mileage_report_shimmer", "layout_mileage_report_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.layout_mileage_report_shimmer, R.layout.layout_mileage_report_shimmer, R.layout.layout_mileage_report_shimmer, R.layout.layout_mileage_report_shimmer, R.layout.layout_mileage_report_shimmer, R.layout.layout_mileage_report_shimmer, R.layout.layout_mileage_report_shimmer, R.layout.layout_mileage_report_shimmer});
		VIEW_IDS_FIELD = new SparseIntArray();
		VIEW_IDS_FIELD.put(R.id.recyclerView, 11);
		VIEW_IDS_FIELD.put(R.id.shimmer_container, 12);
		VIEW_IDS_FIELD.put(R.id.llNoRecords, 13);
		VIEW_IDS_FIELD.put(R.id.tvNoRecords, 14);
	}
}
