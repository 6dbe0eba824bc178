/*
 * Binds a fence list screen: it links twelve included shimmer placeholder item layouts to this
 * binding, hands the floating action button, list, shimmer container and no-records views to the
 * parent binding, and attaches a click listener to the button. A button click goes through
 * ClickPositionListener back into onItemClick, which starts CreateFenceActivity for a result from
 * the view model's fragment. setViewModel and onFieldChange record changes as bits in dirtyFlags
 * under the object lock. executeBindings later snapshots and clears those bits. hasPendingBindings
 * and invalidateAll act on every included binding as well as on this one.
 */
package app.ui.binding;

import android.content.Intent;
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
import com.dorrimex.elvadex.geofence.CreateFenceActivity;

import app.base.FragmentViewModel;
import app.fence.manage.ManageFenceViewModel;
import app.ui.click.ClickPositionListener;
import androidx.databinding.DataBindingComponent;

public class FenceListBinding extends OwnerShimmerFabListBinding implements ClickPositionListener.ItemClickCallback {

	// views for binding
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEWS_WITH_IDS;

	public final CoordinatorLayout coordinatorLayout;
	public final LinearLayout containerLayout;
	/**
	 * Slots 3 through 14 hold the twelve included shimmer item bindings, and each field name ends
	 * in its slot number, e.g. fenceItemShimmer12 is bindings[12].
	 */
	public final CardActionBinding2 fenceItemShimmer3;
	public final CardActionBinding2 fenceItemShimmer12;
	public final CardActionBinding2 fenceItemShimmer13;
	public final CardActionBinding2 fenceItemShimmer14;
	public final CardActionBinding2 fenceItemShimmer4;
	public final CardActionBinding2 fenceItemShimmer5;
	public final CardActionBinding2 fenceItemShimmer6;
	public final CardActionBinding2 fenceItemShimmer7;
	public final CardActionBinding2 fenceItemShimmer8;
	public final CardActionBinding2 fenceItemShimmer9;
	public final CardActionBinding2 fenceItemShimmer10;
	public final CardActionBinding2 fenceItemShimmer11;

	/**
	 * Starts with all bits set until the constructor's call to invalidateAll() replaces it with 0x2.
	 */
	public long dirtyFlags = -1;
	static {

		// Nineteen slots matches the count passed to mapBindings. The twelve shimmer layouts are
		// included inside the view in slot 1 and land in slots 3 to 14, in the order of the index
		// array.
		INCLUDES = new ViewDataBinding.IncludedLayouts(19);
		INCLUDES.setIncludes(1, new String[]{"layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer",
						"layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer",
						"layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer",
						"layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer",
						"layout_fence_list_item_shimmer"},
				new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
				new int[]{com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer, com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer,
						com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer, com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer,
						com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer, com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer,
						com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer, com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer,
						com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer, com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer,
						com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer, com.dorrimex.elvadex.R.layout.layout_fence_list_item_shimmer
				});
		// Maps the list, shimmer container, no-records layout and its text by view id to slots 15
		// to 18 of the bindings array.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.recyclerView, 15);
		VIEWS_WITH_IDS.put(R.id.shimmer_container, 16);
		VIEWS_WITH_IDS.put(R.id.llNoRecords, 17);
		VIEWS_WITH_IDS.put(R.id.tvNoRecords, 18);
	}

