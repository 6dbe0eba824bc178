/*
 * Binds a layout of a coordinator root and a toolbar, with no data variables. Construction maps
 * two views, the root at slot 0 and the toolbar (found by id) at slot 1, hands the toolbar to the
 * superclass and schedules one rebind. executeBindings then only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class ToolbarCoordinatorBinding extends ToolbarBinding {
	public static final SparseIntArray VIEW_IDS_FIELD;
	/**
	 * Replaced by 1 in invalidateAll at the end of the constructor; any nonzero value makes
	 * hasPendingBindings report true.
	 */
	public long dirtyFlags = -1L;
	public final CoordinatorLayout coordinatorLayout;

	public ToolbarCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS_FIELD));
	}

	private ToolbarCoordinatorBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (Toolbar)bindings[1]);
		this.coordinatorLayout = (CoordinatorLayout)bindings[0];
		this.coordinatorLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed (the local field count is 0), so no change ever triggers a rebind.
		return false;
	}

	static {
		VIEW_IDS_FIELD = new SparseIntArray();
		VIEW_IDS_FIELD.put(R.id.toolbar, 1);
	}
}
