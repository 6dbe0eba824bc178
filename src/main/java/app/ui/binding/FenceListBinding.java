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

/**
 * Binds the fence list screen: a floating action button, a list, a shimmer container holding
 * twelve placeholder cards, and an empty-state text. Bit 0x1 in dirtyFlags marks a view model
 * change and bit 0x2 marks the first full bind.
 */
public class FenceListBinding extends OwnerShimmerFabListBinding implements ClickPositionListener.ItemClickCallback {

	// views for binding
	public static final ViewDataBinding.f_2 INCLUDES;
	public static final SparseIntArray VIEWS_WITH_IDS;

	public final CoordinatorLayout coordinatorLayout;
	public final LinearLayout containerLayout;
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
	 * Starts with all bits set until the constructor's call to i() replaces it with 0x2.
	 */
	public long dirtyFlags = -1;
	static {

		// 19 view slots. Slot 0 is the root, 1 is the container, 2 is the button, 3 to 14 are the
		// included cards, and 15 to 18 are the views looked up by id.
		INCLUDES = new ViewDataBinding.f_2(19);
		// All twelve included placeholders are inflated from the same shimmer item layout under
		// slot 1. Their order here must match the slot numbers in the int array.
		INCLUDES.a(1, new String[]{"layout_fence_list_item_shimmer", "layout_fence_list_item_shimmer",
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
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.recyclerView, 15);
		VIEWS_WITH_IDS.put(R.id.shimmer_container, 16);
		VIEWS_WITH_IDS.put(R.id.llNoRecords, 17);
		VIEWS_WITH_IDS.put(R.id.tvNoRecords, 18);
	}

	public FenceListBinding(b.l.e_2 bindingComponent, View root) {
		// The 19 must equal the slot count above, or the casts in the next constructor index past
		// the array.
		this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
	}

	private FenceListBinding(b.l.e_2 bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed local fields: only the view model, at local id 0.
		super(bindingComponent, root, 1,
				(FloatingActionButton) bindings[2],
				(LinearLayout) bindings[17],
				(RecyclerView) bindings[15],
				(ShimmerFrameLayout) bindings[16],
				(TextView) bindings[18]);
		this.fab.setTag(null);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.containerLayout = (LinearLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.fenceItemShimmer3 = (CardActionBinding2) bindings[3];
		// Null-checked because an include slot can come back empty. Every card then gets this
		// binding stored in its q field.
		if (this.fenceItemShimmer3 != null) {
			this.fenceItemShimmer3.q = this;
		}
		this.fenceItemShimmer12 = (CardActionBinding2) bindings[12];
		if (this.fenceItemShimmer12 != null) {
			this.fenceItemShimmer12.q = this;
		}
		this.fenceItemShimmer13 = (CardActionBinding2) bindings[13];
		if (this.fenceItemShimmer13 != null) {
			this.fenceItemShimmer13.q = this;
		}
		this.fenceItemShimmer14 = (CardActionBinding2) bindings[14];
		if (this.fenceItemShimmer14 != null) {
			this.fenceItemShimmer14.q = this;
		}
		this.fenceItemShimmer4 = (CardActionBinding2) bindings[4];
		if (this.fenceItemShimmer4 != null) {
			this.fenceItemShimmer4.q = this;
		}
		this.fenceItemShimmer5 = (CardActionBinding2) bindings[5];
		if (this.fenceItemShimmer5 != null) {
			this.fenceItemShimmer5.q = this;
		}
		this.fenceItemShimmer6 = (CardActionBinding2) bindings[6];
		if (this.fenceItemShimmer6 != null) {
			this.fenceItemShimmer6.q = this;
		}
		this.fenceItemShimmer7 = (CardActionBinding2) bindings[7];
		if (this.fenceItemShimmer7 != null) {
			this.fenceItemShimmer7.q = this;
		}
		this.fenceItemShimmer8 = (CardActionBinding2) bindings[8];
		if (this.fenceItemShimmer8 != null) {
			this.fenceItemShimmer8.q = this;
		}
		this.fenceItemShimmer9 = (CardActionBinding2) bindings[9];
		if (this.fenceItemShimmer9 != null) {
			this.fenceItemShimmer9.q = this;
		}
		this.fenceItemShimmer10 = (CardActionBinding2) bindings[10];
		if (this.fenceItemShimmer10 != null) {
			this.fenceItemShimmer10.q = this;
		}
		this.fenceItemShimmer11 = (CardActionBinding2) bindings[11];
		if (this.fenceItemShimmer11 != null) {
			this.fenceItemShimmer11.q = this;
		}
		// Tags the root so the binding can be looked up again from its view.
		root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);

		// listeners
		addFenceListener = new ClickPositionListener(this, 1);
		// Sets dirty bit 0x2 and schedules the first bind, which is what attaches the button
		// listener.
		i();
	}

	public final View.OnClickListener addFenceListener;

	@Override
	public void setViewModel(ManageFenceViewModel viewModel) {
		// Local id 0 is the id that m() routes to onChangeViewModel.
		x(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Property id 178 is the same one the insurance details binding uses for its view model.
		notifyPropertyChanged(178);
		q();
	}

	@Override public final void onItemClick(int position, View view) {
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		FragmentViewModel fragmentViewModel = viewModel;
		// A tap before a view model is set does nothing.
		viewModelJavaLangObjectNull = (fragmentViewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			Intent intent = new Intent(fragmentViewModel.getContext2(), CreateFenceActivity.class);
			// Request code 100 is what the fragment's result handler has to match.
			fragmentViewModel.fragmentRef.get().startActivityForResult(intent, 100);
		}
	}
	@Override
	public void b() {
		// The flags are copied and cleared under the lock, so changes that arrive during this pass
		// stay set for the next pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The listener is attached only on the initial-bind bit. A later view model change (0x1)
		// does not touch it.
		if ((dirtyFlags & 0x2L) != 0) {
			this.fab.setOnClickListener(addFenceListener);
		}
		// The included cards are executed on every pass whatever the flags say.
		fenceItemShimmer3.e();
		fenceItemShimmer4.e();
		fenceItemShimmer5.e();
		fenceItemShimmer6.e();
		fenceItemShimmer7.e();
		fenceItemShimmer8.e();
		fenceItemShimmer9.e();
		fenceItemShimmer10.e();
		fenceItemShimmer11.e();
		fenceItemShimmer12.e();
		fenceItemShimmer13.e();
		fenceItemShimmer14.e();
	}

	@Override
	public boolean h() {
		// Pending if this binding or any included card still has work.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (fenceItemShimmer3.h()) {
			return true;
		}
		if (fenceItemShimmer4.h()) {
			return true;
		}
		if (fenceItemShimmer5.h()) {
			return true;
		}
		if (fenceItemShimmer6.h()) {
			return true;
		}
		if (fenceItemShimmer7.h()) {
			return true;
		}
		if (fenceItemShimmer8.h()) {
			return true;
		}
		if (fenceItemShimmer9.h()) {
			return true;
		}
		if (fenceItemShimmer10.h()) {
			return true;
		}
		if (fenceItemShimmer11.h()) {
			return true;
		}
		if (fenceItemShimmer12.h()) {
			return true;
		}
		if (fenceItemShimmer13.h()) {
			return true;
		}
		if (fenceItemShimmer14.h()) {
			return true;
		}
		return false;
	}

	@Override
	public void i() {
		synchronized (this) {
			// Assigns rather than ORs: a full reset leaves only the initial-bind bit set.
			dirtyFlags = 0x2L;
		}
		fenceItemShimmer3.i();
		fenceItemShimmer4.i();
		fenceItemShimmer5.i();
		fenceItemShimmer6.i();
		fenceItemShimmer7.i();
		fenceItemShimmer8.i();
		fenceItemShimmer9.i();
		fenceItemShimmer10.i();
		fenceItemShimmer11.i();
		fenceItemShimmer12.i();
		fenceItemShimmer13.i();
		fenceItemShimmer14.i();
		q();
	}

	@Override
	public boolean m(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((ManageFenceViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(ManageFenceViewModel ViewModel, int fieldId) {
		// Field id 0 means the whole object changed. Other property ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
}