	public FenceListBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root view once and returns an Object[19]; the slot numbers used
		// below index into that array.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
	}

	private FenceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed local fields, the single local id 0 that setViewModel
		// registers. Slots 2, 17, 15, 16 and 18 go to the parent as the fab, no-records layout,
		// recycler view, shimmer container and no-records text.
		super(bindingComponent, root, 1,
				(FloatingActionButton) bindings[2],
				(LinearLayout) bindings[17],
				(RecyclerView) bindings[15],
				(ShimmerFrameLayout) bindings[16],
				(TextView) bindings[18]);
		// Each mapped view's tag is reset to null once its reference has been captured.
		this.fab.setTag(null);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.containerLayout = (LinearLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.fenceItemShimmer3 = (CardActionBinding2) bindings[3];
		if (this.fenceItemShimmer3 != null) {
			// setContainedBinding records this binding as the container, so rebind requests from
			// the included binding are forwarded to this one.
			setContainedBinding(this.fenceItemShimmer3);
		}
		this.fenceItemShimmer12 = (CardActionBinding2) bindings[12];
		if (this.fenceItemShimmer12 != null) {
			setContainedBinding(this.fenceItemShimmer12);
		}
		this.fenceItemShimmer13 = (CardActionBinding2) bindings[13];
		if (this.fenceItemShimmer13 != null) {
			setContainedBinding(this.fenceItemShimmer13);
		}
		this.fenceItemShimmer14 = (CardActionBinding2) bindings[14];
		if (this.fenceItemShimmer14 != null) {
			setContainedBinding(this.fenceItemShimmer14);
		}
		this.fenceItemShimmer4 = (CardActionBinding2) bindings[4];
		if (this.fenceItemShimmer4 != null) {
			setContainedBinding(this.fenceItemShimmer4);
		}
		this.fenceItemShimmer5 = (CardActionBinding2) bindings[5];
		if (this.fenceItemShimmer5 != null) {
			setContainedBinding(this.fenceItemShimmer5);
		}
		this.fenceItemShimmer6 = (CardActionBinding2) bindings[6];
		if (this.fenceItemShimmer6 != null) {
			setContainedBinding(this.fenceItemShimmer6);
		}
		this.fenceItemShimmer7 = (CardActionBinding2) bindings[7];
		if (this.fenceItemShimmer7 != null) {
			setContainedBinding(this.fenceItemShimmer7);
		}
		this.fenceItemShimmer8 = (CardActionBinding2) bindings[8];
		if (this.fenceItemShimmer8 != null) {
			setContainedBinding(this.fenceItemShimmer8);
		}
		this.fenceItemShimmer9 = (CardActionBinding2) bindings[9];
		if (this.fenceItemShimmer9 != null) {
			setContainedBinding(this.fenceItemShimmer9);
		}
		this.fenceItemShimmer10 = (CardActionBinding2) bindings[10];
		if (this.fenceItemShimmer10 != null) {
			setContainedBinding(this.fenceItemShimmer10);
		}
		this.fenceItemShimmer11 = (CardActionBinding2) bindings[11];
		if (this.fenceItemShimmer11 != null) {
			setContainedBinding(this.fenceItemShimmer11);
		}
		// Storing this binding under R.id.dataBinding on the root lets
		// DataBindingUtil.getBinding(root) return it later.
		root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);

		// listeners
		addFenceListener = new ClickPositionListener(this, 1);
		// After this call, the first executeBindings attaches addFenceListener and runs every
		// included binding.
		invalidateAll();
	}

	public final View.OnClickListener addFenceListener;

	@Override
	public void setViewModel(ManageFenceViewModel viewModel) {
		// Local id 0 is the id that onFieldChange() routes to onChangeViewModel.
		updateRegistration(0, viewModel);
		// mViewModel is the parent's field, and onItemClick reads it.
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 0x1 marks a view-model change; executeBindings clears it along with every other
			// bit.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(178);
		// requestRebind schedules executeBindings instead of running it at once, so several setter
		// calls are handled in one pass.
		requestRebind();
	}

	@Override public final void onItemClick(int position, View view) {
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// Reading mViewModel once into a local means the null check and both uses below see the
		// same object. The position argument is not read.
		FragmentViewModel fragmentViewModel = mViewModel;
		viewModelJavaLangObjectNull = (fragmentViewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			Intent intent = new Intent(fragmentViewModel.getContext(), CreateFenceActivity.class);
			// Request code 100 is what the fragment's onActivityResult will receive. A click while
			// no view model is set does nothing.
			fragmentViewModel.fragmentRef.get().startActivityForResult(intent, 100);
		}
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock keeps any bits another thread sets during this pass
		// in the field, so they cause another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only invalidateAll sets bit 0x2. The listener is therefore attached on the first pass
		// and after later invalidations, not on view-model changes.
		if ((dirtyFlags & 0x2L) != 0) {
			this.fab.setOnClickListener(addFenceListener);
		}
		executeBindingsOn(fenceItemShimmer3);
		executeBindingsOn(fenceItemShimmer4);
		executeBindingsOn(fenceItemShimmer5);
		executeBindingsOn(fenceItemShimmer6);
		executeBindingsOn(fenceItemShimmer7);
		executeBindingsOn(fenceItemShimmer8);
		executeBindingsOn(fenceItemShimmer9);
		executeBindingsOn(fenceItemShimmer10);
		executeBindingsOn(fenceItemShimmer11);
		executeBindingsOn(fenceItemShimmer12);
		executeBindingsOn(fenceItemShimmer13);
		executeBindingsOn(fenceItemShimmer14);
	}

	@Override
	public boolean hasPendingBindings() {
		// Own flags are read under the same lock the writers use. A pending pass in any included
		// binding also makes the result true.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (fenceItemShimmer3.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer4.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer5.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer6.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer7.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer8.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer9.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer10.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer11.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer12.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer13.hasPendingBindings()) {
			return true;
		}
		if (fenceItemShimmer14.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so any pending 0x1 bit is dropped.
			dirtyFlags = 0x2L;
		}
		// Every included binding is invalidated too. These calls dereference each shimmer field,
		// so all twelve must have been mapped.
		fenceItemShimmer3.invalidateAll();
		fenceItemShimmer4.invalidateAll();
		fenceItemShimmer5.invalidateAll();
		fenceItemShimmer6.invalidateAll();
		fenceItemShimmer7.invalidateAll();
		fenceItemShimmer8.invalidateAll();
		fenceItemShimmer9.invalidateAll();
		fenceItemShimmer10.invalidateAll();
		fenceItemShimmer11.invalidateAll();
		fenceItemShimmer12.invalidateAll();
		fenceItemShimmer13.invalidateAll();
		fenceItemShimmer14.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local id 0 is the view model registered in setViewModel. Any other id returns false,
		// which requests no rebind.
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((ManageFenceViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(ManageFenceViewModel ViewModel, int fieldId) {
		// Field id 0 is the data binding library's BR._all, sent when the whole view model reports
		// a change. Other property ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
}
